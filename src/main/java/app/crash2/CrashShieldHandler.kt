/*
 * Records exceptions caught by guarded code and marks the object involved so callers can check
 * isIgnored later. enable must run first, and until then reportException does nothing. Marked
 * objects sit in a weak set, so marking them does not keep them alive.
 */
package app.crash2

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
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
        if (!enabled) return

        // The object is marked even when automatic event logging is off and nothing is sent.
        ignoredObjects.add(o)

        // Crash analysis and saving of the report happen only when automatic app event logging is
        // on.
        if(FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)

            InstrumentData.Builder.build(
                throwable,
                InstrumentData.Type.CrashShield
            ).save()
        }

        rethrowOnMainThread(throwable)
    }

    @JvmStatic
    private fun rethrowOnMainThread(throwable: Throwable) {
        // When shouldRethrow is true, the throw is posted to the main looper, so it surfaces on
        // the main thread rather than in the reporting caller.
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(throwable)
            }
        }
    }

    @JvmStatic
    private fun shouldRethrow(): Boolean = false

}
