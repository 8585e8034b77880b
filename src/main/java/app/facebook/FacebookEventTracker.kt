/*
 * Sends Facebook app events through the shared AnalyticsTracker, but only while the application's
 * Facebook logging flag is on. Each event gets user and organisation parameters appended before it
 * is logged.
 */
package app.facebook

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.classplus.app.ClassplusApplication

object FacebookEventTracker {
    /**
     * Resolved once, on first use of this object, by casting the application context to
     * ClassplusApplication.
     */
    var fbEventLogHelper: AnalyticsTracker =
        (ClassplusApplication.instance.applicationContext as ClassplusApplication).analyticsTracker

    fun logEvent(context: Context, eventName: String, params: Bundle?) {
        try {
            if(ClassplusApplication.isFacebookLoggingEnabled) {
                val facebookLogger = fbEventLogHelper.getFacebookLogger(context)
                // A null params is replaced by a fresh Bundle, so user parameters are always
                // attached; a non-null bundle is modified in place.
                val logParams = if (params != null) {
                    val paramsWithUserParams = fbEventLogHelper.addUserParams(context, params)
                    facebookLogger.logEvent(eventName, paramsWithUserParams)
                    paramsWithUserParams
                } else {
                    val paramsWithUserParams = fbEventLogHelper.addUserParams(context, Bundle())
                    facebookLogger.logEvent(eventName, paramsWithUserParams)
                    paramsWithUserParams
                }
                Log.v("FacebookAnalyticEvent", "Logged $eventName --> $logParams")
            }
        } catch (e: Exception) {
            Log.d("FacebookAnalyticsEvents", e.message.toString())
        }
    }
}
