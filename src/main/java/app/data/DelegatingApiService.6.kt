package app.data

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameIdModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.counselling.CounsellingModel
import co.classplus.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.classplus.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.classplus.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.offline.OfflineActivityResponse
import co.classplus.app.data.model.parent.searchstudent.SearchStudentModel
import co.classplus.app.data.model.payments.structure.FeeStructurePostModel
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel
import co.classplus.app.data.model.resources.AddBatchVideoResponseModel
import co.classplus.app.data.model.safetynet.DeviceAttestationResponse
import co.classplus.app.data.model.safetynet.SafetynetData
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.data.model.tests.BatchTestModel
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.model.util.BlockedPackagesResponseModel
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import app.prefs.LocalApiService
import api.remote.RemoteApiService
import prompt.DialogResponse
import storage.FileStore
import content.ContentHelper
import content.DownloadEntity
import content.ImageLoader
import ks.l_2
import ks.u_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import qo.h_2
import qo.j_2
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
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Delegating API service. It forwards endpoint calls to the remote API service and
// forwards local storage and content calls to the other backing services.
abstract class DelegatingApiService(
    val primaryApi: LocalApiService,
    val apiService: RemoteApiService,
    val cache: FileStore,
    val contentDb: ContentHelper
) : LocalApiService, RemoteApiService, FileStore, ContentHelper {
    /**
     * Stored values are read from and written to primaryApi. This class keeps no state of its own,
     * so every stored read reflects whatever primaryApi holds.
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

    override fun setStoredTime(time: Long) = primaryApi.setStoredTime(time)

    override fun getStoredToken() = primaryApi.getStoredToken()

    override fun getStoredCountB() = primaryApi.getStoredCountB()

    override fun setStoredCountB(count: Int) = primaryApi.setStoredCountB(count)

    override fun getStoredCountA() = primaryApi.getStoredCountA()

    override fun saveStringValue(str: String?) = primaryApi.saveStringValue(str)

    override fun saveSessionValue(str: String?) = primaryApi.saveSessionValue(str)

    override fun isStoredSessionValid() = primaryApi.isStoredSessionValid()

    override fun storeStringPreference(str: String?) = primaryApi.storeStringPreference(str)

    override fun clearStringValue(str: String?) = primaryApi.clearStringValue(str)



    /**
     * Reading download progress goes to contentDb, not to the remote API, so it works without a
     * network.
     */
    override fun getStoredProgress(id: String, timeStamp: String, toModuleId: Int): Int =
        contentDb.getStoredProgress(id, timeStamp, toModuleId)

    /**
     * This returns contentDb's u_2 stream unchanged. Emission and threading behaviour are
     * contentDb's.
     */
    override fun getContentItems(courseId: String?): u_2<List<DownloadEntity>> =
        contentDb.getContentItems(courseId)

    override fun getCourseContents(
        courseId: String,
        lastContentId: Int
    ): u_2<List<DownloadEntity>> =
        contentDb.getCourseContents(courseId, lastContentId)

    override fun saveContentItem(contentItem: DownloadEntity) = contentDb.saveContentItem(contentItem)

    @POST("v2/otp/generate/identification")
    override fun getOtpIdentification(@Body params: j_2?): l_2<GenerateOtp> =
        apiService.getOtpIdentification(params)
    /**
     * Several methods post to this same graph-api path: onboarding cards, live classes, coupon
     * redemption and carousel cards. The JSON body alone decides which data comes back, so the
     * response type only holds if the body matches the query the caller meant.
     */
    @POST("/cams/graph-api")
    override fun fetchGraphDataQ(@Body map: j_2?) = apiService.fetchGraphDataQ(map)
    /**
     * The path carries catFormat=deeplink as a fixed query. tabCategoryId is added after it, and
     * is omitted when null.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    override fun getCategoryDetail(
        @Header("x-access-token") token: String?,
        @Query("tabCategoryId") categoryId: Int?
    ): l_2<GetCategoryResponseModel> =
        apiService.getCategoryDetail(token, categoryId)

    /**
     * This returns a plain Call, not the l_2 type most methods here use. Nothing is sent until the
     * caller executes or enqueues it.
     */
    @POST("v2/folders")
    override fun createFolder(@Header("x-access-token") token: String?, @Body orgId: j_2?): Call<BaseResponseModel> =
        apiService.createFolder(token, orgId)

    /**
     * The relative path "." resolves to the base URL itself, so this queries the root with only a
     * format parameter.
     */
    @GET(".")
    override fun queryRoot(@Query("format") json: String): l_2<j_2> =
        apiService.queryRoot(json)

    @POST("v2/videos/folders")
    override fun createVideoFolder(
        @Header("x-access-token") token: String?,
        @Body folderDetails: j_2?
    ): l_2<BaseResponseModel> =
        apiService.createVideoFolder(token, folderDetails)

    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    override fun updateBatchAnnouncement(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchId: String?,
        @Path("announcementId") announcementId: Int,
        @Body request: j_2?
    ): l_2<BaseResponseModel> =
        apiService.updateBatchAnnouncement(token, batchId, announcementId, request)

    /**
     * The JSON content type is forced for this request, whatever converter produced the body.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    override fun createBatchResources(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchId: String?,
        @Body request: j_2?
    ): l_2<AddBatchVideoResponseModel> =
        apiService.createBatchResources(token, batchId, request)

    @DELETE("v2/course/buynowsticky/remove")
    override fun deleteBuyNowSticky(@Header("x-access-token") token: String?): l_2<BaseResponseModel> =
        apiService.deleteBuyNowSticky(token)

    /**
     * limit and offset are non-null Ints, so they are always sent. search and studentId are
     * dropped from the URL when null.
     */
    @GET("v3/student/homeworks/{batchId}")
    override fun getStudentHomeworks(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?
    ): l_2<HomeworkListModel> = apiService.getStudentHomeworks(token, batchId, limit, offset, search, studentId)

    @GET("v3/{batchId}/homeworks")
    override fun getHomeworks(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): l_2<HomeworkListModel> = apiService.getHomeworks(token, batchId, limit, offset, search)

    /**
     * Both maps are added as separate query parameters after offset, limit and search. A key
     * present in both maps is sent twice, not merged.
     */
    @GET("v2/courses")
    override fun getCourses(
        @Header("x-access-token") token: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @QueryMap params: HashMap<String, String>,
        @QueryMap filterparams: HashMap<String, String>
    ): l_2<CourseListModel> =
        apiService.getCourses(token, offset, limit, search, params, filterparams)

    @GET("v3/homework/{homeworkId}")
    override fun getHomeworkDetail(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int
    ): l_2<AssignmentDetailModel> =
        apiService.getHomeworkDetail(token, homeworkId)

    @POST("v3/{batchId}/homework")
    override fun createHomework(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Body requestParams: j_2?
    ): l_2<CreateHomeworkResponseModel> =
        apiService.createHomework(token, batchId, requestParams)

    @GET("v2/changemakers")
    override fun getChangemakers(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<CounsellingModel> =
        apiService.getChangemakers(token, limit, offset)

    @GET("students/tests/{batchTestId}/appear")
    override fun getTestLink(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int
    ): l_2<TestLinkModel> =
        apiService.getTestLink(token, batchTestId)

    /**
     * This shares the graph-api path with other fetches. The cacheKey goes out as a query
     * parameter, and Retrofit leaves it out of the URL when it is null.
     */
    @POST("/cams/graph-api")
    override fun fetchOnboardingCards(@Body params: j_2?, @Query("cacheKey") cacheKey: String?): l_2<OnboardingProcessModel> =
        apiService.fetchOnboardingCards(params, cacheKey)

    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun registerUser(@Body obj: j_2?): l_2<j_2> =
        apiService.registerUser(obj)

    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    override fun updateTelneNor(@Header("x-access-token") token: String?, @Body body: j_2?): l_2<BaseResponseModel> =
        apiService.updateTelneNor(token, body)

    /**
     * The batchCode in the path must be non-null when the request is built, because Retrofit
     * rejects null path values.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    override fun createBatch(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Path("batchCode") batchCode: String?
    ): l_2<BaseResponseModel> =
        apiService.createBatch(token, body, batchCode)

    /**
     * This shares /v2/profiles/users/data with getPayments and getCoursesTab. The tabCategoryId
     * chooses which tab comes back, so a wrong id still returns a response but it will not fit
     * BatchProgressModel.
     */
    @GET("/v2/profiles/users/data")
    override fun getBatchProgress(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): l_2<TabListResponseDataModel<BatchProgressModel>> =
        apiService.getBatchProgress(token, userId, tabCategoryId)

    /**
     * This is the same graph-api endpoint as the onboarding and carousel fetches. The result
     * parses as LiveClassesMainResponseModel only when the body asks for live-class data.
     */
    @POST("/cams/graph-api")
    override fun fetchLiveClassesMain(@Body params: j_2?, @Query("cacheKey") cacheKey: String?): l_2<LiveClassesMainResponseModel> =
        apiService.fetchLiveClassesMain(params, cacheKey)

    /**
     * The path already fixes type=upcoming. Retrofit appends the optional filters after it and
     * drops any that are null.
     */
    @GET("/fees/summary?type=upcoming")
    override fun getUpcomingFeeSummaryTutor(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): l_2<UpcomingSummaryModel> =
        apiService.getUpcomingFeeSummaryTutor(token, search, startDate, endDate, tutorId, batchIds)

    /**
     * This is the same endpoint as getBatchProgress. The tabCategoryId must name the payments tab
     * for PaymentsResponseModel to parse.
     */
    @GET("/v2/profiles/users/data")
    override fun getPayments(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): l_2<PaymentsResponseModel> =
        apiService.getPayments(token, userId, tabCategoryId)

    /**
     * This is the same endpoint as getBatchProgress. The tabCategoryId must name the courses tab
     * for CoursesTabResponse to parse.
     */
    @GET("/v2/profiles/users/data")
    override fun getCoursesTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): l_2<CoursesTabResponse> =
        apiService.getCoursesTab(token, userId, tabCategoryId)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    override fun removeBatchCoowner(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Body cid: j_2?
    ): l_2<BaseResponseModel> =
        apiService.removeBatchCoowner(token, batchId, cid)

    /**
     * courseIds is marked encoded = true, so Retrofit sends the string as given and does not
     * percent-encode it. Callers must pass an already valid query value, for example "12,15",
     * where the comma stays literal.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    override fun getGlobalFolderList(
        @Header("x-access-token") token: String?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): l_2<GlobalFolderListResponseModel> =
        apiService.getGlobalFolderList(token, courseIds, parentFolderId, search, limit, offset)

    /**
     * As a suspend function that returns Response, a non-2xx status does not throw. Callers must
     * check isSuccessful before they read the body.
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
    override fun createAttachments(@Header("x-access-token") token: String?, @Body requestParams: j_2?): l_2<BaseResponseModel> =
        apiService.createAttachments(token, requestParams)

    @POST("/v2/course/subcategory")
    override fun createSubcategory(@Header("x-access-token") token: String?, @Body requestParams: j_2?): l_2<NameIdModel> =
        apiService.createSubcategory(token, requestParams)

    /**
     * This returns a Call that the caller has to execute or enqueue. Each Call can run only once,
     * so a retry needs clone().
     */
    @POST("/v2/course/content/activity/offline")
    override fun postActivityOffline(@Header("x-access-token") token: String?, @Body jsonArray: j_2?): Call<OfflineActivityResponse> =
        apiService.postActivityOffline(token, jsonArray)

    /**
     * The cached folders come from contentDb.
     */
    override fun getCachedFolders(): u_2<List<ImageLoader>> = contentDb.getCachedFolders()

    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    override fun postTestStats(@Header("x-access-token") token: String?, @Body cid: j_2?): l_2<BaseResponseModel> =
        apiService.postTestStats(token, cid)

    /**
     * limit and offset are always present, while the date, tutor and batch filters are sent only
     * when non-null.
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
    ): l_2<FeeTransactionModel> =
        apiService.getTransactions(token, type, search, limit, offset, startDate, endDate, tutorId, batchIds)

    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchTests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchId: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): l_2<BatchTestModel> =
        apiService.getBatchTests(token, batchId, studentId, search, limit, offset)

    override fun clearStoredString(s: String?) = primaryApi.clearStoredString(s)

    override fun removeStoredString(s: String?) = primaryApi.removeStoredString(s)

    override fun deleteStoredString(s: String?) = primaryApi.deleteStoredString(s)

    /**
     * This is a suspend call that returns the raw Response, so HTTP errors show up as status codes
     * and not as exceptions.
     */
    @POST("v1/100ms/updateMetadata")
    override suspend fun updateMetadata(@Header("x-access-token") token: String?, @Body cid: j_2?): Response<BaseResponseModel> =
        apiService.updateMetadata(token, cid)

    @GET("v2/chats/conversationList/get")
    override fun getConversationSearch(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filterId") filterId: Int?
    ): l_2<ConversationModelV2> =
        apiService.getConversationSearch(token, limit, offset, search, filterId)

    @PUT("v2/course/status")
    override fun updatePublishStatus(@Header("x-access-token") token: String?, @Body cid: j_2?): l_2<PublishUnpublishResponseModel> =
        apiService.updatePublishStatus(token, cid)

    @POST("v2/attendance/feedback")
    override fun sendAttendanceFeedback(@Header("x-access-token") token: String?, @Body cid: j_2?): l_2<BaseResponseModel> =
        apiService.sendAttendanceFeedback(token, cid)

    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudents(@Header("x-access-token") token: String?, @Body cid: j_2?): l_2<SearchStudentModel> =
        apiService.searchStudents(token, cid)


    /**
     * tutorId is an optional query. When it is null, Retrofit omits it and the settings request
     * goes out without a tutor filter.
     */
    @PATCH("/fees/settings")
    override fun updateFeeSettingsPatch(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<BaseResponseModel> {
        return apiService.updateFeeSettingsPatch(token, body, tutorId)
    }

    @PATCH("v2/batch/tabs/{batchCode}")
    override fun updateBatchTabs(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Path("batchCode") batchId: String?
    ): l_2<BaseResponseModel> {
        return apiService.updateBatchTabs(token, body, batchId)
    }

    /**
     * This graph-api call takes no token header and no cacheKey, unlike the card fetches beside
     * it. The body is the only input.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponRedemption(@Body body: j_2?): l_2<CouponRedemptionBaseModel> {
        return apiService.fetchCouponRedemption(body)
    }

    /**
     * This hits the same graph-api path as the other card fetches, with an optional cacheKey
     * query.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselFeaturedBase(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): l_2<CarouselFeaturedCardBaseResponseModel> {
        return apiService.fetchCarouselFeaturedBase(body, cacheKey)
    }

    /**
     * testId sits in the path next to two integer ids. A null testId makes Retrofit throw, and
     * Retrofit escapes any reserved characters.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    override fun getCourseTestStats(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): l_2<StudentTestStatsModelv2> {
        return apiService.getCourseTestStats(token, courseId, testId, contentId, studentId)
    }

    @GET("v2/course/student/courseDetail/{sessionId}")
    override fun getLiveSessionCourse(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int
    ): l_2<LiveSessionCourseDetails> {
        return apiService.getLiveSessionCourse(token, sessionId)
    }

    @POST("v2/documents")
    override fun createDocuments(@Header("x-access-token") token: String?, @Body requestParams: j_2?): l_2<BaseResponseModel> {
        return apiService.createDocuments(token, requestParams)
    }

    /**
     * Cache refresh is delegated entirely to cache; this class adds no ordering around it.
     */
    override fun refreshCache() = cache.refreshCache()

    /**
     * Video progress is read from primaryApi's stored data, not from contentDb.
     */
    override fun getVideoProgress(videoId: String) = primaryApi.getVideoProgress(videoId)

    @GET("v3/marketingCollateral")
    override fun getMarketingCollateral(
        @Header("x-access-token") token: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<PostersModel> {
        return apiService.getMarketingCollateral(token, categoryId, limit, offset)
    }

    @PATCH("/fees/record")
    override fun updateFee(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<DialogResponse> {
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
    override fun createLiveSessionPost(@Header("x-access-token") token: String?, @Body cid: j_2?): l_2<CreateLiveSessionResponseModel> {
        return apiService.createLiveSessionPost(token, cid)
    }

    /**
     * Unlike the other fee calls, this body uses the h_2 type, not j_2.
     */
    @POST("/fees/structure")
    override fun createFeeStructure(
        @Header("x-access-token") token: String?,
        @Body cid: h_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<FeeStructurePostModel> {
        return apiService.createFeeStructure(token, cid, tutorId)
    }

    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    override fun getTestChapters(
        @Header("x-access-token") token: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): l_2<NameIdModel> {
        return apiService.getTestChapters(token, subjectId, batchId)
    }

    @POST("v2/course/content/updateSubscriberActivity")
    override fun postSubscriberActivity(
        @Header("x-access-token") authToken: String?,
        @Body body: j_2?
    ): l_2<SubscriberUpdateResponse> {
        return apiService.postSubscriberActivity(authToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteResources(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body requestParams: j_2?
    ): l_2<BaseResponseModel> {
        return apiService.deleteResources(token,batchCode,requestParams)
    }
    @GET("/v3/mm/session")
    override fun getSessionDetails(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?
    ): l_2<GetLiveSessionDetailsResponse> {
        return apiService.getSessionDetails(token, sessionId, entityType)
    }

    /**
     * hideTestDetail is an Int query, not a Boolean, so the flag value goes out as a number.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    override fun getWlStudentList(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("batchTestId") batchTestId: Int?,
        @Query("hideTestDetail") hideTestDetail: Int?
    ):
            l_2<StudentListModel> {
        return apiService.getWlStudentList(token, batchCode, batchTestId, hideTestDetail)
    }

    @GET("/v2/blockedPackages")
    override fun getBlockedPackages(@Header("x-access-token") token: String?): l_2<BlockedPackagesResponseModel> {
        return apiService.getBlockedPackages(token)
    }

    @GET("v2/course/courseTabList/{courseId}")
    override fun getCourseTabList(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?
    ): l_2<BatchTabsOrderSettings> {
        return apiService.getCourseTabList(token, courseId)
    }
}
