package app.data

import co.classplus.app.data.model.meltedor.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.model.cms.test.TestInstructionsResponse
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.classplus.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.classplus.app.data.model.wellenia.courseIn.CategoryDataModel
import co.classplus.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.classplus.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.gradingSetting.GradeResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponseModel
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel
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
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import app.course.overview.AddressListModel
import app.prefs.LocalApiService
import app.session.request.CreatesNewSessionRequest
import api.remote.RemoteApiService
import storage.FileStore
import content.ContentHelper
import reactive.Observable
import json.JsonObject

import retrofit2.Call
import retrofit2.Response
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

// Forwards each call to the local preferences service, the remote API service
// or the file store, and re-declares the matching Retrofit endpoints.
abstract class DelegatingApiService(
    val primaryApi: LocalApiService,
    val apiService: RemoteApiService,
    val cache: FileStore
) : LocalApiService, RemoteApiService, FileStore, ContentHelper {

    /**
     * The search query is filled from the parameter named mode; null for date, studentId, mode or
     * filter leaves that query out, while limit, offset and myClasses are always sent.
     */
    @GET("v2/events")
    override fun getEvents(
        @Header("x-access-token") authToken: String?, @Query("date") date: String?,
        @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int,
        @Query("search") mode: String?, @Query("filter") filter: String?, @Query("myClasses") myClasses: Int
    ): Observable<TimetableEventModel> =
        apiService.getEvents(authToken, date, studentId, limit, offset, mode, filter, myClasses)

    /**
     * All graph-api methods post to the same path and differ only in the body they send and the
     * model they parse, so the request JSON must match the response type of the method chosen.
     */
    @POST("/cams/graph-api")
    override fun fetchWelleNia(
        @Body welleNiaRequestRM: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<DynamicCardCommonResponseModel> {
        return apiService.fetchWelleNia(welleNiaRequestRM, cacheKey)
    }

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
     * This and getShareableList use x-wl-access-token, not x-access-token, so passing the usual
     * token under this header name is what the server reads here.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateDiyTestByTutor(
        @Header("x-wl-access-token") authToken: String?, @Path("testId") testId: String?,
        @Body updateObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateDiyTestByTutor(authToken, testId, updateObject)
    }

    /**
     * Goes to the file store, not to the network or preferences.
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

    @Headers(
        "Content-Type: application/json"
    )
    @POST("v2/users/verify")
    override fun verifyUserRequest(@Body requestBody: JsonObject?): Observable<JsonObject> {
        return apiService.verifyUserRequest(requestBody)
    }

    override fun isFirstLaunch(): Boolean {
        return primaryApi.isFirstLaunch()
    }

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
    @POST("v2/batches/markAttendance/{batchId}")
    override fun markAttendance(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Body attendanceJson: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.markAttendance(authToken, batchId, attendanceJson)
    }

    override fun setSelectedTab(i: Int) {
        primaryApi.setSelectedTab(i)
    }

    /**
     * The path puts batchCode before studentId even though the parameters are listed the other way
     * round; Retrofit binds by name, so the order of parameters does not matter.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun removeStudentFromBatch(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return apiService.removeStudentFromBatch(authToken, studentId, batchCode)
    }

    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationById(
        @Header("x-access-token") authToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateNotificationById(authToken, notificationId, jsonObject)
    }

    override fun saveVideoProgress(videoId: String, progress: Int) {
        primaryApi.saveVideoProgress(videoId, progress)
    }

    override fun setUserId(userId: Long?) {
        primaryApi.setUserId(userId)
    }

    /**
     * The leading slash makes this path resolve from the host root rather than from any path on
     * the base URL.
     */
    @GET("/v2/batches/tests/grades/stats")
    override fun getGradeStats(@Header("x-access-token") authToken: String?): Observable<GradeResponse?>? {
        return apiService.getGradeStats(authToken)
    }

    /**
     * The full target comes from url, so an absolute URL bypasses the base URL entirely and a
     * relative one is resolved against it; no body is sent with this PUT.
     */
    @PUT
    override fun putUrlOnly(@Url url: String?): Observable<BaseResponseModel?>? {
        return apiService.putUrlOnly(url)
    }

    /**
     * The cacheKey query is sent alongside the body; when it is null Retrofit leaves the parameter
     * out of the URL.
     */
    @POST("/cams/graph-api")
    override fun fetchContentCarousel(
        @Body contentCarouselRequestJson: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContentCarouselBaseResponseModel?>? {
        return apiService.fetchContentCarousel(contentCarouselRequestJson, cacheKey)
    }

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
    ): Observable<FeeTransactionModel?>? {
        return apiService.getFeeTransactions(authToken, type, search, limit, offset, startDate, endDate, studentId)
    }

    /**
     * Unlike most graph-api calls this one sends no cacheKey, so only the body tells the server
     * what to return.
     */
    @POST("/cams/graph-api")
    override fun fetchStoreTabs(@Body chatStoreTabsRequestJson: JsonObject?): Observable<FetchStoreTabsResponseModel?>? {
        return apiService.fetchStoreTabs(chatStoreTabsRequestJson)
    }

    @GET("/v2/chats/filter/get")
    override fun getFilteredChats(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<FiltersData?>? {
        return apiService.getFilteredChats(authToken, type, search, limit, offset)
    }

    @POST("v2/tutors/register")
    override fun registerTutor(
        @Header("x-access-token") authToken: String?,
        @Body registerJson: JsonObject?
    ): Observable<BaseResponseModel?>? {
        return apiService.registerTutor(authToken, registerJson)
    }

    /**
     * The offset query is bound to the parameter named page, so callers must pass an offset value,
     * not a page number.
     */
    @GET("v2/users")
    override fun getUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") page: Int?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<DeleteUserApiModel?>? {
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
    @POST("v2/otp/generate")
    override fun generateOtp(@Body otpJson: JsonObject?): Observable<GenerateOtp?>? {
        return apiService.generateOtp(otpJson)
    }

    /**
     * Read through on each access, so the value reflects the preferences service at call time and
     * is not cached here.
     */
    override val retryCount2: Int
        get() = primaryApi.retryCount2

    @POST("v3/receiveCallBack")
    override fun receiveCallback(
        @Header("x-access-token") authToken: String?, @Body payload: JsonObject?
    ): Observable<CallbackRequestResponse> {
        return apiService.receiveCallback(authToken, payload)
    }

    override fun getAppVersionCode(): Int {
        return primaryApi.getAppVersionCode()
    }

    /**
     * parentFolderId is non-null because a null path value makes Retrofit throw; the query values
     * are optional and dropped from the URL when null.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    override fun getShareableList(
        @Header("x-wl-access-token") authToken: String?,
        @Path("parentFolderId") parentFolderId: String,
        @Query("limit") limit: Int?,  // Optional for pagination
        @Query("offset") offset: Int?,  // Optional for pagination
        @Query("search") mode: String?,  // Optional for searching
    ): Observable<FreeTestResponseModel?>? {
        return apiService.getShareableList(authToken, parentFolderId, limit, offset, mode)
    }

    @POST("/cams/graph-api")
    override fun fetchStatsTiles(
        @Body statsTilesRequestModel: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel?>?{
        return apiService.fetchStatsTiles(statsTilesRequestModel, cacheKey)
    }

    override fun setCurrentPage(i: Int) {
        primaryApi.setCurrentPage(i)
    }

    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers(
        "Content-Type: application/json"
    )
    override fun getStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2?>?{
        return apiService.getStudentTestStats(accessToken, batchCode, batchTestId, studentId)
    }

    @GET("v2/course/student/address")
    override fun getStudentAddress(@Header("x-access-token") authToken: String?): Observable<AddressListModel?>?{
        return apiService.getStudentAddress(authToken)
    }

    override fun setPageSize(i: Int) {
        primaryApi.setPageSize(i)
    }

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment in the base URL; paths without the slash are appended to the base URL's path.
     */
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(
        @Header("x-access-token") authToken: String?,
        @Path("structureId")  structureId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel?>?{
        return apiService.deleteFeeStructure(authToken, structureId, tutorId)
    }

    @GET("v2/course/{courseId}")
    override fun getCourseDetail(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int
    ): Observable<GetCourseDetailModel?>?{
        return apiService.getCourseDetail(authToken, courseId)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselCardsText(
        @Body carouselCardsRequestModelWithText: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel?>? {
        return apiService.fetchCarouselCardsText(carouselCardsRequestModelWithText, cacheKey)
    }

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller runs execute
     * or enqueue on it, and each Call can be run only once.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    override fun addCourseAnnouncement(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId : Int,
        @Body body: JsonObject?
    ): Call<BaseResponseModel?>? {
        return apiService.addCourseAnnouncement(authToken, courseId, body)
    }

    /**
     * This is the only suspend endpoint here and returns a raw Response, so callers get the HTTP
     * status and error body instead of an exception on non-2xx replies and must check isSuccessful
     * themselves.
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

    @POST("v2/course/dropcard/redemptionId")
    override fun applyCourseCoupon(
        @Header("x-access-token") accessToken: String?,
        @Body applyCouponRequestModel: JsonObject?
    ): Observable<CourseCouponApplyModel?>? {
        return apiService.applyCourseCoupon(accessToken, applyCouponRequestModel)
    }

    override fun getUserLocale(): String? {
        return primaryApi.getUserLocale()
    }

    /**
     * Goes to the shared graph-api path with no cacheKey; the body alone selects the
     * coupon-student query.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponStudentsAlt(@Body couponStudentsRequestJson: JsonObject?): Observable<CouponStudentBaseModel?>? {
        return apiService.fetchCouponStudentsAlt(couponStudentsRequestJson)
    }

    /**
     * Same graph-api path as the other card calls; this one is a separate path from
     * applyCourseCoupon, which posts to the dropcard endpoint with an access token header.
     */
    @POST("/cams/graph-api")
    override fun applyCourseCouponAlt(@Body applyCouponRequestModel: JsonObject?): Observable<CourseCouponApplyModel?>? {
        return apiService.applyCourseCouponAlt(applyCouponRequestModel)
    }

    override fun setRegion(region: String?) {
        primaryApi.setRegion(region)
    }

    /**
     * The body is serialized by the converter from the typed request model, unlike most calls here
     * which send a prebuilt JsonObject.
     */
    @POST("/v3/mm/session")
    override fun createMmSession(
        @Header("x-access-token") accessToken: String?,
        @Body createSessionRequest: CreatesNewSessionRequest?
    ): Observable<CreateLiveSessionResponseModel?>? {
        return apiService.createMmSession(accessToken, createSessionRequest)
    }

    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers(
        "Content-Type: application/json"
    )
    override fun deleteVideos(
        @Header("x-access-token") accessToken: String?,
        @Body jsonBody: JsonObject?
    ): Observable<BaseResponseModel?>? {
        return apiService.deleteVideos(accessToken, jsonBody)
    }

    /**
     * Read through on each access rather than stored.
     */
    override val isNotificationsEnabled: Boolean
        get() = primaryApi.isNotificationsEnabled

    @POST("v3/users/identityVerify")
    override fun verifyIdentity(
        @Header("x-access-token") authToken: String?,
        @Body identityVerifyJson: JsonObject?
    ): Observable<BaseResponseModel?>? {
        return apiService.verifyIdentity(authToken, identityVerifyJson)
    }

    @DELETE("v2/notifications/{notificationId}")
    override fun deleteNotification(
        @Header("x-access-token") authToken: String?,
        @Path("notificationId") notificationId: String?,
    ): Observable<BaseResponseModel?>? {
        return apiService.deleteNotification(authToken, notificationId)
    }

    override fun getCountryCode(): String? {
        return primaryApi.getCountryCode()
    }

    override fun getTimeZone(): String? {
        return primaryApi.getTimeZone()
    }

    @GET("v2/org/details/liveRecharge")
    override fun getLiveRecharge(@Header("x-access-token") authToken: String?): Observable<LiveStreamResponseModel?>? {
        return apiService.getLiveRecharge(authToken)
    }

    /**
     * Read through on each access rather than stored.
     */
    override val isDarkModeEnabled: Boolean
        get() = primaryApi.isDarkModeEnabled

    @PATCH("batches/{batchCode}/resources/{videoId}")
    override fun updateBatchResources(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int,
        @Body updatePayload : JsonObject?
    ): Observable<BaseResponseModel?>? {
        return apiService.updateBatchResources(accessToken, batchCode, videoId, updatePayload)
    }

    /**
     * The path already holds a query string, so Retrofit sends status=created on every call and
     * appends tutorId after it; dropping it from the path would widen the result to all statuses.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    override fun getEnquiryActivities(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<EnquiryListActivityModel?>? {
        return apiService.getEnquiryActivities(authToken, enquiryId, tutorId)
    }

    /**
     * The trailing commas in the parameter list are allowed by Kotlin and have no effect on the
     * request.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers(
        "Content-Type: application/json"
    )
    override fun getBatchTiming(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
    ): Observable<BatchTimingModel>? {
        return apiService.getBatchTiming(authToken, batchId, attDate, myClasses, limit, offset, search)
    }

    override fun getAppVersionName(): String {
        return primaryApi.getAppVersionName()
    }

    @PATCH("v3/homework/edit/{homeworkId}")
    override fun updateHomeworkEdit(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Body updatePayload : JsonObject?
    ): Observable<BaseResponseModel?>?{
        return apiService.updateHomeworkEdit(accessToken, homeworkId, updatePayload)
    }

    @GET("/v2/course/live/list/videos")
    override fun getLiveClassListing(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<LiveClassListingResponseModel?>?{
        return apiService.getLiveClassListing(accessToken, type, entityId, search, limit, offset)
    }

    @PUT("v2/live/schedule/update")
    override fun updateLiveSchedule(
        @Header("x-access-token") accessToken: String?,
        @Body request: JsonObject?,
    ): Observable<CreateOVLiveSessionResponseModel?>? {
        return apiService.updateLiveSchedule(accessToken, request)
    }

    /**
     * The query key is _conversationId with a leading underscore; renaming the parameter does not
     * change what is sent, but editing the annotation would.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationList(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?
    ): Observable<ConversationModelV2?>? {
        return apiService.getConversationList(authToken, conversationId)
    }

    override fun setBadgeCount(i: Int) {
        primaryApi.setBadgeCount(i)
    }

    /**
     * Same path as createMmSession, told apart only by the HTTP method.
     */
    @GET("/v3/mm/session")
    override fun getMmSession(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?
    ): Observable<LiveDataResponseModel?>? {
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
    ): Observable<LikeResponseModel?>? {
        return apiService.updateCourseLike(accessToken, likeRequest)
    }

    override fun isTutorVerified(): Boolean {
        return primaryApi.isTutorVerified()
    }

    @POST("/cams/graph-api")
    override fun fetchPurchaseCards(
        @Body purchaseCardsRequestModel: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<PurchaseCourseResponseModel?>? {
        return apiService.fetchPurchaseCards(purchaseCardsRequestModel, cacheKey)
    }

    /**
     * The trailing slash is kept in the path, so the request goes to v2/batch/class/ with batchId
     * and day as query values.
     */
    @GET("v2/batch/class/")
    @Headers(
        "Content-Type: application/json"
    )
    override fun getTelneNor(
        @Header("x-access-token") authToken: String?,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int
    ): Observable<BatchTimingModel?>? {
        return apiService.getTelneNor(authToken, batchId, day)
    }

    override fun setFcmToken2(token: String?) {
        primaryApi.setFcmToken2(token)
    }

    /**
     * Authenticates with x-cms-access-token; a token meant for the x-access-token header would be
     * sent under the wrong name.
     */
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(
        @Header("x-cms-access-token") accessToken: String?,
        @Path("testId") testId: String?
    ): Observable<TestInstructionsResponse?>? {
        return apiService.getTestInstructions(accessToken, testId)
    }

    @GET("v2/course/live/assignees")
    override fun getLiveAssignees(
        @Header("x-access-token") accessToken: String?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<LiveAssigneeResponseModel?>? {
        return apiService.getLiveAssignees(accessToken, courseIds, limit, offset)
    }

    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverview(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BatchDetailResponseModel<BatchList>>? {
        return apiService.getBatchOverview(authToken, batchCode)
    }

    override fun setTutorId(i: Int) {
        primaryApi.setTutorId(i)
    }

    @POST("/v3/update/parentToStudent/{batchCode}")
    override fun addStudentFromParent(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body studentDetailsBody : JsonObject?
    ): Observable<AddStudentErrorModel?>?{
        return apiService.addStudentFromParent(accessToken, batchCode, studentDetailsBody)
    }

    @PATCH("v2/folders/{folderId}")
    override fun updateFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body payload : JsonObject?
    ): Observable<BaseResponseModel?>?{
        return apiService.updateFolder(accessToken, folderId, payload)
    }

    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    override fun deleteMarketingVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("videoId") templateId: String,
    ): Observable<BaseResponseModel?>?{
        return apiService.deleteMarketingVideo(accessToken, templateId)
    }

    override fun getLanguageCode(): String {
        return primaryApi.getLanguageCode()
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
    ): Observable<FixedBaseResponseModel?>? {
        return apiService.fetchFixedCards(fixedCardsRequestModel, cacheKey)
    }

    @GET("/fees/record/{recordId}")
    override fun getFeeRecord(
        @Header("x-access-token") authToken: String?,
        @Path("recordId")  recordId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeRecordModel?>?{
        return apiService.getFeeRecord(authToken, recordId, tutorId)
    }

    @PUT("v2/course/shared/permissions/{courseId}")
    override fun updateCoursePermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId")  courseId: Int,
        @Body updatePermissionRequest : JsonObject?,
    ): Observable<BaseResponseModel?>?{
        return apiService.updateCoursePermissions(accessToken, courseId, updatePermissionRequest)
    }

    @GET("/fees/structure")
    override fun getFeeStructure(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructureModel?>?{
        return apiService.getFeeStructure(authToken, limit, offset, tutorId)
    }

    /**
     * As with the announcement above, a Call is returned; it must be executed or enqueued by the
     * caller and cannot be reused after running.
     */
    @POST("batches/{batchCode}/announcements")
    override fun createAnnouncements(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode")  batchCode: String?,
        @Body createAnnouncementsRequest: JsonObject?,
    ): Call<NoticeHistoryModel?>? {
        return apiService.createAnnouncements(accessToken, batchCode, createAnnouncementsRequest)
    }

    /**
     * The endpoint is given wholly by url, so the same method can reach different category paths;
     * a null url makes Retrofit reject the call.
     */
    @GET
    override fun getCategoryData(
        @Header("x-access-token") authToken: String?,
        @Url url: String?,
    ): Observable<CategoryDataModel?>?{
        return apiService.getCategoryData(authToken, url)
    }
}
