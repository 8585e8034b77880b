package hi

import fi.p_2
import ki.a_2
import li.e_2
import ph.w_2

internal object g_2 {
    // Registers the report handlers, each enabled by its own feature flag
    @JvmStatic
    fun d() {
        // When this check fails, no handlers are registered at all.
        if (w_2.p()) {
            p_2.a(p_2.b_2.CrashReport) { e(it) }
            p_2.a(p_2.b_2.ErrorReport) { f(it) }
            p_2.a(p_2.b_2.AnrReport) { g(it) }
        }
    }

    @JvmStatic
    fun e(enable: Boolean) {
        // A false value does nothing; nothing here is undone.
        if (enable) {
            ji.c_2.c()
            // These extra steps also need their own flag to be set.
            if (p_2.g(p_2.b_2.CrashShield)) {
                b_2.b()
                a_2.a()
            }
            if (p_2.g(p_2.b_2.ThreadCheck)) {
                mi.a_2.a()
            }
        }
    }

    @JvmStatic
    fun f(enable: Boolean) {
        if (enable) e_2.d()
    }

    @JvmStatic
    fun g(enable: Boolean) {
        if (enable) ii.e_2.c()
    }
}
