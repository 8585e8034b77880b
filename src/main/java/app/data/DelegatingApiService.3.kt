package app.data

import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.ActiveSurveysResponseModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.BatchListModel
import co.classplus.app.data.model.batch.list.GetBatchesModel
import co.classplus.app.data.model.batch.settings.BatchSettingsModel
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.caretaker.GetCaretakersModel
import co.classplus.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.classplus.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.classplus.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.classplus.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.classplus.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.classplus.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.enquiry.GetTutorResponse
import co.classplus.app.data.model.freeresources.NewAddedTagModel
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel
import co.classplus.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel
import co.classplus.app.data.model.leaderboard.LeaderboardResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.classplus.app.data.model.payments.zentelix.CreateLeadResponse
import co.classplus.app.data.model.payments.zentelix.ZenteLixSchemesResponse
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel
import co.classplus.app.data.model.signups.SignUpsModel
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.data.model.tests.CreateTestOkModel
import co.classplus.app.data.model.tutordashboard.AddFacultyContactsModel
import co.classplus.app.data.model.videostore.categories.GetCategoriesModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel

import coupon2.CouponDataResponse

import app.prefs.LocalApiService
import api.remote.RemoteApiService
import app.session.request.CreatesNewSessionRequest
import app.session.request.JoinSessionRequest
import app.storage.FileStore
import app.content.ContentHelper
import app.syvotia.SyvoTiaModel

import ks.l_2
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
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

// Forwards calls to the local preferences service and the remote API service.
abstract class DelegatingApiService(
        primaryApi: LocalApiService,
        apiService: RemoteApiService
) : RemoteApiService,
        LocalApiService,
        ContentHelper,
        FileStore {

    /**
     * Every LocalApiService member below is forwarded to this instance without change, so stored
     * preference values are read and written only by primaryApi.
     */
    val primaryApi = primaryApi
    /**
     * Every RemoteApiService member below returns this instance's call object unchanged, with no
     * retry, caching or token handling added here.
     */
    val apiService = apiService

    // RemoteApiService Implementation
    @GET("orgs/{orgCode}/forceUpdate")
    override fun getForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?): l_2<ForceUpdateModel> {
        return apiService.getForceUpdate(orgCode, versionName)
    }

    @GET("students/fees/summary?type=upcoming")
    override fun getUpcomingFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): l_2<UpcomingSummaryModel> {
        return apiService.getUpcomingFeeSummary(token, search, startDate, endDate, studentId)
    }

    /**
     * Paths without a leading slash resolve against the Retrofit base URL's path, while paths
     * starting with "/" replace it from the host root, so adding or removing the slash changes the
     * endpoint.
     */
    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): l_2<AssignmentStudentDetailModel> {
        return apiService.getStudentHomework(token, homeworkId, studentId)
    }

    @GET("v2/chats/batchList")
    override fun getBatchList(@Header("x-access-token") token: String?, @Query("manageAnnouncements") manageAnnouncements: Int): l_2<GetBatchesModel> {
        return apiService.getBatchList(token, manageAnnouncements)
    }

    @POST("batches/students/multiple")
    override fun addStudentsMultiple(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.addStudentsMultiple(token, body)
    }

    @GET("/v2/tutors/get")
    override fun getTutorInfo(@Header("x-access-token") token: String?): l_2<GetTutorResponse> {
        return apiService.getTutorInfo(token)
    }

    @POST("/v3/student/homework/addattachment/{assignmentId}")
    override fun addHomeworkAttachment(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.addHomeworkAttachment(token, assignmentId, body)
    }

    @GET("v3/posterTemplateCategories")
    override fun getPosterFilterTags(@Header("x-access-token") token: String?): l_2<PosterFilterTagsResponseModel> {
        return apiService.getPosterFilterTags(token)
    }

    @GET("v2/users?type=1")
    override fun getSignUps(@Header("x-access-token") token: String?, @Query("newStudents") newStudents: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): l_2<SignUpsModel> {
        return apiService.getSignUps(token, newStudents, limit, offset, search, signedUp)
    }

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    override fun requestBatchStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): l_2<BaseResponseModel> {
        return apiService.requestBatchStudent(token, batchCode, studentId)
    }

    @GET("students/dashboard/batches/{batchCode}")
    override fun getStudentBatchTests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): l_2<StudentBatchTestModel> {
        return apiService.getStudentBatchTests(token, batchCode, studentId)
    }

    /**
     * Many card fetches below share this one endpoint. They differ only in the body passed in and
     * the response type, so the body must match the model the caller expects.
     */
    @POST("/cams/graph-api")
    override fun fetchInfoCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<InfoBaseResponseModel> {
        return apiService.fetchInfoCards(body, cacheKey)
    }

    @GET("tutors/batches/details")
    override fun getBatchDetailsList(@Header("x-access-token") token: String?): l_2<BatchListModel> {
        return apiService.getBatchDetailsList(token)
    }

    @GET("v3/marketingVideoCollateral/video/list")
    override fun getMarketingVideos(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): l_2<MyVideosTemplatesModel> {
        return apiService.getMarketingVideos(token, limit, offset)
    }

    @GET("v2/course/filters")
    override fun getFilters(@Header("x-access-token") token: String?, @Query("typeId") typeId: Int?, @Query("search") search: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): l_2<SyvoTiaModel> {
        return apiService.getFilters(token, typeId, search, offset, limit, screenName, tabCategoryId)
    }

    @POST("/v2/fees/caretakers")
    override fun addFacultyCaretakers(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<AddFacultyContactsModel> {
        return apiService.addFacultyCaretakers(token, body)
    }

    /**
     * For a GET, the fixed Content-Type header only adds a header. The batch settings come back
     * based on the path's batchCode.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    override fun getBatchSettings(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): l_2<BatchSettingsModel> {
        return apiService.getBatchSettings(token, batchCode)
    }

    @GET("/v2/enquiry/caretakers")
    override fun getEnquiryCaretakers(@Header("x-access-token") token: String?): l_2<GetCaretakersModel> {
        return apiService.getEnquiryCaretakers(token)
    }

    @POST("v2/folders/{batchId}")
    override fun createBatchFolder(@Header("x-access-token") token: String?, @Path("batchId") batchId: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.createBatchFolder(token, batchId, body)
    }

    @GET("v2/notifications/landingPages")
    override fun getLandingPages(@Header("x-access-token") token: String?): l_2<LandingScreenBaseResponseModel> {
        return apiService.getLandingPages(token)
    }

    @POST("/v2/fees/ezCred/lead/create")
    override fun createEzCredLead(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<CreateLeadResponse> {
        return apiService.createEzCredLead(token, body)
    }

    /**
     * This request sends no x-access-token header, so it can run before the user has a token. All
     * four query values are non-null and always sent.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettings(@Query("appCountryCode") appCountryCode: String, @Query("appTimeZone") appTimeZone: String, @Query("orgId") orgId: Int, @Query("orgCode") orgCode: String): l_2<OrgSettingsResponse> {
        return apiService.getOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    @DELETE("tutors/events/{id}")
    override fun deleteEvent(@Header("x-access-token") token: String?, @Path("id") id: Int): l_2<BaseResponseModel> {
        return apiService.deleteEvent(token, id)
    }

    @POST("/v2/chats/conversations/update")
    override fun updateConversations(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.updateConversations(token, body)
    }

    @GET("v2/fees/ezCred/emi/schemes")
    override fun getZenteLixSchemes(@Header("x-access-token") token: String?): l_2<ZenteLixSchemesResponse> {
        return apiService.getZenteLixSchemes(token)
    }

    /**
     * The body is a CreatesNewSessionRequest and not the generic j_2 body, so its fields are
     * serialised by the converter configured for that type.
     */
    @PATCH("/v3/mm/session")
    override fun patchMmSession(@Header("x-access-token") auth_token: String?, @Body patchCreatesNewSessionRequest: CreatesNewSessionRequest?): l_2<CreateLiveSessionResponseModel> {
        return apiService.patchMmSession(auth_token, patchCreatesNewSessionRequest)
    }

    @POST("v2/course/order/create")
    override fun createOrder(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<CartResponseModel> {
        return apiService.createOrder(token, body)
    }

    /**
     * batchIdArray is sent as a single string query value, so the caller must encode the list in
     * the form the server expects.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    override fun getLeaderboardStats(@Header("x-access-token") token: String?, @Path("testId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("batchTestId") batchTestId: String?, @Query("batchIdArray") batchIdArray: String?): l_2<LeaderboardResponse> {
        return apiService.getLeaderboardStats(token, testId, limit, offset, batchTestId, batchIdArray)
    }

    @POST("/cams/graph-api")
    override fun fetchShareCardsTwo(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<ShareCardBaseResponseModel> {
        return apiService.fetchShareCardsTwo(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselFeatured(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<CarouselCardNewResponse> {
        return apiService.fetchCarouselFeatured(body, cacheKey)
    }

    @POST("v2/course/cart/subscribe")
    override fun subscribeCart(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<SubscribeCartResponseModel> {
        return apiService.subscribeCart(token, body)
    }

    @GET("/v2/profiles/users/data")
    override fun getPerformance(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int): l_2<PerformanceResponseModel> {
        return apiService.getPerformance(token, userId, tabCategoryId, subTabId)
    }

    @POST("/cams/graph-api")
    override fun fetchWebViewCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<WebViewBaseResponseModel> {
        return apiService.fetchWebViewCards(body, cacheKey)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    override fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.deleteVideoFolders(token, body)
    }

    @POST("/v2/resource/{resourceID}")
    override fun updateResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceID: Int?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.updateResource(token, resourceID, body)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseFeedbackCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<CourseFeedbackBaseResponseModel> {
        return apiService.fetchCourseFeedbackCards(body, cacheKey)
    }

    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverviewStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): l_2<BatchDetailResponseModel<BatchList>> {
        return apiService.getBatchOverviewStudent(token, batchCode, studentId)
    }

    /**
     * limit and offset are non-null Ints, so they are always sent. A null month, year or studentId
     * drops that filter from the query.
     */
    @GET("v2/attendance/tab/{batchId}")
    override fun getBatchAttendance(
            @Header("x-access-token") token: String?,
            @Path("batchId") batchId: Int?,
            @Query("studentId") studentId: Int?,
            @Query("month") month: Int?,
            @Query("year") year: Int?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): l_2<StudentAttendanceModel> {
        return apiService.getBatchAttendance(token, batchId, studentId, month, year, limit, offset)
    }

    @GET("/survey/active")
    override fun getActiveSurveys(@Header("x-access-token") token: String?): l_2<ActiveSurveysResponseModel> {
        return apiService.getActiveSurveys(token)
    }


    /**
     * The fixed Content-Type header sits alongside the one the converter sets for the body, so
     * changing the body converter can leave two conflicting headers.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    override fun registerDevice(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.registerDevice(token, body)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseListingCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<CourseListingCardBaseResponseModel> {
        return apiService.fetchCourseListingCards(body, cacheKey)
    }

    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(@Header("x-access-token") token: String?, @Query("orgId") orgId: Int?, @Query("source") source: String?): l_2<GatewaysPayloadResponse> {
        return apiService.getPaymentGateways(token, orgId, source)

    }

    @GET("v2/course/categoryList/get")
    override fun getCategoriesList(@Header("x-access-token") token: String?, @Query("level") level: Int?, @Query("categoryId") categoryId: String?): l_2<GetCategoriesModel> {
        return apiService.getCategoriesList(token, level, categoryId)
    }

    @POST("/cams/graph-api")
    override fun fetchKycVideoCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<KycVideoCardResposeModel> {
        return apiService.fetchKycVideoCards(body, cacheKey)
    }

    @GET("v2/tutors/batches")
    override fun getBatches(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): l_2<GetBatchesModel> {
        return apiService.getBatches(token, tutorId)
    }

    @POST("/cams/graph-api")
    override fun fetchFocusCards(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): l_2<FocusContentBaseResponseModel> {
        return apiService.fetchFocusCards(body, cacheKey)
    }

    @POST("v2/tags")
    override fun createTags(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<NewAddedTagModel> {
        return apiService.createTags(token, body)
    }

    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    override fun deleteCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): l_2<BaseResponseModel> {
        return apiService.deleteCaretaker(token, caretakerTutorId)
    }

    /**
     * Every entry in map becomes an extra query parameter next to the named ones. A null map adds
     * nothing, but Retrofit rejects a null key or value inside a non-null map.
     */
    @GET("/v2/course/recommend/users")
    override fun getRecommendUsers(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("recommendCourseId") recommendCourseId: Int, @Query("search") search: String?, @QueryMap map: Map<String, String>?): l_2<RecommendUserResponseModel> {
        return apiService.getRecommendUsers(token, limit, offset, recommendCourseId, search, map)
    }

    /**
     * These three methods return a Retrofit Call and not l_2, so the caller must run the request
     * itself with execute or enqueue.
     */
    @POST("v2/batches/announcements/multiple")
    override fun postBatchAnnouncements(@Header("x-access-token") token: String?, @Body body: j_2?): Call<BaseResponseModel> {
        return apiService.postBatchAnnouncements(token, body)
    }

    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationCall(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?, @Body body: j_2?): Call<BaseResponseModel> {
        return apiService.updateNotificationCall(token, notificationId, body)
    }

    @PATCH("v2/homeworks/edit")
    override fun updateHomeworksEdit(@Header("x-access-token") auth_token: String?, @Body jsonBody: j_2?): Call<BaseResponseModel> {
        return apiService.updateHomeworksEdit(auth_token, jsonBody)
    }

    /**
     * This path has its own "wl/v1" prefix, while nearby endpoints use "v2" or "v3", so it is
     * worth checking before a base URL is changed.
     */
    @POST("wl/v1/batches/tests")
    override fun createTest(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<CreateTestOkModel> {
        return apiService.createTest(token, body)
    }

    @GET("v2/course/buynowsticky/graphquery")
    override fun getBuyNowStickyCard(@Header("x-access-token") token: String?): l_2<DynamicCardCommonResponseModel> {
        return apiService.getBuyNowStickyCard(token)
    }

    /**
     * The coupon and test evaluation calls send no x-access-token header, so any identification
     * has to travel inside the body.
     */
    @POST("/cams/graph-api")
    override fun getCouponHistory(@Body map: j_2?): l_2<CouponHistoryBaseModel> {
        return apiService.getCouponHistory(map)
    }

    @POST("/cams/graph-api")
    override fun getCouponBaseData(@Body map: j_2?): l_2<CouponBaseModel> {
        return apiService.getCouponBaseData(map)
    }

    @POST("/cams/graph-api")
    override fun getTestEvaluation(@Body map: j_2?): l_2<CouponDataResponse> {
        return apiService.getTestEvaluation(map)
    }

    /**
     * The opening brace is on its own line. The method still only forwards the JoinSessionRequest
     * body and token as they are.
     */
    @POST("/v3/mm/session/join")
    override fun joinHmsSessionV3(@Header("x-access-token") auth_token: String?, @Body map: JoinSessionRequest?): l_2<JoinHmsSessionResponseV3>
    {
        return apiService.joinHmsSessionV3(auth_token, map)
    }

    @GET("v3/users/verify/{emailID}")
    override fun verifyEmail(@Header("x-access-token") auth_token: String?, @Path("emailID") emailID: String?): l_2<VerifyEmailResponseModel> {
        return apiService.verifyEmail(auth_token, emailID)
    }

    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    override fun deleteEnquiryCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): l_2<BaseResponseModel> {
        return apiService.deleteEnquiryCaretaker(token, caretakerTutorId)
    }

    /**
     * The same DELETE-with-body approach as deleteVideoFolders, with the annotation arguments
     * given in a different order.
     */
    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    override fun deleteFolders(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return apiService.deleteFolders(token, body)
    }

    // LocalApiService Implementation
    override fun getAuthToken(): String {
        // The return type is a non-null String, so whatever primaryApi gives back for a missing
        // token, such as an empty value, is passed on as it is.
        return primaryApi.getAuthToken()
    }

    override fun getCityId(): Int {
        return primaryApi.getCityId()
    }

    /**
     * The session count and the retry count are stored only through primaryApi. This class keeps
     * no copy that could go out of step with it.
     */
    override fun setSessionCount(count: Int) {
        primaryApi.setSessionCount(count)
    }

    override fun getSessionCount(): Int {
        return primaryApi.getSessionCount()
    }

    override fun setSessionToken(token: String?) {
        primaryApi.setSessionToken(token)
    }

    override fun getRetryCount(): Int {
        return primaryApi.getRetryCount()
    }

    /**
     * The return statement hands back primaryApi's Unit result, so this setter behaves like the
     * other setters here.
     */
    override fun setRetryCount(retryCount: Int) {
        return primaryApi.setRetryCount(retryCount)
    }


    override fun getSessionToken(): String {
        return primaryApi.getSessionToken()
    }

    override fun getNotificationsEnabled(): Boolean {
        return primaryApi.getNotificationsEnabled()
    }

    override fun setOrgCode(orgCode: String?) {
        primaryApi.setOrgCode(orgCode)
    }

    override fun getOrgCode(): String {
        return primaryApi.getOrgCode()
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
     * A null response is passed straight to primaryApi. How a null is stored is decided there.
     */
    override fun saveOrgSettings(response: OrgSettingsResponse?) {
        primaryApi.saveOrgSettings(response)
    }

    override fun setUserName(name: String?) {
        primaryApi.setUserName(name)
    }

    override fun getUserName(): String {
        return primaryApi.getUserName()
    }

    override fun setCountryCode(countryCode: String?) {
        primaryApi.setCountryCode(countryCode)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        primaryApi.setNotificationsEnabled(enabled)
    }

    /**
     * Any key can be written through this generic setter, so a caller can overwrite a value that
     * another, named setter also writes.
     */
    override fun setBooleanValue(key: String?, value: Boolean) {
        primaryApi.setBooleanValue(key, value)
    }

    override fun getAppVersionCode(): Int {
        return primaryApi.getAppVersionCode()
    }

    override fun setCityId(cityId: Int) {
        primaryApi.setCityId(cityId)
    }

    override fun setBatchId(batchId: Int) {
        primaryApi.setBatchId(batchId)
    }

    override fun setUserType(userType: Int) {
        primaryApi.setUserType(userType)
    }

    override fun setStudentId(studentId: Int) {
        primaryApi.setStudentId(studentId)
    }

    override fun setRefreshToken(refreshToken: String?) {
        primaryApi.setRefreshToken(refreshToken)
    }

    override fun getRefreshToken(): String {
        return primaryApi.getRefreshToken()
    }

    override fun setAppVersionCode(appVersionCode: Int) {
        primaryApi.setAppVersionCode(appVersionCode)
    }

    override fun setTestId(testId: Int) {
        primaryApi.setTestId(testId)
    }

    override fun getLastSyncTime(): String {
        return primaryApi.getLastSyncTime()
    }

    /**
     * This is the only getter here that returns a nullable String, so callers must handle a
     * missing country code.
     */
    override fun getCountryCode(): String? {
        return primaryApi.getCountryCode()
    }

    /**
     * Subclasses decide what clearing a session resets. Nothing in this class calls it, and the
     * preference setters above do not clear anything on their own.
     */
    abstract fun clearSession()
}
