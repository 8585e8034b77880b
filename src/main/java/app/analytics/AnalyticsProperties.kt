package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.config.AppEnvironment
import app.device.DeviceInfo
import app.extensions.isGuestOrInvalid
import app.extensions.isYesInteger
import co.rios.aeqhq.R

/**
 * Builds the base property bag that accompanies every WebEngage event:
 * org identifiers, user info read from preferences, and the Android,
 * WebView and Chrome version strings.
 */
object AnalyticsProperties {

    /**
     * Returns the base property bag. Merging with the caller's properties
     * is done by `WebEngageTracker.fireEvent`.
     */
    fun buildProperties(ctx: Context): HashMap<String, Any> {
        val prefs: SharedPreferences = ctx.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)
        val map = HashMap<String, Any>()

        // toInt() throws if orgId is not numeric; fireEvent catches it, so the whole event is
        // dropped, not just this key.
        map["org_id"] = AppEnvironment.orgId.toInt()
        map["org_code"] = AppEnvironment.orgCode
        map["org_name"] = ctx.resources.getString(R.string.app_name)

        // -1 is stored when no user type has been saved.
        map["user_type"] = prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
        map["premium_status"] =
            isYesInteger(prefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", 0))
        // A missing name is sent as an empty string, never null.
        map["user_name"] = prefs.getString("PREF_KEY_CURRENT_USER_NAME", null).orEmpty()

        // The type is read again with the same -1 default, so an unsaved type gets the same
        // guest-or-invalid check.
        if (!prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1).isGuestOrInvalid()) {
            // Omitted for guest or invalid user types.
            map["cp_user_id"] = prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)
        }

        // With no saved id the default -1 gives -1 % 2 == -1, so this is false. It is not left out
        // the way cp_user_id is.
        map["is_user_id_even"] =
            (prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1) % 2 == 0)
        map["is_active_subscriber"] =
            isYesInteger(prefs.getInt("PREF_KEY_IS_ACTIVE_SUBSCRIBER", -1))
        map["cp_sdk_source"] = "android"

        map["android_version"] = DeviceInfo.androidVersion()
        map["webview_version"] = DeviceInfo.webViewVersion(ctx)
        map["chrome_version"] = DeviceInfo.chromeVersion(ctx)
        return map
    }
}
