package app.data

import coupon.DeleteCouponResponse
import app.course.overview.ShipmentAddressResponseModel
import co.classplus.app.data.model.meltedor.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.list.TotalBatchesModel
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.data.model.credit.CreditsModel
import co.classplus.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.classplus.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.classplus.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.classplus.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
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
import app.syvotia.SyvoTiaModel
import app.prefs.LocalApiService
import prompt.DialogResponse
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.classplus.app.utils.AppConstants.LoginMode
import ks.l_2
import org.json.JSONObject
import qo.h_2
import qo.j_2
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

/**
 * Every member forwards to one of the four constructor helpers and adds no logic of its own.
 * Preference calls go to mPreferencesHelper, network calls to mApiHelper, and content calls to
 * contentHelper. The Retrofit annotations repeated on the overrides do not change what a direct
 * call does, because the body always forwards to the delegate. The class stays abstract, so any
 * FileStore member not overridden here must be supplied by a subclass.
 */
abstract class DelegatingApiService(
    private val mPreferencesHelper: LocalApiService,
    private val mApiHelper: RemoteApiService,
    private val messageAttachmentHelper: FileStore,
    private val contentHelper: ContentHelper
) : LocalApiService,
    RemoteApiService,
    ContentHelper,
    FileStore {

    // Preferences (LocalApiService)
    override fun getAuthToken(): String? = mPreferencesHelper.getAuthToken()

    override fun setAuthToken(authToken: String?) = mPreferencesHelper.setAuthToken(authToken)

    override fun getUserType(): Int = mPreferencesHelper.getUserType()

    override fun getUserId(): Int = mPreferencesHelper.getUserId()

    override fun getCourseId(): Int = mPreferencesHelper.getCourseId()

    override fun setTutorName(tutorName: String?) = mPreferencesHelper.setTutorName(tutorName)

    override fun setFcmToken(fcmToken: String?) = mPreferencesHelper.setFcmToken(fcmToken)

    override fun setDeviceId(deviceId: String?) = mPreferencesHelper.setDeviceId(deviceId)

    override fun setLanguage(language: String?) = mPreferencesHelper.setLanguage(language)

    override fun getLanguage(): String? = mPreferencesHelper.getLanguage()

    override fun setVideoAutoPlay(isAutoPlay: Boolean) = mPreferencesHelper.setVideoAutoPlay(isAutoPlay)

    override fun setNightMode(nightMode: Boolean) = mPreferencesHelper.setNightMode(nightMode)

    override fun setSessionToken(sessionToken: String?) = mPreferencesHelper.setSessionToken(sessionToken)

    override fun setLastSeenTimestamp(lastSeenTimestamp: Long) = mPreferencesHelper.setLastSeenTimestamp(lastSeenTimestamp)

    override fun getSessionCount(): Int = mPreferencesHelper.getSessionCount()

    override fun setLastSyncTime(lastSyncTime: String?) = mPreferencesHelper.setLastSyncTime(lastSyncTime)

    override fun saveHelpVideos(videoList: ArrayList<HelpVideoData>?) = mPreferencesHelper.saveHelpVideos(videoList)

    override fun setBatchId(selectedBatchId: Int) = mPreferencesHelper.setBatchId(selectedBatchId)

    override fun setCurrentTutorId(tutorId: Int) = mPreferencesHelper.setCurrentTutorId(tutorId)

    override fun setOnboardingCompleted(onboardingCompleted: Boolean) = mPreferencesHelper.setOnboardingCompleted(onboardingCompleted)

    override fun setThemeMode(mode: LoginMode) = mPreferencesHelper.setThemeMode(mode)

    override fun setCountryCode(countryCode: String?) = mPreferencesHelper.setCountryCode(countryCode)

    override fun setUserEmail(userEmail: String?) = mPreferencesHelper.setUserEmail(userEmail)

    override fun setRefreshToken(refreshToken: String?) = mPreferencesHelper.setRefreshToken(refreshToken)

    override fun setSelectedBatchId(selectedBatchId: Int) = mPreferencesHelper.setSelectedBatchId(selectedBatchId)

    override fun setUserName(userName: String?) = mPreferencesHelper.setUserName(userName)

    override fun setPushEnabled(isPushEnabled: Boolean) = mPreferencesHelper.setPushEnabled(isPushEnabled)

    override fun getSelectedIds(): HashSet<String> = mPreferencesHelper.getSelectedIds()

    override fun setSelectedCourseId(selectedCourseId: Int) = mPreferencesHelper.setSelectedCourseId(selectedCourseId)

    override fun isLoggedIn(): Boolean = mPreferencesHelper.isLoggedIn()

    override fun getBatchId(): Int = mPreferencesHelper.getBatchId()

    /**
     * This forwards straight to the preferences delegate, so this class holds no cached state of
     * its own that would need clearing alongside it.
     */
    override fun clearPreferences() = mPreferencesHelper.clearPreferences()

    // RemoteApiService
    @GET
    override fun getUrl(@Url url: String?): l_2<BaseResponseModel> = mApiHelper.getUrl(url)

    @PUT
    override fun putUrlRequest(@Header("x-access-token") token: String?, @Url url: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.putUrlRequest(token, url, body)

    /**
     * Paths without a leading slash resolve against the base URL's path, while paths starting with
     * "/" replace it from the host root. Mixing both styles in this file is significant, so keep
     * each path exactly as written.
     */
    @PATCH("v2/batches/student/changeStatus")
    override fun changeStudentBatchStatus(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.changeStudentBatchStatus(token, body)

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    override fun updateAttendanceRemarks(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.updateAttendanceRemarks(token, body)

    /**
     * This path starts with "/", so it resolves from the host root instead of under the base URL's
     * path, unlike "v2/batches/archive" below.
     */
    @PATCH("/v2/videos/{resourceID}")
    override fun updateVideoResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceId: Int?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.updateVideoResource(token, resourceId, body)

    @PATCH("v2/batches/archive")
    override fun archiveBatches(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<ArchiveBatchesResponse> =
        mApiHelper.archiveBatches(token, body)

    @PATCH("tutors/events")
    override fun updateTutorEvents(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.updateTutorEvents(token, body)

    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    override fun createTutorEvents(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.createTutorEvents(token, body)

    @GET("/v2/live/classes/before")
    override fun getLiveClassesBefore(@Header("x-access-token") token: String?, @Query("type") diyMode: Int?, @Query("entityId") stickyId: Int?) : l_2<LiveDataResponseModel> =
        mApiHelper.getLiveClassesBefore(token, diyMode, stickyId)

    /**
     * The fixed "type=1" sits in the path string and is sent alongside the query parameters. The
     * parameter named type is actually bound to "limit", so it sets the page size, not a user
     * type.
     */
    @GET("v2/users?type=1")
    override fun getAllStudents(
        @Header("x-access-token") token: String?,
        @Query("limit") type: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchString: String?,
        @Query("batchIdColl") batchIdColl: String?
    ): l_2<AllStudentsResponse> =
        mApiHelper.getAllStudents(token, type, offset, searchString, batchIdColl)

    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    override fun addBatchVideo(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<AddBatchVideoResponseModel> =
        mApiHelper.addBatchVideo(token, body)

    @GET("v2/batches/details")
    override fun getTotalBatches(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: String?, @Query("batchType") batchType: Int?): l_2<TotalBatchesModel> =
        mApiHelper.getTotalBatches(token, tutorId, batchType)

    @POST("v3/customerFeedback/answer")
    override fun submitCustomerFeedbackAnswer(@Header("x-access-token") token: String?, @Body body: j_2?) : l_2<BaseResponseModel> =
        mApiHelper.submitCustomerFeedbackAnswer(token, body)

    /**
     * The Kotlin names differ from the path keys here. attachmentId fills {homeworkId} and
     * entityId fills {studentId}, so argument order decides which id goes where.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    override fun updateHomeworkStatus(@Header("x-access-token") token: String?, @Path("homeworkId") attachmentId: Int, @Path("studentId") entityId: Int, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.updateHomeworkStatus(token, attachmentId, entityId, body)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    override fun deleteAttachments(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.deleteAttachments(token, body)

    @POST("v3/captureTemplateExport")
    override fun exportCaptureTemplate(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.exportCaptureTemplate(token, body)

    @POST("v2/org/smsRecharge")
    override fun rechargeOrgSms(@Header("x-access-token") token: String?, @Body body: j_2?) : l_2<BaseResponseModel> =
        mApiHelper.rechargeOrgSms(token, body)

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    override fun updateBatchRequests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: j_2?,
    ): l_2<BaseResponseModel> = mApiHelper.updateBatchRequests(token, batchCode, body)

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
    ): l_2<StudentListModel> = mApiHelper.getBatchStudents(
        token = token,
        batchCode = batchCode,
        isActive =  isActive,
        type =  type,
        limit =  limit,
        offset =  offset,
        search = search
    )

    /**
     * tutorOffline is passed as the query "action" argument. A null value omits the query
     * parameter entirely rather than sending an empty one.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    override fun endLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int, @Query("tutorOffline") action: Int?, @Body body: j_2?): l_2<EndLiveClassResponseModel> = mApiHelper.endLiveSession(token, sessionId, action, body)

    @POST("/v2/chats/conversations/leave")
    override fun leaveConversation(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.leaveConversation(token, body)

    @GET("v2/course/coursesTabList")
    override fun getCoursesTabList(@Header("x-access-token") token: String?): l_2<TabsListModel> = mApiHelper.getCoursesTabList(token)

    @POST("v2/event/{courseId}")
    override fun postCourseEvent(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Body body: j_2?): l_2<BaseResponseModel> =
        mApiHelper.postCourseEvent(token, courseId, body)

    /**
     * The return type allows a null model, unlike the other endpoints. Callers must handle an
     * absent overview.
     */
    @GET("v2/course/{courseId}")
    override fun getCourseOverview(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?,
        @Query("storeEvent") storeEvent: Boolean?,
        @Query("endSession") endSession: Int?
    ): l_2<GetOverviewModel?> = mApiHelper.getCourseOverview(token, courseId, storeEvent, endSession)

    @POST("v2/course/student/address")
    override fun addShipmentAddress(
        @Header("x-access-token") token: String?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): l_2<ShipmentAddressResponseModel> = mApiHelper.addShipmentAddress(token, addShipmentAddressModel)

    /**
     * "level=1" is fixed in the path, and parentId is sent under the key "categoryId".
     */
    @GET("v2/course/categoryList/get?level=1")
    override fun getCategories(@Header("x-access-token") token: String?, @Query("categoryId") parentId: String?): l_2<GetCategoriesModel> = mApiHelper.getCategories(token, parentId)

    @GET("v2/course/filters")
    override fun getCourseFilters(
        @Header("x-access-token") token: String?,
        @Query("screenName") screenName: String?
    ): l_2<SyvoTiaModel> = mApiHelper.getCourseFilters(token, screenName)

    @GET("v2/course/coowner/{courseId}")
    override fun getCourseFaculties(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): l_2<AllFacultiesResponseModel> = mApiHelper.getCourseFaculties(token, courseId, limit, offset, search)

    /**
     * This is the only suspend endpoint in the class, and it takes an org.json JSONObject rather
     * than j_2. It returns the model directly instead of wrapping it in l_2, so failures surface
     * at the call site.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override suspend fun postYoutubeSubscriberActivity(@Header("x-access-token") token: String?, @Body body: JSONObject?): BaseResponseModel = mApiHelper.postYoutubeSubscriberActivity(token, body)

    /**
     * These folder and shared-test calls authenticate with the "x-wl-access-token" header rather
     * than "x-access-token". Passing the usual token here sends it under the other header name.
     */
    @PATCH("tutor/api/v2/diy/folder")
    override fun updateDiyFolder(@Header("x-wl-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> = mApiHelper.updateDiyFolder(token, body)

    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteDiyFolder(@Header("x-wl-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> = mApiHelper.deleteDiyFolder(token, body)

    @POST("tutor/api/v2/diy/shared-test/multi/move")
    override fun moveDiySharedTests(@Header("x-wl-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> = mApiHelper.moveDiySharedTests(token, body)

    @POST("v3/batches/tests/create")
    override fun createPracticeTest(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<CreatedPracticeTestResponse> = mApiHelper.createPracticeTest(token, body)

    @GET("credits")
    override fun getCredits(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): l_2<CreditsModel> = mApiHelper.getCredits(token, limit, offset)

    /**
     * Several fetch methods below post to the same "/cams/graph-api" path without a token header.
     * They differ only in the response model used to parse the reply, so the body decides what the
     * server returns.
     */
    @POST("/cams/graph-api")
    override fun fetchShareCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<ShareCardBaseResponseModel> =
        mApiHelper.fetchShareCards(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchEmptyResourceCards(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): l_2<EmptyResourceBaseResponseModel> = mApiHelper.fetchEmptyResourceCards(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchTextListCards(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): l_2<TextListBaseResponseModel> = mApiHelper.fetchTextListCards(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchStatsCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<StatsCardBaseResponseModel>  =
        mApiHelper.fetchStatsCards(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchInlineVideos(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<InlineVideoResponseModel>  =
        mApiHelper.fetchInlineVideos(body, cacheKey)

    /**
     * This is the only endpoint returning a Retrofit Call, so the caller must execute or enqueue
     * it itself.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivity(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
    ): Call<SubscriberUpdateResponse> = mApiHelper.updateSubscriberActivity(token, body)

    /**
     * h_2 is used as the body type here instead of j_2. The parameter named type is sent as the
     * "tutorId" query.
     */
    @PATCH("/fees/structure")
    override fun updateFeeStructure(
        @Header("x-access-token") token: String?,
        @Body feeStructureBody: h_2?,
        @Query("tutorId") type: Int?,
    ): l_2<BaseResponseModel> = mApiHelper.updateFeeStructure(
        token = token,
        feeStructureBody = feeStructureBody,
        type = type,
    )

    /**
     * This path has no leading slash, while getUnpaidFeeSummaryByTutor uses "/fees/summary". The
     * two therefore resolve against different bases, not only different resources. Here the
     * parameter named type carries "studentId".
     */
    @GET("students/fees/summary?type=unpaid")
    override fun getUnpaidFeeSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") type: Int?,
    ) : l_2<UnpaidSummaryModel> = mApiHelper.getUnpaidFeeSummary(token, search, startDate, endDate, type)

    /**
     * forAll is sent as "tutorId" and batches as "batchIds". Whatever format batches uses is
     * passed through unchanged.
     */
    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidFeeSummaryByTutor(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") forAll: Int?,
        @Query("batchIds") batches: String?
    ) : l_2<UnpaidSummaryModel> = mApiHelper.getUnpaidFeeSummaryByTutor(token, search, startDate, endDate, forAll, batches)

    @POST("/fees/record")
    override fun createFeeRecord(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Query("tutorId") fromTutor: Int?
    ) : l_2<DialogResponse> = mApiHelper.createFeeRecord(token, body, fromTutor)

    @POST("/cams/graph-api")
    override fun fetchCouponStudents(@Body body: j_2?): l_2<CouponStudentBaseModel> =
        mApiHelper.fetchCouponStudents(body)

    /**
     * Both this method and fetchGraphPayload post the same body shape to the same path and parse
     * the reply as DeleteCouponResponse. They differ only in which mApiHelper member they forward
     * to.
     */
    @POST("/cams/graph-api")
    override fun fetchGraphData(@Body body: j_2?): l_2<DeleteCouponResponse> =
        mApiHelper.fetchGraphData(body)

    @POST("/cams/graph-api")
    override fun fetchCourseCoupons(@Body body: j_2?): l_2<CourseCouponsModel>  =
        mApiHelper.fetchCourseCoupons(body)

    @POST("/cams/graph-api")
    override fun fetchLiveClassesNew(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): l_2<LiveClassesNewResponseModel> = mApiHelper.fetchLiveClassesNew(body, cacheKey)

    @POST("/cams/graph-api")
    override fun fetchGraphPayload(@Body body: j_2?): l_2<DeleteCouponResponse> =
        mApiHelper.fetchGraphPayload(body)

    /**
     * reportType is sent under the key "studentId".
     */
    @GET("v2/notifications")
    override fun getNotifications(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("studentId") reportType: Int?
    ): l_2<NotificationResponseModel> = mApiHelper.getNotifications(token, limit, offset, type, reportType)

    @POST("v2/storeDeeplink")
    override fun postStoreDeeplink(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> = mApiHelper.postStoreDeeplink(token, body)

    @POST("v2/course/content/device/offline")
    override fun postOfflineContent(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> = mApiHelper.postOfflineContent(token, body)

    @POST("v2/live/create/new")
    override fun createOvLiveSession(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<CreateOVLiveSessionResponseModel> = mApiHelper.createOvLiveSession(token, body)

    @POST("v2/fees/caretakers")
    override fun createCaretakerFees(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> = mApiHelper.createCaretakerFees(token, body)

    /**
     * This uses the same DELETE-with-body arrangement as deleteAttachments. sessionId is nullable
     * but fills a path segment, so the caller must supply it.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteLiveSession(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> = mApiHelper.deleteLiveSession(token, sessionId, body)

    /**
     * month and year are nullable and are left out of the query when null, while limit and offset
     * are always sent.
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
    ): l_2<StudentAttendanceModel> = mApiHelper.getStudentAttendance(token, batchId, studentId, month, year, limit, offset)

    // Content (ContentHelper)
    override fun clearContentCache() = contentHelper.clearContentCache()

    /**
     * This sits after the ContentHelper section but belongs to the remote API, and it forwards to
     * mApiHelper.
     */
    @GET("/v2/enquiries/sources")
    override fun getEnquirySources(@Header("x-access-token") token: String?): l_2<GetTutorResponse> = mApiHelper.getEnquirySources(token)

    @POST("/enquiries/{enquiryId}/activities")
    override fun addEnquiryActivity(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: j_2?,
        @Query("tutorId") fromTutor: Int?
    ): l_2<BaseResponseModel> {
        return mApiHelper.addEnquiryActivity(token, enquiryId, body, fromTutor)
    }

    /**
     * skip is sent as the "offset" query. The enquiry endpoints all resolve from the host root
     * because their paths start with "/".
     */
    @GET("/enquiries/{enquiryId}/history")
    override fun getEnquiryHistory(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId : Int,
        @Query("limit") limit: Int?,
        @Query("offset") skip: Int?,
        @Query("tutorId") fromTutor: Int?
    ): l_2<EnquiryHistoryList> {
        return mApiHelper.getEnquiryHistory(token, enquiryId, limit, skip, fromTutor)
    }

    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiryById(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body data: j_2?,
        @Query("tutorId") fromTutor: Int?
    ): l_2<BaseResponseModel> {
        return mApiHelper.updateEnquiryById(token, enquiryId, data, fromTutor)
    }

    /**
     * No body is sent, so the enquiry is identified only by the path id and the optional tutorId
     * query.
     */
    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") fromTutor: Int?
    ): l_2<BaseResponseModel> {
        return mApiHelper.deleteEnquiry(token, enquiryId, fromTutor)
    }
}
