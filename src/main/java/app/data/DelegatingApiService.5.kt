package app.data

import address.StudentAddressResponse
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameIdModelV1
import co.classplus.app.data.model.batch.list.TotalBatchesModel
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.caretaker.GetTutorsModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.chatV2.ReportAbusiveChat
import co.classplus.app.data.model.cms.solutions.TestSolutionResponse
import co.classplus.app.data.model.cms.submit.SubmitTestResponse
import co.classplus.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.classplus.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel
import co.classplus.app.data.model.notices.history.NoticeHistoryModel
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.model.studentlist.StudentsArrayModel
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel

import downloads.ContentHelper
import downloads.DownloadEntity2

import files.FileStore

import json.JsonObject

import app.prefs.LocalApiService

import reactive.Flow
import reactive.Observable

import api.remote.RemoteApiService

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

// Forwards each call, unchanged, to the local service, the remote API service or the
// download store, with Retrofit annotations describing the remote endpoints.
abstract class DelegatingApiService(
    private val primaryApi: LocalApiService,
    private val apiService: RemoteApiService,
    private val contentDb: ContentHelper
) : LocalApiService, RemoteApiService, FileStore, ContentHelper {

    /**
     * A null type drops the batchType parameter from the request altogether, so the server sees no
     * filter rather than an empty one.
     */
    @GET("v2/batches/details")
    override fun getBatchesDetailsByType(
        @Header("x-access-token") token: String?,
        @Query("batchType") type: Int?
    ): Observable<TotalBatchesModel> = apiService.getBatchesDetailsByType(token, type)

    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    override fun updateAnnouncement(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateAnnouncement(token, courseId, announcementId, body)

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment in the base URL. Endpoints written without the slash resolve relative to the base
     * URL instead, so the two forms only reach the same place when the base URL has no path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    override fun updateProfileDetails(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateProfileDetails(token, userId, body)

    /**
     * Calls without Retrofit annotations are not HTTP endpoints. Preference-style getters and
     * setters go to primaryApi.
     */
    override fun setSessionToken3(token: String?) = primaryApi.setSessionToken3(token)

    /**
     * This endpoint authenticates with x-cms-access-token rather than x-access-token, so the
     * caller must pass the CMS token, not the usual session token.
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
     * setUserId, setBatchId3, signRequest, getBatchesByPage and getFlagList go to the download
     * store, contentDb, and not to primaryApi.
     */
    override fun setUserId(id: String) = contentDb.setUserId(id)

    /**
     * Paging works as on getStudentAnnouncements: limit and offset are always sent, and a null
     * search is left out of the URL.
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

    /**
     * No token header is sent, so this can be called before the user has a session. postGuestLogin
     * and postLead likewise send no token.
     */
    @POST("v2/otp/retry/identification")
    override fun generateOtpIdentification(@Body body: JsonObject?): Observable<GenerateOtp> =
        apiService.generateOtpIdentification(body)

    override fun setCourseId(courseId: Int) {
        primaryApi.setCourseId(courseId)
    }

    /**
     * The response is an untyped JsonObject, so the caller must read the fields out of it by hand.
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
     * Returns a Retrofit Call, not an Observable, so nothing is sent until the caller runs
     * execute() or enqueue() on it, and each Call can run only once.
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
     * Uses the same CMS token header as evaluateTest. Both ids are Strings and go straight into
     * the path.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    override fun getTestSolutions(
        @Header("x-cms-access-token") token: String?,
        @Path("testId") testId: String?,
        @Path("studentTestId") studentTestId: String?
    ): Observable<TestSolutionResponse> = apiService.getTestSolutions(token, testId, studentTestId)

    /**
     * The five arguments pass through in the same order and the Int result comes back unchanged,
     * so the meaning of the result is defined entirely by contentDb.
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

    @POST("/v2/folder/file/{attachmentId}")
    override fun updateFolderFile(
        @Header("x-access-token") token: String?,
        @Path("attachmentId") attachmentId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> =
        apiService.updateFolderFile(token, attachmentId, body)

    @GET("/v2/profiles/users/data")
    override fun getProfileTabs(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> =
        apiService.getProfileTabs(token, userId, tabCategoryId)

    /**
     * Sends only the Content-Type header, since a DELETE with no body carries no content; the
     * server decides whether it matters.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatch(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> = apiService.deleteBatch(token, batchCode)

    override fun saveWelleNia(model: FetchCardsResponseModel?) {
        primaryApi.saveWelleNia(model)
    }

    override fun isLoggedIn4(): Boolean {
        return primaryApi.isLoggedIn4()
    }

    override fun setDeviceToken3(token: String?) {
        primaryApi.setDeviceToken3(token)
    }

    override fun getLastSyncTime3(): Long? {
        return primaryApi.getLastSyncTime3()
    }

    /**
     * This is the only suspend call here and it returns a Retrofit Response rather than an
     * Observable. The caller sees the HTTP status and checks success itself, instead of getting an
     * error signal. The token goes in x-session-token.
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

    /**
     * fetchGamesCards, fetchCouponListing and fetchCourseMaxDiscount all POST to the same graph
     * endpoint. Only the request body tells the server which query to run, and only the return
     * type differs between them. This one also adds a cacheKey query parameter and none of the
     * three sends an access-token header.
     */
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
     * selectedCourses is passed with encoded = true, so Retrofit sends it exactly as given, with
     * no percent-encoding. Callers must already have encoded any reserved characters, or list
     * separators like commas would reach the server raw.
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
     * The body is a typed ReportAbusiveChat and non-null, unlike the nullable JsonObject bodies
     * elsewhere.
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
     * The delay comes entirely from primaryApi and is returned as given; this class adds no
     * backoff of its own.
     */
    override fun getRetryDelay(attempt: Int): Int = primaryApi.getRetryDelay(attempt)

    /**
     * type and tutorId are optional filters; studentId is required in the path.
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
     * Returns a Flow from the download store. It is produced by contentDb, so whether it is cold
     * or emits on later changes depends on that store, not on this class.
     */
    override fun getBatchesByPage(page: Int): Flow<List<DownloadEntity2>> =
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

    @PUT("v2/course/student/address/{id}")
    override fun updateStudentAddress(
        @Header("x-access-token") token: String?,
        @Path("id") id: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<StudentAddressResponse> = apiService.updateStudentAddress(token, id, addShipmentAddressModel)

    @GET("v2/course/recommended/courses")
    override fun getRecommendedCourses(
        @Header("x-access-token") token: String?,
        @Query("courseId") courseId: String?
    ): Observable<BaseBundleModel> = apiService.getRecommendedCourses(token, courseId)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    override fun deleteLiveVideo(
        @Header("x-access-token") token: String?,
        @Path("id") id: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.deleteLiveVideo(token, id, body)

    override fun setRegion2(region: String?) = primaryApi.setRegion2(region)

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
     * The header here is x-wl-access-token, not x-access-token, so a different token from the
     * usual one is expected.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    override fun getTrialClassLink(
        @Header("x-wl-access-token") token: String?,
        @Path("sharedTestid") sharedTestId: String?,
        @Query("studentId") studentId: Int?
    ): Observable<TestLinkModel> = apiService.getTrialClassLink(token, sharedTestId, studentId)

    override fun getFeatureFlags(): Map<String, Boolean> = primaryApi.getFeatureFlags()

    override fun setBatchId3(batchId: Int) = contentDb.setBatchId3(batchId)

    @POST("/v2/chats/conversations/add")
    override fun addConversation(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<CreateConversationResponse> = apiService.addConversation(token, body)

    @GET("v3/marketingVideoCollateral/template/{templateId}")
    override fun getVideoTemplate(
        @Header("x-access-token") token: String?,
        @Path("templateId") templateId: String,
        @Query("courseId") courseId: String?,
        @Query("batchId") batchId: String?
    ): Observable<GrowVideoTemplateFormModel> =
        apiService.getVideoTemplate(token, templateId, courseId, batchId)

    /**
     * Both bounds are handed over unchecked, so this class does not enforce start <= end.
     */
    override fun setPageRange(start: Int, end: Int) = primaryApi.setPageRange(start, end)

    override fun getPreferredLanguage(): String = primaryApi.getPreferredLanguage()

    @GET("/fees/settings")
    override fun getFeeSettings(
        @Header("x-access-token") token: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeSettingsModel> = apiService.getFeeSettings(token, tutorId)

    /**
     * Same graph endpoint as fetchGamesCards. The caller's body must hold a coupon-listing query,
     * because the response is parsed as CouponListingBaseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponListing(@Body graphRequestBody: JsonObject?): Observable<CouponListingBaseModel> =
        apiService.fetchCouponListing(graphRequestBody)

    override fun setSessionCookie(cookie: String?) = primaryApi.setSessionCookie(cookie)

    @POST("v2/notifications")
    override fun postNotificationsAlt(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postNotificationsAlt(token, body)

    /**
     * Same rule as getTestStudents: a null batchCode or parentFolderId makes Retrofit reject the
     * call instead of building a URL.
     */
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

    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    override fun createCourseTutors(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<NameIdModelV1> = apiService.createCourseTutors(token, body)

    override fun getUserAgent2(): String? = primaryApi.getUserAgent2()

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

    override fun getFlagList(): Flow<List<DownloadEntity2>> = contentDb.getFlagList()

    override fun isPremiumUser(): Boolean = primaryApi.isPremiumUser()

    @Headers("Content-Type: application/json")
    @POST("users/leads")
    override fun postLead(
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postLead(body)

    /**
     * Same graph endpoint as fetchGamesCards. The body must request course max-discount data,
     * since the reply is read as CourseMaxDiscountCouponModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCourseMaxDiscount(
        @Body graphRequestBody: JsonObject?
    ): Observable<CourseMaxDiscountCouponModel> = apiService.fetchCourseMaxDiscount(graphRequestBody)

    @POST("tutors/update/profile")
    override fun updateTutorProfile(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateTutorProfile(token, body)

    /**
     * tutorId travels as a query parameter alongside the body and is dropped from the URL when
     * null.
     */
    @POST("/enquiries")
    override fun createEnquiry(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> = apiService.createEnquiry(token, body, tutorId)
}
