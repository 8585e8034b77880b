package app.prefs

import co.classplus.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.AppConstants
import java.util.ArrayList
import java.util.HashSet

/**
 * Contract for locally kept session, user and organisation values. A nullable return type means
 * the value may be absent. Ids and counters return plain Int, so absence cannot show as null
 * there, and callers must compare against whatever value the implementation uses.
 */
interface LocalApiService {
    /**
     * The token getters return String?, so callers must handle a missing token before using it.
     */
    fun getAccessToken(): String?
    fun setRefreshToken(value: String?)
    fun setUserId(value: Int)
    fun setUserName(value: String?)
    fun setLoginMode(value: AppConstants.LoginMode?)
    fun getOrgId(): Int
    fun setUserType(value: Int)
    fun setUserEmail(value: String?)
    /**
     * The element type matches PrefsTypes.HelpVideoListTypeToken. Keep the two in step if either
     * changes.
     */
    fun setHelpVideos(value: ArrayList<HelpVideoData>?)
    fun setUserMobile(value: String?)
    /**
     * Declared as HashSet, not Set, matching PrefsTypes.StringSetTypeToken.
     */
    fun getStringSet(): HashSet<String>?
    fun getUserType(): Int
    fun setOrgId(value: Int)
    fun setFirstLaunch(value: Boolean)
    fun getSessionCount(): Int
    fun setOrgCode(value: String?)
    fun isFirstLaunch(): Boolean
    fun setSessionCount(value: Int)
    fun getUserEmail(): String?
    fun clearData()
    fun setOrgName(value: String?)
    fun setOrgLogo(value: String?)
    fun getAppVersionCode(): Int
    fun setFcmToken(value: String?)
    fun getTutorId(): Int
    fun setNotificationsEnabled(value: Boolean)
    fun setDarkMode(value: Boolean)
    fun setLanguageCode(value: String?)
    fun setLoggedIn(value: Boolean)
    fun setUserImageUrl(value: String?)
    fun setLastSyncTime(value: Long)
    fun setCountryCode(value: String?)
    fun setAutoPlay(value: Boolean)
    fun setAppVersionCode(value: Int)
    fun getUserId(): Int
    fun setPlaybackSpeed(value: Float)
    fun getOverviewState(): GetOverviewModel.States?
    fun setOnboardingDone(value: Boolean)
    fun getStudentId(): Int
    fun getParentId(): Int
    fun getOrgCode(): String?
    fun getOrgName(): String?
    fun setDeviceId(value: String?)
    fun getRefreshToken(): String?
    fun setTutorId(value: Int)
    fun setCurrencySymbol(value: String?)
    fun isLoggedIn(): Boolean
    fun setStudentId(value: Int)
    /**
     * Raw keyed access alongside the named accessors. The key parameter is nullable in the
     * signature, so the meaning of a null key is left to the implementation.
     */
    fun putInt(key: String?, value: Int)
    /**
     * Long? here and in getLastNotificationId, unlike setLastSyncTime, so null can be stored and
     * read back separately from zero.
     */
    fun setLastNotificationId(value: Long?)
    fun getBatchId(): Int
    fun setBatchCode(value: String?)
    fun getCourseId(): Int
    fun getSubjectId(): Int
    fun setCourseId(value: Int)
    fun setParentId(value: Int)
    fun setBatchId(value: Int)
    fun getFcmToken(): String?
    fun setReferralCode(value: String?)
    fun isDarkMode(): Boolean
    fun getDeviceId(): String?
    fun getLanguageCode(): String?
    fun isNotificationsEnabled(): Boolean
    fun getCountryCode(): String?
    fun setSubjectId(value: Int)
    fun getUserMobile(): String?
    fun getUserImageUrl(): String?
    fun isAutoPlay(): Boolean
    fun setOrgImageUrl(value: String?)
    fun setUnreadNotificationCount(value: Int)
    fun getCurrencySymbol(): String?
    fun getUnreadNotificationCount(): Int
    fun getOrgLogo(): String?
    fun getVideoQuality(): Int
    fun getTabPosition(): Int
    fun getReferralCode(): String?
    fun setAppLanguage(value: String?)
    fun setVideoQuality(value: Int)
    fun isOnboardingDone(): Boolean
    fun getCountryId(): Int
    fun getOrgImageUrl(): String?
    fun setSupportEmail(value: String?)
    fun setTabPosition(value: Int)
    fun putBoolean(key: String?, value: Boolean)
    fun setCountryId(value: Int)
    fun getAppLanguage(): String?
    fun setPremiumStatus(value: Int)
    fun getSupportEmail(): String?
    fun getPremiumStatus(): Int
    fun getLiveClassCount(): Int
    fun getDownloadCount(): Int
    fun setLiveClassCount(value: Int)
    fun getThemeColor(): Int
    fun setSupportNumber(value: String?)
    fun getSupportNumber(): String?
    fun setDownloadCount(value: Int)
    fun getBatchCode(): String?
    fun setThemeColor(value: Int)
    fun setAppOpenCount(value: Int)
    fun setWebsiteUrl(value: String?)
    fun setShareText(value: String?)
    fun setTrialActive(value: Boolean)
    fun setFontSizeIndex(value: Int)
    fun setOrgSettings(value: OrgSettingsResponse?)
    fun getWebsiteUrl(): String?
    fun setChatUnreadCount(value: Int)
    fun getAppOpenCount(): Int
    fun getFontSizeIndex(): Int
    fun setSelectedBatchIndex(value: Int)
    /**
     * Sets name, email and mobile in one call. Each is nullable, like the single-field setters.
     */
    fun setUserDetails(name: String?, email: String?, mobile: String?)
    fun getShareText(): String?
    fun getLastSyncTime(): Long
    fun getSessionStartTime(): Long
    fun getTimezone(): String?
    fun getLastNotificationId(): Long?
    fun setChatEnabled(value: Boolean)
    fun setClassGrade(value: Int)
    fun getUserBio(): String?
    fun getStoreUrl(): String?
    fun getAppName(): String?
    fun getChatUnreadCount(): Int
    fun setStreakCount(value: Int)
    fun setStringSet(value: HashSet<String>?)
    fun setTimezone(value: String?)
    fun getDynamicLink(): String?
    fun isTrialActive(): Boolean
    fun setDynamicLink(value: String?)
    fun getSignupSource(): String?
    fun getClassGrade(): Int
    fun getOrgDomain(): String?
    fun setOrgDomain(value: String?)
    fun setRetryCount(value: Int)
    fun getStreakCount(): Int
    fun setStoreEnabled(value: Boolean)
    /**
     * Stores the model together with a source, but getUtmModel returns only the model.
     */
    fun setUtmModel(utmModel: UtmModel?, source: String?)
    fun setCoinBalance(value: Int)
    fun getRetryCount(): Int
    fun setUserBio(value: String?)
    fun getUtmModel(): UtmModel?
    fun getGuardianName(): String?
    fun setDashboardCards(value: FetchCardsResponseModel?)
    fun isChatEnabled(): Boolean
    fun setGuardianName(value: String?)
    fun getLastCardsFetchTime(): Long?
    fun getCoinBalance(): Int
    fun getLastOpenedScreen(): String?
    fun getSelectedBatchIndex(): Int
    fun getMaxDevices(): Int
    fun setParentalLock(value: Boolean)
    fun getCartCount(): Int
    fun getCourseName(): String?
    fun setDownloadOverWifiOnly(value: Boolean)
    /**
     * Takes a type selector, unlike the fixed counters getChatUnreadCount and
     * getUnreadNotificationCount.
     */
    fun getUnreadCount(type: Int): Int
    fun isStoreEnabled(): Boolean
    fun getAppRatingStatus(): Int
    fun setMaxDevices(value: Int)
    fun setLastOpenedScreen(value: String?)
    /**
     * The value type matches PrefsTypes.MapTypeToken, Map<String, Boolean>.
     */
    fun getFeatureFlags(): Map<String, Boolean>?
    fun setResolution(width: Int, height: Int)
    fun getInviteCode(): String?
    fun setCourseName(value: String?)
    fun getStudentName(): String?
    fun isParentalLock(): Boolean
    fun getLoginCount(): Int
    fun getStudentCode(): String?
    fun getOrgType(): Int
    fun setCartCount(value: Int)
    fun getStorageLimit(): Int
    fun setProfileComplete(value: Boolean)
    fun setSignupSource(value: String?)
    fun setInviteCode(value: String?)
    fun setFeatureFlags(value: Map<String, Boolean>?)
    fun getGender(): Int
    fun getCity(): String?
    fun isDownloadOverWifiOnly(): Boolean
    fun setStudentName(value: String?)
    fun setLoginCount(value: Int)
    fun isProfileComplete(): Boolean
    fun setCity(value: String?)
    fun setStudentCode(value: String?)
    fun getAppTheme(): Int
    fun setAppName(value: String?)
    fun setStoreUrl(value: String?)
    /**
     * No default value is passed, so what a missing key returns is up to the implementation.
     */
    fun getInt(key: String?): Int
    fun setStateName(value: String?)
    fun setOrgType(value: Int)
    fun setSessionStartTime(value: Long)
    fun setGender(value: Int)
    fun setAppRatingStatus(value: Int)
    fun putString(key: String?, value: String?)
    fun setStorageLimit(value: Int)
    fun setAppTheme(value: Int)
    fun setAttendanceCount(value: Int)
    fun getStateName(): String?
    fun getPincode(): String?
    fun setPincode(value: String?)
    fun getOrgSettings(): OrgSettingsResponse?
    fun getDashboardCards(): FetchCardsResponseModel?
    fun getAttendanceCount(): Int
    fun getNotificationCount(): Int
    fun setNotificationCount(value: Int)
    fun setAddress(value: String?)
    fun setAssignmentCount(value: Int)
    fun getAddress(): String?
    fun getAssignmentCount(): Int
    fun setTestCount(value: Int)
    fun setSchoolName(value: String?)
    fun getSchoolName(): String?
    fun getPlaybackSpeed(): Float
    fun setDateOfBirth(value: String?)
    /**
     * Long?, like getLastCardsFetchTime, so "never fetched" can be told apart from a time of zero.
     */
    fun setLastCardsFetchTime(value: Long?)
    fun setStudentCount(value: Int)
    fun setEnrollmentId(value: String?)
    fun setParentMobile(value: String?)
    fun getTestCount(): Int
    fun setPendingFeeCount(value: Int)
    fun getStudentCount(): Int
    fun getDateOfBirth(): String?
    fun getHelpVideos(): ArrayList<HelpVideoData>?
    fun setBannerIndex(value: Int)
}
