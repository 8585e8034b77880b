/*
 * Supplies the Facebook event logger and enriches an event's parameter bundle with the current
 * user and organisation, for FacebookEventTracker to send.
 */
package app.facebook

import android.content.Context
import android.os.Bundle
import app.config.AppEnvironment
import com.facebook.appevents.AppEventsLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTracker @Inject constructor() {
    fun getFacebookLogger(context: Context): AppEventsLogger {
        return AppEventsLogger.Companion.newLogger(context)
    }

    /**
     * Writes userId and userType from the "classplus_pref" preferences, using -1 when a key is
     * absent, plus orgId, into the caller's bundle and returns that same bundle.
     */
    fun addUserParams(context: Context, params: Bundle): Bundle {
        val sp = context.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)
        params.putInt("userId", sp.getInt("PREF_KEY_CURRENT_USER_ID", -1))
        params.putInt("userType", sp.getInt("PREF_KEY_CURRENT_USER_TYPE", -1))
        params.putString("orgId", AppEnvironment.orgId)
        return params
    }
}
