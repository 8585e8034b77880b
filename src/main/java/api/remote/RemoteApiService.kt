/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each annotated method becomes one request whose path, query,
 * headers and body come from its annotations and arguments. Credentials are passed on every call
 * as headers: mostly x-access-token, with x-wl-access-token, x-cms-access-token and
 * x-session-token for other services. The interface holds no state, so calls do not depend on each
 * other's order. Return types decide how a call runs: RxJava Observable for most, Call for
 * requests executed or enqueued by hand, suspend functions returning Response for coroutines, and
 * LiveData for two methods that need a matching call adapter.
 */
package api.remote

import coupon.CouponValidatorResponse

import androidx.lifecycle.LiveData

import co.classplus.app.data.model.livesession.TrialClassDeeplinkResponseModel;
import co.classplus.app.data.model.livesession.createSessionRM.CreateOVLiveSessionResponseModel;
import co.classplus.app.data.model.livesession.models.getExistingSession.GetExistingSessionResponseModel;
import co.classplus.app.data.model.attendance.GetAttendanceModel;
import co.classplus.app.data.model.attendance.StudentAttendanceModel;
import co.classplus.app.data.model.base.ActiveSurveysResponseModel;
import co.classplus.app.data.model.base.AddCoownerResponseV2;
import co.classplus.app.data.model.base.AuthTokenModel;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.ForceUpdateModel;
import co.classplus.app.data.model.base.NameIdModel;
import co.classplus.app.data.model.base.NameIdModelV1;
import co.classplus.app.data.model.base.SessionResponseModel;
import co.classplus.app.data.model.base.TaxGstResponseModel;
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel;
import co.classplus.app.data.model.batch.list.BatchBaseListModel;
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.batch.list.BatchListModel;
import co.classplus.app.data.model.batch.list.GetBatchesModel;
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel;
import co.classplus.app.data.model.batch.list.TotalBatchesModel;
import co.classplus.app.data.model.batch.settings.BatchSettingsModel;
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse;
import co.classplus.app.data.model.batchV2.BatchesListingModel;
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel;
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel;
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse;
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse;
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse;
import co.classplus.app.data.model.caretaker.GetCaretakersModel;
import co.classplus.app.data.model.caretaker.GetTutorsModel;
import co.classplus.app.data.model.chat.ChatContactApiModel;
import co.classplus.app.data.model.chat.CreateConversationResponse;
import co.classplus.app.data.model.chatV2.CategoryPostResponseModel;
import co.classplus.app.data.model.chatV2.CategoryResponseModel;
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel;
import co.classplus.app.data.model.chatV2.ConversationMessagesResponse;
import co.classplus.app.data.model.chatV2.ConversationModelV2;
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel;
import co.classplus.app.data.model.chatV2.ReportAbusiveChat;
import co.classplus.app.data.model.chatV2.ReportConversationModel;
import co.classplus.app.data.model.chatV2.filters.FiltersData;
import co.classplus.app.data.model.cms.solutions.TestSolutionResponse;
import co.classplus.app.data.model.cms.submit.SubmitTestResponse;
import co.classplus.app.data.model.cms.test.TestGetResponse;
import co.classplus.app.data.model.cms.test.TestInstructionsResponse;
import co.classplus.app.data.model.counselling.CounsellingModel;
import co.classplus.app.data.model.credit.CreditInfoModel;
import co.classplus.app.data.model.credit.CreditsModel;
import co.classplus.app.data.model.credit.SmsRechargeResponseModel;
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel;
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.Continue.ContinueBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.EmptyResource.EmptyResourceBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.Fixed.FixedBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.Info.InfoBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.TextList.TextListBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.cards.FetchCardsResponseModel;
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNewResponse;
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryDataModel;
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardResposeModel;
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesCardResposeModel;
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoResponseModel;
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoCardResposeModel;
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesMainResponseModel;
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesNewResponseModel;
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingProcessModel;
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseResponseModel;
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonResponseModel;
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicScheduleCardResponseModel;
import co.classplus.app.data.model.dynamiccards.revampModels.ItemYourScheduleCardResponseModel;
import co.classplus.app.data.model.dynamiccards.safetynet.SafetyNetBaseResponseModel;
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesResponseModel;
import co.classplus.app.data.model.dynamiccards.webview.WebViewBaseResponseModel;
import co.classplus.app.data.model.editProfile.TermsAndConditionResponseModel;
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel;
import co.classplus.app.data.model.editProfile.VerifyOtpEmailResponseModel;
import co.classplus.app.data.model.enquiry.EnquiryHistoryList;
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel;
import co.classplus.app.data.model.enquiry.EnquiryListModel;
import co.classplus.app.data.model.enquiry.GetTutorResponse;
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel;
import co.classplus.app.data.model.freeresources.FolderDetailModel;
import co.classplus.app.data.model.freeresources.FreeTestResponseModel;
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse;
import co.classplus.app.data.model.freeresources.NewAddedTagModel;
import co.classplus.app.data.model.freeresources.TagsListModel;
import co.classplus.app.data.model.gradingSetting.GradeResponse;
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel;
import co.classplus.app.data.model.grow.posters.PostersModel;
import co.classplus.app.data.model.grow.videos.CreateVideoTemplateResponseModel;
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel;
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel;
import co.classplus.app.data.model.hms.responseModel.HmsStreamUrlResponse;
import co.classplus.app.data.model.hms.responseModel.HybridSessionStudentCount;
import co.classplus.app.data.model.hms.responseModel.JoinHMSSessionResponseModel;
import co.classplus.app.data.model.hms.v3.JoinHmsSessionResponseV3;
import co.classplus.app.data.model.homework.AssignmentDetailModel;
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel;
import co.classplus.app.data.model.homework.AssignmentStudentModel;
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel;
import co.classplus.app.data.model.homework.HomeworkListModel;
import co.classplus.app.data.model.jwplayer.JWSignatureData;
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse;
import co.classplus.app.data.model.survey.SurveyResponseModel;
import co.classplus.app.data.model.leaderboard.LeaderboardResponse;
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel;
import co.classplus.app.data.model.liveClasses.EndLiveClassResponseModel;
import co.classplus.app.data.model.liveClasses.GetLiveSessionDetailsResponse;
import co.classplus.app.data.model.liveClasses.GlobalFolderListResponseModel;
import co.classplus.app.data.model.liveClasses.LiveAssigneeResponseModel;
import co.classplus.app.data.model.liveClasses.LiveClassInfoResponseModel;
import co.classplus.app.data.model.liveClasses.LiveClassListingResponseModel;
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel;
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails;
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel;
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel;
import co.classplus.app.data.model.login_signup_otp.GenerateOtp;
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel;
import co.classplus.app.data.model.notices.history.GetAnnouncementResponseModel;
import co.classplus.app.data.model.notices.history.NoticeHistoryModel;
import co.classplus.app.data.model.notifications.NotificationRecipientsModel;
import co.classplus.app.data.model.notifications.NotificationResponseModel;
import co.classplus.app.data.model.notifications.landing.LandingScreenBaseResponseModel;
import co.classplus.app.data.model.offline.OfflineActivityResponse;
import co.classplus.app.data.model.parent.searchstudent.SearchStudentModel;
import co.classplus.app.data.model.payments.SendReminderModel;
import co.classplus.app.data.model.payments.TutorBankDetailsModel;
import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse;
import co.classplus.app.data.model.payments.ezcred.EzCredSchemesResponse;
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.data.model.payments.structure.FeeStructureModel;
import co.classplus.app.data.model.payments.structure.FeeStructurePostModel;
import co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel;
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel;
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel;
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.classplus.app.data.model.resources.AddBatchVideoResponseModel;
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel;
import co.classplus.app.data.model.resources.YoutubeItemModel;
import co.classplus.app.data.model.s3Upload.UploadResponseModel;
import co.classplus.app.data.model.s3Upload.UploadResponseModelProfile;
import co.classplus.app.data.model.safetynet.DeviceAttestationResponse;
import co.classplus.app.data.model.safetynet.SafetynetData;
import co.classplus.app.data.model.signups.AllStudentsResponse;
import co.classplus.app.data.model.signups.SignUpsModel;
import co.classplus.app.data.model.sms.SmsCountModel;
import co.classplus.app.data.model.sms.SmsDetailsModel;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.data.model.student.AddStudentErrorModel;
import co.classplus.app.data.model.student.TestLinkModel;
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel;
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel;
import co.classplus.app.data.model.studentlist.StudentListModel;
import co.classplus.app.data.model.studentlist.StudentsArrayModel;
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel;
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel;
import co.classplus.app.data.model.studentprofile.TabsResponseModel;
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel;
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse;
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel;
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel;
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.classplus.app.data.model.tabs.BottomTabsResponse;
import co.classplus.app.data.model.tests.BatchTestModel;
import co.classplus.app.data.model.tests.CreateTestOkModel;
import co.classplus.app.data.model.tests.TopicsModel;
import co.classplus.app.data.model.tests.practiceTest.CreatedPracticeTestResponse;
import co.classplus.app.data.model.tests.stats.BatchStatsModel;
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2;
import co.classplus.app.data.model.tests.subjectiveTest.SubmitTestResponseModel;
import co.classplus.app.data.model.timetable.TimetableEventModel;
import co.classplus.app.data.model.tutorStudentdetails.StudentDetailsModel;
import co.classplus.app.data.model.tutordashboard.AddFacultyContactsModel;
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel;
import co.classplus.app.data.model.user.DeleteUserApiModel;
import co.classplus.app.data.model.user.WebEngageUserDataResponseModel;
import co.classplus.app.data.model.util.BlockedPackagesResponseModel;
import co.classplus.app.data.model.videostore.categories.GetCategoriesModel;
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel;
import co.classplus.app.data.model.videostore.content.GetBatchContentModel;
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel;
import co.classplus.app.data.model.videostore.course.CourseListModel;
import co.classplus.app.data.model.videostore.course.GetCourseDetailModel;
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel;
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel;
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.data.model.videostore.overview.LikeResponseModel;
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel;
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel;
import co.classplus.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel;
import co.classplus.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel;
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel;
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUserResponseModel;
import co.classplus.app.data.model.videostore.storetabs.TabsListModel;
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;

import coupon.CouponResponse;
import coupon.DeleteCouponResponse;

import coupon2.CouponDataResponse;

import app.course.overview.AddressListModel;
import app.course.overview.ShipmentAddressResponseModel;

import app.session.request.CreatesNewSessionRequest;
import app.session.request.DeleteSessionsRequest;
import app.session.request.JoinSessionRequest;
import app.session.request.StartSessionsRequest;

import prompt.DialogResponse;

import app.network.ApiResource

import java.util.HashMap;

import io.reactivex.Observable

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import app.genericfilters.GenericFiltersModel;
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.content.ContentHelper
import co.classplus.app.data.storage.FileStore
import api.remote.RemoteApiService
import app.prefs.LocalApiService
import co.classplus.app.utils.AppConstants.LoginMode
import java.util.HashSet
import address.StudentAddressResponse
import co.classplus.app.data.model.utm.UtmModel
import kotlinx.coroutines.flow.Flow
import content.DownloadEntity
import content.ImageLoader
import io.reactivex.Flowable

/**
 * Interface for backend APIs being used across the application
 */

interface RemoteApiService {
    //Auth
    @POST("users/refreshAccessToken")
    fun refreshTokenCall(@Body params: JsonObject?): Call<AuthTokenModel>

    /**
     * The fixed Content-Type header replaces whatever media type the converter would give the
     * JsonObject body. Unlike most calls in this interface, it carries no token header.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(@Body params: JsonObject?): Observable<GenerateOtp>

    /**
     * Takes the same nullable JsonObject body and headers as generateOtp and also sends no token.
     * Only the path differs between the two, so choosing between a first send and a retry means
     * choosing the method.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun generateOtpRetry(@Body params: JsonObject?): Observable<GenerateOtp>

    /**
     * Same endpoint as refreshTokenCall above, but wrapped as an Observable. Each subscription
     * fires a fresh request, so subscribing twice refreshes twice, and a non-2xx status reaches
     * onError as an HttpException.
     */
    @POST("users/refreshAccessToken")
    fun refreshToken(@Body params: JsonObject?): Observable<AuthTokenModel>

    /**
     * A null accessToken makes Retrofit leave the x-access-token header out rather than send it
     * empty. A null params makes Retrofit throw IllegalArgumentException before any request goes
     * out.
     */
    @POST("v2/tutors/register")
    fun registerTutor(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Returns a raw Call, so nothing is sent until execute() or enqueue(). A Call runs only once,
     * and a retry needs clone(). The untyped JsonObject result leaves every field lookup to the
     * caller.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUser(@Body params: JsonObject?): Call<JsonObject>

    /**
     * Same endpoint and body as verifyUser, but exposed as an Observable. A non-2xx reply arrives
     * in onError as an HttpException instead of as a JsonObject value.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserRequest(@Body params: JsonObject?): Observable<JsonObject>

    /**
     * The leading slash resolves this path against the host root and drops any path the base URL
     * carries. With a base path of /api/, it reaches /v2/users/register, not
     * /api/v2/users/register.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(@Body params: JsonObject?): Observable<JsonObject>

    //Student
    @GET("v2/course/student/address")
    fun getStudentAddress(@Header("x-access-token") accessToken: String?): Observable<AddressListModel>

    /**
     * The body is the typed AddShipmentAddressModel, so its JSON field names come from that
     * class's serialization, not from a hand-built JsonObject. Its non-null type keeps Kotlin
     * callers from passing null.
     */
    @POST("v2/course/student/address")
    fun addStudentAddress(@Header("x-access-token") accessToken: String?, @Body address: AddShipmentAddressModel): Observable<ShipmentAddressResponseModel>

    @PUT("v2/course/student/address/{id}")
    fun updateStudentAddress(@Header("x-access-token") accessToken: String?, @Path("id") id: Int?, @Body body: AddShipmentAddressModel): Observable<ShipmentAddressResponseModel>

    @DELETE("v2/course/student/address/{id}")
    fun deleteStudentAddress(@Header("x-access-token") accessToken: String?, @Path("id") id: Int?): Observable<BaseResponseModel>

    @GET("students/dashboard")
    fun getStudentDashboard(@Header("x-access-token") accessToken: String?, @Query("studentId") studentId: Int?): Observable<StudentDashboardModel>

    /**
     * batchCode is percent-encoded into its segment, so a slash inside it becomes %2F and cannot
     * add a path level. A null batchCode throws before sending, while a null studentId only drops
     * that query.
     */
    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchTests(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<StudentBatchTestModel>

    /**
     * batchTestId is a non-null Int, so the path cannot be left unfilled. A value of 42 yields
     * students/tests/42/appear.
     */
    @GET("students/tests/{batchTestId}/appear")
    fun getTestLink(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int): Observable<TestLinkModel>

    /**
     * Authenticates with x-wl-access-token instead of x-access-token, so the caller needs that
     * separate token. sharedTestid fills the path as a String, and studentId is an optional query.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    fun getTrialClassLink(@Header("x-wl-access-token") wlAccessToken: String?,
                          @Path("sharedTestid") sharedTestid: String?,
                          @Query("studentId") studentId: Int?): Observable<TestLinkModel>

    /**
     * The assignment id goes in the path and the attachment data in the JsonObject body. The
     * leading slash makes the path host-root relative, unlike the unslashed student paths above.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addHomeworkAttachment(@Header("x-access-token") accessToken: String?, @Path("assignmentId") assignmentId: Int, @Body params: JsonObject?): Observable<BaseResponseModel>

    //Signups
    @GET("v2/users?type=1")
    fun getSignUps(
            @Header("x-access-token") accessToken: String?,
            @Query("newStudents") newStudents: Int?,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("search") search: String?,
            @Query("signedUp") signedUp: Int?
    ): Observable<SignUpsModel>

    //Chat

    @GET("conversationContacts")
    fun getConversationContacts(@Header("x-access-token") accessToken: String?): Observable<ChatContactApiModel>

    /**
     * Every query value here is nullable and dropped when null. For example, type "all", limit 20,
     * offset 0 and search null produce ?type=all&limit=20&offset=0.
     */
    @GET("/v2/chats/filter/get")
    fun getFilteredChats(
            @Header("x-access-token") accessToken: String?,
            @Query("type") type: String?,
            @Query("search") search: String?,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?
    ): Observable<FiltersData>

    /**
     * manageAnnouncements is a non-null Int, so the query parameter cannot be omitted by a Kotlin
     * caller. getChatBatches further down sends the same request.
     */
    @GET("v2/chats/batchList")
    fun getBatchList(@Header("x-access-token") token: String?, @Query("manageAnnouncements") manageAnnouncements: Int): Observable<GetBatchesModel>

    /**
     * Pages a conversation by message id instead of by offset. _lastMessageId is the cursor, and
     * passing null leaves it out of the query.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(@Header("x-access-token") accessToken: String?,
                                @Query("_conversationId") conversationId: String?,
                                @Query("_lastMessageId") lastMessageId: String?): Observable<ConversationMessagesResponse>

    /**
     * Same endpoint as getConversationMessages, but it sends _parentMessageId and _childMessageId
     * in place of _lastMessageId. Each null id is left out, so the server sees only the cursors
     * actually supplied.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessagesParent(@Header("x-access-token") accessToken: String?,
                                      @Query("_conversationId") conversationId: String?,
                                      @Query("_parentMessageId") parentMessageId: String?,
                                      @Query("_childMessageId") childMessageId: String?): Observable<ConversationMessagesResponse>

    /**
     * Creates a conversation from a caller-built JsonObject. The reply is decoded as
     * CreateConversationResponse, the same model checkConversation returns, so both flows can
     * share handling.
     */
    @POST("/v2/chats/conversations/add")
    fun addConversation(
            @Header("x-access-token") accessToken: String?,
            @Body params: JsonObject?): Observable<CreateConversationResponse>

    /**
     * The path already carries conversationType=1, and Retrofit appends participantUserId after
     * it. For example, participantUserId 9 gives ?conversationType=1&participantUserId=9.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(
            @Header("x-access-token") accessToken: String?,
            @Query("participantUserId") participantUserId: Int): Observable<CreateConversationResponse>

    /**
     * This path has no leading slash, unlike getConversationMessages, so it resolves under the
     * base URL's path. A null coversationId drops the only filter.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversation(
            @Header("x-access-token") accessToken: String?,
            @Query("_conversationId") coversationId: String?): Observable<ConversationModelV2>

    /**
     * The update is described entirely by the caller-built JsonObject. A null body throws
     * IllegalArgumentException before the request is built.
     */
    @POST("/v2/chats/message/update")
    fun updateChatMessage(
            @Header("x-access-token") accessToken: String?,
            @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * No conversation id appears in the path, so the URL is the same for every call. Anything that
     * identifies the conversation must be in the body or be implied by the token.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(
            @Header("x-access-token") accessToken: String?,
            @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit and offset are non-null and always present for Kotlin callers, while search and
     * filterId are dropped when null. For example, limit 20, offset 40 and filterId 3 give
     * ?limit=20&offset=40&filterId=3.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationSearch(
            @Header("x-access-token") accessToken: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("search") search: String?,
            @Query("filterId") filterId: Int?): Observable<ConversationModelV2>

    /**
     * Posts a permission change as a JsonObject. As with the other chat mutations, the reply is
     * only the generic BaseResponseModel.
     */
    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Changes membership through the body alone. Who is added or removed is whatever the
     * JsonObject lists; the URL carries nothing about it.
     */
    @POST("/v2/chats/participants/update")
    fun updateParticipants(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Sends conversation-level edits as a JsonObject to a slash-rooted path, matching
     * updateChatPermissions and updateParticipants in shape.
     */
    @POST("/v2/chats/conversations/update")
    fun updateConversations(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Query order follows parameter order: _conversationId, search, limit, offset. Only the first
     * two can be dropped by passing null.
     */
    @GET("/v2/chats/participants/get")
    fun getChatParticipants(@Header("x-access-token") accessToken: String?,
                            @Query("_conversationId") _conversationId: String?,
                            @Query("search") search: String?,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int): Observable<ParticipantsResponseModel>

    /**
     * Sends ten query parameters. The six String ones are dropped when null, while limit, offset
     * and filterNonAddedUser are non-null and always sent. batchId and courseId are Strings here,
     * so numeric ids must be turned into text by the caller.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(@Header("x-access-token") accessToken: String?,
                     @Query("_idleConversationId") _idleConversationId: String?,
                     @Query("search") search: String?,
                     @Query("batchId") batchId: String?,
                     @Query("courseId") courseId: String?,
                     @Query("appDownloads") appDownloads: String?,
                     @Query("userType") userType: String?,
                     @Query("limit") limit: Int,
                     @Query("offset") offset: Int,
                     @Query("filterNonAddedUser") filterNonAddedUser: Int): Observable<ChatUsersResponseModel>

    //Parent
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeParentFromStudent(@Header("x-access-token") accessToken: String?, @Path("studentId") studentId: Int, @Path("parentId") parentId: Int): Observable<BaseResponseModel>

    //Tutor detail
    @GET("tutors/dashboard")
    fun getTutorDashboard(@Header("x-access-token") accessToken: String?): Observable<TutorDashboardModel>

    @PUT
    fun putUrlRequest(@Header("x-access-token") accessToken: String?, @Url url: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A PUT with neither body nor token. Retrofit sends an empty request body, because OkHttp
     * needs one for PUT.
     */
    @PUT
    fun putUrlOnly(@Url url: String?): Observable<BaseResponseModel>

    /**
     * The contentType argument overrides the RequestBody's own media type. The result is the raw
     * ResponseBody, which the caller has to close after reading it.
     */
    @PUT
    fun putUrlRequestBody(@Url url: String?, @Body body: RequestBody?, @Header("Content-Type") contentType: String?): Call<ResponseBody>

    /**
     * A POST with no body parameter gets an empty body from Retrofit, so the URL alone has to
     * describe the action. No token header is attached.
     */
    @POST
    fun postUrlOnly(@Url url: String?): Observable<BaseResponseModel>

    /**
     * Deletes whatever the given URL names, without a token. deleteUrlRequest further down is the
     * same request with an x-access-token header added.
     */
    @DELETE
    fun deleteUrlOnly(@Url url: String?): Observable<BaseResponseModel>

    /**
     * PATCH sends only the keys the caller put into the JsonObject. Settings left out of it are
     * not part of the request at all.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateUserSettings(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * PATCHes profiles with only the token. updateUserProfiles further down targets the same path
     * but adds a userId query.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfiles(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts the device record as JSON. removeDevices and deleteDevices below target the same path
     * with DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun registerDevice(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "users/devices")
    @Headers("Content-Type: application/json")
    fun removeDevices(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same request as removeDevices, but returns a Call and has non-null token and body. The
     * caller therefore chooses between a blocking execute() and enqueue().
     */
    @HTTP(method = "DELETE", hasBody = true, path = "users/devices")
    @Headers("Content-Type: application/json")
    fun deleteDevices(@Header("x-access-token") accessToken: String, @Body params: JsonObject): Call<BaseResponseModel>

    @DELETE("students/batches/{batchCode}/{studentId}")
    fun removeStudentFromBatch(@Header("x-access-token") accessToken: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun checkBatch(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<JsonObject>

    /**
     * The batch comes from the path and the changes from the JsonObject. A null batchCode throws,
     * while a null token only drops the header.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    fun updateBatchRequests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun requestBatchStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BaseResponseModel>

    /**
     * Unlike createTutorEvents just below, this PATCH sets no explicit Content-Type, so the
     * converter's media type applies to the body.
     */
    @PATCH("tutors/events")
    fun updateTutorEvents(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Creates events by posting a JsonObject. The matching PATCH and the DELETE on
     * tutors/events/{id} edit and remove what this creates.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvents(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same path as addFacultyCaretakers further down, apart from the leading slash, which only
     * matters when the base URL has a path. This one decodes BaseResponseModel; that one decodes
     * AddFacultyContactsModel.
     */
    @POST("v2/fees/caretakers")
    fun createCaretakerFees(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * One PUT combines a path id, an optional query flag and a JSON body. A null tutorOffline
     * drops the flag, while 1 gives v2/live/end/{sessionId}?tutorOffline=1.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endLiveSession(@Header("x-access-token") accessToken: String?, @Path("sessionId") sessionId: Int,
                       @Query("tutorOffline") tutorOffline : Int?,
                       @Body params: JsonObject?): Observable<EndLiveClassResponseModel>

    /**
     * The reply is parsed as NameIdModel, the model getBatchCourses, getTestChapters and
     * getBatchSubjects also return.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun createBatchSubject(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<NameIdModel>

    /**
     * PATCHes the test through the v2 path. updateBatchTestV3 further down sends a similar body to
     * a v3 path and gets CreatedPracticeTestResponse back instead.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    fun updateBatchTest(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The PUT reply decodes into CreateOVLiveSessionResponseModel, the model createOvLiveSession
     * and startLive return as well.
     */
    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<CreateOVLiveSessionResponseModel>


    /**
     * categoryId is a non-null Int, so the query always carries it. The reply reuses NameIdModel.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(@Header("x-access-token") accessToken: String?, @Query("categoryId") categoryId: Int): Observable<NameIdModel>

    /**
     * Fourteen arguments, of which all thirteen query filters are nullable and dropped when null.
     * Setting only limit 20, offset 0 and status "open" sends ?limit=20&offset=0&status=open, in
     * parameter order.
     */
    @GET("v2/enquiries")
    fun getEnquiries(@Header("x-access-token") accessToken: String?,
                     @Query("limit") limit: Int?,
                     @Query("offset") offset: Int?,
                     @Query("sort") sort: String?,
                     @Query("search") search: String?,
                     @Query("followUpType") followUpType: String?,
                     @Query("status") status: String?,
                     @Query("tutorId") tutorId: Int?,
                     @Query("startDate") startDate: String?,
                     @Query("endDate") endDate: String?,
                     @Query("source") source: String?,
                     @Query("activitystatus") activitystatus: String?,
                     @Query("assignedLead") assignedLead: String?,
                     @Query("subject") subject: String?): Observable<EnquiryListModel>

    /**
     * Lists enquiry subjects. The reply shares GetTutorResponse with getEnquirySources and
     * getTutorInfo.
     */
    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjects(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse>

    /**
     * Same shape as getEnquirySubjects; only the last path segment differs.
     */
    @GET("/v2/enquiries/sources")
    fun getEnquirySources(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse>

    /**
     * The optional tutorId comes after the body in the signature but appears only in the URL, as
     * ?tutorId=….
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryDetails(@Header("x-access-token") accessToken: String?,
                             @Path("enquiryId") enquiryId: Int,
                             @Body params: JsonObject?,
                             @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Same method, path, body and query as updateEnquiryDetails; the two declarations differ only
     * in name.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryById(@Header("x-access-token") accessToken: String?,
                          @Path("enquiryId") enquiryId: Int,
                          @Body params: JsonObject?,
                          @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Like every enquiry call here, it takes an optional tutorId query that is left out when null.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(@Header("x-access-token") accessToken: String?,
                      @Path("enquiryId") enquiryId: Int,
                      @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * enquiryId is a required path Int, while limit, offset and tutorId are optional queries
     * dropped when null.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(@Header("x-access-token") accessToken: String?,
                          @Path("enquiryId") enquiryId: Int,
                          @Query("limit") limit: Int?,
                          @Query("offset") offset: Int?,
                          @Query("tutorId") tutorId: Int?): Observable<EnquiryHistoryList>

    /**
     * status=created is fixed in the path string, and tutorId is appended after it. enquiryId 8
     * with tutorId 3 gives v2/enquiries/8/activities?status=created&tutorId=3, under the base
     * path, since there is no leading slash.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivities(@Header("x-access-token") accessToken: String?,
                             @Path("enquiryId") enquiryId: Int,
                             @Query("tutorId") tutorId: Int?): Observable<EnquiryListActivityModel>

    /**
     * The enquiry itself is the JsonObject body. tutorId is an optional query that is dropped when
     * null.
     */
    @POST("/enquiries")
    fun createEnquiry(
            @Header("x-access-token") accessToken: String?,
            @Body params: JsonObject?,
            @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Adds an activity under the enquiry named in the path. The activity data is the body.
     */
    @POST("/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(@Header("x-access-token") accessToken: String?,
                           @Path("enquiryId") enquiryId: Int,
                           @Body params: JsonObject?,
                           @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Two path ids pick the exact activity. A null in either would throw, but both are non-null
     * Ints here.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(@Header("x-access-token") accessToken: String?,
                              @Path("enquiryId") enquiryId: Int,
                              @Path("activityId") activityId: Int,
                              @Body params: JsonObject?,
                              @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * type=unpaid is fixed in the path, so it comes first in the query. tutorId 4 with batchIds
     * "1,2" then adds &tutorId=4&batchIds=1%2C2, because batchIds is not marked encoded and its
     * comma is percent-encoded.
     */
    @GET("/fees/summary?type=unpaid")
    fun getUnpaidFeeSummaryByTutor(@Header("x-access-token") accessToken: String?,
                                   @Query("search") search: String?,
                                   @Query("startDate") startDate: String?,
                                   @Query("endDate") endDate: String?,
                                   @Query("tutorId") tutorId: Int?,
                                   @Query("batchIds") batchIds: String?)
            : Observable<UnpaidSummaryModel>

    /**
     * The student-side counterpart of getUnpaidFeeSummaryByTutor: no leading slash, and a
     * studentId filter instead of tutorId and batchIds.
     */
    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidFeeSummary(@Header("x-access-token") accessToken: String?,
                            @Query("search") search: String?,
                            @Query("startDate") startDate: String?,
                            @Query("endDate") endDate: String?,
                            @Query("studentId") studentId: Int?)
            : Observable<UnpaidSummaryModel>

    /**
     * Same filter set as the unpaid tutor summary, with type=upcoming fixed in the path and
     * UpcomingSummaryModel as the result.
     */
    @GET("/fees/summary?type=upcoming")
    fun getUpcomingFeeSummaryTutor(@Header("x-access-token") accessToken: String?,
                                   @Query("search") search: String?,
                                   @Query("startDate") startDate: String?,
                                   @Query("endDate") endDate: String?,
                                   @Query("tutorId") tutorId: Int?,
                                   @Query("batchIds") batchIds: String?)
            : Observable<UpcomingSummaryModel>

    /**
     * Student upcoming summary. All four filters are nullable and dropped when null.
     */
    @GET("students/fees/summary?type=upcoming")
    fun getUpcomingFeeSummary(@Header("x-access-token") accessToken: String?,
                              @Query("search") search: String?,
                              @Query("startDate") startDate: String?,
                              @Query("endDate") endDate: String?,
                              @Query("studentId") studentId: Int?): Observable<UpcomingSummaryModel>


    /**
     * Paid counterpart of the two tutor summaries above, decoded as PaidSummaryModel.
     */
    @GET("/fees/summary?type=paid")
    fun getPaidSummary(@Header("x-access-token") accessToken: String?,
                       @Query("search") search: String?,
                       @Query("startDate") startDate: String?,
                       @Query("endDate") endDate: String?,
                       @Query("tutorId") tutorId: Int?,
                       @Query("batchIds") batchIds: String?)
            : Observable<PaidSummaryModel>

    /**
     * Student paid summary on the unslashed students/fees path. It shares its result model with
     * getPaidSummary.
     */
    @GET("students/fees/summary?type=paid")
    fun getStudentPaidSummary(@Header("x-access-token") accessToken: String?,
                              @Query("search") search: String?,
                              @Query("startDate") startDate: String?,
                              @Query("endDate") endDate: String?,
                              @Query("studentId") studentId: Int?): Observable<PaidSummaryModel>

    /**
     * Unlike the summary calls, limit and offset are non-null here, so every request is paged.
     * type is an ordinary nullable query, not fixed in the path.
     */
    @GET("/fees/transactions")
    fun getTransactions(@Header("x-access-token") accessToken: String?,
                        @Query("type") type: String?,
                        @Query("search") search: String?,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int,
                        @Query("startDate") startDate: String?,
                        @Query("endDate") endDate: String?,
                        @Query("tutorId") tutorId: Int?,
                        @Query("batchIds") batchIds: String?)
            : Observable<FeeTransactionModel>

    /**
     * Student-side transaction list. It pages the same way as getTransactions but filters by
     * studentId.
     */
    @GET("students/fees/transactions")
    fun getFeeTransactions(@Header("x-access-token") accessToken: String?,
                           @Query("type") type: String?,
                           @Query("search") search: String?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
                           @Query("startDate") startDate: String?,
                           @Query("endDate") endDate: String?,
                           @Query("studentId") studentId: Int?)
            : Observable<FeeTransactionModel>


    /**
     * The student is identified in the path instead of the query. type and tutorId are optional.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentTransactions(
            @Header("x-access-token") accessToken: String?,
            @Path("studentId") studentId: Int,
            @Query("type") type: String?,
            @Query("tutorId") tutorId: Int?): Observable<FeeTransactionModel>


    /**
     * Fee caretakers are read on the unslashed v2/fees/caretakers path, which createCaretakerFees
     * also posts to.
     */
    @GET("v2/fees/caretakers")
    fun getCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel>

    /**
     * Returns GetTutorsModel, the model getEnquiryCaretakerTutors also uses.
     */
    @GET("v2/fees/caretaker/tutors")
    fun getCaretakerTutors(@Header("x-access-token") token: String?): Observable<GetTutorsModel>

    /**
     * caretakerTutorId is a required path Int, so a Kotlin caller cannot leave it out.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * This enquiry caretaker path starts with a slash, while getEnquiryCaretakerTutors just below
     * does not. They resolve differently only when the base URL has a path.
     */
    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel>

    /**
     * Unslashed sibling of getEnquiryCaretakers that decodes GetTutorsModel.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getEnquiryCaretakerTutors(@Header("x-access-token") token: String?): Observable<GetTutorsModel>

    /**
     * Slash-rooted DELETE by caretakerTutorId, mirroring deleteCaretaker on the fees side.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * Decodes AddFacultyContactsModel. addEnquiryCaretakersV2 below posts to the same path but
     * decodes only BaseResponseModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakers(
            @Header("x-access-token") token: String?,
            @Body params: JsonObject?
    ): Observable<AddFacultyContactsModel>

    /**
     * The path has the plural "enquiries" and a multiple segment, unlike the singular "enquiry"
     * caretaker paths around it.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    fun addEnquiryCaretakersMultiple(
            @Header("x-access-token") token: String?,
            @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same request as addEnquiryCaretakers; only the model the reply is parsed into differs.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakersV2(
            @Header("x-access-token") token: String?,
            @Body params: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Slash-rooted counterpart of createCaretakerFees that decodes AddFacultyContactsModel.
     */
    @POST("/v2/fees/caretakers")
    fun addFacultyCaretakers(
            @Header("x-access-token") token: String?,
            @Body params: JsonObject?
    ): Observable<AddFacultyContactsModel>


    /**
     * The student id fills the path, and tutorId is an optional query.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentFeeSummary(@Header("x-access-token") accessToken: String?,
                             @Path("studentId") studentId: Int,
                             @Query("tutorId") tutorId: Int?)
            : Observable<StudentSummaryModel>

    /**
     * Reads the fee settings that updateFeeSettings, saveFeeSettings and updateFeeSettingsPatch
     * all PATCH on the same path.
     */
    @GET("/fees/settings")
    fun getFeeSettings(@Header("x-access-token") accessToken: String?,
                       @Query("tutorId") tutorId: Int?)
            : Observable<FeeSettingsModel>

    /**
     * PATCH with body and optional tutorId. saveFeeSettings below is the same request with
     * non-null token and body.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(@Header("x-access-token") accessToken: String?,
                          @Body params: JsonObject?,
                          @Query("tutorId") tutorId: Int?)
            : Observable<BaseResponseModel>

    @GET("/fees/structure")
    fun getFeeStructure(@Header("x-access-token") accessToken: String?,
                        @Query("limit") limit: Int?,
                        @Query("offset") offset: Int?,
                        @Query("tutorId") tutorId: Int?)
            : Observable<FeeStructureModel>

    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(@Header("x-access-token") accessToken: String?,
                           @Path("structureId") structureId: Int,
                           @Query("tutorId") tutorId: Int?)
            : Observable<BaseResponseModel>

    /**
     * The body is a typed JsonElement rather than a JsonObject, so its field names come from
     * that class's serialization.
     */
    @PATCH("/fees/structure")
    fun updateFeeStructure(@Header("x-access-token") accessToken: String?,
                           @Body params: JsonElement?,
                           @Query("tutorId") tutorId: Int?)
            : Observable<BaseResponseModel>

    /**
     * Non-null token and params make Kotlin callers supply both. The request is otherwise
     * identical to updateFeeSettings.
     */
    @PATCH("/fees/settings")
    fun saveFeeSettings(@Header("x-access-token") accessToken: String, @Body params: JsonObject, @Query("tutorId") tutorId: Int?)
            : Observable<BaseResponseModel>

    /**
     * Like updateFeeStructure, the body is a JsonElement, which may be a JsonObject or a
     * serialized typed value. The reply decodes into FeeStructurePostModel.
     */
    @POST("/fees/structure")
    fun createFeeStructure(@Header("x-access-token") accessToken: String?,
                           @Body body: JsonElement?,
                           @Query("tutorId") tutorId: Int?): Observable<FeeStructurePostModel>

    /**
     * recordId fills the path, and tutorId is an optional query.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(@Header("x-access-token") accessToken: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<FeeRecordModel>


    /**
     * Records a payment from a JsonObject. Nothing in the path names the record, so the body has
     * to carry it.
     */
    @POST("/fees/record/payment")
    fun recordPayment(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The reply decodes into DialogResponse rather than BaseResponseModel, the same as updateFee
     * below.
     */
    @POST("/fees/record")
    fun createFeeRecord(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<DialogResponse>

    /**
     * PATCH on the same path createFeeRecord POSTs to. The record being edited is identified only
     * by the body.
     */
    @PATCH("/fees/record")
    fun updateFee(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<DialogResponse>

    /**
     * Deletes one record by its path id, with the usual optional tutorId query.
     */
    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(@Header("x-access-token") accessToken: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * A GET with two path ids. recordId 10 with instalmentId 2 gives
     * /fees/record/10/instalment/2/reminder.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun getFeeReminder(@Header("x-access-token") accessToken: String?, @Path("recordId") recordId: Int, @Path("instalmentId") instalmentId: Int, @Query("tutorId") tutorId: Int?)
            : Observable<SendReminderModel>

    /**
     * The token is a non-null String here, so Kotlin callers must supply it. getTutorBankDetails
     * further down sends the same request with a nullable token.
     */
    @GET("payments/accounts")
    fun getBankAccounts(@Header("x-access-token") accessToken: String): Observable<TutorBankDetailsModel>

    /**
     * Reads terms-and-conditions text on a v3 path. Only the token is sent.
     */
    @GET("v3/users/bank/tnc")
    fun getBankTnc(@Header("x-access-token") accessToken: String?): Observable<TermsAndConditionResponseModel>

    /**
     * Deletes by id from the same tutors/events collection that createTutorEvents posts to.
     */
    @DELETE("tutors/events/{id}")
    fun deleteEvent(@Header("x-access-token") accessToken: String?, @Path("id") id: Int): Observable<BaseResponseModel>


    //webengage
    @GET("/v3/organisation/webengage")
    fun getWebEngageData(@Header("x-access-token") accessToken: String?, @Query("event") event: String?): Observable<WebEngageUserDataResponseModel>


    //Announcement
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    fun updateBatchPermissions(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * The placeholder is batchCode while the Kotlin parameter is batchShortCode; Retrofit matches
     * the annotation value. limit and offset are required, and search is optional.
     */
    @GET("batches/{batchCode}/announcements")
    fun getBatchAnnouncements(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchShortCode: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<NoticeHistoryModel>

    /**
     * Unlike the batch version, search is a non-null String here, so this query parameter is never
     * left out by Kotlin callers.
     */
    @GET("v2/course/announcement/get/{courseId}")
    fun getCourseAnnouncements(@Header("x-access-token") accessToken: String, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String): Observable<GetAnnouncementResponseModel>

    /**
     * Returns a Call, so the request is sent only on execute() or enqueue(), and only once per
     * Call instance.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    fun addCourseAnnouncement(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Body params: JsonObject?): Call<BaseResponseModel>

    /**
     * POSTs to the same path getBatchAnnouncements reads. The reply decodes into
     * NoticeHistoryModel as well.
     */
    @POST("batches/{batchCode}/announcements")
    fun createAnnouncements(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchShortCode: String?, @Body params: JsonObject?): Call<NoticeHistoryModel>

    /**
     * An update sent as POST, not PATCH. The profile fields are whatever the JsonObject holds.
     */
    @POST("tutors/update/profile")
    fun updateTutorProfile(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * The token is non-null here, and the course id alone fills the DELETE path.
     */
    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(@Header("x-access-token") token: String, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * tabCategoryId, filterId and categoryId are Strings, so ids travel as text the caller
     * formats. limit and offset are non-null and always present.
     */
    @GET("v2/courses")
    fun getCourseList(
            @Header("x-access-token") accessToken: String?,
            @Query("tabCategoryId") tabCategoryId: String?,
            @Query("search") search: String?,
            @Query("sortId") sortId: Int?,
            @Query("filterId") filterId: String?,
            @Query("categoryId") categoryId: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): Observable<CourseListModel>

    /**
     * GET by URL with no token. Any credential has to be part of the URL itself.
     */
    @GET
    fun getUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * Slash-rooted PUT. The course being edited is named only inside the JsonObject.
     */
    @PUT("/v2/course/edit")
    fun editCourse(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Both token and body are non-null. submitTest further down sends the same request with
     * nullable types.
     */
    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<SubmitTestResponseModel>

    /**
     * Observable form of the subscriber-activity update. updateSubscriberActivity below posts the
     * same body to the same path as a Call.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun postSubscriberActivity(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<SubscriberUpdateResponse>

    /**
     * Call twin of postSubscriberActivity, for callers that execute the request themselves.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Call<SubscriberUpdateResponse>

    /**
     * The default endSession = null lets Kotlin callers omit it, and a null query is dropped. A
     * Boolean query is sent as text, so storeEvent true becomes storeEvent=true.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(@Header("x-access-token") accessToken: String, @Path("courseId") courseId: Int?, @Query("storeEvent") storeEvent: Boolean?, @Query("endSession") endSession: Int? = null): Observable<GetOverviewModel>


    /**
     * Reads the store tab list. getStoreTabs further down sends the same request with a different
     * name.
     */
    @GET("v2/course/coursesTabList")
    fun getCoursesTabList(@Header("x-access-token") accessToken: String?): Observable<TabsListModel>

    /**
     * Resubmits the assignment from the path with a new JsonObject body, using a slash-rooted v3
     * path.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(@Header("x-access-token") accessToken: String?,
                         @Path("assignmentId") assignmentId: Int,
                         @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * courseIds is marked encoded = true, so Retrofit does not percent-encode it again. A value
     * the caller already encoded, such as 3%2C4, goes out unchanged.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolderList(@Header("x-access-token") accessToken: String?,
                            @Query(value = "courseIds", encoded = true) courseIds: String?,
                            @Query("parentFolderId") parentFolderId: Int?,
                            @Query("search") search: String?,
                            @Query("limit") limit: Int?,
                            @Query("offset") offset: Int?): Observable<GlobalFolderListResponseModel>

    /**
     * Two path values pick the resource: batchCode as text and videoId as a required Int.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchResources(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>


    @HTTP(method = "DELETE", hasBody = true, path = "v2/videos")
    @Headers("Content-Type: application/json")
    fun deleteVideos(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * A plain DELETE addressed entirely by the batchCode and videoId path values.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResources(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int): Observable<BaseResponseModel>


    /**
     * Uses the x-cms-access-token header, so it needs the test service's token rather than the app
     * token. testId is a String path value.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(@Header("x-cms-access-token") cmsAccessToken: String?, @Path("testId") testId: String?): Observable<TestInstructionsResponse>


    /**
     * Posts the answers for evaluation with the same test-service header as getTestInstructions.
     */
    @POST("test/evaluate")
    fun evaluateTest(@Header("x-cms-access-token") cmsAccessToken: String?, @Body body: JsonObject?): Observable<SubmitTestResponse>


    /**
     * Two String path ids. A null in either throws before sending, while a null token only drops
     * the header.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    fun getTestSolutions(@Header("x-cms-access-token") cmsAccessToken: String?,
                         @Path("testId") testId: String?,
                         @Path("studentTestId") studentTestId: String?
    ): Observable<TestSolutionResponse>

    /**
     * The contentId placeholder is filled from the parameter named testId. limit, offset and
     * courseId are non-null and always sent.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getContentLeaderboard(@Header("x-access-token") token: String?, @Path("contentId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("courseId") courseId: Int): Observable<LeaderboardResponse>

    /**
     * Returns a Call, so offline activity can be sent synchronously with execute().
     * postOfflineActivity further down is the same request.
     */
    @POST("/v2/course/content/activity/offline")
    fun postActivityOffline(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<OfflineActivityResponse>

    /**
     * Download-activity counterpart of postActivityOffline, with non-null token and body.
     */
    @POST("v2/course/content/download/activity/offline")
    fun postDownloadActivity(@Header("x-access-token") token: String, @Body body: JsonObject): Call<OfflineActivityResponse>

    /**
     * Three path segments, in the order courseId, testId, contentId, plus an optional studentId
     * query.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getCourseTestStats(@Header("x-access-token") accessToken: String?,
                           @Path("courseId") courseId: Int,
                           @Path("testId") testId: String?,
                           @Path("contentId") contentId: Int,
                           @Query("studentId") studentId: Int?): Observable<StudentTestStatsModelv2>

    /**
     * Posts one announcement to many batches through a JsonObject, returned as a Call.
     */
    @POST("v2/batches/announcements/multiple")
    fun postBatchAnnouncements(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * notificationId is a String path value. updateNotificationCall below sends the same PATCH as
     * a Call.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationById(@Header("x-access-token") accessToken: String?, @Path("notificationId") notificationId: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * folderId, courseId and freeContent are optional and dropped when null. limit and offset are
     * required.
     */
    @GET("v2/course/content/get")
    fun getBatchContent(@Header("x-access-token") accessToken: String?, @Query("folderId") folderId: Int?,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int,
                        @Query("search") search: String?,
                        @Query("courseId") courseId: Int?,
                        @Query("freeContent") freeContent: Int?
    ): Observable<GetBatchContentModel>


    /**
     * Two required path Ints. courseId 3 with announcementId 11 gives
     * v2/course/announcement/delete/3/11.
     */
    @DELETE("v2/course/announcement/delete/{courseId}/{announcementId}")
    fun deleteAnnouncement(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Path("announcementId") announcementId: Int): Observable<BaseResponseModel>

    /**
     * Same path layout as deleteAnnouncement, but under update, with a JsonObject body.
     */
    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    fun updateAnnouncement(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Path("announcementId") announcementId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A Content-Type header on a GET is sent as an ordinary header, since there is no body for it
     * to describe.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BatchSettingsModel>


    /**
     * As a suspend function returning the body type, it throws HttpException on a non-2xx status
     * and IOException on a network failure, both at the suspension point.
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun postYoutubeSubscriberActivity(@Header("x-access-token") accessToken: String?, @Body body: JSONObject?): BaseResponseModel
    /**
     * Call twin of postYoutubeSubscriberActivity for code that is not in a coroutine. An HTTP
     * error here shows up in Response.isSuccessful() instead of as an exception.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun postYoutubeSubscriberActivityNoSuspend(@Header("x-access-token") accessToken: String?, @Body body: JSONObject?): Call<BaseResponseModel>

    /**
     * Reads filters for one screenName. getFilters and getCourseFiltersByTab below query the same
     * path with more parameters.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(@Header("x-access-token") accessToken: String?, @Query("screenName") screenName: String?): Observable<GenericFiltersModel>

    /**
     * The reply decodes into AddBatchVideoResponseModel, the model createBatchResources also
     * returns.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun addBatchVideo(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<AddBatchVideoResponseModel>

    @POST("v2/videos/folder/{parentFolderId}")
    fun createFolderVideo(@Header("x-access-token") accessToken: String, @Path("parentFolderId") parentFolderId: Int?, @Body body: JsonObject): Observable<FreeResourceV2ApiModel>

    /**
     * Posts the video details for a check. The reply decodes into YoutubeItemModel.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutube(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<YoutubeItemModel>


    /**
     * Same GET path as getOnlineBatchOverview, but with no query parameters, and the reply is
     * parsed into GetCourseDetailModel.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int): Observable<GetCourseDetailModel>

    /**
     * level=1 is fixed in the path string. getCategoriesList below takes level as an argument
     * instead.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getCategories(@Header("x-access-token") accessToken: String?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel>

    /**
     * A null level drops it, so the request has no level filter at all, unlike getCategories.
     */
    @GET("v2/course/categoryList/get")
    fun getCategoriesList(@Header("x-access-token") accessToken: String?, @Query("level") level: Int?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel>

    /**
     * Deletes through POST with a body, so the instalment to delete is identified inside the
     * JsonObject.
     */
    @POST("v2/course/installment/delete")
    fun deleteInstalment(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * PUT of co-owner changes for the course in the path. The matching reads and adds use the same
     * v2/course/coowner/{courseId} path.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateCourseCoowner(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Slash-rooted POST. Which feature and status are set is entirely up to the body.
     */
    @POST("/v2/course/feature/status/update")
    fun updateFeatureStatus(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * catFormat=deeplink is fixed in the path. tabCategoryId is appended after it, or dropped when
     * null.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryDetail(@Header("x-access-token") accessToken: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GetCategoryResponseModel>

    /**
     * The profile-data methods here share this one path. They differ only in the query parameters
     * they send and in the model each reply is parsed into, so tabCategoryId should suit the model
     * expected.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileBatches(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("batchIdColl") batchIdColl: String?, @Query("courses") courses: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("testType") testType: String?): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * Minimal form on the shared profile-data path: userId and tabCategoryId only, parsed as
     * PaymentsResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getPayments(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<PaymentsResponseModel>

    /**
     * Same two queries as getPayments; the reply is parsed as CoursesTabResponse.
     */
    @GET("/v2/profiles/users/data")
    fun getCoursesTab(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<CoursesTabResponse>

    /**
     * Adds subTabId, filled from the parameter named subTabCatId.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformance(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabCatId: Int): Observable<PerformanceResponseModel>

    /**
     * Like getPerformance, but with five optional filters that are dropped when null. Unlike
     * getPerformance, the token is non-null.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceFiltered(@Header("x-access-token") accessToken: String, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabCatId: Int, @Query("batchIdColl") batchIdColl: String?, @Query("courses") courses: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("testType") testType: String?): Observable<PerformanceResponseModel>

    /**
     * Same queries as getPayments; the reply is parsed as InfoResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileData(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<InfoResponseModel>

    /**
     * Uses the neighbouring tabs path and takes only userId. Its TabsResponseModel result lists
     * what the data calls above can ask for.
     */
    @GET("/v2/profiles/users/tabs")
    fun getUserTabs(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int): Observable<TabsResponseModel>

    /**
     * The generic TabListResponseDataModel is typed with BatchProgressModel, so the converter
     * parses list items as batch progress entries.
     */
    @GET("/v2/profiles/users/data")
    fun getBatchProgress(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<TabListResponseDataModel<BatchProgressModel>>

    /**
     * Same request shape as getBatchProgress, but its items are parsed as AssignmentModel.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileTabs(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * tutorId is a String here, although most tutorId parameters in this interface are Ints.
     */
    @GET("v2/batches/details")
    fun getTotalBatches(
            @Header("x-access-token") accessToken: String?,
            @Query("tutorId") tutorId: String?,
            @Query("batchType") batchType: Int?
    ): Observable<TotalBatchesModel>

    /**
     * The isArchive query is filled from the parameter named archivedBatches. limit and offset are
     * required.
     */
    @GET("v2/batches/details")
    fun getBatchesListing(
            @Header("x-access-token") accessToken: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("search") search: String?,
            @Query("sortBy") sortBy: String?,
            @Query("studentId") studentId: Int?,
            @Query("isArchive") archivedBatches: Int?
    ): Observable<BatchesListingModel>

    /**
     * Same path as getTotalBatches, but with only the batchType filter.
     */
    @GET("v2/batches/details")
    fun getBatchesDetailsByType(
            @Header("x-access-token") accessToken: String?,
            @Query("batchType") batchType: Int?
    ): Observable<TotalBatchesModel>

    /**
     * Archives batches named inside the JsonObject. The reply decodes into ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    fun archiveBatches(@Header("x-access-token") accessToken:String?,
                       @Body bodyJson:JsonObject?):Observable<ArchiveBatchesResponse>

    /**
     * Reads tab order for one batch. updateBatchTabs below writes it back on the same path.
     */
    @GET("v2/batch/tabs/{batchCode}")
    fun getBatchTabs(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?): Observable<BatchTabsOrderSettings>

    /**
     * The body is declared before the path value here, which Retrofit allows because it binds by
     * annotation, not position.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateBatchTabs(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * The optional ownerType is dropped when null. The reply reuses NameIdModel.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchCoowner(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("ownerType") ownerType: Int?): Observable<NameIdModel>


    /**
     * Adds co-owners through the v2 plural coowners path. addBatchCoownersV2 posts to an
     * unversioned path and decodes AddCoownerResponseV2.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addBatchCoowners(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body params: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * sessionId is a nullable Int, but a null path value throws, so a session id is needed before
     * calling.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionDetails(@Header("x-access-token") accessToken: String?, @Path("sessionId") sessionId: Int?): Observable<GetLiveSessionDetailsResponse>

    /**
     * The /v3/mm/session GET calls differ only in the model they parse. This one parses
     * LiveDataResponseModel.
     */
    @GET("/v3/mm/session")
    fun getMmSession(@Header("x-access-token") accessToken: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?): Observable<LiveDataResponseModel>

    /**
     * Same request as getMmSession, parsed into GetLiveSessionDetailsResponse.
     */
    @GET("/v3/mm/session")
    fun getSessionDetails(@Header("x-access-token") accessToken: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?): Observable<GetLiveSessionDetailsResponse>

    /**
     * Same request again, parsed into GetExistingSessionResponseModel.
     */
    @GET("/v3/mm/session")
    fun getMmSessionDetails(@Header("x-access-token") accessToken: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?): Observable<GetExistingSessionResponseModel>

    /**
     * A suspend function that returns Response does not throw on HTTP errors. The caller checks
     * isSuccessful() and reads body() or errorBody().
     */
    @GET("/v3/live/attendance")
    suspend fun getLiveAttendance(@Header("x-access-token") accessToken: String, @Query("liveSessionId") liveSessionId: String): Response<HybridSessionStudentCount>


    /**
     * Posts a class timing as JSON. updateClassTiming PATCHes the same path, and deleteClassTiming
     * removes by id.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun addClassTiming(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The timing being changed is named only inside the body, since the path carries no id.
     */
    @PATCH("v2/batch/class")
    @Headers("Content-Type: application/json")
    fun updateClassTiming(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A Content-Type header on a DELETE without a body is sent as an ordinary header.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteClassTiming(@Header("x-access-token") accessToken: String?, @Path("classId") classId: Int): Observable<BaseResponseModel>

    /**
     * The path ends in a slash, so the query follows it. batchId 5 with day 2 gives
     * v2/batch/class/?batchId=5&day=2.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getClassTiming(@Header("x-access-token") accessToken: String?, @Query("batchId") batchId: Int, @Query("day") day: Int): Observable<BatchTimingModel>

    /**
     * PATCH twin of markAttendance below, with the same path and body type; only the HTTP method
     * differs.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun markAttendanceUpdate(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Creates attendance for the batch in the path with a POST.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markAttendance(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchId is nullable but throws when null. month, year and studentId are optional, and limit
     * and offset are required.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getBatchAttendance(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int?, @Query("studentId") studentId: Int?, @Query("month") month: Int?
                           , @Query("year") year: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<StudentAttendanceModel>

    /**
     * Same parameters as getBatchAttendance on a student sub-path.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendance(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int?, @Query("studentId") studentId: Int?, @Query("month") month: Int?
                             , @Query("year") year: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<StudentAttendanceModel>

    /**
     * PATCH of remarks. The batch and the students concerned are described in the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts feedback as a JsonObject and gets a generic reply.
     */
    @POST("v2/attendance/feedback")
    fun sendAttendanceFeedback(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * v2 POST of test stats. updateBatchTestStats below PATCHes a v3 path.
     */
    @POST("v2/batches/tests/stats")
    fun postBatchTestStats(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The v3 update path for the stats posted by postBatchTestStats.
     */
    @PATCH("v3/batches/tests/stats/update")
    fun updateBatchTestStats(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * Unversioned stats POST with an explicit JSON header, alongside the versioned batch variants
     * above.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun postTestStats(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * PATCH counterpart of postTestStats on the unversioned path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    fun updateTestStats(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Reads tutor info into GetTutorResponse, the model the enquiry subject and source calls
     * share.
     */
    @GET("/v2/tutors/get")
    fun getTutorInfo(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse>

    /**
     * batchTestId is a nullable Int in the path, which throws when null.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getTestStudents(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") batchTestId: Int?): Observable<StudentsArrayModel>

    /**
     * The batch id is the first path segment, ahead of homeworks. batchId 5 gives v3/5/homeworks.
     */
    @GET("v3/{batchId}/homeworks")
    fun getHomeworks(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<HomeworkListModel>

    /**
     * Adds an optional studentId to the same paging parameters getHomeworks uses.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworks(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("studentId") studentId: Int?): Observable<HomeworkListModel>

    /**
     * status and search are optional filters over the students of one homework.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getHomeworkStudents(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("status") status: String?): Observable<AssignmentStudentModel>

    /**
     * The detail of one homework by its path id.
     */
    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int): Observable<AssignmentDetailModel>

    /**
     * Same detail model as getStudentHomeworkDetail below, but studentId is a query here rather
     * than a path segment.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomework(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): Observable<AssignmentStudentDetailModel>

    /**
     * Both ids are path segments: homeworkId 4 with studentId 9 gives v3/homework/4/9.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getStudentHomeworkDetail(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int, @Path("studentId") studentId: Int): Observable<AssignmentStudentDetailModel>

    /**
     * Returns a Call. The batch id fills the path, and the homework data is the body.
     */
    @POST("v3/{batchId}/homework")
    fun createHomework(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Body body: JsonObject?): Call<CreateHomeworkResponseModel>


    /**
     * Edits the homework in the path. editHomework and updateHomeworksEdit use a different v2 path
     * with the id in the body.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun updateHomeworkEdit(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Non-null token and body. The completion state sent is whatever the JsonObject holds.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(@Header("x-access-token") accessToken: String, @Path("homeworkId") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>


    /**
     * Updates one student's status on one homework, with both ids in the path.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int, @Path("studentId") studentId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * Deletes by homework id, without a body.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int): Observable<BaseResponseModel>


    /**
     * The reply decodes into CreateOVLiveSessionResponseModel.
     */
    @POST("v2/live/create/new")
    fun createOvLiveSession(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<CreateOVLiveSessionResponseModel>

    /**
     * A student-side create that decodes the same model as getExistingSession.
     */
    @POST("v2/live/create/student")
    fun createStudentLiveSession(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<GetExistingSessionResponseModel>

    /**
     * A null isAgora is dropped from the query, but a null sessionId throws because it is a path
     * value.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingSession(@Header("x-access-token") accessToken: String, @Path("sessionId") sessionId: Int?, @Query("isAgora") isAgora: Int?): Observable<GetExistingSessionResponseModel>

    /**
     * sessionId is a non-null Int in the path, and the reply is parsed as
     * TrialClassDeeplinkResponseModel.
     */
    @GET("v2/live/student/existing/{sessionId}")
    fun getLiveStudentSession(@Header("x-access-token") accessToken: String?, @Path("sessionId") sessionId: Int): Observable<TrialClassDeeplinkResponseModel>

    /**
     * type, entityId and search are optional, while limit and offset are required.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassesList(@Header("x-access-token") accessToken: String?,
                           @Query("type") type: Int?,
                           @Query("entityId") entityId: Int?,
                           @Query("search") search: String?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "v2/live/delete/{sessionId}")
    fun deleteLiveSession(@Header("x-access-token") accessToken: String?, @Path("sessionId") sessionId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Three optional filters, each dropped when null. The parameter named default fills the
     * default query.
     */
    @GET("v2/tags")
    fun getTags(@Header("x-access-token") token: String?, @Query("default") default: Int?, @Query("batchCode") batchCode: String?, @Query("batchFreeResource") batchFreeResource: Int?): Observable<TagsListModel>

    /**
     * Both queries are optional. The token is non-null here, unlike in the getLiveVideos variant
     * further down.
     */
    @GET("/v2/course/live/videos")
    fun getLiveVideosCourse(@Header("x-access-token") token: String,
                            @Query("sessionId") sessionId: Int?,
                            @Query("isAgora") isAgora: Int?): Observable<LiveClassInfoResponseModel>

    /**
     * The reply decodes into AddBatchVideoResponseModel, the same model addBatchVideo returns.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun createBatchResources(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): Observable<AddBatchVideoResponseModel>

    /**
     * Creates a folder from the body. The folder's parent, if any, is whatever the body names.
     */
    @POST("v2/videos/folders")
    fun createVideoFolder(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * All arguments are non-null, including the folder id in the path.
     */
    @PATCH("v2/videos/folders/{folderId}")
    fun updateFolderVideos(@Header("x-access-token") token: String, @Path("folderId") folderId: Int, @Body params: JsonObject): Observable<BaseResponseModel>

    /**
     * Every query here is optional and dropped when null, including limit and offset.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudents(@Header("x-access-token") token: String?,
                         @Path("batchCode") batchCode: String?,
                         @Query("isActive") isActive: Int?,
                         @Query("type") type: String?,
                         @Query("limit") limit: Int?,
                         @Query("offset") offset: Int?,
                         @Query("search") search: String?)
            : Observable<StudentListModel>

    /**
     * Unlike getBatchStudents, limit and offset are required here, and only search is optional.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int,
                          @Query("limit") limit: Int,
                          @Query("offset") offset: Int,
                          @Query("search") search: String?)
            : Observable<StudentListModel>

    /**
     * Adds students to batches listed in the body, on an unversioned path.
     */
    @POST("batches/students/multiple")
    fun addStudentsMultiple(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * The type query is filled from the parameter named fbBatchId. studentId is optional.
     */
    @GET("v2/notifications")
    fun getNotifications(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("type") fbBatchId: String?, @Query("studentId") studentId: Int?): Observable<NotificationResponseModel>

    /**
     * Call form with non-null token and body. postNotificationsAlt below sends the same POST as an
     * Observable.
     */
    @POST("v2/notifications")
    fun postNotifications(@Header("x-access-token") accessToken: String, @Body params: JsonObject): Call<BaseResponseModel>

    /**
     * Call twin of updateNotificationById.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationCall(@Header("x-access-token") accessToken: String?, @Path("notificationId") notificationId: String?, @Body params: JsonObject?): Call<BaseResponseModel>

    /**
     * Observable twin of postNotifications, with nullable types.
     */
    @POST("v2/notifications")
    fun postNotificationsAlt(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * A PUT with no body makes Retrofit send an empty body. The notification id is the only input.
     */
    @PUT("v2/notifications/{notificationId}")
    fun updateNotificationState(@Header("x-access-token") accessToken: String?, @Path("notificationId") notificationId: String?): Observable<BaseResponseModel>

    /**
     * Deletes one notification by its String path id.
     */
    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(@Header("x-access-token") accessToken: String?, @Path("notificationId") notificationId: String?): Observable<BaseResponseModel>

    /**
     * A PUT with no id and no body, so it applies to whatever the token identifies.
     */
    @PUT("v2/notifications")
    fun updateNotifications(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel>

    /**
     * Every query is optional, and nulls are dropped. screenName "store" with limit 10 gives
     * ?limit=10&screenName=store, because offset, typeId and search are left out.
     */
    @GET("v2/course/filters")
    fun getFilters(@Header("x-access-token") token: String?,
                   @Query("typeId") typeId: Int?,
                   @Query("search") search: String?,
                   @Query("offset") offset: Int?,
                   @Query("limit") limit: Int?,
                   @Query("screenName") screenName: String?,
                   @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<GenericFiltersModel>

    /**
     * Adds tabCategoryId to the screenName filter that getCourseFilters sends.
     */
    @GET("v2/course/filters")
    fun getCourseFiltersByTab(@Header("x-access-token") token: String?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GenericFiltersModel>

    /**
     * The batchCode placeholder is filled from batchShortCode. The resources to add are in the
     * body.
     */
    @POST("v2/resources/{batchCode}")
    fun postBatchResources(@Header("x-access-token") token: String?, @Path("batchCode") batchShortCode: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * The reply decodes into CreatedPracticeTestResponse, the same model createPracticeTestV3
     * returns.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updateBatchTestV3(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int, @Body body: JsonObject?): Observable<CreatedPracticeTestResponse>

    /**
     * courseId is a nullable path Int, which throws when null.
     */
    @POST("v2/event/{courseId}")
    fun postCourseEvent(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Uses the x-wl-access-token header. limit, offset, search and isDiyBatch are optional, while
     * folderId is a required String path.
     */
    @GET("tutor/api/v2/folder/diy/childrens/{folderId}")
    fun getDiyChildFolders(
            @Header("x-wl-access-token") token: String,
            @Path("folderId") folderId: String,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("search") search: String?,
            @Query("isDiyBatch") isDiyBatch: Int?
    )
            : Observable<FreeTestResponseModel>

    /**
     * Unlike getDiyChildFolders, search and sortBy are non-null Strings, so they are always in the
     * query for Kotlin callers.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    fun getSharedTestList(
            @Header("x-wl-access-token") token: String,
            @Path("folderId") folderId: String,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("search") search: String,
            @Query("sortBy") sortBy: String
    )
            : Observable<FreeTestResponseModel>

    /**
     * The student-side list with studentId first among the queries. search and sortBy are again
     * required.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getDiySharedTests(
            @Header("x-wl-access-token") token: String,
            @Path("folderId") folderId: String,
            @Query("studentId") studentId: Int?,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("search") search: String,
            @Query("sortBy") sortBy: String
    )
            : Observable<FreeTestResponseModel>

    /**
     * A DELETE carrying the folder data in its body.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "tutor/api/v2/diy/folder")
    fun deleteDiyFolder(
            @Header("x-wl-access-token") accessToken: String?,
            @Body body: JsonObject?): Observable<BaseResponseModel>


    /**
     * Moves shared tests as described in the body, with the x-wl-access-token header.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    fun moveDiySharedTests(
            @Header("x-wl-access-token") token: String?,
            @Body body: JsonObject?
    )
            : Observable<BaseResponseModel>


    /**
     * All arguments are non-null. updateVisibleToStudent and updateDiyTestByTutor send the same
     * PATCH.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateDiySharedTest(
            @Header("x-wl-access-token") token: String,
            @Path("testId") testId: String,
            @Body body: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * folderId is a required Int. The changes are in the body.
     */
    @PATCH("v2/folders/{folderId}")
    fun updateFolder(@Header("x-access-token") accessToken: String?, @Path("folderId") folderId: Int, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * POSTs to the folder path and parses the reply as MultilevelFolderResponse. getFolders
     * further down sends the same request.
     */
    @POST("v2/folder/{folderId}")
    fun postFolder(@Header("x-access-token") accessToken: String?, @Path("folderId") folderId: Int, @Body params: JsonObject?): Observable<MultilevelFolderResponse>

    /**
     * The reply decodes into NewAddedTagModel.
     */
    @POST("v2/tags")
    fun createTags(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<NewAddedTagModel>

    /**
     * offset is a Long here, while limit is an Int. Both are written into the query as decimal
     * text.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getLeaderboardStats(@Header("x-access-token") accessToken: String?, @Path("testId") testId: Int,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Long,
                            @Query("batchTestId") batchTestId: String?,
                            @Query("batchIdArray") batchCoImplode: String?): Observable<LeaderboardResponse>

    /**
     * Slash-rooted PATCH of grade stats. getGradeStats below reads them back.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGradesStats(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Only the token is sent.
     */
    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(@Header("x-access-token") accessToken: String?): Observable<GradeResponse>

    /**
     * Creates documents described in the body. deleteDocuments removes them through a DELETE with
     * a body.
     */
    @POST("v2/documents")
    fun createDocuments(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * resourceID is nullable, but a null path value throws. The update goes out as POST.
     */
    @POST("/v2/resource/{resourceID}")
    fun updateResource(@Header("x-access-token") accessToken: String?, @Path("resourceID") resourceID: Int?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Uses the wl/v1 prefix. The reply decodes into CreateTestOkModel, the same model
     * createBatchTest returns.
     */
    @POST("wl/v1/batches/tests")
    fun createTest(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<CreateTestOkModel>

    /**
     * Non-null token and body. createPracticeTest further down is the same POST with nullable
     * types.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTestV3(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<CreatedPracticeTestResponse>


    /**
     * Both queries are optional and dropped when null.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    fun getWlStudentList(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("batchTestId") batchTestId: Int?, @Query("hideTestDetail") hideTestDetail: Int?): Observable<StudentListModel>

    /**
     * limit and offset are required Ints.
     */
    @GET("v3/marketingVideoCollateral/video/list")
    fun getMarketingVideos(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<MyVideosTemplatesModel>

    /**
     * templateId is a required String path. courseId and batchId are optional query Strings.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    fun getVideoTemplate(@Header("x-access-token") accessToken: String?, @Path("templateId") templateId: String, @Query("courseId") courseId: String?, @Query("batchId") batchId: String?): Observable<GrowVideoTemplateFormModel>

    /**
     * The reply decodes into CreateVideoTemplateResponseModel.
     */
    @POST("v3/marketingVideoCollateral/video/create")
    fun createVideoTemplate(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<CreateVideoTemplateResponseModel>

    /**
     * videoId is a non-null String path.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    fun deleteMarketingVideo(@Header("x-access-token") accessToken: String?, @Path("videoId") videoId: String): Observable<BaseResponseModel>

    /**
     * All three queries are required Ints.
     */
    @GET("v3/marketingCollateral")
    fun getMarketingCollateral(
            @Header("x-access-token") accessToken: String?,
            @Query("categoryId") categoryId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): Observable<PostersModel>

    /**
     * Only the token is sent.
     */
    @GET("v3/posterTemplateCategories")
    fun getPosterFilterTags(@Header("x-access-token") accessToken: String?): Observable<PosterFilterTagsResponseModel>

    /**
     * PATCH of batch fields described in the body. The batch is named in the path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun updateBatchEdit(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A Call with non-null token and body. The homework being edited is named in the body.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomework(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Call<BaseResponseModel>


    /**
     * Posts to the unversioned batches/{batchCode}/coowners path, unlike addBatchCoowners. All
     * arguments are non-null.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addBatchCoownersV2(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Body params: JsonObject): Observable<AddCoownerResponseV2>

    /**
     * Adds an optional studentId to the same GET getBatchOverview sends.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewStudent(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * The placeholder is batchCode and the parameter is batchShortCode. The generic model is typed
     * with BatchList.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchShortCode: String?): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * Sends no token at all. The orgCode placeholder is filled from orgShortCode, and versionName
     * is an optional query.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun getForceUpdate(@Path("orgCode") orgShortCode: String?, @Query("versionName") versionName: String?): Observable<ForceUpdateModel>

    /**
     * limit and offset are required, while search and studentId are dropped when null.
     */
    @GET("students/{batchCode}/announcements")
    fun getStudentAnnouncements(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?,
                                @Query("limit") limit: Int,
                                @Query("offset") offset: Int,
                                @Query("search") search: String?,
                                @Query("studentId") studentId: Int?)
            : Observable<NoticeHistoryModel>


    /**
     * Unversioned PATCH. editBatchAnnouncement uses a v2 path and returns a Call instead.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    fun updateBatchAnnouncement(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("announcementId") announcementId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Reads the recharge details with only the token.
     */
    @GET("v2/org/details/liveRecharge")
    fun getLiveRecharge(@Header("x-access-token") accessToken: String?): Observable<LiveStreamResponseModel>

    /**
     * Posts the recharge request body.
     */
    @POST("v2/org/liveVideoRecharge")
    fun addLiveVideoRecharge(@Header("x-access-token") accessToken: String?, @Body param: JsonObject?): Observable<BaseResponseModel>

    /**
     * The token is non-null, and the two queries are optional. getLiveClassesBefore is the same
     * GET with other parameter names.
     */
    @GET("/v2/live/classes/before")
    fun getLiveClassInfo(@Header("x-access-token") accessToken: String, @Query("type") type: Int?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>

    /**
     * Reads organisation details with only the token.
     */
    @GET("v2/org/details")
    fun getOrgDetails(@Header("x-access-token") accessToken: String?): Observable<OrgDetailsResponse>

    /**
     * Reads SMS details.
     */
    @GET("v2/org/details/smsRecharge")
    fun getSmsDetails(@Header("x-access-token") accessToken: String?): Observable<SmsDetailsModel>

    /**
     * A POST whose body carries the text whose SMS length is computed. The reply decodes into
     * SmsCountModel.
     */
    @POST("/v3/utilities/sms_length")
    fun getSmsLength(@Header("x-access-token") accessToken: String?, @Body param: JsonObject?): Observable<SmsCountModel>

    /**
     * Posts the recharge body and decodes SmsRechargeResponseModel.
     */
    @POST("v3/redeemCoins/smsRecharge")
    fun rechargeSms(@Header("x-access-token") accessToken: String?, @Body param: JsonObject?): Observable<SmsRechargeResponseModel>

    /**
     * Creates a lead from the body.
     */
    @POST("/v2/fees/ezCred/lead/create")
    fun createEzCredLead(@Header("x-access-token") accessToken: String?, @Body param: JsonObject?): Observable<CreateLeadResponse>

    /**
     * Reads the available schemes with only the token.
     */
    @GET("v2/fees/ezCred/emi/schemes")
    fun getEzCredSchemes(@Header("x-access-token") accessToken: String?): Observable<EzCredSchemesResponse>

    /**
     * Two path values: batchCode as text and parentFolderId as a nullable Int, which throws when
     * null.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun createResourceV2(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("parentFolderId") parentFolderId: Int?, @Body body: JsonObject?): Observable<FreeResourceV2ApiModel>

    /**
     * Slash-rooted POST with the attachment id in the path.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun updateFolderFile(@Header("x-access-token") accessToken: String?, @Path("attachmentId") attachmentId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * folderId is a required Int.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateResourceFolder(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("folderId") folderId: Int, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * A DELETE carrying the attachment list in its body.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "v2/attachments")
    fun deleteAttachments(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * A DELETE carrying the folder list in its body. removeFolders sends the same request.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "v2/folders")
    fun deleteFolders(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Slash-rooted POST. The course is named in the body.
     */
    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A PUT of permissions for the path course.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateCoursePermissions(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A plain DELETE with only the token.
     */
    @DELETE("v2/course/buynowsticky/remove")
    fun deleteBuyNowSticky(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel>

    /**
     * A POST to a caller-given URL with the token and a body. The reply decodes into
     * CartResponseModel.
     */
    @POST
    fun createCartUrl(@Header("x-access-token") accessToken: String, @Url url: String?, @Body params: JsonObject): Observable<CartResponseModel>

    /**
     * PATCH with the students and status in the body.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun changeStudentBatchStatus(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Despite its name, this posts to the retry identification path. getOtpIdentification below
     * posts to the generate one.
     */
    @POST("v2/otp/retry/identification")
    fun generateOtpIdentification(@Body param: JsonObject?): Observable<GenerateOtp>

    /**
     * Posts to the generate identification path without a token.
     */
    @POST("v2/otp/generate/identification")
    fun getOtpIdentification(@Body param: JsonObject?): Observable<GenerateOtp>

    /**
     * The unslashed credits path resolves under the base path, while getCreditInfo below is
     * slash-rooted.
     */
    @GET("credits")
    fun getCredits(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CreditsModel>

    /**
     * The token is non-null here. rechargeInfo further down sends the same request.
     */
    @GET("/credits/info")
    fun getCreditInfo(@Header("x-access-token") accessToken: String): Observable<CreditInfoModel>

    /**
     * Sends no token. All four queries are non-null, so each is always present for Kotlin callers.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettings(@Query("appCountryCode") appCountryCode: String, @Query("appTimeZone") appTimeZone: String, @Query("orgId") organisationId: Int, @Query("orgCode") organisationCode: String): Observable<OrgSettingsResponse>

    /**
     * Returns a Call, so the folder creation runs on execute() or enqueue().
     */
    @POST("v2/folders")
    fun createFolder(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Call<BaseResponseModel>

    /**
     * The body comes before the path value in the signature, which Retrofit allows.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun createBatchWithCode(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * limit and offset are required, and search is optional.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseCoowners(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<AllFacultiesResponseModel>

    /**
     * Adds co-owners to the path course. The reply decodes into FacultyAddedResponseModel.
     */
    @POST("v2/course/coowner/{courseId}")
    fun createCourseCoowner(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Body params: JsonObject?): Observable<FacultyAddedResponseModel>

    /**
     * PATCH on the same path createLiveSessionPost POSTs to. Both decode
     * CreateLiveSessionResponseModel.
     */
    @PATCH("/v2/live/classes/createSession")
    fun createLiveSession(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<CreateLiveSessionResponseModel>

    /**
     * POST twin of createLiveSession.
     */
    @POST("/v2/live/classes/createSession")
    fun createLiveSessionPost(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<CreateLiveSessionResponseModel>

    /**
     * sessionId is a nullable path Int, which throws when null.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteLiveSessionById(
            @Header("x-access-token") accessToken: String?,
            @Path("sessionId") sessionId: Int?
    ): Observable<BaseResponseModel>

    /**
     * tutorId is optional.
     */
    @GET("v2/tutors/batches")
    fun getBatches(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): Observable<GetBatchesModel>

    /**
     * Only the token is sent.
     */
    @GET("tutors/batches/details")
    fun getBatchDetailsList(@Header("x-access-token") token: String?): Observable<BatchListModel>

    /**
     * filter and batchType are optional, and the reply decodes into BatchBaseListModel.
     */
    @GET("tutors/batches")
    fun getTutorBatches(@Header("x-access-token") token: String?, @Query("filter") filter: String?, @Query("batchType") batchType: Int?): Observable<BatchBaseListModel>

    /**
     * Adds an optional tutorId to getTutorBatches' queries.
     */
    @GET("tutors/batches")
    fun getTutorBatchesFiltered(@Header("x-access-token") token: String?, @Query("filter") filter: String?, @Query("batchType") batchType: Int?, @Query("tutorId") tutorId: Int?): Observable<BatchBaseListModel>

    /**
     * Reads landing pages with only the token.
     */
    @GET("v2/notifications/landingPages")
    fun getLandingPages(@Header("x-access-token") token: String?): Observable<LandingScreenBaseResponseModel>

    /**
     * The type query is filled from the parameter named filter.
     */
    @GET("v2/notifications/receivers/data")
    fun getNotificationReceivers(@Header("x-access-token") token: String?, @Query("type") filter: String?): Observable<NotificationRecipientsModel>

    /**
     * Both queries are required Ints. The reply reuses NameIdModel.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getTestChapters(@Header("x-access-token") accessToken: String?, @Query("subjectId") subjectId: Int, @Query("batchId") batchId: Int): Observable<NameIdModel>

    /**
     * courseId is optional, while batchId is a required Int.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(@Header("x-access-token") accessToken: String?, @Query("courseId") courseId: Int?, @Query("batchId") batchId: Int): Observable<NameIdModel>


    /**
     * Both ids are path segments. chapterId 2 with batchId 6 gives tests/chapters/2/batchId/6.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getTopics(@Header("x-access-token") accessToken: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): Observable<TopicsModel>

    /**
     * Non-null token and body. createSubcategory further down is the nullable twin.
     */
    @POST("/v2/course/subcategory")
    fun createCourseSubcategory(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<NameIdModel>

    /**
     * A POST without a body gets an empty body. The decision travels only as the accept query.
     */
    @POST("/v2/course/announcement/reseller/update/{courseId}/{announcementId}")
    fun acceptRejectLive(@Header("x-access-token") accessToken: String, @Path("courseId") courseId: Int, @Path("announcementId") announcementId: Int, @Query("accept") accept: Int): Observable<BaseResponseModel>

    /**
     * courseIds is marked encoded = true, so it is not percent-encoded again. limit and offset are
     * optional.
     */
    @GET("v2/course/live/assignees")
    fun getLiveAssignees(@Header("x-access-token") accessToken: String?,
                         @Query(value = "courseIds", encoded = true) courseIds: String?,
                         @Query("limit") limit: Int?,
                         @Query("offset") offset: Int?): Observable<LiveAssigneeResponseModel>

    /**
     * surveyId is a String path, and the answers are in the body.
     */
    @POST("/survey/{surveyId}/submit")
    fun submitSurvey(@Header("x-access-token") accessToken: String?, @Path("surveyId") surveyId: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Starts the survey named by its String path id.
     */
    @GET("/survey/{surveyId}/start")
    fun fetchSurveyStart(@Header("x-access-token") accessToken: String?, @Path("surveyId") surveyId: String?): Observable<SurveyResponseModel>

    /**
     * Posts an event body under the analytics path. The reply is generic.
     */
    @POST("analytics-api/v1/event/mobile/add")
    fun postAnalyticsEvent(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Uses x-session-token, not x-access-token. Being suspend with Response, it does not throw on
     * non-2xx, so the caller checks isSuccessful().
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun postCaptureEvent(@Header("x-session-token") sessionToken: String, @Body body: JsonObject): Response<BaseResponseModel>

    /**
     * The path "." resolves to the base URL's own directory, so the request goes to the base path
     * with only ?format=… appended.
     */
    @GET(".")
    fun queryRoot(@Query("format") format: String): Observable<JsonObject>

    /**
     * Returns a Call. The reply decodes into UploadResponseModel.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getS3SignedUrl(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Call<UploadResponseModel>

    /**
     * Sends no token at all. The reply decodes into UploadResponseModelProfile.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getS3SignedProfileUrl(@Body params: JsonObject?): Call<UploadResponseModelProfile>

    /**
     * All arguments are non-null.
     */
    @GET("v2/changemakers")
    fun fetchChangemakers(@Header("x-access-token") accessToken: String, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CounsellingModel>

    /**
     * Every query except studentId is non-null, so date, search, filter and myClasses are always
     * sent by Kotlin callers.
     */
    @GET("v2/events")
    fun fetchEvents(@Header("x-access-token") accessToken: String, @Query("date") date: String, @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String, @Query("filter") filter: String, @Query("myClasses") myClasses: Int): Observable<TimetableEventModel>

    /**
     * emailID is placed in a path segment, percent-encoded, so a slash inside it becomes %2F.
     */
    @GET("v3/users/verify/{emailID}")
    fun verifyEmail(@Header("x-access-token") accessToken: String?, @Path("emailID") emailID: String?): Observable<VerifyEmailResponseModel>

    /**
     * Posts the verification data in the body.
     */
    @POST("v3/users/verifyemail/update")
    fun verifyEmailUpdate(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<VerifyOtpEmailResponseModel>

    /**
     * filterMap must not be null or hold null keys or values, or Retrofit throws
     * IllegalArgumentException. Its entries follow the fixed queries.
     */
    @GET("/v2/course/recommend/users")
    fun getUsers(@Header("x-access-token") accessToken: String,
                 @Query("limit") limit: Int,
                 @Query("offset") offset: Int,
                 @Query("recommendCourseId") recommendCourseId: Int,
                 @Query("search") search: String,
                 @QueryMap filterMap: MutableMap<String, String>
    ): Observable<RecommendUserResponseModel>

    /**
     * Non-null token and body. notifyRecommend further down sends the same request with nullable
     * types.
     */
    @POST("/v2/course/recommend/notify")
    fun notifyRecommendUser(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * courseId is an optional String query.
     */
    @GET("v2/course/recommended/courses")
    fun getRecommendedCourses(@Header("x-access-token") accessToken: String?, @Query("courseId") courseId: String?): Observable<BaseBundleModel>

    /**
     * The testId placeholder is filled from the parameter named folderID.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateVisibleToStudent(@Header("x-wl-access-token") accessToken: String,
                               @Path("testId") folderID: String,
                               @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A GET with a Content-Type header, which goes out as an ordinary header.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getGstConfig(@Header("x-access-token") accessToken: String?): Observable<TaxGstResponseModel>

    /**
     * Reads the home tabs. getBottomTab further down sends the same request.
     */
    @GET("/v2/org/home/tabs")
    fun getBottomTabs(@Header("x-access-token") accessToken: String?): Observable<BottomTabsResponse>

    /**
     * folderId is a required path Int.
     */
    @GET("v2/attachments/{folderId}")
    fun fetchAttachmentDetail(@Header("x-access-token") accessToken: String, @Path("folderId") folderId: Int): Observable<FolderDetailModel>

    /**
     * Slash-rooted POST of the body.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun postAppDownloads(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The body is the typed SafetynetData. Being suspend with Response, it leaves HTTP status
     * checks to the caller.
     */
    @POST("v3/verifyDevice")
    suspend fun checkSNAttestation(@Header("x-access-token") accessToken: String, @Body body: SafetynetData): Response<DeviceAttestationResponse>

    /**
     * fcmId is a non-null query, so it is never omitted by Kotlin callers.
     */
    @GET("v3/getStatus")
    suspend fun getStatus(@Header("x-access-token") accessToken: String,@Query("fcmId") fcmId:String): Response<DeviceAttestationResponse>

    /**
     * sessionId is a required path Int.
     */
    @GET("v2/course/student/courseDetail/{sessionId}")
    fun getLiveSessionCourse(@Header("x-access-token") accessToken: String?, @Path("sessionId") sessionId: Int): Observable<LiveSessionCourseDetails>

    /**
     * Combines a path id, an optional tutorId query and a JSON body.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun postEnquiryMessage(@Header("x-access-token") accessToken: String?, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Sends the message to the enquiries named in the body.
     */
    @POST("v2/enquiries/message")
    fun postEnquiriesMessage(@Header("x-access-token") accessToken: String, @Body params: JsonObject): Observable<BaseResponseModel>

    /**
     * Posts the deeplink body.
     */
    @POST("v2/storeDeeplink")
    fun postStoreDeeplink(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The token is non-null. The reply decodes into CartResponseModel.
     */
    @POST("v2/course/order/create")
    fun createCourseCart(@Header("x-access-token") accessToken: String, @Body body: JsonObject?): Observable<CartResponseModel>

    /**
     * Reads the report metadata with only the token.
     */
    @GET("v2/chats/report/meta/get")
    fun getReportMeta(@Header("x-access-token") accessToken: String?): Observable<ReportConversationModel>

    /**
     * The body is the typed ReportAbusiveChat, so its fields come from that class's serialization.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportAbusiveChat(@Header("x-access-token") accessToken: String?, @Body reportAbusiveChat: ReportAbusiveChat): Observable<BaseResponseModel>

    /**
     * Returns a Call.
     */
    @POST("v2/users/userTrack")
    fun postUserTrack(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Call<BaseResponseModel>

    /**
     * The reply stays an untyped JsonObject.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun getUserDetails(@Header("x-access-token") accessToken: String?): Observable<JsonObject>

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun notifyGenerateHomework(
            @Header("x-access-token") accessToken: String,
            @Field("assignmentId") assignmentId: Int,
            @Field("selectedStudent") studentId: Int,
    ): Observable<BaseResponseModel>

    /**
     * Everything is non-null. startOvLiveSession further down sends the same PUT but decodes
     * BaseResponseModel.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startLive(@Header("x-access-token") accessToken: String, @Path("sessionId") sessionId: Int, @Body body: JsonObject): Observable<CreateOVLiveSessionResponseModel>

    //Api to get coupons
    @POST("/cams/graph-api")
    fun fetchCourseCoupons(@Body body: JsonObject?): Observable<CourseCouponsModel>

    /**
     * The graph-api methods all POST to one endpoint. The JsonObject body carries the query, and
     * the declared return type only decides how the reply is parsed.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudents(@Body body: JsonObject?): Observable<CouponStudentBaseModel>

    /**
     * The body is non-null here. Only the result type distinguishes it from the other graph-api
     * calls.
     */
    @POST("/cams/graph-api")
    fun fetchCouponHistory(@Body body: JsonObject): Observable<CouponHistoryBaseModel>

    //Api for coupons
    @POST("/cams/graph-api")
    fun fetchCouponBase(@Body body: JsonObject): Observable<CouponBaseModel>

    /**
     * Posts to the graph endpoint. The applyCourseCoupon overload further down takes a token and
     * hits the dropcard path instead.
     */
    @POST("/cams/graph-api")
    fun applyCourseCoupon(@Body body: JsonObject): Observable<CourseCouponApplyModel>

    /**
     * Parses the graph reply as CouponListingBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponListing(@Body body: JsonObject?): Observable<CouponListingBaseModel>

    /**
     * Parses the graph reply as CouponRedemptionBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponRedemption(@Body body: JsonObject?): Observable<CouponRedemptionBaseModel>

    /**
     * Despite its name, the reply is parsed as CouponDataResponse.
     */
    @POST("/cams/graph-api")
    fun getTestEvaluation(@Body body: JsonObject?): Observable<CouponDataResponse>

    /**
     * Posts without any token header.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    fun postLead(@Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Adds a cacheKey query, dropped when null, to the graph POST.
     */
    @POST("/cams/graph-api")
    fun fetchCourseFeedbackCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CourseFeedbackBaseResponseModel>

    /**
     * One of several graph methods that parse DeleteCouponResponse. Only the body sent differs
     * between them.
     */
    @POST("/cams/graph-api")
    fun fetchGraphPayload(@Body body: JsonObject?): Observable<DeleteCouponResponse>


    //Coupon Apis
    @POST("/cams/graph-api")
    fun fetchGraphCoupon(@Body body: JsonObject): Observable<CouponResponse>

    //API FOR MAXX DISCOUNT
    @POST("/cams/graph-api")
    fun fetchCourseMaxDiscount(@Body body: JsonObject?): Observable<CourseMaxDiscountCouponModel>

    /**
     * Same endpoint and result type as fetchGraphPayload, but the body is non-null.
     */
    @POST("/cams/graph-api")
    fun fetchGraphResponse(@Body body: JsonObject): Observable<DeleteCouponResponse>

    /**
     * Parses the graph reply as CouponValidatorResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCouponValidation(@Body body: JsonObject): Observable<CouponValidatorResponse>

    /**
     * Another non-null graph POST parsed as DeleteCouponResponse.
     */
    @POST("/cams/graph-api")
    fun fetchGraphQuery(@Body body: JsonObject): Observable<DeleteCouponResponse>

    /**
     * Nullable twin of fetchGraphQuery. A null body still throws before sending.
     */
    @POST("/cams/graph-api")
    fun fetchGraphData(@Body body: JsonObject?): Observable<DeleteCouponResponse>

    /**
     * Retrofit has no built-in LiveData adapter, so this return type works only with a matching
     * CallAdapter.Factory registered on the Retrofit instance.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLive(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") organisationId: Int,
        @Query("orgCode") orgShortCode: String
    ): LiveData<ApiResource<OrgSettingsResponse>>

    /**
     * Non-null token. createInstallmentAlert further down sends the same POST.
     */
    @POST("v2/course/installment/alert")
    fun installmentAlert(
        @Header("x-access-token") token: String,
        @Body body: JsonObject?
    ) : Observable<BaseResponseModel>

    /**
     * Every entry of either map becomes a query parameter after offset, limit and search. Retrofit
     * rejects a null map ("Query map was null"), so pass an empty map for no filters.
     */
    @GET("v2/courses")
    fun getFilteredCourseList(
            @Header("x-access-token") accessToken : String,
            @Query("offset") offset:Int,
            @Query("limit") limit:Int,
            @Query("search") search:String?,
            @QueryMap queryMap:HashMap<String,String>?,
            @QueryMap extraQueryMap:HashMap<String,String>?

            ): Observable<CourseListModel>

    //Chat
    @GET("v2/chats/conversationList/get")
    fun getConversationList(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterId") filterId: Int?): Observable<ConversationModelV2>

    //Students and parents
    @GET("v2/users?type=1")
    fun getAllStudents(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("batchIdColl") batchIdColl: String?): Observable<AllStudentsResponse>

    /**
     * type and search are non-null. limit, offset and signedUp are dropped when null.
     */
    @GET("v2/users")
    fun getDeletableUsers(@Header("x-access-token") accessToken: String, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("type") type: String, @Query("search") search: String, @Query("signedUp") signedUp: Int?): Observable<DeleteUserApiModel>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(@Header("x-access-token") accessToken: String, @Query("userIds") userIds: String): Observable<BaseResponseModel>

    /**
     * A state change sent as GET, with both values in the query. For example studentId 5 and
     * isActive 0 give ?studentId=5&isActive=0.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun updateStudentActiveStatus(@Header("x-access-token") accessToken: String, @Query("studentId") studentId: Int, @Query("isActive") isActive: Int): Observable<BaseResponseModel>

    /**
     * Links parent and student as described in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentStudent(@Header("x-access-token") accessToken: String, @Body params: JsonObject): Observable<BaseResponseModel>

    /**
     * Searches with a POST body. searchStudent further down is the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchStudents(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<SearchStudentModel>

    /**
     * The path value is declared after the body, and Retrofit binds it by name.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addStudentParent(@Header("x-access-token") accessToken: String, @Body params: JsonObject, @Path("studentId") studentId: Int): Observable<BaseResponseModel>

    /**
     * Slash-rooted POST. addStudentFromParent further down sends the same request.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentToStudent(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Body params: JsonObject): Observable<AddStudentErrorModel>

    /**
     * Two path values: studentId as an Int and batchCode as text.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(@Header("x-access-token") accessToken: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<StudentDetailsModel>

    /**
     * Same PATCH as updateProfiles plus a required userId query.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateUserProfiles(@Header("x-access-token") accessToken: String, @Body params: JsonObject, @Query("userId") userId: Int): Observable<BaseResponseModel>

    /**
     * The userId query comes before the body in the signature, but the order does not matter to
     * Retrofit.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateUserDetails(@Header("x-access-token") accessToken: String, @Query("userId") userId: Int, @Body params: JsonObject): Observable<BaseResponseModel>

    /**
     * Sends no token. The reply is an untyped JsonObject.
     */
    @POST("v3/guest/login")
    fun guestLogin(@Body params: JsonObject): Observable<JsonObject>

    /**
     * Posts the identity data in the body.
     */
    @POST("v3/users/identityVerify")
    fun verifyIdentity(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * type=1 is fixed in the path, and studentId is appended, or dropped when null.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentFees(@Header("x-access-token") accessToken: String, @Query("studentId") studentId: Int?, @Body params: JsonObject): Observable<BaseResponseModel>

    //Batches
    @GET("/v3/batches/categories")
    fun getBatchCategories(@Header("x-access-token") accessToken: String): Observable<NameIdModel>

    /**
     * Non-null path and body. The reply decodes into AddStudentErrorModel.
     */
    @POST("batches/{batchCode}/students")
    fun addStudentsToBatch(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Body params: JsonObject): Observable<AddStudentErrorModel>

    /**
     * A Content-Type header on a body-less DELETE goes out as an ordinary header.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    fun removeBatchCoowner(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Non-null batch code and body.
     */
    @POST("v2/batches/{batchCode}/study-material")
    fun addStudyMaterial(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Body params: JsonObject): Observable<BaseResponseModel>

    /**
     * batchId is a String path value here, which throws when null.
     */
    @POST("v2/folders/{batchId}")
    fun createBatchFolder(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * A POST that returns FreeResourceV2ApiModel. parentFolderId is nullable but throws when null.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun getStudentResources(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Path("parentFolderId") parentFolderId: Int?, @Body body: JsonObject): Observable<FreeResourceV2ApiModel>

    /**
     * A DELETE with a body that names the resources to remove.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteResources(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts the attachment list.
     */
    @POST("v2/attachments")
    fun createAttachments(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * A DELETE with a body that names the documents.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "v2/documents")
    fun deleteDocuments(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel>

    /**
     * Slash-rooted PATCH. resourceID throws when null.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(@Header("x-access-token") accessToken: String, @Path("resourceID") resourceID: Int?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * type and orgId are required.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatus(@Header("x-access-token") accessToken: String, @Path("youtubeKey") youtubeKey: String, @Query("type") type: String, @Query("orgId") orgId: Int): Observable<ResourceStatusResponseModel>

    /**
     * Same path as getVideoStatus, but with a batchCode query instead of type and orgId.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getBatchVideoStatus(@Header("x-access-token") accessToken: String, @Path("youtubeKey") youtubeKey: String, @Query("batchCode") batchCode: String): Observable<ResourceStatusResponseModel>

    /**
     * Unversioned DELETE, while the edit call below uses a v2 path.
     */
    @DELETE("batches/{batchCode}/announcements/{announcementId}")
    fun deleteBatchAnnouncement(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("announcementId") announcementId: Int): Observable<BaseResponseModel>

    /**
     * Returns a Call. announcementId is nullable but throws when null.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    fun editBatchAnnouncement(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Path("announcementId") announcementId: Int?, @Body body: JsonObject): Call<NoticeHistoryEditModel>

    /**
     * Non-null token and body.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    fun sendTutorBroadcast(@Header("x-access-token") accessToken: String, @Body params: JsonObject): Observable<BaseResponseModel>

    /**
     * The reply decodes into NameIdModelV1.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun addTutorCourses(@Header("x-access-token") accessToken: String, @Body params: JsonObject): Observable<NameIdModelV1>

    //Attendance
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(@Header("x-access-token") accessToken: String, @Path("batchId") batchId: Int, @Query("attDate") attDate: String, @Query("classId") classId: Int?): Observable<GetAttendanceModel>

    /**
     * Every argument except the token is required, and the path batchId is an Int.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getBatchAttendanceClasses(@Header("x-access-token") accessToken: String, @Path("batchId") batchId: Int, @Query("attDate") attDate: String, @Query("myClasses") myClasses: String, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String): Observable<BatchTimingModel>

    //Tests
    @POST("v2/batches/tests")
    fun createBatchTest(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<CreateTestOkModel>

    /**
     * Every query is optional, and the path batchCode throws when null.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchTests(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?, @Query("search") search: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<BatchTestModel>

    /**
     * sortType is a Boolean query sent as true or false text.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStats(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortBy") sortBy: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel>

    /**
     * batchTestId is a required path Int.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") batchTestId: Int, @Query("studentId") studentId: Int?): Observable<StudentTestStatsModelv2>

    /**
     * Uses x-cms-access-token. The reply decodes into TestGetResponse.
     */
    @POST("test/start")
    fun startTest(@Header("x-cms-access-token") cmsAccessToken: String?, @Body body: JsonObject?): Observable<TestGetResponse>

    /**
     * search is a non-null String, so the search query is never omitted by Kotlin callers.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getShareableTests(@Header("x-wl-access-token") token: String, @Path("parentFolderId") parentFolderId: String, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String): Observable<FreeTestResponseModel>

    /**
     * PATCH of folder data with the x-wl-access-token header.
     */
    @PATCH("tutor/api/v2/diy/folder")
    fun updateDiyFolder(@Header("x-wl-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Suspend with Response, so access denial shows up as a non-2xx status the caller inspects
     * instead of an exception.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun checkSubscribedTestAccess(@Header("x-access-token") accessToken: String, @Query("testId") testId: String, @Query("courseId") courseId: Int?, @Query("contentId") contentId: Int?): Response<BaseResponseModel>

    //Homework
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun bulkApproveHomework(@Header("x-access-token") accessToken: String?, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    //Course
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabs(@Header("x-access-token") accessToken: String, @Path("courseId") courseId: Int?): Observable<BatchTabsOrderSettings>

    /**
     * Non-null. The reply decodes into PublishUnpublishResponseModel.
     */
    @PUT("v2/course/status")
    fun updateCourseStatus(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<PublishUnpublishResponseModel>

    /**
     * The reply decodes into LikeResponseModel.
     */
    @POST("/v2/course/like/update")
    fun updateCourseLike(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<LikeResponseModel>

    /**
     * A POST without a body gets an empty body, so the course id in the path is the whole input.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptCourseUpdates(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * Required paging for updates.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<GetCourseUpdatesModel>

    /**
     * Non-null. postOfflineContent further down sends the same POST.
     */
    @POST("v2/course/content/device/offline")
    fun postDeviceOffline(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * selectedCourses is marked encoded = true, while the other queries are encoded normally.
     */
    @GET("v2/courses/list")
    fun getSelectedCoursesList(@Header("x-access-token") accessToken: String, @Query(value = "selectedCourses", encoded = true) selectedCourses: String, @Query("sortOrder") sortOrder: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String): Observable<CourseListResponseModel>

    /**
     * The URL replaces the path, and a null url throws.
     */
    @GET
    fun getCourseListByUrl(@Header("x-access-token") accessToken: String?, @Url url: String?): Observable<CourseListModel>

    /**
     * Both arguments are non-null.
     */
    @GET
    fun getCategoryDataByUrl(@Header("x-access-token") accessToken: String, @Url url: String): Observable<CategoryDataModel>

    /**
     * Only the token is sent.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowSticky(@Header("x-access-token") accessToken: String): Observable<DynamicCardCommonResponseModel>

    /**
     * facultyClasses is optional, and the other queries are required.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingLiveClasses(@Header("x-access-token") accessToken: String?, @Query("courseId") courseId: Int, @Query("facultyClasses") facultyClasses: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<UpcomingListResponseModel>

    /**
     * search is non-null here.
     */
    @GET("/v2/course/live/list/videos")
    fun getCourseLiveClassesList(@Header("x-access-token") accessToken: String, @Query("type") type: Int?, @Query("entityId") entityId: Int?, @Query("search") search: String, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>

    /**
     * offlineDownload is a non-null Boolean, written as true or false.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrl(@Header("x-access-token") accessToken: String?, @Query("url") url: String?, @Query("contentId") contentId: String?, @Query("offlineDownload") offlineDownload: Boolean): Observable<JWSignatureData>

    //Cart and payments
    @POST("v2/course/cart/addNew")
    fun addToCart(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<CartResponseModel>

    /**
     * The reply decodes into SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeCart(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<SubscribeCartResponseModel>

    /**
     * Non-null. The reply decodes into SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    fun getCartSignedPayload(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<SignedPayloadResponse>

    /**
     * Both queries are optional.
     */
    @GET("v2/course/payment/gateways")
    fun getPaymentGateways(@Header("x-access-token") accessToken: String?, @Query("orgId") orgId: Int?, @Query("source") source: String?): Observable<GatewaysPayloadResponse>

    /**
     * Fetches the gateways from a caller-given URL.
     */
    @GET
    fun getPaymentGatewaysByUrl(@Header("x-access-token") accessToken: String, @Url url: String): Observable<GatewaysPayloadResponse>

    /**
     * The reply decodes into CourseCouponApplyModel.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyDropCardCoupon(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<CourseCouponApplyModel>

    /**
     * Posts the recharge body.
     */
    @POST("v2/org/smsRecharge")
    fun rechargeOrgSms(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    //Live sessions
    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(@Header("x-access-token") accessToken: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "v2/live/video/delete/{id}")
    fun deleteLiveVideo(@Header("x-access-token") accessToken: String?, @Path("id") id: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The body is the typed CreatesNewSessionRequest, and a null body throws.
     */
    @POST("/v3/mm/session")
    fun createMmSession(@Header("x-access-token") accessToken: String?, @Body body: CreatesNewSessionRequest?): Observable<CreateLiveSessionResponseModel>

    /**
     * A PATCH on the same path with a non-null typed body.
     */
    @PATCH("/v3/mm/session")
    fun updateMmSession(@Header("x-access-token") accessToken: String, @Body body: CreatesNewSessionRequest): Observable<CreateLiveSessionResponseModel>

    @HTTP(method = "DELETE", hasBody = true, path = "/v3/mm/session")
    fun deleteMmSession(@Header("x-access-token") accessToken: String, @Body body: DeleteSessionsRequest): Observable<BaseResponseModel>

    /**
     * The reply decodes into JoinHmsSessionResponseV3.
     */
    @POST("/v3/mm/session/join")
    fun joinMmSession(@Header("x-access-token") accessToken: String, @Body body: JoinSessionRequest): Observable<JoinHmsSessionResponseV3>

    /**
     * The body is the typed StartSessionsRequest.
     */
    @POST("/v3/mm/session/start")
    fun startMmSession(@Header("x-access-token") accessToken: String?, @Body body: StartSessionsRequest?): Observable<GetLiveSessionDetailsResponse>

    /**
     * Ends the session with POST, while deleteMmSession uses DELETE with the same request type.
     */
    @POST("/v3/mm/session/end")
    fun endMmSession(@Header("x-access-token") accessToken: String?, @Body body: DeleteSessionsRequest?): Observable<EndLiveClassResponseModel>

    /**
     * Posts a JsonObject and decodes JoinHMSSessionResponseModel.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSession(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<JoinHMSSessionResponseModel>

    /**
     * Suspend with Response, with the path slash-rooted.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getHmsStreamUrl(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Response<HmsStreamUrlResponse>

    /**
     * The path has no leading slash, unlike getHmsStreamUrl, so it resolves under the base path.
     */
    @POST("v1/100ms/updateMetadata")
    suspend fun updateHmsMetadata(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Response<BaseResponseModel>

    /**
     * Posts the profile body.
     */
    @POST("/v3/zoom/profile")
    fun updateZoomProfile(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    //Organisation
    @GET("/v2/orgCat/get")
    fun getOrgCategories(@Header("x-access-token") accessToken: String?, @Query("pcIds") pcIds: String?): Observable<CategoryResponseModel>

    /**
     * Non-null. mapOrgCategory and postCategory further down send the same POST.
     */
    @POST("/v2/orgCat/map")
    fun mapOrgCategories(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<CategoryPostResponseModel>

    /**
     * Reads the blocked packages.
     */
    @GET("/v2/blockedPackages")
    fun getBlockedPackages(@Header("x-access-token") accessToken: String?): Observable<BlockedPackagesResponseModel>

    /**
     * Non-null. exportCaptureTemplate further down is the nullable twin.
     */
    @POST("v3/captureTemplateExport")
    fun captureTemplateExport(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Suspend with Response, so the caller reads the session token only after checking
     * isSuccessful().
     */
    @POST("analytics-api/v1/session/token")
    suspend fun getAnalyticsSessionToken(@Header("x-access-token") accessToken: String, @Body body: JsonObject): Response<SessionResponseModel>

    /**
     * A DELETE by URL with the token attached.
     */
    @DELETE
    fun deleteUrlRequest(@Header("x-access-token") accessToken: String, @Url url: String): Observable<BaseResponseModel>

    //Surveys and feedback
    @GET("/survey/active")
    fun getActiveSurveys(@Header("x-access-token") accessToken: String?): Observable<ActiveSurveysResponseModel>

    /**
     * childQuestionId is a String path value.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerFeedbackQuestion(@Header("x-access-token") accessToken: String?, @Path("childQuestionId") childQuestionId: String?): Observable<CustomerFeedbackResponseModel>

    /**
     * Posts the answer body.
     */
    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedbackAnswer(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The reply decodes into CallbackRequestResponse.
     */
    @POST("v3/receiveCallBack")
    fun requestCallback(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<CallbackRequestResponse>

    //Dynamic cards
    @POST("/cams/graph-api")
    fun fetchCards(@Body body: JsonObject): Observable<FetchCardsResponseModel>

    /**
     * Parses the graph reply as ItemYourScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchYourScheduleCard(@Body body: JsonObject): Observable<ItemYourScheduleCardResponseModel>

    /**
     * The body is nullable, but null still throws.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabs(@Body body: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * Non-null twin of fetchStoreTabs.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabsData(@Body body: JsonObject): Observable<FetchStoreTabsResponseModel>

    /**
     * Parses the graph reply as CouponStudentBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudentList(@Body body: JsonObject): Observable<CouponStudentBaseModel>

    /**
     * Parses the graph reply as CouponBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDetails(@Body body: JsonObject): Observable<CouponBaseModel>

    /**
     * Parses the graph reply as DeleteCouponResponse.
     */
    @POST("/cams/graph-api")
    fun fetchGraphResult(@Body body: JsonObject): Observable<DeleteCouponResponse>

    /**
     * A null cacheKey drops the query, so the graph URL has no parameters at all.
     */
    @POST("/cams/graph-api")
    fun fetchShareCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * Non-null body and cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchShareCardItems(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<ShareCardBaseResponseModel>

    /**
     * Same request and types as fetchShareCardItems.
     */
    @POST("/cams/graph-api")
    fun fetchShareCardData(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<ShareCardBaseResponseModel>

    /**
     * Parses the graph reply as InlineVideoResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchInlineVideoCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<InlineVideoResponseModel>

    /**
     * Both arguments are nullable; a null body throws, while a null cacheKey is dropped.
     */
    @POST("/cams/graph-api")
    fun fetchTextListCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<TextListBaseResponseModel>

    /**
     * Parses the graph reply as LiveClassesNewResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesNewCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<LiveClassesNewResponseModel>

    /**
     * Parses the graph reply as LiveClassesMainResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<LiveClassesMainResponseModel>

    /**
     * Parses the graph reply as StatsCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStatsCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StatsCardBaseResponseModel>

    /**
     * Parses the graph reply as StatsTilesResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStatsTilesCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<StatsTilesResponseModel>

    /**
     * Parses the graph reply as EmptyResourceBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchEmptyResourceCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EmptyResourceBaseResponseModel>

    /**
     * Parses the graph reply as CarouselEventsBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselEventsCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<CarouselEventsBaseResponseModel>

    /**
     * Parses the graph reply as CarouselCardsWithTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselCardsWithText(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<CarouselCardsWithTextBaseResponseModel>

    /**
     * Parses the graph reply as CarouselFeaturedCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselFeaturedCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Parses the graph reply as CarouselCardNewResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselFeaturedNewCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<CarouselCardNewResponse>

    /**
     * Parses the graph reply as DynamicScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchDynamicScheduleCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<DynamicScheduleCardResponseModel>

    /**
     * Parses the graph reply as DynamicCardCommonResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchDynamicCommonCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<DynamicCardCommonResponseModel>

    /**
     * Parses the graph reply as PaymentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPaymentCarouselCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<PaymentCarouselBaseResponseModel>

    /**
     * Parses the graph reply as StaggeredTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStaggeredTextCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StaggeredTextBaseResponseModel>

    /**
     * Parses the graph reply as FeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFeedbackCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FeedbackBaseResponseModel>

    /**
     * Parses the graph reply as ContinueBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchContinueCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ContinueBaseResponseModel>

    /**
     * Parses the graph reply as SafetyNetBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchSafetyNetCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<SafetyNetBaseResponseModel>

    /**
     * Parses the graph reply as ContentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchContentCarouselCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<ContentCarouselBaseResponseModel>

    /**
     * Parses the graph reply as PurchaseCourseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPurchaseCourseCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<PurchaseCourseResponseModel>

    /**
     * Parses the graph reply as FixedBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFixedCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FixedBaseResponseModel>

    /**
     * Parses the graph reply as KycVideoCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchKycVideoCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<KycVideoCardResposeModel>

    /**
     * Parses the graph reply as CourseListingCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseListingCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CourseListingCardBaseResponseModel>

    /**
     * Parses the graph reply as InfoBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchInfoCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InfoBaseResponseModel>

    /**
     * Parses the graph reply as FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFocusContentCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<FocusContentBaseResponseModel>

    /**
     * Parses the graph reply as WebViewBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchWebViewCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<WebViewBaseResponseModel>

    /**
     * Parses the graph reply as EzCredCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchEzCredCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EzCredCardResposeModel>

    /**
     * Parses the graph reply as ActionCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchActionCarouselCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<ActionCarouselBaseResponseModel>

    /**
     * Parses the graph reply as GamesCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchGamesCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<GamesCardResposeModel>

    /**
     * Parses the graph reply as OnboardingProcessModel.
     */
    @POST("/cams/graph-api")
    fun fetchOnboardingCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<OnboardingProcessModel>

    /**
     * Parses the graph reply as ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchListingWithoutFilterCards(@Body body: JsonObject, @Query("cacheKey") cacheKey: String): Observable<ListingWithoutFilterBaseResponseModel>

    // Members the data manager forwards here.
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideoResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same GET as getLiveClassInfo. The type and entityId queries are filled from diyMode and
     * stickyId.
     */
    @GET("/v2/live/classes/before")
    fun getLiveClassesBefore(@Header("x-access-token") token: String?, @Query("type") diyMode: Int?, @Query("entityId") stickyId: Int?): Observable<LiveDataResponseModel>
    /**
     * Nullable twin of captureTemplateExport.
     */
    @POST("v3/captureTemplateExport")
    fun exportCaptureTemplate(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same request as getOnlineBatchOverview, but endSession has no default value.
     */
    @GET("v2/course/{courseId}")
    fun getCourseOverview(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Query("storeEvent") storeEvent: Boolean?, @Query("endSession") endSession: Int?): Observable<GetOverviewModel>
    /**
     * Same POST as addStudentAddress.
     */
    @POST("v2/course/student/address")
    fun addShipmentAddress(@Header("x-access-token") token: String?, @Body addShipmentAddressModel: AddShipmentAddressModel): Observable<ShipmentAddressResponseModel>
    /**
     * Same GET as getCourseCoowners.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseFaculties(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<AllFacultiesResponseModel>
    /**
     * Nullable twin of createPracticeTestV3.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTest(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CreatedPracticeTestResponse>
    /**
     * Nullable-body twin of fetchInlineVideoCards.
     */
    @POST("/cams/graph-api")
    fun fetchInlineVideos(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InlineVideoResponseModel>
    /**
     * Nullable twin of fetchLiveClassesNewCards.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesNew(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<LiveClassesNewResponseModel>
    /**
     * Nullable twin of postDeviceOffline.
     */
    @POST("v2/course/content/device/offline")
    fun postOfflineContent(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * The search query is filled from the parameter named mode. Unlike fetchEvents, date, search
     * and filter may be null and are then dropped.
     */
    @GET("v2/events")
    fun getEvents(@Header("x-access-token") authToken: String?, @Query("date") date: String?, @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") mode: String?, @Query("filter") filter: String?, @Query("myClasses") myClasses: Int): Observable<TimetableEventModel>
    /**
     * Parses the graph reply as DynamicCardCommonResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchDynamicCards(@Body dynamicCardsRequestRM: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<DynamicCardCommonResponseModel>
    /**
     * Same POST as getStudentResources.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun postSharedResources(@Header("x-access-token") authToken: String?, @Path("batchCode") batchCode: String?, @Path("parentFolderId") parentFolderId: Int?, @Body freeResourceV2ApiModel: JsonObject?): Observable<FreeResourceV2ApiModel>
    /**
     * Same PATCH as updateDiySharedTest.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateDiyTestByTutor(@Header("x-wl-access-token") authToken: String?, @Path("testId") testId: String?, @Body updateObject: JsonObject?): Observable<BaseResponseModel>
    /**
     * Nullable twin of fetchContentCarouselCards.
     */
    @POST("/cams/graph-api")
    fun fetchContentCarousel(@Body contentCarouselRequestJson: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ContentCarouselBaseResponseModel>
    /**
     * The offset query is filled from the parameter named page.
     */
    @GET("v2/users")
    fun getUsers(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int?, @Query("offset") page: Int?, @Query("type") type: String?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): Observable<DeleteUserApiModel>
    /**
     * Same POST as requestCallback.
     */
    @POST("v3/receiveCallBack")
    fun receiveCallback(@Header("x-access-token") authToken: String?, @Body payload: JsonObject?): Observable<CallbackRequestResponse>
    /**
     * The search query is filled from mode and may be null here.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getShareableList(@Header("x-wl-access-token") authToken: String?, @Path("parentFolderId") parentFolderId: String, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") mode: String?): Observable<FreeTestResponseModel>
    /**
     * Nullable twin of fetchStatsTilesCards.
     */
    @POST("/cams/graph-api")
    fun fetchStatsTiles(@Body statsTilesRequestModel: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StatsTilesResponseModel>
    /**
     * Nullable twin of fetchCarouselCardsWithText.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselCardsText(@Body carouselCardsRequestModelWithText: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardsWithTextBaseResponseModel>
    /**
     * Same suspend GET as checkSubscribedTestAccess, with nullable arguments.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun getTbAccess(@Header("x-access-token") authToken: String?, @Query("testId") testId: String?, @Query("courseId") courseId: Int?, @Query("contentId") contentId: Int?): Response<BaseResponseModel>
    /**
     * This overload takes a token and posts to the dropcard path, unlike the graph-based
     * applyCourseCoupon.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyCourseCoupon(@Header("x-access-token") accessToken: String?, @Body applyCouponRequestModel: JsonObject?): Observable<CourseCouponApplyModel>
    /**
     * Parses the graph reply as CouponStudentBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudentsAlt(@Body couponStudentsRequestJson: JsonObject?): Observable<CouponStudentBaseModel>
    /**
     * Graph-based coupon apply with a nullable body.
     */
    @POST("/cams/graph-api")
    fun applyCourseCouponAlt(@Body applyCouponRequestModel: JsonObject?): Observable<CourseCouponApplyModel>
    /**
     * Same GET as getBatchAttendanceClasses, but with nullable text queries.
     */
    @GET("v2/attendance/tab/{batchId}") @Headers( "Content-Type: application/json" )
    fun getBatchTiming(@Header("x-access-token") authToken: String?, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?, @Query("myClasses") myClasses: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?,): Observable<BatchTimingModel>
    /**
     * Nullable-search twin of getCourseLiveClassesList.
     */
    @GET("/v2/course/live/list/videos")
    fun getLiveClassListing(@Header("x-access-token") accessToken: String?, @Query("type") type: Int?, @Query("entityId") entityId: Int?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>
    /**
     * This overload filters by _conversationId rather than paging.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(@Header("x-access-token") authToken: String?, @Query("_conversationId") conversationId: String?): Observable<ConversationModelV2>
    /**
     * Nullable twin of fetchPurchaseCourseCards.
     */
    @POST("/cams/graph-api")
    fun fetchPurchaseCards(@Body purchaseCardsRequestModel: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<PurchaseCourseResponseModel>
    /**
     * Same POST as updateParentToStudent.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun addStudentFromParent(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Body studentDetailsBody : JsonObject?): Observable<AddStudentErrorModel>
    /**
     * Nullable twin of getCategoryDataByUrl.
     */
    @GET
    fun getCategoryData(@Header("x-access-token") authToken: String?, @Url url: String?,): Observable<CategoryDataModel>
    /**
     * Same PATCH as updateMmSession, with nullable types.
     */
    @PATCH("/v3/mm/session")
    fun patchMmSession(@Header("x-access-token") auth_token: String?, @Body patchCreatesNewSessionRequest: CreatesNewSessionRequest?): Observable<CreateLiveSessionResponseModel>
    /**
     * Same POST as createCourseCart.
     */
    @POST("v2/course/order/create")
    fun createOrder(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CartResponseModel>
    /**
     * Nullable twin of the share-card graph calls.
     */
    @POST("/cams/graph-api")
    fun fetchShareCardsTwo(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>
    /**
     * Parses the graph reply as CarouselCardNewResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselFeatured(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardNewResponse>
    /**
     * Parses the graph reply as FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFocusCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FocusContentBaseResponseModel>
    /**
     * map is nullable in the signature, yet Retrofit throws on a null query map, so pass an empty
     * map for no filters.
     */
    @GET("/v2/course/recommend/users")
    fun getRecommendUsers(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("recommendCourseId") recommendCourseId: Int, @Query("search") search: String?, @QueryMap map: Map<String, String>?): Observable<RecommendUserResponseModel>
    /**
     * Same PATCH as editHomework, as a Call.
     */
    @PATCH("v2/homeworks/edit")
    fun updateHomeworksEdit(@Header("x-access-token") auth_token: String?, @Body jsonBody: JsonObject?): Call<BaseResponseModel>
    /**
     * Same GET as getBuyNowSticky.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowStickyCard(@Header("x-access-token") token: String?): Observable<DynamicCardCommonResponseModel>
    /**
     * Parses the graph reply as CouponHistoryBaseModel.
     */
    @POST("/cams/graph-api")
    fun getCouponHistory(@Body map: JsonObject?): Observable<CouponHistoryBaseModel>
    /**
     * Parses the graph reply as CouponBaseModel.
     */
    @POST("/cams/graph-api")
    fun getCouponBaseData(@Body map: JsonObject?): Observable<CouponBaseModel>
    /**
     * Same GET as fetchAttachmentDetail.
     */
    @GET("v2/attachments/{folderId}")
    fun getAttachments(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int): Observable<FolderDetailModel>
    /**
     * Same PATCH as updateUserProfiles.
     */
    @Headers("Content-Type: application/json") @PATCH("profiles")
    fun updateProfile(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Query("userId") userId: Int): Observable<BaseResponseModel>
    /**
     * Parses the graph reply as CouponBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponBaseAlt(@Body body: JsonObject?): Observable<CouponBaseModel>
    /**
     * Same POST as addToCart.
     */
    @POST("v2/course/cart/addNew")
    fun addCourseCartNew(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CartResponseModel>
    /**
     * Same POST as mapOrgCategories.
     */
    @POST("/v2/orgCat/map")
    fun mapOrgCategory(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CategoryPostResponseModel>
    /**
     * Same DELETE as deleteUrlRequest.
     */
    @DELETE
    fun deleteByUrl(@Header("x-access-token") token: String?, @Url url: String?): Observable<BaseResponseModel>
    /**
     * Same POST as addStudentsToBatch.
     */
    @POST("batches/{batchCode}/students")
    fun addBatchStudents(@Header("x-access-token") authToken: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): Observable<AddStudentErrorModel>
    /**
     * Same form POST as notifyGenerateHomework.
     */
    @FormUrlEncoded @POST("v3/homework/notifyGenerate")
    fun notifyHomeworkGenerate(@Header("x-access-token") accessToken: String?, @Field("assignmentId") assignmentId: Int, @Field("selectedStudent") selectedStudent: Int): Observable<BaseResponseModel>
    /**
     * Nullable twin of fetchActionCarouselCards.
     */
    @POST("/cams/graph-api")
    fun fetchActionCarousel(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ActionCarouselBaseResponseModel>
    /**
     * Same DELETE as deleteMmSession.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/v3/mm/session")
    fun endMmSessionDelete(@Header("x-access-token") authToken: String?, @Body body: DeleteSessionsRequest?): Observable<BaseResponseModel>
    /**
     * Same PUT as startLive, but the reply is parsed as BaseResponseModel.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startOvLiveSession(@Header("x-access-token") authToken: String?, @Path("sessionId") sessionId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same POST as updateUserDetails.
     */
    @Headers("Content-Type: application/json") @POST("/v2/profiles/users/details/update")
    fun updateProfileDetails(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same POST as guestLogin.
     */
    @POST("v3/guest/login")
    fun postGuestLogin(@Body body: JsonObject?): Observable<JsonObject>
    /**
     * Same PATCH as editBatchAnnouncement.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    fun updateAnnouncementEdit(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("announcementId") announcementId: Int?, @Body body: JsonObject?): Call<NoticeHistoryEditModel>
    /**
     * Same POST as getCartSignedPayload.
     */
    @POST("v2/course/cart/signedPayload")
    fun getSignedPayload(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<SignedPayloadResponse>
    /**
     * Same suspend POST as postCaptureEvent.
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun captureAnalytics(@Header("x-session-token") token: String?, @Body body: JsonObject?): Response<BaseResponseModel>
    /**
     * Same GET as getSelectedCoursesList.
     */
    @GET("v2/courses/list")
    fun getCoursesList(@Header("x-access-token") token: String?, @Query(value = "selectedCourses", encoded = true) selectedCourses: String?, @Query("sortOrder") sortOrder: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): Observable<CourseListResponseModel>
    /**
     * Same POST as sendTutorBroadcast.
     */
    @Headers("Content-Type: application/json") @POST("tutor/broadcast")
    fun postBroadcast(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same GET as getUpcomingLiveClasses.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingListing(@Header("x-access-token") token: String?, @Query("courseId") courseId: Int, @Query("facultyClasses") facultyClasses: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<UpcomingListResponseModel>
    /**
     * Same POST as postEnquiriesMessage.
     */
    @POST("v2/enquiries/message")
    fun postEnquiryMessageV2(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same POST as notifyRecommendUser.
     */
    @POST("/v2/course/recommend/notify")
    fun notifyRecommend(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same POST as addTutorCourses.
     */
    @Headers("Content-Type: application/json") @POST("tutors/courses")
    fun createCourseTutors(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<NameIdModelV1>
    /**
     * The graph reply stays an untyped JsonObject.
     */
    @POST("/cams/graph-api")
    fun fetchGraphDataQ(@Body map: JsonObject?): Observable<JsonObject>
    @GET("v2/courses")
    fun getCourses(@Header("x-access-token") token: String?, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("search") search: String?, @QueryMap params: HashMap<String, String>, @QueryMap filterparams: HashMap<String, String>): Observable<CourseListModel>
    /**
     * Same GET as fetchChangemakers.
     */
    @GET("v2/changemakers")
    fun getChangemakers(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CounsellingModel>
    /**
     * Same POST as createBatchWithCode.
     */
    @Headers("Content-Type: application/json") @POST("v2/batches/create/{batchCode}")
    fun createBatch(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>
    /**
     * Parses the graph reply as LiveClassesMainResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesMain(@Body params: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<LiveClassesMainResponseModel>
    /**
     * Same suspend POST as checkSNAttestation.
     */
    @POST("v3/verifyDevice")
    suspend fun verifySafetyNet(@Header("x-access-token") token: String?, @Body data: SafetynetData?): Response<DeviceAttestationResponse>
    /**
     * Same POST as createCourseSubcategory.
     */
    @POST("/v2/course/subcategory")
    fun createSubcategory(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<NameIdModel>
    /**
     * Same suspend POST as updateHmsMetadata.
     */
    @POST("v1/100ms/updateMetadata")
    suspend fun updateMetadata(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Response<BaseResponseModel>
    /**
     * Same PUT as updateCourseStatus.
     */
    @PUT("v2/course/status")
    fun updatePublishStatus(@Header("x-access-token") token: String?, @Body cid: JsonObject?): Observable<PublishUnpublishResponseModel>
    /**
     * Same PATCH as updateFeeSettings.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettingsPatch(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>
    /**
     * Parses the graph reply as CarouselFeaturedCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselFeaturedBase(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselFeaturedCardBaseResponseModel>
    /**
     * Same GET as getCourseTabs.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabList(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?): Observable<BatchTabsOrderSettings>
    /**
     * Same POST as joinMmSession.
     */
    @POST("/v3/mm/session/join")
    fun joinHmsSessionV3(@Header("x-access-token") auth_token: String?, @Body map: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3>

    // Calls the API client makes under these names.
    @POST("analytics-api/v1/session/token")
    suspend fun getSessionToken(@Header("x-access-token") xAccessToken: String?, @Body body: JsonObject?): Response<SessionResponseModel>
    /**
     * The offset, limit and search queries are filled from batchTypeId, clientId and page, in that
     * order.
     */
    @GET("v2/courses")
    fun getCoursesMap(@Header("x-access-token") token: String?, @Query("offset") batchTypeId: Int, @Query("limit") clientId: Int, @Query("search") page: String?, @QueryMap params: HashMap<String, String>, @QueryMap filterparams: HashMap<String, String>): Observable<CourseListModel>
    /**
     * Same GET as getBatchCategories.
     */
    @GET("/v3/batches/categories")
    fun getNameIdCategories(@Header("x-access-token") token: String?): Observable<NameIdModel>
    /**
     * Same GET as getCourseTabs.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabSettings(@Header("x-access-token") token: String?, @Path("courseId") id: Int?): Observable<BatchTabsOrderSettings>
    fun addParentStudents(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    /**
     * The entityId query is filled from the parameter named page.
     */
    @GET("/v2/course/live/videos")
    fun getLiveVideos(@Header("x-access-token") token: String?, @Query("courseId") courseId: Int?, @Query("entityId") page: Int?): Observable<LiveClassInfoResponseModel>
    /**
     * Same POST as addStudyMaterial.
     */
    @POST("v2/batches/{batchCode}/study-material")
    fun postStudyMaterial(@Header("x-access-token") token: String?, @Path("batchCode") id: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    fun postAttachment(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun putS3Url(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun postNotifications(token: String?, slotId: Int, body: JsonObject?): Call<BaseResponseModel>
    /**
     * Same DELETE as deleteUrlRequest.
     */
    @DELETE
    fun deleteUrl(@Header("x-access-token") token: String?, @Url id: String?): Observable<BaseResponseModel>
    /**
     * Same POST as postFolder.
     */
    @POST("v2/folder/{folderId}")
    fun getFolders(@Header("x-access-token") token: String?, @Path("folderId") id: Int, @Body body: JsonObject?): Observable<MultilevelFolderResponse>
    /**
     * Same POST as verifyUserRequest.
     */
    @Headers("Content-Type: application/json") @POST("v2/users/verify")
    fun verifyIdentificationRequest(@Body body: JsonObject?): Observable<JsonObject>
    fun getPlaceHolders(token: String?): Observable<BaseResponseModel>
    /**
     * The path batchId comes from page, and the classId query from batchListCode.
     */
    @GET("v2/batches/attendance/history/{batchId}") @Headers("Content-Type: application/json")
    fun getBatchAttendanceHistory(@Header("x-access-token") token: String?, @Path("batchId") page: Int, @Query("attDate") date: String?, @Query("classId") batchListCode: Int?): Observable<GetAttendanceModel>
    /**
     * Same POST as createBatchTest.
     */
    @POST("v2/batches/tests")
    fun createBatchTests(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CreateTestOkModel>
    /**
     * Same DELETE as deleteClassTiming.
     */
    @DELETE("v2/batch/class/{classId}") @Headers("Content-Type: application/json")
    fun deleteBatchTiming(@Header("x-access-token") token: String?, @Path("classId") id: Int): Observable<BaseResponseModel>
    fun updateAnnouncementReseller(token: String?, announcementId: Int, addedTo: Int, addTo: Int): Observable<BaseResponseModel>
    /**
     * Here the token is sent as a query parameter named xAuthToken, not as a header.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselEvents(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<CarouselEventsBaseResponseModel>
    /**
     * Parses the graph reply as ItemYourScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchItemScheduleCards(@Body queryMap: JsonObject?): Observable<ItemYourScheduleCardResponseModel>
    /**
     * Parses the graph reply as DynamicScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchYourScheduleCards(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<DynamicScheduleCardResponseModel>
    /**
     * Parses the graph reply as FetchCardsResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCardsList(@Body queryMap: JsonObject?): Observable<FetchCardsResponseModel>
    /**
     * Parses the graph reply as DynamicCardCommonResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCardsListByType(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<DynamicCardCommonResponseModel>
    /**
     * Parses the graph reply as ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchListingCards(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<ListingWithoutFilterBaseResponseModel>
    /**
     * Parses the graph reply as PaymentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPaymentCarousel(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<PaymentCarouselBaseResponseModel>
    /**
     * Parses the graph reply as ShareCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchShareButtonCards(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<ShareCardBaseResponseModel>
    /**
     * Same request and result type as fetchShareButtonCards.
     */
    @POST("/cams/graph-api")
    fun fetchShareAppCards(@Body queryMap: JsonObject?, @Query("xAuthToken") xAuthToken: String?): Observable<ShareCardBaseResponseModel>
    fun batchSubscribeMail(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun parentSubscribeMail(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same GET as getPaymentGatewaysByUrl.
     */
    @GET
    fun getGatewaysPayload(@Header("x-access-token") token: String?, @Url url: String?): Observable<GatewaysPayloadResponse>
    /**
     * Same POST as submitSubjectiveTest.
     */
    @POST("v2/course/content/test/subjective/submit")
    fun submitTest(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<SubmitTestResponseModel>
    /**
     * Same POST as updateCourseLike.
     */
    @POST("/v2/course/like/update")
    fun likeCourse(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<LikeResponseModel>
    /**
     * Same GET as getBottomTabs.
     */
    @GET("/v2/org/home/tabs")
    fun getBottomTab(@Header("x-access-token") token: String?): Observable<BottomTabsResponse>
    /**
     * Same GET as getCoursesTabList.
     */
    @GET("v2/course/coursesTabList")
    fun getStoreTabs(@Header("x-access-token") token: String?): Observable<TabsListModel>
    fun purchaseFreeCourse(token: String?, body: JsonObject?): Observable<PublishUnpublishResponseModel>
    /**
     * Parses the graph reply as CourseMaxDiscountCouponModel.
     */
    @POST("/cams/graph-api")
    fun applyCouponMaxDiscount(@Body body: JsonObject?): Observable<CourseMaxDiscountCouponModel>
    /**
     * Same POST as subscribeCart.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeCartNew(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<SubscribeCartResponseModel>
    /**
     * Same GET as getBuyNowSticky.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowStikerParent(@Header("x-access-token") token: String?): Observable<DynamicCardCommonResponseModel>
    /**
     * Parses the graph reply as CouponListingBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchAllCoupons(@Body body: JsonObject?): Observable<CouponListingBaseModel>
    /**
     * Parses the graph reply as CouponBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDetail(@Body body: JsonObject?): Observable<CouponBaseModel>
    /**
     * Parses the graph reply as CouponRedemptionBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponRedemptionDetail(@Body body: JsonObject?): Observable<CouponRedemptionBaseModel>
    /**
     * Parses the graph reply as CouponStudentBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchEmployeesList(@Body body: JsonObject?): Observable<CouponStudentBaseModel>
    /**
     * Same request and result as fetchCouponDetail.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDetailAlt(@Body body: JsonObject?): Observable<CouponBaseModel>
    /**
     * Same request and result as fetchEmployeesList.
     */
    @POST("/cams/graph-api")
    fun fetchEmployeesListAlt(@Body body: JsonObject?): Observable<CouponStudentBaseModel>
    /**
     * Parses the graph reply as CouponHistoryBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponHistories(@Body body: JsonObject?): Observable<CouponHistoryBaseModel>
    /**
     * Parses the graph reply as CouponDataResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDataStats(@Body body: JsonObject?): Observable<CouponDataResponse>
    /**
     * Parses the graph reply as CouponResponse.
     */
    @POST("/cams/graph-api")
    fun getGraphCoupon(@Body body: JsonObject?): Observable<CouponResponse>
    /**
     * Parses the graph reply as DeleteCouponResponse.
     */
    @POST("/cams/graph-api")
    fun deleteCoupons(@Body body: JsonObject?): Observable<DeleteCouponResponse>
    /**
     * Parses the graph reply as DeleteCouponResponse.
     */
    @POST("/cams/graph-api")
    fun quickKeysGetQuery(@Body body: JsonObject?): Observable<DeleteCouponResponse>
    /**
     * Parses the graph reply as DeleteCouponResponse.
     */
    @POST("/cams/graph-api")
    fun getAnalyticsData(@Body body: JsonObject?): Observable<DeleteCouponResponse>
    /**
     * Parses the graph reply as DeleteCouponResponse.
     */
    @POST("/cams/graph-api")
    fun getGraphPayload(@Body body: JsonObject?): Observable<DeleteCouponResponse>
    /**
     * Parses the graph reply as CouponValidatorResponse.
     */
    @POST("/cams/graph-api")
    fun getCouponValidationStatus(@Body body: JsonObject?): Observable<CouponValidatorResponse>
    /**
     * Same GET as getActiveSurveys.
     */
    @GET("/survey/active")
    fun getOnboardingSurveys(@Header("x-access-token") token: String?): Observable<ActiveSurveysResponseModel>
    /**
     * Same DELETE as deleteFolders.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "v2/folders")
    fun removeFolders(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same DELETE as deleteVideoFolders.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "v2/videos/folders") @Headers("Content-Type: application/json")
    fun removeVideoFolders(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    fun evalTest(token: String?, bodyMap: JsonObject?): Observable<BaseResponseModel>
    fun updateEvalTest(token: String?, bodyMap: JsonObject?): Observable<BaseResponseModel>
    /**
     * This overload sends batchId as a String query instead of isAgora.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?, @Query("batchId") batchId: String?): Observable<GetExistingSessionResponseModel>
    /**
     * The queries are filled from level, clientId, courseId, batchId and sharedBatchId, in order;
     * courseIds stays encoded.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolders(@Header("x-access-token") token: String?, @Query(value = "courseIds", encoded = true) level: String?, @Query("parentFolderId") clientId: Int?, @Query("search") courseId: String?, @Query("limit") batchId: Int?, @Query("offset") sharedBatchId: Int?): Observable<GlobalFolderListResponseModel>
    fun insightsIdentity(token: String?, bodyMap: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same suspend POST as getHmsStreamUrl.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getStreamUrl(@Header("x-access-token") token: String?, @Body body: JsonObject?): Response<HmsStreamUrlResponse>
    fun pauseRecording(token: String?,sessionId: String?): Observable<BaseResponseModel>
    /**
     * Same PATCH as changeStudentBatchStatus.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun changeStudentStatus(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    fun addRestrictions(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun updateRestrictions(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun deleteRestrictionById(token: String?, id: Int): Observable<BaseResponseModel>
    /**
     * The fcmId query is filled from the parameter named orgId.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(@Header("x-access-token") token: String?, @Query("fcmId") orgId: String?): Response<DeviceAttestationResponse>
    /**
     * Same GET as getCreditInfo.
     */
    @GET("/credits/info")
    fun rechargeInfo(@Header("x-access-token") xAccessToken: String?): Observable<CreditInfoModel>
    fun getBatchAnnouncements(token: String?, batchId: Int, flag: Int, commentCount: Int, type: String?): Observable<GetAnnouncementResponseModel>
    /**
     * Same POST as installmentAlert.
     */
    @POST("v2/course/installment/alert")
    fun createInstallmentAlert(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same GET as getVideoStatus.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatus(@Header("x-access-token") token: String?, @Path("youtubeKey") entityId: String?, @Query("type") type: String, @Query("orgId") id: Int): Observable<ResourceStatusResponseModel>
    fun updateEZKRedirection(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same LiveData request as getOrgSettingsLive.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLiveData(@Query("appCountryCode") appCountryCode: String, @Query("appTimeZone") appTimeZone: String, @Query("orgId") appClientId: Int, @Query("orgCode") orgCode: String): LiveData<ApiResource<OrgSettingsResponse>>
    fun getLiveData(token: String?, id: Int?, page: Int?): Observable<LiveDataResponseModel>
    fun updateOvLiveSession(token: String?, id: Int, body: JsonObject?): Observable<CreateOVLiveSessionResponseModel>
    fun getExistingSessionById(token: String?, sessionId: Int?, batchId: Int?): Observable<GetExistingSessionResponseModel>
    /**
     * Same POST as postActivityOffline.
     */
    @POST("/v2/course/content/activity/offline")
    fun postOfflineActivity(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<OfflineActivityResponse>
    fun syncOfflineActivity(token: String?, body: JsonObject?): Call<OfflineActivityResponse>
    fun getFreeTests(token: String?, folderId: String?, limit: Int?, offset: Int?, search: String?, type: String?): Observable<FreeTestResponseModel>
    fun getFreeTestsByCourse(token: String?, folderId: String?, limit: Int?, offset: Int?, search: String?, courseId: Int?): Observable<FreeTestResponseModel>
    fun getFreeTestFolders(token: String?, parentFolderId: String, limit: Int?, offset: Int?, search: String?): Observable<FreeTestResponseModel>
    fun getFreeTestsFiltered(token: String?, folderId: String?, limit: Int?, offset: Int?, batchId: Int?, search: String?, type: String?): Observable<FreeTestResponseModel>
    /**
     * Same POST as addBatchCoownersV2.
     */
    @Headers("Content-Type: application/json") @POST("batches/{batchCode}/coowners")
    fun addCoowner(@Header("x-access-token") token: String?, @Path("batchCode") id: String?, @Body body: JsonObject?): Observable<AddCoownerResponseV2>
    suspend fun updateHmsSession(token: String?, body: JsonObject?): Response<BaseResponseModel>
    fun getFreeResources(token: String?, type: String?, id: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel>
    fun getFreeResourcesByBatch(token: String?, type: String?, id: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel>
    fun getFreeResourcesV2(token: String?, id: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel>
    fun verifyUserDetails(body: JsonObject?): Observable<JsonObject>
    /**
     * Parses the graph reply as FetchStoreTabsResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabsV2(@Body queryMap: JsonObject?): Observable<FetchStoreTabsResponseModel>
    /**
     * The day query is filled from the parameter named page.
     */
    @GET("v2/batch/class/") @Headers("Content-Type: application/json")
    fun getBatchTimings(@Header("x-access-token") token: String?, @Query("batchId") batchId: Int, @Query("day") page: Int): Observable<BatchTimingModel>
    fun getLiveClassListingByEntity(token: String?, id: Int?, entityId: Int?, mode: String?, page: Int, count: Int): Observable<LiveClassListingResponseModel>
    /**
     * Same GET as getBatchOverview.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchDetails(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BatchDetailResponseModel<BatchList>>
    fun getBatchDetailsByClient(token: String?, batchCode: String?, clientId: Int?): Observable<BatchDetailResponseModel<BatchList>>
    /**
     * Same POST as createAnnouncements.
     */
    @POST("batches/{batchCode}/announcements")
    fun postNotice(@Header("x-access-token") token: String?, @Path("batchCode") id: String?, @Body body: JsonObject?): Call<NoticeHistoryModel>
    fun getNoticeHistory(token: String?, type: String?, page: Int, count: Int, search: String?): Observable<NoticeHistoryModel>
    fun getNoticeHistoryByClient(token: String?, type: String?, page: Int, count: Int, search: String?, clientId: Int?): Observable<NoticeHistoryModel>
    /**
     * The announcementId path is filled from clientId.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    fun editNotice(@Header("x-access-token") token: String?, @Path("batchCode") id: String?, @Path("announcementId") clientId: Int?, @Body body: JsonObject?): Call<NoticeHistoryEditModel>
    /**
     * Same GET as getBatchList.
     */
    @GET("v2/chats/batchList")
    fun getChatBatches(@Header("x-access-token") token: String?, @Query("manageAnnouncements") id: Int): Observable<GetBatchesModel>
    fun updateCart(token: String?, id: String?, body: JsonObject?): Observable<CartResponseModel>
    fun getPerformanceByFilters(token: String?, page: Int, count: Int, studentId: Int, perspective: String?, startDate: String?, endDate: String?, filter: String?, filterString: String?): Observable<PerformanceResponseModel>
    @POST("/cams/graph-api")
    fun getJwSignature(@Header("x-access-token") token: String?, @Query("id") id: String?, @Query("type") type: String?, @Query("enabled") enabled: Boolean): Observable<JWSignatureData>
    /**
     * Same POST as mapOrgCategories.
     */
    @POST("/v2/orgCat/map")
    fun postCategory(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<CategoryPostResponseModel>
    fun updateTimetableEvent(token: String?, body: JsonObject?, id: Int): Observable<BaseResponseModel>
    fun updateBatchEvent(token: String?, body: JsonObject?, id: Int): Observable<BaseResponseModel>
    /**
     * Same GET as getRecommendedCourses.
     */
    @GET("v2/course/recommended/courses")
    fun getBundleRecommendations(@Header("x-access-token") token: String?, @Query("courseId") id: String?): Observable<BaseBundleModel>
    /**
     * Same PUT as putUrlRequestBody.
     */
    @PUT
    fun uploadFile(@Url url: String?, @Body body: RequestBody?, @Header("Content-Type") contentType: String?): Call<ResponseBody>
    /**
     * Same GET as getSessionDetails.
     */
    @GET("/v3/mm/session")
    fun getLiveSessionDetailsByType(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") type: String?): Observable<GetLiveSessionDetailsResponse>
    /**
     * Same POST as searchStudents.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchStudent(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<SearchStudentModel>
    /**
     * Same suspend GET as getLiveAttendance.
     */
    @GET("/v3/live/attendance")
    suspend fun getHybridSessionStudentCount(@Header("x-access-token") token: String?, @Query("liveSessionId") sessionId: String?): Response<HybridSessionStudentCount>
    /**
     * Same GET as getBankAccounts, with a nullable token.
     */
    @GET("payments/accounts")
    fun getTutorBankDetails(@Header("x-access-token") token: String?): Observable<TutorBankDetailsModel>
    /**
     * Same GET as getBatchVideoStatus.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getBatchResourceStatus(@Header("x-access-token") token: String?, @Path("youtubeKey") entityId: String?, @Query("batchCode") batchCode: String): Observable<ResourceStatusResponseModel>
    fun getBatchStudentsList(token: String?, batchCode: String?, page: Int?, count: Int?): Observable<StudentListModel>
    fun deleteStudentFee(token: String?, studentId: Int, clientId: Int?): Observable<BaseResponseModel>
    fun removeCaretakerFromStudent(token: String?, id: Int, studentId: Int): Observable<BaseResponseModel>
    fun updateStudentStatus(token: String?, id: Int, status: Int): Observable<BaseResponseModel>
    fun postUserActivity(token: String?, body: JsonObject?): Call<BaseResponseModel>
    fun postContentActivity(token: String?, body: JsonObject?): Call<BaseResponseModel>
    fun updateStudentRecord(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel>
    fun updateBatchContent(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel>
    fun updateCourseContent(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel>
    fun updateTestContent(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel>
    fun updateOrgResource(token: String?, id: Int?, body: JsonObject?): Observable<BaseResponseModel>
    fun updateClientSettings(token: String?, clientId: Int?, body: JsonObject?): Observable<BaseResponseModel>
    fun postClientEvent(token: String?, clientId: Int?, body: JsonObject?): Observable<BaseResponseModel>
    fun createBatchCourse(token: String?, body: JsonObject?): Observable<NameIdModel>
    fun postTestData(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun updateTestData(token: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun postTestItem(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun updateTestItem(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel>
    fun updateBatchSettings(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same PATCH as updateResourceFolder.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateBatchFolder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("folderId") id: Int, @Body body: JsonObject?): Observable<BaseResponseModel>
    fun sessionUpdates(startSessionToken: String?, sessionId: String?, bodyMap: JsonObject?): Observable<BaseResponseModel>
}
