package api.remote

import androidx.lifecycle.LiveData

import co.classplus.app.data.model.livesession.TrialClassDeeplinkResponseModel
import co.classplus.app.data.model.livesession.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.livesession.models.getExistingSession.GetExistingSessionResponseModel
import co.classplus.app.data.model.attendance.GetAttendanceModel
import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.ActiveSurveysResponseModel
import co.classplus.app.data.model.base.AddCoownerResponseV2
import co.classplus.app.data.model.base.AuthTokenModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.base.NameIdModel
import co.classplus.app.data.model.base.NameIdModelV1
import co.classplus.app.data.model.base.SessionResponseModel
import co.classplus.app.data.model.base.TaxGstResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.list.BatchBaseListModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.BatchListModel
import co.classplus.app.data.model.batch.list.GetBatchesModel
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.list.TotalBatchesModel
import co.classplus.app.data.model.batch.settings.BatchSettingsModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.model.caretaker.GetCaretakersModel
import co.classplus.app.data.model.caretaker.GetTutorsModel
import co.classplus.app.data.model.chat.ChatContactApiModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.CategoryPostResponseModel
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.ConversationMessagesResponse
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel
import co.classplus.app.data.model.chatV2.ReportAbusiveChat
import co.classplus.app.data.model.chatV2.ReportConversationModel
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.model.cms.solutions.TestSolutionResponse
import co.classplus.app.data.model.cms.submit.SubmitTestResponse
import co.classplus.app.data.model.cms.test.TestGetResponse
import co.classplus.app.data.model.cms.test.TestInstructionsResponse
import co.classplus.app.data.model.counselling.CounsellingModel
import co.classplus.app.data.model.credit.CreditInfoModel
import co.classplus.app.data.model.credit.CreditsModel
import co.classplus.app.data.model.credit.SmsRechargeResponseModel
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Continue.ContinueBaseResponseModel
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.EmptyResource.EmptyResourceBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Fixed.FixedBaseResponseModel
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentBaseResponseModel
import co.classplus.app.data.model.dynamiccards.Info.InfoBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextBaseResponseModel
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardBaseResponseModel
import co.classplus.app.data.model.dynamiccards.TextList.TextListBaseResponseModel
import co.classplus.app.data.model.dynamiccards.cards.FetchCardsResponseModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNewResponse
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryDataModel
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackBaseResponseModel
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardResposeModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesCardResposeModel
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoResponseModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoCardResposeModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesMainResponseModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesNewResponseModel
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingProcessModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicScheduleCardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.ItemYourScheduleCardResponseModel
import co.classplus.app.data.model.dynamiccards.safetynet.SafetyNetBaseResponseModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesResponseModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewBaseResponseModel
import co.classplus.app.data.model.editProfile.TermsAndConditionResponseModel
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.classplus.app.data.model.enquiry.EnquiryHistoryList
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel
import co.classplus.app.data.model.enquiry.EnquiryListModel
import co.classplus.app.data.model.enquiry.GetTutorResponse
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel
import co.classplus.app.data.model.freeresources.FolderDetailModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.freeresources.NewAddedTagModel
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.gradingSetting.GradeResponse
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel
import co.classplus.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.classplus.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.classplus.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.classplus.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentModel
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.model.jwplayer.JWSignatureData
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.model.survey.SurveyResponseModel
import co.classplus.app.data.model.leaderboard.LeaderboardResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.EndLiveClassResponseModel
import co.classplus.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.classplus.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.classplus.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponseModel
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel
import co.classplus.app.data.model.notices.history.GetAnnouncementResponseModel
import co.classplus.app.data.model.notices.history.NoticeHistoryModel
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.model.notifications.NotificationResponseModel
import co.classplus.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.classplus.app.data.model.offline.OfflineActivityResponse
import co.classplus.app.data.model.parent.searchstudent.SearchStudentModel
import co.classplus.app.data.model.payments.SendReminderModel
import co.classplus.app.data.model.payments.TutorBankDetailsModel
import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse
import co.classplus.app.data.model.payments.ezcred.EzCredSchemesResponse
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.structure.FeeStructureModel
import co.classplus.app.data.model.payments.structure.FeeStructurePostModel
import co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel
import co.classplus.app.data.model.resources.AddBatchVideoResponseModel
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.YoutubeItemModel
import co.classplus.app.data.model.s3Upload.UploadResponseModel
import co.classplus.app.data.model.s3Upload.UploadResponseModelProfile
import co.classplus.app.data.model.safetynet.DeviceAttestationResponse
import co.classplus.app.data.model.safetynet.SafetynetData
import co.classplus.app.data.model.signups.AllStudentsResponse
import co.classplus.app.data.model.signups.SignUpsModel
import co.classplus.app.data.model.sms.SmsCountModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.student.AddStudentErrorModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.model.studentlist.StudentsArrayModel
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.tests.BatchTestModel
import co.classplus.app.data.model.tests.CreateTestOkModel
import co.classplus.app.data.model.tests.TopicsModel
import co.classplus.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.classplus.app.data.model.tests.stats.BatchStatsModel
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.classplus.app.data.model.timetable.TimetableEventModel
import co.classplus.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.classplus.app.data.model.tutordashboard.AddFacultyContactsModel
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel
import co.classplus.app.data.model.user.DeleteUserApiModel
import co.classplus.app.data.model.user.WebEngageUserDataResponseModel
import co.classplus.app.data.model.util.BlockedPackagesResponseModel
import co.classplus.app.data.model.videostore.categories.GetCategoriesModel
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.course.GetCourseDetailModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.LikeResponseModel
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.classplus.app.data.model.videostore.storetabs.TabsListModel
import co.classplus.app.data.network.NetworkSingleton
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import coupon.CouponResponse
import coupon.CouponValidatorResponse
import coupon.DeleteCouponResponse
import coupon2.CouponDataResponse
import app.course.overview.AddressListModel
import app.course.overview.ShipmentAddressResponseModel
import app.genericfilters.GenericFiltersModel
import app.session.request.CreatesNewSessionRequest
import app.session.request.DeleteSessionsRequest
import app.session.request.JoinSessionRequest
import app.session.request.StartSessionsRequest
import prompt.DialogResponse
import io.reactivex.Observable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.network.ApiResource

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.content.ContentHelper
import co.classplus.app.data.storage.FileStore
import api.remote.RemoteApiService
import app.prefs.LocalApiService
import co.classplus.app.utils.AppConstants.LoginMode
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.QueryMap
import java.util.HashSet
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import address.StudentAddressResponse
import co.classplus.app.data.model.utm.UtmModel
import kotlinx.coroutines.flow.Flow
import content.DownloadEntity
import content.ImageLoader
import io.reactivex.Flowable

/**
 * Each call builds the Retrofit service on the matching client of [NetworkSingleton] and forwards to it.
 */
@Singleton
class ApiClientImpl @Inject constructor(val networkSingleton: NetworkSingleton) :
    RemoteApiService {

    /**
     * Gets its service from k(), as getForceUpdate and getOrgSettingsLive do, not from d(). All
     * four parameters are non-null, so Kotlin callers cannot pass null, and a null coming from
     * Java fails the parameter check at entry, before k() is reached.
     */
    override fun getOrgSettings(
        appCountryCode: String,
        appTimeZone: String,
        appClientId: Int,
        orgCode: String
    ): Observable<OrgSettingsResponse> {
        // appCountryCode and appTimeZone are both String and are forwarded by position, so
        // swapping them at a call site compiles and sends each value in the other's place.
        return networkSingleton.k().create(RemoteApiService::class.java)
            .getOrgSettings(appCountryCode, appTimeZone, appClientId, orgCode)
    }

    /**
     * Sends only the nullable body through d(), with no token argument, unlike most calls here. A
     * null body is passed on as null, because nothing in this method checks it.
     */
    override fun generateOtp(body: JsonObject?): Observable<GenerateOtp> {
        return networkSingleton.d().create(RemoteApiService::class.java).generateOtp(body)
    }

    /**
     * Has the same shape as generateOtp: body only, on d(), returning GenerateOtp. This class adds
     * no delay or attempt count between a first request and a retry, so any limit has to be kept
     * by the caller or the server.
     */
    override fun generateOtpRetry(body: JsonObject?): Observable<GenerateOtp> {
        return networkSingleton.d().create(RemoteApiService::class.java).generateOtpRetry(body)
    }

    /**
     * Body-only call on d() that returns GenerateOtp. getOtpIdentification has the same signature
     * and result type, so using the wrong name still compiles and the mistake shows up only in
     * which service method runs.
     */
    override fun generateOtpIdentification(body: JsonObject?): Observable<GenerateOtp> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .generateOtpIdentification(body)
    }

    /**
     * Token first, then body, which is the order most d() calls here follow. Both are nullable and
     * are forwarded without any check.
     */
    override fun verifyIdentity(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .verifyIdentity(token, body)
    }

    /**
     * Body-only call on d(). It shares its parameter and result types with
     * generateOtpIdentification, so the compiler cannot catch a mix-up between the two.
     */
    override fun getOtpIdentification(body: JsonObject?): Observable<GenerateOtp> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getOtpIdentification(body)
    }

    /**
     * Returns the untyped Gson JsonObject rather than a model class, so the caller reads fields by
     * key. The body goes through d() unchanged.
     */
    override fun registerUser(body: JsonObject?): Observable<JsonObject> {
        return networkSingleton.d().create(RemoteApiService::class.java).registerUser(body)
    }

    /**
     * Token-only call on d(). Like registerUser, it yields a raw JsonObject that the caller must
     * parse.
     */
    override fun getUserDetails(token: String?): Observable<JsonObject> {
        return networkSingleton.d().create(RemoteApiService::class.java).getUserDetails(token)
    }

    /**
     * Token then body, forwarded through d(). The BaseResponseModel carries whatever the service
     * returns; this method does not check it for success.
     */
    override fun updateTutorProfile(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateTutorProfile(token, body)
    }

    /**
     * Observable form of the token refresh, on d(). refreshTokenCall takes the same body but uses
     * j() and returns a Call, so the two differ in accessor as well as in return type.
     */
    override fun refreshToken(body: JsonObject?): Observable<AuthTokenModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).refreshToken(body)
    }

    /**
     * The returned retrofit2.Call sends nothing until execute or enqueue is called on it, and each
     * Call instance runs only once; use clone to send the request again. It is built on j(), like
     * most Call-returning methods in this class.
     */
    override fun refreshTokenCall(body: JsonObject?): Call<AuthTokenModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).refreshTokenCall(body)
    }

    /**
     * clientId is a nullable Int placed between token and body. A null clientId reaches the
     * service method as null.
     */
    override fun postCourseEvent(
        token: String?,
        clientId: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .postCourseEvent(token, clientId, body)
    }

    /**
     * clientId is a String? here, while postCourseEvent and many other methods take it as Int?.
     * The value is forwarded through d() exactly as given.
     */
    override fun getOrgCategories(
        token: String?,
        clientId: String?
    ): Observable<CategoryResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getOrgCategories(token, clientId)
    }

    /**
     * courseId may be null and is passed on unchanged. getChatBatches returns the same
     * GetBatchesModel but goes through e() and takes a non-null Int id.
     */
    override fun getBatches(
        token: String?,
        courseId: Int?
    ): Observable<GetBatchesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getBatches(token, courseId)
    }

    /**
     * Token-only fetch of BatchListModel through d(). It takes no paging or filter arguments, so
     * any narrowing of the list must come from the service.
     */
    override fun getBatchDetailsList(@Header("x-access-token") token: String?): Observable<BatchListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getBatchDetailsList(token)
    }

    /**
     * The result type is AddStudentErrorModel instead of the common BaseResponseModel. token,
     * batchCode and body go through d() in that order, and batchCode and body are not type-checked
     * against each other.
     */
    override fun addBatchStudents(
        token: String?,
        batchCode: String?,
        body: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .addBatchStudents(token, batchCode, body)
    }

    /**
     * Suspend function: it must be called from a coroutine or another suspend function. It returns
     * a retrofit2.Response, so the caller checks isSuccessful and reads a possibly null body. It
     * uses l(), which getSessionToken, insightsIdentity, postAnalyticsEvent, postCaptureEvent and
     * getAnalyticsSessionToken also use.
     */
    override suspend fun captureAnalytics(
        token: String?,
        body: JsonObject?
    ): Response<BaseResponseModel> {
        return networkSingleton.l().create(RemoteApiService::class.java).captureAnalytics(token, body)
    }

    /**
     * Suspend call on l() with a Response result. getAnalyticsSessionToken reaches the same
     * SessionResponseModel through l() but requires non-null arguments.
     */
    override suspend fun getSessionToken(
        xAccessToken: String?,
        body: JsonObject?
    ): Response<SessionResponseModel> {
        return networkSingleton.l().create(RemoteApiService::class.java)
            .getSessionToken(xAccessToken, body)
    }

    /**
     * Each call builds a fresh service and returns its own Observable. Registering twice therefore
     * produces two independent Observables; nothing here merges them.
     */
    override fun registerDevice(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .registerDevice(token, body)
    }

    /**
     * clientId and featured are both non-null Ints and are forwarded by position, so swapping them
     * compiles and sends each value in the other's place.
     */
    override fun getCoursesTab(
        token: String?,
        clientId: Int,
        featured: Int
    ): Observable<CoursesTabResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getCoursesTab(token, clientId, featured)
    }

    /**
     * params and filterparams are both HashMap<String, String> and are passed on as the same
     * references, so swapping them at a call site compiles. page is a String? here, while most
     * paging parameters in this class are Ints.
     */
    override fun getCoursesMap(
        token: String?,
        batchTypeId: Int,
        clientId: Int,
        page: String?,
        params: HashMap<String, String>,
        filterparams: HashMap<String, String>,
    ): Observable<CourseListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getCoursesMap(token, batchTypeId, clientId, page, params, filterparams)
    }

    /**
     * orgId, page and size are three adjacent non-null Ints forwarded in order. For example,
     * getMarketingCollateral(t, 7, 0, 20) sends orgId 7, page 0 and size 20; a misordered call
     * compiles just the same.
     */
    override fun getMarketingCollateral(
        token: String?,
        orgId: Int,
        page: Int,
        size: Int
    ): Observable<PostersModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getMarketingCollateral(token, orgId, page, size)
    }

    /**
     * device is a nullable String forwarded after clientId. getGatewaysPayload and
     * getPaymentGatewaysByUrl return the same GatewaysPayloadResponse but take a url instead of
     * these two values.
     */
    override fun getPaymentGateways(
        token: String?,
        clientId: Int?,
        device: String?
    ): Observable<GatewaysPayloadResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getPaymentGateways(token, clientId, device)
    }

    /**
     * Token and body go through d(). Unlike addBatchStudents it has no batchCode parameter and
     * returns BaseResponseModel instead of AddStudentErrorModel.
     */
    override fun addStudentsMultiple(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .addStudentsMultiple(token, body)
    }

    /**
     * startdate, enddate and range are three adjacent String? values forwarded by position. This
     * method checks neither their format nor that start precedes end.
     */
    override fun getUpcomingFeeSummary(
        token: String?,
        startdate: String?,
        enddate: String?,
        range: String?,
        batchId: Int?
    ): Observable<UpcomingSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getUpcomingFeeSummary(token, startdate, enddate, range, batchId)
    }

    /**
     * Takes the same five values as getUpcomingFeeSummary, in the same order, plus dueFeeFilter at
     * the end, all through d(). It yields the same UpcomingSummaryModel.
     */
    override fun getUpcomingFeeSummaryTutor(
        token: String?,
        startdate: String?,
        enddate: String?,
        range: String?,
        batchId: Int?,
        dueFeeFilter: String?
    ): Observable<UpcomingSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getUpcomingFeeSummaryTutor(token, startdate, enddate, range, batchId, dueFeeFilter)
    }

    /**
     * Filters by studentId, where getPaidSummary filters by batchId and dueFeeFilter. Both return
     * PaidSummaryModel through d().
     */
    override fun getStudentPaidSummary(
        token: String?,
        startdate: String?,
        enddate: String?,
        range: String?,
        studentId: Int?
    ): Observable<PaidSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentPaidSummary(
            token, startdate, enddate, range, studentId
        )
    }

    /**
     * feeId is a non-null Int, while studentId may be null. Both follow the token in that order.
     */
    override fun getStudentFeeSummary(
        token: String?,
        feeId: Int,
        studentId: Int?
    ): Observable<StudentSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getStudentFeeSummary(token, feeId, studentId)
    }

    /**
     * Six values are forwarded in order: the three String? range values first, then batchId and
     * dueFeeFilter, the same layout as getUpcomingFeeSummaryTutor.
     */
    override fun getPaidSummary(
        token: String?,
        startdate: String?,
        enddate: String?,
        range: String?,
        batchId: Int?,
        dueFeeFilter: String?
    ): Observable<PaidSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getPaidSummary(
            token, startdate, enddate, range, batchId, dueFeeFilter
        )
    }

    /**
     * Has getUpcomingFeeSummary's parameter list but yields UnpaidSummaryModel.
     * getUnpaidFeeSummaryByTutor adds dueFeeFilter as a sixth value.
     */
    override fun getUnpaidFeeSummary(
        token: String?,
        startdate: String?,
        enddate: String?,
        range: String?,
        batchId: Int?
    ): Observable<UnpaidSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getUnpaidFeeSummary(
            token, startdate, enddate, range, batchId
        )
    }

    /**
     * Unpaid counterpart of getUpcomingFeeSummaryTutor, with the same six parameters in the same
     * order on d().
     */
    override fun getUnpaidFeeSummaryByTutor(
        token: String?,
        startdate: String?,
        enddate: String?,
        range: String?,
        batchId: Int?,
        dueFeeFilter: String?
    ): Observable<UnpaidSummaryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getUnpaidFeeSummaryByTutor(
            token, startdate, enddate, range, batchId, dueFeeFilter
        )
    }

    /**
     * Body comes before clientId here, while postCourseEvent puts clientId before body. Its result
     * is DialogResponse, the same as updateFee.
     */
    override fun createFeeRecord(
        token: String?,
        body: JsonObject?,
        clientId: Int?
    ): Observable<DialogResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).createFeeRecord(
            token, body, clientId
        )
    }

    /**
     * Uses createFeeRecord's token, body, clientId order but returns BaseResponseModel instead of
     * DialogResponse.
     */
    override fun recordPayment(
        token: String?,
        body: JsonObject?,
        clientId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).recordPayment(
            token, body, clientId
        )
    }

    /**
     * Shares createFeeRecord's parameters and its DialogResponse result; only the service method
     * it calls differs.
     */
    override fun updateFee(
        token: String?,
        body: JsonObject?,
        clientId: Int?
    ): Observable<DialogResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateFee(token, body, clientId)
    }

    /**
     * Takes a Gson JsonElement rather than a JsonObject, so a JSON array or primitive can be
     * passed as the body. It returns FeeStructurePostModel.
     */
    override fun createFeeStructure(
        token: String?,
        body: JsonElement?,
        clientId: Int?
    ): Observable<FeeStructurePostModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createFeeStructure(token, body, clientId)
    }

    /**
     * Also accepts any JsonElement body. Its reply is BaseResponseModel, not the
     * FeeStructurePostModel that createFeeStructure returns.
     */
    override fun updateFeeStructure(
        token: String?,
        body: JsonElement?,
        clientId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateFeeStructure(token, body, clientId)
    }

    /**
     * batchId is a non-null Int here, while getFeeStructure accepts a null batchId. clientId stays
     * nullable.
     */
    override fun deleteFeeStructure(
        token: String?,
        batchId: Int,
        clientId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteFeeStructure(token, batchId, clientId)
    }

    /**
     * batchId, studentId and feeId are adjacent Int? values, so a value put in the wrong slot
     * still compiles. A null in any slot is forwarded as null.
     */
    override fun getFeeStructure(
        token: String?,
        batchId: Int?,
        studentId: Int?,
        feeId: Int?
    ): Observable<FeeStructureModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getFeeStructure(token, batchId, studentId, feeId)
    }

    /**
     * studentId is required and batchId optional, in the order student then batch, which is the
     * reverse of getStudentFeeSummary's fee-then-student layout.
     */
    override fun getFeeRecord(
        token: String?,
        studentId: Int,
        batchId: Int?
    ): Observable<FeeRecordModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getFeeRecord(token, studentId, batchId)
    }

    /**
     * Eight values are forwarded in order. page and limit are non-null Ints, startDate and endDate
     * are adjacent String? values, and batchId comes last.
     */
    override fun getFeeTransactions(
        token: String?,
        status: String?,
        statusValue: String?,
        page: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        batchId: Int?
    ): Observable<FeeTransactionModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFeeTransactions(
            token, status, statusValue, page, limit, startDate, endDate, batchId
        )
    }

    /**
     * Same list as getFeeTransactions with feeTypeId added at the end. feeTypeId is a String?, not
     * an Int, even though the ids before it are Ints.
     */
    override fun getTransactions(
        token: String?,
        status: String?,
        statusValue: String?,
        page: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        batchId: Int?,
        feeTypeId: String?
    ): Observable<FeeTransactionModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTransactions(
            token, status, statusValue, page, limit, startDate, endDate, batchId, feeTypeId
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel, with no validation of the feedback
     * body in this method.
     */
    override fun sendAttendanceFeedback(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .sendAttendanceFeedback(token, body)
    }

    /**
     * body comes before batchCode here, while updateBatchEdit takes the code before the body. Both
     * are forwarded in this method's order.
     */
    override fun updateBatchTabs(
        token: String?,
        body: JsonObject?,
        batchCode: String?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateBatchTabs(token, body, batchCode)
    }

    /**
     * batchcode, then a non-null resource id, then body. deleteBatchResources takes the same first
     * three values without a body.
     */
    override fun updateBatchResources(
        token: String?,
        batchcode: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateBatchResources(token, batchcode, id, body)
    }

    /**
     * announcementId and id are adjacent non-null Ints, so swapping them compiles silently.
     * updateAnnouncementReseller takes announcementId followed by two further Ints.
     */
    override fun updateAnnouncement(
        token: String?,
        announcementId: Int,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateAnnouncement(token, announcementId, id, body)
    }

    /**
     * Deletes one resource addressed by batchcode and a non-null id, through d().
     */
    override fun deleteBatchResources(
        token: String?,
        batchcode: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteBatchResources(token, batchcode, id)
    }

    /**
     * Addresses the resources through the body instead of an id, unlike deleteBatchResources.
     * batchcode still comes before the body.
     */
    override fun deleteResources(
        token: String?,
        batchcode: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteResources(token, batchcode, body)
    }

    /**
     * id is a non-null Int and precedes the body. bulkApproveHomework has the same shape and
     * result, so the method name alone decides which service call runs.
     */
    override fun resubmitHomework(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .resubmitHomework(token, id, body)
    }

    /**
     * Same token, id, body layout as resubmitHomework, on d().
     */
    override fun bulkApproveHomework(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .bulkApproveHomework(token, id, body)
    }

    /**
     * id is nullable here, while updateHomeworkEdit and updateVideoResource differ in that
     * respect: the former takes a non-null id, the latter an Int? like this one.
     */
    override fun updateResource(
        token: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateResource(token, id, body)
    }

    /**
     * Observable edit of one homework by id on d(). updateHomeworksEdit has no id and returns a
     * Call built on j().
     */
    override fun updateHomeworkEdit(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateHomeworkEdit(token, id, body)
    }

    /**
     * Token-only call. It carries no id or body, so whatever it changes is chosen by the service
     * from the token.
     */
    override fun updateNotifications(token: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateNotifications(token)
    }

    /**
     * Returns a retrofit2.Call built on j(). Nothing is sent until the caller executes or enqueues
     * it. updateNotificationState takes the same String? id but no body and returns an Observable.
     */
    override fun updateNotificationCall(
        token: String?,
        id: String?,
        body: JsonObject?
    ): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .updateNotificationCall(token, id, body)
    }

    /**
     * Observable on d() with only a token and a String? id, no body.
     */
    override fun updateNotificationState(
        token: String?,
        id: String?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateNotificationState(token, id)
    }

    /**
     * Token and body through d(). updateProfiles has the same signature and result, so the two
     * differ only in the service method they call.
     */
    override fun updateUserSettings(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateUserSettings(token, body)
    }

    /**
     * Same shape as updateUserSettings. updateUserProfiles and updateProfile also exist, with a
     * non-null or Int userId added.
     */
    override fun updateProfiles(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateProfiles(token, body)
    }

    /**
     * email is a nullable String forwarded as given. This method does not check its format.
     */
    override fun verifyEmail(token: String?, email: String?): Observable<VerifyEmailResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).verifyEmail(token, email)
    }

    /**
     * Returns VerifyOtpEmailResponseModel, not the VerifyEmailResponseModel of verifyEmail, so the
     * two steps use different result types.
     */
    override fun verifyEmailUpdate(
        token: String?,
        body: JsonObject?
    ): Observable<VerifyOtpEmailResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .verifyEmailUpdate(token, body)

    }

    /**
     * Token-only read of SmsDetailsModel through d().
     */
    override fun getSmsDetails(token: String?): Observable<SmsDetailsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getSmsDetails(token)
    }

    /**
     * Sends a body and gets back SmsCountModel, so counting happens in the service, not on the
     * device.
     */
    override fun getSmsLength(
        token: String?,
        body: JsonObject?
    ): Observable<SmsCountModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getSmsLength(token, body)
    }

    /**
     * batchId and offset are both non-null Ints in that order. The first page is whatever offset
     * the caller passes; this method sets no default.
     */
    override fun getTopics(
        token: String?,
        batchId: Int,
        offset: Int
    ): Observable<TopicsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getTopics(token, batchId, offset)
    }

    /**
     * Token-only call returning NameIdModel, the same type returned by getBatchCourses,
     * getBatchSubjects, getBatchCoowner, getTestChapters and the create-subject calls.
     */
    override fun getNameIdCategories(token: String?): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getNameIdCategories(token)
    }

    /**
     * Only batchId selects the courses. It is a non-null Int.
     */
    override fun getBatchCourses(token: String?, batchId: Int): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getBatchCourses(token, batchId)
    }

    /**
     * courseId may be null while batchId is required, and courseId comes first. A swapped pair of
     * Ints would still compile.
     */
    override fun getBatchSubjects(
        token: String?,
        courseId: Int?,
        batchId: Int
    ): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getBatchSubjects(token, courseId, batchId)
    }

    /**
     * courseId is a String? here, though getBatchSubjects takes it as Int?. batchId is also
     * nullable.
     */
    override fun getBatchCoowner(
        token: String?,
        courseId: String?,
        batchId: Int?
    ): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getBatchCoowner(token, courseId, batchId)
    }

    /**
     * Token and body through d(), with a BaseResponseModel result.
     */
    override fun addCourseToLibrary(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .addCourseToLibrary(token, body)
    }

    /**
     * activeCode comes last, after the body. createBatch has the same types, with its code named
     * batchCode, and also forwards through d().
     */
    override fun createBatchWithCode(
        token: String?,
        body: JsonObject?,
        activeCode: String?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createBatchWithCode(token, body, activeCode)
    }

    /**
     * Returns NameIdModelV1, as addTutorCourses does, not the NameIdModel of the other create
     * calls.
     */
    override fun createCourseTutors(
        token: String?,
        body: JsonObject?
    ): Observable<NameIdModelV1> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createCourseTutors(token, body)
    }

    /**
     * batchType is a String? and byMyCourses an Int?. Both are forwarded as given, null included.
     */
    override fun getTutorBatches(
        token: String?,
        batchType: String?,
        byMyCourses: Int?
    ): Observable<BatchBaseListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getTutorBatches(token, batchType, byMyCourses)
    }

    /**
     * Adds courseId and subjectId, both Int? and adjacent, so a misordered pair still compiles.
     */
    override fun getTutorBatchesFiltered(
        token: String?,
        batchType: String?,
        courseId: Int?,
        subjectId: Int?
    ): Observable<BatchBaseListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTutorBatchesFiltered(
            token, batchType, courseId, subjectId
        )
    }

    /**
     * Body-only creation with a NameIdModel reply, on d().
     */
    override fun createBatchSubject(
        token: String?,
        body: JsonObject?
    ): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createBatchSubject(token, body)
    }

    /**
     * id is a String? here, while getCourseTabSettings takes an Int?. Both return
     * BatchTabsOrderSettings.
     */
    override fun getBatchTabs(
        token: String?,
        id: String?
    ): Observable<BatchTabsOrderSettings> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchTabs(token, id)
    }

    /**
     * getCourseTabs and getCourseTabList also return BatchTabsOrderSettings for an Int? course id,
     * so four methods share this result type.
     */
    override fun getCourseTabSettings(
        token: String?,
        id: Int?
    ): Observable<BatchTabsOrderSettings> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseTabSettings(
            token, id
        )
    }

    /**
     * Token and body through d(). getGradeStats reads back a GradeResponse.
     */
    override fun updateGradesStats(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateGradesStats(token, body)
    }

    /**
     * Token-only read of GradeResponse on d().
     */
    override fun getGradeStats(token: String?): Observable<GradeResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getGradeStats(token)
    }

    /**
     * Token-only read of OrgDetailsResponse through d().
     */
    override fun getOrgDetails(token: String?): Observable<OrgDetailsResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getOrgDetails(token)
    }

    /**
     * Body-only post with no token parameter. A null body is forwarded unchanged.
     */
    override fun postLead(body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postLead(body)
    }

    /**
     * Token-only read of TermsAndConditionResponseModel on d().
     */
    override fun getBankTnc(token: String?): Observable<TermsAndConditionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBankTnc(token)
    }

    /**
     * batchId, courseId and offset are three adjacent non-null Ints, so for example
     * getHomeworks(t, 3, 9, 0, s) sends batch 3 and course 9, and a swap compiles silently. status
     * is a String?.
     */
    override fun getHomeworks(
        token: String?,
        batchId: Int,
        courseId: Int,
        offset: Int,
        status: String?
    ): Observable<HomeworkListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getHomeworks(token, batchId, courseId, offset, status)
    }

    /**
     * Returns a Call but, unlike the other block-bodied Call methods in this class, takes its
     * service from d() rather than j(). Moving it changes which object builds the service. Nothing
     * is sent until execute or enqueue.
     */
    override fun createHomework(
        token: String?,
        courseId: Int,
        body: JsonObject?
    ): Call<CreateHomeworkResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createHomework(token, courseId, body)
    }

    /**
     * id is a non-null Int between token and body, on d().
     */
    override fun addHomeworkAttachment(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .addHomeworkAttachment(token, id, body)
    }

    /**
     * testId and userId are adjacent non-null Ints. notifyGenerateHomework takes an assignmentId
     * and a studentId with the same types.
     */
    override fun notifyHomeworkGenerate(
        token: String?,
        testId: Int,
        userId: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .notifyHomeworkGenerate(token, testId, userId)
    }

    /**
     * assignmentId and assignmentStudentId are adjacent Ints, so a swap compiles. The body follows
     * them.
     */
    override fun updateHomeworkStatus(
        token: String?,
        assignmentId: Int,
        assignmentStudentId: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateHomeworkStatus(token, assignmentId, assignmentStudentId, body)
    }

    /**
     * Call built on j() with no id; nothing is sent until executed. updateHomeworkEdit is the
     * Observable per-id form on d().
     */
    override fun updateHomeworksEdit(
        token: String?,
        body: JsonObject?
    ): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .updateHomeworksEdit(token, body)
    }

    /**
     * slotId is required, while id may be null. getStudentHomeworkDetail takes a required
     * studentId in that second slot instead.
     */
    override fun getStudentHomework(
        token: String?,
        slotId: Int,
        id: Int?
    ): Observable<AssignmentStudentDetailModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getStudentHomework(token, slotId, id)
    }

    /**
     * slotId and studentId are two adjacent non-null Ints, forwarded in order.
     */
    override fun getStudentHomeworkDetail(
        token: String?,
        slotId: Int,
        studentId: Int
    ): Observable<AssignmentStudentDetailModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getStudentHomeworkDetail(token, slotId, studentId)
    }

    /**
     * status and subjectId are non-null Ints, while offset is a String? and clientId an Int?. Six
     * values go through d() in order.
     */
    override fun getStudentHomeworks(
        token: String?,
        id: Int,
        status: Int,
        subjectId: Int,
        offset: String?,
        clientId: Int?
    ): Observable<HomeworkListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getStudentHomeworks(token, id, status, subjectId, offset, clientId)
    }

    /**
     * id, batchId and pageNo are adjacent Ints; status and sortType are adjacent String? values. A
     * swap within either group compiles.
     */
    override fun getHomeworkStudents(
        token: String?,
        id: Int,
        batchId: Int,
        pageNo: Int,
        status: String?,
        sortType: String?
    ): Observable<AssignmentStudentModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getHomeworkStudents(
            token, id, batchId, pageNo, status, sortType
        )
    }

    /**
     * A single non-null id selects the homework, through d().
     */
    override fun getHomeworkDetail(
        token: String?,
        id: Int
    ): Observable<AssignmentDetailModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getHomeworkDetail(token, id)
    }

    /**
     * timeFrame and pageNo are both non-null Ints in that order.
     */
    override fun getCredits(
        token: String?,
        timeFrame: Int,
        pageNo: Int
    ): Observable<CreditsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getCredits(token, timeFrame, pageNo)
    }

    /**
     * Token and body through d(), returning SmsRechargeResponseModel. rechargeOrgSms returns
     * BaseResponseModel instead.
     */
    override fun rechargeSms(
        token: String?,
        body: JsonObject?
    ): Observable<SmsRechargeResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).rechargeSms(token, body)
    }

    /**
     * pageNo and size are both non-null Ints in that order, with no orgId, unlike
     * getMarketingCollateral.
     */
    override fun getMarketingVideos(
        token: String?,
        pageNo: Int,
        size: Int
    ): Observable<MyVideosTemplatesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getMarketingVideos(
            token, pageNo, size
        )
    }

    /**
     * videoId is a non-null String, so a null from Java fails at entry.
     */
    override fun deleteMarketingVideo(
        token: String?,
        videoId: String
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteMarketingVideo(token, videoId)
    }

    /**
     * body is a read-only Map<String, String>?. The getUsers overload that also returns
     * RecommendUserResponseModel takes a MutableMap and uses offset instead of skip.
     */
    override fun getRecommendUsers(
        token: String?,
        limit: Int,
        skip: Int,
        courseId: Int,
        searchKey: String?,
        body: Map<String, String>?
    ): Observable<RecommendUserResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getRecommendUsers(
            token, limit, skip, courseId, searchKey, body
        )
    }

    /**
     * batchId, testId, page and typeId are four adjacent non-null Ints, so their order must match
     * the call site exactly.
     */
    override fun getContentLeaderboard(
        token: String?,
        batchId: Int,
        testId: Int,
        page: Int,
        typeId: Int
    ): Observable<LeaderboardResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getContentLeaderboard(
            token, batchId, testId, page, typeId
        )
    }

    /**
     * userId is a Long, while courseId and clientId are Ints. startDate and endDate are adjacent
     * String? values.
     */
    override fun getLeaderboardStats(
        token: String?,
        courseId: Int,
        clientId: Int,
        userId: Long,
        startDate: String?,
        endDate: String?
    ): Observable<LeaderboardResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLeaderboardStats(
            token, courseId, clientId, userId, startDate, endDate
        )
    }

    /**
     * Token-only read of TaxGstResponseModel on d().
     */
    override fun getGstConfig(
        token: String?
    ): Observable<TaxGstResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getGstConfig(token)
    }

    /**
     * batchTypeId, limit and skip are adjacent Int? values. batchCode is last and nullable.
     */
    override fun getCoursesList(
        token: String?,
        filter: String?,
        batchTypeId: Int?,
        limit: Int?,
        skip: Int?,
        batchCode: String?
    ): Observable<CourseListResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCoursesList(
            token, filter, batchTypeId, limit, skip, batchCode
        )
    }

    /**
     * liveClass is a String?. getCategoryDataByUrl returns the same CategoryDataModel from a
     * non-null url.
     */
    override fun getCategoryData(
        token: String?,
        liveClass: String?
    ): Observable<CategoryDataModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCategoryData(
            token, liveClass
        )
    }

    /**
     * coupon is a String? forwarded as given. getCourseFiltersByTab adds batchTypeId.
     */
    override fun getCourseFilters(
        token: String?,
        coupon: String?
    ): Observable<GenericFiltersModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseFilters(
            token, coupon
        )
    }

    /**
     * Same as getCourseFilters plus a nullable batchTypeId, all on d().
     */
    override fun getCourseFiltersByTab(
        token: String?,
        coupon: String?,
        batchTypeId: Int?
    ): Observable<GenericFiltersModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseFiltersByTab(
            token, coupon, batchTypeId
        )
    }

    /**
     * courseId is a non-null Int placed between token and body.
     */
    override fun updateCoursePermissions(
        token: String?,
        courseId: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateCoursePermissions(token, courseId, body)
    }

    /**
     * Token-only read of GetCaretakersModel. getEnquiryCaretakers returns the same type.
     */
    override fun getCaretakers(token: String?): Observable<GetCaretakersModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCaretakers(
            token
        )
    }

    /**
     * Token-only read of GetTutorsModel. getEnquiryCaretakerTutors has the same signature and
     * result.
     */
    override fun getCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCaretakerTutors(
            token
        )
    }

    /**
     * Same signature and result as getCaretakerTutors, so the name alone selects the service
     * method.
     */
    override fun getEnquiryCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquiryCaretakerTutors(
            token
        )
    }

    /**
     * Returns BaseResponseModel, while addEnquiryCaretakers, with the same parameters, returns
     * AddFacultyContactsModel.
     */
    override fun addEnquiryCaretakersMultiple(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addEnquiryCaretakersMultiple(
            token, body
        )
    }

    /**
     * Returns CartResponseModel, the type shared by createOrder, updateCart, createCartUrl,
     * createCourseCart and addToCart.
     */
    override fun addCourseCartNew(
        token: String?,
        body: JsonObject?
    ): Observable<CartResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .addCourseCartNew(token, body)
    }

    /**
     * slotId is a String? here, though other slot ids in this class are Ints. The result is
     * AddStudentErrorModel.
     */
    override fun addStudentFromParent(
        token: String?,
        slotId: String?,
        body: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addStudentFromParent(
            token, slotId, body
        )
    }

    /**
     * Token and body through d(). addParentStudent later has the same shape with non-null
     * parameters.
     */
    override fun addParentStudents(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addParentStudents(
            token, body
        )
    }

    /**
     * limit, skip and listId are adjacent Int? values, and clientId is last. search is a String?
     * between them.
     */
    override fun getSignUps(
        token: String?,
        limit: Int?,
        skip: Int?,
        listId: Int?,
        search: String?,
        clientId: Int?
    ): Observable<SignUpsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getSignUps(token, limit, skip, listId, search, clientId)
    }

    /**
     * Call built on j(); it sends nothing until executed and can run once.
     */
    override fun postUserTrack(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .postUserTrack(token, body)
    }

    /**
     * courseId and page are both Int? and adjacent.
     */
    override fun getLiveVideos(
        token: String?,
        courseId: Int?,
        page: Int?
    ): Observable<LiveClassInfoResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getLiveVideos(token, courseId, page)
    }

    /**
     * Call built on j() returning UploadResponseModel. getS3SignedProfileUrl takes no token and
     * returns UploadResponseModelProfile.
     */
    override fun getS3SignedUrl(
        token: String?,
        body: JsonObject?
    ): Call<UploadResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .getS3SignedUrl(token, body)
    }

    /**
     * Body-only Call built on j(). It has no token argument, unlike getS3SignedUrl.
     */
    override fun getS3SignedProfileUrl(
        body: JsonObject?
    ): Call<UploadResponseModelProfile> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .getS3SignedProfileUrl(body)
    }

    /**
     * Seven values go through d() in order. batchId is a String? while selectedBatchId is an Int?,
     * and isBlockedListing and count are adjacent Int? values.
     */
    override fun getBatchStudents(
        token: String?,
        batchId: String?,
        selectedBatchId: Int?,
        taskType: String?,
        isBlockedListing: Int?,
        count: Int?,
        type: String?
    ): Observable<StudentListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchStudents(
            token, batchId, selectedBatchId, taskType, isBlockedListing, count, type
        )
    }

    /**
     * id and caretakerId are adjacent Int? values; searchTerm and sortType are adjacent String?
     * values.
     */
    override fun getAllStudents(
        token: String?,
        id: Int?,
        caretakerId: Int?,
        searchTerm: String?,
        sortType: String?
    ): Observable<AllStudentsResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getAllStudents(
            token, id, caretakerId, searchTerm, sortType
        )
    }

    /**
     * id comes before code here; requestBatchStudent takes code before id.
     */
    override fun removeStudentFromBatch(
        token: String?,
        id: Int,
        code: String?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .removeStudentFromBatch(token, id, code)
    }

    /**
     * id and studentId are both non-null Ints; removeCaretakerFromStudent has the same layout.
     */
    override fun removeParentFromStudent(
        token: String?,
        id: Int,
        studentId: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .removeParentFromStudent(token, id, studentId)
    }

    /**
     * code then a nullable id, the reverse of removeStudentFromBatch's order.
     */
    override fun requestBatchStudent(
        token: String?,
        code: String?,
        id: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).requestBatchStudent(
            token, code, id
        )
    }

    /**
     * Returns AddFacultyContactsModel, as addEnquiryCaretakers and addBatchCoowners do.
     */
    override fun addFacultyCaretakers(
        token: String?,
        body: JsonObject?
    ): Observable<AddFacultyContactsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addFacultyCaretakers(
            token, body
        )
    }

    /**
     * Same parameters as addEnquiryCaretakersV2, but returns AddFacultyContactsModel instead of
     * BaseResponseModel.
     */
    override fun addEnquiryCaretakers(
        token: String?,
        body: JsonObject?
    ): Observable<AddFacultyContactsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addEnquiryCaretakers(
            token, body
        )
    }
    /**
     * Same parameters as addEnquiryCaretakers, but the reply is BaseResponseModel.
     */
    override fun addEnquiryCaretakersV2(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addEnquiryCaretakersV2(
            token, body
        )
    }

    /**
     * A non-null id selects the caretaker. deleteEnquiryCaretaker has the same shape.
     */
    override fun deleteCaretaker(
        token: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteCaretaker(
            token, id
        )
    }

    /**
     * Same shape as deleteCaretaker, on d().
     */
    override fun deleteEnquiryCaretaker(
        token: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteEnquiryCaretaker(token, id)
    }

    /**
     * id is an Int? placed between token and body.
     */
    override fun updateVideoResource(
        token: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateVideoResource(token, id, body)
    }

    /**
     * Token and body through d(), with no course id argument, so the body alone identifies the
     * course.
     */
    override fun editCourse(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).editCourse(token, body)
    }

    /**
     * Call built on j(); postSubscriberActivity sends the same arguments as an Observable through
     * d().
     */
    override fun updateSubscriberActivity(
        accessToken: String?,
        referrerData: JsonObject?
    ): Call<SubscriberUpdateResponse> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .updateSubscriberActivity(accessToken, referrerData)
    }

    /**
     * Observable form of updateSubscriberActivity on d().
     */
    override fun postSubscriberActivity(
        accessToken: String?,
        referrerData: JsonObject?
    ): Observable<SubscriberUpdateResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .postSubscriberActivity(accessToken, referrerData)
    }

    /**
     * Takes an org.json JSONObject, not a Gson JsonObject, and returns a Call built on j().
     * postYoutubeSubscriberActivity is the suspend form of the same arguments.
     */
    override fun postYoutubeSubscriberActivityNoSuspend(
        accessToken: String?,
        referrerData: JSONObject?
    ): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java)
            .postYoutubeSubscriberActivityNoSuspend(accessToken, referrerData)
    }

    /**
     * Returns BaseResponseModel. createBatchResources has identical parameters but returns
     * AddBatchVideoResponseModel.
     */
    override fun postBatchResources(
        token: String?,
        batchcode: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .postBatchResources(token, batchcode, body)
    }

    /**
     * Same parameters as postBatchResources, with an AddBatchVideoResponseModel result.
     */
    override fun createBatchResources(
        token: String?,
        batchcode: String?,
        body: JsonObject?
    ): Observable<AddBatchVideoResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createBatchResources(token, batchcode, body)
    }

    /**
     * Token and body through d(). updateTutorEvents has the same shape.
     */
    override fun createTutorEvents(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .createTutorEvents(token, body)
    }

    /**
     * Suspend function on d(), not on l() as the other early suspend calls are. It returns a
     * Response, so HTTP status is the caller's to check.
     */
    override suspend fun getTbAccess(
        token: String?,
        fetchByGid: String?,
        page: Int?,
        count: Int?
    ): Response<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTbAccess(
            token, fetchByGid, page, count
        )
    }

    /**
     * This overload takes a token and goes through d(). The single-argument applyCourseCoupon
     * overload goes through g() with a non-null body, and both return CourseCouponApplyModel.
     */
    override fun applyCourseCoupon(
        token: String?,
        body: JsonObject?
    ): Observable<CourseCouponApplyModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).applyCourseCoupon(
            token, body
        )
    }

    /**
     * startDate is a String? and id an Int?, both forwarded as given.
     */
    override fun getTotalBatches(
        token: String?,
        startDate: String?,
        id: Int?
    ): Observable<TotalBatchesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getTotalBatches(token, startDate, id)
    }

    /**
     * A nullable id is the only filter. The result type matches getTotalBatches.
     */
    override fun getBatchesDetailsByType(
        token: String?,
        id: Int?
    ): Observable<TotalBatchesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getBatchesDetailsByType(token, id)
    }

    /**
     * Uses d(), while the conversation list and message calls in this class use e().
     */
    override fun getConversationContacts(token: String?): Observable<ChatContactApiModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getConversationContacts(
            token
        )
    }

    /**
     * liveChatId is a non-null Int, and the reply is TrialClassDeeplinkResponseModel.
     */
    override fun getLiveStudentSession(token: String?, liveChatId: Int): Observable<TrialClassDeeplinkResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveStudentSession(
            token, liveChatId
        )
    }

    /**
     * A non-null entityId selects the folder. fetchAttachmentDetail returns the same
     * FolderDetailModel for a folderId.
     */
    override fun getAttachments(
        token: String?,
        entityId: Int
    ): Observable<FolderDetailModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getAttachments(
            token, entityId
        )
    }

    /**
     * clientId, tagType and homeworkTestId are forwarded in order. The two Int? values are
     * separated by the String?, so they cannot be swapped by accident.
     */
    override fun getTags(
        token: String?,
        clientId: Int?,
        tagType: String?,
        homeworkTestId: Int?
    ): Observable<TagsListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTags(
            token, clientId, tagType, homeworkTestId
        )
    }

    /**
     * Token and body through d(), returning NewAddedTagModel.
     */
    override fun createTags(
        token: String?,
        body: JsonObject?
    ): Observable<NewAddedTagModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createTags(
            token, body
        )
    }

    /**
     * id is a String? before the body. postAttachment has the same shape.
     */
    override fun postStudyMaterial(
        token: String?,
        id: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postStudyMaterial(
            token, id, body
        )
    }

    /**
     * Same layout as postStudyMaterial, with only the service method name differing.
     */
    override fun postAttachment(
        token: String?,
        id: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postAttachment(
            token, id, body
        )
    }

    /**
     * First of the calls on e(). pinned and skipIndex are non-null Ints and filterType is
     * nullable. The two-argument overload below takes a conversationId instead.
     */
    override fun getConversationList(
        token: String?,
        pinned: Int,
        skipIndex: Int,
        filterType: Int?
    ): Observable<ConversationModelV2> {
        return networkSingleton.e().create(RemoteApiService::class.java).getConversationList(
            token, pinned, skipIndex, filterType
        )
    }

    /**
     * readWise and showPins are adjacent String? values, and pinned and filteredWith adjacent Int?
     * values, all on e().
     */
    override fun getFilteredChats(
        token: String?,
        readWise: String?,
        showPins: String?,
        pinned: Int?,
        filteredWith: Int?
    ): Observable<FiltersData> {
        return networkSingleton.e().create(RemoteApiService::class.java).getFilteredChats(
            token, readWise, showPins, pinned, filteredWith
        )
    }

    /**
     * Like getConversationList plus a keyword String? before filterType, on e().
     */
    override fun getConversationSearch(
        token: String?,
        pinned: Int,
        skipIndex: Int,
        keyword: String?,
        filterType: Int?
    ): Observable<ConversationModelV2> {
        return networkSingleton.e().create(RemoteApiService::class.java).getConversationSearch(
            token, pinned, skipIndex, keyword, filterType
        )
    }

    /**
     * A conversationCode String? selects one conversation on e().
     */
    override fun getConversation(
        token: String?,
        conversationCode: String?
    ): Observable<ConversationModelV2> {
        return networkSingleton.e().create(RemoteApiService::class.java).getConversation(
            token, conversationCode
        )
    }

    /**
     * userId is a String? here, not an Int, and latestTimeStamp is a String?. The parent variant
     * adds conversationCode.
     */
    override fun getConversationMessages(
        token: String?,
        userId: String?,
        latestTimeStamp: String?
    ): Observable<ConversationMessagesResponse> {
        return networkSingleton.e().create(RemoteApiService::class.java).getConversationMessages(
            token, userId, latestTimeStamp
        )
    }

    /**
     * Same as getConversationMessages with conversationCode appended, on e().
     */
    override fun getConversationMessagesParent(
        token: String?,
        userId: String?,
        latestTimeStamp: String?,
        conversationCode: String?
    ): Observable<ConversationMessagesResponse> {
        return networkSingleton.e().create(RemoteApiService::class.java).getConversationMessagesParent(
            token, userId, latestTimeStamp, conversationCode
        )
    }

    /**
     * Token and body through e(), like the other chat updates.
     */
    override fun updateConversations(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).updateConversations(
            token, body
        )
    }

    /**
     * Token and body through e(), returning BaseResponseModel.
     */
    override fun updateChatMessage(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).updateChatMessage(
            token, body
        )
    }

    /**
     * Token and body through e(); no conversation code appears outside the body.
     */
    override fun updateChatPermissions(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).updateChatPermissions(
            token, body
        )
    }

    /**
     * Token and body through e(), on the same accessor as leaveConversation.
     */
    override fun updateParticipants(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).updateParticipants(
            token, body
        )
    }

    /**
     * Token and body through e(). Which conversation is left is carried in the body.
     */
    override fun leaveConversation(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).leaveConversation(
            token, body
        )
    }

    /**
     * userId is a non-null Int. The result is CreateConversationResponse, as for addConversation.
     */
    override fun checkConversation(
        token: String?,
        userId: Int
    ): Observable<CreateConversationResponse> {
        return networkSingleton.e().create(RemoteApiService::class.java).checkConversation(
            token, userId
        )
    }

    /**
     * Token and body through e(), returning CreateConversationResponse.
     */
    override fun addConversation(
        token: String?,
        body: JsonObject?
    ): Observable<CreateConversationResponse> {
        return networkSingleton.e().create(RemoteApiService::class.java).addConversation(
            token, body
        )
    }

    /**
     * filter and page are adjacent non-null Ints, forwarded after the two String? values.
     */
    override fun getChatParticipants(
        token: String?,
        conversationCode: String?,
        userFilterText: String?,
        filter: Int,
        page: Int
    ): Observable<ParticipantsResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).getChatParticipants(
            token, conversationCode, userFilterText, filter, page
        )
    }

    /**
     * Ten values go through e() in order: six String? values, then three non-null Ints. A swap
     * inside either group compiles silently.
     */
    override fun getChatUsers(
        token: String?,
        batchCodes: String?,
        courseCodes: String?,
        batchLabel: String?,
        courseLabel: String?,
        userFilterText: String?,
        conversationCode: String?,
        hasNewClasses: Int,
        entity: Int,
        mode: Int
    ): Observable<ChatUsersResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).getChatUsers(
            token, batchCodes, courseCodes, batchLabel, courseLabel, userFilterText,
            conversationCode, hasNewClasses, entity, mode
        )
    }

    /**
     * providedUrl is passed as its own argument, so the address comes from the caller rather than
     * from this class.
     */
    override fun getCourseListByUrl(
        token: String?,
        providedUrl: String?
    ): Observable<CourseListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseListByUrl(
            token, providedUrl
        )
    }

    /**
     * clientId and activeCode are nullable and forwarded unchanged.
     */
    override fun getCategoriesList(
        token: String?,
        clientId: Int?,
        activeCode: String?
    ): Observable<GetCategoriesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCategoriesList(
            token, clientId, activeCode
        )
    }

    /**
     * Token-only read of GetTutorResponse. getEnquirySubjects and getEnquirySources share the
     * signature and result.
     */
    override fun getTutorInfo(token: String?): Observable<GetTutorResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTutorInfo(token)
    }

    /**
     * Same signature and result as getTutorInfo, so only the name selects the call.
     */
    override fun getEnquirySubjects(token: String?): Observable<GetTutorResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquirySubjects(token)
    }
    /**
     * Third token-only call returning GetTutorResponse.
     */
    override fun getEnquirySources(token: String?): Observable<GetTutorResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquirySources(token)
    }

    /**
     * Fourteen values go through d() strictly by position. Most are String?, so for example
     * swapping assignedTo and assignedBy compiles and silently exchanges the two filters.
     */
    override fun getEnquiries(
        token: String?,
        limit: Int?,
        skip: Int?,
        search: String?,
        startDate: String?,
        endDate: String?,
        source: String?,
        clientId: Int?,
        assignedTo: String?,
        assignedBy: String?,
        tutor: String?,
        subject: String?,
        status: String?,
        sort: String?
    ): Observable<EnquiryListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquiries(
            token, limit, skip, search, startDate, endDate, source, clientId, assignedTo,
            assignedBy, tutor, subject, status, sort
        )
    }

    /**
     * id is a required Int and userId an optional Int?.
     */
    override fun getEnquiryActivities(
        token: String?,
        id: Int,
        userId: Int?
    ): Observable<EnquiryListActivityModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquiryActivities(
            token, id, userId
        )
    }

    /**
     * listUserId comes last, after the body, and is nullable.
     */
    override fun addEnquiryActivity(
        token: String?,
        id: Int,
        body: JsonObject?,
        listUserId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addEnquiryActivity(
            token, id, body, listUserId
        )
    }

    /**
     * Same token, id, body, listUserId layout as addEnquiryActivity.
     */
    override fun updateEnquiryById(
        token: String?,
        id: Int,
        body: JsonObject?,
        listUserId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateEnquiryById(
            token, id, body, listUserId
        )
    }

    /**
     * clientId is a non-null Int and listId an Int? after the body.
     */
    override fun updateEnquiryDetails(
        token: String?,
        clientId: Int,
        body: JsonObject?,
        listId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateEnquiryDetails(
            token, clientId, body, listId
        )
    }

    /**
     * clientId and activityId are adjacent non-null Ints; listId follows the body.
     */
    override fun updateEnquiryActivity(
        token: String?,
        clientId: Int,
        activityId: Int,
        body: JsonObject?,
        listId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateEnquiryActivity(
            token, clientId, activityId, body, listId
        )
    }

    /**
     * listId is the only id, placed after the body.
     */
    override fun createEnquiry(
        token: String?,
        body: JsonObject?,
        listId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createEnquiry(
            token, body, listId
        )
    }

    /**
     * clientId is required and listId optional; there is no body.
     */
    override fun deleteEnquiry(
        token: String?,
        clientId: Int,
        listId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteEnquiry(
            token, clientId, listId
        )
    }

    /**
     * listId, knowlarityId and updatedAtTimeStamp are three adjacent Int? values, so their order
     * is the only thing keeping them apart.
     */
    override fun getEnquiryHistory(
        token: String?,
        clientId: Int,
        listId: Int?,
        knowlarityId: Int?,
        updatedAtTimeStamp: Int?
    ): Observable<EnquiryHistoryList> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquiryHistory(
            token, clientId, listId, knowlarityId, updatedAtTimeStamp
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun registerTutor(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).registerTutor(
            token, body
        )
    }

    /**
     * Token-only read of AddressListModel on d().
     */
    override fun getStudentAddress(token: String?): Observable<AddressListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentAddress(
            token
        )
    }

    /**
     * Takes a typed AddShipmentAddressModel, not a JsonObject, and it is non-null.
     * addShipmentAddress has the same parameter and result types.
     */
    override fun addStudentAddress(
        token: String?,
        addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .addStudentAddress(token, addShipmentAddressModel)
    }

    /**
     * id is an Int? before the non-null address model; the reply is ShipmentAddressResponseModel.
     */
    override fun updateStudentAddress(token: String?, id: Int?, addShipmentAddressModel: AddShipmentAddressModel): Observable<ShipmentAddressResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateStudentAddress(token, id, addShipmentAddressModel)
    }

    /**
     * A nullable id is forwarded as given, with no body.
     */
    override fun deleteStudentAddress(
        token: String?,
        id: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteStudentAddress(token, id)
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun updateZoomProfile(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateZoomProfile(token, body)
    }

    /**
     * Token and body through d(). postOfflineActivity and postActivityOffline return
     * OfflineActivityResponse as Calls instead.
     */
    override fun postOfflineContent(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postOfflineContent(
            token, body
        )
    }

    /**
     * id is a String? between token and body.
     */
    override fun putS3Url(
        token: String?,
        id: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).putS3Url(
            token, id, body
        )
    }

    /**
     * This three-argument overload returns a Call built on j(). The two-argument overload below,
     * with non-null parameters, is built on d().
     */
    override fun postNotifications(
        token: String?,
        slotId: Int,
        body: JsonObject?
    ): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).postNotifications(
            token, slotId, body
        )
    }

    /**
     * Observable variant without slotId, on d().
     */
    override fun postNotificationsAlt(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postNotificationsAlt(
            token, body
        )
    }

    /**
     * captureTemplateExport has the same shape with non-null parameters.
     */
    override fun exportCaptureTemplate(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).exportCaptureTemplate(
            token, body
        )
    }

    /**
     * Returns CreateVideoTemplateResponseModel. getVideoTemplate reads a template back.
     */
    override fun createVideoTemplate(
        token: String?,
        body: JsonObject?
    ): Observable<CreateVideoTemplateResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createVideoTemplate(
            token, body
        )
    }

    /**
     * templateId is a non-null String, while color and font are adjacent String? values.
     */
    override fun getVideoTemplate(
        token: String?,
        templateId: String,
        color: String?,
        font: String?
    ): Observable<GrowVideoTemplateFormModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getVideoTemplate(
            token, templateId, color, font
        )
    }

    /**
     * limit and skip are adjacent Int? values, as are sortKey and sortOrder as String? values.
     * This overload returns DeleteUserApiModel.
     */
    override fun getUsers(
        token: String?,
        limit: Int?,
        skip: Int?,
        sortKey: String?,
        sortOrder: String?,
        searchId: Int?
    ): Observable<DeleteUserApiModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getUsers(token, limit, skip, sortKey, sortOrder, searchId)
    }

    /**
     * Token and body through d(). removeFolders has the same signature.
     */
    override fun deleteFolders(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteFolders(
            token, body
        )
    }

    /**
     * Video counterpart of deleteFolders; removeVideoFolders has the same signature.
     */
    override fun deleteVideoFolders(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteVideoFolders(
            token, body
        )
    }

    /**
     * Call built on j(); nothing is sent until it is executed.
     */
    override fun createFolder(
        token: String?,
        body: JsonObject?
    ): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).createFolder(
            token, body
        )
    }

    /**
     * id is a non-null Int between token and body.
     */
    override fun updateFolder(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateFolder(
            token, id, body
        )
    }

    /**
     * Token only, with no id or body. postUrlOnly and putUrlOnly share the signature.
     */
    override fun deleteUrlOnly(token: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteUrlOnly(
            token
        )
    }

    /**
     * Same token-only signature as deleteUrlOnly.
     */
    override fun postUrlOnly(token: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postUrlOnly(
            token
        )
    }

    /**
     * Same token-only signature as deleteUrlOnly.
     */
    override fun putUrlOnly(token: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).putUrlOnly(
            token
        )
    }

    /**
     * id is a String? following the token.
     */
    override fun deleteUrl(
        token: String?,
        id: String?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteUrl(
            token, id
        )
    }

    /**
     * The only method in this class that uses i(). json is a non-null String, not a JsonObject,
     * and the reply is a raw JsonObject.
     */
    override fun queryRoot(json: String): Observable<JsonObject> {
        return networkSingleton.i().create(RemoteApiService::class.java).queryRoot(
            json
        )
    }

    /**
     * Returns a raw JsonObject for the caller to read by key.
     */
    override fun checkBatch(
        token: String?,
        batchCode: String?
    ): Observable<JsonObject> {
        return networkSingleton.d().create(RemoteApiService::class.java).checkBatch(
            token, batchCode
        )
    }

    /**
     * Body-only call on g(). Nine methods here return DeleteCouponResponse, so the type alone does
     * not tell which request ran.
     */
    override fun fetchGraphData(body: JsonObject?): Observable<DeleteCouponResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchGraphData(
            body
        )
    }

    /**
     * Body-only call on g(), returning CourseCouponsModel.
     */
    override fun fetchCourseCoupons(body: JsonObject?): Observable<CourseCouponsModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCourseCoupons(
            body
        )
    }

    /**
     * Token and body through d(), returning YoutubeItemModel.
     */
    override fun checkYoutube(
        token: String?,
        body: JsonObject?
    ): Observable<YoutubeItemModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).checkYoutube(
            token, body
        )
    }

    /**
     * id is a non-null Int before the body. postFolder returns the same MultilevelFolderResponse.
     */
    override fun getFolders(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<MultilevelFolderResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFolders(
            token, id, body
        )
    }

    /**
     * Body-only Call built on j(), returning a raw JsonObject.
     */
    override fun verifyUser(body: JsonObject?): Call<JsonObject> {
        return networkSingleton.j().create(RemoteApiService::class.java).verifyUser(
            body
        )
    }

    /**
     * Observable body-only call on d(). verifyUserDetails has the same signature.
     */
    override fun verifyIdentificationRequest(body: JsonObject?): Observable<JsonObject> {
        return networkSingleton.d().create(RemoteApiService::class.java).verifyIdentificationRequest(
            body
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun postStoreDeeplink(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postStoreDeeplink(
            token, body
        )
    }

    /**
     * Token-only call returning BaseResponseModel.
     */
    override fun getPlaceHolders(token: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getPlaceHolders(token)
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun postAppDownloads(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postAppDownloads(
            token, body
        )
    }

    /**
     * Token-only read of BlockedPackagesResponseModel.
     */
    override fun getBlockedPackages(token: String?): Observable<BlockedPackagesResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBlockedPackages(
            token
        )
    }

    /**
     * page and count are adjacent non-null Ints.
     */
    override fun getPayments(
        token: String?,
        page: Int,
        count: Int
    ): Observable<PaymentsResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getPayments(
            token, page, count
        )
    }

    /**
     * page, count and studentId are three adjacent non-null Ints. getPerformanceByFilters takes
     * the same first three followed by five String? values.
     */
    override fun getPerformance(
        token: String?,
        page: Int,
        count: Int,
        studentId: Int
    ): Observable<PerformanceResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getPerformance(
            token, page, count, studentId
        )
    }

    /**
     * Token-only read of TutorDashboardModel.
     */
    override fun getTutorDashboard(token: String?): Observable<TutorDashboardModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTutorDashboard(
            token
        )
    }

    /**
     * id and days are adjacent Ints. The generic result is fixed to AssignmentModel.
     */
    override fun getProfileTabs(
        token: String?,
        id: Int,
        days: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return networkSingleton.d().create(RemoteApiService::class.java).getProfileTabs(
            token, id, days
        )
    }

    /**
     * batchId and studentIdT are Ints, followed by five String? values forwarded by position,
     * filterString last.
     */
    override fun getProfileBatches(
        token: String?,
        batchId: Int,
        studentIdT: Int,
        perspective: String?,
        attendenceStartDate: String?,
        attendenceEndDate: String?,
        attendenceFilter: String?,
        filterString: String?,
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return networkSingleton.d().create(RemoteApiService::class.java).getProfileBatches(
            token, batchId, studentIdT, perspective, attendenceStartDate, attendenceEndDate,
            attendenceFilter,filterString
        )
    }

    /**
     * A non-null id selects the user's tabs.
     */
    override fun getUserTabs(
        token: String?,
        id: Int
    ): Observable<TabsResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getUserTabs(
            token, id
        )
    }

    /**
     * batchId and studentId are adjacent non-null Ints.
     */
    override fun getProfileData(
        token: String?,
        batchId: Int,
        studentId: Int
    ): Observable<InfoResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getProfileData(
            token, batchId, studentId
        )
    }

    /**
     * count, then date and startDate as String? values, then page and id as Ints, then type. Seven
     * values go through d().
     */
    override fun getBatchTiming(
        token: String?,
        count: Int,
        date: String?,
        startDate: String?,
        page: Int,
        id: Int,
        type: String?
    ): Observable<BatchTimingModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchTiming(
            token, count, date, startDate, page, id, type
        )
    }

    /**
     * ids is a single String? value, not a list.
     */
    override fun createBatchFolder(
        token: String?,
        ids: String?,
        createLibraryFolderRM: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createBatchFolder(
            token, ids, createLibraryFolderRM
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun createVideoFolder(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createVideoFolder(
            token, body
        )
    }

    /**
     * coupon is forwarded as given, and the result is GetCategoriesModel, as for
     * getCategoriesList.
     */
    override fun getCategories(
        token: String?,
        coupon: String?
    ): Observable<GetCategoriesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCategories(
            token, coupon
        )
    }

    /**
     * A nullable categoryId is forwarded unchanged.
     */
    override fun getCategoryDetail(
        token: String?,
        categoryId: Int?
    ): Observable<GetCategoryResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCategoryDetail(
            token, categoryId
        )
    }

    /**
     * batchId is required.
     */
    override fun getCourseDetail(
        token: String?,
        batchId: Int
    ): Observable<GetCourseDetailModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseDetail(
            token, batchId
        )
    }

    /**
     * skip and limit are non-null Ints at the end, in that order, after five nullable filters.
     */
    override fun getCourseList(
        token: String?,
        coupon: String?,
        status: String?,
        categoryId: Int?,
        sortKey: String?,
        sortOrder: String?,
        skip: Int,
        limit: Int
    ): Observable<CourseListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseList(
            token, coupon, status, categoryId, sortKey, sortOrder, skip, limit
        )
    }

    /**
     * courseId, startOffset and count are adjacent Ints; hasPrefixTypes is a String?.
     */
    override fun getCourseStudents(
        token: String?,
        courseId: Int,
        startOffset: Int,
        count: Int,
        hasPrefixTypes: String?
    ): Observable<StudentListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseStudents(
            token, courseId, startOffset, count, hasPrefixTypes
        )
    }

    /**
     * hasTutor is a Boolean?, so null, true and false all reach the service.
     */
    override fun getCourseOverview(
        token: String?,
        courseId: Int?,
        hasTutor: Boolean?,
        intendedPk: Int?
    ): Observable<GetOverviewModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseOverview(
            token, courseId, hasTutor, intendedPk
        )
    }

    /**
     * intendedPk, pkWise and page are adjacent Ints; resourceLevel is a String?.
     */
    override fun getCourseCoowners(
        token: String?,
        intendedPk: Int,
        pkWise: Int,
        page: Int,
        resourceLevel: String?
    ): Observable<AllFacultiesResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseCoowners(
            token, intendedPk, pkWise, page, resourceLevel
        )
    }

    /**
     * intendedPk is required and sits before the body.
     */
    override fun createCourseCoowner(
        token: String?,
        intendedPk: Int,
        body: JsonObject?
    ): Observable<FacultyAddedResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createCourseCoowner(
            token, intendedPk, body
        )
    }

    /**
     * Token and body through d(). createPracticeTestV3 and updateBatchTestV3 also return
     * CreatedPracticeTestResponse.
     */
    override fun createPracticeTest(
        token: String?,
        body: JsonObject?
    ): Observable<CreatedPracticeTestResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).createPracticeTest(token, body)
    }

    /**
     * batchCode comes before the body.
     */
    override fun updateBatchEdit(
        token: String?,
        batchCode: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchEdit(
            token, batchCode, body
        )
    }

    /**
     * Uses f(), the accessor shared with the other DIY and test calls in this class.
     */
    override fun moveDiySharedTests(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).moveDiySharedTests(
            token, body
        )
    }

    /**
     * Returns AddBatchVideoResponseModel, as createBatchResources does.
     */
    override fun addBatchVideo(
        token: String?,
        body: JsonObject?
    ): Observable<AddBatchVideoResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addBatchVideo(
            token, body
        )
    }

    /**
     * startDate and endDate are Int? values here, not Strings, and page and count are non-null
     * Ints at the end.
     */
    override fun getStudentAttendance(
        token: String?,
        studentId: Int?,
        startDate: Int?,
        endDate: Int?,
        id: Int?,
        page: Int,
        count: Int
    ): Observable<StudentAttendanceModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentAttendance(
            token, studentId, startDate, endDate, id, page, count
        )
    }

    /**
     * page, startDate and endDate are three adjacent Int? values; count and hasBlockedType are
     * non-null Ints.
     */
    override fun getBatchAttendance(
        token: String?,
        batchId: Int?,
        page: Int?,
        startDate: Int?,
        endDate: Int?,
        count: Int,
        hasBlockedType: Int
    ): Observable<StudentAttendanceModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchAttendance(
            token, batchId, page, startDate, endDate, count, hasBlockedType
        )
    }

    /**
     * page is required, date is a String?, and batchListCode is an Int? despite its name.
     */
    override fun getBatchAttendanceHistory(
        token: String?,
        page: Int,
        date: String?,
        batchListCode: Int?
    ): Observable<GetAttendanceModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchAttendanceHistory(
            token, page, date, batchListCode
        )
    }

    /**
     * token and token2 are both String? and are forwarded by position. For example, getFilters(a,
     * 1, d, 2, 3, b, 4) sends a first and b sixth; swapping them compiles.
     */
    override fun getFilters(
        token: String?,
        itemId: Int?,
        date: String?,
        entity: Int?,
        type: Int?,
        token2: String?,
        courseId: Int?
    ): Observable<GenericFiltersModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFilters(
            token, itemId, date, entity, type, token2, courseId
        )
    }

    /**
     * testId is a non-null Int.
     */
    override fun getTestLink(token: String?, testId: Int): Observable<TestLinkModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTestLink(token, testId)
    }

    /**
     * Returns CreateTestOkModel, as createTest and createBatchTest do.
     */
    override fun createBatchTests(token: String?, body: JsonObject?): Observable<CreateTestOkModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createBatchTests(token, body)
    }

    /**
     * testId comes before the body; the reply is BaseResponseModel.
     */
    override fun updateBatchTest(
        token: String?,
        testId: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchTest(token, testId, body)
    }

    /**
     * Same parameters as updateBatchTest, but returns CreatedPracticeTestResponse.
     */
    override fun updateBatchTestV3(
        token: String?,
        testId: Int,
        body: JsonObject?
    ): Observable<CreatedPracticeTestResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchTestV3(token, testId, body)
    }

    /**
     * Deletes with a body as well as the testId.
     */
    override fun deleteBatchTest(
        token: String?,
        testId: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteBatchTest(token, testId, body)
    }

    /**
     * Same shape as createBatchTests; only the service method differs.
     */
    override fun createTest(token: String?, body: JsonObject?): Observable<CreateTestOkModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createTest(token, body)
    }

    /**
     * batchId and subjectId are adjacent Ints.
     */
    override fun getTestChapters(
        token: String?,
        batchId: Int,
        subjectId: Int
    ): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTestChapters(
            token, batchId, subjectId
        )
    }

    /**
     * batchId is a String?, limit a required Int, and pageNo an Int?.
     */
    override fun getStudentTestStats(
        token: String?,
        batchId: String?,
        limit: Int,
        pageNo: Int?
    ): Observable<StudentTestStatsModelv2> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentTestStats(
            token, batchId, limit, pageNo
        )
    }

    /**
     * courseId is required, and limit and pageNo follow batchType.
     */
    override fun getCourseTestStats(
        token: String?,
        courseId: Int,
        batchType: String?,
        limit: Int,
        pageNo: Int?
    ): Observable<StudentTestStatsModelv2> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseTestStats(
            token, courseId, batchType, limit, pageNo
        )
    }

    /**
     * studentId is a String? here, and batchType an Int?.
     */
    override fun getStudentBatchTests(
        token: String?,
        studentId: String?,
        batchType: Int?
    ): Observable<StudentBatchTestModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentBatchTests(
            token, studentId, batchType
        )
    }

    /**
     * pageNo, batchType and subjectId are Int? values separated by filterString.
     */
    override fun getBatchTests(
        token: String?,
        batchId: String?,
        pageNo: Int?,
        filterString: String?,
        batchType: Int?,
        subjectId: Int?
    ): Observable<BatchTestModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchTests(
            token, batchId, pageNo, filterString, batchType, subjectId
        )
    }

    /**
     * limit and skip are adjacent Int? values; byTest is a Boolean?.
     */
    override fun getBatchTestStats(
        token: String?,
        type: Int?,
        limit: Int?,
        skip: Int?,
        batchId: String?,
        byTest: Boolean?
    ): Observable<BatchStatsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchTestStats(
            token, type, limit, skip, batchId, byTest
        )
    }

    /**
     * Token and body through d(). updateBatchTestStats has the same shape.
     */
    override fun postBatchTestStats(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postBatchTestStats(token, body)
    }

    /**
     * Same shape as postBatchTestStats.
     */
    override fun updateBatchTestStats(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchTestStats(token, body)
    }

    /**
     * startdate is a required Int and enddate an optional Int?.
     */
    override fun getFeeReminder(
        token: String?,
        batchId: Int,
        startdate: Int,
        enddate: Int?
    ): Observable<SendReminderModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFeeReminder(
            token, batchId, startdate, enddate
        )
    }

    /**
     * batchId is a String? and testId an Int?.
     */
    override fun getTestStudents(
        token: String?,
        batchId: String?,
        testId: Int?
    ): Observable<StudentsArrayModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTestStudents(
            token, batchId, testId
        )
    }

    /**
     * attendanceStatus is a required Int before the body.
     */
    override fun markAttendance(
        token: String?,
        attendanceStatus: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .markAttendance(token, attendanceStatus, body)
    }

    /**
     * Same layout as markAttendance, with a different service method.
     */
    override fun markAttendanceUpdate(
        token: String?,
        attendanceStatus: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .markAttendanceUpdate(token, attendanceStatus, body)
    }

    /**
     * email is a nullable String forwarded unchanged.
     */
    override fun getWebEngageData(
        token: String?,
        email: String?
    ): Observable<WebEngageUserDataResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getWebEngageData(token, email)
    }

    /**
     * batchCode alone identifies the batch; there is no body.
     */
    override fun deleteBatch(token: String?, batchCode: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteBatch(
            token, batchCode
        )
    }

    /**
     * Returns ArchiveBatchesResponse, not BaseResponseModel.
     */
    override fun archiveBatches(token: String?, body: JsonObject?): Observable<ArchiveBatchesResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).archiveBatches(
            token, body
        )
    }


    /**
     * A non-null id selects the homework.
     */
    override fun deleteHomework(
        token: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteHomework(token, id)
    }

    /**
     * Token-only call on e(), like the other chat calls.
     */
    override fun getReportMeta(token: String?): Observable<ReportConversationModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).getReportMeta(
            token
        )
    }

    /**
     * Takes a typed ReportAbusiveChat, non-null, through e().
     */
    override fun reportAbusiveChat(
        token: String?,
        reportChat: ReportAbusiveChat
    ): Observable<BaseResponseModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).reportAbusiveChat(
            token, reportChat
        )
    }

    /**
     * batchId is nullable.
     */
    override fun getStudentDashboard(
        token: String?,
        batchId: Int?
    ): Observable<StudentDashboardModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentDashboard(
            token, batchId
        )
    }

    /**
     * clientId is required and listId optional, both before the body. postEnquiryMessageV2 takes
     * only a token and a body.
     */
    override fun postEnquiryMessage(
        token: String?,
        clientId: Int,
        listId: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postEnquiryMessage(
            token, clientId, listId, body
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun postEnquiryMessageV2(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postEnquiryMessageV2(
            token, body
        )
    }

    /**
     * A non-null id selects the event.
     */
    override fun deleteEvent(
        token: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteEvent(token, id)
    }

    /**
     * page, count and the required studentId are Ints; id is an Int?. Eight values go through d()
     * in order.
     */
    override fun getEvents(
        token: String?,
        date: String?,
        id: Int?,
        page: Int,
        count: Int,
        type: String?,
        eventState: String?,
        studentId: Int
    ): Observable<TimetableEventModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEvents(
            token, date, id, page, count, type, eventState, studentId
        )
    }

    /**
     * A non-null id selects the timing. deleteClassTiming has the same shape.
     */
    override fun deleteBatchTiming(
        token: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteBatchTiming(token, id)
    }

    /**
     * Same shape as deleteBatchTiming.
     */
    override fun deleteClassTiming(
        token: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteClassTiming(token, id)
    }

    /**
     * Token and body through d(). updateClassTiming has the same signature.
     */
    override fun addClassTiming(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addClassTiming(
            token, body
        )
    }

    /**
     * Same signature as addClassTiming.
     */
    override fun updateClassTiming(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .updateClassTiming(token, body)
    }

    /**
     * announcementId, addedTo and addTo are three adjacent non-null Ints, forwarded strictly in
     * order.
     */
    override fun updateAnnouncementReseller(
        token: String?,
        announcementId: Int,
        addedTo: Int,
        addTo: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateAnnouncementReseller(
            token, announcementId, addedTo, addTo
        )
    }

    /**
     * notificationId is a String?.
     */
    override fun deleteNotification(
        token: String?,
        notificationId: String?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .deleteNotification(token, notificationId)
    }

    /**
     * listId comes last and is nullable. updateFeeSettingsPatch has identical parameters.
     */
    override fun updateFeeSettings(
        token: String?,
        body: JsonObject?,
        listId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateFeeSettings(
            token, body, listId
        )
    }

    /**
     * Same parameters as updateFeeSettings, calling another service method.
     */
    override fun updateFeeSettingsPatch(
        token: String?,
        body: JsonObject?,
        listId: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateFeeSettingsPatch(
            token, body, listId
        )
    }

    /**
     * A nullable studentId is forwarded as given.
     */
    override fun getFeeSettings(
        token: String?,
        studentId: Int?
    ): Observable<FeeSettingsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFeeSettings(token, studentId)
    }

    /**
     * skip and limit are adjacent non-null Ints; senderId is an Int?.
     */
    override fun getNotifications(
        token: String?,
        skip: Int,
        limit: Int,
        type: String?,
        senderId: Int?
    ): Observable<NotificationResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getNotifications(
            token, skip, limit, type, senderId
        )
    }

    /**
     * type is a String? forwarded unchanged.
     */
    override fun getNotificationReceivers(
        token: String?,
        type: String?
    ): Observable<NotificationRecipientsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getNotificationReceivers(token, type)
    }

    /**
     * batchId is required and remarkId a String?.
     */
    override fun getStudentBatchDetails(
        token: String?,
        batchId: Int,
        remarkId: String?
    ): Observable<StudentDetailsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentBatchDetails(
            token, batchId, remarkId
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun updateTestStats(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateTestStats(
            token, body
        )
    }

    /**
     * Uses f(). testId and batchId are adjacent String? values.
     */
    override fun getTestSolutions(
        token: String?,
        testId: String?,
        batchId: String?
    ): Observable<TestSolutionResponse> {
        return networkSingleton.f().create(RemoteApiService::class.java).getTestSolutions(
            token, testId, batchId
        )
    }

    /**
     * Uses f(); submitTest, by contrast, goes through d().
     */
    override fun evaluateTest(
        token: String?,
        body: JsonObject?
    ): Observable<SubmitTestResponse> {
        return networkSingleton.f().create(RemoteApiService::class.java).evaluateTest(token, body)
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun deleteInstalment(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteInstalment(token, body)
    }

    /**
     * First of the card fetches on g() that take queryMap, a JsonObject, before xAuthToken, which
     * is the reverse of the token-first order of the d() calls. fetchContentCarouselCards returns
     * the same type from non-null arguments.
     */
    override fun fetchContentCarousel(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ContentCarouselBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchContentCarousel(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g(). fetchCarouselEventsCards returns the same type.
     */
    override fun fetchCarouselEvents(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<CarouselEventsBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchCarouselEvents(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order. fetchCarouselCardsWithText returns the same type.
     */
    override fun fetchCarouselCardsText(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchCarouselCardsText(queryMap,xAuthToken)
    }

    /**
     * Takes only queryMap, with no token argument. fetchYourScheduleCard returns the same type
     * from a non-null body.
     */
    override fun fetchItemScheduleCards(queryMap: JsonObject?): Observable<ItemYourScheduleCardResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchItemScheduleCards(queryMap)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchFeedbackCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<FeedbackBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchFeedbackCards(queryMap,xAuthToken)
    }

    /**
     * Returns DynamicScheduleCardResponseModel, as fetchDynamicScheduleCards does.
     */
    override fun fetchYourScheduleCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<DynamicScheduleCardResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchYourScheduleCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchStatsCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<StatsCardBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchStatsCards(queryMap,xAuthToken)
    }

    /**
     * Takes only queryMap. fetchCards returns the same FetchCardsResponseModel from a non-null
     * body.
     */
    override fun fetchCardsList(queryMap: JsonObject?): Observable<FetchCardsResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCardsList(queryMap)
    }

    /**
     * Returns DynamicCardCommonResponseModel, the type also returned by fetchDynamicCommonCards,
     * fetchDynamicCards, getBuyNowStikerParent, getBuyNowSticky and getBuyNowStickyCard.
     */
    override fun fetchCardsListByType(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<DynamicCardCommonResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCardsListByType(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchEmptyResourceCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<EmptyResourceBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchEmptyResourceCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchEzCredCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<EzCredCardResposeModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchEzCredCards(queryMap,xAuthToken)
    }

    /**
     * fetchFocusContentCards returns the same FocusContentBaseResponseModel.
     */
    override fun fetchFocusCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<FocusContentBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchFocusCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchInfoCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<InfoBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchInfoCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchContinueCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ContinueBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchContinueCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchFixedCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<FixedBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchFixedCards(queryMap,xAuthToken)
    }

    /**
     * fetchListingWithoutFilterCards returns the same type.
     */
    override fun fetchListingCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ListingWithoutFilterBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchListingCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchSafetyNetCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<SafetyNetBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchSafetyNetCards(queryMap,xAuthToken)
    }

    /**
     * fetchPurchaseCourseCards returns the same PurchaseCourseResponseModel.
     */
    override fun fetchPurchaseCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<PurchaseCourseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchPurchaseCards(queryMap,xAuthToken)
    }

    /**
     * fetchCarouselFeaturedCards returns the same type. fetchCarouselFeatured returns a different
     * one.
     */
    override fun fetchCarouselFeaturedBase(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<CarouselFeaturedCardBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCarouselFeaturedBase(queryMap,xAuthToken)
    }

    /**
     * fetchPaymentCarouselCards returns the same type.
     */
    override fun fetchPaymentCarousel(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<PaymentCarouselBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchPaymentCarousel(queryMap,xAuthToken)
    }

    /**
     * fetchLiveClassesNewCards returns the same type.
     */
    override fun fetchLiveClassesNew(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<LiveClassesNewResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchLiveClassesNew(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchGamesCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<GamesCardResposeModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchGamesCards(queryMap,xAuthToken)
    }

    /**
     * Takes only queryMap. fetchStoreTabsV2 and fetchStoreTabsData return the same
     * FetchStoreTabsResponseModel.
     */
    override fun fetchStoreTabs(queryMap: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchStoreTabs(queryMap)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchCourseListingCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<CourseListingCardBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchCourseListingCards(queryMap,xAuthToken)
    }

    /**
     * Returns CarouselCardNewResponse, as fetchCarouselFeaturedNewCards does.
     */
    override fun fetchCarouselFeatured(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<CarouselCardNewResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchCarouselFeatured(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchStaggeredTextCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<StaggeredTextBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchStaggeredTextCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchCourseFeedbackCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<CourseFeedbackBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchCourseFeedbackCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchWebViewCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<WebViewBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchWebViewCards(queryMap,xAuthToken)
    }

    /**
     * fetchStatsTilesCards returns the same StatsTilesResponseModel.
     */
    override fun fetchStatsTiles(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<StatsTilesResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchStatsTiles(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchTextListCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<TextListBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchTextListCards(queryMap,xAuthToken)
    }

    /**
     * One of several methods returning ShareCardBaseResponseModel, alongside fetchShareCards and
     * fetchShareAppCards.
     */
    override fun fetchShareButtonCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ShareCardBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchShareButtonCards(queryMap,xAuthToken)
    }

    /**
     * Same parameters and result as fetchShareButtonCards.
     */
    override fun fetchShareCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ShareCardBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchShareCards(queryMap,xAuthToken)
    }

    /**
     * Same parameters and result as fetchShareButtonCards.
     */
    override fun fetchShareAppCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ShareCardBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchShareAppCards(queryMap,xAuthToken)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchKycVideoCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<KycVideoCardResposeModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchKycVideoCards(queryMap,xAuthToken)
    }

    /**
     * fetchInlineVideoCards returns the same InlineVideoResponseModel.
     */
    override fun fetchInlineVideos(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<InlineVideoResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchInlineVideos(queryMap,xAuthToken)
    }

    /**
     * fetchLiveClassesCards returns the same type.
     */
    override fun fetchLiveClassesMain(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<LiveClassesMainResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchLiveClassesMain(queryMap,xAuthToken)
    }

    /**
     * Token and body through d(). parentSubscribeMail has the same shape.
     */
    override fun batchSubscribeMail(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).batchSubscribeMail(token, body)
    }

    /**
     * Same shape as batchSubscribeMail.
     */
    override fun parentSubscribeMail(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).parentSubscribeMail(token, body)
    }

    /**
     * getCartSignedPayload returns the same SignedPayloadResponse from non-null arguments.
     */
    override fun getSignedPayload(token: String?, body: JsonObject?): Observable<SignedPayloadResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getSignedPayload(token, body)
    }

    /**
     * url is forwarded as a plain argument, so the address comes from the caller.
     */
    override fun getGatewaysPayload(token: String?, url: String?): Observable<GatewaysPayloadResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getGatewaysPayload(token,url)
    }

    /**
     * Returns CartResponseModel, as the cart calls do.
     */
    override fun createOrder(token: String?, body: JsonObject?): Observable<CartResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createOrder(token, body)
    }

    /**
     * Uses f(), while submitTest below uses d().
     */
    override fun startTest(token: String?, body: JsonObject?): Observable<TestGetResponse> {
        return networkSingleton.f().create(RemoteApiService::class.java).startTest(token, body)
    }

    /**
     * Uses d(). submitSubjectiveTest returns the same SubmitTestResponseModel.
     */
    override fun submitTest(token: String?, body: JsonObject?): Observable<SubmitTestResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).submitTest(token, body)
    }

    /**
     * body is a String? here, not a JsonObject, and goes through f().
     */
    override fun getTestInstructions(token: String?, body: String?): Observable<TestInstructionsResponse> {
        return networkSingleton.f().create(RemoteApiService::class.java).getTestInstructions(token, body)
    }

    /**
     * id is a String? before the body.
     */
    override fun submitSurvey(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).submitSurvey(token, id, body)
    }

    /**
     * id is a String?; the reply is SurveyResponseModel.
     */
    override fun fetchSurveyStart(token: String?, id: String?): Observable<SurveyResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).fetchSurveyStart(token, id)
    }

    /**
     * Token-only read of LandingScreenBaseResponseModel.
     */
    override fun getLandingPages(
        token: String?
    ): Observable<LandingScreenBaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getLandingPages(token)
    }

    /**
     * updateCourseLike returns the same LikeResponseModel.
     */
    override fun likeCourse(token: String?, body: JsonObject?): Observable<LikeResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).likeCourse(token, body)
    }

    /**
     * getBottomTabs has the same signature and result type.
     */
    override fun getBottomTab(token: String?): Observable<BottomTabsResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBottomTab(token)
    }

    /**
     * getCoursesTabList returns the same TabsListModel.
     */
    override fun getStoreTabs(token: String?): Observable<TabsListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStoreTabs(token)
    }

    /**
     * Returns PublishUnpublishResponseModel, as updateCourseStatus and updatePublishStatus do.
     */
    override fun purchaseFreeCourse(token: String?, body: JsonObject?): Observable<PublishUnpublishResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).purchaseFreeCourse(token, body)
    }

    /**
     * Body-only call on g(). fetchCourseMaxDiscount returns the same type.
     */
    override fun applyCouponMaxDiscount(body: JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).applyCouponMaxDiscount(body)
    }

    /**
     * subscribeCart returns the same SubscribeCartResponseModel.
     */
    override fun subscribeCartNew(token: String?, body: JsonObject?): Observable<SubscribeCartResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).subscribeCartNew(token, body)
    }

    /**
     * Token-only call on d() returning DynamicCardCommonResponseModel.
     */
    override fun getBuyNowStikerParent(token: String?): Observable<DynamicCardCommonResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBuyNowStikerParent(token)
    }

    /**
     * Body-only call on g(). fetchCouponListing returns the same CouponListingBaseModel.
     */
    override fun fetchAllCoupons(body: JsonObject?): Observable<CouponListingBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchAllCoupons(body)
    }

    /**
     * One of six g() methods in this class that return CouponBaseModel.
     */
    override fun fetchCouponDetail(body: JsonObject?): Observable<CouponBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCouponDetail(body)
    }

    /**
     * fetchCouponRedemption returns the same type.
     */
    override fun fetchCouponRedemptionDetail(body: JsonObject?): Observable<CouponRedemptionBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCouponRedemptionDetail(body)
    }

    /**
     * Returns CouponStudentBaseModel, as fetchEmployeesListAlt and three coupon-student calls do.
     */
    override fun fetchEmployeesList(body: JsonObject?): Observable<CouponStudentBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchEmployeesList(body)
    }

    /**
     * Same signature and result as fetchCouponDetail.
     */
    override fun fetchCouponDetailAlt(body: JsonObject?): Observable<CouponBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCouponDetailAlt(body)
    }

    /**
     * Same signature and result as fetchEmployeesList.
     */
    override fun fetchEmployeesListAlt(body: JsonObject?): Observable<CouponStudentBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchEmployeesListAlt(body)
    }

    /**
     * Body-only g() form returning CourseCouponApplyModel.
     */
    override fun applyCourseCouponAlt(body: JsonObject?): Observable<CourseCouponApplyModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).applyCourseCouponAlt(body)
    }

    /**
     * Returns CouponHistoryBaseModel, as fetchCouponHistory and getCouponHistory do.
     */
    override fun fetchCouponHistories(body: JsonObject?): Observable<CouponHistoryBaseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCouponHistories(body)
    }

    /**
     * Call built on j(); nothing is sent until it is executed.
     */
    override fun postBatchAnnouncements(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).postBatchAnnouncements(
            token, body
        )
    }

    /**
     * Token and body through d(). sendTutorBroadcast has the same shape with non-null parameters.
     */
    override fun postBroadcast(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postBroadcast(
            token, body
        )
    }

    /**
     * batchCode, then a required announcementId, then the body.
     */
    override fun updateBatchAnnouncement(
        token: String?,
        batchCode: String?,
        announcementId: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchAnnouncement(
            token, batchCode, announcementId, body
        )
    }

    /**
     * batchCode then announcementId, with no body.
     */
    override fun deleteBatchAnnouncement(
        token: String?,
        batchCode: String?,
        announcementId: Int
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteBatchAnnouncement(
            token, batchCode, announcementId
        )
    }

    /**
     * fetchActionCarouselCards returns the same type.
     */
    override fun fetchActionCarousel(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<ActionCarouselBaseResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchActionCarousel(queryMap,xAuthToken)
    }

    /**
     * getTestEvaluation also returns CouponDataResponse.
     */
    override fun fetchCouponDataStats(body: JsonObject?): Observable<CouponDataResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchCouponDataStats(body)
    }

    /**
     * fetchGraphCoupon returns the same CouponResponse.
     */
    override fun getGraphCoupon(body: JsonObject?): Observable<CouponResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).getGraphCoupon(body)
    }

    /**
     * Body-only call on g() returning DeleteCouponResponse.
     */
    override fun deleteCoupons(body: JsonObject?): Observable<DeleteCouponResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).deleteCoupons(body)
    }

    /**
     * Body-only call on g() returning DeleteCouponResponse.
     */
    override fun quickKeysGetQuery(body: JsonObject?): Observable<DeleteCouponResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).quickKeysGetQuery(body)
    }

    /**
     * Body-only call on g(), not on l(), despite the analytics name.
     */
    override fun getAnalyticsData(body: JsonObject?): Observable<DeleteCouponResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).getAnalyticsData(body)
    }

    /**
     * fetchGraphPayload has a matching signature and result.
     */
    override fun getGraphPayload(body: JsonObject?): Observable<DeleteCouponResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).getGraphPayload(body)
    }

    /**
     * fetchCouponValidation returns the same CouponValidatorResponse.
     */
    override fun getCouponValidationStatus(body: JsonObject?): Observable<CouponValidatorResponse> {
        return networkSingleton.g().create(RemoteApiService::class.java).getCouponValidationStatus(body)
    }

    /**
     * getActiveSurveys returns the same ActiveSurveysResponseModel.
     */
    override fun getOnboardingSurveys(
        token: String?
    ): Observable<ActiveSurveysResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getOnboardingSurveys(token)
    }

    /**
     * Same queryMap, xAuthToken order on g().
     */
    override fun fetchOnboardingCards(
        queryMap: JsonObject?,
        xAuthToken: String?
    ): Observable<OnboardingProcessModel> {
        return networkSingleton.g().create(RemoteApiService::class.java)
            .fetchOnboardingCards(queryMap,xAuthToken)
    }

    /**
     * Same signature as deleteFolders.
     */
    override fun removeFolders(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).removeFolders(token, body)
    }

    /**
     * Same signature as deleteVideoFolders.
     */
    override fun removeVideoFolders(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).removeVideoFolders(token, body)
    }

    /**
     * The body parameter is named bodyMap but is a JsonObject.
     */
    override fun evalTest(token: String?, bodyMap: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .evalTest(token, bodyMap)
    }

    /**
     * Same shape as evalTest.
     */
    override fun updateEvalTest(token: String?, bodyMap: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateEvalTest(
            token, bodyMap
        )
    }

    /**
     * This overload takes a String? token and a String? batchId. The other overload takes a String
     * token and an Int? isAgora, so a non-null token with a null third argument matches both and
     * does not compile without a cast.
     */
    override fun getExistingSession(
        token: String?,
        sessionId: Int?,
        batchId: String?
    ): Observable<GetExistingSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getExistingSession(
            token, sessionId, batchId
        )
    }

    /**
     * Token and body through d(), returning CreateOVLiveSessionResponseModel.
     */
    override fun createOvLiveSession(
        token: String?,
        body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createOvLiveSession(
            token, body
        )
    }

    /**
     * clientId and batchId are Int?, courseId a String?, and sharedBatchId last.
     */
    override fun getGlobalFolders(
        token: String?,
        level: String?,
        clientId: Int?,
        courseId: String?,
        batchId: Int?,
        sharedBatchId: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getGlobalFolders(
            token, level, clientId, courseId, batchId, sharedBatchId
        )
    }

    /**
     * courseId, offset and count are adjacent non-null Ints.
     */
    override fun getCourseUpdates(
        token: String?,
        courseId: Int,
        offset: Int,
        count: Int
    ): Observable<GetCourseUpdatesModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCourseUpdates(
            token, courseId, offset, count
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun submitCustomerFeedbackAnswer(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).submitCustomerFeedbackAnswer(token,body)
    }

    /**
     * holdingId is a non-null Int.
     */
    override fun acceptCourseUpdates(token: String?, holdingId: Int): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).acceptCourseUpdates(token, holdingId)
    }
    
    /**
     * Takes a typed DeleteSessionsRequest and returns EndLiveClassResponseModel.
     */
    override fun endMmSession(token: String?, request: DeleteSessionsRequest?): Observable<EndLiveClassResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).endMmSession(token, request)
    }

    /**
     * Same request type as endMmSession, but the reply is BaseResponseModel.
     */
    override fun endMmSessionDelete(token: String?, request: DeleteSessionsRequest?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).endMmSessionDelete(token, request)
    }

    /**
     * identifier is a String?.
     */
    override fun getCustomerFeedbackQuestion(token: String?, identifier: String?): Observable<CustomerFeedbackResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getCustomerFeedbackQuestion(token,identifier)
    }

    /**
     * Uses l().
     */
    override fun insightsIdentity(token: String?, bodyMap: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.l().create(RemoteApiService::class.java).insightsIdentity(token, bodyMap)
    }

    /**
     * Typed JoinSessionRequest through d(). joinMmSession returns the same type.
     */
    override fun joinHmsSessionV3(token: String?, body: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3> {
        return networkSingleton.d().create(RemoteApiService::class.java).joinHmsSessionV3(token, body)
    }

    /**
     * Typed StartSessionsRequest, returning GetLiveSessionDetailsResponse.
     */
    override fun startMmSession(token: String?, body: StartSessionsRequest?): Observable<GetLiveSessionDetailsResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).startMmSession(token, body)
    }

    /**
     * patchMmSession takes the same request and result types.
     */
    override fun createMmSession(token: String?, request: CreatesNewSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createMmSession(token, request)
    }

    /**
     * Same types as createMmSession.
     */
    override fun patchMmSession(token: String?, request: CreatesNewSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).patchMmSession(token, request)
    }

    /**
     * sessionId is an Int? and date a String?.
     */
    override fun getMmSession(token: String?, sessionId: Int?, date: String?): Observable<LiveDataResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getMmSession(token, sessionId, date)
    }

    /**
     * createLiveSessionPost has the same signature and result.
     */
    override fun createLiveSession(token: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createLiveSession(token, body)
    }

    /**
     * Returns GetExistingSessionResponseModel, not CreateLiveSessionResponseModel.
     */
    override fun createStudentLiveSession(token: String?, body: JsonObject?): Observable<GetExistingSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createStudentLiveSession(token, body)
    }

    /**
     * Same signature as createLiveSession.
     */
    override fun createLiveSessionPost(token: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createLiveSessionPost(token, body)
    }

    /**
     * Suspend call that is the only one here passing an argument, 3L, to m(). The other m() calls
     * pass nothing.
     */
    override suspend fun getStreamUrl(token: String?, body: JsonObject?): Response<HmsStreamUrlResponse> {
        return networkSingleton.m(3L).create(RemoteApiService::class.java).getStreamUrl(token, body)
    }

    /**
     * sessionId is a String? here, where most session ids in this class are Int?.
     */
    override fun pauseRecording(token: String?,sessionId: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).pauseRecording(token,sessionId)
    }

    /**
     * Token and body through d(). deleteAttachments has the same shape.
     */
    override fun createAttachments(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createAttachments(token, body)
    }

    /**
     * Same shape as createAttachments.
     */
    override fun deleteAttachments(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteAttachments(token, body)
    }

    /**
     * Token and body through d(). createDocuments has the same shape.
     */
    override fun deleteDocuments(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteDocuments(token, body)
    }

    /**
     * Same shape as deleteDocuments.
     */
    override fun createDocuments(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createDocuments(token, body)
    }

    /**
     * changeStudentBatchStatus has the same shape.
     */
    override fun changeStudentStatus(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).changeStudentStatus(token, body)
    }

    /**
     * updateRestrictions has the same shape.
     */
    override fun addRestrictions(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addRestrictions(token, body)
    }

    /**
     * Same shape as addRestrictions.
     */
    override fun updateRestrictions(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateRestrictions(token, body)
    }

    /**
     * A non-null id selects the restriction.
     */
    override fun deleteRestrictionById(token: String?, id: Int): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteRestrictionById(token, id)
    }

    /**
     * Suspend call returning the BaseResponseModel itself rather than a Response, so no status
     * object reaches the caller. Unlike the NoSuspend form, it goes through d().
     */
    override suspend fun postYoutubeSubscriberActivity(
        accessToken: String?,
        referrerData: JSONObject?
    ): BaseResponseModel {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .postYoutubeSubscriberActivity(accessToken, referrerData)
    }

    /**
     * Suspend call on d() that returns a Response, so the caller checks isSuccessful.
     * checkSNAttestation returns the same type.
     */
    override suspend fun verifySafetyNet(
        token: String?,
        data: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).verifySafetyNet(
            token, data
        )
    }

    /**
     * orgId is a String? here.
     */
    override suspend fun getDeviceStatus(
        token: String?,
        orgId: String?
    ): Response<DeviceAttestationResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getDeviceStatus(
            token, orgId
        )
    }

    /**
     * Uses f(); it returns TestLinkModel, as getTestLink on d() does.
     */
    override fun getTrialClassLink(
        token: String?,
        courseId: String?,
        batchId: Int?
    ): Observable<TestLinkModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).getTrialClassLink(token, courseId, batchId)
    }

    /**
     * Uses k(), like getOrgSettings.
     */
    override fun getForceUpdate(xAccessToken: String?, orgCode: String?): Observable<ForceUpdateModel>{
        return networkSingleton.k().create(RemoteApiService::class.java).getForceUpdate(xAccessToken, orgCode)
    }

    /**
     * getCreditInfo returns the same CreditInfoModel.
     */
    override fun rechargeInfo(xAccessToken: String?): Observable<CreditInfoModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).rechargeInfo(xAccessToken)
    }

    /**
     * Token and body through d(), returning CreateLeadResponse.
     */
    override fun createEzCredLead(
        token: String?,
        body: JsonObject?
    ): Observable<CreateLeadResponse> {
        // Token-only read of EzCredSchemesResponse.
        return networkSingleton.d().create(RemoteApiService::class.java).createEzCredLead(token, body)
    }

    override fun getEzCredSchemes(token: String?): Observable<EzCredSchemesResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEzCredSchemes(token)
    }

    /**
     * id is a String? before the body. addBatchCoownersV2 returns AddCoownerResponseV2 instead.
     */
    override fun addBatchCoowners(
        token: String?,
        id: String?,
        body: JsonObject?
    ): Observable<AddFacultyContactsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addBatchCoowners(
            token, id, body
        )
    }

    /**
     * Token-only read of LiveStreamResponseModel.
     */
    override fun getLiveRecharge(token: String?): Observable<LiveStreamResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveRecharge(token)
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun addLiveVideoRecharge(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).addLiveVideoRecharge(
            token, body
        )
    }

    /**
     * id is a required Int before the body.
     */
    override fun deleteLiveVideo(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteLiveVideo(
            token, id, body
        )
    }

    /**
     * A nullable sessionId is forwarded unchanged.
     */
    override fun getLiveSessionDetails(
        token: String?,
        sessionId: Int?
    ): Observable<GetLiveSessionDetailsResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveSessionDetails(
            token, sessionId
        )
    }

    /**
     * sessionId is required, while id is an Int?. Both come before the body.
     */
    override fun endLiveSession(
        token: String?,
        sessionId: Int,
        id: Int?,
        body: JsonObject?
    ): Observable<EndLiveClassResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).endLiveSession(
            token, sessionId, id, body
        )
    }

    /**
     * id is an Int? before the body.
     */
    override fun deleteLiveSession(
        token: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteLiveSession(
            token, id, body
        )
    }

    /**
     * batchId, flag and commentCount are adjacent Ints. The five-parameter overload with a String?
     * second parameter is the one a null second argument resolves to.
     */
    override fun getBatchAnnouncements(
        token: String?,
        batchId: Int,
        flag: Int,
        commentCount: Int,
        type: String?
    ): Observable<GetAnnouncementResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchAnnouncements(
            token, batchId, flag, commentCount, type
        )
    }

    /**
     * page and count are non-null Ints at the end.
     */
    override fun getLiveClassListing(
        token: String?,
        id: Int?,
        entityId: Int?,
        mode: String?,
        page: Int,
        count: Int
    ): Observable<LiveClassListingResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveClassListing(
            token, id, entityId, mode, page, count
        )
    }

    /**
     * Returns CreateOVLiveSessionResponseModel.
     */
    override fun updateLiveSchedule(
        token: String?,
        body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateLiveSchedule(
            token, body
        )
    }

    /**
     * A nullable id is forwarded as given.
     */
    override fun deleteLiveSessionById(
        token: String?,
        id: Int?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteLiveSessionById(token, id)
    }

    /**
     * offset and sessionId are adjacent Int? values.
     */
    override fun getLiveAssignees(
        token: String?,
        type: String?,
        offset: Int?,
        sessionId: Int?
    ): Observable<LiveAssigneeResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveAssignees(
            token, type, offset, sessionId
        )
    }

    /**
     * sessionId is required here.
     */
    override fun getLiveSessionCourse(
        token: String?,
        sessionId: Int
    ): Observable<LiveSessionCourseDetails> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveSessionCourse(
            token, sessionId
        )
    }

    /**
     * installmentAlert has the same shape with a non-null token.
     */
    override fun createInstallmentAlert(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createInstallmentAlert(
            token, body
        )
    }

    /**
     * The generic result is fixed to BatchProgressModel.
     */
    override fun getBatchProgress(
        token: String?,
        batchId: Int,
        studentId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchProgress(
            token, batchId, studentId
        )
    }

    /**
     * fetchChangemakers returns the same CounsellingModel.
     */
    override fun getChangemakers(
        token: String?,
        page: Int,
        count: Int
    ): Observable<CounsellingModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getChangemakers(
            token, page, count
        )
    }

    /**
     * page and count are required; tutorIds and size are adjacent Int? values.
     */
    override fun getBatchesListing(
        token: String?,
        page: Int,
        count: Int,
        listingKey: String?,
        caretakerId: String?,
        tutorIds: Int?,
        size: Int?
    ): Observable<BatchesListingModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchesListing(
            token, page, count, listingKey, caretakerId, tutorIds, size
        )
    }

    /**
     * type is a non-null String and id a non-null Int.
     */
    override fun getResourceStatus(
        token: String?,
        entityId: String?,
        type: String,
        id: Int
    ): Observable<ResourceStatusResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getResourceStatus(
            token, entityId, type, id
        )
    }

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun updateEZKRedirection(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateEZKRedirection(
            token, body
        )
    }

    /**
     * Same four non-null values as getOrgSettings, but it goes through d() rather than k() and
     * returns LiveData of ApiResource.
     */
    override fun getOrgSettingsLiveData(
        appCountryCode: String,
        appTimeZone: String,
        appClientId: Int,
        orgCode: String
    ): LiveData<ApiResource<OrgSettingsResponse>> {
        return networkSingleton.d().create(RemoteApiService::class.java)
            .getOrgSettingsLiveData(appCountryCode, appTimeZone, appClientId, orgCode)
    }

    /**
     * Returns GetCaretakersModel, as getCaretakers does.
     */
    override fun getEnquiryCaretakers(token: String?): Observable<GetCaretakersModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getEnquiryCaretakers(token)
    }

    /**
     * id and page are adjacent Int? values.
     */
    override fun getLiveData(token: String?, id: Int?, page: Int?): Observable<LiveDataResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveData(token, id, page)
    }

    /**
     * id is required before the body.
     */
    override fun updateOvLiveSession(
        token: String?,
        id: Int,
        body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateOvLiveSession(token, id, body)
    }

    /**
     * batchId is an Int? here, not the String? of getExistingSession.
     */
    override fun getExistingSessionById(
        token: String?,
        sessionId: Int?,
        batchId: Int?
    ): Observable<GetExistingSessionResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getExistingSessionById(
            token, sessionId, batchId
        )
    }

    /**
     * Call built on j(). syncOfflineActivity has the same signature.
     */
    override fun postOfflineActivity(token: String?, body: JsonObject?): Call<OfflineActivityResponse> {
        return networkSingleton.j().create(RemoteApiService::class.java).postOfflineActivity(token, body)
    }

    /**
     * Same signature and accessor as postOfflineActivity.
     */
    override fun syncOfflineActivity(token: String?, body: JsonObject?): Call<OfflineActivityResponse> {
        return networkSingleton.j().create(RemoteApiService::class.java).syncOfflineActivity(token, body)
    }

    /**
     * Uses f(). limit and offset are adjacent Int? values; search and type are String? values.
     */
    override fun getFreeTests(
        token: String?,
        folderId: String?,
        limit: Int?,
        offset: Int?,
        search: String?,
        type: String?
    ): Observable<FreeTestResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).getFreeTests(
            token, folderId, limit, offset, search, type
        )
    }

    /**
     * Same as getFreeTests, but the last value is an Int? courseId.
     */
    override fun getFreeTestsByCourse(
        token: String?,
        folderId: String?,
        limit: Int?,
        offset: Int?,
        search: String?,
        courseId: Int?
    ): Observable<FreeTestResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).getFreeTestsByCourse(
            token, folderId, limit, offset, search, courseId
        )
    }

    /**
     * parentFolderId is a non-null String.
     */
    override fun getFreeTestFolders(
        token: String?,
        parentFolderId: String,
        limit: Int?,
        offset: Int?,
        search: String?
    ): Observable<FreeTestResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).getFreeTestFolders(
            token, parentFolderId, limit, offset, search
        )
    }

    /**
     * batchId is an Int? placed between offset and search.
     */
    override fun getFreeTestsFiltered(
        token: String?,
        folderId: String?,
        limit: Int?,
        offset: Int?,
        batchId: Int?,
        search: String?,
        type: String?
    ): Observable<FreeTestResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).getFreeTestsFiltered(
            token, folderId, limit, offset, batchId, search, type
        )
    }

    /**
     * Returns AddCoownerResponseV2.
     */
    override fun addCoowner(
        token: String?,
        id: String?,
        body: JsonObject?
    ): Observable<AddCoownerResponseV2> {
        return networkSingleton.d().create(RemoteApiService::class.java).addCoowner(token, id, body)
    }

    /**
     * Uses m(), with no argument.
     */
    override fun joinHmsSession(token: String?, body: JsonObject?): Observable<JoinHMSSessionResponseModel> {
        return networkSingleton.m().create(RemoteApiService::class.java).joinHmsSession(token, body)
    }

    /**
     * Suspend call on m() returning a Response.
     */
    override suspend fun updateHmsSession(token: String?, body: JsonObject?): Response<BaseResponseModel> {
        return networkSingleton.m().create(RemoteApiService::class.java).updateHmsSession(token, body)
    }

    /**
     * type and id come before the body.
     */
    override fun getFreeResources(
        token: String?,
        type: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFreeResources(token, type, id, body)
    }

    /**
     * Same parameters as getFreeResources.
     */
    override fun getFreeResourcesByBatch(
        token: String?,
        type: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFreeResourcesByBatch(
            token, type, id, body
        )
    }

    /**
     * id and body only.
     */
    override fun getFreeResourcesV2(
        token: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getFreeResourcesV2(token, id, body)
    }

    /**
     * Body-only call returning a raw JsonObject.
     */
    override fun verifyUserDetails(body: JsonObject?): Observable<JsonObject> {
        return networkSingleton.d().create(RemoteApiService::class.java).verifyUserDetails(body)
    }

    /**
     * studentId is required; status is a String? and batchId an Int?.
     */
    override fun getStudentTransactions(
        token: String?,
        studentId: Int,
        status: String?,
        batchId: Int?
    ): Observable<FeeTransactionModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getStudentTransactions(
            token, studentId, status, batchId
        )
    }

    /**
     * Takes only queryMap, through g().
     */
    override fun fetchStoreTabsV2(queryMap: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return networkSingleton.g().create(RemoteApiService::class.java).fetchStoreTabsV2(queryMap)
    }

    /**
     * receiveCallback returns the same CallbackRequestResponse.
     */
    override fun requestCallback(token: String?, body: JsonObject?): Observable<CallbackRequestResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).requestCallback(token, body)
    }

    /**
     * batchId and page are adjacent non-null Ints.
     */
    override fun getBatchTimings(token: String?, batchId: Int, page: Int): Observable<BatchTimingModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchTimings(token, batchId, page)
    }

    /**
     * Same parameters as getLiveClassListing.
     */
    override fun getLiveClassListingByEntity(
        token: String?,
        id: Int?,
        entityId: Int?,
        mode: String?,
        page: Int,
        count: Int
    ): Observable<LiveClassListingResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveClassListingByEntity(
            token, id, entityId, mode, page, count
        )
    }

    /**
     * BatchDetailResponseModel is fixed to BatchList.
     */
    override fun getBatchDetails(
        token: String?,
        batchCode: String?
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchDetails(token, batchCode)
    }

    /**
     * Adds a nullable clientId.
     */
    override fun getBatchDetailsByClient(
        token: String?,
        batchCode: String?,
        clientId: Int?
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchDetailsByClient(
            token, batchCode, clientId
        )
    }

    /**
     * Call built on j() returning NoticeHistoryModel.
     */
    override fun postNotice(token: String?, id: String?, body: JsonObject?): Call<NoticeHistoryModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).postNotice(token, id, body)
    }

    /**
     * page and count are adjacent non-null Ints.
     */
    override fun getNoticeHistory(
        token: String?,
        type: String?,
        page: Int,
        count: Int,
        search: String?
    ): Observable<NoticeHistoryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getNoticeHistory(
            token, type, page, count, search
        )
    }

    /**
     * Same as getNoticeHistory with clientId appended.
     */
    override fun getNoticeHistoryByClient(
        token: String?,
        type: String?,
        page: Int,
        count: Int,
        search: String?,
        clientId: Int?
    ): Observable<NoticeHistoryModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getNoticeHistoryByClient(
            token, type, page, count, search, clientId
        )
    }

    /**
     * Call built on j(). clientId comes before the body.
     */
    override fun editNotice(
        token: String?,
        id: String?,
        clientId: Int?,
        body: JsonObject?
    ): Call<NoticeHistoryEditModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).editNotice(token, id, clientId, body)
    }

    /**
     * Uses e(), not d().
     */
    override fun getChatBatches(token: String?, id: Int): Observable<GetBatchesModel> {
        return networkSingleton.e().create(RemoteApiService::class.java).getChatBatches(token, id)
    }

    /**
     * id is a String? before the body.
     */
    override fun updateCart(token: String?, id: String?, body: JsonObject?): Observable<CartResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateCart(token, id, body)
    }

    /**
     * Returns BatchSettingsModel.
     */
    override fun getBatchSettings(token: String?, batchCode: String?): Observable<BatchSettingsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchSettings(token, batchCode)
    }

    /**
     * Nine values go through d(): three Ints, then six String? values forwarded by position.
     */
    override fun getPerformanceByFilters(
        token: String?,
        page: Int,
        count: Int,
        studentId: Int,
        perspective: String?,
        startDate: String?,
        endDate: String?,
        filter: String?,
        filterString: String?
    ): Observable<PerformanceResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getPerformanceByFilters(
            token, page, count, studentId, perspective, startDate, endDate, filter, filterString
        )
    }

    /**
     * Token-only read of PosterFilterTagsResponseModel.
     */
    override fun getPosterFilterTags(token: String?): Observable<PosterFilterTagsResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getPosterFilterTags(token)
    }

    /**
     * Uses g(), while getJwSignedUrl, which returns the same JWSignatureData, uses d(). enabled is
     * a non-null Boolean.
     */
    override fun getJwSignature(
        token: String?,
        id: String?,
        type: String?,
        enabled: Boolean
    ): Observable<JWSignatureData> {
        return networkSingleton.g().create(RemoteApiService::class.java).getJwSignature(token, id, type, enabled)
    }

    /**
     * Token and body through d(), returning CategoryPostResponseModel.
     */
    override fun postCategory(token: String?, body: JsonObject?): Observable<CategoryPostResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postCategory(token, body)
    }

    /**
     * id comes after the body.
     */
    override fun updateTimetableEvent(token: String?, body: JsonObject?, id: Int): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateTimetableEvent(token, body, id)
    }

    /**
     * Same layout as updateTimetableEvent.
     */
    override fun updateBatchEvent(token: String?, body: JsonObject?, id: Int): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchEvent(token, body, id)
    }

    /**
     * courseId, page and count are required Ints; clientId is an Int?.
     */
    override fun getUpcomingLiveClasses(
        token: String?,
        courseId: Int,
        clientId: Int?,
        page: Int,
        count: Int
    ): Observable<UpcomingListResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getUpcomingLiveClasses(
            token, courseId, clientId, page, count
        )
    }

    /**
     * id is a String?.
     */
    override fun getBundleRecommendations(token: String?, id: String?): Observable<BaseBundleModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBundleRecommendations(token, id)
    }

    /**
     * Call built on j(). url and contentType are both String?, forwarded by position.
     */
    override fun uploadFile(url: String?, body: RequestBody?, contentType: String?): Call<ResponseBody> {
        return networkSingleton.j().create(RemoteApiService::class.java).uploadFile(url, body, contentType)
    }

    /**
     * type is a String? after sessionId.
     */
    override fun getLiveSessionDetailsByType(
        token: String?,
        sessionId: Int?,
        type: String?
    ): Observable<GetLiveSessionDetailsResponse> {
        return networkSingleton.d().create(RemoteApiService::class.java).getLiveSessionDetailsByType(
            token, sessionId, type
        )
    }

    /**
     * searchStudents has the same shape.
     */
    override fun searchStudent(token: String?, body: JsonObject?): Observable<SearchStudentModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).searchStudent(token, body)
    }

    /**
     * Suspend call on d() returning a Response.
     */
    override suspend fun getHybridSessionStudentCount(
        token: String?,
        sessionId: String?
    ): Response<HybridSessionStudentCount> {
        return networkSingleton.d().create(RemoteApiService::class.java).getHybridSessionStudentCount(
            token, sessionId
        )
    }

    /**
     * getBankAccounts returns the same TutorBankDetailsModel.
     */
    override fun getTutorBankDetails(token: String?): Observable<TutorBankDetailsModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getTutorBankDetails(token)
    }

    /**
     * batchCode is a non-null String here.
     */
    override fun getBatchResourceStatus(
        token: String?,
        entityId: String?,
        batchCode: String
    ): Observable<ResourceStatusResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchResourceStatus(
            token, entityId, batchCode
        )
    }

    /**
     * page and count are required Ints; folderId and clientId are adjacent Int? values.
     */
    override fun getBatchContent(
        token: String?,
        batchId: Int?,
        page: Int,
        count: Int,
        type: String?,
        folderId: Int?,
        clientId: Int?
    ): Observable<GetBatchContentModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchContent(
            token, batchId, page, count, type, folderId, clientId
        )
    }

    /**
     * page and count are adjacent Int? values.
     */
    override fun getBatchStudentsList(
        token: String?,
        batchCode: String?,
        page: Int?,
        count: Int?
    ): Observable<StudentListModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getBatchStudentsList(
            token, batchCode, page, count
        )
    }

    /**
     * studentId is required and clientId nullable.
     */
    override fun deleteStudentFee(token: String?, studentId: Int, clientId: Int?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).deleteStudentFee(token, studentId, clientId)
    }

    /**
     * id and studentId are adjacent Ints, with the same layout as removeParentFromStudent.
     */
    override fun removeCaretakerFromStudent(token: String?, id: Int, studentId: Int): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).removeCaretakerFromStudent(
            token, id, studentId
        )
    }

    /**
     * id and status are adjacent Ints, so a swap compiles.
     */
    override fun updateStudentStatus(token: String?, id: Int, status: Int): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateStudentStatus(token, id, status)
    }

    /**
     * Call built on j(). postContentActivity has the same signature.
     */
    override fun postUserActivity(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).postUserActivity(token, body)
    }

    /**
     * Same signature and accessor as postUserActivity.
     */
    override fun postContentActivity(token: String?, body: JsonObject?): Call<BaseResponseModel> {
        return networkSingleton.j().create(RemoteApiService::class.java).postContentActivity(token, body)
    }

    /**
     * id is required before the body.
     */
    override fun updateStudentRecord(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateStudentRecord(token, id, body)
    }

    /**
     * Same shape as updateStudentRecord.
     */
    override fun updateBatchContent(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchContent(token, id, body)
    }

    /**
     * Same shape as updateStudentRecord.
     */
    override fun updateCourseContent(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateCourseContent(token, id, body)
    }

    /**
     * Same shape as updateStudentRecord.
     */
    override fun updateTestContent(token: String?, id: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateTestContent(token, id, body)
    }

    /**
     * id is an Int? here.
     */
    override fun updateOrgResource(token: String?, id: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateOrgResource(token, id, body)
    }

    /**
     * clientId is an Int? before the body.
     */
    override fun updateClientSettings(token: String?, clientId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateClientSettings(token, clientId, body)
    }

    /**
     * Same layout as updateClientSettings.
     */
    override fun postClientEvent(token: String?, clientId: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).postClientEvent(token, clientId, body)
    }

    /**
     * Returns NameIdModel.
     */
    override fun createBatchCourse(token: String?, body: JsonObject?): Observable<NameIdModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).createBatchCourse(token, body)
    }

    /**
     * Token-only call returning BaseResponseModel.
     */
    override fun getUrl(token: String?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).getUrl(token)
    }

    /**
     * Uses f(). updateTestData has the same signature.
     */
    override fun postTestData(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).postTestData(token, body)
    }

    /**
     * Same signature and accessor as postTestData.
     */
    override fun updateTestData(token: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).updateTestData(token, body)
    }

    /**
     * Uses f(); id is a String?.
     */
    override fun postTestItem(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).postTestItem(token, id, body)
    }

    /**
     * Same layout as postTestItem.
     */
    override fun updateTestItem(token: String?, id: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.f().create(RemoteApiService::class.java).updateTestItem(token, id, body)
    }

    /**
     * batchCode comes before the body.
     */
    override fun updateBatchSettings(token: String?, batchCode: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchSettings(token, batchCode, body)
    }

    /**
     * batchCode, then a required id, then the body.
     */
    override fun updateBatchFolder(
        token: String?,
        batchCode: String?,
        id: Int,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).updateBatchFolder(token, batchCode, id, body)
    }

    /**
     * The three values are forwarded as given, with bodyMap, a JsonObject, last.
     */
    override fun sessionUpdates(
        startSessionToken: String?,
        sessionId: String?,
        bodyMap: JsonObject?
    ): Observable<BaseResponseModel> {
        return networkSingleton.d().create(RemoteApiService::class.java).sessionUpdates(startSessionToken,sessionId,bodyMap)
    }

    // The service calls that had no body here go to the client of their server part, as the calls
    // above do: chat, tests, analytics, org settings, live video, GraphQL (CMS), else the main API.
    override fun verifyUserRequest(params: JsonObject?): Observable<JsonObject> =
        networkSingleton.d().create(RemoteApiService::class.java).verifyUserRequest(params)

    /**
     * Uses e(), with manageAnnouncements as a required Int.
     */
    override fun getBatchList(token: String?, manageAnnouncements: Int): Observable<GetBatchesModel> =
        networkSingleton.e().create(RemoteApiService::class.java).getBatchList(token, manageAnnouncements)

    /**
     * url is a String? placed between the token and the body.
     */
    override fun putUrlRequest(accessToken: String?, url: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).putUrlRequest(accessToken, url, body)

    /**
     * Returns a Call but uses d(). url and contentType are both String?.
     */
    override fun putUrlRequestBody(url: String?, body: RequestBody?, contentType: String?): Call<ResponseBody> =
        networkSingleton.d().create(RemoteApiService::class.java).putUrlRequestBody(url, body, contentType)

    /**
     * Token and params through d(), returning BaseResponseModel.
     */
    override fun removeDevices(accessToken: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).removeDevices(accessToken, params)

    /**
     * Both parameters are non-null, and the result is a Call built on d().
     */
    override fun deleteDevices(accessToken: String, params: JsonObject): Call<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteDevices(accessToken, params)

    /**
     * batchCode comes before params.
     */
    override fun updateBatchRequests(token: String?, batchCode: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateBatchRequests(token, batchCode, params)

    /**
     * Token and params through d(), returning BaseResponseModel.
     */
    override fun updateTutorEvents(accessToken: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateTutorEvents(accessToken, params)

    /**
     * Token and params through d(), returning BaseResponseModel.
     */
    override fun createCaretakerFees(accessToken: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createCaretakerFees(accessToken, params)

    /**
     * accessToken and params are non-null; tutorId is nullable.
     */
    override fun saveFeeSettings(accessToken: String, params: JsonObject, tutorId: Int?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).saveFeeSettings(accessToken, params, tutorId)

    /**
     * recordId is required and tutorId nullable.
     */
    override fun deleteFeeRecord(accessToken: String?, recordId: Int, tutorId: Int?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteFeeRecord(accessToken, recordId, tutorId)

    /**
     * accessToken is non-null.
     */
    override fun getBankAccounts(accessToken: String): Observable<TutorBankDetailsModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBankAccounts(accessToken)

    /**
     * batchCode comes before params.
     */
    override fun updateBatchPermissions(accessToken: String?, batchCode: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateBatchPermissions(accessToken, batchCode, params)

    /**
     * This overload's second parameter is a String?, so a null second argument can only match this
     * one.
     */
    override fun getBatchAnnouncements(accessToken: String?, batchShortCode: String?, limit: Int, offset: Int, search: String?): Observable<NoticeHistoryModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBatchAnnouncements(accessToken, batchShortCode, limit, offset, search)

    /**
     * All five parameters are non-null, search included.
     */
    override fun getCourseAnnouncements(accessToken: String, courseId: Int, limit: Int, offset: Int, search: String): Observable<GetAnnouncementResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCourseAnnouncements(accessToken, courseId, limit, offset, search)

    /**
     * Returns a Call built on d().
     */
    override fun addCourseAnnouncement(accessToken: String?, courseId: Int, params: JsonObject?): Call<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addCourseAnnouncement(accessToken, courseId, params)

    /**
     * Call built on d() returning NoticeHistoryModel.
     */
    override fun createAnnouncements(accessToken: String?, batchShortCode: String?, params: JsonObject?): Call<NoticeHistoryModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createAnnouncements(accessToken, batchShortCode, params)

    /**
     * token is non-null.
     */
    override fun deleteCourse(token: String, courseId: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteCourse(token, courseId)

    /**
     * Both parameters are non-null.
     */
    override fun submitSubjectiveTest(accessToken: String, body: JsonObject): Observable<SubmitTestResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).submitSubjectiveTest(accessToken, body)

    /**
     * storeEvent is a Boolean? and endSession an Int?.
     */
    override fun getOnlineBatchOverview(accessToken: String, courseId: Int?, storeEvent: Boolean?, endSession: Int?): Observable<GetOverviewModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getOnlineBatchOverview(accessToken, courseId, storeEvent, endSession)

    /**
     * Returns TabsListModel.
     */
    override fun getCoursesTabList(accessToken: String?): Observable<TabsListModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCoursesTabList(accessToken)

    /**
     * parentFolderId, limit and offset are Int? values, with search between them.
     */
    override fun getGlobalFolderList(accessToken: String?, courseIds: String?, parentFolderId: Int?, search: String?, limit: Int?, offset: Int?): Observable<GlobalFolderListResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getGlobalFolderList(accessToken, courseIds, parentFolderId, search, limit, offset)

    /**
     * Token and params through d(), returning BaseResponseModel.
     */
    override fun deleteVideos(token: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteVideos(token, params)

    /**
     * Call built on d() returning OfflineActivityResponse.
     */
    override fun postActivityOffline(token: String?, body: JsonObject?): Call<OfflineActivityResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).postActivityOffline(token, body)

    /**
     * Non-null parameters; a Call built on d().
     */
    override fun postDownloadActivity(token: String, body: JsonObject): Call<OfflineActivityResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).postDownloadActivity(token, body)

    /**
     * notificationId is a String? before params.
     */
    override fun updateNotificationById(accessToken: String?, notificationId: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateNotificationById(accessToken, notificationId, params)

    /**
     * courseId and announcementId are adjacent Ints.
     */
    override fun deleteAnnouncement(token: String?, courseId: Int, announcementId: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteAnnouncement(token, courseId, announcementId)

    /**
     * parentFolderId is an Int? before the non-null body.
     */
    override fun createFolderVideo(accessToken: String, parentFolderId: Int?, body: JsonObject): Observable<FreeResourceV2ApiModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createFolderVideo(accessToken, parentFolderId, body)

    /**
     * courseId is required.
     */
    override fun updateCourseCoowner(accessToken: String?, courseId: Int, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateCourseCoowner(accessToken, courseId, body)

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun updateFeatureStatus(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateFeatureStatus(accessToken, body)

    /**
     * Three adjacent Ints, then five String? values, all forwarded by position.
     */
    override fun getPerformanceFiltered(accessToken: String, userId: Int, tabCategoryId: Int, subTabCatId: Int, batchIdColl: String?, courses: String?, startDate: String?, endDate: String?, testType: String?): Observable<PerformanceResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getPerformanceFiltered(accessToken, userId, tabCategoryId, subTabCatId, batchIdColl, courses, startDate, endDate, testType)

    /**
     * entityType is a String?.
     */
    override fun getSessionDetails(accessToken: String?, sessionId: Int?, entityType: String?): Observable<GetLiveSessionDetailsResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).getSessionDetails(accessToken, sessionId, entityType)

    /**
     * Same parameters as getSessionDetails, but returns GetExistingSessionResponseModel.
     */
    override fun getMmSessionDetails(accessToken: String?, sessionId: Int?, entityType: String?): Observable<GetExistingSessionResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getMmSessionDetails(accessToken, sessionId, entityType)

    /**
     * Suspend call on d() with a Response.
     */
    override suspend fun getLiveAttendance(accessToken: String, liveSessionId: String): Response<HybridSessionStudentCount> =
        networkSingleton.d().create(RemoteApiService::class.java).getLiveAttendance(accessToken, liveSessionId)

    /**
     * batchId and day are adjacent Ints.
     */
    override fun getClassTiming(accessToken: String?, batchId: Int, day: Int): Observable<BatchTimingModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getClassTiming(accessToken, batchId, day)

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun updateAttendanceRemarks(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateAttendanceRemarks(accessToken, body)

    /**
     * Token and body through d(), returning BaseResponseModel.
     */
    override fun postTestStats(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).postTestStats(accessToken, body)

    /**
     * All three parameters are non-null.
     */
    override fun completeHomework(accessToken: String, homeworkId: Int, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).completeHomework(accessToken, homeworkId, body)

    /**
     * The accessToken String, Int? isAgora overload of getExistingSession. A null third argument
     * with a non-null token is ambiguous between the two overloads.
     */
    override fun getExistingSession(accessToken: String, sessionId: Int?, isAgora: Int?): Observable<GetExistingSessionResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getExistingSession(accessToken, sessionId, isAgora)

    /**
     * limit and offset are required Ints at the end.
     */
    override fun getLiveClassesList(accessToken: String?, type: Int?, entityId: Int?, search: String?, limit: Int, offset: Int): Observable<LiveClassListingResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getLiveClassesList(accessToken, type, entityId, search, limit, offset)

    /**
     * sessionId and isAgora are adjacent Int? values.
     */
    override fun getLiveVideosCourse(token: String, sessionId: Int?, isAgora: Int?): Observable<LiveClassInfoResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getLiveVideosCourse(token, sessionId, isAgora)

    /**
     * folderId is required.
     */
    override fun updateFolderVideos(token: String, folderId: Int, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateFolderVideos(token, folderId, params)

    /**
     * Two-argument overload, built on d(), not on j() like the three-argument form.
     */
    override fun postNotifications(accessToken: String, params: JsonObject): Call<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).postNotifications(accessToken, params)

    /**
     * Uses f(). isDiyBatch is an Int? at the end.
     */
    override fun getDiyChildFolders(token: String, folderId: String, limit: Int?, offset: Int?, search: String?, isDiyBatch: Int?): Observable<FreeTestResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).getDiyChildFolders(token, folderId, limit, offset, search, isDiyBatch)

    /**
     * search and sortBy are non-null Strings.
     */
    override fun getSharedTestList(token: String, folderId: String, limit: Int?, offset: Int?, search: String, sortBy: String): Observable<FreeTestResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).getSharedTestList(token, folderId, limit, offset, search, sortBy)

    /**
     * studentId is an Int? after folderId.
     */
    override fun getDiySharedTests(token: String, folderId: String, studentId: Int?, limit: Int?, offset: Int?, search: String, sortBy: String): Observable<FreeTestResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).getDiySharedTests(token, folderId, studentId, limit, offset, search, sortBy)

    /**
     * Uses f().
     */
    override fun deleteDiyFolder(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).deleteDiyFolder(accessToken, body)

    /**
     * Uses f(). All three parameters are non-null.
     */
    override fun updateDiySharedTest(token: String, testId: String, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).updateDiySharedTest(token, testId, body)

    /**
     * folderId is required.
     */
    override fun postFolder(accessToken: String?, folderId: Int, params: JsonObject?): Observable<MultilevelFolderResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).postFolder(accessToken, folderId, params)

    /**
     * Returns CreatedPracticeTestResponse.
     */
    override fun createPracticeTestV3(accessToken: String, body: JsonObject): Observable<CreatedPracticeTestResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).createPracticeTestV3(accessToken, body)

    /**
     * batchTestId and hideTestDetail are adjacent Int? values.
     */
    override fun getWlStudentList(accessToken: String?, batchCode: String?, batchTestId: Int?, hideTestDetail: Int?): Observable<StudentListModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getWlStudentList(accessToken, batchCode, batchTestId, hideTestDetail)

    /**
     * A Call built on d().
     */
    override fun editHomework(accessToken: String, body: JsonObject): Call<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).editHomework(accessToken, body)

    /**
     * All three parameters are non-null.
     */
    override fun addBatchCoownersV2(accessToken: String, batchCode: String, params: JsonObject): Observable<AddCoownerResponseV2> =
        networkSingleton.d().create(RemoteApiService::class.java).addBatchCoownersV2(accessToken, batchCode, params)

    /**
     * studentId is an Int? at the end.
     */
    override fun getBatchOverviewStudent(accessToken: String?, batchCode: String?, studentId: Int?): Observable<BatchDetailResponseModel<BatchList>> =
        networkSingleton.d().create(RemoteApiService::class.java).getBatchOverviewStudent(accessToken, batchCode, studentId)

    /**
     * batchShortCode is a String?.
     */
    override fun getBatchOverview(accessToken: String?, batchShortCode: String?): Observable<BatchDetailResponseModel<BatchList>> =
        networkSingleton.d().create(RemoteApiService::class.java).getBatchOverview(accessToken, batchShortCode)

    /**
     * limit and offset are required Ints.
     */
    override fun getStudentAnnouncements(token: String?, batchCode: String?, limit: Int, offset: Int, search: String?, studentId: Int?): Observable<NoticeHistoryModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getStudentAnnouncements(token, batchCode, limit, offset, search, studentId)

    /**
     * type and entityId are adjacent Int? values.
     */
    override fun getLiveClassInfo(accessToken: String, type: Int?, entityId: Int?): Observable<LiveDataResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getLiveClassInfo(accessToken, type, entityId)

    /**
     * parentFolderId is an Int? before the body.
     */
    override fun createResourceV2(accessToken: String?, batchCode: String?, parentFolderId: Int?, body: JsonObject?): Observable<FreeResourceV2ApiModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createResourceV2(accessToken, batchCode, parentFolderId, body)

    /**
     * attachmentId is an Int?.
     */
    override fun updateFolderFile(accessToken: String?, attachmentId: Int?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateFolderFile(accessToken, attachmentId, body)

    /**
     * folderId is required.
     */
    override fun updateResourceFolder(accessToken: String?, batchCode: String?, folderId: Int, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateResourceFolder(accessToken, batchCode, folderId, params)

    /**
     * Token-only call returning BaseResponseModel.
     */
    override fun deleteBuyNowSticky(accessToken: String?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteBuyNowSticky(accessToken)

    /**
     * url is a String? between non-null values.
     */
    override fun createCartUrl(accessToken: String, url: String?, params: JsonObject): Observable<CartResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createCartUrl(accessToken, url, params)

    /**
     * Same shape as changeStudentStatus.
     */
    override fun changeStudentBatchStatus(accessToken: String?, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).changeStudentBatchStatus(accessToken, params)

    /**
     * Non-null accessToken.
     */
    override fun getCreditInfo(accessToken: String): Observable<CreditInfoModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCreditInfo(accessToken)

    /**
     * Returns NameIdModel.
     */
    override fun createCourseSubcategory(accessToken: String, body: JsonObject): Observable<NameIdModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createCourseSubcategory(accessToken, body)

    /**
     * courseId, announcementId and accept are three adjacent Ints.
     */
    override fun acceptRejectLive(accessToken: String, courseId: Int, announcementId: Int, accept: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).acceptRejectLive(accessToken, courseId, announcementId, accept)

    /**
     * Uses l().
     */
    override fun postAnalyticsEvent(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.l().create(RemoteApiService::class.java).postAnalyticsEvent(accessToken, body)

    /**
     * Suspend call on l() with non-null parameters.
     */
    override suspend fun postCaptureEvent(sessionToken: String, body: JsonObject): Response<BaseResponseModel> =
        networkSingleton.l().create(RemoteApiService::class.java).postCaptureEvent(sessionToken, body)

    /**
     * limit and offset are adjacent Ints.
     */
    override fun fetchChangemakers(accessToken: String, limit: Int, offset: Int): Observable<CounsellingModel> =
        networkSingleton.d().create(RemoteApiService::class.java).fetchChangemakers(accessToken, limit, offset)

    /**
     * Eight values: limit and offset, then search and filter, then myClasses.
     */
    override fun fetchEvents(accessToken: String, date: String, studentId: Int?, limit: Int, offset: Int, search: String, filter: String, myClasses: Int): Observable<TimetableEventModel> =
        networkSingleton.d().create(RemoteApiService::class.java).fetchEvents(accessToken, date, studentId, limit, offset, search, filter, myClasses)

    /**
     * The MutableMap overload of getUsers, returning RecommendUserResponseModel.
     */
    override fun getUsers(accessToken: String, limit: Int, offset: Int, recommendCourseId: Int, search: String, filterMap: MutableMap<String, String>): Observable<RecommendUserResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getUsers(accessToken, limit, offset, recommendCourseId, search, filterMap)

    /**
     * Non-null parameters.
     */
    override fun notifyRecommendUser(accessToken: String, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).notifyRecommendUser(accessToken, body)

    /**
     * courseId is a String?.
     */
    override fun getRecommendedCourses(accessToken: String?, courseId: String?): Observable<BaseBundleModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getRecommendedCourses(accessToken, courseId)

    /**
     * Uses f().
     */
    override fun updateVisibleToStudent(accessToken: String, folderID: String, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).updateVisibleToStudent(accessToken, folderID, body)

    /**
     * Same result type as getBottomTab.
     */
    override fun getBottomTabs(accessToken: String?): Observable<BottomTabsResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).getBottomTabs(accessToken)

    /**
     * folderId is required.
     */
    override fun fetchAttachmentDetail(accessToken: String, folderId: Int): Observable<FolderDetailModel> =
        networkSingleton.d().create(RemoteApiService::class.java).fetchAttachmentDetail(accessToken, folderId)

    /**
     * Suspend call on d() returning a Response.
     */
    override suspend fun checkSNAttestation(accessToken: String, body: SafetynetData): Response<DeviceAttestationResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).checkSNAttestation(accessToken, body)

    /**
     * fcmId is a non-null String.
     */
    override suspend fun getStatus(accessToken: String, fcmId:String): Response<DeviceAttestationResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).getStatus(accessToken, fcmId)

    /**
     * Non-null parameters.
     */
    override fun postEnquiriesMessage(accessToken: String, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).postEnquiriesMessage(accessToken, params)

    /**
     * accessToken is non-null, while body is nullable.
     */
    override fun createCourseCart(accessToken: String, body: JsonObject?): Observable<CartResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createCourseCart(accessToken, body)

    /**
     * assignmentId and studentId are adjacent Ints.
     */
    override fun notifyGenerateHomework(accessToken: String, assignmentId: Int, studentId: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).notifyGenerateHomework(accessToken, assignmentId, studentId)

    /**
     * sessionId is required before the body.
     */
    override fun startLive(accessToken: String, sessionId: Int, body: JsonObject): Observable<CreateOVLiveSessionResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).startLive(accessToken, sessionId, body)

    /**
     * Body-only call on g(), with a nullable body.
     */
    override fun fetchCouponStudents(body: JsonObject?): Observable<CouponStudentBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponStudents(body)

    /**
     * The body is non-null.
     */
    override fun fetchCouponHistory(body: JsonObject): Observable<CouponHistoryBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponHistory(body)

    /**
     * One of the CouponBaseModel calls on g().
     */
    override fun fetchCouponBase(body: JsonObject): Observable<CouponBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponBase(body)

    /**
     * Body-only overload on g(); the token overload uses d().
     */
    override fun applyCourseCoupon(body: JsonObject): Observable<CourseCouponApplyModel> =
        networkSingleton.g().create(RemoteApiService::class.java).applyCourseCoupon(body)

    /**
     * Nullable body on g().
     */
    override fun fetchCouponListing(body: JsonObject?): Observable<CouponListingBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponListing(body)

    /**
     * Nullable body on g().
     */
    override fun fetchCouponRedemption(body: JsonObject?): Observable<CouponRedemptionBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponRedemption(body)

    /**
     * Returns CouponDataResponse despite its name.
     */
    override fun getTestEvaluation(body: JsonObject?): Observable<CouponDataResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).getTestEvaluation(body)

    /**
     * Same signature as getGraphPayload.
     */
    override fun fetchGraphPayload(body: JsonObject?): Observable<DeleteCouponResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchGraphPayload(body)

    /**
     * Non-null body on g().
     */
    override fun fetchGraphCoupon(body: JsonObject): Observable<CouponResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchGraphCoupon(body)

    /**
     * Same result as applyCouponMaxDiscount.
     */
    override fun fetchCourseMaxDiscount(body: JsonObject?): Observable<CourseMaxDiscountCouponModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCourseMaxDiscount(body)

    /**
     * Non-null body on g().
     */
    override fun fetchGraphResponse(body: JsonObject): Observable<DeleteCouponResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchGraphResponse(body)

    /**
     * Non-null body on g().
     */
    override fun fetchCouponValidation(body: JsonObject): Observable<CouponValidatorResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponValidation(body)

    /**
     * Non-null body on g().
     */
    override fun fetchGraphQuery(body: JsonObject): Observable<DeleteCouponResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchGraphQuery(body)

    /**
     * Uses k(), unlike getOrgSettingsLiveData, which uses d().
     */
    override fun getOrgSettingsLive(appCountryCode: String, appTimeZone: String, organisationId: Int, orgShortCode: String): LiveData<ApiResource<OrgSettingsResponse>> =
        networkSingleton.k().create(RemoteApiService::class.java).getOrgSettingsLive(appCountryCode, appTimeZone, organisationId, orgShortCode)

    /**
     * token is non-null here.
     */
    override fun installmentAlert(token: String, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).installmentAlert(token, body)

    /**
     * offset comes before limit here, and the two maps are adjacent.
     */
    override fun getFilteredCourseList(accessToken : String, offset:Int, limit:Int, search:String?, queryMap:HashMap<String,String>?, extraQueryMap:HashMap<String,String>?): Observable<CourseListModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getFilteredCourseList(accessToken, offset, limit, search, queryMap, extraQueryMap)

    /**
     * limit and offset are Int?, and signedUp is last.
     */
    override fun getDeletableUsers(accessToken: String, limit: Int?, offset: Int?, type: String, search: String, signedUp: Int?): Observable<DeleteUserApiModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getDeletableUsers(accessToken, limit, offset, type, search, signedUp)

    /**
     * userIds is a single String.
     */
    override fun deleteUsers(accessToken: String, userIds: String): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteUsers(accessToken, userIds)

    /**
     * studentId and isActive are adjacent Ints.
     */
    override fun updateStudentActiveStatus(accessToken: String, studentId: Int, isActive: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateStudentActiveStatus(accessToken, studentId, isActive)

    /**
     * Non-null parameters.
     */
    override fun addParentStudent(accessToken: String, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addParentStudent(accessToken, params)

    /**
     * Nullable parameters.
     */
    override fun searchStudents(accessToken: String?, params: JsonObject?): Observable<SearchStudentModel> =
        networkSingleton.d().create(RemoteApiService::class.java).searchStudents(accessToken, params)

    /**
     * studentId comes after params.
     */
    override fun addStudentParent(accessToken: String, params: JsonObject, studentId: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addStudentParent(accessToken, params, studentId)

    /**
     * batchCode comes before params.
     */
    override fun updateParentToStudent(accessToken: String, batchCode: String, params: JsonObject): Observable<AddStudentErrorModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateParentToStudent(accessToken, batchCode, params)

    /**
     * userId comes after params.
     */
    override fun updateUserProfiles(accessToken: String, params: JsonObject, userId: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateUserProfiles(accessToken, params, userId)

    /**
     * userId comes before params, the reverse of updateUserProfiles.
     */
    override fun updateUserDetails(accessToken: String, userId: Int, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateUserDetails(accessToken, userId, params)

    /**
     * Body-only call returning a raw JsonObject.
     */
    override fun guestLogin(params: JsonObject): Observable<JsonObject> =
        networkSingleton.d().create(RemoteApiService::class.java).guestLogin(params)

    /**
     * studentId is an Int?.
     */
    override fun payStudentFees(accessToken: String, studentId: Int?, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).payStudentFees(accessToken, studentId, params)

    /**
     * Non-null accessToken.
     */
    override fun getBatchCategories(accessToken: String): Observable<NameIdModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBatchCategories(accessToken)

    /**
     * Returns AddStudentErrorModel.
     */
    override fun addStudentsToBatch(accessToken: String, batchCode: String, params: JsonObject): Observable<AddStudentErrorModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addStudentsToBatch(accessToken, batchCode, params)

    /**
     * batchId is required.
     */
    override fun removeBatchCoowner(accessToken: String?, batchId: Int, params: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).removeBatchCoowner(accessToken, batchId, params)

    /**
     * Non-null parameters.
     */
    override fun addStudyMaterial(accessToken: String, batchCode: String, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addStudyMaterial(accessToken, batchCode, params)

    /**
     * parentFolderId is an Int?.
     */
    override fun getStudentResources(accessToken: String, batchCode: String, parentFolderId: Int?, body: JsonObject): Observable<FreeResourceV2ApiModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getStudentResources(accessToken, batchCode, parentFolderId, body)

    /**
     * resourceID is an Int?.
     */
    override fun updateVideo(accessToken: String, resourceID: Int?, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateVideo(accessToken, resourceID, body)

    /**
     * type is a String and orgId an Int.
     */
    override fun getVideoStatus(accessToken: String, youtubeKey: String, type: String, orgId: Int): Observable<ResourceStatusResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getVideoStatus(accessToken, youtubeKey, type, orgId)

    /**
     * All three parameters are non-null Strings.
     */
    override fun getBatchVideoStatus(accessToken: String, youtubeKey: String, batchCode: String): Observable<ResourceStatusResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBatchVideoStatus(accessToken, youtubeKey, batchCode)

    /**
     * A Call built on d().
     */
    override fun editBatchAnnouncement(accessToken: String, batchCode: String, announcementId: Int?, body: JsonObject): Call<NoticeHistoryEditModel> =
        networkSingleton.d().create(RemoteApiService::class.java).editBatchAnnouncement(accessToken, batchCode, announcementId, body)

    /**
     * Non-null parameters.
     */
    override fun sendTutorBroadcast(accessToken: String, params: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).sendTutorBroadcast(accessToken, params)

    /**
     * Returns NameIdModelV1.
     */
    override fun addTutorCourses(accessToken: String, params: JsonObject): Observable<NameIdModelV1> =
        networkSingleton.d().create(RemoteApiService::class.java).addTutorCourses(accessToken, params)

    /**
     * classId is an Int?.
     */
    override fun getAttendanceHistory(accessToken: String, batchId: Int, attDate: String, classId: Int?): Observable<GetAttendanceModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getAttendanceHistory(accessToken, batchId, attDate, classId)

    /**
     * Seven values forwarded by position.
     */
    override fun getBatchAttendanceClasses(accessToken: String, batchId: Int, attDate: String, myClasses: String, limit: Int, offset: Int, search: String): Observable<BatchTimingModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBatchAttendanceClasses(accessToken, batchId, attDate, myClasses, limit, offset, search)

    /**
     * Returns CreateTestOkModel.
     */
    override fun createBatchTest(accessToken: String, body: JsonObject): Observable<CreateTestOkModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createBatchTest(accessToken, body)

    /**
     * Uses f().
     */
    override fun getShareableTests(token: String, parentFolderId: String, limit: Int?, offset: Int?, search: String): Observable<FreeTestResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).getShareableTests(token, parentFolderId, limit, offset, search)

    /**
     * Uses f().
     */
    override fun updateDiyFolder(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).updateDiyFolder(accessToken, body)

    /**
     * Suspend call on d() returning a Response.
     */
    override suspend fun checkSubscribedTestAccess(accessToken: String, testId: String, courseId: Int?, contentId: Int?): Response<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).checkSubscribedTestAccess(accessToken, testId, courseId, contentId)

    /**
     * Returns BatchTabsOrderSettings.
     */
    override fun getCourseTabs(accessToken: String, courseId: Int?): Observable<BatchTabsOrderSettings> =
        networkSingleton.d().create(RemoteApiService::class.java).getCourseTabs(accessToken, courseId)

    /**
     * Returns PublishUnpublishResponseModel.
     */
    override fun updateCourseStatus(accessToken: String, body: JsonObject): Observable<PublishUnpublishResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateCourseStatus(accessToken, body)

    /**
     * Returns LikeResponseModel.
     */
    override fun updateCourseLike(accessToken: String?, body: JsonObject?): Observable<LikeResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateCourseLike(accessToken, body)

    /**
     * Non-null parameters.
     */
    override fun postDeviceOffline(accessToken: String, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).postDeviceOffline(accessToken, body)

    /**
     * sortOrder, limit and offset are Int? values.
     */
    override fun getSelectedCoursesList(accessToken: String, selectedCourses: String, sortOrder: Int?, limit: Int?, offset: Int?, search: String): Observable<CourseListResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getSelectedCoursesList(accessToken, selectedCourses, sortOrder, limit, offset, search)

    /**
     * url is a non-null String.
     */
    override fun getCategoryDataByUrl(accessToken: String, url: String): Observable<CategoryDataModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCategoryDataByUrl(accessToken, url)

    /**
     * Non-null accessToken.
     */
    override fun getBuyNowSticky(accessToken: String): Observable<DynamicCardCommonResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBuyNowSticky(accessToken)

    /**
     * limit and offset are required Ints.
     */
    override fun getCourseLiveClassesList(accessToken: String, type: Int?, entityId: Int?, search: String, limit: Int, offset: Int): Observable<LiveClassListingResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCourseLiveClassesList(accessToken, type, entityId, search, limit, offset)

    /**
     * offlineDownload is a non-null Boolean.
     */
    override fun getJwSignedUrl(accessToken: String?, url: String?, contentId: String?, offlineDownload: Boolean): Observable<JWSignatureData> =
        networkSingleton.d().create(RemoteApiService::class.java).getJwSignedUrl(accessToken, url, contentId, offlineDownload)

    /**
     * Non-null parameters.
     */
    override fun addToCart(accessToken: String, body: JsonObject): Observable<CartResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addToCart(accessToken, body)

    /**
     * Nullable parameters.
     */
    override fun subscribeCart(accessToken: String?, body: JsonObject?): Observable<SubscribeCartResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).subscribeCart(accessToken, body)

    /**
     * Non-null parameters.
     */
    override fun getCartSignedPayload(accessToken: String, body: JsonObject): Observable<SignedPayloadResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).getCartSignedPayload(accessToken, body)

    /**
     * url is a non-null String.
     */
    override fun getPaymentGatewaysByUrl(accessToken: String, url: String): Observable<GatewaysPayloadResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).getPaymentGatewaysByUrl(accessToken, url)

    /**
     * Uses d().
     */
    override fun applyDropCardCoupon(accessToken: String, body: JsonObject): Observable<CourseCouponApplyModel> =
        networkSingleton.d().create(RemoteApiService::class.java).applyDropCardCoupon(accessToken, body)

    /**
     * Returns BaseResponseModel.
     */
    override fun rechargeOrgSms(accessToken: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).rechargeOrgSms(accessToken, body)

    /**
     * id is required.
     */
    override fun deleteLiveClass(accessToken: String?, id: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteLiveClass(accessToken, id)

    /**
     * Typed request; non-null.
     */
    override fun updateMmSession(accessToken: String, body: CreatesNewSessionRequest): Observable<CreateLiveSessionResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateMmSession(accessToken, body)

    /**
     * Typed request; non-null.
     */
    override fun deleteMmSession(accessToken: String, body: DeleteSessionsRequest): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteMmSession(accessToken, body)

    /**
     * Typed request; non-null.
     */
    override fun joinMmSession(accessToken: String, body: JoinSessionRequest): Observable<JoinHmsSessionResponseV3> =
        networkSingleton.d().create(RemoteApiService::class.java).joinMmSession(accessToken, body)

    /**
     * Suspend call on m() without 3L.
     */
    override suspend fun getHmsStreamUrl(accessToken: String, body: JsonObject): Response<HmsStreamUrlResponse> =
        networkSingleton.m().create(RemoteApiService::class.java).getHmsStreamUrl(accessToken, body)

    /**
     * Suspend call on m().
     */
    override suspend fun updateHmsMetadata(accessToken: String, body: JsonObject): Response<BaseResponseModel> =
        networkSingleton.m().create(RemoteApiService::class.java).updateHmsMetadata(accessToken, body)

    /**
     * Returns CategoryPostResponseModel.
     */
    override fun mapOrgCategories(accessToken: String, body: JsonObject): Observable<CategoryPostResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).mapOrgCategories(accessToken, body)

    /**
     * Non-null parameters.
     */
    override fun captureTemplateExport(accessToken: String, body: JsonObject): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).captureTemplateExport(accessToken, body)

    /**
     * Suspend call on l().
     */
    override suspend fun getAnalyticsSessionToken(accessToken: String, body: JsonObject): Response<SessionResponseModel> =
        networkSingleton.l().create(RemoteApiService::class.java).getAnalyticsSessionToken(accessToken, body)

    /**
     * url is a non-null String.
     */
    override fun deleteUrlRequest(accessToken: String, url: String): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteUrlRequest(accessToken, url)

    /**
     * Nullable accessToken.
     */
    override fun getActiveSurveys(accessToken: String?): Observable<ActiveSurveysResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getActiveSurveys(accessToken)

    /**
     * Non-null body on g().
     */
    override fun fetchCards(body: JsonObject): Observable<FetchCardsResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCards(body)

    /**
     * Non-null body on g().
     */
    override fun fetchYourScheduleCard(body: JsonObject): Observable<ItemYourScheduleCardResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchYourScheduleCard(body)

    /**
     * Non-null body on g().
     */
    override fun fetchStoreTabsData(body: JsonObject): Observable<FetchStoreTabsResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchStoreTabsData(body)

    /**
     * Non-null body on g().
     */
    override fun fetchCouponStudentList(body: JsonObject): Observable<CouponStudentBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponStudentList(body)

    /**
     * Non-null body on g().
     */
    override fun fetchCouponDetails(body: JsonObject): Observable<CouponBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponDetails(body)

    /**
     * Non-null body on g().
     */
    override fun fetchGraphResult(body: JsonObject): Observable<DeleteCouponResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchGraphResult(body)

    /**
     * body, then cacheKey, on g().
     */
    override fun fetchShareCardItems(body: JsonObject, cacheKey: String): Observable<ShareCardBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchShareCardItems(body, cacheKey)

    /**
     * Same parameters as fetchShareCardItems.
     */
    override fun fetchShareCardData(body: JsonObject, cacheKey: String): Observable<ShareCardBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchShareCardData(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchInlineVideoCards(body: JsonObject, cacheKey: String): Observable<InlineVideoResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchInlineVideoCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchLiveClassesNewCards(body: JsonObject, cacheKey: String): Observable<LiveClassesNewResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchLiveClassesNewCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchLiveClassesCards(body: JsonObject, cacheKey: String): Observable<LiveClassesMainResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchLiveClassesCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchStatsTilesCards(body: JsonObject, cacheKey: String): Observable<StatsTilesResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchStatsTilesCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchCarouselEventsCards(body: JsonObject, cacheKey: String): Observable<CarouselEventsBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCarouselEventsCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchCarouselCardsWithText(body: JsonObject, cacheKey: String): Observable<CarouselCardsWithTextBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCarouselCardsWithText(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchCarouselFeaturedCards(body: JsonObject, cacheKey: String): Observable<CarouselFeaturedCardBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCarouselFeaturedCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchCarouselFeaturedNewCards(body: JsonObject, cacheKey: String): Observable<CarouselCardNewResponse> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCarouselFeaturedNewCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchDynamicScheduleCards(body: JsonObject, cacheKey: String): Observable<DynamicScheduleCardResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchDynamicScheduleCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchDynamicCommonCards(body: JsonObject, cacheKey: String): Observable<DynamicCardCommonResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchDynamicCommonCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchPaymentCarouselCards(body: JsonObject, cacheKey: String): Observable<PaymentCarouselBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchPaymentCarouselCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchContentCarouselCards(body: JsonObject, cacheKey: String): Observable<ContentCarouselBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchContentCarouselCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchPurchaseCourseCards(body: JsonObject, cacheKey: String): Observable<PurchaseCourseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchPurchaseCourseCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchFocusContentCards(body: JsonObject, cacheKey: String): Observable<FocusContentBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchFocusContentCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchActionCarouselCards(body: JsonObject, cacheKey: String): Observable<ActionCarouselBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchActionCarouselCards(body, cacheKey)

    /**
     * body, then cacheKey.
     */
    override fun fetchListingWithoutFilterCards(body: JsonObject, cacheKey: String): Observable<ListingWithoutFilterBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchListingWithoutFilterCards(body, cacheKey)

    /**
     * diyMode and stickyId are Int? values.
     */
    override fun getLiveClassesBefore(token: String?, diyMode: Int?, stickyId: Int?): Observable<LiveDataResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getLiveClassesBefore(token, diyMode, stickyId)

    /**
     * Typed address model.
     */
    override fun addShipmentAddress(token: String?, addShipmentAddressModel: AddShipmentAddressModel): Observable<ShipmentAddressResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).addShipmentAddress(token, addShipmentAddressModel)

    /**
     * courseId, limit and offset are required Ints.
     */
    override fun getCourseFaculties(token: String?, courseId: Int, limit: Int, offset: Int, search: String?): Observable<AllFacultiesResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCourseFaculties(token, courseId, limit, offset, search)

    /**
     * Nullable parameters on g().
     */
    override fun fetchDynamicCards(dynamicCardsRequestRM: JsonObject?, cacheKey: String?): Observable<DynamicCardCommonResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchDynamicCards(dynamicCardsRequestRM, cacheKey)

    /**
     * parentFolderId is an Int?.
     */
    override fun postSharedResources(authToken: String?, batchCode: String?, parentFolderId: Int?, freeResourceV2ApiModel: JsonObject?): Observable<FreeResourceV2ApiModel> =
        networkSingleton.d().create(RemoteApiService::class.java).postSharedResources(authToken, batchCode, parentFolderId, freeResourceV2ApiModel)

    /**
     * Uses f().
     */
    override fun updateDiyTestByTutor(authToken: String?, testId: String?, updateObject: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).updateDiyTestByTutor(authToken, testId, updateObject)

    /**
     * Nullable parameters.
     */
    override fun receiveCallback(authToken: String?, payload: JsonObject?): Observable<CallbackRequestResponse> =
        networkSingleton.d().create(RemoteApiService::class.java).receiveCallback(authToken, payload)

    /**
     * Uses f().
     */
    override fun getShareableList(authToken: String?, parentFolderId: String, limit: Int?, offset: Int?, mode: String?): Observable<FreeTestResponseModel> =
        networkSingleton.f().create(RemoteApiService::class.java).getShareableList(authToken, parentFolderId, limit, offset, mode)

    /**
     * Nullable body on g().
     */
    override fun fetchCouponStudentsAlt(couponStudentsRequestJson: JsonObject?): Observable<CouponStudentBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponStudentsAlt(couponStudentsRequestJson)

    /**
     * Two-argument overload on e().
     */
    override fun getConversationList(authToken: String?, conversationId: String?): Observable<ConversationModelV2> =
        networkSingleton.e().create(RemoteApiService::class.java).getConversationList(authToken, conversationId)

    /**
     * Nullable parameters on g().
     */
    override fun fetchShareCardsTwo(body: JsonObject?, cacheKey: String?): Observable<ShareCardBaseResponseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchShareCardsTwo(body, cacheKey)

    /**
     * Nullable token.
     */
    override fun getBuyNowStickyCard(token: String?): Observable<DynamicCardCommonResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getBuyNowStickyCard(token)

    /**
     * Nullable map on g().
     */
    override fun getCouponHistory(map: JsonObject?): Observable<CouponHistoryBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).getCouponHistory(map)

    /**
     * Nullable map on g().
     */
    override fun getCouponBaseData(map: JsonObject?): Observable<CouponBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).getCouponBaseData(map)

    /**
     * userId comes last.
     */
    override fun updateProfile(token: String?, body: JsonObject?, userId: Int): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateProfile(token, body, userId)

    /**
     * Nullable body on g().
     */
    override fun fetchCouponBaseAlt(body: JsonObject?): Observable<CouponBaseModel> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchCouponBaseAlt(body)

    /**
     * Same result as mapOrgCategories.
     */
    override fun mapOrgCategory(token: String?, body: JsonObject?): Observable<CategoryPostResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).mapOrgCategory(token, body)

    /**
     * url is a String?.
     */
    override fun deleteByUrl(token: String?, url: String?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).deleteByUrl(token, url)

    /**
     * sessionId is required.
     */
    override fun startOvLiveSession(authToken: String?, sessionId: Int, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).startOvLiveSession(authToken, sessionId, body)

    /**
     * userId comes before body.
     */
    override fun updateProfileDetails(token: String?, userId: Int, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateProfileDetails(token, userId, body)

    /**
     * Same signature as guestLogin.
     */
    override fun postGuestLogin(body: JsonObject?): Observable<JsonObject> =
        networkSingleton.d().create(RemoteApiService::class.java).postGuestLogin(body)

    /**
     * A Call built on d().
     */
    override fun updateAnnouncementEdit(token: String?, batchCode: String?, announcementId: Int?, body: JsonObject?): Call<NoticeHistoryEditModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updateAnnouncementEdit(token, batchCode, announcementId, body)

    /**
     * facultyClasses is an Int?.
     */
    override fun getUpcomingListing(token: String?, courseId: Int, facultyClasses: Int?, limit: Int, offset: Int): Observable<UpcomingListResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getUpcomingListing(token, courseId, facultyClasses, limit, offset)

    /**
     * Nullable parameters.
     */
    override fun notifyRecommend(token: String?, body: JsonObject?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).notifyRecommend(token, body)

    /**
     * Returns a raw JsonObject.
     */
    override fun fetchGraphDataQ(map: JsonObject?): Observable<JsonObject> =
        networkSingleton.g().create(RemoteApiService::class.java).fetchGraphDataQ(map)

    /**
     * offset comes before limit.
     */
    override fun getCourses(token: String?, offset: Int, limit: Int, search: String?, params: HashMap<String, String>, filterparams: HashMap<String, String>): Observable<CourseListModel> =
        networkSingleton.d().create(RemoteApiService::class.java).getCourses(token, offset, limit, search, params, filterparams)

    /**
     * batchCode comes last.
     */
    override fun createBatch(token: String?, body: JsonObject?, batchCode: String?): Observable<BaseResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createBatch(token, body, batchCode)

    /**
     * Returns NameIdModel.
     */
    override fun createSubcategory(token: String?, requestParams: JsonObject?): Observable<NameIdModel> =
        networkSingleton.d().create(RemoteApiService::class.java).createSubcategory(token, requestParams)

    /**
     * Suspend call on m().
     */
    override suspend fun updateMetadata(token: String?, cid: JsonObject?): Response<BaseResponseModel> =
        networkSingleton.m().create(RemoteApiService::class.java).updateMetadata(token, cid)

    /**
     * Returns PublishUnpublishResponseModel.
     */
    override fun updatePublishStatus(token: String?, cid: JsonObject?): Observable<PublishUnpublishResponseModel> =
        networkSingleton.d().create(RemoteApiService::class.java).updatePublishStatus(token, cid)

    /**
     * Returns BatchTabsOrderSettings.
     */
    override fun getCourseTabList(token: String?, courseId: Int?): Observable<BatchTabsOrderSettings> =
        networkSingleton.d().create(RemoteApiService::class.java).getCourseTabList(token, courseId)
}
