/*
 * Builds one activity's object graph for Dagger. The constructor stores the activity, which is
 * handed back as both Activity and Context. A few helpers are created on request. Every other
 * method takes a presenter that Dagger has already built and returns that same object under an
 * interface type, which is the key that injection sites ask for. No method carries a scope
 * annotation, so Dagger calls a method again for each request it serves. The module has no
 * no-argument constructor, so the component cannot create it and must be given an instance built
 * with the activity before anything is injected.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;

import app.di.aboutus.CardPresenter;
import app.di.aboutus.CardPresenterContract;
import announcements.AnnouncementsPresenterContract;
import announcements.AnnouncementsView;
import app.homework.AssignmentStudentsPresenter;
import app.homework.AssignmentStudentsPresenterImpl;
import app.homework.AssignmentStudentsView;
import basepresenter.BasePresenterContract;
import basepresenter.InjectedBasePresenter;
import app.studentprofile.batches.BatchMvpPresenter;
import app.studentprofile.batches.BatchPresenter;
import app.studentprofile.batches.BatchView;
import app.batchcode.BatchCodeMvpPresenter;
import app.batchcode.BatchCodeMvpView;
import app.batchcode.BatchCodePresenter;
import batch.detail.BatchDetailContract;
import batch.detail.BatchDetailPresenter;
import batch.detail.BatchDetailView;
import batches.BatchesMvpPresenter;
import batches.BatchesPresenter;
import batches.BatchesView;
import app.inject.batchinfo.BatchInfoPresenterView;
import app.inject.batchinfo.BatchInfoView;
import app.di.batchsettings.BatchSettingsActionView;
import app.di.batchsettings.BatchSettingsView;
import batchsetup.BatchSetupPresenterContract;
import batchsetup.BatchSetupPresenterImpl;
import batchsetup.BatchSetupView;
import batchstudents.BatchStudentsMvpPresenter;
import batchstudents.BatchStudentsView;
import batchupdate.BatchUpdateMvpPresenter;
import batchupdate.BatchUpdateView;
import app.broadcast.BroadcastContract;
import app.broadcast.BroadcastPresenter;
import app.broadcast.BroadcastView;
import categories.CategoriesMvpPresenter;
import categories.CategoriesPresenterImpl;
import categories.CategoriesView;
import chatcontacts.ChatContactsMvpPresenter;
import chatcontacts.ChatContactsView;
import chatslist.ChatsListPresenter;
import chatslist.ChatsListView;
import app.chat.recipients.ChatUsersContract;
import app.chat.recipients.ChatUsersPresenter;
import app.chat.recipients.ChatUsersView;
import checkuser.CheckUserMvpPresenter;
import checkuser.CheckUserView;
import co.classplus.app.ui.base.BasePresenter;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowPresenterContract;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowView;
import co.classplus.app.ui.common.chat.contacts.ChatContactsPresenter;
import co.classplus.app.ui.common.checkUser.CheckUserPresenter;
import co.classplus.app.ui.common.counselling.CounsellingPresenterImpl;
import co.classplus.app.ui.common.credits.CreditsPresenter;
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsPresenter;
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter;
import co.classplus.app.ui.common.profile.ProfileEditPresenter;
import co.classplus.app.ui.common.settings.SettingsPresenter;
import co.classplus.app.ui.common.signup.SignupPresenterImpl;
import co.classplus.app.ui.student.attendance.StudentAttendancePresenterImpl;
import co.classplus.app.ui.student.cms.instructions.InstructionsPresenter;
import co.classplus.app.ui.student.cms.solutions.SolutionsPresenter;
import co.classplus.app.ui.student.cms.taketest.TakeTestPresenter;
import co.classplus.app.ui.student.payfee.PayFeePresenter;
import co.classplus.app.ui.tutor.attendance.TutorAttendancePresenter;
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementsPresenter;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update.HomeworkUpdatePresenter;
import co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsPresenter;
import co.classplus.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter;
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsPresenter;
import co.classplus.app.ui.tutor.composemessage.ComposeMessagePresenter;
import co.classplus.app.ui.tutor.createbatch.CreateBatchPresenter;
import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;
import co.classplus.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter;
import co.classplus.app.ui.tutor.createbatch.selectitem.SelectItemPresenter;
import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter;
import co.classplus.app.ui.tutor.createtest.CreateTestPresenter;
import co.classplus.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter;
import co.classplus.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter;
import co.classplus.app.ui.tutor.createtest.testtype.TestTypePresenter;
import co.classplus.app.ui.tutor.deleteuser.DeleteUserPresenter;
import co.classplus.app.ui.tutor.enquiry.create.CreateEnquiryPresenter;
import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter;
import co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter;
import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryPresenter;
import co.classplus.app.ui.tutor.enquiry.list.EnquiryListPresenter;
import co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenter;
import co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter;
import co.classplus.app.ui.tutor.feemanagement.paid.PaidFeesPresenter;
import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter;
import co.classplus.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter;
import co.classplus.app.ui.tutor.feemanagement.settings.structures.FeeStructuresPresenter;
import co.classplus.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter;
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructurePresenter;
import co.classplus.app.ui.tutor.feemanagement.structure.installments.InstallmentsStructurePresenter;
import co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter;
import co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter;
import co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenter;
import co.classplus.app.ui.tutor.home.TutorHomePresenter;
import co.classplus.app.ui.tutor.home.chatslist.ChatsListPresenterImpl;
import co.classplus.app.ui.tutor.home.dashboard.DashboardPresenter;
import co.classplus.app.ui.tutor.home.timetable.create.TimetableCreatePresenter;
import co.classplus.app.ui.tutor.signups.SignupsPresenter;
import co.classplus.app.ui.tutor.studentDetails.StudentDetailsPresenter;
import co.classplus.app.ui.tutor.testdetails.TestDetailsPresenter;
import co.classplus.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter;
import com.google.firebase.messaging.FirebaseMessaging;
import composemessage.ComposeMessageMvpPresenter;
import composemessage.ComposeMessageView;
import app.content.fragment.ContentDownloadPresenter;
import app.content.fragment.ContentListView;
import app.content.fragment.OfflineContentPresenter;
import coownerdetails.CoOwnerDetailsMvpPresenter;
import coownerdetails.CoOwnerDetailsView;
import counselling.injection.CounsellingPresenter;
import counselling.injection.CounsellingView;
import coupon4.CouponCourseContract;
import app.ui.coupon.CouponCoursesContract;
import app.ui.coupon.CouponCoursesPresenter;
import app.ui.coupon.CouponCoursesView;
import app.coupon.listing.CouponListPresenter;
import app.coupon.listing.CouponListPresenterContract;
import app.coupon.listing.CouponListView;
import couponoptions.CouponOptionsMvpPresenter;
import couponoptions.CouponOptionsPresenter;
import couponoptions.CouponOptionsView;
import coupons.CouponsMvpPresenter;
import coupons.CouponsPresenter;
import coupons.CouponsView;
import app.coupon.CouponStudentListView;
import app.coupon.CouponStudentPresenter;
import app.coupon.CouponStudentView;
import coupon2.CouponCreateView;
import coupon2.CouponStudentsPresenter;
import coupon2.CouponStudentsView;
import coupon.redemption.CouponUsageContract;
import coupon.redemption.CouponUsagePresenter;
import coupon.redemption.CouponUsageView;
import app.course.overview.ContentOfflineView;
import app.course.overview.CouponPresenter;
import app.course.overview.CourseOverviewView;
import app.di.courselisting.CourseListPresenter;
import app.di.courselisting.CourseListPresenterContract;
import app.di.courselisting.CourseListView;
import app.course.overview2.CourseOverviewMvpPresenter;
import app.course.overview2.CourseOverviewMvpView;
import app.course.overview2.CourseOverviewPresenter;
import app.courseplan.CoursePlanPresenter;
import app.courseplan.CoursePlanView;
import app.courseplan.ValidityView;
import createbatch.CreateBatchMvpPresenter;
import createbatch.CreateBatchView;
import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;
import app.di.createtest.CreateTestBaseView;
import app.di.createtest.CreateTestView;
import app.credits.CreditHistoryView;
import app.credits.CreditsMvpView;
import dagger.Provides;
import dashboard.DashboardMvpPresenter;
import dashboard.DashboardView;
import deleteuser.DeleteUserMvpPresenter;
import deleteuser.DeleteUserView;
import app.dialog.TimePickerDialogFragment;
import dynamicstore.DynamicStoreMvpPresenter;
import app.di.presenter.DynamicStorePresenter;
import app.di.presenter.DynamicStoreView;
import app.editenquiry.EditEnquiryMvpView;
import app.editenquiry.EditEnquiryView;
import editprofile.EditProfileMvpPresenter;
import editprofile.EditProfileView;
import app.inject.enquiry.EnquiryView;
import app.inject.enquiry.SelectableEnquiryView;
import app.di.enquiry.EnquiryDetailsView;
import app.di.enquiry.EnquiryListCallbackView;
import enquiryfilter.EnquiryFilterMvpPresenter;
import enquiryfilter.EnquiryFilterView;
import app.presenter.enquiry.EnquiryHistoryMvpView;
import app.presenter.enquiry.EnquiryHistoryView;
import enquirylist.EnquiryListMvpPresenter;
import enquirylist.EnquiryListView;
import app.di.paymentsettings.PaymentSettingsView;
import feestructure.FeeStructureMvpPresenter;
import feestructure.FeeStructureView;
import feestructures.FeeStructuresMvpPresenter;
import feestructures.FeeStructuresView;
import feestudentlist.FeeStudentListMvpPresenter;
import feestudentlist.FeeStudentListView;
import app.filter.FilterContract;
import app.filter.FilterDataView;
import app.filter.FilterPresenter;
import app.folderdetail.AttachmentListView;
import app.folderdetail.FolderDetailMvpView;
import batch3.MvpPresenter;
import batch3.PresenterImpl;
import app.grading.GradingPresenter;
import app.grading.GradingPresenterContract;
import app.grading.GradingView;
import app.inject.editHomework.AssignmentDetailView;
import app.inject.editHomework.EditHomeworkView;
import app.di.generic.InfoPresenter;
import app.di.generic.InfoView;
import app.di.generic.SectionInfoPresenter;
import installments.InstallmentsMvpPresenter;
import installments.InstallmentsView;
import installmentsstructure.InstallmentsStructureMvpPresenter;
import installmentsstructure.InstallmentsStructureView;
import app.di.instructions.InstructionsCallbackView;
import app.di.instructions.InstructionsView;
import app.ui.landing.LandingMvpPresenter;
import app.ui.landing.LandingMvpView;
import app.ui.landing.LandingPresenter;
import listing.ListingDetailMvpPresenter;
import listing.ListingDetailPresenterImpl;
import listing.ListingMvpPresenter;
import listing.ListingPresenterImpl;
import app.folder.selection.LiveClassCreateView;
import app.folder.selection.LiveSessionPresenter;
import app.folder.selection.LiveSessionView;
import app.presenter.LoggedInPresenter;
import app.presenter.LoggedInView;
import app.mvp.BaseView;
import app.mvp.MvpView;
import app.offline.ui.OfflineDownloadPresenter;
import app.offline.ui.OfflineDownloadPresenterContract;
import app.offline.ui.OfflineDownloadView;
import course.tab.CoursesPresenter;
import course.tab.OnlineCoursesPresenter;
import course.tab.OnlineCoursesView;
import app.onlinebatch.CheckoutView;
import app.onlinebatch.CoursePurchasePresenter;
import app.onlinebatch.CoursePurchaseView;
import app.onlinebatch.OnlineBatchPresenter;
import app.onlinebatch.OrderView;
import app.onlinebatch.PaymentView;
import app.courseoverview.OverviewPresenter;
import app.courseoverview.OverviewPresenterImpl;
import app.courseoverview.OverviewView;
import paidfees.PaidPresenter;
import paidfees.PaidView;
import app.chat.participants.GroupChatView;
import app.chat.participants.GroupInfoView;
import app.chat.participants.ParticipantsPresenter;
import app.di.payfee.PayFeeActionView;
import app.di.payfee.PayFeeView;
import app.inject.feePayment.PaymentDetailsView;
import app.inject.feePayment.StudentSummaryView;
import app.studentpayments.ui.PaymentsPresenter;
import app.studentpayments.ui.PaymentsPresenterContract;
import app.studentpayments.ui.PaymentsView;
import performance.PerformancePresenter;
import performance.PerformancePresenterImpl;
import performance.PerformanceView;
import app.player.subscriber.OnlineExoPlayerPresenterImpl;
import app.player.subscriber.OnlinePlayerView;
import app.player.subscriber.PlayerPresenterBase;
import app.ui.profile.ProfileMvpPresenter;
import app.ui.profile.ProfileMvpView;
import app.ui.profile.ProfilePresenter;
import app.presenter.quiz.QuesPresenter;
import app.presenter.quiz.SingleQuesPresenter;
import app.notification.NotificationRecipientsPresenter;
import app.notification.NotificationRecipientsPresenterContract;
import app.notification.NotificationRecipientsView;
import app.recommend.RecommendCoursePresenter;
import app.recommend.RecommendCoursePresenterImpl;
import app.recommend.RecommendCourseView;
import recordpayment.RecordPaymentMvpPresenter;
import recordpayment.RecordPaymentView;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import selectchapter.SelectChapterMvpPresenter;
import selectchapter.SelectChapterView;
import selection.SelectionMvpPresenter;
import selection.SelectionPresenterImpl;
import selection.SelectionView;
import selectitem.SelectItemMvpPresenter;
import selectitem.SelectItemView;
import selectstudents.SelectStudentsView;
import selectstudents.StudentListView;
import app.di.selecttags.FreeResourcesView;
import app.di.selecttags.SelectTagsView;
import selecttopic.SelectTopicMvpPresenter;
import selecttopic.SelectTopicView;
import app.settings.SettingsMvpView;
import app.settings.SettingsView;
import signup.SignupPresenter;
import signup.SignupView;
import signups.SignupsMvpPresenter;
import signups.SignupsView;
import app.ui.solutions.SolutionsView;
import app.ui.solutions.TestSolutionView;
import app.startup.StartupMvpPresenter;
import app.startup.StartupPresenter;
import studentattendance.StudentAttendancePresenter;
import studentattendance.StudentAttendanceView;
import studentdetails.StudentDetailsMvpPresenter;
import studentdetails.StudentDetailsView;
import app.homeworkstudents.HomeworkStudentsListView;
import app.homeworkstudents.HomeworkStudentsMvpView;
import app.di.userprofile.StudentProfileMvpPresenter;
import app.di.userprofile.StudentProfileMvpView;
import app.di.userprofile.StudentProfilePresenter;
import app.studentprofile.AssignmentProfileView;
import app.studentprofile.StudentProgressView;
import app.studentprofile.TabDataPresenter;
import app.presenter.subscriber.SubscriberMvpView;
import app.presenter.subscriber.SubscriberPresenter;
import taketest.injection.TestTakingPresenter;
import taketest.injection.TestTakingView;
import taxdetails.TaxDetailsPresenterContract;
import taxdetails.TaxDetailsView;
import app.grow.templates.TemplateMvpPresenter;
import app.grow.templates.TemplatePresenter;
import app.grow.templates.TemplateView;
import testdetails.TestDetailsMvpPresenter;
import testdetails.TestDetailsView;
import testoptions.TestOptionsMvpPresenter;
import testoptions.TestOptionsPresenter;
import app.testreport.TestReportPresenter;
import app.testreport.TestReportView;
import testsetup.TestSetupMvpPresenter;
import testsetup.TestSetupPresenter;
import testsetup.TestSetupView;
import app.injection.store.TestStatsPresenter;
import app.injection.store.TestStatsPresenterImpl;
import app.injection.store.TestStatsView;
import testtype.TestTypeMvpPresenter;
import testtype.TestTypeView;
import testupdate.TestUpdateMvpPresenter;
import testupdate.TestUpdateView;
import tutorattendance.TutorAttendanceMvpPresenter;
import tutorattendance.TutorAttendanceView;
import app.ui.home.HomeView;
import app.ui.home.ViewWithBase;
import unpaid.UnpaidMvpPresenter;
import unpaid.UnpaidView;
import app.presenter.fee.UpcomingPresenter;
import app.presenter.fee.UpcomingView;
import app.videostore.category.CategoryPresenter;
import app.videostore.category.CategoryPresenterImpl;
import app.videostore.category.CategoryView;

/**
 * Dagger module providing activity-level dependencies and binding each presenter
 * implementation to its presenter interface.
 */
@dagger.Module
public class ActivityModule {
  /**
   * Both provideContext and provideActivity read this field on every call instead of keeping a
   * copy, so they return whatever the field holds at request time. The field is public and not
   * final, so a later assignment changes what later injections receive, while objects injected
   * earlier keep the old reference.
   */
  public Activity activity;

  /**
   * This is the only constructor, which is why Dagger cannot instantiate the module on its own and
   * the component must be handed an instance. Nothing here checks for null, so a null activity is
   * stored as given.
   */
  public ActivityModule (Activity activity) {
    this.activity = activity;
  }

  /**
   * The method is unscoped and builds a new fragment on each call, so two injection points in one
   * graph get two separate TimePickerDialogFragment objects, not one shared dialog. Nothing here
   * passes it arguments or a listener.
   */
  @Provides
  public TimePickerDialogFragment provideTimePickerDialogFragment(){
    return new TimePickerDialogFragment();
  }

  /**
   * Each request gets its own RxJava 2 CompositeDisposable, so one consumer that clears or
   * disposes its container leaves the subscriptions of every other consumer untouched. After a
   * CompositeDisposable is disposed, it disposes anything added to it from then on straight away.
   */
  @Provides
  public io.reactivex.disposables.CompositeDisposable provideCompositeDisposable(){
    return new io.reactivex.disposables.CompositeDisposable();
  }

  @Provides
  public Context provideContext() {
    return activity;
  }

  /**
   * Builds a fresh SchedulerProviderImpl with no arguments on each request, so consumers never
   * share an instance through this method. The key is the SchedulerProvider interface, so
   * consumers depend only on that type and never name the implementation class.
   */
  @Provides
  public SchedulerProvider provideSchedulerProvider() {
    return new SchedulerProviderImpl();
  }

  /**
   * Delegates to the Firebase library's static accessor, which returns its default shared
   * instance. So, unlike the other helpers above, every injection receives the same object even
   * though this method is unscoped.
   */
  @Provides
  public FirebaseMessaging provideFirebaseMessaging() {
    return FirebaseMessaging.getInstance();
  }

  /**
   * Returns the stored activity under its own type, the same reference that provideContext returns
   * as a Context.
   */
  @Provides
  public Activity provideActivity () {
    return activity;
  }

  /**
   * Every method from here to the end follows this shape. Dagger resolves the parameter from
   * whatever binding exists for ProfilePresenter<ProfileMvpView>, and the method returns it
   * unchanged so that a request for ProfileMvpPresenter<ProfileMvpView> is met. The type argument
   * is part of Dagger's key, so a field declared with another argument or as a raw type finds no
   * binding.
   */
  @Provides
  public ProfileMvpPresenter<ProfileMvpView> bindProfilePresenter(ProfilePresenter<ProfileMvpView> presenter) {
    return presenter;
  }

  /**
   * The return compiles only because FeeStructurePresenter with this view type is a subtype of
   * FeeStructureMvpPresenter with the same view type. Changing the view argument on either side
   * breaks the build, not the running app.
   */
  @Provides
  public FeeStructureMvpPresenter<FeeStructureView> bindFeeStructurePresenter(FeeStructurePresenter<FeeStructureView> presenter) {
    return presenter;
  }

  /**
   * Upcasting is all the work done here. Nothing is wrapped or copied, so the object a consumer
   * gets through FeeStudentListMvpPresenter is the same instance Dagger built for
   * FeeStudentListPresenter.
   */
  @Provides
  public FeeStudentListMvpPresenter<FeeStudentListView> bindFeeStudentListPresenter(FeeStudentListPresenter<FeeStudentListView> presenter) {
    return presenter;
  }

  /**
   * The key is EnquiryView<SelectableEnquiryView> and the value is a CreateEnquiryPresenter. A
   * class that asks for CreateEnquiryPresenter itself does not go through this method; it is
   * served by whatever binding supplies the parameter.
   */
  @Provides
  public EnquiryView<SelectableEnquiryView> bindEnquiryCreatePresenter(CreateEnquiryPresenter<SelectableEnquiryView> presenter) {
    return presenter;
  }

  /**
   * Maps AttachmentListView<FolderDetailMvpView> to FolderDetailPresenter. As in every method
   * here, the injection site must declare the returned type, not the parameter type.
   */
  @Provides
  public AttachmentListView<FolderDetailMvpView> bindFolderDetailPresenter(FolderDetailPresenter<FolderDetailMvpView> presenter) {
    return presenter;
  }

  /**
   * Because this provider is unscoped, each request for PaymentDetailsView<StudentSummaryView>
   * triggers a new request for the parameter. Whether that yields a new presenter or a shared one
   * depends on the scope of the binding that supplies PaymentDetailsPresenter.
   */
  @Provides
  public PaymentDetailsView<StudentSummaryView> bindPaymentDetailsPresenter(PaymentDetailsPresenter<StudentSummaryView> presenter) {
    return presenter;
  }

  /**
   * Both sides are written with fully qualified names, so no import is involved. The key is
   * exactly app.injector.addhomework.AddHomeworkView with app.injector.addhomework.AppSharingView
   * as its argument, and a type with the same simple name from another package would be a
   * different key.
   */
  @Provides
  public app.injector.addhomework.AddHomeworkView<app.injector.addhomework.AppSharingView>
      bindHomeworkCreatePresenter(co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter<app.injector.addhomework.AppSharingView> presenter) {
    return presenter;
  }

  /**
   * Dagger checks at compile time that each key requested in the component has exactly one
   * binding. A second method returning ViewWithBase<HomeView> would therefore be reported as a
   * duplicate, rather than one silently replacing this TutorHomePresenter binding.
   */
  @Provides
  public ViewWithBase<HomeView> bindTutorHomePresenter(TutorHomePresenter<HomeView> presenter) {
    return presenter;
  }

  @Provides
  public BatchStudentsMvpPresenter<BatchStudentsView> bindBatchStudentsPresenter(
      BatchStudentsPresenter<BatchStudentsView> presenter) {
    return presenter;
  }

  /**
   * The view argument is Object, so the key is batch3 MvpPresenter<Object>. A request for
   * MvpPresenter with any other argument does not match, because Dagger compares type arguments
   * exactly and applies no variance.
   */
  @Provides
  public MvpPresenter<Object> bindObjectPresenter(PresenterImpl<Object> presenter) {
    return presenter;
  }

  /**
   * The key, app.di.homework.HomeworkDetailView<app.di.homework.HomeworkDetailCallbackView>,
   * shares no type with the app.inject.homework binding near the end. So the two homework bindings
   * never collide, even though both involve a type named HomeworkDetailView.
   */
  @Provides
  public app.di.homework.HomeworkDetailView<app.di.homework.HomeworkDetailCallbackView>
      bindHomeworkDetailPresenter(co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter<app.di.homework.HomeworkDetailCallbackView> presenter) {
    return presenter;
  }

  /**
   * The contract comes from the taxdetails package and the implementation is the imported
   * fee-management TaxDetailsPresenter. Consumers only ever see the contract type.
   */
  @Provides
  public TaxDetailsPresenterContract<TaxDetailsView>
      bindTaxDetailsPresenter(TaxDetailsPresenter<TaxDetailsView> presenter) {
    return presenter;
  }

  /**
   * For this key, Dagger generates a factory that calls this method with the built FilterPresenter
   * each time FilterContract<FilterDataView> is requested.
   */
  @Provides
  public FilterContract<FilterDataView>
      bindFilterPresenter(FilterPresenter<FilterDataView> presenter) {
    return presenter;
  }

  /**
   * The interface and SectionInfoPresenter both live in app.di.generic. An explicit binding is
   * still needed, because Dagger cannot construct an interface or choose an implementation for one
   * by itself.
   */
  @Provides
  public InfoPresenter<InfoView>
      bindInfoPresenter(SectionInfoPresenter<InfoView> presenter) {
    return presenter;
  }

  @Provides
  public TestDetailsMvpPresenter<TestDetailsView>
      bindTestDetailsPresenter(TestDetailsPresenter<TestDetailsView> presenter) {
    return presenter;
  }

  @Provides
  public TestSetupMvpPresenter<TestSetupView>
      bindTestSetupPresenter(TestSetupPresenter<TestSetupView> presenter) {
    return presenter;
  }

  @Provides
  public InstructionsView<InstructionsCallbackView>
      bindInstructionsPresenter(InstructionsPresenter<InstructionsCallbackView> presenter) {
    return presenter;
  }

  /**
   * This is another Object-argument binding. TestReportPresenter<Object> is returned as
   * TestReportView<Object>, so the key puts no constraint on the view type its consumers attach.
   */
  @Provides
  public TestReportView<Object>
      bindTestReportPresenter(TestReportPresenter<Object> presenter) {
    return presenter;
  }

  /**
   * TabDataPresenter is exposed as StudentProgressView<AssignmentProfileView>. All three types
   * come from app.studentprofile, and every injection site must name AssignmentProfileView as the
   * argument to match.
   */
  @Provides
  public StudentProgressView<AssignmentProfileView>
      bindStudentProgressPresenter(TabDataPresenter<AssignmentProfileView> presenter) {
    return presenter;
  }

  @Provides
  public LandingMvpPresenter<LandingMvpView>
      bindLandingPresenter(LandingPresenter<LandingMvpView> presenter) {
    return presenter;
  }

  /**
   * The key is TestTakingPresenter<TestTakingView> and the implementation is TakeTestPresenter.
   * The two names differ only in word order, so check the return type, not the parameter, when
   * declaring a consumer.
   */
  @Provides
  public TestTakingPresenter<TestTakingView>
      bindTakeTestPresenter(TakeTestPresenter<TestTakingView> presenter) {
    return presenter;
  }

  @Provides
  public TutorAttendanceMvpPresenter<TutorAttendanceView>
      bindTutorAttendancePresenter(TutorAttendancePresenter<TutorAttendanceView> presenter) {
    return presenter;
  }

  /**
   * The leaderboard types are written in full from app.adapter, so this binding does not depend on
   * the import list. Its key is app.adapter.LeaderboardPresenter<app.adapter.LeaderboardView>.
   */
  @Provides
  public app.adapter.LeaderboardPresenter<app.adapter.LeaderboardView>
      bindLeaderboardPresenter(app.adapter.LeaderboardPresenterImpl<app.adapter.LeaderboardView> presenter) {
    return presenter;
  }

  @Provides
  public TestOptionsMvpPresenter<Object>
      bindTestOptionsPresenter(TestOptionsPresenter<Object> presenter) {
    return presenter;
  }

  /**
   * attendance.AttendanceView is written in full because the BatchSchedulePresenter binding also
   * uses a type named AttendanceView, from app.timetable. These are separate keys, and Java cannot
   * import two types with one simple name.
   */
  @Provides
  public attendance.AttendanceView<attendance.AttendanceMvpView>
      bindViewMarkPresenter(co.classplus.app.ui.tutor.attendance.viewmark.AttendancePresenter<attendance.AttendanceMvpView> presenter) {
    return presenter;
  }

  /**
   * The common BasePresenter is exposed as MvpView<BaseView>, where BaseView is the app.mvp type.
   * The startup and fee-settings bindings use the same BaseView argument, but their outer types
   * differ, so none of the keys clash.
   */
  @Provides
  public MvpView<BaseView>
      bindBasePresenter(BasePresenter<BaseView> presenter) {
    return presenter;
  }

  @Provides
  public TestTypeMvpPresenter<TestTypeView>
      bindTestTypePresenter(TestTypePresenter<TestTypeView> presenter) {
    return presenter;
  }

  @Provides
  public BatchInfoView<BatchInfoPresenterView>
     bindBatchInfoPresenter(BatchInfoPresenter<BatchInfoPresenterView> presenter) {
    return presenter;
  }

  /**
   * Several types in this module share the simple name NotificationPresenter across packages, so
   * each is written in full. This method keys
   * app.di.notifications.NotificationPresenter<app.di.notifications.NotificationView> to
   * NotificationDeletePresenter.
   */
  @Provides
  public app.di.notifications.NotificationPresenter<app.di.notifications.NotificationView>
      bindNotificationDeletePresenter(app.di.notifications.NotificationDeletePresenter<app.di.notifications.NotificationView> presenter) {
    return presenter;
  }

  @Provides
  public BatchMvpPresenter<BatchView>
      bindBatchPresenter(BatchPresenter<BatchView> presenter) {
    return presenter;
  }

  /**
   * This key is separate from the app.di.notifications one above even though the simple names
   * match. Dagger compares fully qualified types, so both bindings can live in one component.
   */
  @Provides
  public app.di.notifications2.NotificationPresenter<app.di.notifications2.NotificationView>
      bindNotificationCenterPresenter(app.di.notifications2.NotificationPresenterImpl<app.di.notifications2.NotificationView> presenter) {
    return presenter;
  }

  /**
   * The key is app.di.timetable.TimeTablePresenter, which has nothing to do with
   * app.timetable.TimetableView bound a few methods later. The two differ in both package and
   * capitalisation.
   */
  @Provides
  public app.di.timetable.TimeTablePresenter<app.di.timetable.TimeTableView>
      bindTimetableListPresenter(co.classplus.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl<app.di.timetable.TimeTableView> presenter) {
    return presenter;
  }

  @Provides
  public BatchSettingsView<BatchSettingsActionView> bindBatchSettingsPresenter(BatchSettingsPresenter<BatchSettingsActionView> presenter) {
    return presenter;
  }

  @Provides
  public NotificationRecipientsPresenterContract<NotificationRecipientsView>
      bindNotificationRecipientsPresenter(NotificationRecipientsPresenter<NotificationRecipientsView> presenter) {
    return presenter;
  }

  /**
   * Returns BatchSchedulePresenter as app.timetable.TimetableView<app.timetable.AttendanceView>.
   * The argument here is the app.timetable AttendanceView, not the attendance.AttendanceView used
   * for the mark-attendance binding.
   */
  @Provides
  public app.timetable.TimetableView<app.timetable.AttendanceView>
      bindAttendancePresenter(app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView> presenter) {
    return presenter;
  }

  @Provides
  public app.inject.batchtabs.BatchTabsPresenter<app.inject.batchtabs.BatchTabsView>
      bindBatchTabsPresenter(app.inject.batchtabs.BatchTabsPresenterImpl<app.inject.batchtabs.BatchTabsView> presenter) {
    return presenter;
  }

  /**
   * OrderView and PaymentView come from app.onlinebatch, as do CheckoutView and CoursePurchaseView
   * in a later binding. The keys differ, so OnlineBatchPresenter and CoursePurchasePresenter are
   * reached through separate methods.
   */
  @Provides
  public OrderView<PaymentView>
      bindOnlineBatchPresenter(OnlineBatchPresenter<PaymentView> presenter) {
    return presenter;
  }

  @Provides
  public UnpaidMvpPresenter<UnpaidView> bindUnpaidPresenter(UnpaidPresenter<UnpaidView> presenter) {
    return presenter;
  }

  @Provides
  public app.batch.timings.BatchTimingsPresenter<app.batch.timings.BatchTimingsView>
      bindBatchTimingsPresenter(app.batch.timings.TimingPresenter<app.batch.timings.BatchTimingsView> presenter) {
    return presenter;
  }

  @Provides
  public BatchCodeMvpPresenter<BatchCodeMvpView>
     bindBatchCodePresenter(BatchCodePresenter<BatchCodeMvpView> presenter) {
    return presenter;
  }

  /**
   * UpcomingPresenter<UpcomingView> is the key and UpcomingFeesPresenter the implementation. A
   * consumer that declares the implementation type instead does not pass through this method.
   */
  @Provides
  public UpcomingPresenter<UpcomingView> bindUpcomingPresenter(UpcomingFeesPresenter<UpcomingView> presenter) {
    return presenter;
  }

  @Provides
  public BatchesMvpPresenter<BatchesView> bindBatchesPresenter(BatchesPresenter<BatchesView> presenter) {
    return presenter;
  }

  /**
   * Within this module, PlayerPresenterBase<OnlinePlayerView> has only this one binding, to
   * OnlineExoPlayerPresenterImpl. Getting a different player presenter under the same key would
   * require replacing this method, not adding another one.
   */
  @Provides
  public PlayerPresenterBase<OnlinePlayerView>
      bindPlayerPresenter(OnlineExoPlayerPresenterImpl<OnlinePlayerView> presenter) {
    return presenter;
  }

  @Provides
  public BatchUpdateMvpPresenter<BatchUpdateView> bindBatchUpdatePresenter(BatchUpdatePresenter<BatchUpdateView> presenter) {
    return presenter;
  }

  /**
   * LoggedInPresenter<Object> is exposed as LoggedInView<Object>. As with the other
   * Object-argument keys, the injection site must also write Object.
   */
  @Provides
  public LoggedInView<Object>
      bindLoggedInPresenter(LoggedInPresenter<Object> presenter) {
    return presenter;
  }

  /**
   * CouponPresenter here is the class imported from app.course.overview, not any of the fully
   * qualified coupon presenters later in the module. It is exposed as
   * ContentOfflineView<CourseOverviewView>.
   */
  @Provides
  public ContentOfflineView<CourseOverviewView>
      bindCourseContentPresenter(CouponPresenter<CourseOverviewView> presenter) {
    return presenter;
  }

  @Provides
  public TestUpdateMvpPresenter<TestUpdateView> bindTestUpdatePresenter(TestUpdatePresenter<TestUpdateView> presenter) {
    return presenter;
  }

  /**
   * The caretaker settings interface and view come from app.di.caretaker, while the implementation
   * sits in the fee-management settings package. All three are written in full.
   */
  @Provides
  public app.di.caretaker.CaretakerSettingsPresenter<app.di.caretaker.CaretakerSettingsView>
      bindCaretakerPresenter(co.classplus.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl<app.di.caretaker.CaretakerSettingsView> presenter) {
    return presenter;
  }

  @Provides
  public otp.OtpPresenterView<otp.OtpView>
      bindOtpPresenter(co.classplus.app.ui.common.otp.OtpPresenter<otp.OtpView> presenter) {
    return presenter;
  }

  /**
   * PaymentsPresenter in this method is the imported app.studentpayments.ui type. bindFeePresenter
   * later spells out ui.payment.batchfilter.PaymentsPresenter, which is a different type and a
   * different key.
   */
  @Provides
  public PaymentsPresenterContract<PaymentsView>
      bindPaymentsPresenter(PaymentsPresenter<PaymentsView> presenter) {
    return presenter;
  }

  @Provides
  public ChatContactsMvpPresenter<ChatContactsView>
      bindChatContactsPresenter(ChatContactsPresenter<ChatContactsView> presenter) {
    return presenter;
  }

  /**
   * The key is PaidPresenter<PaidView> from the paidfees package, and the instance is
   * PaidFeesPresenter from the fee-management paid package.
   */
  @Provides
  public PaidPresenter<PaidView> bindPaidPresenter(PaidFeesPresenter<PaidView> presenter) {
    return presenter;
  }

  @Provides
  public StudentProfileMvpPresenter<StudentProfileMvpView>
      bindStudentProfilePresenter(StudentProfilePresenter<StudentProfileMvpView> presenter) {
    return presenter;
  }

  @Provides
  public ChatsListPresenter<ChatsListView>
      bindChatsListPresenter(ChatsListPresenterImpl<ChatsListView> presenter) {
    return presenter;
  }

  @Provides
  public PayFeeView<PayFeeActionView>
      bindStudentPayFeePresenter(PayFeePresenter<PayFeeActionView> presenter) {
    return presenter;
  }

  /**
   * app.di.binding.VideoStoreView is the argument here. The live-class binding near the end uses
   * app.liveclass.presenter.VideoStoreView as its outer type, so the same simple name plays
   * different roles in the two keys.
   */
  @Provides
  public app.di.binding.VideoStorePresenter<app.di.binding.VideoStoreView>
      bindVideoStorePresenter(app.di.binding.VideoStorePresenterImpl<app.di.binding.VideoStoreView> presenter) {
    return presenter;
  }

  @Provides
  public ChatWindowPresenterContract<ChatWindowView>
      bindChatWindowPresenter(ChatWindowPresenter<ChatWindowView> presenter) {
    return presenter;
  }

  /**
   * fees.notifications.FeeSettingsPresenter is written in full because FeeSettingsPresenter is
   * already imported from the fee-management settings package for bindFeeSettingsPresenter. Java
   * allows only one import per simple name.
   */
  @Provides
  public fees.notifications.FeeSettingsPresenter<fees.notifications.FeeSettingsView>
      bindNotificationsPresenter(co.classplus.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenter<fees.notifications.FeeSettingsView> presenter) {
    return presenter;
  }

  @Provides
  public AnnouncementsPresenterContract<AnnouncementsView>
      bindAnnouncementsPresenter(AnnouncementsPresenter<AnnouncementsView> presenter) {
    return presenter;
  }

  @Provides
  public CheckUserMvpPresenter<CheckUserView>
      bindCheckUserPresenter(CheckUserPresenter<CheckUserView> presenter) {
    return presenter;
  }

  /**
   * Here the imported FeeSettingsPresenter is the implementation, bound as
   * PaymentSettingsView<BaseView>, while the fully qualified
   * fees.notifications.FeeSettingsPresenter above is an interface key. So one simple name is an
   * implementation in one method and a key in another.
   */
  @Provides
  public PaymentSettingsView<BaseView>
      bindFeeSettingsPresenter(FeeSettingsPresenter<BaseView> presenter) {
    return presenter;
  }

  @Provides
  public ComposeMessageMvpPresenter<ComposeMessageView>
      bindComposeMessagePresenter(ComposeMessagePresenter<ComposeMessageView> presenter) {
    return presenter;
  }

  @Provides
  public InstallmentsMvpPresenter<InstallmentsView>
      bindInstallmentsPresenter(InstallmentsPresenter<InstallmentsView> presenter) {
    return presenter;
  }

  /**
   * The compact one-line form behaves the same as the multi-line bindings:
   * CreditsPresenter<CreditHistoryView> is returned unchanged as
   * CreditsMvpView<CreditHistoryView>.
   */
  @Provides
  public CreditsMvpView<CreditHistoryView> bindCreditsPresenter(CreditsPresenter<CreditHistoryView> presenter){return presenter;}

  /**
   * OfflineContentPresenter is served under ContentDownloadPresenter<ContentListView>. Both the
   * key and the implementation come from app.content.fragment apart from the view argument's outer
   * type.
   */
  @Provides
  public ContentDownloadPresenter<ContentListView>
      bindContentDownloadPresenter(OfflineContentPresenter<ContentListView> presenter) {
    return presenter;
  }

  /**
   * The key is ui.payment.batchfilter.PaymentsPresenter<TutorsMvpView>, backed by
   * FeePresenterImpl. It is distinct from PaymentsPresenterContract<PaymentsView> bound earlier,
   * so each key resolves to its own implementation.
   */
  @Provides
  public ui.payment.batchfilter.PaymentsPresenter<ui.payment.batchfilter.TutorsMvpView>
      bindFeePresenter(co.classplus.app.ui.tutor.feemanagement.FeePresenterImpl<ui.payment.batchfilter.TutorsMvpView> presenter) {
    return presenter;
  }

  @Provides
  public OverviewPresenter<OverviewView>
      bindOverviewPresenter(OverviewPresenterImpl<OverviewView> presenter) {
    return presenter;
  }

  @Provides
  public PerformancePresenter<PerformanceView>
      bindPerformancePresenter(PerformancePresenterImpl<PerformanceView> presenter) {
    return presenter;
  }

  @Provides
  public RecommendCoursePresenter<RecommendCourseView>
      bindRecommendCoursePresenter(RecommendCoursePresenterImpl<RecommendCourseView> presenter) {
    return presenter;
  }

  /**
   * CounsellingPresenter is imported from counselling.injection and serves as the interface, while
   * the implementation comes from the common counselling package.
   */
  @Provides
  public CounsellingPresenter<CounsellingView>
      bindCounsellingPresenter(CounsellingPresenterImpl<CounsellingView> presenter) {
    return presenter;
  }

  @Provides
  public TemplateMvpPresenter<TemplateView>
      bindTemplatePresenter(TemplatePresenter<TemplateView> presenter) {
    return presenter;
  }

  /**
   * Consumers that request app.inject.recommend.CrashLogger<app.inject.recommend.RecommendView>
   * receive the app.inject.recommend.ListPresenter built for the parameter. The ListPresenter in
   * app.inject.couponHelp is a separate type, and later in the module it is an interface key.
   */
  @Provides
  public app.inject.recommend.CrashLogger<app.inject.recommend.RecommendView>
      bindRecommendPresenter(app.inject.recommend.ListPresenter<app.inject.recommend.RecommendView> presenter) {
    return presenter;
  }

  @Provides
  public CourseOverviewMvpPresenter<CourseOverviewMvpView>
      bindCourseOverviewPresenter(CourseOverviewPresenter<CourseOverviewMvpView> presenter) {
    return presenter;
  }

  /**
   * The parameter sits on its own line, but the binding is the same:
   * RecordPaymentPresenter<RecordPaymentView> is returned as
   * RecordPaymentMvpPresenter<RecordPaymentView>.
   */
  @Provides
  public RecordPaymentMvpPresenter<RecordPaymentView> bindRecordPaymentPresenter(
      RecordPaymentPresenter<RecordPaymentView> presenter) {
    return presenter;
  }

  @Provides
  public AssignmentStudentsPresenter<AssignmentStudentsView>
      bindAssignmentStudentsPresenter(AssignmentStudentsPresenterImpl<AssignmentStudentsView> presenter) {
    return presenter;
  }

  @Provides
  public LiveClassCreateView<LiveSessionView>
      bindLiveSessionPresenter(LiveSessionPresenter<LiveSessionView> presenter) {
    return presenter;
  }

  @Provides
  public CourseListPresenterContract<CourseListView>
      bindCourseListPresenter(CourseListPresenter<CourseListView> presenter) {
    return presenter;
  }

  /**
   * app.di.categories.CategoryPresenter is written in full because CategoryPresenter is imported
   * from app.videostore.category for bindVideoCategoryPresenter. The argument here is
   * AssignmentAdapter, and Dagger treats it like any other type argument in the key.
   */
  @Provides
  public app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter>
      bindCategoryPresenter(app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter> presenter) {
    return presenter;
  }

  @Provides
  public BroadcastContract<BroadcastView>
      bindBroadcastPresenter(BroadcastPresenter<BroadcastView> presenter) {
    return presenter;
  }

  @Provides
  public CoursesPresenter<OnlineCoursesView>
      bindOnlineCoursesPresenter(OnlineCoursesPresenter<OnlineCoursesView> presenter) {
    return presenter;
  }

  /**
   * The linkstudent types are written in full, and the implementation is the parent-side
   * SearchStudentPresenter. The key is SearchStudentView<SearchStudentMvpView> from the
   * linkstudent package.
   */
  @Provides
  public linkstudent.SearchStudentView<linkstudent.SearchStudentMvpView>
      bindLinkStudentPresenter(co.classplus.app.ui.parent.linkstudent.SearchStudentPresenter<linkstudent.SearchStudentMvpView> presenter) {
    return presenter;
  }

  @Provides
  public CategoriesMvpPresenter<CategoriesView>
      bindCategoriesPresenter(CategoriesPresenterImpl<CategoriesView> presenter) {
    return presenter;
  }

  /**
   * This one-line binding keys CoOwnerDetailsMvpPresenter<CoOwnerDetailsView> to the
   * batch-settings CoOwnerDetailsPresenter, with no difference in behavior from the multi-line
   * methods.
   */
  @Provides
  public CoOwnerDetailsMvpPresenter<CoOwnerDetailsView> bindBatchCoOwnerPresenter(CoOwnerDetailsPresenter<CoOwnerDetailsView> presenter){return presenter;}

  @Provides
  public SelectChapterMvpPresenter<SelectChapterView> bindSelectChapterPresenter(SelectChapterPresenter<SelectChapterView> presenter) {
    return presenter;
  }

  /**
   * Uses the imported app.videostore.category types. Its key, CategoryPresenter<CategoryView>,
   * does not collide with the app.di.categories binding above, because the packages differ.
   */
  @Provides
  public CategoryPresenter<CategoryView>
      bindVideoCategoryPresenter(CategoryPresenterImpl<CategoryView> presenter) {
    return presenter;
  }

  @Provides
  public CreateBatchMvpPresenter<CreateBatchView> bindBatchCreatePresenter(CreateBatchPresenter<CreateBatchView> presenter) {
    return presenter;
  }

  @Provides
  public SelectItemMvpPresenter<SelectItemView> bindSelectItemPresenter(SelectItemPresenter<SelectItemView> presenter) {
    return presenter;
  }

  /**
   * CardPresenter<Object> is exposed as CardPresenterContract<Object>. Both come from
   * app.di.aboutus, and the Object argument must appear unchanged at the injection site.
   */
  @Provides
  public CardPresenterContract<Object> bindCardPresenter(CardPresenter<Object> presenter) {
    return presenter;
  }

  /**
   * TimetableCreatePresenter is bound as CreateEventView<CreateEventBaseView>. This key is
   * unrelated to the two timetable keys above.
   */
  @Provides
  public CreateEventView<CreateEventBaseView> bindTimetableCreatePresenter(TimetableCreatePresenter<CreateEventBaseView> presenter) {
    return presenter;
  }

  @Provides
  public ChatUsersContract<ChatUsersView>
      bindChatUsersPresenter(ChatUsersPresenter<ChatUsersView> presenter) {
    return presenter;
  }

  @Provides
  public CheckoutView<CoursePurchaseView>
      bindCoursePurchasePresenter(CoursePurchasePresenter<CoursePurchaseView> presenter) {
    return presenter;
  }

  /**
   * The key and implementation types are both written in full. NotificationPresenter here is the
   * implementation class, whereas in the two earlier notification bindings the same simple name is
   * the interface key.
   */
  @Provides
  public app.inject.f0.NotificationMvpPresenter<app.inject.f0.NotificationView>
      bindNotificationPresenter(app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView> presenter) {
    return presenter;
  }

  /**
   * InjectedBasePresenter is exposed under BasePresenterContract<Object>. This is a different key
   * from the MvpView<BaseView> binding of BasePresenter, so Dagger never mixes up the two base
   * presenters.
   */
  @Provides
  public BasePresenterContract<Object>
      bindInjectedBasePresenter(InjectedBasePresenter<Object> presenter) {
    return presenter;
  }

  @Provides
  public BatchSetupPresenterContract<BatchSetupView> bindBatchSetupPresenter(BatchSetupPresenterImpl<BatchSetupView> presenter) {
    return presenter;
  }

  @Provides
  public CreateTestView<CreateTestBaseView> bindCreateTestPresenter(CreateTestPresenter<CreateTestBaseView> presenter) {
    return presenter;
  }

  @Provides
  public SelectStudentsView<StudentListView> bindSelectStudentsPresenter(SelectStudentsPresenter<StudentListView> presenter) {
    return presenter;
  }

  /**
   * coupon4.CouponView is written in full because coupon5 and app.coupon2 each have their own
   * CouponView, and all three appear in this module. This method keys CouponCourseContract to
   * coupon4.CouponPresenter.
   */
  @Provides
  public CouponCourseContract<coupon4.CouponView>
      bindCouponCoursePresenter(coupon4.CouponPresenter<coupon4.CouponView> presenter) {
    return presenter;
  }

  @Provides
  public app.creditinfo.di.CreditInfoPresenter<app.creditinfo.di.CreditInfoMvpView>
      bindCreditInfoPresenter(co.classplus.app.ui.common.credits.info.CreditInfoPresenterImpl<app.creditinfo.di.CreditInfoMvpView> presenter) {
    return presenter;
  }

  @Provides
  public SelectTagsView<FreeResourcesView> bindSelectTagsPresenter(SelectTagsPresenter<FreeResourcesView> presenter) {
    return presenter;
  }

  /**
   * coupon5.CouponContract and app.coupon2.CouponContract below share a simple name but are
   * separate keys. Adding another method that returns either exact type would make Dagger report a
   * duplicate binding.
   */
  @Provides
  public coupon5.CouponContract<coupon5.CouponView>
      bindCouponDetailPresenter(coupon5.CouponPresenter<coupon5.CouponView> presenter) {
    return presenter;
  }

  @Provides
  public GradingPresenterContract<GradingView>
      bindGradingPresenter(GradingPresenter<GradingView> presenter) {
    return presenter;
  }

  @Provides
  public app.recharge.RechargePresenter<app.recharge.RechargeView>
      bindRechargePresenter(app.recharge.RechargePresenterImpl<app.recharge.RechargeView> presenter) {
    return presenter;
  }

  @Provides
  public SelectTopicMvpPresenter<SelectTopicView> bindSelectTopicPresenter(SelectTopicPresenter<SelectTopicView> presenter) {
    return presenter;
  }

  @Provides
  public app.coupon2.CouponContract<app.coupon2.CouponView>
      bindCouponEditPresenter(app.coupon2.CouponPresenter<app.coupon2.CouponView> presenter) {
    return presenter;
  }

  @Provides
  public DashboardMvpPresenter<DashboardView> bindDashboardPresenter(DashboardPresenter<DashboardView> presenter) {
    return presenter;
  }

  @Provides
  public SettingsView<SettingsMvpView>
      bindSettingsPresenter(SettingsPresenter<SettingsMvpView> presenter) {
    return presenter;
  }

  /**
   * The key is ListPresenter<Object>. That exact parameterization is required at the
   * injection site.
   */
  @Provides
  public app.inject.couponHelp.ListPresenter<Object>
      bindCouponHelpPresenter(app.inject.couponHelp.CouponPresenter<Object> presenter) {
    // The argument is the couponHelp CouponPresenter, not the app.course.overview CouponPresenter
    // imported at the top. The fully qualified parameter type decides which class Dagger builds
    // for this key.
    return presenter;
  }

  @Provides
  public DeleteUserMvpPresenter<DeleteUserView> bindDeleteUserPresenter(DeleteUserPresenter<DeleteUserView> presenter) {
    return presenter;
  }

  /**
   * SignUpTypePresenter from the common signupType package is exposed through
   * app.di.signup2.SignupPresenterHolder<SignupCallback>. That key is separate from
   * signup.SignupPresenter<SignupView> bound a little later.
   */
  @Provides
  public app.di.signup2.SignupPresenterHolder<app.di.signup2.SignupCallback>
      bindSignupTypePresenter(co.classplus.app.ui.common.signupType.SignUpTypePresenter<app.di.signup2.SignupCallback> presenter) {
    return presenter;
  }

  @Provides
  public CouponsMvpPresenter<CouponsView>
      bindCouponsPresenter(CouponsPresenter<CouponsView> presenter) {
    return presenter;
  }

  /**
   * The key type app.dynamiccards.DynamicCardsPresenter2 is the interface, and
   * DynamicCardsPresenter is the implementation. A request for the implementation type is not
   * routed through this method.
   */
  @Provides
  public app.dynamiccards.DynamicCardsPresenter2<app.dynamiccards.DynamicCardsView>
      bindDynamicCardsPresenter(app.dynamiccards.DynamicCardsPresenter<app.dynamiccards.DynamicCardsView> presenter) {
    return presenter;
  }

  @Provides
  public SignupsMvpPresenter<SignupsView> bindSignupsPresenter(SignupsPresenter<SignupsView> presenter) {
    return presenter;
  }

  @Provides
  public CouponListPresenterContract<CouponListView>
      bindCouponListPresenter(CouponListPresenter<CouponListView> presenter) {
    return presenter;
  }

  /**
   * SubscriberPresenter<Object> is exposed as SubscriberMvpView<Object>. Any consumer that
   * declares a specific view type in place of Object finds no binding here.
   */
  @Provides
  public SubscriberMvpView<Object> bindSubscriberPresenter(SubscriberPresenter<Object> presenter) {
    return presenter;
  }

  @Provides
  public SignupPresenter<SignupView> bindSignupPresenter(SignupPresenterImpl<SignupView> presenter) {
    return presenter;
  }

  @Provides
  public CouponCoursesContract<CouponCoursesView>
      bindCouponCoursesPresenter(CouponCoursesPresenter<CouponCoursesView> presenter) {
    return presenter;
  }

  /**
   * The interface comes from the dynamicstore package, while DynamicStorePresenter and its view
   * come from app.di.presenter. The key is DynamicStoreMvpPresenter<DynamicStoreView>.
   */
  @Provides
  public DynamicStoreMvpPresenter<DynamicStoreView>
      bindDynamicStorePresenter(DynamicStorePresenter<DynamicStoreView> presenter) {
    return presenter;
  }

  /**
   * SingleQuesPresenter<Object> is served under QuesPresenter<Object>. Both come from
   * app.presenter.quiz, and Object is the only argument matched.
   */
  @Provides
  public QuesPresenter<Object> bindQuesPresenter(SingleQuesPresenter<Object> presenter) {
    return presenter;
  }

  /**
   * Here CouponPresenter is the key rather than the implementation, with Object as its argument.
   * It is unrelated to the imported app.course.overview.CouponPresenter despite the shared simple
   * name.
   */
  @Provides
  public branerio.injection.CouponPresenter<Object>
      bindBraneRioPresenter(branerio.injection.CouponPresenterImpl<Object> presenter) {
    return presenter;
  }

  @Provides
  public EditEnquiryMvpView<EditEnquiryView> bindEditEnquiryPresenter(EditEnquiryPresenter<EditEnquiryView> presenter) {
    return presenter;
  }

  @Provides
  public SelectionMvpPresenter<SelectionView>
      bindSelectionPresenter(SelectionPresenterImpl<SelectionView> presenter) {
    return presenter;
  }

  @Provides
  public CouponStudentView<CouponStudentListView>
      bindCouponStudentPresenter(CouponStudentPresenter<CouponStudentListView> presenter) {
    return presenter;
  }

  @Provides
  public EditHomeworkView<AssignmentDetailView> bindHomeworkUpdatePresenter(HomeworkUpdatePresenter<AssignmentDetailView> presenter) {
    return presenter;
  }

  @Provides
  public SolutionsView<TestSolutionView> bindSolutionsPresenter(SolutionsPresenter<TestSolutionView> presenter) {
    return presenter;
  }

  /**
   * CouponCreateView<CouponStudentsView> resolves to coupon2.CouponStudentsPresenter. This coupon2
   * package is not the app.coupon2 package used for bindCouponEditPresenter, so the types are
   * unrelated.
   */
  @Provides
  public CouponCreateView<CouponStudentsView>
      bindCouponStudentsPresenter(CouponStudentsPresenter<CouponStudentsView> presenter) {
    return presenter;
  }

  /**
   * ProfileEditPresenter backs EditProfileMvpPresenter<EditProfileView>, a key separate from
   * ProfileMvpPresenter<ProfileMvpView> at the start of the provider list. Injecting one never
   * yields the other.
   */
  @Provides
  public EditProfileMvpPresenter<EditProfileView> bindEditProfilePresenter(ProfileEditPresenter<EditProfileView> presenter) {
    return presenter;
  }

  /**
   * StartupPresenter is bound under StartupMvpPresenter<BaseView>. The injection site must use that
   * exact type.
   */
  @Provides
  public StartupMvpPresenter<app.mvp.BaseView>
      bindStartupPresenter(StartupPresenter<app.mvp.BaseView> presenter) {
    return presenter;
  }

  @Provides
  public CouponUsageContract<CouponUsageView>
      bindCouponUsagePresenter(CouponUsagePresenter<CouponUsageView> presenter) {
    return presenter;
  }

  @Provides
  public app.editprofile.ui.InfoSectionPresenter<app.editprofile.ui.InfoFieldListener>
      bindInfoFieldPresenter(app.editprofile.ui.InfoSectionPresenterImpl<app.editprofile.ui.InfoFieldListener> presenter) {
    return presenter;
  }

  /**
   * TestStatsView in this key is the imported app.injection.store.TestStatsView. The edit-marks
   * binding below spells out app.injector.edittestmarks.TestStatsView, which is a different type.
   */
  @Provides
  public TestStatsPresenter<TestStatsView>
      bindTestStatsPresenter(TestStatsPresenterImpl<TestStatsView> presenter) {
    return presenter;
  }

  @Provides
  public CouponOptionsMvpPresenter<CouponOptionsView> bindCouponOptionsPresenter(CouponOptionsPresenter<CouponOptionsView> presenter) {
    return presenter;
  }

  @Provides
  public app.injector.editstudentparent.EditStudentParentView<app.injector.editstudentparent.EditStudentParentActionView>
      bindEditStudentParentPresenter(co.classplus.app.ui.tutor.editstudentparent.EditStudentParentPresenter<app.injector.editstudentparent.EditStudentParentActionView> presenter) {
    return presenter;
  }

  @Provides
  public InstallmentsStructureMvpPresenter<InstallmentsStructureView>
      bindInstallmentsStructurePresenter(InstallmentsStructurePresenter<InstallmentsStructureView> presenter) {
    return presenter;
  }

  /**
   * ParticipantsPresenter is exposed as GroupChatView<GroupInfoView>. All three types come from
   * app.chat.participants.
   */
  @Provides
  public GroupChatView<GroupInfoView>
      bindParticipantsPresenter(ParticipantsPresenter<GroupInfoView> presenter) {
    return presenter;
  }

  /**
   * The view argument is the fully qualified edittestmarks TestStatsView, so this key cannot be
   * met by the TestStatsPresenter binding above, even though both mention TestStatsView.
   */
  @Provides
  public app.injector.edittestmarks.EditTestMarksView<app.injector.edittestmarks.TestStatsView>
      bindEditMarksPresenter(co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter<app.injector.edittestmarks.TestStatsView> presenter) {
    return presenter;
  }

  @Provides
  public FeeStructuresMvpPresenter<FeeStructuresView> bindFeeStructuresPresenter(FeeStructuresPresenter<FeeStructuresView> presenter) {
    return presenter;
  }

  /**
   * ListingPresenterImpl<Object> is returned as ListingMvpPresenter<Object>. The ListingDetail
   * binding further down follows the same Object-argument pattern under its own key.
   */
  @Provides
  public ListingMvpPresenter<Object>
      bindListingPresenter(ListingPresenterImpl<Object> presenter) {
    return presenter;
  }

  @Provides
  public EnquiryListMvpPresenter<EnquiryListView> bindEnquiryListPresenter(EnquiryListPresenter<EnquiryListView> presenter) {
    return presenter;
  }

  @Provides
  public StudentAttendancePresenter<StudentAttendanceView> bindStudentAttendancePresenter(StudentAttendancePresenterImpl<StudentAttendanceView> presenter) {
    return presenter;
  }

  /**
   * CoursePlanPresenter is bound as ValidityView<CoursePlanView>. All three types come from
   * app.courseplan, and consumers must declare the ValidityView type, not the presenter class.
   */
  @Provides
  public ValidityView<CoursePlanView>
      bindCoursePlanPresenter(CoursePlanPresenter<CoursePlanView> presenter) {
    return presenter;
  }

  /**
   * This one-line form keys EnquiryDetailsView<EnquiryListCallbackView> to
   * EnquiryDetailsPresenter.
   */
  @Provides
  public EnquiryDetailsView<EnquiryListCallbackView> bindEnquiryDetailsPresenter(EnquiryDetailsPresenter<EnquiryListCallbackView> presenter){return presenter;}

  @Provides
  public BatchDetailContract<BatchDetailView>
      bindBatchDetailPresenter(BatchDetailPresenter<BatchDetailView> presenter) {
    return presenter;
  }

  /**
   * The outer type is app.liveclass.presenter.VideoStoreView, the argument is LiveClassView, and
   * the implementation is LiveClassListPresenter. This key is unrelated to the app.di.binding
   * video store binding, which uses a VideoStoreView only as an argument.
   */
  @Provides
  public app.liveclass.presenter.VideoStoreView<app.liveclass.presenter.LiveClassView>
      bindLiveClassPresenter(app.liveclass.presenter.LiveClassListPresenter<app.liveclass.presenter.LiveClassView> presenter) {
    return presenter;
  }

  @Provides
  public EnquiryFilterMvpPresenter<EnquiryFilterView> bindEnquiryFilterPresenter(EnquiryFilterPresenter<EnquiryFilterView> presenter) {
    return presenter;
  }

  /**
   * The key is app.dashboard.di.StudentDashboardPresenter<StudentDashboardMvpView>, and the
   * implementation comes from the student dashboard package. It is separate from
   * DashboardMvpPresenter<DashboardView>, which is bound to the tutor DashboardPresenter.
   */
  @Provides
  public app.dashboard.di.StudentDashboardPresenter<app.dashboard.di.StudentDashboardMvpView>
      bindStudentDashboardPresenter(co.classplus.app.ui.student.dashboard.StudentDashboardPresenterImpl<app.dashboard.di.StudentDashboardMvpView> presenter) {
    return presenter;
  }

  @Provides
  public ListingDetailMvpPresenter<Object>
      bindListingDetailPresenter(ListingDetailPresenterImpl<Object> presenter) {
    return presenter;
  }

  @Provides
  public EnquiryHistoryView<EnquiryHistoryMvpView> bindEnquiryHistoryPresenter(EnquiryHistoryPresenter<EnquiryHistoryMvpView> presenter) {
    return presenter;
  }

  @Provides
  public StudentDetailsMvpPresenter<StudentDetailsView> bindStudentDetailsPresenter(StudentDetailsPresenter<StudentDetailsView> presenter){return presenter;}

  @Provides
  public OfflineDownloadPresenterContract<OfflineDownloadView>
      bindOfflineDownloadPresenter(OfflineDownloadPresenter<OfflineDownloadView> presenter) {
    return presenter;
  }

  /**
   * Returns StudentHomeworkPresenter under
   * app.inject.homework.HomeworkAttachmentView<HomeworkDetailView>, where HomeworkDetailView is
   * the app.inject.homework type.
   */
  @Provides
  public app.inject.homework.HomeworkAttachmentView<app.inject.homework.HomeworkDetailView>
      bindStudentHomeworkPresenter(co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkPresenter<app.inject.homework.HomeworkDetailView> presenter) {
    return presenter;
  }

  /**
   * FeeRecordPresenter from the fee-record package is exposed as
   * app.inject.feerecord.FeeRecordView<FeeRecordBaseView>. Both key types are written in full.
   */
  @Provides
  public app.inject.feerecord.FeeRecordView<app.inject.feerecord.FeeRecordBaseView>
      bindFeeRecordPresenter(co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<app.inject.feerecord.FeeRecordBaseView> presenter) {
    return presenter;
  }

  @Provides
  public HomeworkStudentsMvpView<HomeworkStudentsListView> bindHomeworkStudentsPresenter(HomeworkStudentsPresenter<HomeworkStudentsListView> presenter) {
    return presenter;
  }

  @Provides
  public app.di.coupons.CouponHistoryPresenter<app.di.coupons.CouponHistoryView>
      bindCouponHistoryPresenter(app.di.coupons.CouponHistoryPresenterImpl<app.di.coupons.CouponHistoryView> presenter) {
    return presenter;
  }

  @Provides
  public app.di.assigntest.AssignTestPresenter<app.di.assigntest.AssignTestView>
      bindAssignTestPresenter(app.di.assigntest.AssignTestPresenterImpl<app.di.assigntest.AssignTestView> presenter) {
    return presenter;
  }
}
