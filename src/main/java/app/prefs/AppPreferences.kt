/*
 * Stores the app's session, user, organisation and screen state as key/value pairs in two private
 * Android SharedPreferences files, and serves them through the LocalApiService getters and
 * setters. Most setters open an editor, write one key and call apply. With apply, the in-memory
 * value is visible to the next read at once and the disk write happens in the background. Getters
 * return a fixed default for each key when nothing is stored: usually -1 for ints, and null or an
 * empty string for strings. Structured values are turned into JSON text with one lazily created
 * Gson and parsed back on read. clearAll empties only the default file, so every value kept in the
 * secondary file outlives it.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.extensions.isNonEmptyString
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.cards.FetchCardsResponseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.AppConstants.LoginMode
import co.classplus.app.utils.AppConstants.YesNoFlag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Scoped as a singleton, so callers injected from the same component share the two
 * SharedPreferences instances and the Gson. Both file names come from named bindings. Each key
 * belongs to exactly one of the two files, so a getter and its setter must use the same file or
 * the value will never be found.
 */
@Singleton
class AppPreferences @Inject constructor(
    context: Context,
    @Named("defaultPrefsName") defaultPrefsName: String,
    @Named("secondaryPrefsName") secondaryPrefsName: String,
) : LocalApiService {

    /**
     * The file that clearAll, clearData and clearPreferences empty. It holds the signed-in user's
     * ids, tokens, profile fields and most cached JSON.
     */
    private val defaultPrefs: SharedPreferences =
        context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE)

    /**
     * Holds organisation-level values such as date and time formats, currency symbol, org colour,
     * app icon and several feature flags. No method here clears this file as a whole, so its
     * values survive clearAll.
     */
    private val secondaryPrefs: SharedPreferences =
        context.getSharedPreferences(secondaryPrefsName, Context.MODE_PRIVATE)

    /**
     * Gson is built on the first getGson call, not at construction. Kotlin's default lazy is
     * synchronized, so concurrent first calls still share a single instance.
     */
    private val gsonLazy = lazy { Gson() }

    /**
     * Key names for both files. The first writer of a key fixes its stored type. SharedPreferences
     * throws ClassCastException when a getter of another type reads that key, which is why
     * getCurrentTutorPremiumExpiry inspects the raw value before calling getLong.
     */
    companion object {
        /**
         * Int flag in defaultPrefs. getWebSocketEnable falls back to YesNoFlag.YES, so an unset
         * key reads as enabled.
         */
        private const val PREF_KEY_WEB_SOCKET_ENABLE: String = "PREF_KEY_WEB_SOCKET_ENABLE"
        /**
         * Int in defaultPrefs, shared by setCurrentUserId, both setUserId overloads and getUserId;
         * -1 means no id is stored.
         */
        private const val PREF_KEY_CURRENT_USER_ID: String = "PREF_KEY_CURRENT_USER_ID"
        /**
         * Int in defaultPrefs, also written by setUserType and read by getUserType; -1 when unset.
         */
        private const val PREF_KEY_CURRENT_USER_TYPE: String = "PREF_KEY_CURRENT_USER_TYPE"
        /**
         * Int in defaultPrefs; -1 when unset.
         */
        private const val PREF_KEY_CURRENT_USER_RENEWAL_STATUS: String =
            "PREF_KEY_CURRENT_USER_RENEWAL_STATUS"
        /**
         * String in defaultPrefs; setUserDetails writes it through setCurrentUserName.
         */
        private const val PREF_KEY_CURRENT_USER_NAME: String = "PREF_KEY_CURRENT_USER_NAME"
        private const val PREF_KEY_CURRENT_USER_MOBILE: String = "PREF_KEY_CURRENT_USER_MOBILE"
        private const val PREF_KEY_CURRENT_USER_EMAIL: String = "PREF_KEY_CURRENT_USER_EMAIL"
        private const val PREF_KEY_CURRENT_USER_IMG_URL: String = "PREF_KEY_CURRENT_USER_IMG_URL"
        private const val PREF_KEY_CURRENT_USER_BIO: String = "PREF_KEY_CURRENT_USER_BIO"
        private const val PREF_KEY_CURRENT_USER_DOB: String = "PREF_KEY_CURRENT_USER_DOB"
        /**
         * This key and the two below are separate from the current-user keys, so changing the
         * current name, email or mobile leaves the backup copies as they were. saveBackupUser
         * writes all three.
         */
        private const val PREF_KEY_BACKUP_CURRENT_USER_NAME: String =
            "PREF_KEY_BACKUP_CURRENT_USER_NAME"
        private const val PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL: String =
            "PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL"
        private const val PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER: String =
            "PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER"
        /**
         * Boolean in defaultPrefs that defaults to true, unlike most boolean keys here.
         */
        private const val PREF_KEY_PIP: String = "PREF_KEY_PIP"
        /**
         * String in defaultPrefs; getAuthToken returns this same value, and clearAll removes it.
         */
        private const val PREF_KEY_ACCESS_TOKEN: String = "PREF_KEY_ACCESS_TOKEN"
        /**
         * String in defaultPrefs, next to the access token; both go when clearAll runs.
         */
        private const val PREF_KEY_REFRESH_TOKEN: String = "PREF_KEY_REFRESH_TOKEN"
        private const val PREF_KEY_CURRENT_STUDENT_ID: String = "PREF_KEY_CURRENT_STUDENT_ID"
        /**
         * String in defaultPrefs, written by setRemovedGuestToken and setDeviceToken. It is read
         * by getRemovedGuestToken, getDeviceToken and getPreferredLanguage.
         */
        private const val PREF_KEY_REMOVED_GUEST_TOKEN: String = "PREF_KEY_REMOVED_GUEST_TOKEN"

        /**
         * Holds one String as passed in; this class does not parse or check its contents.
         */
        private const val PREF_KEY_CURRENT_STUDENT_PARENTS: String =
            "PREF_KEY_CURRENT_STUDENT_PARENTS"

        private const val PREF_KEY_CURRENT_PARENT_ID: String = "PREF_KEY_CURRENT_PARENT_ID"

        /**
         * One String, stored as is, like the student-parents value above.
         */
        private const val PREF_KEY_CURRENT_PARENT_CHILDREN: String =
            "PREF_KEY_CURRENT_PARENT_CHILDREN"

        private const val PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID: String =
            "PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID"

        /**
         * Stored as a String, not an Int, so readers must use getString on this key.
         */
        private const val PREF_KEY_GUEST_TOTAL_ORG_STUDENTS: String =
            "PREF_KEY_GUEST_TOTAL_ORG_STUDENTS"
        private const val PREF_KEY_GUEST_ID: String = "PREF_KEY_GUEST_ID"
        private const val PREF_KEY_GUEST_NOTIF_ENABLED: String = "PREF_KEY_GUEST_NOTIF_ENABLED"

        /**
         * Holds LoginMode's type number, not the enum itself, so the getter hands back a raw Int.
         */
        private const val PREF_KEY_USER_LOGGED_IN_MODE: String = "PREF_KEY_USER_LOGGED_IN_MODE"
        /**
         * Lives in secondaryPrefs. getAppDateFormat supplies a fallback pattern when it is unset.
         */
        private const val PREF_KEY_APP_DATE_FORMAT: String = "PREF_KEY_APP_DATE_FORMAT"
        private const val PREF_KEY_ORG_NAME: String = "PREF_KEY_ORG_NAME"
        /**
         * Int-valued. PREF_KEY_IS_DIY_ORG further down is a separate Boolean key, so the two are
         * written independently and can hold different answers.
         */
        private const val PREF_KEY_IS_DIY: String = "PREF_KEY_IS_DIY"
        private const val PREF_KEY_IS_NEW_LOADER: String = "PREF_KEY_IS_NEW_LOADER"
        private const val PREF_KEY_IS_NEW_STORE_UI: String = "PREF_KEY_IS_NEW_STORE_UI"
        private const val PREF_KEY_IS_SUB_ADMIN: String = "PREF_KEY_IS_SUB_ADMIN"
        private const val PREF_KEY_CAN_ASSIGN_LIVE_CLASS: String = "PREF_KEY_CAN_ASSIGN_LIVE_CLASS"
        /**
         * Kept in secondaryPrefs, so it is still there after clearAll has removed the current user
         * id from defaultPrefs.
         */
        private const val PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID: String =
            "PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID"
        private const val PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED: String =
            "PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED"
        /**
         * A String in secondaryPrefs; setAuthToken writes here too.
         */
        private const val PREF_KEY_COURSE_MAX_COUPON: String = "PREF_KEY_COURSE_MAX_COUPON"
        private const val PREF_KEY_PURCHASE_CANCELED_COURSE_ID: String =
            "PREF_KEY_PURCHASE_CANCELED_COURSE_ID"
        private const val PREF_KEY_IS_ACTIVE_SUBSCRIBER: String = "PREF_KEY_IS_ACTIVE_SUBSCRIBER"
        /**
         * Read and written as a Long. setOrgCreatedDate skips a null argument instead of removing
         * the key.
         */
        private const val PREF_KEY_ORG_CREATED_DATE_V2: String = "PREF_KEY_ORG_CREATED_DATE_V2"
        private const val PREF_KEY_IS_WEB_STORE_ENABLED: String = "PREF_KEY_IS_WEB_STORE_ENABLED"
        private const val PREF_KEY_WEB_STORE_URL: String = "PREF_KEY_WEB_STORE_URL"
        private const val PREF_KEY_CONTACT_US_DEEPLINK: String = "PREF_KEY_CONTACT_US_DEEPLINK"
        private const val PREF_KEY_IS_STORE_ENABLED: String = "PREF_KEY_IS_STORE_ENABLED"
        private const val PREF_KEY_ORG_COLOR: String = "PREF_KEY_ORG_COLOR"
        private const val PREF_KEY_APP_ICON: String = "PREF_KEY_APP_ICON"
        /**
         * String in defaultPrefs, stored and returned unparsed.
         */
        private const val PREF_KEY_ORG_DRAWER_DATA_V2: String = "PREF_KEY_ORG_DRAWER_DATA_V2"
        /**
         * Boolean key, separate from the Int PREF_KEY_IS_DIY above.
         */
        private const val PREF_KEY_IS_DIY_ORG: String = "PREF_KEY_IS_DIY_ORG"
        private const val PREF_KEY_TO_SHOW_INFO_HINT: String = "PREF_KEY_TO_SHOW_INFO_HINT"
        /**
         * String in defaultPrefs. It is a different entry from the literal PREF_KEY_FCM_TOKEN key
         * used by setFcmToken and getFcmToken.
         */
        private const val PREF_KEY_FCM_DEVICE_ID: String = "PREF_KEY_FCM_DEVICE_ID"

        private const val PREF_KEY_HAND_RAISE_NOTIFICATION: String =
            "PREF_KEY_HAND_RAISE_NOTIFICATION"

        private const val PREF_KEY_HAND_RAISE: String = "PREF_KEY_HAND_RAISE"
        private const val PREF_KEY_FREE_STUDY_MATERIAL_COUNT: String =
            "PREF_KEY_FREE_STUDY_MATERIAL_COUNT"

        /**
         * Int with default 0; the date key below is a String with default null, so the pair is
         * read with two different getters.
         */
        private const val PREF_KEY_TOOLTIP_COUNT: String = "PREF_KEY_TOOLTIP_COUNT"
        private const val PREF_KEY_TOOLTIP_DATE: String = "PREF_KEY_TOOLTIP_DATE"
        private const val PREF_KEY_LAST_USED_MOBILE_NUMBER: String =
            "PREF_KEY_LAST_USED_MOBILE_NUMBER"
        private const val PREF_KEY_LAST_USED_EMAIL_ADDRESS: String =
            "PREF_KEY_LAST_USED_EMAIL_ADDRESS"
        /**
         * String in defaultPrefs, stored and returned unparsed.
         */
        private const val ATTESTATION_DATA: String = "ATTESTATION_DATA"
        private const val PREF_LAST_SELECTED_QUALITY: String = "PREF_LAST_SELECTED_QUALITY"
        private const val PREF_VISITED_LIVE_CLASS_CHATS: String = "PREF_VISITED_LIVE_CLASS_CHATS"
        private const val PREF_KEY_UTM_DATA_SYNC: String = "PREF_KEY_UTM_DATA_SYNC"
        private const val PREF_KEY_VOICE_NOTE_FLAG: String = "PREF_KEY_VOICE_NOTE_FLAG"
        private const val PREF_KEY_NOTIFICATION_FLAG: String = "PREF_KEY_NOTIFICATION_FLAG"
        /**
         * Holds the JSON array written by saveAlreadyShownDialogs.
         */
        private const val PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST: String =
            "PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST"
        /**
         * Written in the same edit as PREF_KEY_UTM_STR by saveUtm: this key gets the model as
         * JSON, the other gets the raw string unchanged.
         */
        private const val PREF_KEY_UTM_DATA: String = "PREF_KEY_UTM_DATA"
        private const val PREF_KEY_UTM_STR: String = "PREF_KEY_UTM_STR"
        /**
         * Boolean paired with PREF_KEY_SUBSCRIBER_DATA; saveSubscriberData writes or removes both
         * together. isSubscriberData defaults to true when it is absent.
         */
        private const val PREF_KEY_IS_SUBSCRIBER_DATA: String = "PREF_KEY_IS_SUBSCRIBER_DATA"
        private const val PREF_KEY_SUBSCRIBER_DATA: String = "PREF_KEY_SUBSCRIBER_DATA"
        private const val PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING: String =
            "PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING"
        /**
         * Int in defaultPrefs, shared by setTutorId and getTutorId; -1 when unset.
         */
        private const val PREF_KEY_CURRENT_TUTOR_ID: String = "PREF_KEY_CURRENT_TUTOR_ID"
        private const val PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS: String =
            "PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS"
        private const val PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE: String =
            "PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE"
        /**
         * Normally a Long. getCurrentTutorPremiumExpiry also copes with a String found here.
         */
        private const val PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY: String =
            "PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY"
        private const val PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO: String =
            "PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO"
        /**
         * This key and the two below are in defaultPrefs. The start time and days are Longs, and
         * the getters default to -1 and 86400000.
         */
        private const val PREF_KEY_OFFLINE_DELETION_ON_LOGOUT: String =
            "PREF_KEY_OFFLINE_DELETION_ON_LOGOUT"
        private const val PREF_KEY_OFFLINE_DELETION_START_TIME: String =
            "PREF_KEY_OFFLINE_DELETION_START_TIME"
        private const val PREF_KEY_OFFLINE_DELETION_DAYS: String = "PREF_KEY_OFFLINE_DELETION_DAYS"
        private const val PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE: String =
            "PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE"
        private const val PREF_KEY_IS_APP_REVIEWER: String = "PREF_KEY_IS_APP_REVIEWER"
        private const val PREF_KEY_USER_CREATED_DATE: String = "PREF_KEY_USER_CREATED_DATE"
        private const val PREF_KEY_NEW_NOTI_COUNT: String = "PREF_KEY_NEW_NOTI_COUNT"
        /**
         * Stored as a String, not a Long.
         */
        private const val PREF_KEY_TOKEN_EXPIRY_TIME: String = "PREF_KEY_TOKEN_EXPIRY_TIME"

        /**
         * Holds Gson JSON of OrgSettingsResponse, written by saveOrgSettings and setOrgSettings.
         */
        private const val CACHED_ORG_DETAILS: String = "CACHED_ORG_DETAILS"
        private const val PREF_KEY_DEFAULT_SELECTED_STATE: String = "PREF_KEY_DEFAULT_SELECTED_STATE"
        /**
         * Holds Gson JSON of FetchCardsResponseModel, written by saveHomeCards, setDashboardCards
         * and saveDynamicCards.
         */
        private const val PREF_CACHED_HOME_CARDS: String = "PREF_CACHED_HOME_CARDS"

        private const val PREF_KEY_STATE_KEY: String = "PREF_KEY_STATE_KEY"
        /**
         * Its text equals the literal used by setStateName and getStateName, so all of them read
         * and write one entry.
         */
        private const val PREF_KEY_STATE_NAME: String = "PREF_KEY_STATE_NAME"

        /**
         * Float with default -1F, the only Float key among these constants.
         */
        private const val PREF_KEY_TUTOR_TAX_AMOUNT: String = "PREF_KEY_TUTOR_TAX_AMOUNT"
        private const val PREF_KEY_USER_PERMISSION_ACCEPTED: String =
            "PREF_KEY_USER_PERMISSION_ACCEPTED"
        /**
         * This key and PREF_KEY_USER_SETTINGS_EMAIL are Ints defaulting to -1. The sound and
         * vibrate keys below are Booleans defaulting to true.
         */
        private const val PREF_KEY_USER_SETTINGS_SMS: String = "PREF_KEY_USER_SETTINGS_SMS"
        private const val PREF_KEY_USER_SETTINGS_EMAIL: String = "PREF_KEY_USER_SETTINGS_EMAIL"
        private const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS: String =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS"
        private const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND: String =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND"
        private const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE: String =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE"

        /**
         * setGoogleApi writes it only for a non-empty value.
         */
        private const val PREF_KEY_GOOGLE_API: String = "PREF_KEY_GOOGLE_API"
        private const val PREF_KEY_CURRENCY_SYMBOL: String = "PREF_KEY_CURRENCY_SYMBOL"

        /**
         * Holds a JSON object of permission name to Boolean, in secondaryPrefs.
         */
        private const val PREF_KEY_APP_PERMISSIONS_STATUS: String = "PREF_KEY_APP_PERMISSIONS_STATUS"

        private const val PREF_KEY_IMG_MARKETING: String = "PREF_KEY_IMG_MARKETING"

        private const val PREF_KEY_CURRENT_FACEBOOK_APP_ID: String = "PREF_KEY_CURRENT_FACEBOOK_APP_ID"
        private const val PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN: String =
            "PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN"

        /**
         * A String in secondaryPrefs; this class stores it as given and does not parse it.
         */
        private const val PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP: String =
            "PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP"

        /**
         * Lives in secondaryPrefs; the getter supplies a fallback pattern.
         */
        private const val PREF_KEY_APP_TIME_FORMAT: String = "PREF_KEY_APP_TIME_FORMAT"

        private const val PREF_KEY_INTERNATIONAL_FORMAT: String =
            "PREF_KEY_INTERNATIONAL_FORMAT"

        private const val PREF_KEY_YOUTUBE_HTML_SCRIPT: String = "PREF_KEY_YOUTUBE_HTML_SCRIPT"

        private const val PREF_KEY_WEB_ENGAGE_LUID: String = "PREF_KEY_WEB_ENGAGE_LUID"

        /**
         * This key and CARETAKER_TUTOR_ID below are separate entries with separate accessors, both
         * Ints defaulting to -1.
         */
        private const val ENQUIRY_CARETAKER_TUTOR_ID: String = "ENQUIRY_CARETAKER_TUTOR_ID"

        private const val PREF_KEY_AMS_SESSION_ID: String = "PREF_KEY_AMS_SESSION_ID"
        private const val PREF_KEY_RESTRICT_SCREEN_CAST: String = "PREF_KEY_RESTRICT_SCREEN_CAST"
        private const val PREF_KEY_IS_GROUP_STUDY_ENABLED: String = "PREF_KEY_IS_GROUP_STUDY_ENABLED"
        private const val PREF_KEY_NEW_LIVE_SERVICE_ENABLED: String =
            "PREF_KEY_NEW_LIVE_SERVICE_ENABLED"

        /**
         * Holds a JSON array of HelpVideoData written by saveHelpVideos.
         */
        private const val PREF_KEY_HELP_VIDEOS: String = "PREF_KEY_HELP_VIDEOS"

        private const val PREF_KEY_SIGNED_UP_COUNT: String = "PREF_KEY_SIGNED_UP_COUNT"
        private const val CARETAKER_TUTOR_ID: String = "CARETAKER_TUTOR_ID"

        private const val PREF_KEY_SEND_SMS_ENABLED_STATUS: String =
            "PREF_KEY_SEND_SMS_ENABLED_STATUS"

        private const val PREF_KEY_APP_USAGE_START_DATE: String = "PREF_KEY_APP_USAGE_START_DATE"

        /**
         * This key and PREF_KEY_IS_POSTFIX are Ints in secondaryPrefs with default 0.
         */
        private const val PREF_KEY_IS_GENERIC_SHARE: String = "PREF_KEY_IS_GENERIC_SHARE"
        private const val PREF_KEY_IS_POSTFIX: String = "PREF_KEY_IS_POSTFIX"
    }

    /**
     * Returns the shared lazy Gson; every JSON read and write in this class goes through it. It is
     * public, so other classes can reuse the instance.
     */
    fun getGson(): Gson = gsonLazy.value

    /**
     * setUserId and setUserId(Long?) both end up here.
     */
    override fun setCurrentUserId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CURRENT_USER_ID, value).apply()
    }

    /**
     * Returns -1 on a fresh install, after clearAll, or after setUserId(null as Long).
     */
    override fun getCurrentUserId(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_USER_ID, -1)
    }

    override fun setCurrentUserType(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CURRENT_USER_TYPE, value).apply()
    }

    /**
     * Returns -1 when no type has been stored; getUserType returns the same value.
     */
    override fun getCurrentUserType(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_USER_TYPE, -1)
    }

    override fun setCurrentUserRenewalStatus(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, value).apply()
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    override fun getCurrentUserRenewalStatus(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, -1)
    }

    /**
     * putString with a null value removes the key, as SharedPreferences defines it, so a later
     * getCurrentUserName returns null. The other nullable-String setters below behave the same
     * way.
     */
    override fun setCurrentUserName(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_USER_NAME, value).apply()
    }

    override fun getCurrentUserName(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_USER_NAME, null)
    }

    /**
     * setUserMobile and the mobile part of setUserDetails write through here.
     */
    override fun setCurrentUserMobile(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_USER_MOBILE, value).apply()
    }

    override fun getCurrentUserMobile(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_USER_MOBILE, null)
    }

    /**
     * setUserEmail and setUserDetails write through here; getUserEmail reads it back.
     */
    override fun setCurrentUserEmail(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_USER_EMAIL, value).apply()
    }

    override fun getCurrentUserEmail(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null)
    }

    /**
     * setUserImageUrl forwards here; getUserImageUrl reads it.
     */
    override fun setCurrentUserImgUrl(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_USER_IMG_URL, value).apply()
    }

    override fun getCurrentUserImgUrl(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_USER_IMG_URL, null)
    }

    /**
     * setUserBio forwards here; getUserBio reads it.
     */
    override fun setCurrentUserBio(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_USER_BIO, value).apply()
    }

    override fun getCurrentUserBio(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_USER_BIO, null)
    }

    /**
     * setDateOfBirth forwards here; getDateOfBirth reads it.
     */
    override fun setCurrentUserDob(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_USER_DOB, value).apply()
    }

    override fun getCurrentUserDob(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_USER_DOB, null)
    }

    /**
     * Each key gets its own editor and apply. A null argument removes only its own key, and the
     * other two are still written. Example: saveBackupUser("n", null, "9") leaves the email key
     * absent, so getBackupLastUsedEmail returns null.
     */
    override fun saveBackupUser(name: String?, lastUsedEmail: String?, lastUsedNumber: String?) {
        var prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_BACKUP_CURRENT_USER_NAME, name).apply()
        prefsEditor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, lastUsedEmail).apply()
        prefsEditor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, lastUsedNumber).apply()
    }

    /**
     * These three getters return null when saveBackupUser has never run or stored null for that
     * field.
     */
    override fun getBackupCurrentUserName(): String? {
        return defaultPrefs.getString(PREF_KEY_BACKUP_CURRENT_USER_NAME, null)
    }

    override fun getBackupLastUsedEmail(): String? {
        return defaultPrefs.getString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, null)
    }

    override fun getBackupLastUsedNumber(): String? {
        return defaultPrefs.getString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, null)
    }

    override fun setUserCreatedDate(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_USER_CREATED_DATE, value).apply()
    }

    /**
     * Reads as true until setPip(false) is stored, and again after clearAll removes the key.
     */
    override fun isPip(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_PIP, true)
    }

    override fun setPip(value: Boolean) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putBoolean(PREF_KEY_PIP, value).apply()
    }

    /**
     * Overwrites the previous token in memory at once; the disk copy follows asynchronously
     * through apply.
     */
    override fun setAccessToken(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_ACCESS_TOKEN, value).apply()
    }

    /**
     * Null when no token is stored or after clearAll; getAuthToken returns the same thing.
     */
    override fun getAccessToken(): String? {
        return defaultPrefs.getString(PREF_KEY_ACCESS_TOKEN, null)
    }

    override fun setRefreshToken(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_REFRESH_TOKEN, value).apply()
    }

    /**
     * Null when unset, including after clearAll.
     */
    override fun getRefreshToken(): String? {
        return defaultPrefs.getString(PREF_KEY_REFRESH_TOKEN, null)
    }

    /**
     * Stored as a String, so the expiry is not parsed or checked here.
     */
    override fun setTokenExpiryTime(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_TOKEN_EXPIRY_TIME, value).apply()
    }

    override fun setCurrentStudentId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CURRENT_STUDENT_ID, value).apply()
    }

    /**
     * Returns -1 when unset; getStudentId forwards here and setStudentId writes through the setter
     * above.
     */
    override fun getCurrentStudentId(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_STUDENT_ID, -1)
    }

    /**
     * setDeviceToken also writes this key.
     */
    override fun setRemovedGuestToken(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_REMOVED_GUEST_TOKEN, value).apply()
    }

    /**
     * Null when unset; getDeviceToken maps that null to an empty string.
     */
    override fun getRemovedGuestToken(): String? {
        return defaultPrefs.getString(PREF_KEY_REMOVED_GUEST_TOKEN, null)
    }

    override fun setGuestId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_GUEST_ID, value).apply()
    }

    /**
     * Returns -1 when no guest id is stored.
     */
    override fun getGuestId(): Int {
        return defaultPrefs.getInt(PREF_KEY_GUEST_ID, -1)
    }

    override fun setCurrentStudentParents(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_STUDENT_PARENTS, value).apply()
    }

    /**
     * Returned exactly as stored; null when unset.
     */
    override fun getCurrentStudentParents(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_STUDENT_PARENTS, null)
    }

    override fun setCurrentParentId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CURRENT_PARENT_ID, value).apply()
    }

    /**
     * Returns -1 when unset; getParentId and setParentId go through this key.
     */
    override fun getCurrentParentId(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_PARENT_ID, -1)
    }

    override fun setCurrentParentChildren(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_CURRENT_PARENT_CHILDREN, value).apply()
    }

    override fun getCurrentParentChildren(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_PARENT_CHILDREN, null)
    }

    override fun setViewingStudentId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, value).apply()
    }

    /**
     * Returns -1 when no viewing student id is stored.
     */
    override fun getViewingStudentId(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, -1)
    }

    override fun setGuestTotalOrgStudents(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_GUEST_TOTAL_ORG_STUDENTS, value).apply()
    }

    override fun getGuestTotalOrgStudents(): String? {
        return defaultPrefs.getString(PREF_KEY_GUEST_TOTAL_ORG_STUDENTS, null)
    }

    /**
     * setLoginMode forwards here after dropping a null mode.
     */
    override fun setLoggedInMode(mode: LoginMode) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.type).apply()
    }

    /**
     * On a fresh install or after clearAll this returns LoginMode.MODE_LOGGED_OUT's type number,
     * so an empty file reads as logged out.
     */
    override fun getLoggedInMode(): Int {
        return defaultPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE, LoginMode.MODE_LOGGED_OUT.type)
    }

    override fun setAppDateFormat(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_APP_DATE_FORMAT, value).apply()
    }

    /**
     * Falls back to the pattern dd MMM yyyy (day, short month name, four-digit year) when the key
     * is absent. Storing null removes the key, so the getter falls back again.
     */
    override fun getAppDateFormat(): String? {
        val appDateFormat: String? = secondaryPrefs.getString(PREF_KEY_APP_DATE_FORMAT, "dd MMM yyyy")
        return appDateFormat
    }

    /**
     * Writes to secondaryPrefs; getOrgName reads from the same file.
     */
    override fun setOrgName(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_ORG_NAME, value).apply()
    }

    override fun setIsDiy(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_DIY, value).apply()
    }

    /**
     * Returns -1 when unset; this Int is independent of getIsDiyOrg's Boolean.
     */
    override fun getIsDiy(): Int {
        return defaultPrefs.getInt(PREF_KEY_IS_DIY, -1)
    }

    override fun setIsNewLoader(value: Int) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_NEW_LOADER, value).apply()
    }

    /**
     * Both this getter and getIsNewStoreUi read secondaryPrefs and return -1 when unset, so the
     * values survive clearAll.
     */
    override fun getIsNewLoader(): Int {
        return secondaryPrefs.getInt(PREF_KEY_IS_NEW_LOADER, -1)
    }

    override fun setIsNewStoreUi(value: Int) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_NEW_STORE_UI, value).apply()
    }

    override fun getIsNewStoreUi(): Int {
        return secondaryPrefs.getInt(PREF_KEY_IS_NEW_STORE_UI, -1)
    }

    override fun setIsSubAdmin(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_SUB_ADMIN, value).apply()
    }

    /**
     * Returns -1 when unset.
     */
    override fun getIsSubAdmin(): Int {
        return defaultPrefs.getInt(PREF_KEY_IS_SUB_ADMIN, -1)
    }

    override fun setCanAssignLiveClass(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, value).apply()
    }

    override fun getCanAssignLiveClass(): Int {
        return defaultPrefs.getInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, -1)
    }

    override fun setOfflineDownloadPrevUserId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, value).apply()
    }

    /**
     * Lives in secondaryPrefs, so after clearAll it still holds the earlier id while
     * getCurrentUserId has gone back to -1.
     */
    override fun getOfflineDownloadPrevUserId(): Int {
        return secondaryPrefs.getInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, -1)
    }

    override fun setCourseMultipleValidityEnabled(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED, value).apply()
    }

    override fun getCourseMultipleValidityEnabled(): Int {
        return defaultPrefs.getInt(PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED, -1)
    }

    override fun setCourseMaxCoupon(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_COURSE_MAX_COUPON, value).apply()
    }

    /**
     * Null when unset; setAuthToken writes the same key.
     */
    override fun getCourseMaxCoupon(): String? {
        return secondaryPrefs.getString(PREF_KEY_COURSE_MAX_COUPON, null)
    }

    override fun setPurchaseCanceledCourseId(value: Int) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, value).apply()
    }

    /**
     * Kept in secondaryPrefs with -1 as the unset value.
     */
    override fun getPurchaseCanceledCourseId(): Int {
        return secondaryPrefs.getInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, -1)
    }

    override fun setIsActiveSubscriber(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_ACTIVE_SUBSCRIBER, value).apply()
    }

    /**
     * Boolean defaulting to false, stored separately from the Int key behind getIsDiy.
     */
    override fun getIsDiyOrg(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_IS_DIY_ORG, false)
    }

    override fun setIsDiyOrg(value: Boolean) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putBoolean(PREF_KEY_IS_DIY_ORG, value).apply()
    }

    override fun setInternationalFormat(value: Int) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putInt(PREF_KEY_INTERNATIONAL_FORMAT, value).apply()
    }

    /**
     * Defaults to 0, not -1, so unset and an explicit 0 look the same.
     */
    override fun getInternationalFormat(): Int {
        return secondaryPrefs.getInt(PREF_KEY_INTERNATIONAL_FORMAT, 0)
    }

    /**
     * A null argument writes nothing and leaves any earlier date in place. It does not remove the
     * key.
     */
    override fun setOrgCreatedDate(value: Long?) {
        value?.let { createdDate ->
            defaultPrefs.edit().putLong(
                PREF_KEY_ORG_CREATED_DATE_V2,
                createdDate.toLong()
            ).apply()
        }
    }

    /**
     * getLong returns a primitive, so the result is never null despite the Long? type; an unset
     * key gives 0.
     */
    override fun getOrgCreatedDate(): Long? {
        return defaultPrefs.getLong(PREF_KEY_ORG_CREATED_DATE_V2, 0)
    }

    override fun setIsWebStoreEnabled(value: Int) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_WEB_STORE_ENABLED, value).apply()
    }

    /**
     * Returns -1 when unset; lives in secondaryPrefs.
     */
    override fun getIsWebStoreEnabled(): Int {
        return secondaryPrefs.getInt(PREF_KEY_IS_WEB_STORE_ENABLED, -1)
    }

    override fun setWebStoreUrl(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_WEB_STORE_URL, value).apply()
    }

    override fun getWebStoreUrl(): String? {
        return secondaryPrefs.getString(PREF_KEY_WEB_STORE_URL, null)
    }

    /**
     * Uses commit rather than apply, so the disk write runs synchronously on the calling thread
     * before this returns. The Boolean that commit returns is not used.
     */
    override fun setContactUsDeeplink(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_CONTACT_US_DEEPLINK, value).commit()
    }

    override fun getContactUsDeeplink(): String? {
        return secondaryPrefs.getString(PREF_KEY_CONTACT_US_DEEPLINK, null)
    }

    override fun setStoreEnabled(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_IS_STORE_ENABLED, value).apply()
    }

    /**
     * Defaults to YesNoFlag.NO.value; isStoreEnabled compares this result with YES.
     */
    override fun getStoreEnabled(): Int {
        return defaultPrefs.getInt(PREF_KEY_IS_STORE_ENABLED, YesNoFlag.NO.value)
    }

    override fun setOrgColor(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_ORG_COLOR, value).apply()
    }

    /**
     * Returns an empty string, not null, when no colour is stored or null was stored. Callers see
     * "" rather than null for "no colour".
     */
    override fun getOrgColor(): String? {
        val colorString: String? = secondaryPrefs.getString(PREF_KEY_ORG_COLOR, "")
        return colorString
    }

    override fun setAppIcon(value: String?) {
        val prefsEditor: SharedPreferences.Editor = secondaryPrefs.edit()
        prefsEditor.putString(PREF_KEY_APP_ICON, value).apply()
    }

    /**
     * Same empty-string fallback as getOrgColor.
     */
    override fun getAppIcon(): String? {
        val orgIcon: String? = secondaryPrefs.getString(PREF_KEY_APP_ICON, "")
        return orgIcon
    }

    override fun setOrgDrawerDataV2(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_ORG_DRAWER_DATA_V2, value).apply()
    }

    /**
     * Null when unset; returned unparsed.
     */
    override fun getOrgDrawerDataV2(): String? {
        return defaultPrefs.getString(PREF_KEY_ORG_DRAWER_DATA_V2, null)
    }

    override fun setShowInfoHint(value: Boolean) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putBoolean(PREF_KEY_TO_SHOW_INFO_HINT, value).apply()
    }

    /**
     * Defaults to true, so the hint reads as on until setShowInfoHint(false) is stored.
     */
    override fun isShowInfoHint(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_TO_SHOW_INFO_HINT, true)
    }

    override fun setFcmDeviceId(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_FCM_DEVICE_ID, value).apply()
    }

    /**
     * Null when unset; a separate entry from getFcmToken's key.
     */
    override fun getFcmDeviceId(): String? {
        return defaultPrefs.getString(PREF_KEY_FCM_DEVICE_ID, null)
    }

    override fun setHandRaiseNotification(value: Boolean) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, value).apply()
    }

    /**
     * Both hand-raise flags default to false and use separate keys.
     */
    override fun isHandRaiseNotification(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, false)
    }

    override fun setHandRaise(value: Boolean) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putBoolean(PREF_KEY_HAND_RAISE, value).apply()
    }

    override fun isHandRaise(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_HAND_RAISE, false)
    }

    override fun setLastUsedMobileNumber(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_LAST_USED_MOBILE_NUMBER, value).apply()
    }

    /**
     * Returns "" rather than null when unset. The key is separate from the backup last-used number
     * that saveBackupUser writes.
     */
    override fun getLastUsedMobileNumberValue(): String? {
        val lastUseNumber: String? = defaultPrefs.getString(PREF_KEY_LAST_USED_MOBILE_NUMBER, "")
        return lastUseNumber
    }

    override fun setLastUsedEmailAddress(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, value).apply()
    }

    /**
     * Returns "" when unset. The key is separate from the backup last-used email.
     */
    override fun getLastUsedEmailAddress(): String? {
        val lastUsedEmailAddress: String? = defaultPrefs.getString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, "")
        return lastUsedEmailAddress
    }

    override fun setFreeStudyMaterialCount(value: Int) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putInt(PREF_KEY_FREE_STUDY_MATERIAL_COUNT, value).apply()
    }

    override fun setAttestationData(value: String?) {
        val prefsEditor: SharedPreferences.Editor = defaultPrefs.edit()
        prefsEditor.putString(ATTESTATION_DATA, value).apply()
    }

    /**
     * Null when unset.
     */
    override fun getAttestationData(): String? {
        return defaultPrefs.getString(ATTESTATION_DATA, null)
    }

    override fun setLastSelectedQuality(value: String?) {
        defaultPrefs.edit().putString(PREF_LAST_SELECTED_QUALITY, value).apply()
    }

    override fun getLastSelectedQuality(): String? {
        // Returns "" when no quality has been stored.
        return defaultPrefs.getString(PREF_LAST_SELECTED_QUALITY, "")
    }

    override fun setVisitedLiveClassChats(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_VISITED_LIVE_CLASS_CHATS, value).apply()
    }

    override fun isVisitedLiveClassChats(): Boolean {
        // Defaults to false until setVisitedLiveClassChats(true) is stored.
        return defaultPrefs.getBoolean(PREF_VISITED_LIVE_CLASS_CHATS, false)
    }

    override fun setUtmDataSync(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_KEY_UTM_DATA_SYNC, value).apply()
    }

    override fun isUtmDataSync(): Boolean {
        // Defaults to false.
        return defaultPrefs.getBoolean(PREF_KEY_UTM_DATA_SYNC, false)
    }

    override fun setVoiceNoteFlag(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_VOICE_NOTE_FLAG, value).apply()
    }

    /**
     * Defaults to YesNoFlag.NO.value; getCachedCount2 returns this same result.
     */
    override fun getVoiceNoteFlag(): Int {
        return defaultPrefs.getInt(PREF_KEY_VOICE_NOTE_FLAG, YesNoFlag.NO.value)
    }

    override fun setNotificationFlag(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_NOTIFICATION_FLAG, value).apply()
    }

    /**
     * Defaults to YesNoFlag.NO.value.
     */
    override fun getNotificationFlag(): Int {
        return defaultPrefs.getInt(PREF_KEY_NOTIFICATION_FLAG, YesNoFlag.NO.value)
    }

    /**
     * A null or empty set returns without writing, so the previously stored list stays as it was.
     * Otherwise the whole stored list is replaced by the set's JSON array; for example, the set
     * {a, b} is stored as ["a","b"].
     */
    override fun saveAlreadyShownDialogs(set: HashSet<String?>?) {
        if (set == null || set.isEmpty()) return
        defaultPrefs.edit().putString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, getGson().toJson(set))
            .apply()
    }

    /**
     * With no key stored, the default empty string parses to null in Gson, and the elvis turns
     * that into a new empty HashSet. Text that is not valid JSON makes Gson throw
     * JsonSyntaxException out of this call.
     */
    override fun getAlreadyShownDialogs(): HashSet<String?> {
        // An anonymous TypeToken subclass keeps the generic element type, which the JVM otherwise
        // erases, so Gson can build a HashSet of Strings.
        val type: Type = object : TypeToken<HashSet<String?>?>() {
        }.getType()
        return getGson().fromJson<HashSet<String?>?>(
            defaultPrefs.getString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, ""),
            type
        ) ?: HashSet()
    }

    /**
     * A null model is stored as the JSON text null, which getCachedHomeCards parses back to null.
     */
    override fun saveHomeCards(model: FetchCardsResponseModel?) {
        defaultPrefs.edit().putString(PREF_CACHED_HOME_CARDS, getGson().toJson(model)).apply()
    }

    /**
     * Both keys are written in one editor and one apply, so they change together. A null utmStr
     * removes its key while the model's JSON is still stored.
     */
    override fun saveUtm(model: UtmModel?, utmStr: String?) {
        defaultPrefs.edit().putString(PREF_KEY_UTM_DATA, getGson().toJson(model))
            .putString(PREF_KEY_UTM_STR, utmStr).apply()
    }

    /**
     * The empty-string default parses to null when nothing is saved. A stored null model also
     * comes back as null.
     */
    override fun getUtmData(): UtmModel? {
        return getGson().fromJson(
            defaultPrefs.getString(PREF_KEY_UTM_DATA, ""),
            UtmModel::class.java
        )
    }

    override fun getUtmStr(): String? {
        // Returns "" when unset or when saveUtm was given a null string.
        val utmStr: String? = defaultPrefs.getString(PREF_KEY_UTM_STR, "")
        return utmStr
    }

    /**
     * subscriberData must be non-null: the !! throws NullPointerException before anything is
     * written. Non-empty data stores both keys. An empty string removes both, so isSubscriberData
     * then falls back to true and getSubscriberData to "".
     */
    override fun saveSubscriberData(subscriberData: String?, isSubscriber: Boolean) {
        if (subscriberData!!.isNotEmpty()) {
            defaultPrefs.edit().putString(PREF_KEY_SUBSCRIBER_DATA, subscriberData).apply()
            defaultPrefs.edit().putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSubscriber).apply()
        } else {
            defaultPrefs.edit().remove(PREF_KEY_SUBSCRIBER_DATA).apply()
            defaultPrefs.edit().remove(PREF_KEY_IS_SUBSCRIBER_DATA).apply()
        }
    }

    override fun setIsSubscriberData(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, value).apply()
    }

    /**
     * Defaults to true when the key is absent, including after saveSubscriberData("") or clearAll.
     * isSyncEnabled returns this value.
     */
    override fun isSubscriberData(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, true)
    }

    override fun getSubscriberData(): String {
        // The !! does not throw for a missing key, because the default is an empty string.
        val subscriberData: String = defaultPrefs.getString(PREF_KEY_SUBSCRIBER_DATA, "")!!
        return subscriberData
    }

    override fun setUpdateSubscriberLoading(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, value).apply()
    }

    /**
     * Defaults to false.
     */
    override fun isUpdateSubscriberLoading(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, false)
    }

    /**
     * setTutorId forwards here; getTutorId reads it back.
     */
    override fun setCurrentTutorId(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_CURRENT_TUTOR_ID, value).apply()
    }

    /**
     * setPremiumStatus forwards here.
     */
    override fun setCurrentTutorPremiumStatus(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, value).apply()
    }

    override fun setCurrentTutorPremiumType(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, value).apply()
    }

    /**
     * The key is removed in one edit and written in a second. With a null value the !! throws
     * after the removal has been applied, so the key ends up absent and the getter returns 0.
     */
    override fun setCurrentTutorPremiumExpiry(value: Long?) {
        defaultPrefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply()
        defaultPrefs.edit().putLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, (value)!!).apply()
    }

    override fun setCurrentTutorUpgradeToPro(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, value).apply()
    }

    override fun getCurrentTutorId(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_TUTOR_ID, -1)
    }

    override fun getCurrentTutorPremiumStatus(): Int {
        return defaultPrefs.getInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, -1)
    }

    override fun getCurrentTutorPremiumType(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, "")
    }

    /**
     * getLong on a key holding a String throws ClassCastException, so the raw value from getAll is
     * checked first. A stored Long is returned as is, a missing key gives 0, and a String is
     * removed before 0 is returned.
     */
    override fun getCurrentTutorPremiumExpiry(): Long? {
        var expiry: Long?
        // A String stored under this key is dropped and read as 0
        if (defaultPrefs.all[PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY] is String) {
            // The removal uses apply, so it is already visible in memory when 0 is returned.
            defaultPrefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply()
            expiry = 0L
        } else {
            // Reached for a Long or an absent key; any other non-String type stored here would
            // still make getLong throw.
            expiry = defaultPrefs.getLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, 0)
        }
        return expiry
    }

    override fun getCurrentTutorUpgradeToPro(): String? {
        return defaultPrefs.getString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, null)
    }

    override fun setOfflineDeletionOnLogout(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, value).apply()
    }

    /**
     * Returns -1 when unset.
     */
    override fun getOfflineDeletionOnLogout(): Int {
        return defaultPrefs.getInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, -1)
    }

    override fun setOfflineDeletionStartTime(value: Long) {
        defaultPrefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_START_TIME, value).apply()
    }

    override fun getOfflineDeletionStartTime(): Long {
        // Returns -1L when no start time is stored.
        return defaultPrefs.getLong(PREF_KEY_OFFLINE_DELETION_START_TIME, -1L)
    }

    /**
     * Stored as a Long; the getter's fallback of 86400000 equals 24 × 60 × 60 × 1000.
     */
    override fun setOfflineDeletionDays(value: Long) {
        defaultPrefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_DAYS, value).apply()
    }

    override fun getOfflineDeletionDays(): Long {
        // defaults to one day in milliseconds
        return defaultPrefs.getLong(PREF_KEY_OFFLINE_DELETION_DAYS, 86400000L)
    }

    override fun setUserWatermarkActive(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, value).apply()
    }

    override fun getUserWatermarkActive(): Int {
        // Returns -1 when unset.
        return defaultPrefs.getInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, -1)
    }

    override fun getTooltipCount(): Int {
        // The count defaults to 0, so the first read of a fresh install returns 0.
        return defaultPrefs.getInt(PREF_KEY_TOOLTIP_COUNT, 0)
    }

    override fun getTooltipDate(): String? {
        // Null when no tooltip date is stored; the value is a String and is not parsed here.
        return defaultPrefs.getString(PREF_KEY_TOOLTIP_DATE, null)
    }

    override fun setTooltipCount(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_TOOLTIP_COUNT, value).apply()
    }

    override fun setTooltipDate(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_TOOLTIP_DATE, value).apply()
    }

    override fun setIsAppReviewer(value: Int) {
        secondaryPrefs.edit().putInt(PREF_KEY_IS_APP_REVIEWER, value).apply()
    }

    override fun getIsAppReviewer(): Int {
        // Kept in secondaryPrefs with -1 as the unset value.
        return secondaryPrefs.getInt(PREF_KEY_IS_APP_REVIEWER, -1)
    }

    override fun getNewNotiCount(): Int {
        // Defaults to 0, not -1.
        return defaultPrefs.getInt(PREF_KEY_NEW_NOTI_COUNT, 0)
    }

    override fun setNewNotiCount(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_NEW_NOTI_COUNT, value).apply()
    }

    /**
     * A null response is stored as the JSON text null; setOrgSettings forwards here.
     */
    override fun saveOrgSettings(response: OrgSettingsResponse?) {
        defaultPrefs.edit().putString(CACHED_ORG_DETAILS, getGson().toJson(response)).apply()
    }

    /**
     * Returns null when nothing is cached, when isNonEmptyString rejects the text, or when parsing
     * throws. A parse exception is passed to ErrorLogger instead of the caller, so a corrupt cache
     * reads the same as an empty one.
     */
    override fun getOrgSettings(): OrgSettingsResponse? {
        val string: String? = defaultPrefs.getString(CACHED_ORG_DETAILS, "")

        try {
            if (isNonEmptyString(string)) {
                return getGson().fromJson(string, OrgSettingsResponse::class.java)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return null
    }

    override fun setDefaultSelectedState(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_DEFAULT_SELECTED_STATE, value).apply()
    }

    override fun getDefaultSelectedState(): String? {
        // Returns "" when no default state is stored.
        val defaultSelectedState: String? = defaultPrefs.getString(PREF_KEY_DEFAULT_SELECTED_STATE, "")
        return defaultSelectedState
    }

    /**
     * Two separate edits. A null key or name removes that entry, and getState then reads "" for
     * it. The name entry is shared with setStateName and getStateName.
     */
    override fun setState(key: String?, name: String?) {
        defaultPrefs.edit().putString(PREF_KEY_STATE_KEY, key).apply()
        defaultPrefs.edit().putString(PREF_KEY_STATE_NAME, name).apply()
    }

    /**
     * Builds a new States object on each call. The !! calls do not throw because both reads
     * default to an empty string. Example: after setState("k1", null) this returns key k1 and name
     * "".
     */
    override fun getState(): GetOverviewModel.States {
        val states = GetOverviewModel.States()
        states.key = defaultPrefs.getString(PREF_KEY_STATE_KEY, "")!!
        states.name = defaultPrefs.getString(PREF_KEY_STATE_NAME, "")!!
        return states
    }

    /**
     * Same pattern as getOrgSettings: null when absent, rejected by isNonEmptyString, or
     * unparseable, with parse errors going to ErrorLogger. getDashboardCards forwards here.
     */
    override fun getCachedHomeCards(): FetchCardsResponseModel? {
        val string: String? = defaultPrefs.getString(PREF_CACHED_HOME_CARDS, "")

        try {
            if (isNonEmptyString(string)) {
                return getGson().fromJson(string, FetchCardsResponseModel::class.java)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return null
    }

    override fun setTutorTaxAmount(value: Float) {
        defaultPrefs.edit().putFloat(PREF_KEY_TUTOR_TAX_AMOUNT, value).apply()
    }

    override fun getTutorTaxAmount(): Float {
        // Returns -1F when no tax amount is stored.
        return defaultPrefs.getFloat(PREF_KEY_TUTOR_TAX_AMOUNT, -1F)
    }

    override fun setUserPermissionAccepted(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, value).apply()
    }

    override fun isUserPermissionAccepted(): Boolean {
        // Defaults to false.
        return defaultPrefs.getBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, false)
    }

    override fun setUserSettingsEmail(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_USER_SETTINGS_EMAIL, value).apply()
    }

    override fun getUserSettingsEmail(): Int {
        // Both this getter and getUserSettingsSms return -1 when unset.
        return defaultPrefs.getInt(PREF_KEY_USER_SETTINGS_EMAIL, -1)
    }

    override fun setUserSettingsSms(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_USER_SETTINGS_SMS, value).apply()
    }

    override fun getUserSettingsSms(): Int {
        return defaultPrefs.getInt(PREF_KEY_USER_SETTINGS_SMS, -1)
    }

    override fun setUserSettingsNotifications(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_USER_SETTINGS_NOTIFICATIONS, value).apply()
    }

    override fun setSoundEnabled(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, value).apply()
    }

    override fun isSoundEnabled(): Boolean {
        // Sound and vibrate both default to true, unlike most boolean keys here.
        return defaultPrefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, true)
    }

    override fun setVibrateEnabled(value: Boolean) {
        defaultPrefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, value).apply()
    }

    override fun isVibrateEnabled(): Boolean {
        return defaultPrefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, true)
    }

    override fun setGoogleApi(value: String?) {
        // TextUtils.isEmpty treats null and "" alike, so neither is written. This method never
        // clears a stored value.
        if (!TextUtils.isEmpty(value)) {
            defaultPrefs.edit().putString(PREF_KEY_GOOGLE_API, value).apply()
        }
    }

    override fun getCurrencySymbol(): String? {
        // Returns "" when unset; lives in secondaryPrefs.
        val currencySymbol: String? = secondaryPrefs.getString(PREF_KEY_CURRENCY_SYMBOL, "")
        return currencySymbol
    }

    override fun setCurrencySymbol(value: String?) {
        secondaryPrefs.edit().putString(PREF_KEY_CURRENCY_SYMBOL, value).apply()
    }

    override fun setAppPermissionsStatus(map: MutableMap<String?, Boolean?>?) {
        // A null map writes nothing. An empty map, unlike the empty set in
        // saveAlreadyShownDialogs, is stored as {}.
        if (map == null) return
        secondaryPrefs.edit().putString(PREF_KEY_APP_PERMISSIONS_STATUS, getGson().toJson(map))
            .apply()
    }

    /**
     * Returns null, not an empty map, when nothing is stored, because the empty default parses to
     * null. Invalid JSON throws out of this call.
     */
    override fun getAppPermissionsStatus(): MutableMap<String?, Boolean?>? {
        val type: Type = object : TypeToken<MutableMap<String?, Boolean?>?>() {
        }.getType()
        return getGson().fromJson(
            secondaryPrefs.getString(PREF_KEY_APP_PERMISSIONS_STATUS, ""),
            type
        )
    }

    override fun setImgMarketing(value: String?) {
        secondaryPrefs.edit().putString(PREF_KEY_IMG_MARKETING, value).apply()
    }

    override fun getImgMarketing(): String? {
        // Returns "" when unset.
        val imgMarketing: String? = secondaryPrefs.getString(PREF_KEY_IMG_MARKETING, "")
        return imgMarketing
    }

    override fun setFacebookAppId(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_APP_ID, value).apply()
    }

    override fun setFacebookClientToken(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN, value).apply()
    }

    override fun setYourScheduleHashMap(value: String?) {
        secondaryPrefs.edit().putString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, value).apply()
    }

    override fun getYourScheduleHashMap(): String? {
        // Returns the String exactly as stored, or "" when unset; it is not parsed into a map
        // here.
        val hashMap: String? = secondaryPrefs.getString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, "")
        return hashMap
    }

    override fun setAppTimeFormat(value: String?) {
        secondaryPrefs.edit().putString(PREF_KEY_APP_TIME_FORMAT, value).apply()
    }

    override fun getAppTimeFormat(): String? {
        // Falls back to hh:mm aa, which in SimpleDateFormat terms is a 12-hour clock with an AM/PM
        // marker.
        val appTimeFormat: String? = secondaryPrefs.getString(PREF_KEY_APP_TIME_FORMAT, "hh:mm aa")
        return appTimeFormat
    }

    override fun setYoutubeHtmlScript(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_YOUTUBE_HTML_SCRIPT, value).apply()
    }

    override fun getYoutubeHtmlScript(): String? {
        // Returns "" when no script is stored; the text is returned unchanged.
        val htmlScript: String? = defaultPrefs.getString(PREF_KEY_YOUTUBE_HTML_SCRIPT, "")
        return htmlScript
    }

    override fun setWebEngageLuid(value: String?) {
        secondaryPrefs.edit().putString(PREF_KEY_WEB_ENGAGE_LUID, value).apply()
    }

    override fun getWebEngageLuid(): String? {
        // Returns "" when unset.
        return secondaryPrefs.getString(PREF_KEY_WEB_ENGAGE_LUID, "")
    }

    override fun setCaretakerTutorId(value: Int) {
        defaultPrefs.edit().putInt(CARETAKER_TUTOR_ID, value).apply()
    }

    override fun getCaretakerTutorId(): Int {
        // Returns -1 when unset; this entry is separate from the enquiry caretaker id below.
        return defaultPrefs.getInt(CARETAKER_TUTOR_ID, -1)
    }

    override fun setEnquiryCaretakerTutorId(value: Int) {
        defaultPrefs.edit().putInt(ENQUIRY_CARETAKER_TUTOR_ID, value).apply()
    }

    override fun getEnquiryCaretakerTutorId(): Int {
        return defaultPrefs.getInt(ENQUIRY_CARETAKER_TUTOR_ID, -1)
    }

    override fun setAmsSessionId(value: String?) {
        secondaryPrefs.edit().putString(PREF_KEY_AMS_SESSION_ID, value).apply()
    }

    override fun getAmsSessionId(): String? {
        // Null when unset; kept in secondaryPrefs.
        return secondaryPrefs.getString(PREF_KEY_AMS_SESSION_ID, null)
    }

    override fun setRestrictScreenCast(value: Int) {
        secondaryPrefs.edit().putInt(PREF_KEY_RESTRICT_SCREEN_CAST, value).apply()
    }

    override fun getRestrictScreenCast(): Int {
        // Defaults to 0.
        return secondaryPrefs.getInt(PREF_KEY_RESTRICT_SCREEN_CAST, 0)
    }

    override fun setGroupStudyEnabled(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, value).apply()
    }

    override fun getGroupStudyEnabled(): Int {
        // Defaults to YesNoFlag.NO.value.
        return defaultPrefs.getInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, YesNoFlag.NO.value)
    }

    override fun setNewLiveServiceEnabled(value: Int) {
        secondaryPrefs.edit().putInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, value).apply()
    }

    override fun getNewLiveServiceEnabled(): Int {
        // Returns -1 when unset.
        return secondaryPrefs.getInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, -1)
    }

    override fun saveHelpVideos(list: ArrayList<HelpVideoData>?) {
        // A null or empty list writes nothing, so the previous list stays. setHelpVideos forwards
        // here.
        if (list == null || list.isEmpty()) return
        defaultPrefs.edit().putString(PREF_KEY_HELP_VIDEOS, getGson().toJson(list)).apply()
    }

    /**
     * Returns null when nothing was ever saved, because the empty default parses to null.
     */
    override fun getHelpVideos(): ArrayList<HelpVideoData?>? {
        val type: Type = object : TypeToken<ArrayList<HelpVideoData?>?>() {
        }.getType()
        return getGson().fromJson(defaultPrefs.getString(PREF_KEY_HELP_VIDEOS, ""), type)
    }

    override fun setSignedUpCount(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_SIGNED_UP_COUNT, value).apply()
    }

    override fun setSendSmsEnabledStatus(value: Int) {
        secondaryPrefs.edit().putInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, value).apply()
    }

    override fun getSendSmsEnabledStatus(): Int {
        // Returns -1 when unset.
        return secondaryPrefs.getInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, -1)
    }

    override fun setAppUsageStartDate(value: String?) {
        defaultPrefs.edit().putString(PREF_KEY_APP_USAGE_START_DATE, value).apply()
    }

    /**
     * videoId itself is the key in defaultPrefs, so these entries share one namespace with every
     * other key in that file, and clearAll removes them.
     */
    override fun setVideoValue(videoId: String, value: Int) {
        defaultPrefs.edit().putInt(videoId, value).apply()
    }

    override fun getVideoValue(videoId: String): Int {
        // Returns 0 when nothing is stored for the id.
        return defaultPrefs.getInt(videoId, 0)
    }

    // Values stored under the decimal string of a numeric id
    override fun setValueForId(id: Int, value: Int) {
        // For example, id 42 is stored under the key "42", and setVideoValue("42", v) writes that
        // same entry.
        defaultPrefs.edit().putInt(id.toString(), value).apply()
    }

    override fun getValueForId(id: Int): Int {
        // Returns 0 when no value is stored for the id.
        return defaultPrefs.getInt(id.toString(), 0)
    }

    override fun setGenericShare(value: Int) {
        secondaryPrefs.edit().putInt(PREF_KEY_IS_GENERIC_SHARE, value).apply()
    }

    override fun getGenericShare(): Int {
        // Returns 0 when unset.
        return secondaryPrefs.getInt(PREF_KEY_IS_GENERIC_SHARE, 0)
    }

    override fun isPostfix(): Int {
        // Returns an Int, not a Boolean; 0 when unset.
        return secondaryPrefs.getInt(PREF_KEY_IS_POSTFIX, 0)
    }

    override fun setIsPostfix(value: Int) {
        secondaryPrefs.edit().putInt(PREF_KEY_IS_POSTFIX, value).apply()
    }

    override fun getGuestNotifEnabled(): Int {
        // Returns -1 when unset.
        return defaultPrefs.getInt(PREF_KEY_GUEST_NOTIF_ENABLED, -1)
    }

    override fun setWebSocketEnable(value: Int) {
        defaultPrefs.edit().putInt(PREF_KEY_WEB_SOCKET_ENABLE, value).apply()
    }

    override fun getWebSocketEnable(): Int {
        // Defaults to YesNoFlag.YES.value, so an empty file reads as enabled.
        return defaultPrefs.getInt(PREF_KEY_WEB_SOCKET_ENABLE, YesNoFlag.YES.value)
    }

    override fun clearAll() {
        // Empties defaultPrefs only; everything in secondaryPrefs stays. clearData and
        // clearPreferences forward here.
        defaultPrefs.edit().clear().apply()
    }

    // The interface members that had no body here: each keeps its value under its own key, or
    // reads the member above that holds the same value.
    override fun setUserId(value: Int) = setCurrentUserId(value)
    override fun setUserName(value: String?) = setAccessToken(value)
    /**
     * A null mode writes nothing and leaves the stored mode as it was.
     */
    override fun setLoginMode(value: LoginMode?) { if (value != null) setLoggedInMode(value) }
    /**
     * The key is a string literal rather than a companion constant; setOrgId uses the same
     * literal, so the two must match exactly.
     */
    override fun getOrgId(): Int = defaultPrefs.getInt("PREF_KEY_ORG_ID", -1)
    override fun setUserType(value: Int) = setCurrentUserType(value)
    override fun setUserEmail(value: String?) = setCurrentUserEmail(value)
    override fun setHelpVideos(value: ArrayList<HelpVideoData>?) = saveHelpVideos(value)
    override fun setUserMobile(value: String?) = setCurrentUserMobile(value)
    /**
     * Null when the key is absent or holds the text null; see fromJson below.
     */
    override fun getStringSet(): HashSet<String>? = fromJson("PREF_KEY_STRING_SET", PrefsTypes.StringSetTypeToken().type)
    override fun getUserType(): Int = getCurrentUserType()
    override fun setOrgId(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_ORG_ID", value).apply()
    override fun setFirstLaunch(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_FIRST_LAUNCH", value).apply()
    /**
     * Returns -1 when no session count is stored.
     */
    override fun getSessionCount(): Int = defaultPrefs.getInt("PREF_KEY_SESSION_COUNT", -1)
    override fun setOrgCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_ORG_CODE", value).apply()
    override fun isFirstLaunch(): Boolean = defaultPrefs.getBoolean("PREF_KEY_FIRST_LAUNCH", false)
    override fun setSessionCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_SESSION_COUNT", value).apply()
    override fun getUserEmail(): String? = getCurrentUserEmail()
    override fun clearData() = clearAll()
    override fun setOrgLogo(value: String?) = defaultPrefs.edit().putString("PREF_KEY_ORG_LOGO", value).apply()
    override fun getAppVersionCode(): Int = defaultPrefs.getInt("PREF_KEY_APP_VERSION_CODE", -1)
    override fun setFcmToken(value: String?) = defaultPrefs.edit().putString("PREF_KEY_FCM_TOKEN", value).apply()
    override fun getTutorId(): Int = getCurrentTutorId()
    override fun setNotificationsEnabled(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_NOTIFICATIONS_ENABLED", value).apply()
    override fun setDarkMode(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_DARK_MODE", value).apply()
    override fun setLanguageCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_LANGUAGE_CODE", value).apply()
    /**
     * This Boolean is separate from the Int login mode, so setLoggedInMode does not change it and
     * isLoggedIn does not read the mode.
     */
    override fun setLoggedIn(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_LOGGED_IN", value).apply()
    override fun setUserImageUrl(value: String?) = setCurrentUserImgUrl(value)
    /**
     * The String overload of setLastSyncTime parses its argument and then calls this one.
     */
    override fun setLastSyncTime(value: Long) = defaultPrefs.edit().putLong("PREF_KEY_LAST_SYNC_TIME", value).apply()
    override fun setCountryCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_COUNTRY_CODE", value).apply()
    override fun setAutoPlay(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_AUTO_PLAY", value).apply()
    override fun setAppVersionCode(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_APP_VERSION_CODE", value).apply()
    override fun getUserId(): Int = getCurrentUserId()
    override fun setPlaybackSpeed(value: Float) = defaultPrefs.edit().putFloat("PREF_KEY_PLAYBACK_SPEED", value).apply()
    /**
     * Parsed into GetOverviewModel.States from JSON under its own key. It is not the key pair that
     * setState writes.
     */
    override fun getOverviewState(): GetOverviewModel.States? = fromJson("PREF_KEY_OVERVIEW_STATE", GetOverviewModel.States::class.java)
    override fun setOnboardingDone(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_ONBOARDING_DONE", value).apply()
    override fun getStudentId(): Int = getCurrentStudentId()
    override fun getParentId(): Int = getCurrentParentId()
    override fun getOrgCode(): String? = defaultPrefs.getString("PREF_KEY_ORG_CODE", null)
    override fun getOrgName(): String? = secondaryPrefs.getString(PREF_KEY_ORG_NAME, null) // the file setOrgName writes
    override fun setDeviceId(value: String?) = defaultPrefs.edit().putString("PREF_KEY_DEVICE_ID", value).apply()
    override fun setTutorId(value: Int) = setCurrentTutorId(value)
    override fun isLoggedIn(): Boolean = defaultPrefs.getBoolean("PREF_KEY_LOGGED_IN", false)
    override fun setStudentId(value: Int) = setCurrentStudentId(value)
    /**
     * Writes any caller-chosen key into defaultPrefs, sharing one namespace with every named key
     * there; getInt reads such keys back with -1 as the default.
     */
    override fun putInt(key: String?, value: Int) = defaultPrefs.edit().putInt(key, value).apply()
    /**
     * Kotlin's apply block runs on the editor first; the Editor.apply() after it saves. A null
     * removes the key instead of storing a number. Example: setLastNotificationId(5) makes the
     * getter return 5, and setLastNotificationId(null) makes it return null.
     */
    override fun setLastNotificationId(value: Long?) = defaultPrefs.edit().apply { if (value == null) remove("PREF_KEY_LAST_NOTIFICATION_ID") else putLong("PREF_KEY_LAST_NOTIFICATION_ID", value) }.apply()
    override fun getBatchId(): Int = defaultPrefs.getInt("PREF_KEY_BATCH_ID", -1)
    override fun setBatchCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_BATCH_CODE", value).apply()
    override fun getCourseId(): Int = defaultPrefs.getInt("PREF_KEY_COURSE_ID", -1)
    override fun getSubjectId(): Int = defaultPrefs.getInt("PREF_KEY_SUBJECT_ID", -1)
    override fun setCourseId(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_COURSE_ID", value).apply()
    override fun setParentId(value: Int) = setCurrentParentId(value)
    override fun setBatchId(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_BATCH_ID", value).apply()
    /**
     * Reads the literal PREF_KEY_FCM_TOKEN key; getFcmDeviceId uses a separate entry.
     */
    override fun getFcmToken(): String? = defaultPrefs.getString("PREF_KEY_FCM_TOKEN", null)
    override fun setReferralCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_REFERRAL_CODE", value).apply()
    override fun isDarkMode(): Boolean = defaultPrefs.getBoolean("PREF_KEY_DARK_MODE", false)
    override fun getDeviceId(): String? = defaultPrefs.getString("PREF_KEY_DEVICE_ID", null)
    override fun getLanguageCode(): String? = defaultPrefs.getString("PREF_KEY_LANGUAGE_CODE", null)
    override fun isNotificationsEnabled(): Boolean = defaultPrefs.getBoolean("PREF_KEY_NOTIFICATIONS_ENABLED", false)
    override fun getCountryCode(): String? = defaultPrefs.getString("PREF_KEY_COUNTRY_CODE", null)
    override fun setSubjectId(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_SUBJECT_ID", value).apply()
    override fun getUserMobile(): String? = getCurrentUserMobile()
    override fun getUserImageUrl(): String? = getCurrentUserImgUrl()
    override fun isAutoPlay(): Boolean = defaultPrefs.getBoolean("PREF_KEY_AUTO_PLAY", false)
    override fun setOrgImageUrl(value: String?) = defaultPrefs.edit().putString("PREF_KEY_ORG_IMAGE_URL", value).apply()
    override fun setUnreadNotificationCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_UNREAD_NOTIFICATION_COUNT", value).apply()
    /**
     * Returns -1 when unset; the typed getUnreadCount(type) uses separate keys with default 0.
     */
    override fun getUnreadNotificationCount(): Int = defaultPrefs.getInt("PREF_KEY_UNREAD_NOTIFICATION_COUNT", -1)
    override fun getOrgLogo(): String? = defaultPrefs.getString("PREF_KEY_ORG_LOGO", null)
    override fun getVideoQuality(): Int = defaultPrefs.getInt("PREF_KEY_VIDEO_QUALITY", -1)
    override fun getTabPosition(): Int = defaultPrefs.getInt("PREF_KEY_TAB_POSITION", -1)
    override fun getReferralCode(): String? = defaultPrefs.getString("PREF_KEY_REFERRAL_CODE", null)
    override fun setAppLanguage(value: String?) = defaultPrefs.edit().putString("PREF_KEY_APP_LANGUAGE", value).apply()
    override fun setVideoQuality(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_VIDEO_QUALITY", value).apply()
    override fun isOnboardingDone(): Boolean = defaultPrefs.getBoolean("PREF_KEY_ONBOARDING_DONE", false)
    override fun getCountryId(): Int = defaultPrefs.getInt("PREF_KEY_COUNTRY_ID", -1)
    override fun getOrgImageUrl(): String? = defaultPrefs.getString("PREF_KEY_ORG_IMAGE_URL", null)
    override fun setSupportEmail(value: String?) = defaultPrefs.edit().putString("PREF_KEY_SUPPORT_EMAIL", value).apply()
    override fun setTabPosition(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_TAB_POSITION", value).apply()
    override fun putBoolean(key: String?, value: Boolean) = defaultPrefs.edit().putBoolean(key, value).apply()
    override fun setCountryId(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_COUNTRY_ID", value).apply()
    override fun getAppLanguage(): String? = defaultPrefs.getString("PREF_KEY_APP_LANGUAGE", null)
    override fun setPremiumStatus(value: Int) = setCurrentTutorPremiumStatus(value)
    override fun getSupportEmail(): String? = defaultPrefs.getString("PREF_KEY_SUPPORT_EMAIL", null)
    /**
     * Returns getCurrentTutorPremiumStatus's value, -1 when unset.
     */
    override fun getPremiumStatus(): Int = getCurrentTutorPremiumStatus()
    override fun getLiveClassCount(): Int = defaultPrefs.getInt("PREF_KEY_LIVE_CLASS_COUNT", -1)
    override fun getDownloadCount(): Int = defaultPrefs.getInt("PREF_KEY_DOWNLOAD_COUNT", -1)
    override fun setLiveClassCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_LIVE_CLASS_COUNT", value).apply()
    override fun getThemeColor(): Int = defaultPrefs.getInt("PREF_KEY_THEME_COLOR", -1)
    override fun setSupportNumber(value: String?) = defaultPrefs.edit().putString("PREF_KEY_SUPPORT_NUMBER", value).apply()
    override fun getSupportNumber(): String? = defaultPrefs.getString("PREF_KEY_SUPPORT_NUMBER", null)
    override fun setDownloadCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_DOWNLOAD_COUNT", value).apply()
    override fun getBatchCode(): String? = defaultPrefs.getString("PREF_KEY_BATCH_CODE", null)
    override fun setThemeColor(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_THEME_COLOR", value).apply()
    override fun setAppOpenCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_APP_OPEN_COUNT", value).apply()
    override fun setWebsiteUrl(value: String?) = defaultPrefs.edit().putString("PREF_KEY_WEBSITE_URL", value).apply()
    override fun setShareText(value: String?) = defaultPrefs.edit().putString("PREF_KEY_SHARE_TEXT", value).apply()
    override fun setTrialActive(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_TRIAL_ACTIVE", value).apply()
    override fun setFontSizeIndex(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_FONT_SIZE_INDEX", value).apply()
    /**
     * Forwards to saveOrgSettings, so getOrgSettings reads what this writes.
     */
    override fun setOrgSettings(value: OrgSettingsResponse?) = saveOrgSettings(value)
    override fun getWebsiteUrl(): String? = defaultPrefs.getString("PREF_KEY_WEBSITE_URL", null)
    override fun setChatUnreadCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_CHAT_UNREAD_COUNT", value).apply()
    override fun getAppOpenCount(): Int = defaultPrefs.getInt("PREF_KEY_APP_OPEN_COUNT", -1)
    override fun getFontSizeIndex(): Int = defaultPrefs.getInt("PREF_KEY_FONT_SIZE_INDEX", -1)
    override fun setSelectedBatchIndex(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_SELECTED_BATCH_INDEX", value).apply()
    /**
     * Three single-key setters with three applies; a null argument removes only its own key.
     */
    override fun setUserDetails(name: String?, email: String?, mobile: String?) {
        setCurrentUserName(name); setCurrentUserEmail(email); setCurrentUserMobile(mobile)
    }
    override fun getShareText(): String? = defaultPrefs.getString("PREF_KEY_SHARE_TEXT", null)
    /**
     * Returns -1L when no sync time is stored.
     */
    override fun getLastSyncTime(): Long = defaultPrefs.getLong("PREF_KEY_LAST_SYNC_TIME", -1L)
    override fun getSessionStartTime(): Long = defaultPrefs.getLong("PREF_KEY_SESSION_START_TIME", -1L)
    override fun getTimezone(): String? = defaultPrefs.getString("PREF_KEY_TIMEZONE", null)
    /**
     * The contains check is what makes a null result possible, because getLong alone would return
     * -1 for a missing key.
     */
    override fun getLastNotificationId(): Long? = if (defaultPrefs.contains("PREF_KEY_LAST_NOTIFICATION_ID")) defaultPrefs.getLong("PREF_KEY_LAST_NOTIFICATION_ID", -1L) else null
    override fun setChatEnabled(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_CHAT_ENABLED", value).apply()
    override fun setClassGrade(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_CLASS_GRADE", value).apply()
    override fun getUserBio(): String? = getCurrentUserBio()
    override fun getStoreUrl(): String? = defaultPrefs.getString("PREF_KEY_STORE_URL", null)
    override fun getAppName(): String? = defaultPrefs.getString("PREF_KEY_APP_NAME", null)
    override fun getChatUnreadCount(): Int = defaultPrefs.getInt("PREF_KEY_CHAT_UNREAD_COUNT", -1)
    override fun setStreakCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_STREAK_COUNT", value).apply()
    /**
     * A null set is stored as the text null, which getStringSet parses back to null.
     */
    override fun setStringSet(value: HashSet<String>?) = toJson("PREF_KEY_STRING_SET", value)
    override fun setTimezone(value: String?) = defaultPrefs.edit().putString("PREF_KEY_TIMEZONE", value).apply()
    override fun getDynamicLink(): String? = defaultPrefs.getString("PREF_KEY_DYNAMIC_LINK", null)
    override fun isTrialActive(): Boolean = defaultPrefs.getBoolean("PREF_KEY_TRIAL_ACTIVE", false)
    override fun setDynamicLink(value: String?) = defaultPrefs.edit().putString("PREF_KEY_DYNAMIC_LINK", value).apply()
    override fun getSignupSource(): String? = defaultPrefs.getString("PREF_KEY_SIGNUP_SOURCE", null)
    override fun getClassGrade(): Int = defaultPrefs.getInt("PREF_KEY_CLASS_GRADE", -1)
    override fun getOrgDomain(): String? = defaultPrefs.getString("PREF_KEY_ORG_DOMAIN", null)
    override fun setOrgDomain(value: String?) = defaultPrefs.edit().putString("PREF_KEY_ORG_DOMAIN", value).apply()
    override fun setRetryCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_RETRY_COUNT", value).apply()
    override fun getStreakCount(): Int = defaultPrefs.getInt("PREF_KEY_STREAK_COUNT", -1)
    /**
     * Forwards to saveUtm, so the model and the string are written in one edit.
     */
    override fun setUtmModel(utmModel: UtmModel?, source: String?) = saveUtm(utmModel, source)
    override fun setCoinBalance(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_COIN_BALANCE", value).apply()
    override fun getRetryCount(): Int = defaultPrefs.getInt("PREF_KEY_RETRY_COUNT", -1)
    override fun setUserBio(value: String?) = setCurrentUserBio(value)
    /**
     * Returns the same value as getUtmData.
     */
    override fun getUtmModel(): UtmModel? = getUtmData()
    override fun getGuardianName(): String? = defaultPrefs.getString("PREF_KEY_GUARDIAN_NAME", null)
    override fun setDashboardCards(value: FetchCardsResponseModel?) = saveHomeCards(value)
    override fun isChatEnabled(): Boolean = defaultPrefs.getBoolean("PREF_KEY_CHAT_ENABLED", false)
    override fun setGuardianName(value: String?) = defaultPrefs.edit().putString("PREF_KEY_GUARDIAN_NAME", value).apply()
    /**
     * Same contains-then-getLong pattern as getLastNotificationId: null when the setter was given
     * null or never ran.
     */
    override fun getLastCardsFetchTime(): Long? = if (defaultPrefs.contains("PREF_KEY_LAST_CARDS_FETCH_TIME")) defaultPrefs.getLong("PREF_KEY_LAST_CARDS_FETCH_TIME", -1L) else null
    override fun getCoinBalance(): Int = defaultPrefs.getInt("PREF_KEY_COIN_BALANCE", -1)
    override fun getLastOpenedScreen(): String? = defaultPrefs.getString("PREF_KEY_LAST_OPENED_SCREEN", null)
    override fun getSelectedBatchIndex(): Int = defaultPrefs.getInt("PREF_KEY_SELECTED_BATCH_INDEX", -1)
    override fun getMaxDevices(): Int = defaultPrefs.getInt("PREF_KEY_MAX_DEVICES", -1)
    override fun setParentalLock(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_PARENTAL_LOCK", value).apply()
    override fun getCartCount(): Int = defaultPrefs.getInt("PREF_KEY_CART_COUNT", -1)
    override fun getCourseName(): String? = defaultPrefs.getString("PREF_KEY_COURSE_NAME", null)
    override fun setDownloadOverWifiOnly(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_DOWNLOAD_OVER_WIFI_ONLY", value).apply()
    /**
     * The key is built from the type number; for example, type 3 reads PREF_KEY_UNREAD_COUNT_3,
     * and 0 comes back when nothing is stored for it.
     */
    override fun getUnreadCount(type: Int): Int = defaultPrefs.getInt("PREF_KEY_UNREAD_COUNT_$type", 0)
    /**
     * True only when the stored Int equals YesNoFlag.YES.value. An unset key reads as NO through
     * getStoreEnabled, so the result is false.
     */
    override fun isStoreEnabled(): Boolean = getStoreEnabled() == YesNoFlag.YES.value
    override fun getAppRatingStatus(): Int = defaultPrefs.getInt("PREF_KEY_APP_RATING_STATUS", -1)
    override fun setMaxDevices(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_MAX_DEVICES", value).apply()
    override fun setLastOpenedScreen(value: String?) = defaultPrefs.edit().putString("PREF_KEY_LAST_OPENED_SCREEN", value).apply()
    /**
     * Null when absent; parsed with the map type from PrefsTypes.
     */
    override fun getFeatureFlags(): Map<String, Boolean>? = fromJson("PREF_KEY_FEATURE_FLAGS", PrefsTypes.MapTypeToken().type)
    /**
     * Width and height are written in one editor and one apply, so they change together.
     */
    override fun setResolution(width: Int, height: Int) =
        defaultPrefs.edit().putInt("PREF_KEY_RESOLUTION_WIDTH", width).putInt("PREF_KEY_RESOLUTION_HEIGHT", height).apply()
    override fun getInviteCode(): String? = defaultPrefs.getString("PREF_KEY_INVITE_CODE", null)
    override fun setCourseName(value: String?) = defaultPrefs.edit().putString("PREF_KEY_COURSE_NAME", value).apply()
    override fun getStudentName(): String? = defaultPrefs.getString("PREF_KEY_STUDENT_NAME", null)
    override fun isParentalLock(): Boolean = defaultPrefs.getBoolean("PREF_KEY_PARENTAL_LOCK", false)
    override fun getLoginCount(): Int = defaultPrefs.getInt("PREF_KEY_LOGIN_COUNT", -1)
    override fun getStudentCode(): String? = defaultPrefs.getString("PREF_KEY_STUDENT_CODE", null)
    override fun getOrgType(): Int = defaultPrefs.getInt("PREF_KEY_ORG_TYPE", -1)
    override fun setCartCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_CART_COUNT", value).apply()
    override fun getStorageLimit(): Int = defaultPrefs.getInt("PREF_KEY_STORAGE_LIMIT", -1)
    override fun setProfileComplete(value: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_PROFILE_COMPLETE", value).apply()
    override fun setSignupSource(value: String?) = defaultPrefs.edit().putString("PREF_KEY_SIGNUP_SOURCE", value).apply()
    override fun setInviteCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_INVITE_CODE", value).apply()
    /**
     * A null map is stored as the text null, which getFeatureFlags parses back to null.
     */
    override fun setFeatureFlags(value: Map<String, Boolean>?) = toJson("PREF_KEY_FEATURE_FLAGS", value)
    override fun getGender(): Int = defaultPrefs.getInt("PREF_KEY_GENDER", -1)
    override fun getCity(): String? = defaultPrefs.getString("PREF_KEY_CITY", null)
    override fun isDownloadOverWifiOnly(): Boolean = defaultPrefs.getBoolean("PREF_KEY_DOWNLOAD_OVER_WIFI_ONLY", false)
    override fun setStudentName(value: String?) = defaultPrefs.edit().putString("PREF_KEY_STUDENT_NAME", value).apply()
    override fun setLoginCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_LOGIN_COUNT", value).apply()
    override fun isProfileComplete(): Boolean = defaultPrefs.getBoolean("PREF_KEY_PROFILE_COMPLETE", false)
    override fun setCity(value: String?) = defaultPrefs.edit().putString("PREF_KEY_CITY", value).apply()
    override fun setStudentCode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_STUDENT_CODE", value).apply()
    override fun getAppTheme(): Int = defaultPrefs.getInt("PREF_KEY_APP_THEME", -1)
    override fun setAppName(value: String?) = defaultPrefs.edit().putString("PREF_KEY_APP_NAME", value).apply()
    override fun setStoreUrl(value: String?) = defaultPrefs.edit().putString("PREF_KEY_STORE_URL", value).apply()
    /**
     * Reads any caller-chosen Int key, such as one written by putInt, with -1 as the default.
     */
    override fun getInt(key: String?): Int = defaultPrefs.getInt(key, -1)
    /**
     * Writes the same entry as the name part of setState, so getState's name follows this value.
     */
    override fun setStateName(value: String?) = defaultPrefs.edit().putString("PREF_KEY_STATE_NAME", value).apply()
    override fun setOrgType(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_ORG_TYPE", value).apply()
    override fun setSessionStartTime(value: Long) = defaultPrefs.edit().putLong("PREF_KEY_SESSION_START_TIME", value).apply()
    override fun setGender(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_GENDER", value).apply()
    override fun setAppRatingStatus(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_APP_RATING_STATUS", value).apply()
    /**
     * Writes any caller-chosen String key; a null value removes that key.
     */
    override fun putString(key: String?, value: String?) = defaultPrefs.edit().putString(key, value).apply()
    override fun setStorageLimit(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_STORAGE_LIMIT", value).apply()
    override fun setAppTheme(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_APP_THEME", value).apply()
    override fun setAttendanceCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_ATTENDANCE_COUNT", value).apply()
    /**
     * Shares its entry with getState's name. This getter returns null when unset, while getState
     * substitutes "".
     */
    override fun getStateName(): String? = defaultPrefs.getString("PREF_KEY_STATE_NAME", null)
    override fun getPincode(): String? = defaultPrefs.getString("PREF_KEY_PINCODE", null)
    override fun setPincode(value: String?) = defaultPrefs.edit().putString("PREF_KEY_PINCODE", value).apply()
    /**
     * Returns what getCachedHomeCards returns, including null on a missing or unparseable cache.
     */
    override fun getDashboardCards(): FetchCardsResponseModel? = getCachedHomeCards()
    override fun getAttendanceCount(): Int = defaultPrefs.getInt("PREF_KEY_ATTENDANCE_COUNT", -1)
    override fun getNotificationCount(): Int = defaultPrefs.getInt("PREF_KEY_NOTIFICATION_COUNT", -1)
    override fun setNotificationCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_NOTIFICATION_COUNT", value).apply()
    override fun setAddress(value: String?) = defaultPrefs.edit().putString("PREF_KEY_ADDRESS", value).apply()
    override fun setAssignmentCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_ASSIGNMENT_COUNT", value).apply()
    override fun getAddress(): String? = defaultPrefs.getString("PREF_KEY_ADDRESS", null)
    override fun getAssignmentCount(): Int = defaultPrefs.getInt("PREF_KEY_ASSIGNMENT_COUNT", -1)
    override fun setTestCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_TEST_COUNT", value).apply()
    override fun setSchoolName(value: String?) = defaultPrefs.edit().putString("PREF_KEY_SCHOOL_NAME", value).apply()
    override fun getSchoolName(): String? = defaultPrefs.getString("PREF_KEY_SCHOOL_NAME", null)
    /**
     * Returns -1f when no speed is stored.
     */
    override fun getPlaybackSpeed(): Float = defaultPrefs.getFloat("PREF_KEY_PLAYBACK_SPEED", -1f)
    override fun setDateOfBirth(value: String?) = setCurrentUserDob(value)
    /**
     * Same null-removes-the-key pattern as setLastNotificationId.
     */
    override fun setLastCardsFetchTime(value: Long?) = defaultPrefs.edit().apply { if (value == null) remove("PREF_KEY_LAST_CARDS_FETCH_TIME") else putLong("PREF_KEY_LAST_CARDS_FETCH_TIME", value) }.apply()
    override fun setStudentCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_STUDENT_COUNT", value).apply()
    override fun setEnrollmentId(value: String?) = defaultPrefs.edit().putString("PREF_KEY_ENROLLMENT_ID", value).apply()
    override fun setParentMobile(value: String?) = defaultPrefs.edit().putString("PREF_KEY_PARENT_MOBILE", value).apply()
    override fun getTestCount(): Int = defaultPrefs.getInt("PREF_KEY_TEST_COUNT", -1)
    override fun setPendingFeeCount(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_PENDING_FEE_COUNT", value).apply()
    override fun getStudentCount(): Int = defaultPrefs.getInt("PREF_KEY_STUDENT_COUNT", -1)
    /**
     * Returns what getCurrentUserDob returns: null when unset.
     */
    override fun getDateOfBirth(): String? = getCurrentUserDob()
    override fun setBannerIndex(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_BANNER_INDEX", value).apply()
    override fun getUserName(): String? = getAccessToken()

    // Members the data manager forwards here that had no body: a value set under a name is read
    // back under the same name.
    override fun clearPreferences() = clearAll()
    override fun clearStoredString(s: String?) = defaultPrefs.edit().remove("PREF_KEY_STORED_STRING").apply()
    override fun clearStringValue(str: String?) = defaultPrefs.edit().remove("PREF_KEY_STRING_VALUE").apply()
    override fun deleteStoredString(s: String?) = defaultPrefs.edit().remove("PREF_KEY_STORED_STRING").apply()
    /**
     * The elvis turns a missing key into "", so this getter and the other non-null String getters
     * below never return null.
     */
    override fun getAppVersionName(): String = defaultPrefs.getString("PREF_KEY_APP_VERSION_NAME", null) ?: ""
    // The signed-in user's token: its callers send it as the request's access token.
    override fun getAuthToken(): String? = getAccessToken()
    /**
     * Returns "" when no base URL is stored.
     */
    override fun getBaseUrl(): String = defaultPrefs.getString("PREF_KEY_BASE_URL", null) ?: ""
    override fun getBuildNumber(): Int = defaultPrefs.getInt("PREF_KEY_BUILD_NUMBER", -1)
    override fun getCacheLimit(): Int = defaultPrefs.getInt("PREF_KEY_CACHE_LIMIT", -1)
    // The signed-in user's id (its callers compare it with owner and user ids), as setCurrentUserId stores it.
    override fun getCacheSize(): Int = getCurrentUserId()
    // The organisation's voice-notes flag (YES shows the audio option), as the home stores it.
    override fun getCachedCount2(): Int = getVoiceNoteFlag()
    override fun getCityId(): Int = defaultPrefs.getInt("PREF_KEY_CITY_ID", -1)
    override fun getDeviceId2(): String = defaultPrefs.getString("PREF_KEY_DEVICE_ID2", null) ?: ""
    override fun getDeviceModel(): String = defaultPrefs.getString("PREF_KEY_DEVICE_MODEL", null) ?: ""
    /**
     * Maps a null removed-guest token to "".
     */
    override fun getDeviceToken(): String = getRemovedGuestToken() ?: ""
    override fun getLanguage(): String? = defaultPrefs.getString("PREF_KEY_LANGUAGE", null)
    /**
     * Null when the key is absent; otherwise the stored Long.
     */
    override fun getLastSyncTime3(): Long? = if (defaultPrefs.contains("PREF_KEY_LAST_SYNC_TIME3")) defaultPrefs.getLong("PREF_KEY_LAST_SYNC_TIME3", -1L) else null
    override fun getMaxRetries(): Int = defaultPrefs.getInt("PREF_KEY_MAX_RETRIES", -1)
    /**
     * Reads the same key as isNotificationsEnabled, which setNotificationsEnabled writes.
     */
    override fun getNotificationsEnabled(): Boolean = defaultPrefs.getBoolean("PREF_KEY_NOTIFICATIONS_ENABLED", false)
    override fun getOsVersion(): String = defaultPrefs.getString("PREF_KEY_OS_VERSION", null) ?: ""
    override fun getPageCount(): Int = defaultPrefs.getInt("PREF_KEY_PAGE_COUNT", -1)
    override fun getPageLimit(): Int = defaultPrefs.getInt("PREF_KEY_PAGE_LIMIT", -1)
    override fun getPendingCount(): Int = defaultPrefs.getInt("PREF_KEY_PENDING_COUNT", -1)
    // The token of the guest session the OTP login logged out (setDeviceToken): registration sends it as guestToken.
    override fun getPreferredLanguage(): String? = getRemovedGuestToken()
    override fun getRefreshSecret(): String = defaultPrefs.getString("PREF_KEY_REFRESH_SECRET", null) ?: ""
    override fun getRequestCount(): Int = defaultPrefs.getInt("PREF_KEY_REQUEST_COUNT", -1)
    /**
     * Reads the key setPageRange writes. For example, setPageRange(2, 50) stores 50 under
     * PREF_KEY_PAGE_RANGE_2, so getRetryDelay(2) returns 50, and an attempt number never stored
     * gives 0.
     */
    override fun getRetryDelay(attempt: Int): Int = defaultPrefs.getInt("PREF_KEY_PAGE_RANGE_$attempt", 0)
    override fun getScreenWidth(): Int = defaultPrefs.getInt("PREF_KEY_SCREEN_WIDTH", -1)
    override fun getSelectedCourseId(): Int = defaultPrefs.getInt("PREF_KEY_SELECTED_COURSE_ID", -1)
    /**
     * Returns a new empty HashSet when the key is absent or holds the text null.
     */
    override fun getSelectedIds(): HashSet<String> = fromJson("PREF_KEY_SELECTED_IDS", PrefsTypes.StringSetTypeToken().type) ?: HashSet()
    override fun getSessionKey2(): String = defaultPrefs.getString("PREF_KEY_SESSION_KEY2", null) ?: ""
    /**
     * Returns "" when unset; setSessionToken writes this key.
     */
    override fun getSessionToken(): String = defaultPrefs.getString("PREF_KEY_SESSION_TOKEN", null) ?: ""
    override fun getSessionToken3(): String? = defaultPrefs.getString("PREF_KEY_SESSION_TOKEN3", null)
    override fun getShowingUpdate(): Int = defaultPrefs.getInt("PREF_KEY_SHOWING_UPDATE", -1)
    override fun getStartTime(): Long = defaultPrefs.getLong("PREF_KEY_START_TIME", -1L)
    override fun getStoredCount(): Int = defaultPrefs.getInt("PREF_KEY_STORED_COUNT", -1)
    override fun getStoredCountA(): Int = defaultPrefs.getInt("PREF_KEY_STORED_COUNT_A", -1)
    override fun getStoredCountB(): Int = defaultPrefs.getInt("PREF_KEY_STORED_COUNT_B", -1)
    override fun getStoredName(): String? = defaultPrefs.getString("PREF_KEY_STORED_NAME", null)
    override fun getStoredToken(): String? = defaultPrefs.getString("PREF_KEY_STORED_TOKEN", null)
    override fun getStoredTypeCode(): Int = defaultPrefs.getInt("PREF_KEY_STORED_TYPE_CODE", -1)
    override fun getStoredVersion(): Int = defaultPrefs.getInt("PREF_KEY_STORED_VERSION", -1)
    override fun getTimeZone(): String? = defaultPrefs.getString("PREF_KEY_TIME_ZONE", null)
    /** Its callers read it as the signed-in user's type (the tutor check, adapters' userType). */
    override fun getTutorCount(): Int = getCurrentUserType()
    // The signed-in user's id: the course summary is stored under it and the app-launch event compares it.
    override fun getUnreadCount(): Int = getCurrentUserId()
    override fun getUserAgent(): String = defaultPrefs.getString("PREF_KEY_USER_AGENT", null) ?: ""
    override fun getUserAgent2(): String? = defaultPrefs.getString("PREF_KEY_USER_AGENT2", null)
    override fun getUserLocale(): String? = defaultPrefs.getString("PREF_KEY_USER_LOCALE", null)
    override fun getUserRole(): String = defaultPrefs.getString("PREF_KEY_USER_ROLE", null) ?: ""
    /**
     * The key is prefixed, so videoId v1 reads PREF_KEY_VIDEO_PROGRESS_v1. This is separate from
     * getVideoValue, which uses the raw id as the key.
     */
    override fun getVideoProgress(videoId: String): Int = defaultPrefs.getInt("PREF_KEY_VIDEO_PROGRESS_$videoId", 0)
    override fun isLoggedIn4(): Boolean = defaultPrefs.getBoolean("PREF_KEY_LOGGED_IN4", false)
    override fun isPremiumUser(): Boolean = defaultPrefs.getBoolean("PREF_KEY_PREMIUM_USER", false)
    override fun isStoredFlagSet(): Boolean = defaultPrefs.getBoolean("PREF_KEY_STORED_FLAG_SET", false)
    override fun isStoredSessionValid(): Boolean = defaultPrefs.getBoolean("PREF_KEY_STORED_SESSION_VALID", false)
    // The player's stored viewing activity: taken by the server (nothing to send again), and an update in flight.
    override fun isSyncEnabled(): Boolean = isSubscriberData()
    override fun isTutorVerified(): Boolean = defaultPrefs.getBoolean("PREF_KEY_TUTOR_VERIFIED", false)
    override fun removeStoredString(s: String?) = defaultPrefs.edit().remove("PREF_KEY_STORED_STRING").apply()
    override fun saveSessionValue(str: String?) = defaultPrefs.edit().putString("PREF_KEY_SESSION_VALUE", str).apply()
    override fun saveStringValue(str: String?) = defaultPrefs.edit().putString("PREF_KEY_STRING_VALUE", str).apply()
    /**
     * Forwards to saveUtm, so region is stored as the UTM string.
     */
    override fun saveUtmSource(model: UtmModel?, region: String?) = saveUtm(model, region)
    /**
     * Written under the same prefixed key that getVideoProgress reads.
     */
    override fun saveVideoProgress(videoId: String, progress: Int) = defaultPrefs.edit().putInt("PREF_KEY_VIDEO_PROGRESS_$videoId", progress).apply()
    /**
     * Forwards to saveHomeCards, which getCachedHomeCards and getDashboardCards read.
     */
    override fun saveDynamicCards(model: FetchCardsResponseModel?) = saveHomeCards(model)
    // The course overview keeps its coupon summary (CourseMaxCouponModel) here.
    override fun setAuthToken(authToken: String?) = setCourseMaxCoupon(authToken)
    override fun setBadgeCount(i: Int) = defaultPrefs.edit().putInt("PREF_KEY_BADGE_COUNT", i).apply()
    override fun setBooleanValue(key: String?, value: Boolean) = putBoolean(key, value)
    override fun setCacheLimit(v: Int) = defaultPrefs.edit().putInt("PREF_KEY_CACHE_LIMIT", v).apply()
    override fun setCityId(cityId: Int) = defaultPrefs.edit().putInt("PREF_KEY_CITY_ID", cityId).apply()
    override fun setCourseFilter(i: Int) = defaultPrefs.edit().putInt("PREF_KEY_COURSE_FILTER", i).apply()
    override fun setCurrentPage(i: Int) = defaultPrefs.edit().putInt("PREF_KEY_CURRENT_PAGE", i).apply()
    override fun setDebugMode(enabled: Boolean) = setUpdateSubscriberLoading(enabled)
    override fun setDeviceToken(token: String?) = setRemovedGuestToken(token)
    override fun setDeviceToken3(token: String?) = defaultPrefs.edit().putString("PREF_KEY_DEVICE_TOKEN3", token).apply()
    override fun setFcmToken2(token: String?) = defaultPrefs.edit().putString("PREF_KEY_FCM_TOKEN2", token).apply()
    override fun setLanguage(language: String?) = defaultPrefs.edit().putString("PREF_KEY_LANGUAGE", language).apply()
    override fun setLanguage2(language: String?) = defaultPrefs.edit().putString("PREF_KEY_LANGUAGE2", language).apply()
    override fun setLastSeenTimestamp(lastSeenTimestamp: Long) = defaultPrefs.edit().putLong("PREF_KEY_LAST_SEEN_TIMESTAMP", lastSeenTimestamp).apply()
    /**
     * Parses the string as a decimal Long; null or anything unparseable stores -1, the same value
     * the getter returns when unset. For example, "1700" stores 1700, and "abc" stores -1.
     */
    override fun setLastSyncTime(lastSyncTime: String?) = setLastSyncTime(lastSyncTime?.toLongOrNull() ?: -1L)
    override fun setLastSyncedId(v: Int) = defaultPrefs.edit().putInt("PREF_KEY_LAST_SYNCED_ID", v).apply()
    override fun setNightMode(nightMode: Boolean) = setIsSubscriberData(nightMode)
    override fun setNotificationsEnabled3(enabled: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_NOTIFICATIONS_ENABLED3", enabled).apply()
    override fun setOfflineMode(v: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_OFFLINE_MODE", v).apply()
    override fun isOfflineMode(): Boolean = defaultPrefs.getBoolean("PREF_KEY_OFFLINE_MODE", false)
    override fun setOfflineMode2(offline: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_OFFLINE_MODE2", offline).apply()
    override fun setOnboardingCompleted(onboardingCompleted: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_ONBOARDING_COMPLETED", onboardingCompleted).apply()
    override fun setPageLimit(v: Int) = defaultPrefs.edit().putInt("PREF_KEY_PAGE_LIMIT", v).apply()
    /**
     * The start value becomes part of the key and the end value is the stored Int; getRetryDelay
     * reads these keys back.
     */
    override fun setPageRange(start: Int, end: Int) = defaultPrefs.edit().putInt("PREF_KEY_PAGE_RANGE_$start", end).apply()
    override fun setPageSize(i: Int) = defaultPrefs.edit().putInt("PREF_KEY_PAGE_SIZE", i).apply()
    override fun setPushEnabled(isPushEnabled: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_PUSH_ENABLED", isPushEnabled).apply()
    override fun setRegion(region: String?) = defaultPrefs.edit().putString("PREF_KEY_REGION", region).apply()
    override fun setRegion2(region: String?) = defaultPrefs.edit().putString("PREF_KEY_REGION2", region).apply()
    override fun setSelectedBatchId(selectedBatchId: Int) = defaultPrefs.edit().putInt("PREF_KEY_SELECTED_BATCH_ID", selectedBatchId).apply()
    override fun setSelectedCourseId(selectedCourseId: Int) = defaultPrefs.edit().putInt("PREF_KEY_SELECTED_COURSE_ID", selectedCourseId).apply()
    /**
     * A null set is stored as the text null, which getSelectedIds turns into an empty set.
     */
    override fun setSelectedIds(v: HashSet<String>?) = toJson("PREF_KEY_SELECTED_IDS", v)
    override fun setSelectedTab(i: Int) = defaultPrefs.edit().putInt("PREF_KEY_SELECTED_TAB", i).apply()
    override fun setSelectedTab2(tab: Int) = defaultPrefs.edit().putInt("PREF_KEY_SELECTED_TAB2", tab).apply()
    override fun setSessionCookie(cookie: String?) = defaultPrefs.edit().putString("PREF_KEY_SESSION_COOKIE", cookie).apply()
    override fun setSessionToken(sessionToken: String?) = defaultPrefs.edit().putString("PREF_KEY_SESSION_TOKEN", sessionToken).apply()
    override fun setSessionToken3(token: String?) = defaultPrefs.edit().putString("PREF_KEY_SESSION_TOKEN3", token).apply()
    override fun setStoredCount(count: Int) = defaultPrefs.edit().putInt("PREF_KEY_STORED_COUNT", count).apply()
    override fun setStoredCountB(count: Int) = defaultPrefs.edit().putInt("PREF_KEY_STORED_COUNT_B", count).apply()
    override fun setStoredFlag(isValid: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_STORED_FLAG", isValid).apply()
    override fun setStoredIndex(index: Int) = defaultPrefs.edit().putInt("PREF_KEY_STORED_INDEX", index).apply()
    override fun setStoredString(s: String?) = defaultPrefs.edit().putString("PREF_KEY_STORED_STRING", s).apply()
    override fun setStoredTime(time: Long) = defaultPrefs.edit().putLong("PREF_KEY_STORED_TIME", time).apply()
    override fun setTabId(tabId: Int) = defaultPrefs.edit().putInt("PREF_KEY_TAB_ID", tabId).apply()
    override fun setTabIndex(index: Int) = defaultPrefs.edit().putInt("PREF_KEY_TAB_INDEX", index).apply()
    override fun setTestId(testId: Int) = defaultPrefs.edit().putInt("PREF_KEY_TEST_ID", testId).apply()
    override fun setThemeMode(mode: LoginMode) = setLoggedInMode(mode)
    override fun setTutorName(tutorName: String?) = defaultPrefs.edit().putString("PREF_KEY_TUTOR_NAME", tutorName).apply()
    /**
     * A null id stores -1, the same value getCurrentUserId uses for unset. toInt keeps the low 32
     * bits, so 2147483648 is stored as -2147483648.
     */
    override fun setUserId(userId: Long?) = setCurrentUserId(userId?.toInt() ?: -1)
    override fun setVideoAutoPlay(isAutoPlay: Boolean) = defaultPrefs.edit().putBoolean("PREF_KEY_VIDEO_AUTO_PLAY", isAutoPlay).apply()
    override fun storeFlagMap(map: Map<String, Boolean>?) = toJson("PREF_KEY_FLAG_MAP", map)
    /**
     * The three parts are written in one editor and one apply; a null part removes only its own
     * key.
     */
    override fun storeSession(first: String?, second: String?, third: String?) {
        defaultPrefs.edit().putString("PREF_KEY_SESSION_FIRST", first).putString("PREF_KEY_SESSION_SECOND", second)
            .putString("PREF_KEY_SESSION_THIRD", third).apply()
    }
    override fun storeStringPreference(str: String?) = defaultPrefs.edit().putString("PREF_KEY_STRING_PREFERENCE", str).apply()
    override fun storeValue(value: Int) = defaultPrefs.edit().putInt("PREF_KEY_VALUE", value).apply()
    override val isDarkModeEnabled: Boolean get() = defaultPrefs.getBoolean("PREF_KEY_DARK_MODE_ENABLED", false)
    /**
     * A computed property: each access reads the stored Int again, with -1 when unset.
     */
    override val retryCount2: Int get() = defaultPrefs.getInt("PREF_KEY_RETRY_COUNT2", -1)

    /**
     * Serializes any value with the shared Gson and stores the text under key. A null value
     * becomes the text null; it does not remove the key.
     */
    private fun toJson(key: String, value: Any?) = defaultPrefs.edit().putString(key, getGson().toJson(value)).apply()

    /**
     * Returns null for a missing key without calling Gson, and also when the stored text is null.
     * The Type argument decides what Gson builds, so it must match the T the caller declares.
     */
    private fun <T> fromJson(key: String, type: Type): T? =
        defaultPrefs.getString(key, null)?.let { getGson().fromJson<T>(it, type) }
}
