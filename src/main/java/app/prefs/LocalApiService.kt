/*
 * Declares the contract for a store of user, session and organisation data: identifiers, tokens,
 * profile strings, counters, feature toggles and whole response models such as org settings,
 * dashboard cards, UTM data and help videos. Callers write through set, put and save members and
 * read back through get and is members. Keyed members such as putInt, getInt, putBoolean,
 * putString and setBooleanValue take a caller-chosen, nullable String key. Many members have
 * overlapping names or overloaded signatures. The interface imposes no call order and links no
 * writer to any reader, so any such link is made by the implementation.
 */
package app.prefs

import co.classplus.app.data.model.dynamiccards.cards.FetchCardsResponseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.AppConstants
import java.util.ArrayList
import java.util.HashSet
import coupon.DeleteCouponResponse
import app.course.overview.ShipmentAddressResponseModel
import co.classplus.app.data.model.livesession.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.list.TotalBatchesModel
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.data.model.credit.CreditsModel
import co.classplus.app.data.model.dynamiccards.EmptyResource.EmptyResourceBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.TextList.TextListBaseResponseModel
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoResponseModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesNewResponseModel
import co.classplus.app.data.model.enquiry.EnquiryHistoryList
import co.classplus.app.data.model.enquiry.GetTutorResponse
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.model.liveClasses.EndLiveClassResponseModel
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel
import co.classplus.app.data.model.notifications.NotificationResponseModel
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel
import co.classplus.app.data.model.resources.AddBatchVideoResponseModel
import co.classplus.app.data.model.signups.AllStudentsResponse
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.classplus.app.data.model.videostore.categories.GetCategoriesModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.classplus.app.data.model.videostore.storetabs.TabsListModel
import co.classplus.app.data.content.ContentHelper
import co.classplus.app.data.storage.FileStore
import api.remote.RemoteApiService
import app.genericfilters.GenericFiltersModel
import app.prefs.LocalApiService
import prompt.DialogResponse
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.classplus.app.utils.AppConstants.LoginMode
import org.json.JSONObject
import com.google.gson.JsonElement
import retrofit2.Call
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.model.cms.test.TestInstructionsResponse
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Fixed.FixedBaseResponseModel
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryDataModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.dynamiccards.safetynet.SafetyNetBaseResponseModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesResponseModel
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.gradingSetting.GradeResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponseModel
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.notices.history.NoticeHistoryModel
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel
import co.classplus.app.data.model.payments.structure.FeeStructureModel
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.student.AddStudentErrorModel
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.model.timetable.TimetableEventModel
import co.classplus.app.data.model.user.DeleteUserApiModel
import co.classplus.app.data.model.videostore.course.GetCourseDetailModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.model.videostore.overview.LikeResponseModel
import app.course.overview.AddressListModel
import app.session.request.CreatesNewSessionRequest
import io.reactivex.Observable
import com.google.gson.JsonObject
import retrofit2.Response
import co.classplus.app.data.model.base.ActiveSurveysResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.batch.list.BatchListModel
import co.classplus.app.data.model.batch.list.GetBatchesModel
import co.classplus.app.data.model.batch.settings.BatchSettingsModel
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.caretaker.GetCaretakersModel
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Info.InfoBaseResponseModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNewResponse
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackBaseResponseModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoCardResposeModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewBaseResponseModel
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.freeresources.NewAddedTagModel
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel
import co.classplus.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel
import co.classplus.app.data.model.leaderboard.LeaderboardResponse
import co.classplus.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse
import co.classplus.app.data.model.payments.ezcred.EzCredSchemesResponse
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel
import co.classplus.app.data.model.signups.SignUpsModel
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.data.model.tests.CreateTestOkModel
import co.classplus.app.data.model.tutordashboard.AddFacultyContactsModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import coupon2.CouponDataResponse
import app.session.request.JoinSessionRequest
import app.session.request.DeleteSessionsRequest
import address.StudentAddressResponse
import co.classplus.app.data.model.base.NameIdModelV1
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.caretaker.GetTutorsModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.ReportAbusiveChat
import co.classplus.app.data.model.cms.solutions.TestSolutionResponse
import co.classplus.app.data.model.cms.submit.SubmitTestResponse
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesCardResposeModel
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.studentlist.StudentsArrayModel
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import kotlinx.coroutines.flow.Flow
import co.classplus.app.data.model.base.NameIdModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.counselling.CounsellingModel
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesMainResponseModel
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingProcessModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.classplus.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import co.classplus.app.data.model.offline.OfflineActivityResponse
import co.classplus.app.data.model.parent.searchstudent.SearchStudentModel
import co.classplus.app.data.model.payments.structure.FeeStructurePostModel
import co.classplus.app.data.model.safetynet.DeviceAttestationResponse
import co.classplus.app.data.model.safetynet.SafetynetData
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.data.model.tests.BatchTestModel
import co.classplus.app.data.model.util.BlockedPackagesResponseModel
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import content.DownloadEntity
import content.ImageLoader
import io.reactivex.Flowable
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Every member is abstract, including the two val properties further down, so an implementer must
 * override all of them, and each member added here breaks every existing implementation until it
 * is supplied.
 */
interface LocalApiService {
    /**
     * Returns String?, so a caller must handle null. The matching writer is setAccessToken further
     * down. getAuthToken and setAuthToken form a separate pair that this interface does not
     * connect to this one.
     */
    fun getAccessToken(): String?
    fun setRefreshToken(value: String?)
    /**
     * Overloaded by setUserId(Long?) further down. Kotlin chooses by argument type: setUserId(42)
     * resolves here, while setUserId(42L) and setUserId(null) resolve to the Long? version.
     * Changing a literal's type therefore silently switches which member is called.
     */
    fun setUserId(value: Int)
    fun setUserName(value: String?)
    /**
     * Takes a nullable LoginMode. setLoggedInMode takes a non-null LoginMode, and getLoggedInMode
     * returns an Int, so a reader gets a number back rather than the enum and must map it itself.
     */
    fun setLoginMode(value: AppConstants.LoginMode?)
    fun getOrgId(): Int
    fun setUserType(value: Int)
    fun setUserEmail(value: String?)
    /**
     * The element types are not symmetric. This writer takes ArrayList<HelpVideoData>?, but
     * getHelpVideos returns ArrayList<HelpVideoData?>?, so readers must handle both a null list
     * and null entries. saveHelpVideos is a second writer with the same parameter type as this
     * one.
     */
    fun setHelpVideos(value: ArrayList<HelpVideoData>?)
    fun setUserMobile(value: String?)
    /**
     * Returns a nullable HashSet<String>, unlike getSelectedIds, which returns a non-null
     * HashSet<String>. setStringSet is the writer with the matching type.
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
    /**
     * FCM values have three writers: setFcmToken, setFcmToken2 and setFcmDeviceId. getFcmToken and
     * getFcmDeviceId are the readers, and both return String?.
     */
    fun setFcmToken(value: String?)
    fun getTutorId(): Int
    /**
     * Notification enablement has several writers: this one, setNotificationsEnabled3 and
     * setPushEnabled. It also has two readers, isNotificationsEnabled and getNotificationsEnabled.
     * All of them use Boolean, and the interface ties no writer to any reader.
     */
    fun setNotificationsEnabled(value: Boolean)
    /**
     * Dark mode has two writers, setDarkMode and setNightMode. It has two readers: isDarkMode, a
     * function, and isDarkModeEnabled, a val property. All of them use Boolean.
     */
    fun setDarkMode(value: Boolean)
    /**
     * Language values have the writers setLanguageCode, setAppLanguage, setLanguage and
     * setLanguage2. The readers are getLanguageCode, getAppLanguage, getLanguage,
     * getPreferredLanguage and getUserLocale, and all of them return String?.
     */
    fun setLanguageCode(value: String?)
    fun setLoggedIn(value: Boolean)
    fun setUserImageUrl(value: String?)
    fun setLastSyncTime(value: Long)
    fun setCountryCode(value: String?)
    fun setAutoPlay(value: Boolean)
    fun setAppVersionCode(value: Int)
    fun getUserId(): Int
    fun setPlaybackSpeed(value: Float)
    /**
     * Returns a nullable GetOverviewModel.States. getState returns a non-null one and is written
     * through setState(key, name). The interface does not say whether the two readers share an
     * entry.
     */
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
     * Keyed Int writer whose key is caller-chosen and may be null. getInt(key) is its keyed
     * reader. putBoolean, setBooleanValue and putString are keyed writers for other value types.
     */
    fun putInt(key: String?, value: Int)
    /**
     * This writer and getLastNotificationId both use Long?, so null is an accepted value in both
     * directions, and readers must handle it.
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
    /**
     * Tab selection can be written through setTabPosition, setSelectedTab, setSelectedTab2,
     * setTabIndex and setTabId, all of which take an Int. getTabPosition is the reader whose name
     * matches this writer.
     */
    fun setTabPosition(value: Int)
    /**
     * putBoolean and setBooleanValue have the same (String?, Boolean) signature. The interface
     * does not say whether they write to the same place.
     */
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
    /**
     * Org settings have two writers, this one and saveOrgSettings, and both take
     * OrgSettingsResponse?. The one reader, getOrgSettings, returns a nullable model that callers
     * must null-check.
     */
    fun setOrgSettings(value: OrgSettingsResponse?)
    fun getWebsiteUrl(): String?
    fun setChatUnreadCount(value: Int)
    fun getAppOpenCount(): Int
    fun getFontSizeIndex(): Int
    fun setSelectedBatchIndex(value: Int)
    /**
     * Writes name, email and mobile in a single call, and any of the three may be null. Each value
     * also has its own setter: setUserName, setUserEmail and setUserMobile.
     */
    fun setUserDetails(name: String?, email: String?, mobile: String?)
    fun getShareText(): String?
    fun getLastSyncTime(): Long
    fun getSessionStartTime(): Long
    /**
     * getTimezone and getTimeZone further down differ only in letter case. Kotlin identifiers are
     * case-sensitive, so these are two separate members, and a call with the other casing still
     * compiles against the other member.
     */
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
    /**
     * Store enablement is written here as an Int. It is read back both as an Int through
     * getStoreEnabled and as a Boolean through isStoreEnabled. The implementation decides how an
     * Int becomes true or false.
     */
    fun setStoreEnabled(value: Int)
    /**
     * UTM data has three writers, each with a different second argument: this one takes source,
     * saveUtm takes utmStr and saveUtmSource takes region. The readers are getUtmModel, getUtmData
     * and getUtmStr, and the model argument is nullable in every writer.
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
     * Overloaded by the parameterless getUnreadCount() further down. getUnreadCount(2) resolves
     * here and getUnreadCount() resolves to the other member, so dropping the argument changes
     * which member runs.
     */
    fun getUnreadCount(type: Int): Int
    fun isStoreEnabled(): Boolean
    fun getAppRatingStatus(): Int
    fun setMaxDevices(value: Int)
    fun setLastOpenedScreen(value: String?)
    /**
     * Returns a read-only Map type, so callers cannot add entries through the returned reference.
     * setFeatureFlags and storeFlagMap both accept Map<String, Boolean>?.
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
    fun setLastCardsFetchTime(value: Long?)
    fun setStudentCount(value: Int)
    fun setEnrollmentId(value: String?)
    fun setParentMobile(value: String?)
    fun getTestCount(): Int
    fun setPendingFeeCount(value: Int)
    fun getStudentCount(): Int
    fun getDateOfBirth(): String?
    fun getHelpVideos(): ArrayList<HelpVideoData?>?
    fun setBannerIndex(value: Int)

    // The members AppPreferences adds, and the access token under the name its callers read.
    fun setCurrentUserId(value: Int)
    /**
     * In the current-user group below, Int getters such as this one are non-null, while every
     * String getter returns String?. Only the string reads need null handling.
     */
    fun getCurrentUserId(): Int
    fun setCurrentUserType(value: Int)
    fun getCurrentUserType(): Int
    fun setCurrentUserRenewalStatus(value: Int)
    fun getCurrentUserRenewalStatus(): Int
    fun setCurrentUserName(value: String?)
    fun getCurrentUserName(): String?
    fun setCurrentUserMobile(value: String?)
    fun getCurrentUserMobile(): String?
    fun setCurrentUserEmail(value: String?)
    fun getCurrentUserEmail(): String?
    fun setCurrentUserImgUrl(value: String?)
    fun getCurrentUserImgUrl(): String?
    fun setCurrentUserBio(value: String?)
    fun getCurrentUserBio(): String?
    fun setCurrentUserDob(value: String?)
    fun getCurrentUserDob(): String?
    fun saveBackupUser(name: String?, lastUsedEmail: String?, lastUsedNumber: String?)
    fun getBackupCurrentUserName(): String?
    fun getBackupLastUsedEmail(): String?
    fun getBackupLastUsedNumber(): String?
    fun setUserCreatedDate(value: String?)
    fun isPip(): Boolean
    fun setPip(value: Boolean)
    fun setAccessToken(value: String?)
    /**
     * The expiry time is taken as a String?, whereas setOrgCreatedDate takes a Long?. Comparing
     * this value with a numeric clock value therefore needs a conversion first.
     */
    fun setTokenExpiryTime(value: String?)
    fun setCurrentStudentId(value: Int)
    fun getCurrentStudentId(): Int
    fun setRemovedGuestToken(value: String?)
    fun getRemovedGuestToken(): String?
    fun setGuestId(value: Int)
    fun getGuestId(): Int
    /**
     * Parent and child links are carried as a single String? each rather than as a list, so any
     * structure inside them is encoded and decoded outside this interface.
     */
    fun setCurrentStudentParents(value: String?)
    fun getCurrentStudentParents(): String?
    fun setCurrentParentId(value: Int)
    fun getCurrentParentId(): Int
    fun setCurrentParentChildren(value: String?)
    fun getCurrentParentChildren(): String?
    fun setViewingStudentId(value: Int)
    fun getViewingStudentId(): Int
    fun setGuestTotalOrgStudents(value: String?)
    fun getGuestTotalOrgStudents(): String?
    fun setLoggedInMode(mode: LoginMode)
    fun getLoggedInMode(): Int
    fun setAppDateFormat(value: String?)
    fun getAppDateFormat(): String?
    fun setIsDiy(value: Int)
    fun getIsDiy(): Int
    fun setIsNewLoader(value: Int)
    fun getIsNewLoader(): Int
    fun setIsNewStoreUi(value: Int)
    fun getIsNewStoreUi(): Int
    fun setIsSubAdmin(value: Int)
    fun getIsSubAdmin(): Int
    fun setCanAssignLiveClass(value: Int)
    fun getCanAssignLiveClass(): Int
    fun setOfflineDownloadPrevUserId(value: Int)
    fun getOfflineDownloadPrevUserId(): Int
    fun setCourseMultipleValidityEnabled(value: Int)
    fun getCourseMultipleValidityEnabled(): Int
    fun setCourseMaxCoupon(value: String?)
    fun getCourseMaxCoupon(): String?
    fun setPurchaseCanceledCourseId(value: Int)
    fun getPurchaseCanceledCourseId(): Int
    fun setIsActiveSubscriber(value: Int)
    /**
     * getIsDiyOrg and setIsDiyOrg use Boolean, while getIsDiy and setIsDiy use Int. They are
     * separate members, and nothing in this contract makes a write to one change the other.
     */
    fun getIsDiyOrg(): Boolean
    fun setIsDiyOrg(value: Boolean)
    fun setInternationalFormat(value: Int)
    fun getInternationalFormat(): Int
    /**
     * The org creation date is a Long?, but setUserCreatedDate takes a String?, so the two dates
     * are held in different types.
     */
    fun setOrgCreatedDate(value: Long?)
    fun getOrgCreatedDate(): Long?
    fun setIsWebStoreEnabled(value: Int)
    fun getIsWebStoreEnabled(): Int
    fun setWebStoreUrl(value: String?)
    fun getWebStoreUrl(): String?
    fun setContactUsDeeplink(value: String?)
    fun getContactUsDeeplink(): String?
    fun getStoreEnabled(): Int
    fun setOrgColor(value: String?)
    fun getOrgColor(): String?
    fun setAppIcon(value: String?)
    fun getAppIcon(): String?
    fun setOrgDrawerDataV2(value: String?)
    fun getOrgDrawerDataV2(): String?
    fun setShowInfoHint(value: Boolean)
    fun isShowInfoHint(): Boolean
    fun setFcmDeviceId(value: String?)
    fun getFcmDeviceId(): String?
    fun setHandRaiseNotification(value: Boolean)
    fun isHandRaiseNotification(): Boolean
    fun setHandRaise(value: Boolean)
    fun isHandRaise(): Boolean
    fun setLastUsedMobileNumber(value: String?)
    fun getLastUsedMobileNumberValue(): String?
    fun setLastUsedEmailAddress(value: String?)
    fun getLastUsedEmailAddress(): String?
    fun setFreeStudyMaterialCount(value: Int)
    fun setAttestationData(value: String?)
    fun getAttestationData(): String?
    fun setLastSelectedQuality(value: String?)
    fun getLastSelectedQuality(): String?
    fun setVisitedLiveClassChats(value: Boolean)
    fun isVisitedLiveClassChats(): Boolean
    fun setUtmDataSync(value: Boolean)
    fun isUtmDataSync(): Boolean
    fun setVoiceNoteFlag(value: Int)
    fun getVoiceNoteFlag(): Int
    fun setNotificationFlag(value: Int)
    fun getNotificationFlag(): Int
    /**
     * Accepts a nullable set with nullable elements. getAlreadyShownDialogs always returns a
     * non-null HashSet<String?>, so a reader always has a set to test membership against, though
     * its elements may be null.
     */
    fun saveAlreadyShownDialogs(set: HashSet<String?>?)
    fun getAlreadyShownDialogs(): HashSet<String?>
    fun saveHomeCards(model: FetchCardsResponseModel?)
    fun saveUtm(model: UtmModel?, utmStr: String?)
    fun getUtmData(): UtmModel?
    fun getUtmStr(): String?
    fun saveSubscriberData(subscriberData: String?, isSubscriber: Boolean)
    fun setIsSubscriberData(value: Boolean)
    fun isSubscriberData(): Boolean
    fun getSubscriberData(): String
    fun setUpdateSubscriberLoading(value: Boolean)
    fun isUpdateSubscriberLoading(): Boolean
    fun setCurrentTutorId(value: Int)
    fun setCurrentTutorPremiumStatus(value: Int)
    fun setCurrentTutorPremiumType(value: String?)
    fun setCurrentTutorPremiumExpiry(value: Long?)
    fun setCurrentTutorUpgradeToPro(value: String?)
    fun getCurrentTutorId(): Int
    fun getCurrentTutorPremiumStatus(): Int
    fun getCurrentTutorPremiumType(): String?
    fun getCurrentTutorPremiumExpiry(): Long?
    fun getCurrentTutorUpgradeToPro(): String?
    fun setOfflineDeletionOnLogout(value: Int)
    fun getOfflineDeletionOnLogout(): Int
    /**
     * Offline deletion is described by three values: a Long start time, a Long day count and an
     * Int logout flag. The interface fixes only their types, not their units or how they combine.
     */
    fun setOfflineDeletionStartTime(value: Long)
    fun getOfflineDeletionStartTime(): Long
    fun setOfflineDeletionDays(value: Long)
    fun getOfflineDeletionDays(): Long
    fun setUserWatermarkActive(value: Int)
    fun getUserWatermarkActive(): Int
    fun getTooltipCount(): Int
    fun getTooltipDate(): String?
    fun setTooltipCount(value: Int)
    fun setTooltipDate(value: String?)
    fun setIsAppReviewer(value: Int)
    fun getIsAppReviewer(): Int
    fun getNewNotiCount(): Int
    fun setNewNotiCount(value: Int)
    fun saveOrgSettings(response: OrgSettingsResponse?)
    fun setDefaultSelectedState(value: String?)
    fun getDefaultSelectedState(): String?
    fun setState(key: String?, name: String?)
    fun getState(): GetOverviewModel.States
    fun getCachedHomeCards(): FetchCardsResponseModel?
    fun setTutorTaxAmount(value: Float)
    fun getTutorTaxAmount(): Float
    fun setUserPermissionAccepted(value: Boolean)
    fun isUserPermissionAccepted(): Boolean
    fun setUserSettingsEmail(value: Int)
    fun getUserSettingsEmail(): Int
    fun setUserSettingsSms(value: Int)
    fun getUserSettingsSms(): Int
    fun setUserSettingsNotifications(value: Int)
    fun setSoundEnabled(value: Boolean)
    fun isSoundEnabled(): Boolean
    fun setVibrateEnabled(value: Boolean)
    fun isVibrateEnabled(): Boolean
    fun setGoogleApi(value: String?)
    /**
     * Takes a MutableMap whose keys and values may both be null. getAppPermissionsStatus returns
     * the same nullable type, so a reader must handle a null map, null keys and null values.
     */
    fun setAppPermissionsStatus(map: MutableMap<String?, Boolean?>?)
    fun getAppPermissionsStatus(): MutableMap<String?, Boolean?>?
    fun setImgMarketing(value: String?)
    fun getImgMarketing(): String?
    fun setFacebookAppId(value: String?)
    fun setFacebookClientToken(value: String?)
    /**
     * The value is a String?, and getYourScheduleHashMap also returns String?. Any map it carries
     * is therefore encoded and decoded by the caller or the implementation.
     */
    fun setYourScheduleHashMap(value: String?)
    fun getYourScheduleHashMap(): String?
    fun setAppTimeFormat(value: String?)
    fun getAppTimeFormat(): String?
    fun setYoutubeHtmlScript(value: String?)
    fun getYoutubeHtmlScript(): String?
    fun setWebEngageLuid(value: String?)
    fun getWebEngageLuid(): String?
    fun setCaretakerTutorId(value: Int)
    fun getCaretakerTutorId(): Int
    fun setEnquiryCaretakerTutorId(value: Int)
    fun getEnquiryCaretakerTutorId(): Int
    fun setAmsSessionId(value: String?)
    fun getAmsSessionId(): String?
    fun setRestrictScreenCast(value: Int)
    fun getRestrictScreenCast(): Int
    fun setGroupStudyEnabled(value: Int)
    fun getGroupStudyEnabled(): Int
    fun setNewLiveServiceEnabled(value: Int)
    fun getNewLiveServiceEnabled(): Int
    fun setSignedUpCount(value: Int)
    fun setSendSmsEnabledStatus(value: Int)
    fun getSendSmsEnabledStatus(): Int
    fun setAppUsageStartDate(value: String?)
    /**
     * setVideoValue/getVideoValue and saveVideoProgress/getVideoProgress are both keyed by a
     * non-null videoId String and carry an Int. They are separate members. setValueForId and
     * getValueForId do the same with an Int id instead.
     */
    fun setVideoValue(videoId: String, value: Int)
    fun getVideoValue(videoId: String): Int
    fun setValueForId(id: Int, value: Int)
    fun getValueForId(id: Int): Int
    fun setGenericShare(value: Int)
    fun getGenericShare(): Int
    /**
     * Returns an Int rather than a Boolean, so callers compare the result numerically.
     * setIsPostfix writes the same Int type.
     */
    fun isPostfix(): Int
    fun setIsPostfix(value: Int)
    fun getGuestNotifEnabled(): Int
    fun setWebSocketEnable(value: Int)
    fun getWebSocketEnable(): Int
    fun clearAll()
    fun getUserName(): String?

    // Members the data manager forwards here.
    val retryCount2: Int
    /**
     * isDarkModeEnabled and retryCount2 are abstract val properties, so an implementer overrides
     * them as properties. They sit beside isDarkMode and getRetryCount, which are function members
     * of the same types.
     */
    val isDarkModeEnabled: Boolean
    fun getAuthToken(): String?
    fun setAuthToken(authToken: String?)
    fun setTutorName(tutorName: String?)
    fun setLanguage(language: String?)
    fun getLanguage(): String?
    fun setVideoAutoPlay(isAutoPlay: Boolean)
    fun setNightMode(nightMode: Boolean)
    /**
     * Session tokens have two writers, setSessionToken and setSessionToken3, and both accept null.
     * There are two readers: getSessionToken returns a non-null String, and getSessionToken3
     * returns String?. getSessionToken must therefore produce a String even after a null write.
     */
    fun setSessionToken(sessionToken: String?)
    fun setLastSeenTimestamp(lastSeenTimestamp: Long)
    /**
     * Overload of setLastSyncTime(Long). Because that version takes a non-null Long,
     * setLastSyncTime(null) can only resolve here, while setLastSyncTime(1000L) resolves to the
     * Long version. getLastSyncTime and getLastSyncTime3 both return Long values, not a String.
     */
    fun setLastSyncTime(lastSyncTime: String?)
    fun saveHelpVideos(videoList: ArrayList<HelpVideoData>?)
    fun setOnboardingCompleted(onboardingCompleted: Boolean)
    fun setThemeMode(mode: LoginMode)
    fun setSelectedBatchId(selectedBatchId: Int)
    fun setPushEnabled(isPushEnabled: Boolean)
    fun getSelectedIds(): HashSet<String>
    fun setSelectedCourseId(selectedCourseId: Int)
    fun clearPreferences()
    fun setSelectedTab(i: Int)
    fun saveVideoProgress(videoId: String, progress: Int)
    fun setUserId(userId: Long?)
    fun getPendingCount(): Int
    /**
     * The device token has two writers, setDeviceToken and setDeviceToken3, and both take String?.
     * Its one reader, getDeviceToken, is declared non-null.
     */
    fun setDeviceToken(token: String?)
    fun setCurrentPage(i: Int)
    fun setPageSize(i: Int)
    fun setCourseFilter(i: Int)
    fun getUserLocale(): String?
    fun setRegion(region: String?)
    fun getTimeZone(): String?
    fun getAppVersionName(): String
    fun setBadgeCount(i: Int)
    /**
     * getDeviceModel, getOsVersion, getAppVersionName and getUserAgent are declared non-null, so
     * callers need no null handling for them. getUserAgent2 is the nullable variant.
     */
    fun getDeviceModel(): String
    fun getOsVersion(): String
    fun isTutorVerified(): Boolean
    fun setFcmToken2(token: String?)
    fun getBuildNumber(): Int
    fun getUserAgent(): String
    fun getScreenWidth(): Int
    fun getCityId(): Int
    fun getSessionToken(): String
    fun getNotificationsEnabled(): Boolean
    fun getShowingUpdate(): Int
    fun setTabId(tabId: Int)
    fun setBooleanValue(key: String?, value: Boolean)
    fun setCityId(cityId: Int)
    fun setTestId(testId: Int)
    fun getStartTime(): Long
    fun getDeviceToken(): String
    /**
     * Takes three positional String? values with generic names. At a call site the argument order
     * is the only thing that tells them apart, so swapping two arguments still compiles.
     */
    fun storeSession(first: String?, second: String?, third: String?)
    fun getRefreshSecret(): String
    fun getUserRole(): String
    fun getPageCount(): Int
    fun getBaseUrl(): String
    fun getPageLimit(): Int
    fun setPageLimit(v: Int)
    fun setCacheLimit(v: Int)
    fun getCacheLimit(): Int
    fun setOfflineMode(v: Boolean)
    fun isOfflineMode(): Boolean
    fun setSelectedIds(v: HashSet<String>?)
    fun getCacheSize(): Int
    fun setLastSyncedId(v: Int)
    fun setSessionToken3(token: String?)
    fun getCachedCount2(): Int
    fun setNotificationsEnabled3(enabled: Boolean)
    fun saveUtmSource(model: UtmModel?, region: String?)
    fun setSelectedTab2(tab: Int)
    fun getSelectedCourseId(): Int
    fun setLanguage2(language: String?)
    fun getSessionKey2(): String
    fun saveDynamicCards(model: FetchCardsResponseModel?)
    fun isLoggedIn4(): Boolean
    fun setDeviceToken3(token: String?)
    fun getLastSyncTime3(): Long?
    fun getSessionToken3(): String?
    fun getTutorCount(): Int
    fun getUnreadCount(): Int
    fun setDebugMode(enabled: Boolean)
    fun getMaxRetries(): Int
    /**
     * Returns a non-null String, while getDeviceId returns String?. Choose between them according
     * to whether the caller can handle null.
     */
    fun getDeviceId2(): String
    fun setOfflineMode2(offline: Boolean)
    /**
     * Takes the attempt number and returns an Int, and forms the retry pair declared here together
     * with getMaxRetries. The interface fixes neither the unit of the delay nor how it grows with
     * the attempt number.
     */
    fun getRetryDelay(attempt: Int): Int
    fun isSyncEnabled(): Boolean
    fun getRequestCount(): Int
    fun setTabIndex(index: Int)
    fun setRegion2(region: String?)
    fun setPageRange(start: Int, end: Int)
    fun getPreferredLanguage(): String?
    fun setSessionCookie(cookie: String?)
    fun getUserAgent2(): String?
    fun isPremiumUser(): Boolean
    fun getStoredName(): String?
    fun getStoredCount(): Int
    fun setStoredFlag(isValid: Boolean)
    fun setStoredString(s: String?)
    fun isStoredFlagSet(): Boolean
    fun getStoredVersion(): Int
    fun storeFlagMap(map: Map<String, Boolean>?)
    fun setStoredCount(count: Int)
    fun setStoredIndex(index: Int)
    fun setStoredTime(time: Long)
    fun getStoredToken(): String?
    fun getStoredCountB(): Int
    fun setStoredCountB(count: Int)
    fun getStoredCountA(): Int
    /**
     * saveStringValue, saveSessionValue, storeStringPreference and setStoredString write, and
     * clearStringValue, clearStoredString, removeStoredString and deleteStoredString remove. Each
     * takes a single String? and no key, so the interface alone does not show which entry each one
     * affects.
     */
    fun saveStringValue(str: String?)
    fun saveSessionValue(str: String?)
    fun isStoredSessionValid(): Boolean
    fun storeStringPreference(str: String?)
    fun clearStringValue(str: String?)
    fun storeValue(value: Int)
    fun getStoredTypeCode(): Int
    fun clearStoredString(s: String?)
    fun removeStoredString(s: String?)
    fun deleteStoredString(s: String?)
    fun getVideoProgress(videoId: String): Int
}
