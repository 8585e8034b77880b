/*
 * Puts the app's stored preferences, its HTTP endpoints, its downloaded-content database and its
 * attachment file store behind one abstract type, so a screen can hold a single object instead of
 * four. The class keeps no state of its own. The four constructor references are its only fields,
 * and cache, contentDb, primaryApi and apiService are getters that return those same references on
 * every read. Request results (Observable, Call, a suspend Response, Flow or Flowable) are the
 * delegate's own objects, returned untouched, so when a request runs, on which thread, and how it
 * fails are settled between the caller and the delegate. The plain functions and properties at the
 * end rename stored values, or turn nulls into an empty string or a new JsonObject, before calling
 * the same delegates. A subclass has to implement clearSession before any instance can exist.
 */
package app.data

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
import co.classplus.app.data.model.jwplayer.HelpVideoData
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
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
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
import co.classplus.app.data.model.splash.OrgSettingsResponse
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
import retrofit2.http.QueryMap
import app.session.request.DeleteSessionsRequest
import java.util.HashSet
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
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
import co.classplus.app.data.model.dynamiccards.cards.FetchCardsResponseModel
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
import co.classplus.app.data.model.utm.UtmModel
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
 * Every member forwards to one of the four constructor helpers and adds no logic of its own.
 * Preference calls go to mPreferencesHelper, network calls to mApiHelper, and content calls to
 * contentHelper. The Retrofit annotations repeated on the overrides do not change what a direct
 * call does, because the body always forwards to the delegate. Members not written out here go
 * to the same four delegates through interface delegation.
 */
abstract class DelegatingApiService(
    private val mPreferencesHelper: LocalApiService,
    private val mApiHelper: RemoteApiService,
    private val messageAttachmentHelper: FileStore,
    private val contentHelper: ContentHelper
) : LocalApiService by mPreferencesHelper,
    RemoteApiService by mApiHelper,
    ContentHelper by contentHelper,
    FileStore by messageAttachmentHelper {

    // The names the members below moved in with, for the same four delegates.
    val cache: FileStore get() = messageAttachmentHelper
    /**
     * cache and contentDb read the constructor parameters on each access instead of storing a
     * copy. They therefore point at the same objects as the interface delegation for the whole
     * life of the instance. hashMessageId and refreshCache reach the file store through cache. The
     * counting, progress, listing and analytics-recording methods reach the content store through
     * contentDb.
     */
    val contentDb: ContentHelper get() = contentHelper

    // Preferences (LocalApiService)
    override fun getAuthToken(): String? = mPreferencesHelper.getAuthToken()

    /**
     * The token is passed on as given, null included, and nothing here checks it. None of the
     * network methods in this class read the token back from preferences; each takes it as an
     * argument. A caller must therefore fetch it with getAuthToken and pass it in before a new
     * value reaches any request.
     */
    override fun setAuthToken(authToken: String?) = mPreferencesHelper.setAuthToken(authToken)

    /**
     * Returns the delegate's Int code unchanged. The userType property near the end reads through
     * this same override, and setUserType further down is the matching writer on the same
     * delegate.
     */
    override fun getUserType(): Int = mPreferencesHelper.getUserType()

    /**
     * This returns an Int, while two setUserId overloads appear further down. The one taking Long?
     * writes to the preferences delegate, and the one taking String writes to contentDb. Kotlin
     * picks the overload by argument type, so passing a String id updates the content store, not
     * preferences.
     */
    override fun getUserId(): Int = mPreferencesHelper.getUserId()

    /**
     * Reads the id that setCourseId further down stores in the same delegate. getSelectedCourseId
     * and setSelectedCourseId are a separate pair, and nothing in this class copies one into the
     * other.
     */
    override fun getCourseId(): Int = mPreferencesHelper.getCourseId()

    override fun setTutorName(tutorName: String?) = mPreferencesHelper.setTutorName(tutorName)

    /**
     * setFcmToken2 further down is a separate delegate call, and this class never copies between
     * the two. Which getter sees a value depends on which setter wrote it.
     */
    override fun setFcmToken(fcmToken: String?) = mPreferencesHelper.setFcmToken(fcmToken)

    /**
     * The stored value comes back through getDeviceId further down, which turns a null from the
     * delegate into an empty string, so readers of that getter never see null.
     */
    override fun setDeviceId(deviceId: String?) = mPreferencesHelper.setDeviceId(deviceId)

    /**
     * setLanguage2 further down is a separate call on the same delegate. The language property and
     * getLanguage read through getLanguage only, and getPreferredLanguage and getLanguageCode are
     * further, separate reads.
     */
    override fun setLanguage(language: String?) = mPreferencesHelper.setLanguage(language)

    /**
     * May return null. The language property near the end passes that null on, whereas
     * getLanguageCode maps its own null to an empty string.
     */
    override fun getLanguage(): String? = mPreferencesHelper.getLanguage()

    /**
     * These Boolean setters use expression bodies. Each one returns exactly what the delegate's
     * setter returns and adds no defaulting or storage of its own.
     */
    override fun setVideoAutoPlay(isAutoPlay: Boolean) = mPreferencesHelper.setVideoAutoPlay(isAutoPlay)

    override fun setNightMode(nightMode: Boolean) = mPreferencesHelper.setNightMode(nightMode)

    /**
     * getSessionToken further down reads a non-null String back, and getPrefStringSix near the end
     * exposes the same read as String?. setSessionToken3 and getSessionToken3 are a separate pair
     * on the delegate.
     */
    override fun setSessionToken(sessionToken: String?) = mPreferencesHelper.setSessionToken(sessionToken)

    override fun setLastSeenTimestamp(lastSeenTimestamp: Long) = mPreferencesHelper.setLastSeenTimestamp(lastSeenTimestamp)

    /**
     * getSavedSessionCount near the end calls this same delegate method, so the two names return
     * the same number at any moment. setSessionCount further down is the writer.
     */
    override fun getSessionCount(): Int = mPreferencesHelper.getSessionCount()

    /**
     * The setter takes a String?, while getLastSyncTime further down returns a Long and
     * getLastSyncTime3 returns a Long?. Any conversion between these forms happens inside the
     * delegate, not in this class.
     */
    override fun setLastSyncTime(lastSyncTime: String?) = mPreferencesHelper.setLastSyncTime(lastSyncTime)

    /**
     * A null list is passed to the delegate unchanged rather than being replaced by an empty one
     * here.
     */
    override fun saveHelpVideos(videoList: ArrayList<HelpVideoData>?) = mPreferencesHelper.saveHelpVideos(videoList)

    /**
     * Batch ids are written through three setters. This one and setSelectedBatchId go to the
     * preferences delegate, while setBatchId3 further down goes to contentDb. getBatchId reads
     * back from preferences only.
     */
    override fun setBatchId(selectedBatchId: Int) = mPreferencesHelper.setBatchId(selectedBatchId)

    /**
     * setTutorId further down is a second tutor-id setter on the same delegate, and this class
     * does not keep the two in step.
     */
    override fun setCurrentTutorId(tutorId: Int) = mPreferencesHelper.setCurrentTutorId(tutorId)

    override fun setOnboardingCompleted(onboardingCompleted: Boolean) = mPreferencesHelper.setOnboardingCompleted(onboardingCompleted)

    override fun setThemeMode(mode: LoginMode) = mPreferencesHelper.setThemeMode(mode)

    /**
     * The stored code is read back through getCountryCode further down, which may return null, and
     * through the countryCode property, which passes that null on unchanged.
     */
    override fun setCountryCode(countryCode: String?) = mPreferencesHelper.setCountryCode(countryCode)

    /**
     * getEmail near the end reads getCurrentUserEmail, and setPrefTokenValue writes
     * setCurrentUserEmail. Both are different delegate calls from this one.
     */
    override fun setUserEmail(userEmail: String?) = mPreferencesHelper.setUserEmail(userEmail)

    /**
     * The stored value is read by getRefreshToken further down, which maps null to an empty
     * string. It is also read by getSessionKey and the sessionKey property, which pass the null
     * through.
     */
    override fun setRefreshToken(refreshToken: String?) = mPreferencesHelper.setRefreshToken(refreshToken)

    override fun setSelectedBatchId(selectedBatchId: Int) = mPreferencesHelper.setSelectedBatchId(selectedBatchId)

    /**
     * getUserName further down reads this value back and turns null into an empty string.
     * getTutorName and the userName and tutorName properties all return that same getUserName
     * result, so none of them is ever null.
     */
    override fun setUserName(userName: String?) = mPreferencesHelper.setUserName(userName)

    override fun setPushEnabled(isPushEnabled: Boolean) = mPreferencesHelper.setPushEnabled(isPushEnabled)

    /**
     * HashSet here is java.util.HashSet from the imports, a mutable set. The matching writer is
     * setSelectedIds further down, which also accepts null.
     */
    override fun getSelectedIds(): HashSet<String> = mPreferencesHelper.getSelectedIds()

    override fun setSelectedCourseId(selectedCourseId: Int) = mPreferencesHelper.setSelectedCourseId(selectedCourseId)

    /**
     * isLoggedIn4 further down is a separate delegate method, and this class does not derive one
     * from the other.
     */
    override fun isLoggedIn(): Boolean = mPreferencesHelper.isLoggedIn()

    override fun getBatchId(): Int = mPreferencesHelper.getBatchId()

    /**
     * Only the preferences delegate is asked to clear. The content store, the file store and the
     * network delegate get no call from here; clearContentCache and refreshCache are separate
     * entry points on those stores.
     */
    override fun clearPreferences() = mPreferencesHelper.clearPreferences()

    // RemoteApiService
    @GET
    override fun getUrl(@Url url: String?): Observable<BaseResponseModel> = mApiHelper.getUrl(url)

    @PUT
    override fun putUrlRequest(@Header("x-access-token") token: String?, @Url url: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.putUrlRequest(token, url, body)

    @PATCH("v2/batches/student/changeStatus")
    override fun changeStudentBatchStatus(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.changeStudentBatchStatus(token, body)

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    override fun updateAttendanceRemarks(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.updateAttendanceRemarks(token, body)

    @PATCH("/v2/videos/{resourceID}")
    override fun updateVideoResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.updateVideoResource(token, resourceId, body)

    /**
     * The reply is parsed into ArchiveBatchesResponse rather than the BaseResponseModel that most
     * PATCH calls here use.
     */
    @PATCH("v2/batches/archive")
    override fun archiveBatches(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<ArchiveBatchesResponse> =
        mApiHelper.archiveBatches(token, body)

    /**
     * The tutors/events path serves three verbs in this class. PATCH here updates, POST in
     * createTutorEvents creates, and deleteEvent further down targets tutors/events/{id}.
     */
    @PATCH("tutors/events")
    override fun updateTutorEvents(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.updateTutorEvents(token, body)

    /**
     * Same path as updateTutorEvents but with POST, and only this one of the pair adds the
     * explicit Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    override fun createTutorEvents(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.createTutorEvents(token, body)

    /**
     * diyMode is sent as the "type" query and stickyId as "entityId". Retrofit leaves out any
     * query whose value is null, so passing null drops that filter from the URL.
     */
    @GET("/v2/live/classes/before")
    override fun getLiveClassesBefore(@Header("x-access-token") token: String?, @Query("type") diyMode: Int?, @Query("entityId") stickyId: Int?) : Observable<LiveDataResponseModel> =
        mApiHelper.getLiveClassesBefore(token, diyMode, stickyId)

    /**
     * The path already carries type=1, and the parameter named type is bound to the "limit" query.
     * Null offset, search or batchIdColl values are left out of the URL. getSignUps further down
     * uses the same path with other queries.
     */
    @GET("v2/users?type=1")
    override fun getAllStudents(
        @Header("x-access-token") token: String?,
        @Query("limit") type: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchString: String?,
        @Query("batchIdColl") batchIdColl: String?
    ): Observable<AllStudentsResponse> =
        mApiHelper.getAllStudents(token, type, offset, searchString, batchIdColl)

    /**
     * Returns AddBatchVideoResponseModel. createBatchResources further down parses its reply into
     * the same model from a batches/{batchCode}/resources path.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    override fun addBatchVideo(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<AddBatchVideoResponseModel> =
        mApiHelper.addBatchVideo(token, body)

    /**
     * tutorId is a String here, not an Int. getBatchesDetailsByType further down calls the same
     * path with only batchType.
     */
    @GET("v2/batches/details")
    override fun getTotalBatches(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: String?, @Query("batchType") batchType: Int?): Observable<TotalBatchesModel> =
        mApiHelper.getTotalBatches(token, tutorId, batchType)

    /**
     * The answer travels entirely in the body; no path or query values are added besides the token
     * header.
     */
    @POST("v3/customerFeedback/answer")
    override fun submitCustomerFeedbackAnswer(@Header("x-access-token") token: String?, @Body body: JsonObject?) : Observable<BaseResponseModel> =
        mApiHelper.submitCustomerFeedbackAnswer(token, body)

    /**
     * The path placeholders are homeworkId and studentId, while the Kotlin parameters are
     * attachmentId and entityId. Retrofit fills each {name} from the annotation, so attachmentId
     * becomes the homeworkId segment and entityId the studentId segment.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    override fun updateHomeworkStatus(@Header("x-access-token") token: String?, @Path("homeworkId") attachmentId: Int, @Path("studentId") entityId: Int, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.updateHomeworkStatus(token, attachmentId, entityId, body)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    override fun deleteAttachments(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.deleteAttachments(token, body)

    @POST("v3/captureTemplateExport")
    override fun exportCaptureTemplate(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.exportCaptureTemplate(token, body)

    /**
     * Shares the v2/org tree with getSmsDetails and getLiveRecharge further down, which are GETs.
     * This one is a POST with a body.
     */
    @POST("v2/org/smsRecharge")
    override fun rechargeOrgSms(@Header("x-access-token") token: String?, @Body body: JsonObject?) : Observable<BaseResponseModel> =
        mApiHelper.rechargeOrgSms(token, body)

    /**
     * The batch is named by the String batchCode in the path rather than a numeric id. The
     * trailing comma after the last parameter is allowed Kotlin syntax and changes nothing.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    override fun updateBatchRequests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel> = mApiHelper.updateBatchRequests(token, batchCode, body)

    /**
     * Named arguments bind each value to the delegate parameter with the same name. Reordering the
     * delegate's parameter list therefore cannot shift values, as long as the names stay the same.
     * Null isActive, type, limit, offset or search values are left out of the query string.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    override fun getBatchStudents(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("isActive") isActive: Int?,
        @Query("type") type: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): Observable<StudentListModel> = mApiHelper.getBatchStudents(
        token = token,
        batchCode = batchCode,
        isActive =  isActive,
        type =  type,
        limit =  limit,
        offset =  offset,
        search = search
    )

    /**
     * action goes out as the tutorOffline query and is dropped when null. sessionId is a non-null
     * Int, so the path is always complete. The PUT also carries a body, and the reply is
     * EndLiveClassResponseModel.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    override fun endLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int, @Query("tutorOffline") action: Int?, @Body body: JsonObject?): Observable<EndLiveClassResponseModel> = mApiHelper.endLiveSession(token, sessionId, action, body)

    /**
     * The leading slash resolves this path from the host root rather than under any path the base
     * URL has.
     */
    @POST("/v2/chats/conversations/leave")
    override fun leaveConversation(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.leaveConversation(token, body)

    /**
     * Takes no path or query values; the token is the only input.
     */
    @GET("v2/course/coursesTabList")
    override fun getCoursesTabList(@Header("x-access-token") token: String?): Observable<TabsListModel> = mApiHelper.getCoursesTabList(token)

    /**
     * courseId is Int? but fills a path segment, and Retrofit throws on a null path value, so
     * callers must pass a real id.
     */
    @POST("v2/event/{courseId}")
    override fun postCourseEvent(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        mApiHelper.postCourseEvent(token, courseId, body)

    /**
     * storeEvent and endSession are sent as queries only when non-null. fetchOverview and
     * setPromoted near the end call this with endSession null, so their requests carry no
     * endSession query. getCourseDetail further down uses the same path with no queries and a
     * different reply model.
     */
    @GET("v2/course/{courseId}")
    override fun getCourseOverview(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?,
        @Query("storeEvent") storeEvent: Boolean?,
        @Query("endSession") endSession: Int?
    ): Observable<GetOverviewModel> = mApiHelper.getCourseOverview(token, courseId, storeEvent, endSession)

    /**
     * The body is a typed, non-null AddShipmentAddressModel, so Kotlin refuses a null before
     * Retrofit sees it. updateStudentAddress further down sends the same model with PUT and an id
     * in the path.
     */
    @POST("v2/course/student/address")
    override fun addShipmentAddress(
        @Header("x-access-token") token: String?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel> = mApiHelper.addShipmentAddress(token, addShipmentAddressModel)

    /**
     * The path hard-codes level=1, and parentId is sent next to it as the "categoryId" query.
     * getCategoriesList further down uses the same path with level passed as a parameter instead.
     */
    @GET("v2/course/categoryList/get?level=1")
    override fun getCategories(@Header("x-access-token") token: String?, @Query("categoryId") parentId: String?): Observable<GetCategoriesModel> = mApiHelper.getCategories(token, parentId)

    /**
     * Same path as getFilters further down, which adds type, search, paging and tab queries. This
     * version sends only screenName, and drops it too when null.
     */
    @GET("v2/course/filters")
    override fun getCourseFilters(
        @Header("x-access-token") token: String?,
        @Query("screenName") screenName: String?
    ): Observable<GenericFiltersModel> = mApiHelper.getCourseFilters(token, screenName)

    /**
     * limit and offset are non-null Ints, so they are always in the query. search is left out when
     * null.
     */
    @GET("v2/course/coowner/{courseId}")
    override fun getCourseFaculties(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<AllFacultiesResponseModel> = mApiHelper.getCourseFaculties(token, courseId, limit, offset, search)

    /**
     * This is the only suspend endpoint in the class, and it takes an org.json JSONObject rather
     * than JsonObject. It returns the model directly instead of wrapping it in Observable, so failures surface
     * at the call site.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override suspend fun postYoutubeSubscriberActivity(@Header("x-access-token") token: String?, @Body body: JSONObject?): BaseResponseModel = mApiHelper.postYoutubeSubscriberActivity(token, body)

    /**
     * The DIY folder and shared-test calls authenticate with an x-wl-access-token header instead
     * of x-access-token. The token passed must be the one that header expects.
     */
    @PATCH("tutor/api/v2/diy/folder")
    override fun updateDiyFolder(@Header("x-wl-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> = mApiHelper.updateDiyFolder(token, body)

    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteDiyFolder(@Header("x-wl-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> = mApiHelper.deleteDiyFolder(token, body)

    /**
     * The tests and target are given entirely in the body; the method adds nothing to the path.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    override fun moveDiySharedTests(@Header("x-wl-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> = mApiHelper.moveDiySharedTests(token, body)

    /**
     * The reply is CreatedPracticeTestResponse, not the CreateTestOkModel that createTest further
     * down returns from wl/v1/batches/tests.
     */
    @POST("v3/batches/tests/create")
    override fun createPracticeTest(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<CreatedPracticeTestResponse> = mApiHelper.createPracticeTest(token, body)

    /**
     * limit and offset are non-null Ints, so every request carries both.
     */
    @GET("credits")
    override fun getCredits(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CreditsModel> = mApiHelper.getCredits(token, limit, offset)

    /**
     * The graph-api methods here take no header parameter, only a JSON body and, for most of them,
     * a cacheKey query. They all post to the same /cams/graph-api path and differ in the model the
     * reply is parsed into, so choosing the method chooses the response type.
     */
    @POST("/cams/graph-api")
    override fun fetchShareCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel> =
        mApiHelper.fetchShareCards(body, cacheKey)

    /**
     * A null cacheKey drops the query, and the request then carries the body alone.
     */
    @POST("/cams/graph-api")
    override fun fetchEmptyResourceCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EmptyResourceBaseResponseModel> = mApiHelper.fetchEmptyResourceCards(body, cacheKey)

    /**
     * Same endpoint and argument shape as the other card fetches; only the reply model,
     * TextListBaseResponseModel, differs.
     */
    @POST("/cams/graph-api")
    override fun fetchTextListCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<TextListBaseResponseModel> = mApiHelper.fetchTextListCards(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchStatsCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StatsCardBaseResponseModel>  =
        mApiHelper.fetchStatsCards(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchInlineVideos(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InlineVideoResponseModel>  =
        mApiHelper.fetchInlineVideos(body, cacheKey)

    /**
     * Same endpoint as postSubscriberActivity further down, but this returns a Call. A Retrofit
     * Call can be executed or enqueued only once, so a retry needs call.clone().
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Call<SubscriberUpdateResponse> = mApiHelper.updateSubscriberActivity(token, body)

    /**
     * JsonElement is used as the body type here instead of JsonObject. The parameter named type is sent as the
     * "tutorId" query.
     */
    @PATCH("/fees/structure")
    override fun updateFeeStructure(
        @Header("x-access-token") token: String?,
        @Body feeStructureBody: JsonElement?,
        @Query("tutorId") type: Int?,
    ): Observable<BaseResponseModel> = mApiHelper.updateFeeStructure(
        accessToken = token,
        params = feeStructureBody,
        tutorId = type,
    )

    /**
     * The parameter named type is sent as the "studentId" query, and the path already fixes
     * type=unpaid. Unlike the tutor variant below, this path has no leading slash, so it resolves
     * under the base URL's own path.
     */
    @GET("students/fees/summary?type=unpaid")
    override fun getUnpaidFeeSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") type: Int?,
    ) : Observable<UnpaidSummaryModel> = mApiHelper.getUnpaidFeeSummary(token, search, startDate, endDate, type)

    /**
     * forAll is bound to the "tutorId" query and batches to "batchIds". The leading slash resolves
     * /fees/summary from the host root.
     */
    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidFeeSummaryByTutor(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") forAll: Int?,
        @Query("batchIds") batches: String?
    ) : Observable<UnpaidSummaryModel> = mApiHelper.getUnpaidFeeSummaryByTutor(token, search, startDate, endDate, forAll, batches)

    /**
     * The reply is parsed as DialogResponse rather than BaseResponseModel. updateFee further down
     * uses PATCH on the same /fees/record path with the same reply type.
     */
    @POST("/fees/record")
    override fun createFeeRecord(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") fromTutor: Int?
    ) : Observable<DialogResponse> = mApiHelper.createFeeRecord(token, body, fromTutor)

    /**
     * No cacheKey here, so the body is the only input. fetchCouponStudentsAlt further down has the
     * same signature and reply type.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponStudents(@Body body: JsonObject?): Observable<CouponStudentBaseModel> =
        mApiHelper.fetchCouponStudents(body)

    /**
     * fetchGraphData, fetchGraphPayload below, and the fetchGraphDataAlt,
     * fetchGraphDataMinCartValue and fetchGraphDataTotalLimit helpers near the end all parse the
     * reply as DeleteCouponResponse. Only the body each caller builds tells them apart.
     */
    @POST("/cams/graph-api")
    override fun fetchGraphData(@Body body: JsonObject?): Observable<DeleteCouponResponse> =
        mApiHelper.fetchGraphData(body)

    @POST("/cams/graph-api")
    override fun fetchCourseCoupons(@Body body: JsonObject?): Observable<CourseCouponsModel>  =
        mApiHelper.fetchCourseCoupons(body)

    @POST("/cams/graph-api")
    override fun fetchLiveClassesNew(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesNewResponseModel> = mApiHelper.fetchLiveClassesNew(body, cacheKey)

    /**
     * Same signature and reply type as fetchGraphData above, but it calls a separate delegate
     * method.
     */
    @POST("/cams/graph-api")
    override fun fetchGraphPayload(@Body body: JsonObject?): Observable<DeleteCouponResponse> =
        mApiHelper.fetchGraphPayload(body)

    /**
     * reportType is sent as the "studentId" query and left out when null. limit and offset are
     * non-null and always sent.
     */
    @GET("v2/notifications")
    override fun getNotifications(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("studentId") reportType: Int?
    ): Observable<NotificationResponseModel> = mApiHelper.getNotifications(token, limit, offset, type, reportType)

    @POST("v2/storeDeeplink")
    override fun postStoreDeeplink(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = mApiHelper.postStoreDeeplink(token, body)

    @POST("v2/course/content/device/offline")
    override fun postOfflineContent(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> = mApiHelper.postOfflineContent(token, body)

    /**
     * updateLiveSchedule further down returns the same CreateOVLiveSessionResponseModel for a PUT
     * to v2/live/schedule/update.
     */
    @POST("v2/live/create/new")
    override fun createOvLiveSession(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> = mApiHelper.createOvLiveSession(token, body)

    /**
     * Same path as addFacultyCaretakers further down apart from the leading slash there. The two
     * resolve to the same URL only when the base URL has no path of its own, and they parse
     * different reply models.
     */
    @POST("v2/fees/caretakers")
    override fun createCaretakerFees(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = mApiHelper.createCaretakerFees(token, body)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteLiveSession(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = mApiHelper.deleteLiveSession(token, sessionId, body)

    /**
     * getBatchAttendance further down takes the same arguments for v2/attendance/tab/{batchId};
     * this one adds /student to the path. Null studentId, month or year values are left out of the
     * query, while limit and offset are always sent.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    override fun getStudentAttendance(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<StudentAttendanceModel> = mApiHelper.getStudentAttendance(token, batchId, studentId, month, year, limit, offset)

    // Content (ContentHelper)
    override fun clearContentCache() = contentHelper.clearContentCache()

    /**
     * Parsed as GetTutorResponse, the same model that getTutorInfo further down uses for
     * /v2/tutors/get.
     */
    @GET("/v2/enquiries/sources")
    override fun getEnquirySources(@Header("x-access-token") token: String?): Observable<GetTutorResponse> = mApiHelper.getEnquirySources(token)

    /**
     * fromTutor becomes the tutorId query and is dropped when null. enquiryId is a non-null Int,
     * so the path is always complete.
     */
    @POST("/enquiries/{enquiryId}/activities")
    override fun addEnquiryActivity(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") fromTutor: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.addEnquiryActivity(token, enquiryId, body, fromTutor)
    }

    /**
     * The parameter named skip is sent as the "offset" query. It and limit are both dropped when
     * null.
     */
    @GET("/enquiries/{enquiryId}/history")
    override fun getEnquiryHistory(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId : Int,
        @Query("limit") limit: Int?,
        @Query("offset") skip: Int?,
        @Query("tutorId") fromTutor: Int?
    ): Observable<EnquiryHistoryList> {
        return mApiHelper.getEnquiryHistory(token, enquiryId, limit, skip, fromTutor)
    }

    /**
     * The changes travel in data. fromTutor becomes the tutorId query only when non-null.
     */
    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiryById(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body data: JsonObject?,
        @Query("tutorId") fromTutor: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateEnquiryById(token, enquiryId, data, fromTutor)
    }

    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") fromTutor: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteEnquiry(token, enquiryId, fromTutor)
    }

    /**
     * The parameter named mode is sent as the "search" query. limit, offset and myClasses are
     * non-null Ints and always present; date, studentId, search and filter are left out when null.
     */
    @GET("v2/events")
    override fun getEvents(
        @Header("x-access-token") authToken: String?, @Query("date") date: String?,
        @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int,
        @Query("search") mode: String?, @Query("filter") filter: String?, @Query("myClasses") myClasses: Int
    ): Observable<TimetableEventModel> =
        apiService.getEvents(authToken, date, studentId, limit, offset, mode, filter, myClasses)

    @POST("/cams/graph-api")
    override fun fetchDynamicCards(
        @Body dynamicCardsRequestRM: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<DynamicCardCommonResponseModel> {
        return apiService.fetchDynamicCards(dynamicCardsRequestRM, cacheKey)
    }

    /**
     * The reply is FreeResourceV2ApiModel, shared with createResourceV2 further down, which posts
     * to v2/resourcesV2 with the same two path values.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    override fun postSharedResources(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body freeResourceV2ApiModel: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return apiService.postSharedResources(authToken, batchCode, parentFolderId, freeResourceV2ApiModel)
    }

    /**
     * testId is a String path value, and the token goes in x-wl-access-token like the other DIY
     * calls.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateDiyTestByTutor(
        @Header("x-wl-access-token") authToken: String?, @Path("testId") testId: String?,
        @Body updateObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateDiyTestByTutor(authToken, testId, updateObject)
    }

    /**
     * Goes to the file store through cache, not to the content store or preferences. The parameter
     * type is a non-null String, so Kotlin rejects a null id at the call site.
     */
    override fun hashMessageId(messageId: String): String {
        return cache.hashMessageId(messageId)
    }

    @POST("/cams/graph-api")
    override fun fetchSafetyNetCards(
        @Body safetyNetRequestJson: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<SafetyNetBaseResponseModel> {
        return apiService.fetchSafetyNetCards(safetyNetRequestJson, cacheKey)
    }

    /**
     * The reply is left as a raw Gson JsonObject, so callers read its fields by name. No token
     * header is declared, as with the OTP, guest-login and registration calls.
     */
    @Headers(
        "Content-Type: application/json"
    )
    @POST("v2/users/verify")
    override fun verifyUserRequest(@Body requestBody: JsonObject?): Observable<JsonObject> {
        return apiService.verifyUserRequest(requestBody)
    }

    /**
     * getKotlinAppFirstLaunchFlag near the end reads the same delegate method, and
     * setKotlinAppFirstLaunchFlag writes it through setFirstLaunch.
     */
    override fun isFirstLaunch(): Boolean {
        return primaryApi.isFirstLaunch()
    }

    /**
     * Uses x-access-token, while captureAnalytics further down posts to a different analytics path
     * as a suspend call with an x-session-token header.
     */
    @POST("analytics-api/v1/event/mobile/add")
    override fun postAnalyticsEvent(
        @Header("x-access-token") authToken: String?,
        @Body analyticEvents: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.postAnalyticsEvent(authToken, analyticEvents)
    }

    @Headers(
        "Content-Type: application/json"
    )
    /**
     * batchId is a non-null Int, so the path is always filled; everything else travels in the
     * body.
     */
    @POST("v2/batches/markAttendance/{batchId}")
    override fun markAttendance(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Body attendanceJson: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.markAttendance(authToken, batchId, attendanceJson)
    }

    /**
     * setSelectedTab2, setTabId and setTabIndex further down are separate delegate methods, and
     * this class does not link them.
     */
    override fun setSelectedTab(i: Int) {
        primaryApi.setSelectedTab(i)
    }

    /**
     * The Kotlin parameters list studentId first, but the path has batchCode then studentId.
     * Retrofit fills segments by their annotation names, so argument order does not change the
     * URL.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun removeStudentFromBatch(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return apiService.removeStudentFromBatch(authToken, studentId, batchCode)
    }

    /**
     * updateNotificationCall further down targets the same verb and path but returns a Call
     * instead of an Observable.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationById(
        @Header("x-access-token") authToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateNotificationById(authToken, notificationId, jsonObject)
    }

    /**
     * getVideoProgress further down reads the value back by the same String id.
     */
    override fun saveVideoProgress(videoId: String, progress: Int) {
        primaryApi.saveVideoProgress(videoId, progress)
    }

    /**
     * This Long? overload writes to preferences. The String overload further down writes to
     * contentDb.
     */
    override fun setUserId(userId: Long?) {
        primaryApi.setUserId(userId)
    }

    /**
     * updateGradesStats further down sends a PATCH to the matching grades stats update path.
     */
    @GET("/v2/batches/tests/grades/stats")
    override fun getGradeStats(@Header("x-access-token") authToken: String?): Observable<GradeResponse> {
        return apiService.getGradeStats(authToken)
    }

    @PUT
    override fun putUrlOnly(@Url url: String?): Observable<BaseResponseModel> {
        return apiService.putUrlOnly(url)
    }

    @POST("/cams/graph-api")
    override fun fetchContentCarousel(
        @Body contentCarouselRequestJson: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContentCarouselBaseResponseModel> {
        return apiService.fetchContentCarousel(contentCarouselRequestJson, cacheKey)
    }

    /**
     * This path is relative and under students/, while getTransactions further down uses
     * /fees/transactions from the host root with tutor and batch filters instead of studentId.
     */
    @GET("students/fees/transactions")
    override fun getFeeTransactions(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): Observable<FeeTransactionModel> {
        return apiService.getFeeTransactions(authToken, type, search, limit, offset, startDate, endDate, studentId)
    }

    /**
     * No cacheKey. fetchStoreTabsAlt near the end forwards to this same delegate method.
     */
    @POST("/cams/graph-api")
    override fun fetchStoreTabs(@Body chatStoreTabsRequestJson: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return apiService.fetchStoreTabs(chatStoreTabsRequestJson)
    }

    /**
     * type, search, limit and offset are all nullable and dropped from the query when null, so a
     * call with all nulls sends only the token.
     */
    @GET("/v2/chats/filter/get")
    override fun getFilteredChats(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<FiltersData> {
        return apiService.getFilteredChats(authToken, type, search, limit, offset)
    }

    @POST("v2/tutors/register")
    override fun registerTutor(
        @Header("x-access-token") authToken: String?,
        @Body registerJson: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.registerTutor(authToken, registerJson)
    }

    /**
     * The parameter named page is bound to the "offset" query. Like the other filters, it is left
     * out when null.
     */
    @GET("v2/users")
    override fun getUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") page: Int?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<DeleteUserApiModel> {
        return apiService.getUsers(accessToken, limit, page, type, search, signedUp)
    }

    override fun getPendingCount(): Int {
        return primaryApi.getPendingCount()
    }

    override fun setDeviceToken(token: String?) {
        primaryApi.setDeviceToken(token)
    }

    @Headers(
        "Content-Type: application/json"
    )
    /**
     * No token header is declared; the body is the only input. generateOtpIdentification and
     * getOtpIdentification further down return the same GenerateOtp model from their own v2/otp
     * paths.
     */
    @POST("v2/otp/generate")
    override fun generateOtp(@Body otpJson: JsonObject?): Observable<GenerateOtp> {
        return apiService.generateOtp(otpJson)
    }

    /**
     * A computed property, so each read calls the delegate again; no value is cached here.
     */
    override val retryCount2: Int
        get() = primaryApi.retryCount2

    @POST("v3/receiveCallBack")
    override fun receiveCallback(
        @Header("x-access-token") authToken: String?, @Body payload: JsonObject?
    ): Observable<CallbackRequestResponse> {
        return apiService.receiveCallback(authToken, payload)
    }

    /**
     * The appVersionCode property near the end reads through this method, and setAppVersionCode
     * further down writes the value.
     */
    override fun getAppVersionCode(): Int {
        return primaryApi.getAppVersionCode()
    }

    /**
     * parentFolderId is a non-null String, so the path is always filled. The token goes in
     * x-wl-access-token.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    override fun getShareableList(
        @Header("x-wl-access-token") authToken: String?,
        @Path("parentFolderId") parentFolderId: String,
        @Query("limit") limit: Int?,  // Optional for pagination
        @Query("offset") offset: Int?,  // Optional for pagination
        @Query("search") mode: String?,  // Optional for searching
    ): Observable<FreeTestResponseModel> {
        return apiService.getShareableList(authToken, parentFolderId, limit, offset, mode)
    }

    @POST("/cams/graph-api")
    override fun fetchStatsTiles(
        @Body statsTilesRequestModel: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel>{
        return apiService.fetchStatsTiles(statsTilesRequestModel, cacheKey)
    }

    override fun setCurrentPage(i: Int) {
        primaryApi.setCurrentPage(i)
    }

    /**
     * batchTestId is non-null; studentId is dropped when null. getCourseTestStats further down
     * parses into the same StudentTestStatsModelv2 from a course path.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers(
        "Content-Type: application/json"
    )
    override fun getStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2>{
        return apiService.getStudentTestStats(accessToken, batchCode, batchTestId, studentId)
    }

    @GET("v2/course/student/address")
    override fun getStudentAddress(@Header("x-access-token") authToken: String?): Observable<AddressListModel>{
        return apiService.getStudentAddress(authToken)
    }

    /**
     * setPageLimit and getPageLimit further down are a separate pair, and this class keeps no link
     * between page size and page limit.
     */
    override fun setPageSize(i: Int) {
        primaryApi.setPageSize(i)
    }

    /**
     * A plain DELETE; the tutorId query is optional.
     */
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(
        @Header("x-access-token") authToken: String?,
        @Path("structureId")  structureId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>{
        return apiService.deleteFeeStructure(authToken, structureId, tutorId)
    }

    /**
     * Same path as getCourseOverview but without storeEvent or endSession, and the reply is parsed
     * into GetCourseDetailModel instead.
     */
    @GET("v2/course/{courseId}")
    override fun getCourseDetail(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int
    ): Observable<GetCourseDetailModel>{
        return apiService.getCourseDetail(authToken, courseId)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselCardsText(
        @Body carouselCardsRequestModelWithText: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel> {
        return apiService.fetchCarouselCardsText(carouselCardsRequestModelWithText, cacheKey)
    }

    /**
     * Returns a Call. updateAnnouncement and deleteAnnouncement further down act on sibling
     * v2/course/announcement paths and return Observables.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    override fun addCourseAnnouncement(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId : Int,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return apiService.addCourseAnnouncement(authToken, courseId, body)
    }

    /**
     * A suspend function returning Response. A non-2xx status does not throw; the status is in
     * code(), and body() is null in that case, so callers check isSuccessful before reading it.
     * testId is a String, while courseId and contentId are Int?; null values are left out of the
     * query.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    override suspend fun getTbAccess(
        @Header("x-access-token") authToken: String?,
        @Query("testId") testId: String?,
        @Query("courseId") courseId: Int?,
        @Query("contentId") contentId: Int?
    ): Response<BaseResponseModel> {
        return apiService.getTbAccess(authToken, testId, courseId, contentId)
    }

    override fun setCourseFilter(i: Int) {
        primaryApi.setCourseFilter(i)
    }

    /**
     * applyCourseCouponAlt further down returns the same CourseCouponApplyModel through the
     * graph-api endpoint without a token header.
     */
    @POST("v2/course/dropcard/redemptionId")
    override fun applyCourseCoupon(
        @Header("x-access-token") accessToken: String?,
        @Body applyCouponRequestModel: JsonObject?
    ): Observable<CourseCouponApplyModel> {
        return apiService.applyCourseCoupon(accessToken, applyCouponRequestModel)
    }

    /**
     * May return null. No empty-string mapping is applied here, unlike getTimeZone and
     * getLanguageCode.
     */
    override fun getUserLocale(): String? {
        return primaryApi.getUserLocale()
    }

    @POST("/cams/graph-api")
    override fun fetchCouponStudentsAlt(@Body couponStudentsRequestJson: JsonObject?): Observable<CouponStudentBaseModel> {
        return apiService.fetchCouponStudentsAlt(couponStudentsRequestJson)
    }

    @POST("/cams/graph-api")
    override fun applyCourseCouponAlt(@Body applyCouponRequestModel: JsonObject?): Observable<CourseCouponApplyModel> {
        return apiService.applyCourseCouponAlt(applyCouponRequestModel)
    }

    override fun setRegion(region: String?) {
        primaryApi.setAccessToken(region)
    }

    /**
     * The body is a typed CreatesNewSessionRequest, serialised by the converter rather than built
     * by hand. patchMmSession and three GET methods further down share the /v3/mm/session path.
     */
    @POST("/v3/mm/session")
    override fun createMmSession(
        @Header("x-access-token") accessToken: String?,
        @Body createSessionRequest: CreatesNewSessionRequest?
    ): Observable<CreateLiveSessionResponseModel> {
        return apiService.createMmSession(accessToken, createSessionRequest)
    }

    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers(
        "Content-Type: application/json"
    )
    override fun deleteVideos(
        @Header("x-access-token") accessToken: String?,
        @Body jsonBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.deleteVideos(accessToken, jsonBody)
    }

    /**
     * getNotificationsEnabled further down is a separate delegate method with the same Boolean
     * shape. setNotificationsEnabled and setNotificationsEnabled3 are two separate writers.
     */
    override fun isNotificationsEnabled(): Boolean =
        primaryApi.isNotificationsEnabled()

    @POST("v3/users/identityVerify")
    override fun verifyIdentity(
        @Header("x-access-token") authToken: String?,
        @Body identityVerifyJson: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.verifyIdentity(authToken, identityVerifyJson)
    }

    /**
     * notificationId is a String path value. Its type allows null, but Retrofit throws on a null
     * path value.
     */
    @DELETE("v2/notifications/{notificationId}")
    override fun deleteNotification(
        @Header("x-access-token") authToken: String?,
        @Path("notificationId") notificationId: String?,
    ): Observable<BaseResponseModel> {
        return apiService.deleteNotification(authToken, notificationId)
    }

    /**
     * Returns null when the delegate has nothing, and the countryCode property passes that null
     * on.
     */
    override fun getCountryCode(): String? {
        return primaryApi.getCountryCode()
    }

    /**
     * A null from the delegate becomes an empty string, so callers need no null check, though they
     * still have to handle the empty value.
     */
    override fun getTimeZone(): String {
        return primaryApi.getTimeZone() ?: ""
    }

    @GET("v2/org/details/liveRecharge")
    override fun getLiveRecharge(@Header("x-access-token") authToken: String?): Observable<LiveStreamResponseModel> {
        return apiService.getLiveRecharge(authToken)
    }

    /**
     * Read from the delegate again on every access.
     */
    override val isDarkModeEnabled: Boolean
        get() = primaryApi.isDarkModeEnabled

    /**
     * The header parameter named userId carries the access token, and batchId fills the batchCode
     * segment. videoId is a non-null Int.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    override fun updateBatchResources(
        @Header("x-access-token") userId: String?,
        @Path("batchCode") batchId: String?,
        @Path("videoId") videoId: Int,
        @Body updatePayload : JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateBatchResources(userId, batchId, videoId, updatePayload)
    }

    /**
     * The path fixes status=created, so only activities in that status are requested. tutorId is
     * optional.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    override fun getEnquiryActivities(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<EnquiryListActivityModel> {
        return apiService.getEnquiryActivities(authToken, enquiryId, tutorId)
    }

    @GET("v2/attendance/tab/{batchId}")
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * limit and offset are non-null and always sent; attDate, myClasses and search drop out when
     * null. myClasses is a String here, while getEvents takes it as an Int.
     */
    override fun getBatchTiming(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
    ): Observable<BatchTimingModel> {
        return apiService.getBatchTiming(authToken, batchId, attDate, myClasses, limit, offset, search)
    }

    override fun getAppVersionName(): String {
        return primaryApi.getAppVersionName()
    }

    /**
     * updateHomeworksEdit further down sends a PATCH to v2/homeworks/edit with no path id and
     * returns a Call.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    override fun updateHomeworkEdit(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Body updatePayload : JsonObject?
    ): Observable<BaseResponseModel>{
        return apiService.updateHomeworkEdit(accessToken, homeworkId, updatePayload)
    }

    /**
     * type, entityId and search are optional queries; limit and offset are always sent.
     */
    @GET("/v2/course/live/list/videos")
    override fun getLiveClassListing(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<LiveClassListingResponseModel>{
        return apiService.getLiveClassListing(accessToken, type, entityId, search, limit, offset)
    }

    @PUT("v2/live/schedule/update")
    override fun updateLiveSchedule(
        @Header("x-access-token") accessToken: String?,
        @Body request: JsonObject?,
    ): Observable<CreateOVLiveSessionResponseModel> {
        return apiService.updateLiveSchedule(accessToken, request)
    }

    /**
     * One of three methods on this path. This overload takes a conversation id; the
     * getConversationList overload further down pages with limit, offset and filterId; and
     * getConversationSearch adds search. Kotlin picks the overload by parameter types.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationList(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?
    ): Observable<ConversationModelV2> {
        return apiService.getConversationList(authToken, conversationId)
    }

    override fun setBadgeCount(i: Int) {
        primaryApi.setBadgeCount(i)
    }

    /**
     * getMmSessionDetails and getSessionDetails further down send the same path and queries. Only
     * the reply model differs; it is LiveDataResponseModel here.
     */
    @GET("/v3/mm/session")
    override fun getMmSession(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?
    ): Observable<LiveDataResponseModel> {
        return apiService.getMmSession(accessToken, sessionId, entityType)
    }

    override fun getDeviceModel(): String {
        return primaryApi.getDeviceModel()
    }

    override fun getOsVersion(): String {
        return primaryApi.getOsVersion()
    }

    @POST("/v2/course/like/update")
    override fun updateCourseLike(
        @Header("x-access-token") accessToken: String?,
        @Body likeRequest: JsonObject?,
    ): Observable<LikeResponseModel> {
        return apiService.updateCourseLike(accessToken, likeRequest)
    }

    /**
     * getIsTutorVerified near the end answers from an Int preference compared with YES. That is a
     * different read from this one.
     */
    override fun isTutorVerified(): Boolean {
        return primaryApi.isTutorVerified()
    }

    @POST("/cams/graph-api")
    override fun fetchPurchaseCards(
        @Body purchaseCardsRequestModel: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<PurchaseCourseResponseModel> {
        return apiService.fetchPurchaseCards(purchaseCardsRequestModel, cacheKey)
    }

    /**
     * The trailing slash in v2/batch/class/ is kept in the URL, while updateClassTiming further
     * down uses v2/batch/class without it. batchId and day are non-null and always sent.
     */
    @GET("v2/batch/class/")
    @Headers(
        "Content-Type: application/json"
    )
    override fun getClassTiming(
        @Header("x-access-token") authToken: String?,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int
    ): Observable<BatchTimingModel> {
        return apiService.getClassTiming(authToken, batchId, day)
    }

    override fun setFcmToken2(token: String?) {
        primaryApi.setFcmToken2(token)
    }

    /**
     * The CMS test calls (this one, startTest, evaluateTest and getTestSolutions) use an
     * x-cms-access-token header, so the token passed must be the CMS one.
     */
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(
        @Header("x-cms-access-token") accessToken: String?,
        @Path("testId") testId: String?
    ): Observable<TestInstructionsResponse> {
        return apiService.getTestInstructions(accessToken, testId)
    }

    /**
     * encoded = true tells Retrofit not to percent-encode courseIds, so the caller must pass a
     * string that is already valid in a URL query. limit and offset are optional.
     */
    @GET("v2/course/live/assignees")
    override fun getLiveAssignees(
        @Header("x-access-token") accessToken: String?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<LiveAssigneeResponseModel> {
        return apiService.getLiveAssignees(accessToken, courseIds, limit, offset)
    }

    /**
     * The three-argument getBatchOverview near the end is a plain function, not an override, that
     * calls getBatchOverviewStudent. Kotlin tells the two apart by the number of arguments.
     */
    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverview(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return apiService.getBatchOverview(authToken, batchCode)
    }

    override fun setTutorId(i: Int) {
        primaryApi.setTutorId(i)
    }

    /**
     * The reply is parsed as AddStudentErrorModel rather than BaseResponseModel.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    override fun addStudentFromParent(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body studentDetailsBody : JsonObject?
    ): Observable<AddStudentErrorModel>{
        return apiService.addStudentFromParent(accessToken, batchCode, studentDetailsBody)
    }

    @PATCH("v2/folders/{folderId}")
    override fun updateFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body payload : JsonObject?
    ): Observable<BaseResponseModel>{
        return apiService.updateFolder(accessToken, folderId, payload)
    }

    /**
     * The Kotlin parameter templateId fills the {videoId} segment. It is a non-null String, so the
     * path is always complete.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    override fun deleteMarketingVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("videoId") templateId: String,
    ): Observable<BaseResponseModel>{
        return apiService.deleteMarketingVideo(accessToken, templateId)
    }

    /**
     * A null from the delegate becomes an empty string.
     */
    override fun getLanguageCode(): String {
        return primaryApi.getLanguageCode() ?: ""
    }

    override fun getBuildNumber(): Int {
        return primaryApi.getBuildNumber()
    }

    override fun getUserAgent(): String {
        return primaryApi.getUserAgent()
    }

    override fun getScreenWidth(): Int {
        return primaryApi.getScreenWidth()
    }

    @POST("/cams/graph-api")
    override fun fetchFixedCards(
        @Body fixedCardsRequestModel: JsonObject?,
        @Query("cacheKey")  cacheKey: String?,
    ): Observable<FixedBaseResponseModel> {
        return apiService.fetchFixedCards(fixedCardsRequestModel, cacheKey)
    }

    /**
     * recordId is non-null. deleteFeeRecord further down addresses the same
     * /fees/record/{recordId} path.
     */
    @GET("/fees/record/{recordId}")
    override fun getFeeRecord(
        @Header("x-access-token") authToken: String?,
        @Path("recordId")  recordId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeRecordModel>{
        return apiService.getFeeRecord(authToken, recordId, tutorId)
    }

    @PUT("v2/course/shared/permissions/{courseId}")
    override fun updateCoursePermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId")  courseId: Int,
        @Body updatePermissionRequest : JsonObject?,
    ): Observable<BaseResponseModel>{
        return apiService.updateCoursePermissions(accessToken, courseId, updatePermissionRequest)
    }

    /**
     * limit, offset and tutorId are all nullable and dropped when null, so a request may carry no
     * query at all.
     */
    @GET("/fees/structure")
    override fun getFeeStructure(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructureModel>{
        return apiService.getFeeStructure(authToken, limit, offset, tutorId)
    }

    /**
     * Returns a Call, which can be executed or enqueued only once.
     */
    @POST("batches/{batchCode}/announcements")
    override fun createAnnouncements(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode")  batchCode: String?,
        @Body createAnnouncementsRequest: JsonObject?,
    ): Call<NoticeHistoryModel> {
        return apiService.createAnnouncements(accessToken, batchCode, createAnnouncementsRequest)
    }

    /**
     * The full address comes from url, and the token travels in the header. Retrofit throws when
     * url is null.
     */
    @GET
    override fun getCategoryData(
        @Header("x-access-token") authToken: String?,
        @Url url: String?,
    ): Observable<CategoryDataModel>{
        return apiService.getCategoryData(authToken, url)
    }

    /**
     * primaryApi and apiService are getters over the constructor parameters. The methods above can
     * therefore use them even though they are declared later in the class, and there is no
     * initialisation order to respect. Calls through primaryApi and through mPreferencesHelper
     * reach the same object.
     */
    val primaryApi: LocalApiService get() = mPreferencesHelper
    /**
     * apiService is the same object as mApiHelper and as the RemoteApiService delegate, so the two
     * spellings used in this class are interchangeable.
     */
    val apiService: RemoteApiService get() = mApiHelper

    // RemoteApiService Implementation
    @GET("orgs/{orgCode}/forceUpdate")
    override fun getForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?): Observable<ForceUpdateModel> {
        // No token header. orgCode fills the path, and versionName is an optional query.
        return apiService.getForceUpdate(orgCode, versionName)
    }

    /**
     * studentId is optional. getUpcomingFeeSummaryTutor further down uses /fees/summary with tutor
     * and batch filters instead.
     */
    @GET("students/fees/summary?type=upcoming")
    override fun getUpcomingFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<UpcomingSummaryModel> {
        return apiService.getUpcomingFeeSummary(token, search, startDate, endDate, studentId)
    }

    /**
     * getStudentHomeworkDetail further down puts the student id in the path instead of a query.
     */
    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): Observable<AssignmentStudentDetailModel> {
        return apiService.getStudentHomework(token, homeworkId, studentId)
    }

    /**
     * manageAnnouncements is a non-null Int and always sent.
     */
    @GET("v2/chats/batchList")
    override fun getBatchList(@Header("x-access-token") token: String?, @Query("manageAnnouncements") manageAnnouncements: Int): Observable<GetBatchesModel> {
        return apiService.getBatchList(token, manageAnnouncements)
    }

    @POST("batches/students/multiple")
    override fun addStudentsMultiple(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.addStudentsMultiple(token, body)
    }

    @GET("/v2/tutors/get")
    override fun getTutorInfo(@Header("x-access-token") token: String?): Observable<GetTutorResponse> {
        return apiService.getTutorInfo(token)
    }

    /**
     * assignmentId names the path segment; the attachment details go in the body.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    override fun addHomeworkAttachment(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.addHomeworkAttachment(token, assignmentId, body)
    }

    @GET("v3/posterTemplateCategories")
    override fun getPosterFilterTags(@Header("x-access-token") token: String?): Observable<PosterFilterTagsResponseModel> {
        return apiService.getPosterFilterTags(token)
    }

    /**
     * Same v2/users?type=1 path as getAllStudents, but here limit is bound to the "limit" query,
     * and newStudents and signedUp are added. Null values drop out.
     */
    @GET("v2/users?type=1")
    override fun getSignUps(@Header("x-access-token") token: String?, @Query("newStudents") newStudents: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): Observable<SignUpsModel> {
        return apiService.getSignUps(token, newStudents, limit, offset, search, signedUp)
    }

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    override fun requestBatchStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BaseResponseModel> {
        return apiService.requestBatchStudent(token, batchCode, studentId)
    }

    @GET("students/dashboard/batches/{batchCode}")
    override fun getStudentBatchTests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<StudentBatchTestModel> {
        return apiService.getStudentBatchTests(token, batchCode, studentId)
    }

    @POST("/cams/graph-api")
    override fun fetchInfoCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InfoBaseResponseModel> {
        return apiService.fetchInfoCards(body, cacheKey)
    }

    @GET("tutors/batches/details")
    override fun getBatchDetailsList(@Header("x-access-token") token: String?): Observable<BatchListModel> {
        return apiService.getBatchDetailsList(token)
    }

    @GET("v3/marketingVideoCollateral/video/list")
    override fun getMarketingVideos(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<MyVideosTemplatesModel> {
        return apiService.getMarketingVideos(token, limit, offset)
    }

    /**
     * Seven nullable filters, each left out of the URL when null.
     */
    @GET("v2/course/filters")
    override fun getFilters(@Header("x-access-token") token: String?, @Query("typeId") typeId: Int?, @Query("search") search: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GenericFiltersModel> {
        return apiService.getFilters(token, typeId, search, offset, limit, screenName, tabCategoryId)
    }

    /**
     * Shares v2/fees/caretakers with createCaretakerFees above but parses the reply as
     * AddFacultyContactsModel. getCreditInfo near the end forwards here.
     */
    @POST("/v2/fees/caretakers")
    override fun addFacultyCaretakers(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<AddFacultyContactsModel> {
        return apiService.addFacultyCaretakers(token, body)
    }

    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    override fun getBatchSettings(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BatchSettingsModel> {
        return apiService.getBatchSettings(token, batchCode)
    }

    /**
     * The enquiry caretaker calls are split across several methods: this GET,
     * deleteEnquiryCaretaker with an id in the path, addEnquiryCaretakersV2 posting to the same
     * path, and addEnquiryCaretakersMultiple on a plural path.
     */
    @GET("/v2/enquiry/caretakers")
    override fun getEnquiryCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel> {
        return apiService.getEnquiryCaretakers(token)
    }

    /**
     * The path segment is named batchId, but its value is a String.
     */
    @POST("v2/folders/{batchId}")
    override fun createBatchFolder(@Header("x-access-token") token: String?, @Path("batchId") batchId: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.createBatchFolder(token, batchId, body)
    }

    @GET("v2/notifications/landingPages")
    override fun getLandingPages(@Header("x-access-token") token: String?): Observable<LandingScreenBaseResponseModel> {
        return apiService.getLandingPages(token)
    }

    @POST("/v2/fees/ezCred/lead/create")
    override fun createEzCredLead(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CreateLeadResponse> {
        return apiService.createEzCredLead(token, body)
    }

    /**
     * All four query values are non-null, so every request carries them, and no token is sent.
     * getOrgSettingsLive further down calls the same path with the same arguments.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettings(@Query("appCountryCode") appCountryCode: String, @Query("appTimeZone") appTimeZone: String, @Query("orgId") orgId: Int, @Query("orgCode") orgCode: String): Observable<OrgSettingsResponse> {
        return apiService.getOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    /**
     * id is non-null and fills the path of the tutors/events tree.
     */
    @DELETE("tutors/events/{id}")
    override fun deleteEvent(@Header("x-access-token") token: String?, @Path("id") id: Int): Observable<BaseResponseModel> {
        return apiService.deleteEvent(token, id)
    }

    @POST("/v2/chats/conversations/update")
    override fun updateConversations(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.updateConversations(token, body)
    }

    @GET("v2/fees/ezCred/emi/schemes")
    override fun getEzCredSchemes(@Header("x-access-token") token: String?): Observable<EzCredSchemesResponse> {
        return apiService.getEzCredSchemes(token)
    }

    /**
     * The body is a CreatesNewSessionRequest and not the generic JsonObject body, so its fields are
     * serialised by the converter configured for that type.
     */
    @PATCH("/v3/mm/session")
    override fun patchMmSession(@Header("x-access-token") auth_token: String?, @Body patchCreatesNewSessionRequest: CreatesNewSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return apiService.patchMmSession(auth_token, patchCreatesNewSessionRequest)
    }

    @POST("v2/course/order/create")
    override fun createOrder(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CartResponseModel> {
        return apiService.createOrder(token, body)
    }

    /**
     * offset is a Long here while limit stays an Int. batchTestId and batchIdArray are optional
     * strings.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    override fun getLeaderboardStats(@Header("x-access-token") token: String?, @Path("testId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Long, @Query("batchTestId") batchTestId: String?, @Query("batchIdArray") batchIdArray: String?): Observable<LeaderboardResponse> {
        return apiService.getLeaderboardStats(token, testId, limit, offset, batchTestId, batchIdArray)
    }

    /**
     * Same path, arguments and reply model as fetchShareCards, routed to a separate delegate
     * method. fetchShareCardsV2 near the end calls this one.
     */
    @POST("/cams/graph-api")
    override fun fetchShareCardsTwo(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel> {
        return apiService.fetchShareCardsTwo(body, cacheKey)
    }

    /**
     * fetchCarouselCardsNew near the end calls this with its arguments unchanged.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselFeatured(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardNewResponse> {
        return apiService.fetchCarouselFeatured(body, cacheKey)
    }

    @POST("v2/course/cart/subscribe")
    override fun subscribeCart(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<SubscribeCartResponseModel> {
        return apiService.subscribeCart(token, body)
    }

    /**
     * /v2/profiles/users/data is shared with getProfileTabs, getBatchProgress, getPayments and
     * getCoursesTab. They differ in the reply model, and this one also sends subTabId. All three
     * Ints are non-null and always in the query.
     */
    @GET("/v2/profiles/users/data")
    override fun getPerformance(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int): Observable<PerformanceResponseModel> {
        return apiService.getPerformance(token, userId, tabCategoryId, subTabId)
    }

    @POST("/cams/graph-api")
    override fun fetchWebViewCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<WebViewBaseResponseModel> {
        return apiService.fetchWebViewCards(body, cacheKey)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    override fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.deleteVideoFolders(token, body)
    }

    /**
     * This POSTs to /v2/resource/{resourceID}, while updateVideoResource above sends a PATCH to
     * /v2/videos/{resourceID}. resourceID must be non-null for the path.
     */
    @POST("/v2/resource/{resourceID}")
    override fun updateResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceID: Int?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.updateResource(token, resourceID, body)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseFeedbackCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CourseFeedbackBaseResponseModel> {
        return apiService.fetchCourseFeedbackCards(body, cacheKey)
    }

    /**
     * The student variant of getBatchOverview: the same path plus an optional studentId query.
     */
    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverviewStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BatchDetailResponseModel<BatchList>> {
        return apiService.getBatchOverviewStudent(token, batchCode, studentId)
    }

    @GET("v2/attendance/tab/{batchId}")
    override fun getBatchAttendance(
            @Header("x-access-token") token: String?,
            @Path("batchId") batchId: Int?,
            @Query("studentId") studentId: Int?,
            @Query("month") month: Int?,
            @Query("year") year: Int?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): Observable<StudentAttendanceModel> {
        return apiService.getBatchAttendance(token, batchId, studentId, month, year, limit, offset)
    }

    @GET("/survey/active")
    override fun getActiveSurveys(@Header("x-access-token") token: String?): Observable<ActiveSurveysResponseModel> {
        return apiService.getActiveSurveys(token)
    }


    /**
     * removeDevices further down sends a body-carrying DELETE to the same users/devices path.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    override fun registerDevice(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.registerDevice(token, body)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseListingCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CourseListingCardBaseResponseModel> {
        return apiService.fetchCourseListingCards(body, cacheKey)
    }

    /**
     * orgId and source are optional queries.
     */
    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(@Header("x-access-token") token: String?, @Query("orgId") orgId: Int?, @Query("source") source: String?): Observable<GatewaysPayloadResponse> {
        return apiService.getPaymentGateways(token, orgId, source)

    }

    /**
     * level is a parameter here, while getCategories above fixes level=1 in the path.
     */
    @GET("v2/course/categoryList/get")
    override fun getCategoriesList(@Header("x-access-token") token: String?, @Query("level") level: Int?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel> {
        return apiService.getCategoriesList(token, level, categoryId)
    }

    @POST("/cams/graph-api")
    override fun fetchKycVideoCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<KycVideoCardResposeModel> {
        return apiService.fetchKycVideoCards(body, cacheKey)
    }

    /**
     * tutorId is optional; when it is null the query is left out.
     */
    @GET("v2/tutors/batches")
    override fun getBatches(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): Observable<GetBatchesModel> {
        return apiService.getBatches(token, tutorId)
    }

    @POST("/cams/graph-api")
    override fun fetchFocusCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FocusContentBaseResponseModel> {
        return apiService.fetchFocusCards(body, cacheKey)
    }

    /**
     * getTags further down reads from the same v2/tags path.
     */
    @POST("v2/tags")
    override fun createTags(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<NewAddedTagModel> {
        return apiService.createTags(token, body)
    }

    /**
     * caretakerTutorId is non-null and fills the path. deleteEnquiryCaretaker further down uses
     * the enquiry caretaker path instead.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    override fun deleteCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel> {
        return apiService.deleteCaretaker(token, caretakerTutorId)
    }

    /**
     * Every entry in map becomes an extra query parameter next to the named ones. Retrofit rejects
     * a null map, and a null key or value inside one, so pass an empty map for no extras.
     */
    @GET("/v2/course/recommend/users")
    override fun getRecommendUsers(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("recommendCourseId") recommendCourseId: Int, @Query("search") search: String?, @QueryMap map: Map<String, String>?): Observable<RecommendUserResponseModel> {
        return apiService.getRecommendUsers(token, limit, offset, recommendCourseId, search, map)
    }

    /**
     * These three methods return a Retrofit Call and not Observable, so the caller must run the request
     * itself with execute or enqueue.
     */
    @POST("v2/batches/announcements/multiple")
    override fun postBatchAnnouncements(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<BaseResponseModel> {
        return apiService.postBatchAnnouncements(token, body)
    }

    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationCall(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?, @Body body: JsonObject?): Call<BaseResponseModel> {
        return apiService.updateNotificationCall(token, notificationId, body)
    }

    @PATCH("v2/homeworks/edit")
    override fun updateHomeworksEdit(@Header("x-access-token") auth_token: String?, @Body jsonBody: JsonObject?): Call<BaseResponseModel> {
        return apiService.updateHomeworksEdit(auth_token, jsonBody)
    }

    @POST("wl/v1/batches/tests")
    override fun createTest(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CreateTestOkModel> {
        return apiService.createTest(token, body)
    }

    /**
     * getDynamicCards near the end calls this. deleteBuyNowSticky further down uses the
     * v2/course/buynowsticky/remove path.
     */
    @GET("v2/course/buynowsticky/graphquery")
    override fun getBuyNowStickyCard(@Header("x-access-token") token: String?): Observable<DynamicCardCommonResponseModel> {
        return apiService.getBuyNowStickyCard(token)
    }

    /**
     * The parameter is named map, but it is a JsonObject body, not a query map.
     */
    @POST("/cams/graph-api")
    override fun getCouponHistory(@Body map: JsonObject?): Observable<CouponHistoryBaseModel> {
        return apiService.getCouponHistory(map)
    }

    @POST("/cams/graph-api")
    override fun getCouponBaseData(@Body map: JsonObject?): Observable<CouponBaseModel> {
        return apiService.getCouponBaseData(map)
    }

    @POST("/cams/graph-api")
    override fun getTestEvaluation(@Body map: JsonObject?): Observable<CouponDataResponse> {
        return apiService.getTestEvaluation(map)
    }

    /**
     * The body is a typed JoinSessionRequest. Its type allows null, but Retrofit still requires a
     * body.
     */
    @POST("/v3/mm/session/join")
    override fun joinHmsSessionV3(@Header("x-access-token") auth_token: String?, @Body map: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3>
    {
        return apiService.joinHmsSessionV3(auth_token, map)
    }

    /**
     * emailID fills a path segment. Without encoded = true, Retrofit percent-encodes characters
     * that are not allowed there.
     */
    @GET("v3/users/verify/{emailID}")
    override fun verifyEmail(@Header("x-access-token") auth_token: String?, @Path("emailID") emailID: String?): Observable<VerifyEmailResponseModel> {
        return apiService.verifyEmail(auth_token, emailID)
    }

    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    override fun deleteEnquiryCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel> {
        return apiService.deleteEnquiryCaretaker(token, caretakerTutorId)
    }

    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    override fun deleteFolders(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.deleteFolders(token, body)
    }

    /**
     * setCityId further down writes this value.
     */
    override fun getCityId(): Int {
        return primaryApi.getCityId()
    }

    override fun setSessionCount(count: Int) {
        primaryApi.setSessionCount(count)
    }

    override fun getRetryCount(): Int {
        return primaryApi.getRetryCount()
    }

    /**
     * Returning the result of a Unit call is legal Kotlin, so this method still returns Unit.
     */
    override fun setRetryCount(retryCount: Int) {
        return primaryApi.setRetryCount(retryCount)
    }


    /**
     * Declared non-null, so the delegate must supply a String. getPrefStringSix near the end
     * exposes the same read as String?.
     */
    override fun getSessionToken(): String {
        return primaryApi.getSessionToken()
    }

    override fun getNotificationsEnabled(): Boolean {
        return primaryApi.getNotificationsEnabled()
    }

    override fun setOrgCode(orgCode: String?) {
        primaryApi.setOrgCode(orgCode)
    }

    /**
     * A null org code becomes an empty string here, while setOrgCode above passes a null through
     * to the delegate.
     */
    override fun getOrgCode(): String {
        return primaryApi.getOrgCode() ?: ""
    }

    override fun getShowingUpdate(): Int {
        return primaryApi.getShowingUpdate()
    }

    override fun setTabId(tabId: Int) {
        primaryApi.setTabId(tabId)
    }

    override fun getOrgId(): Int {
        return primaryApi.getOrgId()
    }

    /**
     * A null response is passed on unchanged.
     */
    override fun saveOrgSettings(response: OrgSettingsResponse?) {
        primaryApi.saveOrgSettings(response)
    }

    /**
     * A null name becomes an empty string, so getTutorName and the userName and tutorName
     * properties, which return this, are never null.
     */
    override fun getUserName(): String {
        return primaryApi.getUserName() ?: ""
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        primaryApi.setNotificationsEnabled(enabled)
    }

    /**
     * The key is nullable and passed on as given; this class does not check it.
     */
    override fun setBooleanValue(key: String?, value: Boolean) {
        primaryApi.setBooleanValue(key, value)
    }

    override fun setCityId(cityId: Int) {
        primaryApi.setCityId(cityId)
    }

    override fun setUserType(userType: Int) {
        primaryApi.setUserType(userType)
    }

    override fun setStudentId(studentId: Int) {
        primaryApi.setStudentId(studentId)
    }

    /**
     * A null token becomes an empty string here. getSessionKey near the end reads the same
     * delegate method without that mapping.
     */
    override fun getRefreshToken(): String {
        return primaryApi.getRefreshToken() ?: ""
    }

    override fun setAppVersionCode(appVersionCode: Int) {
        primaryApi.setAppVersionCode(appVersionCode)
    }

    override fun setTestId(testId: Int) {
        primaryApi.setTestId(testId)
    }
    override fun getLastSyncTime(): Long = primaryApi.getLastSyncTime()

    /**
     * Subclasses must implement this. No body is given here, so what a session clear covers is
     * decided by the subclass.
     */
    abstract fun clearSession()
    override fun getStartTime(): Long = primaryApi.getStartTime()
    override fun getDeviceToken(): String = primaryApi.getDeviceToken()
    /**
     * A null device id becomes an empty string.
     */
    override fun getDeviceId(): String = primaryApi.getDeviceId() ?: ""
    /**
     * The three strings are passed positionally, so they must stay in the order the delegate
     * declares them.
     */
    override fun storeSession(first: String?, second: String?, third: String?) = primaryApi.storeSession(first, second, third)
    override fun getRefreshSecret(): String = primaryApi.getRefreshSecret()
    override fun getUserRole(): String = primaryApi.getUserRole()
    override fun getPageCount(): Int = primaryApi.getPageCount()
    override fun getBaseUrl(): String = primaryApi.getBaseUrl()
    override fun getPageLimit(): Int = primaryApi.getPageLimit()
    override fun setPageLimit(v: Int) = primaryApi.setPageLimit(v)
    override fun setCacheLimit(v: Int) = primaryApi.setCacheLimit(v)
    override fun getCacheLimit(): Int = primaryApi.getCacheLimit()
    override fun setOfflineMode(v: Boolean) = primaryApi.setOfflineMode(v)
    /**
     * A null set is passed through to the delegate.
     */
    override fun setSelectedIds(v: HashSet<String>?) = primaryApi.setSelectedIds(v)
    override fun getCacheSize(): Int = primaryApi.getCacheSize()
    override fun setLastSyncedId(v: Int) = primaryApi.setLastSyncedId(v)

    /**
     * No return type is written, so it is inferred from apiService's method, and the compiler
     * still checks it against the overridden declaration. Same endpoint and arguments as
     * getOrgSettings above.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettingsLive(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ) = apiService.getOrgSettingsLive(
        appCountryCode,
        appTimeZone,
        orgId,
        orgCode
    )

    @POST("v2/users/userTrack")
    override fun postUserTrack(@Header("x-access-token") token: String?, @Body body: JsonObject?) =
        apiService.postUserTrack(token, body)

    /**
     * childQuestionId is a String path value.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    override fun getCustomerFeedbackQuestion(
        @Header("x-access-token") token: String?,
        @Path("childQuestionId") childQuestionId: String?
    ) = apiService.getCustomerFeedbackQuestion(token, childQuestionId)

    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    override fun getUserDetails(@Header("x-access-token") token: String?) =
        apiService.getUserDetails(token)

    /**
     * tutorId is an extra optional query. getTutorBatches further down sends the same path without
     * it.
     */
    @GET("tutors/batches")
    override fun getTutorBatchesFiltered(
        @Header("x-access-token") authToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") tutorId: Int?
    ) = apiService.getTutorBatchesFiltered(authToken, filter, batchType, tutorId)

    /**
     * ownerType is optional and dropped when null.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchCoowner(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("ownerType") ownerType: Int?
    ) = apiService.getBatchCoowner(authToken, batchCode, ownerType)

    /**
     * No token header is declared; everything travels in the body.
     */
    @POST("users/refreshAccessToken")
    override fun refreshToken(@Body body: JsonObject?) =
        apiService.refreshToken(body)

    /**
     * updateBatchTabs further down sends a PATCH to the same path.
     */
    @GET("v2/batch/tabs/{batchCode}")
    override fun getBatchTabs(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?
    ) = apiService.getBatchTabs(authToken, batchCode)

    /**
     * The path fixes conversationType=1, and participantUserId is a non-null Int, so it is always
     * sent.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    override fun checkConversation(
        @Header("x-access-token") token: String?,
        @Query("participantUserId") participantUserId: Int
    ) = apiService.checkConversation(token, participantUserId)

    /**
     * lastMessageId is optional; passing null drops that query.
     */
    @GET("/v2/chats/conversations/get")
    override fun getConversationMessages(
        @Header("x-access-token") token: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_lastMessageId") lastMessageId: String?
    ) = apiService.getConversationMessages(token, conversationId, lastMessageId)

    /**
     * studentId comes first in both the parameter list and the path.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getStudentBatchDetails(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ) = apiService.getStudentBatchDetails(authToken, studentId, batchCode)

    /**
     * postEnquiryMessageV2 further down posts to v2/enquiries/message without an id in the path.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    override fun postEnquiryMessage(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: JsonObject?
    ) = apiService.postEnquiryMessage(token, enquiryId, tutorId, body)

    @GET("/v3/organisation/webengage")
    override fun getWebEngageData(
        @Header("x-access-token") token: String?,
        @Query("event") event: String?
    ) = apiService.getWebEngageData(token, event)

    /**
     * isDefault is sent as the "default" query. All three values drop out when null.
     */
    @GET("v2/tags")
    override fun getTags(
        @Header("x-access-token") authToken: String?,
        @Query("default") isDefault: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?
    ) = apiService.getTags(authToken, isDefault, batchCode, batchFreeResource)

    @GET("tutors/batches")
    override fun getTutorBatches(
        @Header("x-access-token") authToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ) = apiService.getTutorBatches(authToken, filter, batchType)

    /**
     * Both ids are non-null path segments.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    override fun getStudentHomeworkDetail(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int
    ) = apiService.getStudentHomeworkDetail(authToken, homeworkId, studentId)

    @POST("/v2/enquiries/caretaker/multiple")
    override fun addEnquiryCaretakersMultiple(@Header("x-access-token") token: String?, @Body body: JsonObject?) =
        apiService.addEnquiryCaretakersMultiple(token, body)

    /**
     * limit and offset are always sent. getStudentAnnouncements further down reads a students/
     * path with an optional studentId.
     */
    @GET("batches/{batchCode}/announcements")
    override fun getBatchAnnouncements(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ) = apiService.getBatchAnnouncements(token, batchCode, limit, offset, search)

    /**
     * folderId is non-null and fills the path.
     */
    @GET("v2/attachments/{folderId}")
    override fun getAttachments(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int) =
        apiService.getAttachments(token, folderId)

    @POST("/v2/course/feature/status/update")
    override fun updateFeatureStatus(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ) = apiService.updateFeatureStatus(token, body)

    /**
     * userId is a non-null query. updateProfileDetails further down posts to another path, and
     * patchProfileUser near the end calls updateUserProfiles.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    override fun updateProfile(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("userId") userId: Int
    ) = apiService.updateProfile(token, body, userId)

    @GET("v3/users/bank/tnc")
    override fun getBankTnc(@Header("x-access-token") token: String?) =
        apiService.getBankTnc(token)

    @POST("/cams/graph-api")
    override fun fetchCouponBaseAlt(@Body body: JsonObject?) =
        apiService.fetchCouponBaseAlt(body)

    @POST("/cams/graph-api")
    override fun fetchEzCredCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ) = apiService.fetchEzCredCards(body, cacheKey)

    @GET("/fees/student/{studentId}/summary")
    override fun getStudentFeeSummary(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ) = apiService.getStudentFeeSummary(accessToken, studentId, tutorId)

    /**
     * No body is declared, so Retrofit sends an empty POST body. The course id is the only input
     * besides the token.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    override fun acceptCourseUpdates(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int
    ) = apiService.acceptCourseUpdates(authToken, courseId)

    @GET("students/dashboard")
    override fun getStudentDashboard(
        @Header("x-access-token") authToken: String?,
        @Query("studentId") studentId: Int?
    ) = apiService.getStudentDashboard(authToken, studentId)

    @POST("/fees/record/payment")
    override fun recordPayment(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ) = apiService.recordPayment(authToken, body, tutorId)

    @POST("v2/batches/tests/stats")
    override fun postBatchTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ) = apiService.postBatchTestStats(accessToken, body)

    /**
     * getMultilevelFolders near the end calls this same delegate method.
     */
    @POST("v2/folder/{folderId}")
    override fun postFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?
    ) = apiService.postFolder(accessToken, folderId, body)

    @GET
    override fun getCourseListByUrl(
        @Header("x-access-token") accessToken: String?,
        @Url nextUrl: String?
    ) = apiService.getCourseListByUrl(accessToken, nextUrl)

    @DELETE("/fees/record/{recordId}")
    override fun deleteFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Query("tutorId") tutorId: Int?
    ) = apiService.deleteFeeRecord(accessToken, recordId, tutorId)

    /**
     * offlineDownload is a non-null Boolean, so the query always carries true or false.
     */
    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrl(
        @Header("x-access-token") authToken: String?,
        @Query("url") url: String?,
        @Query("contentId") contentId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ) = apiService.getJwSignedUrl(
        authToken,
        url,
        contentId,
        offlineDownload
    )

    @POST("v2/course/cart/addNew")
    override fun addCourseCartNew(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?
    ) = apiService.addCourseCartNew(authToken, body)

    @POST("/v2/orgCat/map")
    override fun mapOrgCategory(@Header("x-access-token") token: String?, @Body body: JsonObject?) =
        apiService.mapOrgCategory(token, body)

    @DELETE
    override fun deleteByUrl(@Header("x-access-token") token: String?, @Url url: String?) =
        apiService.deleteByUrl(token, url)

    @DELETE
    override fun deleteUrlOnly(@Url url: String?) =
        apiService.deleteUrlOnly(url)

    /**
     * Three deletes touch live sessions: deleteLiveSession with a body, this one on the
     * createSession path, and deleteLiveClass by class id.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    override fun deleteLiveSessionById(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ) = apiService.deleteLiveSessionById(accessToken, sessionId)

    /**
     * postTestStats further down POSTs to tests/stats.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    override fun updateTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ) = apiService.updateTestStats(accessToken, body)

    @POST("/v2/chats/permissions/update")
    override fun updateChatPermissions(@Header("x-access-token") token: String?, @Body body: JsonObject?) =
        apiService.updateChatPermissions(token, body)

    /**
     * updateFeeSettingsPatch further down declares the same verb, path and parameters but calls a
     * separate delegate method.
     */
    @PATCH("/fees/settings")
    override fun updateFeeSettings(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ) = apiService.updateFeeSettings(accessToken, body, tutorId)

    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int
    ) = apiService.deleteHomework(token, homeworkId)

    @POST("batches/{batchCode}/students")
    override fun addBatchStudents(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ) = apiService.addBatchStudents(authToken, batchCode, body)

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    override fun updateBatchPermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ) = apiService.updateBatchPermissions(accessToken, batchCode, body)

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    override fun notifyHomeworkGenerate(
        @Header("x-access-token") accessToken: String?,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudent: Int
    ) = apiService.notifyHomeworkGenerate(accessToken, assignmentId, selectedStudent)

    @POST("/cams/graph-api")
    override fun fetchActionCarousel(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ) = apiService.fetchActionCarousel(body, cacheKey)

    @PUT("/v2/course/edit")
    override fun editCourse(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ) = apiService.editCourse(accessToken, body)

    /**
     * An override that goes to contentDb rather than the network. All four values are non-null and
     * passed in order.
     */
    override fun countByKey(id: String, key: Int, timeStamp: String, count: Long): Int =
        contentDb.countByKey(id, key, timeStamp, count)

    /**
     * Same path as createLiveSessionPost further down, which uses POST and a typed reply; this one
     * uses PATCH.
     */
    @PATCH("/v2/live/classes/createSession")
    override fun createLiveSession(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?
    ) = apiService.createLiveSession(authToken, body)

    @DELETE("v2/live/classes/{id}")
    override fun deleteLiveClass(
        @Header("x-access-token") accessToken: String?,
        @Path("id") classId: Int
    ) = apiService.deleteLiveClass(accessToken, classId)

    override fun getCountBetween(id: String, timeStamp: String, start: Long, count: Long): Int =
        contentDb.getCountBetween(id, timeStamp, start, count)

    override fun getEventCount(id: String, timeStamp: String, value: Long): Int =
        contentDb.getEventCount(id, timeStamp, value)

    override fun countById(id: String): Int =
        contentDb.countById(id)

    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    override fun generateOtpRetry(@Body body: JsonObject?) =
        apiService.generateOtpRetry(body)

    @POST("v2/course/installment/delete")
    override fun deleteInstalment(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?
    ) = apiService.deleteInstalment(authToken, body)

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    override fun updateBatchEdit(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ) = apiService.updateBatchEdit(accessToken, batchCode, body)

    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    override fun deleteClassTiming(
        @Header("x-access-token") authToken: String?,
        @Path("classId") classId: Int
    ) = apiService.deleteClassTiming(authToken, classId)

    /**
     * Twelve values are passed positionally, so the order here must match contentDb's parameter
     * list. A swap between two Longs or two Ints would still compile and record the wrong values.
     */
    override fun recordAnalyticsEvent(
        id: String,
        eventType: Int,
        action: Int,
        value: Long,
        duration: Long,
        sequence: Long,
        rowId: Int,
        code: Int,
        timeStamp: String,
        time: Long,
        courseName: String,
        cost: Int
    ): Int = contentDb.recordAnalyticsEvent(
        id,
        eventType,
        action,
        value,
        duration,
        sequence,
        rowId,
        code,
        timeStamp,
        time,
        courseName,
        cost
    )

    /**
     * courseId is optional; batchId is always sent.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    override fun getBatchSubjects(
        @Header("x-access-token") authToken: String?,
        @Query("courseId") courseId: Int?,
        @Query("batchId") batchId: Int
    ) = apiService.getBatchSubjects(
        authToken,
        courseId,
        batchId
    )

    /**
     * endMmSession further down sends the same DeleteSessionsRequest with POST to
     * /v3/mm/session/end.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/v3/mm/session")
    override fun endMmSessionDelete(
        @Header("x-access-token") authToken: String?,
        @Body body: DeleteSessionsRequest?
    ) = apiService.endMmSessionDelete(authToken, body)

    @POST("/v2/chats/message/update")
    override fun updateChatMessage(@Header("x-access-token") token: String?, @Body body: JsonObject?) =
        apiService.updateChatMessage(token, body)

    /**
     * Sent as a POST with a body rather than a GET.
     */
    @POST("/v3/utilities/sms_length")
    override fun getSmsLength(@Header("x-access-token") token: String?, @Body body: JsonObject?) =
        apiService.getSmsLength(token, body)

    @POST("test/start")
    override fun startTest(@Header("x-cms-access-token") token: String?, @Body body: JsonObject?) =
        apiService.startTest(token, body)

    /**
     * sessionId is non-null. endLiveSession above sends a PUT to the end path for the same id.
     */
    @PUT("v2/live/start/{sessionId}")
    override fun startOvLiveSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body body: JsonObject?
    ) = apiService.startOvLiveSession(authToken, sessionId, body)

    @POST("/v3/mm/session/end")
    override fun endMmSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: DeleteSessionsRequest?
    ) = apiService.endMmSession(accessToken, body)

    /**
     * The three String? values are passed on as given.
     */
    override fun countEntries(
        id: String,
        columns: String?,
        key: String?,
        extra: String?
    ): Int = contentDb.countEntries(id, columns, key, extra)

    @GET("v2/chats/report/meta/get")
    override fun getReportMeta(@Header("x-access-token") token: String?) =
        apiService.getReportMeta(token)

    @GET("/v3/mm/session")
    override fun getMmSessionDetails(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?
    ) = apiService.getMmSessionDetails(accessToken, sessionId, entityType)

    /**
     * type goes out as the "batchType" query.
     */
    @GET("v2/batches/details")
    override fun getBatchesDetailsByType(
        @Header("x-access-token") token: String?,
        @Query("batchType") type: Int?
    ): Observable<TotalBatchesModel> = apiService.getBatchesDetailsByType(token, type)

    /**
     * Both ids are non-null path segments.
     */
    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    override fun updateAnnouncement(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateAnnouncement(token, courseId, announcementId, body)

    /**
     * userId is a query, while the changes travel in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    override fun updateProfileDetails(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateProfileDetails(token, userId, body)

    override fun setSessionToken3(token: String?) = primaryApi.setSessionToken3(token)

    /**
     * Uses the CMS header, and the reply is SubmitTestResponse.
     */
    @POST("test/evaluate")
    override fun evaluateTest(
        @Header("x-cms-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<SubmitTestResponse> = apiService.evaluateTest(token, body)

    @PATCH("/v2/batches/tests/grades/update/stats")
    override fun updateGradesStats(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateGradesStats(token, body)

    @GET("v2/enquiry/caretaker/tutors")
    override fun getEnquiryCaretakerTutors(
        @Header("x-access-token") token: String?
    ): Observable<GetTutorsModel> = apiService.getEnquiryCaretakerTutors(token)

    /**
     * This String overload goes to contentDb, not to preferences.
     */
    override fun setUserId(id: String) = contentDb.setUserId(id)

    /**
     * limit and offset are always sent; search is optional.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    override fun getCourseStudents(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<StudentListModel> =
        apiService.getCourseStudents(token, courseId, limit, offset, search)

    @POST("v2/otp/retry/identification")
    override fun generateOtpIdentification(@Body body: JsonObject?): Observable<GenerateOtp> =
        apiService.generateOtpIdentification(body)

    override fun setCourseId(courseId: Int) {
        primaryApi.setCourseId(courseId)
    }

    /**
     * The reply is left as a raw JsonObject, and no token is sent.
     */
    @POST("v3/guest/login")
    override fun postGuestLogin(@Body body: JsonObject?): Observable<JsonObject> =
        apiService.postGuestLogin(body)

    @POST
    override fun postUrlOnly(@Url url: String?): Observable<BaseResponseModel> =
        apiService.postUrlOnly(url)

    @POST("/survey/{surveyId}/submit")
    override fun submitSurvey(
        @Header("x-access-token") token: String?,
        @Path("surveyId") surveyId: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.submitSurvey(token, surveyId, body)

    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    override fun removeDevices(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.removeDevices(token, body)

    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakersV2(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.addEnquiryCaretakersV2(token, body)

    /**
     * batchTestId must be non-null for the path.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    override fun getTestStudents(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int?
    ): Observable<StudentsArrayModel> = apiService.getTestStudents(token, batchCode, batchTestId)

    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun updateResourceFolder(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateResourceFolder(token, batchCode, folderId, body)

    /**
     * Returns a Call with a NoticeHistoryEditModel reply. updateBatchAnnouncement further down
     * sends a PATCH to a path without the v2/ prefix and returns an Observable.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    override fun updateAnnouncementEdit(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("announcementId") announcementId: Int?,
        @Body body: JsonObject?
    ): Call<NoticeHistoryEditModel> =
        apiService.updateAnnouncementEdit(token, batchCode, announcementId, body)

    @PUT("v2/course/coowner/{courseId}")
    override fun updateCourseCoowner(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateCourseCoowner(token, courseId, body)

    @GET("students/{batchCode}/announcements")
    override fun getStudentAnnouncements(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?
    ): Observable<NoticeHistoryModel> =
        apiService.getStudentAnnouncements(token, batchCode, limit, offset, search, studentId)

    override fun getCachedCount2(): Int {
        return primaryApi.getCachedCount2()
    }

    @POST("v2/course/cart/signedPayload")
    override fun getSignedPayload(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<SignedPayloadResponse> = apiService.getSignedPayload(token, body)

    override fun setNotificationsEnabled3(enabled: Boolean) {
        primaryApi.setNotificationsEnabled3(enabled)
    }

    override fun saveUtmSource(model: UtmModel?, region: String?) {
        primaryApi.saveUtmSource(model, region)
    }

    override fun setSelectedTab2(tab: Int) {
        primaryApi.setSelectedTab2(tab)
    }

    @GET("v2/org/details/smsRecharge")
    override fun getSmsDetails(
        @Header("x-access-token") token: String?
    ): Observable<SmsDetailsModel> = apiService.getSmsDetails(token)

    /**
     * This overload of getConversationList is picked by its Int limit and offset. filterId is
     * optional.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationList(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?
    ): Observable<ConversationModelV2> =
        apiService.getConversationList(token, limit, offset, filterId)

    override fun getSelectedCourseId(): Int {
        return primaryApi.getSelectedCourseId()
    }

    override fun setLanguage2(language: String?) {
        primaryApi.setLanguage2(language)
    }

    override fun getUtmModel(): UtmModel? {
        return primaryApi.getUtmModel()
    }

    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun resubmitHomework(
        @Header("x-access-token") token: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.resubmitHomework(token, assignmentId, body)

    @POST("/v3/zoom/profile")
    override fun updateZoomProfile(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateZoomProfile(token, body)

    override fun getSessionKey2(): String {
        return primaryApi.getSessionKey2()
    }

    /**
     * Both path ids are Strings and must be non-null.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    override fun getTestSolutions(
        @Header("x-cms-access-token") token: String?,
        @Path("testId") testId: String?,
        @Path("studentTestId") studentTestId: String?
    ): Observable<TestSolutionResponse> = apiService.getTestSolutions(token, testId, studentTestId)

    /**
     * Five values are passed positionally to contentDb, so the three Longs must keep their order.
     */
    override fun signRequest(
        id: String,
        timeStamp: String,
        l: Long,
        l1: Long,
        l2: Long
    ): Int {
        return contentDb.signRequest(id, timeStamp, l, l1, l2)
    }

    /**
     * renameStudyMaterial near the end calls this.
     */
    @POST("/v2/folder/file/{attachmentId}")
    override fun updateFolderFile(
        @Header("x-access-token") token: String?,
        @Path("attachmentId") attachmentId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> =
        apiService.updateFolderFile(token, attachmentId, body)

    /**
     * The reply wrapper is typed with AssignmentModel. getBatchProgress uses the same wrapper with
     * BatchProgressModel on the same path.
     */
    @GET("/v2/profiles/users/data")
    override fun getProfileTabs(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> =
        apiService.getProfileTabs(token, userId, tabCategoryId)

    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatch(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> = apiService.deleteBatch(token, batchCode)

    /**
     * A null model is passed through unchanged.
     */
    override fun saveDynamicCards(model: FetchCardsResponseModel?) {
        primaryApi.saveDynamicCards(model)
    }

    override fun isLoggedIn4(): Boolean {
        return primaryApi.isLoggedIn4()
    }

    override fun setDeviceToken3(token: String?) {
        primaryApi.setDeviceToken3(token)
    }

    /**
     * May return null, unlike getLastSyncTime above, which returns a non-null Long.
     */
    override fun getLastSyncTime3(): Long? {
        return primaryApi.getLastSyncTime3()
    }

    /**
     * A suspend call returning Response, so a failing status is read from code() rather than
     * thrown. The x-session-token header replaces x-access-token here.
     */
    @POST("analytics-api/v1/event/capture")
    override suspend fun captureAnalytics(
        @Header("x-session-token") token: String?,
        @Body body: JsonObject?
    ): Response<BaseResponseModel> {
        return apiService.captureAnalytics(token, body)
    }

    override fun getCurrentUserId(): Int {
        return primaryApi.getCurrentUserId()
    }

    @POST("/cams/graph-api")
    override fun fetchGamesCards(
        @Body graphRequestBody: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel> =
        apiService.fetchGamesCards(graphRequestBody, cacheKey)

    override fun getSessionToken3(): String? {
        return primaryApi.getSessionToken3()
    }

    @GET("/v2/profiles/users/tabs")
    override fun getUserTabs(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int
    ): Observable<TabsResponseModel> = apiService.getUserTabs(token, userId)

    /**
     * selectedCourses is sent with encoded = true, so the caller must pre-encode it. The other
     * filters drop out when null.
     */
    @GET("v2/courses/list")
    override fun getCoursesList(
        @Header("x-access-token") token: String?,
        @Query(value = "selectedCourses", encoded = true) selectedCourses: String?,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): Observable<CourseListResponseModel> =
        apiService.getCoursesList(token, selectedCourses, sortOrder, limit, offset, search)

    override fun getTutorCount(): Int = primaryApi.getTutorCount()

    override fun getUnreadCount(): Int = primaryApi.getUnreadCount()

    override fun setDebugMode(enabled: Boolean) = primaryApi.setDebugMode(enabled)

    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    override fun postBroadcast(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postBroadcast(token, body)

    override fun getMaxRetries(): Int = primaryApi.getMaxRetries()

    /**
     * facultyClasses is optional; courseId, limit and offset are always sent.
     */
    @GET("v2/course/live/upcoming")
    override fun getUpcomingListing(
        @Header("x-access-token") token: String?,
        @Query("courseId") courseId: Int,
        @Query("facultyClasses") facultyClasses: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<UpcomingListResponseModel> =
        apiService.getUpcomingListing(token, courseId, facultyClasses, limit, offset)

    override fun getDeviceId2(): String = primaryApi.getDeviceId2()

    @GET("/v2/org/home/tabs")
    override fun getBottomTabs(
        @Header("x-access-token") token: String?
    ): Observable<BottomTabsResponse> = apiService.getBottomTabs(token)

    @POST("v2/enquiries/message")
    override fun postEnquiryMessageV2(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postEnquiryMessageV2(token, body)

    /**
     * The body is a typed, non-null ReportAbusiveChat, so Kotlin refuses null before Retrofit sees
     * it.
     */
    @POST("v2/chats/report/conversation/new")
    override fun reportAbusiveChat(
        @Header("x-access-token") token: String?,
        @Body reportChat: ReportAbusiveChat
    ): Observable<BaseResponseModel> = apiService.reportAbusiveChat(token, reportChat)

    @POST("/v2/course/recommend/notify")
    override fun notifyRecommend(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.notifyRecommend(token, body)

    override fun setOfflineMode2(offline: Boolean) {
        primaryApi.setOfflineMode2(offline)
    }

    /**
     * The attempt number goes to the delegate, which computes the delay.
     */
    override fun getRetryDelay(attempt: Int): Int = primaryApi.getRetryDelay(attempt)

    /**
     * type and tutorId are optional queries; studentId fills the path.
     */
    @GET("/fees/student/{studentId}/transactions")
    override fun getStudentTransactions(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel> =
        apiService.getStudentTransactions(token, studentId, type, tutorId)

    /**
     * Returns contentDb's Flow unchanged, so collection and threading follow contentDb.
     */
    override fun getBatchesByPage(page: Int): Flow<List<DownloadEntity>> =
        contentDb.getBatchesByPage(page)

    @POST("/v3/homework/bulkapprove/{assignmentId}")
    override fun bulkApproveHomework(
        @Header("x-access-token") token: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.bulkApproveHomework(token, assignmentId, body)

    override fun isSyncEnabled(): Boolean = primaryApi.isSyncEnabled()

    @DELETE("v2/course/announcement/delete/{courseId}/{announcementId}")
    override fun deleteAnnouncement(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int
    ): Observable<BaseResponseModel> = apiService.deleteAnnouncement(token, courseId, announcementId)

    override fun getRequestCount(): Int = primaryApi.getRequestCount()

    @POST("/v2/chats/participants/update")
    override fun updateParticipants(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateParticipants(token, body)

    override fun setTabIndex(index: Int) = primaryApi.setTabIndex(index)

    /**
     * id fills the path and must be non-null. The address model is non-null in Kotlin.
     */
    @PUT("v2/course/student/address/{id}")
    override fun updateStudentAddress(
        @Header("x-access-token") token: String?,
        @Path("id") id: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel> = apiService.updateStudentAddress(token, id, addShipmentAddressModel)

    @GET("v2/course/recommended/courses")
    override fun getRecommendedCourses(
        @Header("x-access-token") token: String?,
        @Query("courseId") courseId: String?
    ): Observable<BaseBundleModel> = apiService.getRecommendedCourses(token, courseId)

    /**
     * A body-carrying DELETE with the id in the path.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    override fun deleteLiveVideo(
        @Header("x-access-token") token: String?,
        @Path("id") id: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.deleteLiveVideo(token, id, body)

    override fun setRegion2(region: String?) = primaryApi.setRegion2(region)

    /**
     * tutorId and batchIds are optional, as in the unpaid and upcoming tutor summaries.
     */
    @GET("/fees/summary?type=paid")
    override fun getPaidSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<PaidSummaryModel> =
        apiService.getPaidSummary(token, search, startDate, endDate, tutorId, batchIds)

    /**
     * The path placeholder is spelled sharedTestid and the parameter sharedTestId; Retrofit
     * matches on the annotation's spelling. getSharedTestLink near the end calls this with
     * studentId null, so that query is left out.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    override fun getTrialClassLink(
        @Header("x-wl-access-token") token: String?,
        @Path("sharedTestid") sharedTestId: String?,
        @Query("studentId") studentId: Int?
    ): Observable<TestLinkModel> = apiService.getTrialClassLink(token, sharedTestId, studentId)

    /**
     * A null map from the delegate becomes an empty map, so lookups find nothing instead of
     * failing on null.
     */
    override fun getFeatureFlags(): Map<String, Boolean> = primaryApi.getFeatureFlags() ?: emptyMap()

    /**
     * Goes to contentDb, not to the preferences delegate that setBatchId uses.
     */
    override fun setBatchId3(batchId: Int) = contentDb.setBatchId3(batchId)

    /**
     * createConversation near the end calls this.
     */
    @POST("/v2/chats/conversations/add")
    override fun addConversation(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<CreateConversationResponse> = apiService.addConversation(token, body)

    /**
     * templateId is a non-null String path value; courseId and batchId are optional.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    override fun getVideoTemplate(
        @Header("x-access-token") token: String?,
        @Path("templateId") templateId: String,
        @Query("courseId") courseId: String?,
        @Query("batchId") batchId: String?
    ): Observable<GrowVideoTemplateFormModel> =
        apiService.getVideoTemplate(token, templateId, courseId, batchId)

    override fun setPageRange(start: Int, end: Int) = primaryApi.setPageRange(start, end)

    override fun getPreferredLanguage(): String? = primaryApi.getPreferredLanguage()

    @GET("/fees/settings")
    override fun getFeeSettings(
        @Header("x-access-token") token: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeSettingsModel> = apiService.getFeeSettings(token, tutorId)

    @POST("/cams/graph-api")
    override fun fetchCouponListing(@Body graphRequestBody: JsonObject?): Observable<CouponListingBaseModel> =
        apiService.fetchCouponListing(graphRequestBody)

    override fun setSessionCookie(cookie: String?) = primaryApi.setSessionCookie(cookie)

    @POST("v2/notifications")
    override fun postNotificationsAlt(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postNotificationsAlt(token, body)

    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    override fun createResourceV2(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body body: JsonObject?
    ): Observable<FreeResourceV2ApiModel> =
        apiService.createResourceV2(token, batchCode, parentFolderId, body)

    @POST("/v2/batches/multiple/appDownloads")
    override fun postAppDownloads(
        @Header("x-access-token") token: String?,
        @Body jsonRequestBody: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postAppDownloads(token, jsonRequestBody)

    /**
     * The reply is parsed as NameIdModelV1.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    override fun createCourseTutors(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<NameIdModelV1> = apiService.createCourseTutors(token, body)

    override fun getUserAgent2(): String? = primaryApi.getUserAgent2()

    /**
     * Ten parameters. limit, offset and filterNonAddedUser are non-null and always sent, while the
     * seven String values drop out when null. Arguments are passed positionally, so the delegate's
     * order must match.
     */
    @GET("/v2/chats/users/get")
    override fun getChatUsers(
        @Header("x-access-token") token: String?,
        @Query("_idleConversationId") idleConversationId: String?,
        @Query("search") search: String?,
        @Query("batchId") batchId: String?,
        @Query("courseId") courseId: String?,
        @Query("appDownloads") appDownloads: String?,
        @Query("userType") userType: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterNonAddedUser") filterNonAddedUser: Int
    ): Observable<ChatUsersResponseModel> =
        apiService.getChatUsers(token, idleConversationId, search, batchId, courseId, appDownloads, userType, limit, offset, filterNonAddedUser)

    override fun getFlagList(): Flow<List<DownloadEntity>> = contentDb.getFlagList()

    override fun isPremiumUser(): Boolean = primaryApi.isPremiumUser()

    /**
     * No token header is declared.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    override fun postLead(
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postLead(body)

    @POST("/cams/graph-api")
    override fun fetchCourseMaxDiscount(
        @Body graphRequestBody: JsonObject?
    ): Observable<CourseMaxDiscountCouponModel> = apiService.fetchCourseMaxDiscount(graphRequestBody)

    @POST("tutors/update/profile")
    override fun updateTutorProfile(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateTutorProfile(token, body)

    @POST("/enquiries")
    override fun createEnquiry(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> = apiService.createEnquiry(token, body, tutorId)
    /**
     * The return type is inferred from the delegate.
     */
    override fun getStoredName() = primaryApi.getStoredName()

    override fun getStoredCount(): Int = primaryApi.getStoredCount()

    override fun setStoredFlag(isValid: Boolean) = primaryApi.setStoredFlag(isValid)

    override fun setStoredString(s: String?) = primaryApi.setStoredString(s)

    override fun isStoredFlagSet(): Boolean = primaryApi.isStoredFlagSet()

    override fun getStoredVersion(): Int = primaryApi.getStoredVersion()

    override fun storeFlagMap(map: Map<String, Boolean>?) = primaryApi.storeFlagMap(map)

    override fun setStoredCount(count: Int) = primaryApi.setStoredCount(count)

    override fun setStoredIndex(index: Int) = primaryApi.setStoredIndex(index)

    /**
     * Writes through setOfflineDeletionStartTime, and getLastSyncTime2 near the end reads that
     * same delegate value back.
     */
    override fun setStoredTime(time: Long) = primaryApi.setOfflineDeletionStartTime(time)

    override fun getStoredToken() = primaryApi.getStoredToken()

    override fun getStoredCountB() = primaryApi.getStoredCountB()

    override fun setStoredCountB(count: Int) = primaryApi.setStoredCountB(count)

    override fun getStoredCountA() = primaryApi.getStoredCountA()

    override fun saveStringValue(str: String?) = primaryApi.saveStringValue(str)

    override fun saveSessionValue(str: String?) = primaryApi.saveSessionValue(str)

    override fun isStoredSessionValid() = primaryApi.isStoredSessionValid()

    override fun storeStringPreference(str: String?) = primaryApi.storeStringPreference(str)

    override fun clearStringValue(str: String?) = primaryApi.clearStringValue(str)



    override fun getStoredProgress(id: String, timeStamp: String, toModuleId: Int): Int =
        contentDb.getStoredProgress(id, timeStamp, toModuleId)

    /**
     * This returns contentDb's Flowable stream unchanged. Emission and threading behaviour are
     * contentDb's.
     */
    override fun getContentItems(courseId: String?): Flowable<List<DownloadEntity>> =
        contentDb.getContentItems(courseId)

    override fun getCourseContents(
        courseId: String,
        lastContentId: Int
    ): Flowable<List<DownloadEntity>> =
        contentDb.getCourseContents(courseId, lastContentId)

    override fun saveContentItem(contentItem: DownloadEntity) = contentDb.saveContentItem(contentItem)

    @POST("v2/otp/generate/identification")
    override fun getOtpIdentification(@Body params: JsonObject?): Observable<GenerateOtp> =
        apiService.getOtpIdentification(params)
    /**
     * The return type is inferred from the delegate.
     */
    @POST("/cams/graph-api")
    override fun fetchGraphDataQ(@Body map: JsonObject?) = apiService.fetchGraphDataQ(map)
    /**
     * The path fixes catFormat=deeplink, and categoryId is sent as the tabCategoryId query.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    override fun getCategoryDetail(
        @Header("x-access-token") token: String?,
        @Query("tabCategoryId") categoryId: Int?
    ): Observable<GetCategoryResponseModel> =
        apiService.getCategoryDetail(token, categoryId)

    /**
     * This returns a plain Call, not the Observable type most methods here use. Nothing is sent until the
     * caller executes or enqueues it.
     */
    @POST("v2/folders")
    override fun createFolder(@Header("x-access-token") token: String?, @Body orgId: JsonObject?): Call<BaseResponseModel> =
        apiService.createFolder(token, orgId)

    /**
     * "." resolves to the base URL's own directory, so the request goes to the base address with
     * only the format query added. json is non-null and always sent.
     */
    @GET(".")
    override fun queryRoot(@Query("format") json: String): Observable<JsonObject> =
        apiService.queryRoot(json)

    @POST("v2/videos/folders")
    override fun createVideoFolder(
        @Header("x-access-token") token: String?,
        @Body folderDetails: JsonObject?
    ): Observable<BaseResponseModel> =
        apiService.createVideoFolder(token, folderDetails)

    /**
     * The parameter batchId fills the batchCode segment; announcementId is non-null.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    override fun updateBatchAnnouncement(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchId: String?,
        @Path("announcementId") announcementId: Int,
        @Body request: JsonObject?
    ): Observable<BaseResponseModel> =
        apiService.updateBatchAnnouncement(token, batchId, announcementId, request)

    /**
     * Here too, batchId fills {batchCode}.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    override fun createBatchResources(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchId: String?,
        @Body request: JsonObject?
    ): Observable<AddBatchVideoResponseModel> =
        apiService.createBatchResources(token, batchId, request)

    @DELETE("v2/course/buynowsticky/remove")
    override fun deleteBuyNowSticky(@Header("x-access-token") token: String?): Observable<BaseResponseModel> =
        apiService.deleteBuyNowSticky(token)

    @GET("v3/student/homeworks/{batchId}")
    override fun getStudentHomeworks(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?
    ): Observable<HomeworkListModel> = apiService.getStudentHomeworks(token, batchId, limit, offset, search, studentId)

    @GET("v3/{batchId}/homeworks")
    override fun getHomeworks(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<HomeworkListModel> = apiService.getHomeworks(token, batchId, limit, offset, search)

    /**
     * Both maps are non-null HashMaps, and each entry becomes a query parameter. A key present in
     * both maps appears twice in the URL, because Retrofit appends rather than replaces.
     */
    @GET("v2/courses")
    override fun getCourses(
        @Header("x-access-token") token: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @QueryMap params: HashMap<String, String>,
        @QueryMap filterparams: HashMap<String, String>
    ): Observable<CourseListModel> =
        apiService.getCourses(token, offset, limit, search, params, filterparams)

    @GET("v3/homework/{homeworkId}")
    override fun getHomeworkDetail(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int
    ): Observable<AssignmentDetailModel> =
        apiService.getHomeworkDetail(token, homeworkId)

    /**
     * Returns a Call, so the request is sent only when executed or enqueued, and only once per
     * Call.
     */
    @POST("v3/{batchId}/homework")
    override fun createHomework(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Body requestParams: JsonObject?
    ): Call<CreateHomeworkResponseModel> =
        apiService.createHomework(token, batchId, requestParams)

    @GET("v2/changemakers")
    override fun getChangemakers(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CounsellingModel> =
        apiService.getChangemakers(token, limit, offset)

    @GET("students/tests/{batchTestId}/appear")
    override fun getTestLink(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int
    ): Observable<TestLinkModel> =
        apiService.getTestLink(token, batchTestId)

    @POST("/cams/graph-api")
    override fun fetchOnboardingCards(@Body params: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<OnboardingProcessModel> =
        apiService.fetchOnboardingCards(params, cacheKey)

    /**
     * The leading slash resolves from the host root. The reply is a raw JsonObject, and no token
     * is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun registerUser(@Body obj: JsonObject?): Observable<JsonObject> =
        apiService.registerUser(obj)

    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    override fun updateClassTiming(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel> =
        apiService.updateClassTiming(token, body)

    /**
     * The body comes before batchCode in the parameter list. Retrofit binds by annotation, so the
     * order matters only to Kotlin callers.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    override fun createBatch(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> =
        apiService.createBatch(token, body, batchCode)

    @GET("/v2/profiles/users/data")
    override fun getBatchProgress(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> =
        apiService.getBatchProgress(token, userId, tabCategoryId)

    @POST("/cams/graph-api")
    override fun fetchLiveClassesMain(@Body params: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<LiveClassesMainResponseModel> =
        apiService.fetchLiveClassesMain(params, cacheKey)

    @GET("/fees/summary?type=upcoming")
    override fun getUpcomingFeeSummaryTutor(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<UpcomingSummaryModel> =
        apiService.getUpcomingFeeSummaryTutor(token, search, startDate, endDate, tutorId, batchIds)

    @GET("/v2/profiles/users/data")
    override fun getPayments(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<PaymentsResponseModel> =
        apiService.getPayments(token, userId, tabCategoryId)

    @GET("/v2/profiles/users/data")
    override fun getCoursesTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<CoursesTabResponse> =
        apiService.getCoursesTab(token, userId, tabCategoryId)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    override fun removeBatchCoowner(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Body cid: JsonObject?
    ): Observable<BaseResponseModel> =
        apiService.removeBatchCoowner(token, batchId, cid)

    /**
     * courseIds must be pre-encoded by the caller; the other filters are optional.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    override fun getGlobalFolderList(
        @Header("x-access-token") token: String?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<GlobalFolderListResponseModel> =
        apiService.getGlobalFolderList(token, courseIds, parentFolderId, search, limit, offset)

    /**
     * A suspend call returning Response, with a typed SafetynetData body.
     */
    @POST("v3/verifyDevice")
    override suspend fun verifySafetyNet(
        @Header("x-access-token") token: String?,
        @Body data: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return apiService.verifySafetyNet(token, data)
    }

    override fun storeValue(value: Int) = primaryApi.storeValue(value)

    override fun getStoredTypeCode(): Int = primaryApi.getStoredTypeCode()

    @POST("v2/attachments")
    override fun createAttachments(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.createAttachments(token, requestParams)

    @POST("/v2/course/subcategory")
    override fun createSubcategory(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<NameIdModel> =
        apiService.createSubcategory(token, requestParams)

    /**
     * The parameter is named jsonArray, but its type is JsonObject.
     */
    @POST("/v2/course/content/activity/offline")
    override fun postActivityOffline(@Header("x-access-token") token: String?, @Body jsonArray: JsonObject?): Call<OfflineActivityResponse> =
        apiService.postActivityOffline(token, jsonArray)

    /**
     * The Flowable from contentDb is passed through unchanged.
     */
    override fun getCachedFolders(): Flowable<List<ImageLoader>> = contentDb.getCachedFolders()

    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    override fun postTestStats(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Observable<BaseResponseModel> =
        apiService.postTestStats(token, cid)

    /**
     * Nine parameters. limit and offset are always sent; the rest are optional.
     */
    @GET("/fees/transactions")
    override fun getTransactions(
        @Header("x-access-token") token: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<FeeTransactionModel> =
        apiService.getTransactions(token, type, search, limit, offset, startDate, endDate, tutorId, batchIds)

    /**
     * batchId fills {batchCode}, and all filters are optional.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchTests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchId: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<BatchTestModel> =
        apiService.getBatchTests(token, batchId, studentId, search, limit, offset)

    override fun clearStoredString(s: String?) = primaryApi.clearStoredString(s)

    override fun removeStoredString(s: String?) = primaryApi.removeStoredString(s)

    override fun deleteStoredString(s: String?) = primaryApi.deleteStoredString(s)

    /**
     * A suspend call returning Response, so the status is checked with isSuccessful.
     */
    @POST("v1/100ms/updateMetadata")
    override suspend fun updateMetadata(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Response<BaseResponseModel> =
        apiService.updateMetadata(token, cid)

    /**
     * Same path as getConversationList; this one adds search.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationSearch(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filterId") filterId: Int?
    ): Observable<ConversationModelV2> =
        apiService.getConversationSearch(token, limit, offset, search, filterId)

    /**
     * A PUT whose reply is parsed as PublishUnpublishResponseModel.
     */
    @PUT("v2/course/status")
    override fun updatePublishStatus(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Observable<PublishUnpublishResponseModel> =
        apiService.updatePublishStatus(token, cid)

    @POST("v2/attendance/feedback")
    override fun sendAttendanceFeedback(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Observable<BaseResponseModel> =
        apiService.sendAttendanceFeedback(token, cid)

    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudents(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Observable<SearchStudentModel> =
        apiService.searchStudents(token, cid)


    /**
     * Declared the same way as updateFeeSettings above.
     */
    @PATCH("/fees/settings")
    override fun updateFeeSettingsPatch(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateFeeSettingsPatch(token, body, tutorId)
    }

    /**
     * The body comes before the path parameter, and batchId fills {batchCode}.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    override fun updateBatchTabs(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Path("batchCode") batchId: String?
    ): Observable<BaseResponseModel> {
        return apiService.updateBatchTabs(token, body, batchId)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponRedemption(@Body body: JsonObject?): Observable<CouponRedemptionBaseModel> {
        return apiService.fetchCouponRedemption(body)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselFeaturedBase(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselFeaturedCardBaseResponseModel> {
        return apiService.fetchCarouselFeaturedBase(body, cacheKey)
    }

    /**
     * Three path values. courseId and contentId are non-null Ints, and testId is a String that
     * must be non-null.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    override fun getCourseTestStats(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return apiService.getCourseTestStats(token, courseId, testId, contentId, studentId)
    }

    @GET("v2/course/student/courseDetail/{sessionId}")
    override fun getLiveSessionCourse(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int
    ): Observable<LiveSessionCourseDetails> {
        return apiService.getLiveSessionCourse(token, sessionId)
    }

    @POST("v2/documents")
    override fun createDocuments(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel> {
        return apiService.createDocuments(token, requestParams)
    }

    /**
     * Goes to the file store through cache.
     */
    override fun refreshCache() = cache.refreshCache()

    override fun getVideoProgress(videoId: String) = primaryApi.getVideoProgress(videoId)

    @GET("v3/marketingCollateral")
    override fun getMarketingCollateral(
        @Header("x-access-token") token: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PostersModel> {
        return apiService.getMarketingCollateral(token, categoryId, limit, offset)
    }

    /**
     * A PATCH on /fees/record, where createFeeRecord sends a POST. Both parse DialogResponse.
     */
    @PATCH("/fees/record")
    override fun updateFee(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<DialogResponse> {
        return apiService.updateFee(token, body, tutorId)
    }

    @PUT
    override fun putUrlRequestBody(
        @Url url: String?,
        @Body body: RequestBody?,
        @Header("Content-Type") contentType: String?
    ): Call<ResponseBody> {
        return apiService.putUrlRequestBody(url, body, contentType)
    }

    @POST("/v2/live/classes/createSession")
    override fun createLiveSessionPost(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return apiService.createLiveSessionPost(token, cid)
    }

    /**
     * Unlike the other fee calls, this body uses the JsonElement type, not JsonObject.
     */
    @POST("/fees/structure")
    override fun createFeeStructure(
        @Header("x-access-token") token: String?,
        @Body cid: JsonElement?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel> {
        return apiService.createFeeStructure(token, cid, tutorId)
    }

    /**
     * subjectId and batchId are always sent.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    override fun getTestChapters(
        @Header("x-access-token") token: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): Observable<NameIdModel> {
        return apiService.getTestChapters(token, subjectId, batchId)
    }

    @POST("v2/course/content/updateSubscriberActivity")
    override fun postSubscriberActivity(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?
    ): Observable<SubscriberUpdateResponse> {
        return apiService.postSubscriberActivity(authToken, body)
    }

    /**
     * The header parameter named userId carries the token, batchId fills {batchCode}, and
     * folderIds is the DELETE body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteResources(
        @Header("x-access-token") userId: String?,
        @Path("batchCode") batchId: String?,
        @Body folderIds: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.deleteResources(userId, batchId, folderIds)
    }
    /**
     * The reply is parsed as GetLiveSessionDetailsResponse.
     */
    @GET("/v3/mm/session")
    override fun getSessionDetails(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?
    ): Observable<GetLiveSessionDetailsResponse> {
        return apiService.getSessionDetails(token, sessionId, entityType)
    }

    /**
     * hideTestDetail is optional.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    override fun getWlStudentList(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("batchTestId") batchTestId: Int?,
        @Query("hideTestDetail") hideTestDetail: Int?
    ):
            Observable<StudentListModel> {
        return apiService.getWlStudentList(token, batchCode, batchTestId, hideTestDetail)
    }

    @GET("/v2/blockedPackages")
    override fun getBlockedPackages(@Header("x-access-token") token: String?): Observable<BlockedPackagesResponseModel> {
        return apiService.getBlockedPackages(token)
    }

    /**
     * courseId must be non-null for the path despite its Int? type.
     */
    @GET("v2/course/courseTabList/{courseId}")
    override fun getCourseTabList(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?
    ): Observable<BatchTabsOrderSettings> {
        return apiService.getCourseTabList(token, courseId)
    }

    // Names the app's screens call on the data manager. Each reads or writes the stored value, or
    // calls the endpoint, that it stands for.
    fun getName(): String? = primaryApi.getCurrentUserName()
    /**
     * These read-only helpers return the delegate's value unchanged, null included. They differ
     * from getUserName, which maps null to an empty string.
     */
    fun getEmail(): String? = primaryApi.getCurrentUserEmail()
    fun getMobile(): String? = primaryApi.getCurrentUserMobile()
    fun getBio(): String? = primaryApi.getCurrentUserBio()
    fun getDob(): String? = primaryApi.getCurrentUserDob()
    fun getImageUrl(): String? = primaryApi.getCurrentUserImgUrl()
    fun getChildrenJson(): String? = primaryApi.getCurrentParentChildren()
    fun getParentsJson(): String? = primaryApi.getCurrentStudentParents()
    fun getPremiumType(): String? = primaryApi.getCurrentTutorPremiumType()
    fun getPremiumExpiry(): Long? = primaryApi.getCurrentTutorPremiumExpiry()
    /**
     * Returns an Int, not a Boolean, so callers compare it against the flag values themselves.
     */
    fun getIsRenewed(): Int = primaryApi.getCurrentUserRenewalStatus()
    fun getIsStore(): Int = primaryApi.getStoreEnabled()
    /**
     * getPlatformType on the next line reads the same delegate value.
     */
    fun getLoginMode(): Int = primaryApi.getLoggedInMode()
    fun getPlatformType(): Int = primaryApi.getLoggedInMode()
    /** The course summary that the course overview stores through setAuthToken, which the app-launch event reads. */
    fun getAuthToken2(): String? = primaryApi.getCourseMaxCoupon()
    fun getCurrentUserBearerToken(): String? = primaryApi.getAccessToken()
    fun getDisposableInterface(): String = getUserName()
    fun getTutorName(): String = getUserName()
    fun getUserName2(): String? = primaryApi.getUtmStr()
    fun getUserName3(): String? = primaryApi.getFcmDeviceId()
    fun getPrefStringSix(): String? = primaryApi.getSessionToken()
    fun getSessionKey(): String? = primaryApi.getRefreshToken()
    fun getPreviousUserId(): Int = primaryApi.getOfflineDownloadPrevUserId()
    fun setPreviousUserId(userId: Int) = primaryApi.setOfflineDownloadPrevUserId(userId)
    fun getSelectedProfileId(): Int = primaryApi.getViewingStudentId()
    fun getSavedSessionCount(): Int = primaryApi.getSessionCount()
    fun getPendingItemCount(): Int = primaryApi.getNewNotiCount()
    /**
     * True only when the stored Int equals YesNoFlag.YES.value; any other number reads as false.
     */
    fun isReviewerMode(): Boolean = primaryApi.getIsAppReviewer() == co.classplus.app.utils.AppConstants.YesNoFlag.YES.value
    /**
     * Writes the Int as given, and isReviewerMode reads it back.
     */
    fun setIsReviewer(isReviewer: Int) = primaryApi.setIsAppReviewer(isReviewer)
    fun setBatchSize(isReviewer: Int) = primaryApi.setIsAppReviewer(isReviewer)
    /**
     * This pair reads and writes the same delegate flag.
     */
    fun isSubscriberResetPending(): Boolean = primaryApi.isUpdateSubscriberLoading()
    fun setSubscriberResetPending(pending: Boolean) = primaryApi.setUpdateSubscriberLoading(pending)
    /**
     * Both values go to saveSubscriberData in a single call.
     */
    fun setLoginFlag(subscriberData: String?, isSubscriber: Boolean) = primaryApi.saveSubscriberData(subscriberData, isSubscriber)
    fun getKotlinAppFirstLaunchFlag(): Boolean = primaryApi.isFirstLaunch()
    fun setKotlinAppFirstLaunchFlag(flag: Boolean) = primaryApi.setFirstLaunch(flag)
    fun setIsUtmSaved(saved: Boolean) = primaryApi.setUtmDataSync(saved)
    fun setVoiceNotesEnabled(flag: Int) = primaryApi.setVoiceNoteFlag(flag)
    fun setNotificationEnabled(flag: Int) = primaryApi.setNotificationFlag(flag)
    fun getDefaultSendSms(): Int = primaryApi.getSendSmsEnabledStatus()
    fun getLiveClassVersion(): Int = primaryApi.getNewLiveServiceEnabled()
    fun getOverviewStates(): GetOverviewModel.States = primaryApi.getState()
    /**
     * Reads the value that setStoredTime writes.
     */
    fun getLastSyncTime2(): Long = primaryApi.getOfflineDeletionStartTime()
    fun setPrefStringEight(dateFormat: String?) = primaryApi.setAppDateFormat(dateFormat)
    fun setCountryCode2(timeFormat: String?) = primaryApi.setAppTimeFormat(timeFormat)
    fun setPrefStringFive(imageUrl: String?) = primaryApi.setCurrentUserImgUrl(imageUrl)
    fun setPrefStringPair(key: String?, name: String?) = primaryApi.setState(key, name)
    fun setPrefStringSeven(expiryTime: String?) = primaryApi.setTokenExpiryTime(expiryTime)
    fun setPrefTokenValue(email: String?) = primaryApi.setCurrentUserEmail(email)
    /**
     * Writes an Int under the literal key PREF_KEY_COURSE_INDEX through the generic putInt, so any
     * reader must use the same key text.
     */
    fun setCourseIndex(position: Int) = primaryApi.putInt("PREF_KEY_COURSE_INDEX", position)
    /**
     * Reads the literal key PREF_KEY_IS_TUTOR_VERIFIED and compares it with YES.
     */
    fun getIsTutorVerified(): Boolean = primaryApi.getInt("PREF_KEY_IS_TUTOR_VERIFIED") == co.classplus.app.utils.AppConstants.YesNoFlag.YES.value

    /**
     * Two names for the same delegate call; the body decides what is attached.
     */
    fun addFreeResourceDocuments(token: String?, body: JsonObject?) = apiService.createAttachments(token, body)
    fun addFolderAttachments(token: String?, body: JsonObject?) = apiService.createAttachments(token, body)
    /**
     * Both delete helpers likewise forward to deleteAttachments.
     */
    fun deleteFreeResourceDocuments(token: String?, body: JsonObject?) = apiService.deleteAttachments(token, body)
    fun deleteFolderAttachments(token: String?, body: JsonObject?) = apiService.deleteAttachments(token, body)
    fun getMultilevelFolders(token: String?, folderId: Int, body: JsonObject?) = apiService.postFolder(token, folderId, body)
    /**
     * A null token becomes an empty string, and a null body a new empty JsonObject, before
     * addStudyMaterial is called.
     */
    fun postStudyMaterialUrl(token: String?, batchCode: String?, body: JsonObject?) =
        apiService.addStudyMaterial(token.orEmpty(), batchCode.orEmpty(), body ?: JsonObject())
    fun renameStudyMaterial(token: String?, fileId: Int?, body: JsonObject?) = apiService.updateFolderFile(token, fileId, body)
    /**
     * The same null adaptation, with studentId passed last.
     */
    fun addTutorStudentParents(token: String?, body: JsonObject?, studentId: Int) =
        apiService.addStudentParent(token.orEmpty(), body ?: JsonObject(), studentId)
    fun createConversation(token: String?, body: JsonObject?) = apiService.addConversation(token, body)
    /**
     * A null token becomes an empty string.
     */
    fun makeStudentInactive(token: String?, studentId: Int, isActive: Int) =
        apiService.updateStudentActiveStatus(token.orEmpty(), studentId, isActive)
    /**
     * Null token and body values are adapted the same way.
     */
    fun patchProfileUser(token: String?, body: JsonObject?, userId: Int) =
        apiService.updateUserProfiles(token.orEmpty(), body ?: JsonObject(), userId)
    /**
     * All three strings are adapted with orEmpty.
     */
    fun getResourceStatusByBatch(token: String?, youtubeKey: String?, batchCode: String?) =
        apiService.getBatchVideoStatus(token.orEmpty(), youtubeKey.orEmpty(), batchCode.orEmpty())
    /**
     * Passes endSession as null, so that query is left out.
     */
    fun fetchOverview(token: String?, courseId: Int?, storeEvent: Boolean?) = apiService.getCourseOverview(token, courseId, storeEvent, null)
    fun fetchStoreTabsAlt(body: JsonObject?) = apiService.fetchStoreTabs(body)
    fun fetchCarouselCardsNew(body: JsonObject?, cacheKey: String?) = apiService.fetchCarouselFeatured(body, cacheKey)
    /**
     * A null body becomes {}, and a null cacheKey an empty string.
     */
    fun fetchMyScheduleCards(body: JsonObject?, cacheKey: String?) =
        apiService.fetchDynamicScheduleCards(body ?: JsonObject(), cacheKey.orEmpty())
    fun fetchShareCardsV2(body: JsonObject?, cacheKey: String?) = apiService.fetchShareCardsTwo(body, cacheKey)
    fun fetchGraphDataC(body: JsonObject?) = apiService.getCouponValidationStatus(body)
    /**
     * fetchGraphDataAlt, fetchGraphDataMinCartValue and fetchGraphDataTotalLimit make the same
     * call; only the body the caller builds differs.
     */
    fun fetchGraphDataAlt(body: JsonObject?) = apiService.fetchGraphData(body)
    fun fetchGraphDataMinCartValue(body: JsonObject?) = apiService.fetchGraphData(body)
    fun fetchGraphDataTotalLimit(body: JsonObject?) = apiService.fetchGraphData(body)
    /**
     * Passes null as the third argument and adapts the strings with orEmpty; limit and offset stay
     * nullable.
     */
    fun getStudentFreeTests(token: String?, folderId: String?, orgId: Int, limit: Int?, offset: Int?, search: String?, sortBy: String?) =
        apiService.getDiySharedTests(token.orEmpty(), folderId.orEmpty(), null, limit, offset, search.orEmpty(), sortBy.orEmpty())
    /**
     * The same adaptation, without the extra null.
     */
    fun getTutorFreeTests(token: String?, folderId: String?, limit: Int?, offset: Int?, search: String?, sortBy: String?) =
        apiService.getSharedTestList(token.orEmpty(), folderId.orEmpty(), limit, offset, search.orEmpty(), sortBy.orEmpty())
    /**
     * Adapts the id and body before calling updateDiySharedTest.
     */
    fun removeTest(token: String?, testId: String?, body: JsonObject?) =
        apiService.updateDiySharedTest(token.orEmpty(), testId.orEmpty(), body ?: JsonObject())
    fun deleteTestFolders(token: String?, body: JsonObject?) = apiService.deleteDiyFolder(token, body)
    fun getDynamicCards(token: String?) = apiService.getBuyNowStickyCard(token)
    fun setPromoted(token: String?, courseId: Int, isPromoted: Boolean) = apiService.getCourseOverview(token, courseId, isPromoted, null)
    /**
     * Returns contentDb.getContentSummaries unchanged.
     */
    fun getOfflineFolders() = contentDb.getContentSummaries()
    fun getBatchOverview(token: String?, batchCode: String?, studentId: Int?) = apiService.getBatchOverviewStudent(token, batchCode, studentId)
    fun getCreditInfo(token: String?, body: JsonObject?) = apiService.addFacultyCaretakers(token, body)
    fun getSharedTestLink(token: String?, sharedTestId: String?, orgId: Int) = apiService.getTrialClassLink(token, sharedTestId, null)

    // The same values as properties, the way the Kotlin screens read and write them; their JVM
    // accessors are renamed so that they stand beside the functions above.
    val userName: String @JvmName("userNameValue") get() = getUserName()
    val disposableInterface: String @JvmName("disposableInterfaceValue") get() = getDisposableInterface()
    // The screens keep an integrity report that could not be sent under this name, to send later.
    var refreshToken: String?
        @JvmName("refreshTokenValue") get() = primaryApi.getAttestationData()
        @JvmName("refreshTokenValue") set(value) { primaryApi.setAttestationData(value) }
    val currentUserId: String @JvmName("currentUserIdValue") get() = getUserName()
    /**
     * Read-only properties like these recompute on every access; none stores a value.
     */
    val platformType: Int @JvmName("platformTypeValue") get() = getPlatformType()
    val tutorCount: Int @JvmName("tutorCountValue") get() = getTutorCount()
    val tutorName: String @JvmName("tutorNameValue") get() = getTutorName()
    val cacheSize: Int @JvmName("cacheSizeValue") get() = getCacheSize()
    val countryCode: String? @JvmName("countryCodeValue") get() = getCountryCode()
    /**
     * The getter reads getAppDateFormat, and the setter goes through setPrefStringEight to
     * setAppDateFormat, so both sides use the same date-format value.
     */
    var prefStringEight: String?
        @JvmName("prefStringEightValue") get() = primaryApi.getAppDateFormat()
        @JvmName("prefStringEightValue") set(value) { setPrefStringEight(value) }
    /**
     * Likewise for the time format, through getAppTimeFormat and setAppTimeFormat.
     */
    var countryCode2: String?
        @JvmName("countryCode2Value") get() = primaryApi.getAppTimeFormat()
        @JvmName("countryCode2Value") set(value) { setCountryCode2(value) }
    val language: String? @JvmName("languageValue") get() = getLanguage()
    val overviewStates: GetOverviewModel.States @JvmName("overviewStatesValue") get() = getOverviewStates()
    // The live-class screen keeps the video quality last picked under this name.
    var userId: String?
        @JvmName("userIdValue") get() = primaryApi.getLastSelectedQuality()
        @JvmName("userIdValue") set(value) { primaryApi.setLastSelectedQuality(value) }
    val userType: Int @JvmName("userTypeValue") get() = getUserType()
    val appVersionCode: Int @JvmName("appVersionCodeValue") get() = getAppVersionCode()
    val unreadCount: Int @JvmName("unreadCountValue") get() = getUnreadCount()
    val baseUrl: String @JvmName("baseUrlValue") get() = getBaseUrl()
    val tutorId: Int @JvmName("tutorIdValue") get() = getTutorId()
    val sessionKey: String? @JvmName("sessionKeyValue") get() = getSessionKey()
    /**
     * Both read and write go through the storedCountB functions on the preferences delegate.
     */
    var storedCountB: Int
        @JvmName("storedCountBValue") get() = getStoredCountB()
        @JvmName("storedCountBValue") set(value) { setStoredCountB(value) }
    val preferredLanguage: String? @JvmName("preferredLanguageValue") get() = getPreferredLanguage()
}
