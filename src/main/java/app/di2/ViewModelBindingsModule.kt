/*
 * Registers view model classes with Dagger as entries in a map from class to ViewModel. With
 * @Binds and @IntoMap, Dagger builds each concrete class and hands it out typed as a plain
 * ViewModel. The key of each entry is the class named in @ViewModelKey, so two classes with the
 * same simple name from different packages get separate entries. A single plain binding also
 * supplies ViewModelFactory wherever ViewModelProvider.Factory is injected. The module holds no
 * state; Dagger reads the declarations at build time and generates the code that calls the
 * constructors.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.attendance.AttendanceViewModel
import app.batch.BatchDetailViewModel
import batch2.BatchListViewModel
import app.chat.ChatListViewModel
import app.chat.ChatViewModel
import app.chat.ConversationViewModel
import app.chat.GroupInfoViewModel
import app.content.ContentDetailsViewModel
import app.content.ContentFolderViewModel
import app.content.ContentViewModel
import app.coupon.CouponViewModel
import app.course.CourseViewModel
import app.doubt.DoubtViewModel
import app.basepresenter.DownloadViewModel
import app.enquiry.EnquiryViewModel
import app.faculty.FacultyViewModel
import app.fee.FeeViewModel
import chat.conversations.FeedbackViewModel
import app.di.providers.FolderViewModel
import app.grow.CampaignViewModel
import app.grow.GrowHomeViewModel
import app.grow.LeadsViewModel
import app.grow.MarketingViewModel
import app.home.HomeViewModel
import homework.ui.HomeworkViewModel
import app.library.LibraryFolderViewModel
import app.library.LibraryViewModel
import app.live.LiveClassViewModel
import app.common.LiveSessionViewModel
import app.login.LoginViewModel
import app.mvp.CommonViewModel
import app.mvp.SharedViewModel
import app.mvp.ViewModelFactory
import app.notice.NoticeViewModel
import app.notification.NotificationViewModel
import app.onboarding.OnboardingViewModel
import app.payment.PaymentViewModel
import app.player.PlayerViewModel
import app.poster.PosterViewModel
import app.profile.ProfileViewModel
import app.referral.ReferralViewModel
import app.report.ReportViewModel
import app.application.ResourcesViewModel
import app.review.ReviewViewModel
import app.schedule.ScheduleViewModel
import app.search.SearchViewModel
import app.settings.SettingsViewModel
import app.config.RestartViewModel
import signup.SignupViewModel
import app.startup.StartupViewModel
import app.store.StoreViewModel
import app.student.StudentViewModel
import app.survey.SurveyViewModel
import app.test.TestListViewModel
import app.test.TestResultViewModel
import app.timetable.TimetableViewModel
import app.video.VideoDetailsViewModel
import app.video.VideoListViewModel
import app.video.VideoUploadViewModel
import co.classplus.app.ui.base.BaseViewModel
import app.callbackrequest.CallbackRequestViewModel
import app.category.CategoryViewModel
import app.editprofile.viewmodel.OtpVerificationViewModel
import app.editprofile.viewmodel.TermsAndConditionsViewModel
import app.folder.selection.GlobalFolderViewModel
import app.mvp.UserVerificationViewModel
import app.notices.BaseDelegateViewModel
import course.updates.CourseUpdatesViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The functions are abstract and are never called from Kotlin code. Dagger's annotation processor
 * reads them, which is why unused warnings are suppressed for the whole class.
 */
@Suppress("unused")
@Module
abstract class ViewModelBindingsModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    /**
     * BatchListViewModel here is the imported batch2 class. The next entry keys a different class
     * with the same simple name from app.batches, so both sit in the map side by side.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatchListViewModel::class)
    abstract fun bindBatchListViewModel(viewModel: BatchListViewModel): ViewModel

    /**
     * The key and the parameter are written in full because the short name already means the
     * imported class. Keying this entry with the imported class would put two values under one
     * key, which Dagger rejects at build time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.batches.BatchListViewModel::class)
    abstract fun bindTutorBatchListViewModel(viewModel: app.batches.BatchListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BatchDetailViewModel::class)
    abstract fun bindBatchDetailsViewModel(viewModel: BatchDetailViewModel): ViewModel

    /**
     * This follows the batch list pair: the imported BatchDetailViewModel comes from app.batch,
     * and this entry keys the app.presenters class. Only the key decides the entry, and the two
     * function names just have to differ.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.presenters.BatchDetailViewModel::class)
    abstract fun bindBatchOverviewViewModel(viewModel: app.presenters.BatchDetailViewModel): ViewModel

    /**
     * The order of entries and the blank lines between them have no effect, since the map is
     * looked up by key. A new entry can go anywhere in the class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CourseViewModel::class)
    abstract fun bindCourseViewModel(viewModel: CourseViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(TestListViewModel::class)
    abstract fun bindTestListViewModel(viewModel: TestListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GrowHomeViewModel::class)
    abstract fun bindGrowHomeViewModel(viewModel: GrowHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CampaignViewModel::class)
    abstract fun bindCampaignViewModel(viewModel: CampaignViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoreViewModel::class)
    abstract fun bindStoreViewModel(viewModel: StoreViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AttendanceViewModel::class)
    abstract fun bindAttendanceViewModel(viewModel: AttendanceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConversationViewModel::class)
    abstract fun bindConversationViewModel(viewModel: ConversationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoListViewModel::class)
    abstract fun bindVideoListViewModel(viewModel: VideoListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LeadsViewModel::class)
    abstract fun bindLeadsViewModel(viewModel: LeadsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeeViewModel::class)
    abstract fun bindFeeViewModel(viewModel: FeeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    abstract fun bindPaymentViewModel(viewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContentViewModel::class)
    abstract fun bindContentViewModel(viewModel: ContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoticeViewModel::class)
    abstract fun bindNoticeViewModel(viewModel: NoticeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScheduleViewModel::class)
    abstract fun bindScheduleViewModel(viewModel: ScheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoDetailsViewModel::class)
    abstract fun bindVideoDetailsViewModel(viewModel: VideoDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    abstract fun bindSignupViewModel(viewModel: SignupViewModel): ViewModel

    /**
     * ChatViewModel, ChatListViewModel and ConversationViewModel are three separate keys. Each is
     * found only under its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindChatViewModel(viewModel: ChatViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatListViewModel::class)
    abstract fun bindChatListViewModel(viewModel: ChatListViewModel): ViewModel

    /**
     * The key must be exactly the class that is asked for. A subclass or supertype of
     * GroupInfoViewModel is a different key and does not match this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GroupInfoViewModel::class)
    abstract fun bindGroupInfoViewModel(viewModel: GroupInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestartViewModel::class)
    abstract fun bindRestartViewModel(viewModel: RestartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnquiryViewModel::class)
    abstract fun bindEnquiryViewModel(viewModel: EnquiryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LiveClassViewModel::class)
    abstract fun bindLiveClassViewModel(viewModel: LiveClassViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportViewModel::class)
    abstract fun bindReportViewModel(viewModel: ReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StudentViewModel::class)
    abstract fun bindStudentViewModel(viewModel: StudentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FacultyViewModel::class)
    abstract fun bindFacultyViewModel(viewModel: FacultyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeworkViewModel::class)
    abstract fun bindHomeworkViewModel(viewModel: HomeworkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContentDetailsViewModel::class)
    abstract fun bindContentDetailsViewModel(viewModel: ContentDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FolderViewModel::class)
    abstract fun bindFolderViewModel(viewModel: FolderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    abstract fun bindNotificationViewModel(viewModel: NotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarketingViewModel::class)
    abstract fun bindMarketingViewModel(viewModel: MarketingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CouponViewModel::class)
    abstract fun bindCouponViewModel(viewModel: CouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoUploadViewModel::class)
    abstract fun bindVideoUploadViewModel(viewModel: VideoUploadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReviewViewModel::class)
    abstract fun bindReviewViewModel(viewModel: ReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DoubtViewModel::class)
    abstract fun bindDoubtViewModel(viewModel: DoubtViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PosterViewModel::class)
    abstract fun bindPosterViewModel(viewModel: PosterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SurveyViewModel::class)
    abstract fun bindSurveyViewModel(viewModel: SurveyViewModel): ViewModel

    /**
     * Whether SharedViewModel instances are really shared depends on the ViewModelStoreOwner
     * passed to ViewModelProvider, which keeps one instance per key in its store. This entry only
     * says how to create one.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharedViewModel::class)
    abstract fun bindSharedViewModel(viewModel: SharedViewModel): ViewModel

    /**
     * The parameter is BaseViewModel itself rather than a subclass, so Dagger needs a binding for
     * BaseViewModel directly. Only a request for BaseViewModel::class matches this key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseViewModel::class)
    abstract fun bindBaseViewModel(viewModel: BaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommonViewModel::class)
    abstract fun bindCommonViewModel(viewModel: CommonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LibraryViewModel::class)
    abstract fun bindLibraryViewModel(viewModel: LibraryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TestResultViewModel::class)
    abstract fun bindTestResultViewModel(viewModel: TestResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferralViewModel::class)
    abstract fun bindReferralViewModel(viewModel: ReferralViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(LibraryFolderViewModel::class)
    abstract fun bindLibraryFolderViewModel(viewModel: LibraryFolderViewModel): ViewModel


    /**
     * FeedbackViewModel comes from chat.conversations, a package outside app. The key is simply
     * the class, so the package has no effect on how it is found.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeedbackViewModel::class)
    abstract fun bindFeedbackViewModel(viewModel: FeedbackViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindOnboardingViewModel(viewModel: OnboardingViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(DownloadViewModel::class)
    abstract fun bindDownloadViewModel(viewModel: DownloadViewModel): ViewModel


    @Binds
    abstract fun bindViewModelFactory(viewModel: ViewModelFactory): ViewModelProvider.Factory


    @Binds
    @IntoMap
    @ViewModelKey(StartupViewModel::class)
    abstract fun bindStartupViewModel(viewModel: StartupViewModel): ViewModel

    /**
     * LoginOtpViewModel from app.di.factory is not imported, so it is named in full. It is a
     * separate key from OtpVerificationViewModel below, which comes from
     * app.editprofile.viewmodel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.di.factory.LoginOtpViewModel::class)
    abstract fun bindLoginOtpViewModel(viewModel: app.di.factory.LoginOtpViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(TimetableViewModel::class)
    abstract fun bindTimetableViewModel(viewModel: TimetableViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ResourcesViewModel::class)
    abstract fun bindResourcesViewModel(viewModel: ResourcesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlayerViewModel::class)
    abstract fun bindPlayerViewModel(viewModel: PlayerViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(LiveSessionViewModel::class)
    abstract fun bindLiveSessionViewModel(viewModel: LiveSessionViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ContentFolderViewModel::class)
    abstract fun bindContentFolderViewModel(viewModel: ContentFolderViewModel): ViewModel

    /*
     * The view models that screens ask the factory for by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserVerificationViewModel::class)
    abstract fun bindUserVerificationViewModel(viewModel: UserVerificationViewModel): ViewModel



    @Binds
    @IntoMap
    @ViewModelKey(OtpVerificationViewModel::class)
    abstract fun bindOtpVerificationViewModel(viewModel: OtpVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsAndConditionsViewModel::class)
    abstract fun bindTermsAndConditionsViewModel(viewModel: TermsAndConditionsViewModel): ViewModel


    /**
     * GlobalFolderViewModel, and LiveCourseListViewModel further down, both come from
     * app.folder.selection. FolderViewModel and ContentFolderViewModel earlier are other classes
     * with their own keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GlobalFolderViewModel::class)
    abstract fun bindGlobalFolderViewModel(viewModel: GlobalFolderViewModel): ViewModel

    /**
     * NoticeHistoryViewModel from app.announcement is a different class from NoticeViewModel bound
     * earlier, so it needs its own entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.announcement.NoticeHistoryViewModel::class)
    abstract fun bindNoticeHistoryViewModel(viewModel: app.announcement.NoticeHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CourseUpdatesViewModel::class)
    abstract fun bindCourseUpdatesViewModel(viewModel: CourseUpdatesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryViewModel::class)
    abstract fun bindCategoryViewModel(viewModel: CategoryViewModel): ViewModel


    /**
     * Two classes named BaseDelegateViewModel are registered: the imported one from app.notices
     * here and the one from grow below. The function names differ and each key names its own
     * class, so the map holds two distinct entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseDelegateViewModel::class)
    abstract fun bindBaseDelegateViewModel(viewModel: BaseDelegateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CallbackRequestViewModel::class)
    abstract fun bindCallbackRequestViewModel(viewModel: CallbackRequestViewModel): ViewModel

    /**
     * From here on, classes are written fully qualified instead of imported. This changes only how
     * the name is written, not the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(grow.PosterListViewModel::class)
    abstract fun bindPosterListViewModel(viewModel: grow.PosterListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(grow.PosterActionViewModel::class)
    abstract fun bindPosterActionViewModel(viewModel: grow.PosterActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(grow.BaseDelegateViewModel::class)
    abstract fun bindGrowBaseDelegateViewModel(viewModel: grow.BaseDelegateViewModel): ViewModel

    /**
     * The four app.grow.video classes that follow are each registered under their own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.grow.video.MyVideosViewModel::class)
    abstract fun bindMyVideosViewModel(viewModel: app.grow.video.MyVideosViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.grow.video.VideoTemplateViewModel::class)
    abstract fun bindVideoTemplateViewModel(viewModel: app.grow.video.VideoTemplateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.grow.video.CreateVideoTemplateViewModel::class)
    abstract fun bindCreateVideoTemplateViewModel(viewModel: app.grow.video.CreateVideoTemplateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.grow.video.SceneEditorViewModel::class)
    abstract fun bindSceneEditorViewModel(viewModel: app.grow.video.SceneEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.folder.selection.LiveCourseListViewModel::class)
    abstract fun bindLiveCourseListViewModel(viewModel: app.folder.selection.LiveCourseListViewModel): ViewModel

    /**
     * YtPlayerViewModel from youtube.player is keyed apart from PlayerViewModel from app.player,
     * so the two never share an entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(youtube.player.YtPlayerViewModel::class)
    abstract fun bindYtPlayerViewModel(viewModel: youtube.player.YtPlayerViewModel): ViewModel

    /**
     * JoinHmsSessionViewModel shares the app.common package with LiveSessionViewModel and
     * ParticipantSearchViewModel, but it is keyed by its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.common.JoinHmsSessionViewModel::class)
    abstract fun bindJoinHmsSessionViewModel(viewModel: app.common.JoinHmsSessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.di.feature.TestFolderListViewModel::class)
    abstract fun bindTestFolderListViewModel(viewModel: app.di.feature.TestFolderListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.di.feature.FreeTestSaveViewModel::class)
    abstract fun bindFreeTestSaveViewModel(viewModel: app.di.feature.FreeTestSaveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.ui.home.HomeScreensViewModel::class)
    abstract fun bindHomeScreensViewModel(viewModel: app.ui.home.HomeScreensViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(addcontacts.AddContactsViewModel::class)
    abstract fun bindAddContactsViewModel(viewModel: addcontacts.AddContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.course.overview.AddressSaveViewModel::class)
    abstract fun bindAddressSaveViewModel(viewModel: app.course.overview.AddressSaveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.course.overview.ShipmentAddressViewModel::class)
    abstract fun bindShipmentAddressViewModel(viewModel: app.course.overview.ShipmentAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.freeresources.viewmodel.FreeResourcesViewModel::class)
    abstract fun bindFreeResourcesViewModel(viewModel: app.freeresources.viewmodel.FreeResourcesViewModel): ViewModel

    /**
     * app.batch2 and the imported batch2 package are different packages despite the shared name.
     * So BatchViewModel here and the batch2 BatchListViewModel are unrelated keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.batch2.BatchViewModel::class)
    abstract fun bindBatchViewModel(viewModel: app.batch2.BatchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.batch.tests.BatchDetailsTestsViewModel::class)
    abstract fun bindBatchDetailsTestsViewModel(viewModel: app.batch.tests.BatchDetailsTestsViewModel): ViewModel

    /**
     * FreeTestViewModel from the freetest package and FreeTestSaveViewModel from app.di.feature
     * above are different classes with different keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(freetest.FreeTestViewModel::class)
    abstract fun bindFreeTestViewModel(viewModel: freetest.FreeTestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.common.ParticipantSearchViewModel::class)
    abstract fun bindParticipantSearchViewModel(viewModel: app.common.ParticipantSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(app.addresource.AddResourceViewModel::class)
    abstract fun bindAddResourceViewModel(viewModel: app.addresource.AddResourceViewModel): ViewModel
}
