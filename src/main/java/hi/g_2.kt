/*
 * Turns on the SDK's crash, error and ANR reporting according to feature flags. d acts only when
 * automatic app event logging is on, and hands each flag's result to e, f or g. e also enables the
 * crash shield and thread check handlers when their own flags are set.
 */
package hi

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler

internal object g_2 {
    // Registers the report handlers, each enabled by its own feature flag
    @JvmStatic
    fun d() {
        // With automatic event logging off, none of the handlers is enabled.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            FeatureManager.checkFeature(FeatureManager.Feature.CrashReport) { e(it) }
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { f(it) }
            FeatureManager.checkFeature(FeatureManager.Feature.AnrReport) { g(it) }
        }
    }

    @JvmStatic
    fun e(enable: Boolean) {
        if (enable) {
            CrashHandler.enable()
            // CrashShield and ThreadCheck are checked only after crash reporting is enabled, so
            // neither handler runs without it.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzer.enable()
                CrashShieldHandler.enable()
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable()
            }
        }
    }

    @JvmStatic
    fun f(enable: Boolean) {
        if (enable) ErrorReportHandler.enable()
    }

    @JvmStatic
    fun g(enable: Boolean) {
        if (enable) ANRHandler.enable()
    }
}
