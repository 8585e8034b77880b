package app.crash2

import android.os.Handler
import android.os.Looper
import app.crash.CrashLogger
import app.crash.CrashReporter
import sdk.CrashlyticsAvailability
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    /**
     * Weak keys: marking an object never keeps it from being garbage-collected.
     */
    private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    private var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isIgnored(obj: Any) = ignoredObjects.contains(obj)

    @JvmStatic
    fun reportException(throwable: Throwable, o: Any) {
        // Until enable() runs, nothing is reported and the object is not marked ignored.
        if (!enabled) return

        // The object is marked even when Crashlytics is unavailable and nothing is sent.
        ignoredObjects.add(o)

        if(CrashlyticsAvailability.isAvailable()) {
            CrashLogger.logException(throwable)

            CrashReporter.Reporter.report(
                throwable,
                CrashReporter.ReportType.CrashShield
            ).send()
        }

        rethrowOnMainThread(throwable)
    }

    @JvmStatic
    private fun rethrowOnMainThread(throwable: Throwable) {
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(throwable)
            }
        }
    }

    @JvmStatic
    private fun shouldRethrow(): Boolean = false

}
