package app.data

import content.ContentHelper
import app.prefs.LocalApiService
import qo.j_2
import api.remote.RemoteApiService
import app.session.request.DeleteSessionsRequest
import storage.FileStore
import java.util.HashSet
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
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

// Forwards each call to the preference, remote API, file store and content delegates.
abstract class DelegatingApiService(
    val primaryApi: LocalApiService,
    val apiService: RemoteApiService,
    val cache: FileStore,
    val contentDb: ContentHelper
) : LocalApiService, RemoteApiService, FileStore, ContentHelper {

    /**
     * Session, token, user and paging settings are read from and written to primaryApi only. This
     * class keeps no copy of its own.
     */
    override fun getSessionToken(): String = primaryApi.getSessionToken()
    override fun setSessionToken(v: String?) = primaryApi.setSessionToken(v)
    override fun getStartTime(): Long = primaryApi.getStartTime()
    override fun getAuthToken(): String = primaryApi.getAuthToken()
    override fun getDeviceToken(): String = primaryApi.getDeviceToken()
    override fun setDeviceToken(v: String?) = primaryApi.setDeviceToken(v)
    override fun getDeviceId(): String = primaryApi.getDeviceId()
    /**
     * The three values are passed on positionally, so their order must match
     * primaryApi.storeSession.
     */
    override fun storeSession(first: String?, second: String?, third: String?) = primaryApi.storeSession(first, second, third)
    override fun getRefreshSecret(): String = primaryApi.getRefreshSecret()
    override fun getUserId(): Long? = primaryApi.getUserId()
    override fun getUserRole(): String = primaryApi.getUserRole()
    override fun isLoggedIn(): Boolean = primaryApi.isLoggedIn()
    override fun getPageCount(): Int = primaryApi.getPageCount()
    override fun getBaseUrl(): String = primaryApi.getBaseUrl()
    override fun getPageLimit(): Int = primaryApi.getPageLimit()
    override fun setPageLimit(v: Int) = primaryApi.setPageLimit(v)
    override fun setCacheLimit(v: Int) = primaryApi.setCacheLimit(v)
    override fun getCacheLimit(): Int = primaryApi.getCacheLimit()
    override fun setOfflineMode(v: Boolean) = primaryApi.setOfflineMode(v)
    /**
     * The set is handed straight to primaryApi, which may receive null.
     */
    override fun setSelectedIds(v: HashSet<String>?) = primaryApi.setSelectedIds(v)
    override fun getCacheSize(): Int = primaryApi.getCacheSize()
    override fun setLastSyncedId(v: Int) = primaryApi.setLastSyncedId(v)
    override fun getUserName(): String = primaryApi.getUserName()
    override fun setCurrentPage(v: Int) = primaryApi.setCurrentPage(v)
    override fun getLastSyncTime(): Long = primaryApi.getLastSyncTime()

    /**
     * A leading slash is absent here, so this path resolves relative to the base URL's path. The
     * paths that start with "/" resolve from the host root instead.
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
    override fun postUserTrack(@Header("x-access-token") token: String?, @Body body: j_2?) =
        apiService.postUserTrack(token, body)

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
     * This shares its path with getTutorBatches and only adds tutorId. A null tutorId is dropped
     * from the query, which makes the two requests identical.
     */
    @GET("tutors/batches")
    override fun getTutorBatchesFiltered(
        @Header("x-access-token") authToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") tutorId: Int?
    ) = apiService.getTutorBatchesFiltered(authToken, filter, batchType, tutorId)

    /**
     * batchCode fills the path and must not be null when the request is built. A null ownerType is
     * simply left out of the query.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchCoowner(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("ownerType") ownerType: Int?
    ) = apiService.getBatchCoowner(authToken, batchCode, ownerType)

    /**
     * This call sends no access-token header. The body alone carries what the refresh needs.
     */
    @POST("users/refreshAccessToken")
    override fun refreshToken(@Body body: j_2?) =
        apiService.refreshToken(body)

    @GET("v2/batch/tabs/{batchCode}")
    override fun getBatchTabs(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?
    ) = apiService.getBatchTabs(authToken, batchCode)

    /**
     * The fixed conversationType=1 is part of the path string, so every request carries it;
     * participantUserId is appended after it as a further query parameter.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    override fun checkConversation(
        @Header("x-access-token") token: String?,
        @Query("participantUserId") participantUserId: Int
    ) = apiService.checkConversation(token, participantUserId)

    /**
     * The query names keep their leading underscores, _conversationId and _lastMessageId. A null
     * lastMessageId omits that parameter from the request.
     */
    @GET("/v2/chats/conversations/get")
    override fun getConversationMessages(
        @Header("x-access-token") token: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_lastMessageId") lastMessageId: String?
    ) = apiService.getConversationMessages(token, conversationId, lastMessageId)

    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getStudentBatchDetails(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ) = apiService.getStudentBatchDetails(authToken, studentId, batchCode)

    @POST("v2/enquiry/{enquiryId}/message")
    override fun postEnquiryMessage(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: j_2?
    ) = apiService.postEnquiryMessage(token, enquiryId, tutorId, body)

    /**
     * The leading slash resolves this path from the host root, ignoring any path segment in the
     * base URL.
     */
    @GET("/v3/organisation/webengage")
    override fun getWebEngageData(
        @Header("x-access-token") token: String?,
        @Query("event") event: String?
    ) = apiService.getWebEngageData(token, event)

    @GET("v2/tags")
    override fun getTags(
        @Header("x-access-token") authToken: String?,
        @Query("default") isDefault: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?
    ) = apiService.getTags(authToken, isDefault, batchCode, batchFreeResource)

    /**
     * This is the same endpoint as getTutorBatchesFiltered, without the tutorId query.
     */
    @GET("tutors/batches")
    override fun getTutorBatches(
        @Header("x-access-token") authToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ) = apiService.getTutorBatches(authToken, filter, batchType)

    @GET("v3/homework/{homeworkId}/{studentId}")
    override fun getStudentHomeworkDetail(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int
    ) = apiService.getStudentHomeworkDetail(authToken, homeworkId, studentId)

    @POST("/v2/enquiries/caretaker/multiple")
    override fun addEnquiryCaretakersMultiple(@Header("x-access-token") token: String?, @Body body: j_2?) =
        apiService.addEnquiryCaretakersMultiple(token, body)

    /**
     * limit and offset are non-null Ints, so they are always sent. search is dropped from the
     * query when null.
     */
    @GET("batches/{batchCode}/announcements")
    override fun getBatchAnnouncements(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ) = apiService.getBatchAnnouncements(token, batchCode, limit, offset, search)

    @GET("v2/attachments/{folderId}")
    override fun getAttachments(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int) =
        apiService.getAttachments(token, folderId)

    @POST("/v2/course/feature/status/update")
    override fun updateFeatureStatus(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ) = apiService.updateFeatureStatus(token, body)

    /**
     * The body and the userId query go out together. userId is non-null, so it is always present
     * in the URL.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    override fun updateProfile(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Query("userId") userId: Int
    ) = apiService.updateProfile(token, body, userId)

    @GET("v3/users/bank/tnc")
    override fun getBankTnc(@Header("x-access-token") token: String?) =
        apiService.getBankTnc(token)

    /**
     * Several methods post to the same /cams/graph-api endpoint. Only the body, plus the cacheKey
     * query on some of them, tells the requests apart, so the body decides what comes back.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponBaseAlt(@Body body: j_2?) =
        apiService.fetchCouponBaseAlt(body)

    /**
     * When cacheKey is null, Retrofit leaves the query parameter out, and the request then matches
     * fetchCouponBaseAlt and fetchGraphData.
     */
    @POST("/cams/graph-api")
    override fun fetchEzCredCards(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ) = apiService.fetchEzCredCards(body, cacheKey)

    /**
     * A null tutorId is omitted from the query. studentId is always placed in the path.
     */
    @GET("/fees/student/{studentId}/summary")
    override fun getStudentFeeSummary(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ) = apiService.getStudentFeeSummary(accessToken, studentId, tutorId)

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
        @Body body: j_2?,
        @Query("tutorId") tutorId: Int?
    ) = apiService.recordPayment(authToken, body, tutorId)

    @POST("/cams/graph-api")
    override fun fetchGraphData(@Body body: j_2?) =
        apiService.fetchGraphData(body)

    @POST("v2/batches/tests/stats")
    override fun postBatchTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ) = apiService.postBatchTestStats(accessToken, body)

    @POST("v2/folder/{folderId}")
    override fun postFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body body: j_2?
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
     * offlineDownload is a non-null Boolean, so it is always sent as true or false.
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
        @Body body: j_2?
    ) = apiService.addCourseCartNew(authToken, body)

    @POST("/v2/orgCat/map")
    override fun mapOrgCategory(@Header("x-access-token") token: String?, @Body body: j_2?) =
        apiService.mapOrgCategory(token, body)

    @DELETE
    override fun deleteByUrl(@Header("x-access-token") token: String?, @Url url: String?) =
        apiService.deleteByUrl(token, url)

    /**
     * This is the same as deleteByUrl but sends no x-access-token header, for URLs that need none.
     */
    @DELETE
    override fun deleteUrlOnly(@Url url: String?) =
        apiService.deleteUrlOnly(url)

    @DELETE("/v2/live/classes/createSession/{sessionId}")
    override fun deleteLiveSessionById(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ) = apiService.deleteLiveSessionById(accessToken, sessionId)

    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    override fun updateTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ) = apiService.updateTestStats(accessToken, body)

    @POST("/v2/chats/permissions/update")
    override fun updateChatPermissions(@Header("x-access-token") token: String?, @Body body: j_2?) =
        apiService.updateChatPermissions(token, body)

    @PATCH("/fees/settings")
    override fun updateFeeSettings(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?,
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
        @Body body: j_2?
    ) = apiService.addBatchStudents(authToken, batchCode, body)

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    override fun updateBatchPermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: j_2?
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
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ) = apiService.fetchActionCarousel(body, cacheKey)

    @PUT("/v2/course/edit")
    override fun editCourse(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ) = apiService.editCourse(accessToken, body)

    /**
     * This and the other count and record methods below go to contentDb unchanged, with no network
     * involved.
     */
    override fun countByKey(id: String, key: Int, timeStamp: String, count: Long): Int =
        contentDb.countByKey(id, key, timeStamp, count)

    @PATCH("/v2/live/classes/createSession")
    override fun createLiveSession(
        @Header("x-access-token") authToken: String?,
        @Body body: j_2?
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

    /**
     * This call carries no token, only the body, and sets its Content-Type explicitly.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    override fun generateOtpRetry(@Body body: j_2?) =
        apiService.generateOtpRetry(body)

    @POST("v2/course/installment/delete")
    override fun deleteInstalment(
        @Header("x-access-token") authToken: String?,
        @Body body: j_2?
    ) = apiService.deleteInstalment(authToken, body)

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    override fun updateBatchEdit(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: j_2?
    ) = apiService.updateBatchEdit(accessToken, batchCode, body)

    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    override fun deleteTelneNor(
        @Header("x-access-token") authToken: String?,
        @Path("classId") classId: Int
    ) = apiService.deleteTelneNor(authToken, classId)

    /**
     * All twelve arguments pass through in the same order. Swapping two of the same type, such as
     * value, duration and sequence, would still compile.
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

    @HTTP(hasBody = true, method = "DELETE", path = "/v3/mm/session")
    override fun endMmSessionDelete(
        @Header("x-access-token") authToken: String?,
        @Body body: DeleteSessionsRequest?
    ) = apiService.endMmSessionDelete(authToken, body)

    @POST("/v2/chats/message/update")
    override fun updateChatMessage(@Header("x-access-token") token: String?, @Body body: j_2?) =
        apiService.updateChatMessage(token, body)

    @POST("/v3/utilities/sms_length")
    override fun getSmsLength(@Header("x-access-token") token: String?, @Body body: j_2?) =
        apiService.getSmsLength(token, body)

    /**
     * This call sends its token under x-cms-access-token rather than x-access-token, so passing
     * the ordinary access token here goes out under a different header name.
     */
    @POST("test/start")
    override fun startTest(@Header("x-cms-access-token") token: String?, @Body body: j_2?) =
        apiService.startTest(token, body)

    @PUT("v2/live/start/{sessionId}")
    override fun startOvLiveSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body body: j_2?
    ) = apiService.startOvLiveSession(authToken, sessionId, body)

    @POST("/v3/mm/session/end")
    override fun endMmSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: DeleteSessionsRequest?
    ) = apiService.endMmSession(accessToken, body)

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
}
