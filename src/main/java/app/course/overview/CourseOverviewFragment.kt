package app.course.overview

import analytics.webengage.WebEngageCentralizedEvents
import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.fragment.ContentAdapter
import app.data.DelegatingApiService
import app.decoration.ListSpacingDecoration
import app.dialog.ImageConfirmDialog
import app.dialog.MessageDialogFragment
import app.events.StatusChangeEvent
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isFalseOrNull
import app.extensions.isGreaterThan
import app.extensions.isInvalidInteger
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import app.extensions.setGone
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.reseller.ResellerCoupon
import app.reseller.ResellerCouponAdapter
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveSheetAdapter
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.TbTestUtil
import butterknife.ButterKnife
import co.classplus.app.ClassplusApplication
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.data.model.chatV2.events.BaseSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseFooterModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.classplus.app.data.model.videostore.overview.CouponLabelModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxCouponModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.PriceBreakupModel
import co.classplus.app.data.model.videostore.overview.ResalePricingModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.classplus.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.custom.ExpandableTextView
import co.classplus.app.ui.custom.HeightWrappingViewPager
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.AppConstants.EntityType
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ShareHelper
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import co.rios.aeqhq.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.offline.Download
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import coupons.AvailableCouponAdapter
import coupons.CouponItem
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.roundToInt
import rebus.permissionutils.PermissionEnum
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Implements the listener interfaces of its content, coupon, faculty, upcoming-live and validity
 * adapters, so each of those adapters is handed this fragment and calls back into the overrides
 * below. Click handlers that take the fragment as an argument live in the companion object and
 * reach its private state from there, which is why many of them receive the fragment and a view
 * they do not read.
 */
class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.OnCouponSelectedListener, CouponAdapter.CouponSheetInteraction, FacultiesAdapter.FacultyClickListener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveSheetAdapter.SheetLiveListener,
    ValidityAdapter.ValidityDropDownListener {

    /**
     * Injected by buildActivityComponent().inject in setupViews and attached to this view right
     * after; onPauseFragment checks ::presenter.isInitialized before using it, while every other
     * caller assumes injection already happened and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    @Inject
    lateinit var presenter: ContentOfflineView<CourseOverviewView>

    /**
     * Filled by the same injection call in setupViews that fills presenter and dataManager.
     */
    @Inject
    lateinit var apiService: DelegatingApiService

    /**
     * Created in bindViews to hold the socket-bus and rx-bus subscriptions and disposed in
     * onDestroy; while it is still null no subscription exists and the safe call skips disposing.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Bound to the main looper so the delayed CTA refresh posted by bindLiveCard2 can touch views;
     * onDestroyView removes every pending callback so none of them runs against a destroyed view
     * hierarchy.
     */
    private val liveCtaHandler = Handler(Looper.getMainLooper())

    /**
     * The host activity, stored by onAttach only after it is checked to implement OverviewView; it
     * stays null before attachment, so every use below goes through a safe call.
     */
    private var callback: OverviewView? = null

    private var bottomSheets: BottomSheetDialog? = null

    var offlineManager: OfflineDownloadManager? = null

    /**
     * Starts at -1, is set to null at the start of each overview bind, then takes the student's
     * saved deliveryAddressId or the ADDRESS_ID extra returned by the address screens, with -1
     * when that extra is missing. isInvalidInteger on it chooses AddAddressActivity over
     * EditDeleteAddressActivity, and isValidInteger decides whether initiateCheckout hands it to
     * showRating.
     */
    private var addressId: Int? = -1

    /**
     * Saved together with pendingDownloadContent when the storage permission is requested for a
     * test, so the permission result for request 73 can call handleTestAccess again with the same
     * two arguments.
     */
    private var isEnrolled: Boolean? = null

    /**
     * Map from a view id to the view found under the fragment's root; findCachedViewById fills it
     * and onDestroyView clears it, because the cached views belong to the hierarchy that is being
     * torn down and a recreated view has new instances.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Stays -1 until bindViews reads it from the arguments; it is the id sent to the presenter for
     * every load, coupon and live-class call, and sendAnalyticsEvent leaves course_id out of its
     * map while it is still -1.
     */
    private var courseId: Int = -1

    /**
     * -1 means no validity chosen. showCourseOverview resets it to -1 on each bind and then stores
     * the id of a promoted validity, while onValiditySelected stores the chosen position;
     * showCouponSection passes it to showBatchDetails only when multiple validity is selected and
     * it is not -1, and passes -1 otherwise.
     */
    private var selectedValidity: Int = -1

    /**
     * Remembered by onShareContent so that, once the storage permission asked with request 72 is
     * granted, the same item can be opened from onPermissionRequestFinished.
     */
    private var selectedContent: ContentBaseModel? = null

    /**
     * The model from the latest showCourseOverview call. Click handlers, analytics and
     * courseStatusLabel read it long after the bind, and it is null before the first overview
     * arrives, which is why nearly every read uses safe calls.
     */
    private var overViewModel: GetOverviewModel.OverViewModel? = null

    /**
     * Created in setupFooter; showCourseOverview replaces its sections from cardData, and
     * showCourseItem inserts the courses the presenter loads for one section at its position.
     */
    private var footerAdapter: CourseSectionAdapter? = null

    /**
     * One slot shared by several sheets: pricing breakup, resale pricing, recipient list,
     * restrictions, trial purchase and the upcoming list each store their dialog here. The show
     * and dismiss helpers in the companion act on whichever sheet was stored last, so building any
     * of these sheets changes what those buttons open or close.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Holds the available-coupons sheet built by showAvailableCouponsSheet; onDismissDialogClick
     * and onCloseBottomSheetClick dismiss it.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * The content adapter that download socket events redraw and that reopens an item after the
     * storage permission is granted; showCourseOverview points it at freeContentAdapter when free
     * content is listed, and it stays null when there is none.
     */
    private var adapter: ContentAdapter? = null

    /**
     * Passed as the first argument to ShareHelper by shareCourse and by the header share handler
     * in the companion.
     */
    private var hasLoadedDetails = false

    /**
     * Text of the coupon label from showCourseCoupon, or an empty string when no coupon counts as
     * applied; passed to showTabMessage both there and from initiateCheckout.
     */
    private var couponCode: String? = null

    /**
     * Horizontal coupon list adapter, created afresh by every showCouponSection call;
     * showCouponApplied and showCouponStatusUpdate replace its coupons on a first page and append
     * on later ones.
     */
    private var couponAdapter: CouponsAdapter? = null

    /**
     * The label's redeemId from showCourseCoupon, or an empty string when no coupon counts as
     * applied; sent as the third argument of every applyCoupon call and to showBannerUrl.
     */
    private var couponCode2: String? = null

    private lateinit var dialogView: View

    /**
     * True only for the first getOnlineBatchOverview request; onPauseFragment passes it to the
     * presenter and to setPublished and then clears it, so every later reload sends false.
     */
    private var isFirstLoad = true

    /**
     * 1 when showCourseCoupon found both a label text and a redeem id, otherwise 0; passed with
     * couponCode to showTabMessage.
     */
    private var couponApplied: Int = 0

    private var couponAdapter2: CouponAdapter? = null

    /**
     * The state chosen for the purchase; set from the saved state on each overview bind and by
     * showSelectedState, and shown in tv_state_selected when its name is not empty.
     */
    private var selectedState: GetOverviewModel.States? = null

    /**
     * Becomes true the first time showCourseCoupon receives coupon data and is never set back
     * here; every showSocialStatus call passes it along.
     */
    private var hasCouponData: Boolean = false

    /**
     * The course share URL from the latest bind; shareCourse and copyLinkToClipboard do nothing
     * while it is null or empty.
     */
    private var copyText: String? = null

    /**
     * The test item waiting for the storage permission requested by onTestAttemptRequested; read
     * back when request 73 is granted.
     */
    private var pendingDownloadContent: ContentBaseModel? = null

    private var validityAdapter: ValidityAdapter? = null

    private var overviewItemsAdapter: OverviewAdapter? = null

    private var inputLayout: LinearLayout? = null

    private var inputTitle: TextView? = null

    /**
     * Coupon code field of the student coupon sheet, assigned by showStudentCouponSheet; null
     * until that sheet has been built, so every use goes through a safe call.
     */
    private var inputField: EditText? = null

    private var inputAction: TextView? = null

    /** Set on pause so that the next resume reloads the overview. */
    private var isPaidCourse = false

    /**
     * After showStudentCouponSheet this is the same dialog object as bottomSheet2 and
     * couponDialog. onValidityClick shows it, onDismissValidityClick, showPriceDetails and
     * showValidity close it, and showCouponStatusUpdate fills couponListener only once it is
     * non-null.
     */
    private var bottomSheetDialog2: BottomSheetDialog? = null

    /**
     * Behavior of the reseller-coupons sheet's container; showResellerCoupons sets it hidden and
     * onShowSheetClick expands it with a zero peek height.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var adapter2: FacultiesAdapter

    private lateinit var adapter3: UpcomingLiveAdapter

    private lateinit var upcomingBottomSheetAdapter: UpcomingLiveSheetAdapter

    /**
     * The three-dot options sheet for one upcoming live class, built by onDotMenuClick; its option
     * handlers and the delete confirmation cancel it.
     */
    private var liveClassBottomSheet: BottomSheetDialog? = null

    var material: ProgressBar? = null

    var linearLayout: LinearLayout? = null

    var recyclerView: RecyclerView? = null

    /**
     * Starts true and is cleared by the first showCourseOverview, so the
     * content_market_particular_course_clicked event fires on the first bind of this fragment
     * instance only and not on reloads.
     */
    private var isExpandedDesc: Boolean = true

    /**
     * Null until a StatusChangeEvent arrives, then the value of the YES or NO flag;
     * onPauseFragment sends it with every overview request.
     */
    private var likeStatus: Int? = null

    private var titleTextView     : TextView? = null

    private var inputEditText     : EditText? = null

    /**
     * First holds the reseller-coupons sheet built in bindViews; showStudentCouponSheet later
     * replaces it with the student coupon sheet. onShowSheetClick shows whichever it holds at that
     * moment.
     */
    private var bottomSheet2: BottomSheetDialog? = null

    /**
     * Faculty adapter for rv_faculties, created in bindViews and cleared and refilled from
     * coownerList on each bind.
     */
    private var batchAdapter: FacultiesAdapter? = null

    /**
     * Adapter of the upcoming-live view pager, created in bindViews; showCourseOverview passes it
     * the upcoming classes together with the purchase flag.
     */
    private var contentAdapter: UpcomingLiveAdapter? = null

    private var textView: TextView? = null

    // Sheet listing the course coupons
    private var couponDialog: BottomSheetDialog? = null

    /**
     * Assigned by showUpcomingSheet. onUpcomingToggle shows it while a new list loads and
     * showUpcomingLives hides it, checking isInitialized first because the sheet may never have
     * been opened.
     */
    lateinit var upcomingProgressBar: ProgressBar

    /**
     * Row holding the code field in the student coupon sheet; showCouponStatusUpdate hides it when
     * the data reports inVisibleCouponCount equal to 0.
     */
    var container: LinearLayout? = null

    /**
     * Heading of the student coupon sheet, filled from the label text by showCouponStatusUpdate.
     */
    var titleView: TextView? = null

    private lateinit var defaultAdapter: FacultiesAdapter

    /**
     * Action link under the code field. Its text is compared with the apply and remove strings in
     * onCouponActionClicked, so the label text the server sends decides what a tap does.
     */
    var bottomText: TextView? = null

    var sheetDialog: BottomSheetDialog? = null

    var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Coupon list adapter of the student coupon sheet; it starts empty and showCouponStatusUpdate
     * replaces or appends its coupons.
     */
    var couponListener: CouponAdapter? = null

    var multipleValidityAdapter : ValidityAdapter? = null

    /**
     * Created by showCourseOverview when there is no payment summary; receives every price row
     * except the last, which is shown separately as the amount payable.
     */
    private var priceDetailsAdapter: CouponPriceAdapter? = null

    /**
     * Layout of the reseller-coupons sheet, inflated by showResellerCoupons and placed in
     * bottomSheet2.
     */
    var contentView: View? = null

    /**
     * Refreshed on each bind from metadata.isPurchased; passed to the upcoming adapter and used to
     * hide the change-delivery link once the course is bought.
     */
    var isPurchased = false

    /**
     * Adapter of the free-content list, holding at most three items; showCourseOverview also
     * assigns it to adapter so download events reach it.
     */
    var freeContentAdapter: ContentAdapter? = null

    /**
     * Created in bindViews; showCourseOverview, onCouponSelected and showCouponApplied use it
     * without any check, so bindViews must have run before those calls.
     */
    private lateinit var multipleValidityListAdapter: ValidityAdapter

    /**
     * Second injected service handle; the per-course view counter in showCourseCoupon and the
     * coupon summary stored by showMaxDiscount go through it.
     */
    @Inject
    lateinit var dataManager: DelegatingApiService

    /**
     * Analytics label derived from the current metadata. For a tutor it is set only for a course
     * whose isOwn is 0: imported when isReselling is YES, otherwise non-imported; an own course or
     * missing metadata gives null. For a student it is purchased when isPurchased is YES and new
     * otherwise.
     */
    val courseStatusLabel: String?
        get() {
            var courseStatusLabel: String? = null
            val metadata = overViewModel?.overViewCourseModel?.metadata
            if (presenter.isTutor()) {
                if (metadata != null)
                    if (metadata.isOwn == 0) {
                        courseStatusLabel = if (metadata.isReselling == AppConstants.YesNoFlag.YES.value)
                            getString(co.rios.aeqhq.R.string.imported)
                        else
                            getString(co.rios.aeqhq.R.string.non_imported)
                    }
            } else {
                // The elvis operator binds tighter than ==, so this compares (isPurchased ?: 0)
                // with YES, and missing metadata is compared as 0.
                if (metadata?.isPurchased
                        ?: 0 == AppConstants.YesNoFlag.YES.value) {
                    courseStatusLabel = getString(co.rios.aeqhq.R.string.purchased_caps)
                } else {
                    courseStatusLabel = getString(co.rios.aeqhq.R.string.new_caps)
                }
            }

            return courseStatusLabel
        }

    /**
     * Created each time showUpcomingSheet runs; showUpcomingLives writes into it only after
     * checking isInitialized.
     */
    private lateinit var upcomingBottomSheetLiveAdapter: UpcomingLiveSheetAdapter

    /**
     * Empty-state row of the upcoming sheet, shown by showUpcomingLives when the returned list is
     * empty.
     */
    lateinit var upcomingNoLiveClassFound: LinearLayout

    /**
     * List of the upcoming sheet, shown by showUpcomingLives only when the returned list has
     * items.
     */
    lateinit var upcomingSheetRecyclerView: RecyclerView

    private lateinit var contentLayout: LinearLayout

    /**
     * Handler of the tutor's add-to-my-courses bottom button. The analytics event fires before the
     * check, so a click without the terms ticked is still counted; showCourseOverview ticks
     * cb_resale_t_c by default whenever a terms URL exists.
     */
    private fun onImportCourseClick() {
        sendAnalyticsEvent("content_market_course_imported")
        // requireView throws once the view has been destroyed, and the checkbox is looked up
        // directly rather than through the cache.
        if (requireView().findViewById<CheckBox>(R.id.cb_resale_t_c).isChecked) {
            presenter.importCourse(courseId)
        } else {
            showMessage(getString(R.string.agree_terms_conditions))
        }
    }

    private fun onCloseSecondSheetClick() {
        bottomSheet2?.dismiss()
    }

    /**
     * Sends course_recommend_click with the id, name, status label and has_coupon and has_viewed
     * booleans, then opens the recommend screen. A missing model still opens it, with id -1 and an
     * empty name.
     */
    private fun onRecommendClick(model: GetOverviewModel.OverViewModel?) {
        val map = HashMap<String, Any>()
        map["course_id"] = courseId
        model?.overViewCourseModel?.details?.name?.let { map["course_name"] = it }
        courseStatusLabel?.let { map["course_status"] = it }
        map["has_coupon"] = model?.overViewCourseModel?.metadata?.hasCoupon.isYesInteger()
        map["has_viewed"] = model?.overViewCourseModel?.metadata?.hasViewed.isYesInteger()
        WebEngageCentralizedEvents.fireWebEngageEvent("course_recommend_click", map, requireContext())
        startActivity(
            RecommendCourseActivity.createIntent(
                requireContext(),
                model?.overViewCourseModel?.metadata?.id ?: -1,
                model?.overViewCourseModel?.details?.name ?: "",
                model?.overViewCourseModel?.metadata?.recommendTitle,
                model?.overViewCourseModel?.metadata?.recommendMessage
            )
        )
    }

    /**
     * Receives socket-bus events on the main thread. A DownloadSocketEvent with an id, or a
     * download update that is not a deletion, only redraws the content list; a deletion reloads
     * the whole overview. Other event types, and null from a failed cast, are ignored.
     */
    private fun onSocketEvent(event: BaseSocketEvent?) {
        if (event is DownloadSocketEvent) {
            if (event.id != null) {
                adapter?.notifyDataSetChanged()
            }
        } else if (event is DownloadUpdateSocketEvent) {
            if (event.isDeleted) {
                // An exception thrown from the subscriber's onNext would go to the error handler
                // and end the subscription, so the reload failure is caught and logged here
                // instead.
                try {
                    reloadData()
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * When metadata asks for share objects the host shows the social links, if any; otherwise
     * shareCourse runs with the course name, where a missing name becomes the text "null" through
     * toString.
     */
    private fun onShareClick(model: GetOverviewModel.OverViewModel?) {
        if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYesInteger()) {
            model?.overViewCourseModel?.socialLinks?.let { callback?.showSocialLinks(it) }
        } else {
            shareCourse(model?.overViewCourseModel?.details?.name.toString())
        }
    }

    /**
     * Opens the address editor with the course's states as JSON; request 122 returns to
     * onActivityResult, which stores ADDRESS_ID and reloads the overview.
     */
    private fun onEditAddressClick() {
        val intent = Intent(requireContext(), EditDeleteAddressActivity::class.java)
        if (overViewModel?.overViewCourseModel?.states != null) {
            intent.putExtra("STATE_ADDRESS", Gson().toJson(overViewModel?.overViewCourseModel?.states))
        }
        startActivityForResult(intent, 122)
    }

    /**
     * Guests marked for sign-up go to login; others send course_like_click and ask the presenter
     * to flip the like, where 1 - isLiked turns 1 into 0 and 0 into 1. A guest user also gets the
     * liked_course social status whichever branch ran.
     */
    private fun onLikeClick(showSignUp: Int, metaData: GetOverviewModel.MetaData, model: GetOverviewModel.OverViewModel) {
        if (showSignUp.isYesInteger()) {
            openLoginRegistration(null)
        } else {
            val map = HashMap<String, Any>()
            map["course_id"] = metaData.id
            map["course_Name"] = model.overViewCourseModel?.details?.name.toString()
            // The new like state is the opposite of the current one
            map["status"] = (1 - metaData.isLiked()).toString()
            courseStatusLabel?.let { map["course_status"] = it }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_like_click", map, requireContext())
            presenter.likeCourse(courseId, 1 - metaData.isLiked())
        }
        if (presenter.isGuestUser()) {
            callback?.showSocialStatus("liked_course", hasCouponData)
        }
    }

    /**
     * Buy button of the trial-purchase sheet. Physical delivery sends the user to add an address
     * with request 122, which reloads the overview on return instead of continuing checkout; a
     * sign-up flag leads to login; otherwise the host's proceedToBuy takes over.
     */
    private fun onBuyClick() {
        overViewModel?.overViewCourseModel?.metadata?.let { metaData ->
            if (metaData.isPhysicalDeliveryEnabled().isYesInteger()) {
                val intent = Intent(requireContext(), AddAddressActivity::class.java)
                if (overViewModel?.overViewCourseModel?.states != null) {
                    intent.putExtra("STATE_ADDRESS", Gson().toJson(overViewModel?.overViewCourseModel?.states))
                }
                startActivityForResult(intent, 122)
            } else if (metaData.showSignUp.isYesInteger()) {
                openLoginRegistration(null)
            } else {
                callback?.proceedToBuy()
            }
        }
    }

    /**
     * With physical delivery enabled on the shipment data, the user first adds or edits an address
     * and request 123 continues checkout in onActivityResult; otherwise checkout starts at once.
     * The bottom buy button passes showSignUp as the second argument, and initiateCheckout treats
     * a yes value there as a guest who must log in.
     */
    private fun onValidityBuyClick(model: GetOverviewModel.OverViewModel, validityId: Int) {
        if (model.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled().isYesInteger()) {
            // An invalid addressId means no saved address yet, so the add screen opens rather than
            // the edit one.
            val intent = Intent(requireContext(), if (addressId.isInvalidInteger()) AddAddressActivity::class.java else EditDeleteAddressActivity::class.java)
            if (model.overViewCourseModel?.states != null) {
                intent.putExtra("STATE_ADDRESS", Gson().toJson(model.overViewCourseModel?.states))
            }
            intent.putExtra("IS_BUY_PROCESS", true)
            startActivityForResult(intent, 123)
            return
        }
        initiateCheckout(validityId, false, false)
    }

    /**
     * Installment pay button: checkout without the coupon popup and with social-status reporting
     * switched on.
     */
    private fun onBuyNowClick(validityId: Int) {
        initiateCheckout(validityId, false, true)
    }

    /**
     * Rx-bus events; only StatusChangeEvent is handled. Its value maps true to YES and false to NO
     * for the next load, a null value keeps the previous likeStatus, and the overview reloads in
     * every StatusChangeEvent case.
     */
    private fun onStatusEvent(event: Any?) {
        if (event is StatusChangeEvent) {
            event.value?.let {
                likeStatus = (if (it) AppConstants.YesNoFlag.YES else AppConstants.YesNoFlag.NO).value
            }
            reloadData()
        }
    }

    /**
     * Closes the options sheet, opens the editor with request 104, whose OK result reloads the
     * overview, and then logs the click.
     */
    private fun onSheetEditClick(liveClassModel: UpcomingLiveModel, position: Int) {
        liveClassBottomSheet?.cancel()
        onEditClick(liveClassModel, position)
        trackCourseEvent("live_class_edit_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    /**
     * Closes the options sheet and opens the editor in duplicate mode through the helper whose
     * last flag is true, again with request 104.
     */
    private fun onSheetDuplicateClick(liveClassModel: UpcomingLiveModel) {
        liveClassBottomSheet?.cancel()
        openAgoraLiveClass(liveClassModel)
        trackCourseEvent("live_class_duplicate_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    /**
     * Opens the faculty list for this course with request 112; an OK result reloads the overview.
     */
    private fun onViewFacultiesClick() {
        val intent = Intent(context, StoreFacultiesActivity::class.java)
        intent.putExtra("param_course_id", courseId)
        startActivityForResult(intent, 112)
    }

    /**
     * Deleting asks for confirmation first; the live class is removed only in the confirm handler
     * of showDeleteLiveClassDialog.
     */
    private fun onSheetDeleteClick(liveClassModel: UpcomingLiveModel) {
        showDeleteLiveClassDialog(liveClassModel)
        trackCourseEvent("live_class_delete_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    /**
     * The sheet is built before the load is requested, so upcomingBottomSheetLiveAdapter and
     * upcomingProgressBar exist when showUpcomingLives answers; without the sheet its
     * isInitialized check would drop the result.
     */
    private fun onViewAllLiveClick() {
        showUpcomingSheet()
        presenter.loadUpcomingLive(true, courseId, null)
        WebEngageCentralizedEvents.fireWebEngageEvent("live_class_view_all_details", HashMap<String, Any>(), requireContext())
    }

    private fun onSheetCloseClick() {
        liveClassBottomSheet?.cancel()
    }

    /**
     * Swipe-to-refresh handler; ignored while the presenter reports a load in progress, so
     * repeated pulls during a load send no extra request.
     */
    private fun onRefresh() {
        if (!presenter.isLoading()) {
            reloadData()
        }
    }

    /**
     * Dismisses the popup first, then opens the editor and logs the edit click.
     */
    private fun onPopupEditClick(popupWindow: PopupWindow, liveClassModel: UpcomingLiveModel, position: Int) {
        popupWindow.dismiss()
        onEditClick(liveClassModel, position)
        trackCourseEvent("live_class_edit_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    /**
     * Dismisses the popup, logs the duplicate click and opens the editor in duplicate mode.
     */
    private fun onPopupDuplicateClick(popupWindow: PopupWindow, liveClassModel: UpcomingLiveModel) {
        popupWindow.dismiss()
        trackCourseEvent("live_class_duplicate_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
        openAgoraLiveClass(liveClassModel)
    }

    /**
     * Closes the available-coupons sheet.
     */
    private fun onCloseBottomSheetClick() {
        bottomSheet?.dismiss()
    }

    /**
     * Popup delete path: dismiss, ask for confirmation, log the click.
     */
    private fun onDeleteLiveClassClicked(popupWindow: PopupWindow, upcomingLiveModel: UpcomingLiveModel) {
        popupWindow.dismiss()
        showDeleteLiveClassDialog(upcomingLiveModel)
        trackCourseEvent("live_class_delete_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    private fun dismissSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    /**
     * With a recharge button the primary action opens the recharge screen flagged for live
     * classes; without it the button reads OK and only closes the sheet, which happens in both
     * cases.
     */
    private fun onRechargeSheetCtaClicked(liveCard: BatchDetailsModel.LiveCard, bottomSheetDialog: BottomSheetDialog) {
        if (liveCard.showRechargeButton == 1) {
            val intent = Intent(requireContext(), SmsRechargeActivity::class.java).putExtra("live", true)
            startActivity(intent)
        }
        bottomSheetDialog.dismiss()
    }

    /**
     * The animator comes from ValueAnimator.ofFloat, so animatedValue is a Float and the cast
     * holds.
     */
    private fun rotateTarget(target: View, animator: ValueAnimator) {
        target.rotation = animator.animatedValue as Float
    }

    /**
     * An eligible card follows its first CTA's deeplink: the two live-class screens open from a
     * built intent that also carries the course name from the arguments as PARAM_BATCH_NAME, any
     * other screen goes through handleDeeplink, and a missing deeplink does nothing. An ineligible
     * card gets the live-class buy sheet.
     */
    private fun onLiveCardCta1Clicked(card: BatchDetailsModel.LiveCard) {
        if (card.isLiveClassEligible.isYesInteger()) {
            val deeplink = card.cta1.deeplink
            if (deeplink != null) {
                when (deeplink.screen) {
                    "AGORA_LIVE", "AGORA_NEW" -> {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
                    }
                    else -> DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                }
            }
        } else {
            showLiveCourseBuySheet(card)
        }
    }

    /**
     * Same routing as the first CTA, applied to the card's second CTA.
     */
    private fun onLiveCardCta2Clicked(card: BatchDetailsModel.LiveCard) {
        if (card.isLiveClassEligible.isYesInteger()) {
            val deeplink = card.cta2.deeplink
            if (deeplink != null) {
                when (deeplink.screen) {
                    "AGORA_LIVE", "AGORA_NEW" -> {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
                    }
                    else -> DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                }
            }
        } else {
            showLiveCourseBuySheet(card)
        }
    }

    /**
     * Posted by bindLiveCard2 to run at the scheduled start. Both views become visible; the texts
     * change to join-now when the user may join, to go-live when the user may start the class, and
     * otherwise keep what they had.
     */
    private fun showLiveCtaTexts(ctaView: TextView, hintView: TextView) {
        ctaView.visibility = View.VISIBLE
        hintView.visibility = View.VISIBLE
        if (presenter.canJoinLive()) {
            ctaView.text = getString(R.string.join_now).uppercase()
            hintView.text = getString(R.string.click_on_join_now)
        } else if (presenter.canGoLive()) {
            ctaView.text = getString(R.string.go_live).uppercase()
            hintView.text = getString(R.string.click_on_go_live)
        }
    }

    /**
     * Logs course_go_live when the user may start a live class, then routes the CTA like the other
     * live cards. An eligible card without a deeplink does nothing, and an ineligible one gets the
     * buy sheet.
     */
    private fun onLiveCardCtaClicked(card: BatchDetailsModel.LiveCard) {
        if (presenter.canGoLive()) {
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            overViewModel?.overViewCourseModel?.details?.name?.let {
                properties["course_name"] = it
            }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_go_live", properties, requireContext())
        }
        if (card.isLiveClassEligible.isYesInteger()) {
            if (card.cta.deeplink != null) {
                // Tell the live screen that a session is already running
                if (card.cta.isExistingSession == AppConstants.YesNoFlag.YES.value) {
                    // Writes into the card's own deeplink object, so the flag stays set for every
                    // later tap on the same card.
                    card.cta.deeplink!!.paramThree = card.cta.isExistingSession.toString()
                }
                val deeplink = card.cta.deeplink
                if (deeplink != null) {
                    when (deeplink.screen) {
                        "AGORA_LIVE", "AGORA_NEW" -> {
                            val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplink)
                            startActivity(intent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
                        }
                        else -> DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                    }
                }
            }
        } else {
            showLiveCourseBuySheet(card)
        }
    }

    /**
     * Coupon link of the student sheet. The link's current text, compared case-insensitively with
     * the apply and remove strings, picks the action. Apply needs a non-blank code, sends it with
     * couponCode2, then rewrites the field in upper case with the cursor at the end; a blank field
     * shows a prompt. Remove needs the label's code and redeemId, otherwise nothing happens.
     */
    private fun onCouponActionClicked(actionView: TextView, courseCouponsModel: CourseCouponsModel) {
        val action = actionView.text.toString()
        if (action.equals(getString(R.string.apply_caps), true)) {
            try {
                val properties = HashMap<String, Any>()
                properties["course_id"] = courseId
                courseCouponsModel.data?.label?.code?.let {
                    properties["coupon_code"] = it
                }
                properties["coupon_name"] = courseCouponsModel.data?.label?.text ?: ""
                WebEngageCentralizedEvents.fireWebEngageEvent("course_coupon_applied", properties, requireContext())
            } catch (e: Exception) {
                // analytics failures must not block applying the coupon
            }
            if (!inputField?.text.toString().isBlank()) {
                presenter.applyCoupon(inputField?.text.toString(), courseId, couponCode2)
                // The request above already carries the text as typed; upper-casing only changes
                // what the field shows, e.g. "new20" is sent and then displayed as "NEW20".
                inputField?.let {
                    it.setText(it.text.toString().uppercase())
                }
                inputField?.let {
                    it.setSelection(it.text.toString().length)
                }
            } else {
                showMessage(getString(R.string.enter_coupon_code))
            }
        } else if (action.equals(getString(R.string.remove_caps), true)) {
            try {
                val properties = HashMap<String, Any>()
                properties["course_id"] = courseId
                courseCouponsModel.data?.label?.code?.let {
                    properties["coupon_code"] = it
                }
                WebEngageCentralizedEvents.fireWebEngageEvent("course_coupon_removed", properties, requireContext())
            } catch (e: Exception) {
                // analytics failures must not block removing the coupon
            }
            val label = courseCouponsModel.data?.label
            if (label != null && label.code != null && label.redeemId != null) {
                presenter.removeCoupon(label.code!!, label.redeemId!!)
                inputField?.let {
                    it.setText(it.text.toString().uppercase())
                }
                inputField?.let {
                    it.setSelection(it.text.toString().length)
                }
            }
        }
    }

    /**
     * Tap on the whole stream card: with a CTA, an eligible card follows its deeplink and an
     * ineligible one gets the buy sheet; without a CTA the tap does nothing.
     */
    private fun onLiveCardClicked(card: BatchDetailsModel.LiveCard) {
        if (card.cta != null) {
            if (card.isLiveClassEligible.isYesInteger()) {
                if (card.cta.deeplink != null) {
                    val deeplink = card.cta.deeplink
                    if (deeplink != null) {
                        when (deeplink.screen) {
                            "AGORA_LIVE", "AGORA_NEW" -> {
                                val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplink)
                                startActivity(intent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
                            }
                            else -> DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                        }
                    }
                }
            } else {
                showLiveCourseBuySheet(card)
            }
        }
    }

    /**
     * Link on the coupon row of the main page. Remove sends the label's code and redeemId when
     * both exist. Anything else logs the list view, asks for the first coupon page without a
     * validity id and shows couponDialog, which is null, so nothing opens, until
     * showStudentCouponSheet has built it.
     */
    private fun onCouponSheetActionClicked(couponAction: String, label: CouponLabelModel?) {
        if (couponAction.equals(getString(R.string.remove_caps), true)) {
            try {
                val properties = HashMap<String, Any>()
                properties["course_id"] = courseId
                label?.text?.let {
                    properties["coupon_code"] = it
                }
                WebEngageCentralizedEvents.fireWebEngageEvent("course_coupon_removed", properties, requireContext())
            } catch (e: Exception) {
                // analytics failures must not block removing the coupon
            }
            // Here the label text is used as the coupon code for the event, while removeCoupon
            // uses label.code, as the action-button path does.
            if (label?.code != null && label.redeemId != null) {
                presenter.removeCoupon(label.code!!, label.redeemId!!)
            }
        } else {
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            WebEngageCentralizedEvents.fireWebEngageEvent("course_coupons_list_view", properties, requireContext())
            presenter.showBatchDetails(
                true,
                courseId,
                overViewModel?.overViewCourseModel?.multipleValiditySelected.isYesInteger(),
                -1,
                overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId
            )
            couponDialog?.show()
        }
    }

    /**
     * Logs the installment click with the properties captured when the page was bound, then
     * follows the emblem's deeplink when it has one.
     */
    private fun onInstallmentEmblemClicked(properties: HashMap<String, Any>, emblem: GetOverviewModel.InstallmentEmblem?) {
        WebEngageCentralizedEvents.fireWebEngageEvent("course_pay_via_installments", properties, requireContext())
        emblem?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), it, null)
        }
    }

    /**
     * Follows the certificate card's deeplink when there is one; otherwise the tap does nothing.
     */
    private fun onCertificateClicked(detail: GetOverviewModel.CertificateDetail?) {
        detail?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), it, null)
        }
    }

    /**
     * Same as the emblem path, for the student installment card.
     */
    private fun onInstallmentsClicked(properties: HashMap<String, Any>, data: GetOverviewModel.InstallmentsData?) {
        WebEngageCentralizedEvents.fireWebEngageEvent("course_pay_via_installments", properties, requireContext())
        data?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), it, null)
        }
    }

    /**
     * Opens the document viewer for a non-empty URL; a null or empty URL shows the invalid-URL
     * error instead.
     */
    override fun onDocumentOpened(contentBaseModel: ContentBaseModel) {
        if (!TextUtils.isEmpty(contentBaseModel.url)) {
            startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", contentBaseModel.url))
        } else {
            showError(getString(R.string.invalid_url))
        }
    }

    /**
     * Re-enables touch, then asks for a fresh overview through onPauseFragment, which disables
     * touch again once the request is sent; before the presenter is injected only the first step
     * happens.
     */
    fun reloadData() {
        setTouchDisabled(false)
        onPauseFragment()
    }

    /**
     * Binds the second live card; showCourseOverview calls it only while ll_live_stream_new is not
     * visible. The start text follows the CTA through onLiveCardClick and a container tap goes
     * through onLiveCardCtaClick; a null card hides the block. findChildView throws when a view is
     * missing from the layout.
     */
    fun showLiveCard(liveCard: BatchDetailsModel.LiveCard?) {
        if (liveCard != null) {
            findChildView(AppResourceIds.ll_zoom_live_new).visibility = View.VISIBLE
            val thumbnail = findChildView(AppResourceIds.ll_zoom_live_new).findViewById<ImageView>(R.id.iv_thumbnail_zoom)
            val zoomText = findChildView(AppResourceIds.ll_zoom_live_new).findViewById<TextView>(R.id.tv_zoom_text)
            val startText = findChildView(AppResourceIds.ll_zoom_live_new).findViewById<TextView>(R.id.tv_start_zoom)

            // Any one of the three parts is enough; with presenter.isEnabled() they are combined
            // by buildLiveTimeText, otherwise text1 alone is shown with null becoming an empty
            // string. With none of them, a non-empty plain text is used.
            if (liveCard.text1 != null || liveCard.scheduledTime != null || liveCard.text2 != null) {
                zoomText.visibility = View.VISIBLE
                if(presenter.isEnabled()) {
                    zoomText.text = buildLiveTimeText(
                        liveCard.text1,
                        liveCard.scheduledTime,
                        liveCard.text2
                    )
                }else {
                    zoomText.text = liveCard.text1.orEmpty()
                }
            } else if (liveCard.text.isNonEmptyString()) {
                zoomText.text = liveCard.text
            }

            // An empty image URL hides the thumbnail; otherwise it loads with ic_go_live as the
            // placeholder drawable.
            if (TextUtils.isEmpty(liveCard.imageUrl)) {
                thumbnail.visibility = View.GONE
            } else {
                thumbnail.visibility = View.VISIBLE
                ViewUtils.loadImage(thumbnail, liveCard.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
            }

            if (liveCard.cta != null) {
                if (!TextUtils.isEmpty(liveCard.cta!!.text)) {
                    startText.visibility = View.VISIBLE
                    startText.text = liveCard.cta!!.text
                }
                startText.setOnClickListener { onLiveCardClick(liveCard, this, it) }
            } else {
                startText.visibility = View.GONE
            }

            findChildView(AppResourceIds.ll_zoom_live)
                .setOnClickListener { onLiveCardCtaClick(liveCard, this, it) }

        } else {
            findChildView(AppResourceIds.ll_zoom_live_new).visibility = View.GONE
        }

    }

    /**
     * Shows the coupon row and prepares coupons. When presenter.isActive(), it builds the
     * available-coupons sheet, requests the first coupon page and sets up a horizontal list that
     * asks for later pages on scroll. Otherwise, when presenter.isEnabled(), it asks for download
     * progress, hides both lists, builds the student coupon sheet and lets the other-coupon link
     * open it. With neither, only the row is shown.
     */
    fun showCouponSection() {
        (findChildView(AppResourceIds.llCouponAssigned) as RelativeLayout).visibility = View.VISIBLE
        if (presenter.isActive()){
            showAvailableCouponsSheet()
            // The selected validity is sent only when multiple validity is selected and one has
            // been chosen; otherwise -1 asks for coupons without a validity.
            if(overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger() && selectedValidity != -1)
                presenter.showBatchDetails(true,courseId, overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger(),selectedValidity,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
            else
                presenter.showBatchDetails(true,courseId, overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger(),-1,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
            val gridLayoutManager2 = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView).layoutManager = gridLayoutManager2
            // ayp_8dp resolved and truncated to whole pixels; with no context it is null and no
            // decoration is added.
            val spacing = context?.resources?.getDimension(R.dimen.ayp_8dp)?.toInt()
            val itemDecoration =
                    if (spacing != null) ListSpacingDecoration(spacing, 0) else null
            // Item decorations stack across calls, so spacing is added only when the list has none
            // yet.
            if (itemDecoration != null && (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.itemDecorationCount == 0) {
                (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.addItemDecoration(itemDecoration)
            }
            // A new adapter on every call, so coupons from an earlier bind are dropped and the
            // presenter's answers refill it.
            couponAdapter = CouponsAdapter(requireContext(), ArrayList<CouponsModel>(), this)
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.adapter =
                    couponAdapter
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.clearOnScrollListeners()
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItem =
                                layoutManager.findLastVisibleItemPosition()
                        val adapter = recyclerView.adapter
                        // The next page is requested when the last item is visible, no load is
                        // running and presenter.isDownloading() is true; e.g. with 10 items and
                        // position 9 visible, 9 + 1 equals the count.
                        if (adapter != null && lastVisibleItem + 1 == adapter.itemCount && !presenter.isLoading() && presenter.isDownloading()
                        ) {
                            // Later pages pass false as the first argument where the first page
                            // passed true, with the same validity rule.
                            if(overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger() && selectedValidity != -1){
                                presenter.showBatchDetails(false,courseId, overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger(),selectedValidity,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
                            } else {
                                presenter.showBatchDetails(false,courseId, overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger(),-1,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
                            }
                        }
                    }
                }
            )
        } else if (presenter.isEnabled()) {
            // Student path: the horizontal lists stay hidden and coupons are picked in the sheet
            // built next.
            presenter.showDownloadProgress(courseId)
            findChildView(AppResourceIds.couponRecyclerView).visibility = View.GONE
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView).visibility = View.GONE
            showStudentCouponSheet()
            (findChildView(AppResourceIds.tvAnotherCoupon) as TextView).setOnClickListener {
                onValidityClick(this, it)
            }
        }
    }

    /**
     * Removes a coupon tapped in the list when it has both a code and a redeem id; otherwise
     * nothing happens.
     */
    override fun onRemoveCoupon(couponsModel: CouponsModel) {
        couponsModel.coupon?.let {
            if (it.code != null && it.redeemId != null)
                presenter.removeCoupon(it.code!!,it.redeemId!!)
        }
    }

    /**
     * Builds a new student coupon sheet on every call and stores the one dialog in bottomSheet2,
     * bottomSheetDialog2 and couponDialog, so all three refer to it. The views kept in container,
     * titleView, inputField and bottomText are filled later by showCouponStatusUpdate, and the
     * list adapter stays empty until coupon pages arrive. The sheet is created but not shown here.
     */
    fun showStudentCouponSheet(){
        bottomSheet2 = BottomSheetDialog(requireContext())
        bottomSheetDialog2 = bottomSheet2
        couponDialog = bottomSheet2
        val view: View = layoutInflater.inflate(R.layout.coupon_bottom_overview_student, null)
        bottomSheet2?.setContentView(view)
        container = view.findViewById(R.id.ll_edit_coupon_code)
        titleView = view.findViewById(R.id.tvStudentBSHeading)
        inputField = view.findViewById(R.id.couponCodeStudent)
        bottomText = view.findViewById(R.id.couponActionStudent)
        val cancel: ImageView = view.findViewById(R.id.ivBottomSheetClose)
        cancel.setOnClickListener { onDismissValidityClick(this, it) }
        val studentRecycler: RecyclerView? = view.findViewById(R.id.recyclerStudentBottomSheet)
        studentRecycler?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        couponListener = CouponAdapter(arrayListOf(), this)
        studentRecycler?.adapter = couponListener
    }

    /**
     * Closes the shared sheet, logs live_class_deleted and sends a new overview request.
     */
    override fun showCourseLoading() {
        bottomSheetDialog?.dismiss()
        sendAnalyticsEvent("live_class_deleted")
        onPauseFragment()
    }

    /**
     * Opens the live-class editor for this class under the course with request 104, then closes
     * the shared sheet if it is showing; a failure while closing is only printed.
     */
    override fun onEditClass(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        startActivityForResult(
            AgoraLiveClassesActivity.createIntent(
                requireContext(),
                EntityType.MULTIPLE_COURSE.value.toString(),
                upcomingLiveModel.id.toString(),
                upcomingLiveModel.liveCard?.isAgora,
                null,
                false
            ).putExtra("PARAM_ENTITY_ID", courseId),
            104
        )
        try {
            bottomSheetDialog?.let {
                if (bottomSheetDialog?.isShowing == true) {
                    bottomSheetDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onCreateView: binds the views, injects, attaches the presenter to this view and
     * sets the parent, in that order, since the presenter exists only after injection.
     * offlineManager comes from the application's download tracker, and the cast throws when the
     * application object is of another class.
     */
    fun setupViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)

        offlineManager =
            (activity?.application as ClassplusApplication).getDownloadTracker()
    }

    /**
     * Sets up the footer list of course sections. A course tap opens its batch detail screen with
     * name and id; a section asking for courses makes the presenter load them, and the answer
     * comes back through showCourseItem with the same position.
     */
    fun setupFooter() {
        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        footerAdapter = CourseSectionAdapter(arrayListOf(),
            object : CourseSectionAdapter.SectionListener {
                override fun onCourseClick(course: CourseBaseModel) {
                    startActivity(
                        Intent(
                            context,
                            OnlineBatchDetailActivity::class.java
                        ).putExtra(
                            "PARAM_COURSE_NAME",
                            course.name
                        ).putExtra("PARAM_COURSE_ID", course.id)
                    )
                }

                override fun loadCourses(position: Int, id: String) {
                    // id is declared non-null, so the safe call always runs the block.
                    id?.let { presenter.showContentTitle(position, it) }
                }
            })

        val footerView = findChildView(co.classplus.app.R.id.rv_footer) as RecyclerView
        footerView.layoutManager = layoutManager
        footerView.adapter = footerAdapter
        // Nested scrolling is off so the footer scrolls with the surrounding page instead of on
        // its own.
        footerView.isNestedScrollingEnabled = false
    }

    /**
     * Edit from the upcoming pager: opens the editor for this class under the course with request
     * 104, whose OK result reloads the overview.
     */
    override fun onEditClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        startActivityForResult(
            AgoraLiveClassesActivity.createIntent(
                requireContext(),
                EntityType.MULTIPLE_COURSE.value.toString(),
                upcomingLiveModel.id.toString(),
                upcomingLiveModel.liveCard?.isAgora,
                null,
                false
            ).putExtra("PARAM_ENTITY_ID", courseId),
            104
        )
    }

    /**
     * Records the new download state with the presenter, then reports progress for the item's id
     * and type.
     */
    override fun onContentStatusChanged(
        contentBaseModel: ContentBaseModel,
        status: Int,
        downloadUrl: String
    ) {
        presenter.downloadContentOffline(contentBaseModel, status, downloadUrl)
        presenter.showBatchProgress(status, contentBaseModel.id, contentBaseModel.type)
    }

    /**
     * Requests the first coupon page for the chosen validity and then remembers it; the request
     * passes position directly, so the order of the two steps does not change what is sent.
     */
    override fun onValiditySelected(position: Int) {
        presenter.showBatchDetails(true, courseId,
            isYesInteger(overViewModel?.overViewCourseModel?.multipleValiditySelected),
            position,
            overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
        selectedValidity = position

    }

    /**
     * Starts, resumes or cancels an offline download. Before any branch, the application is given
     * the item's securedDownloads value (-1 when null) and download mode 2, and a renderers
     * factory is taken from it. Cancelling first asks for confirmation, and DownloadDialogCallback
     * acts on the answer.
     */
    override fun onDownloadRequested(
        contentBaseModel: ContentBaseModel,
        isCancel: Boolean
    ) {
        val exoPlayerFactory =
            (activity?.application as ClassplusApplication).getRenderersFactory(true)
        (activity?.application as ClassplusApplication).setSecuredDownloads(contentBaseModel.securedDownloads ?: -1)
        (activity?.application as ClassplusApplication).setDownloadMode(2)
        val itemId = contentBaseModel.id

        if (isCancel) {
            val dialog = MessageDialogFragment.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            dialog.setListener(DownloadDialogCallback(dialog, this, itemId, contentBaseModel, exoPlayerFactory, isCancel))
            dialog.show(childFragmentManager, "DD")

        } else {
            // Branches on whether the file is on disk and on presenter.getContentIndex for the id:
            // missing with -1 starts a download; present with -1 only records the item as
            // completed; missing with Download.STATE_COMPLETED downloads again; 0 records the item
            // and starts a download whatever is on disk. Any other pair does nothing.
            if (offlineManager?.isFileAvailable(Uri.parse(contentBaseModel.url)) == false && presenter.getContentIndex(itemId.toString()) == -1) {

                presenter.showContentMessage(itemId.toString())
                presenter.downloadContentOffline(contentBaseModel, courseId)
                offlineManager?.startDownload(
                    childFragmentManager,
                    contentBaseModel.name,
                    Uri.parse(contentBaseModel.url),
                    ".m3u8",
                    exoPlayerFactory,
                    false,
                    contentBaseModel.host,
                    itemId.toString(),contentBaseModel.courseId,contentBaseModel.type
                )
            } else if (offlineManager?.isFileAvailable(Uri.parse(contentBaseModel.url)) == true && presenter.getContentIndex(itemId.toString()) == -1) {
                // The file is already stored, so the status is set to completed before the
                // presenter records it, and no download starts.
                contentBaseModel.status = Download.STATE_COMPLETED
                presenter.downloadContentOffline(contentBaseModel,courseId)
            } else if (offlineManager?.isFileAvailable(Uri.parse(contentBaseModel.url)) == false && presenter.getContentIndex(itemId.toString()) == Download.STATE_COMPLETED) {
                presenter.showContentMessage(itemId.toString())
                presenter.downloadContentOffline(contentBaseModel,courseId)
                offlineManager?.startDownload(
                    childFragmentManager,
                    contentBaseModel.name,
                    Uri.parse(contentBaseModel.url),
                    ".m3u8",
                    exoPlayerFactory,
                    false,
                    contentBaseModel.host,
                    itemId.toString(),contentBaseModel.courseId,contentBaseModel.type
                )
            }else if (presenter.getContentIndex(itemId.toString()) == 0) {
                presenter.downloadContentOffline(contentBaseModel,courseId)
                offlineManager?.startDownload(childFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", exoPlayerFactory, false, contentBaseModel.host,itemId.toString(),contentBaseModel.courseId,contentBaseModel.type)
            }
        }
    }

    /**
     * Opens the item once the storage permission is granted; otherwise request 72 asks for it and
     * onPermissionRequestFinished opens selectedContent on success.
     */
    override fun onShareContent(context: Context, contentBaseModel: ContentBaseModel) {
        selectedContent = contentBaseModel
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            adapter?.openContent(context, contentBaseModel, this)
        } else {
            val permissions: Array<out PermissionEnum> = presenter.checkPermissionsArray(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissions(
                72,
                *permissions
            )
        }
    }

    /**
     * Same pattern for tests, with request 73; on grant handleTestAccess runs with the saved item
     * and flag.
     */
    override fun onTestAttemptRequested(contentBaseModel: ContentBaseModel, isEnrolled: Boolean) {
        pendingDownloadContent = contentBaseModel
        this.isEnrolled = isEnrolled
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            handleTestAccess(contentBaseModel, isEnrolled)
        } else {
            val permissions: Array<out PermissionEnum> = presenter.checkPermissionsArray(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissions(
                73,
                *permissions
            )
        }
    }

    /**
     * Opens test stats for one test; IS_SUBJECTIVE_TEST comes from typeOfTest being a yes value,
     * and the emblem is passed only when it is Parcelable, otherwise null.
     */
    fun openTestStats(contentBaseModel: ContentBaseModel) {
        val intent: Intent = Intent(context, StoreTestStatsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_BATCH_TEST_ID", contentBaseModel.testId)
            .putExtra("PARAM_CONTENT_ID", contentBaseModel.id)
            .putExtra("PARAM_TEST_NAME", contentBaseModel.name)
            .putExtra(
                "PARAM_NO_OF_ATTEMPTS",
                contentBaseModel.numberOfAttemptsRemaining
            )
            .putExtra(
                "IS_SUBJECTIVE_TEST",
                isYesInteger(contentBaseModel.typeOfTest)
            )
            .putExtra(
                "PARAM_EMBLEM",
                contentBaseModel.emblem as? Parcelable
            )
        startActivity(intent)
    }

    /**
     * Fills the pricing breakup sheet into the shared bottomSheetDialog without showing it;
     * onDetailsClick rebuilds it and shows it, and its done button dismisses it.
     */
    fun showPricingBreakup(pricingBreakup: PriceBreakupModel) {
        bottomSheetDialog = BottomSheetDialog(requireActivity())
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_pricing_breakup, null)
        view.findViewById<TextView>(R.id.tv_selling_price).text =
            String.format(
                "%s",
                PriceFormatter.getInstance()
                    .formatPrice(pricingBreakup.sellingPrice)
            )
        view.findViewById<TextView>(R.id.tv_your_share).text =
            String.format(
                "%s",
                PriceFormatter.getInstance()
                    .formatPrice(pricingBreakup.yourShare)
            )
        view.findViewById<TextView>(R.id.tv_owner_share).text =
            String.format(
                "%s",
                PriceFormatter.getInstance()
                    .formatPrice(pricingBreakup.ownerShare)
            )
        // Only the exact string "0" hides the handling-charges row; any other value is formatted
        // and shown.
        if (pricingBreakup.handlingCharges.equals("0")) {
            view.findViewById<LinearLayout>(R.id.ll_internet_handling_charges).visibility =
                View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.ll_internet_handling_charges).visibility =
                View.VISIBLE
            view.findViewById<TextView>(R.id.tv_internet_handling_charges).text =
                String.format(
                    "%s",
                    PriceFormatter.getInstance()
                        .formatPrice(pricingBreakup.handlingCharges)
                )
        }
        view.findViewById<TextView>(R.id.btn_done).setOnClickListener { onDismissDetailsClick(this, it) }
        bottomSheetDialog?.setContentView(view)
    }

    /**
     * Builds the available-coupons sheet into bottomSheet without showing it; the list items are
     * built in this method, and the sheet's button closes it through onDismissDialogClick.
     */
    fun showAvailableCouponsSheet() {

        bottomSheet = BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.coupon_bottom_overview, null)
        bottomSheet?.setContentView(view)
        val availableCouponsRecycler = view.findViewById<RecyclerView>(R.id.recycler_availableCoupons)
        availableCouponsRecycler?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val couponList = ArrayList<CouponItem>()
                couponList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
                couponList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
                couponList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
                couponList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
        val adapter = AvailableCouponAdapter(couponList)
        availableCouponsRecycler?.adapter = adapter
        view.findViewById<Button>(R.id.button).setOnClickListener {
            onDismissDialogClick(this, it) }

    }

    /**
     * Shows a sheet listing the groups a course's videos and preview are limited to, and returns
     * early when the fragment is not attached. Example: videos ["A","B"] and preview ["C"] give
     * title, A, B, divider, title, C.
     */
    fun showRecipientList(
        videoRestrictedTo: List<String>,
        previewRestrictedTo: List<String>
    ) {
        val act = activity ?: return

        bottomSheetDialog = BottomSheetDialog(act)
        val view = layoutInflater.inflate(co.rios.aeqhq.R.layout.layout_bottom_sheet_recipient_list, null)
        val recipientRv = view.findViewById<RecyclerView>(co.rios.aeqhq.R.id.recycler_recipients)
        recipientRv.layoutManager = LinearLayoutManager(act)
        recipientRv.itemAnimator = DefaultItemAnimator()
        val tvVideoRestrictionTitle = view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_video_restriction_title)
        // The restriction heading and divider in this layout belong to showRestrictionsSheet, so
        // this list hides them.
        tvVideoRestrictionTitle.visibility = View.GONE
        val videoRestrictionTitleDivider = view.findViewById<View>(co.rios.aeqhq.R.id.divider_video_restriction)
        videoRestrictionTitleDivider.visibility = View.GONE

        val overviewItems: ArrayList<OverviewItem> = ArrayList()

        if(videoRestrictedTo.isNotEmpty()){
            val videoRestrictTitle = getString(co.rios.aeqhq.R.string.video_permission)
            overviewItems.add(RestrictionTitle(videoRestrictTitle))

            for (group in videoRestrictedTo)
                overviewItems.add(RestrictionContent(group))
        }

        if(previewRestrictedTo.isNotEmpty()){
            // The divider only separates the two groups, so it appears only when video entries
            // came first.
            if(overviewItems.isNotEmpty())
                overviewItems.add(DividerItem())

            val previewRestrictTitle = getString(co.rios.aeqhq.R.string.preview_course_feature)
            overviewItems.add(RestrictionTitle(previewRestrictTitle))

            for (group in previewRestrictedTo)
                overviewItems.add(RestrictionContent(group))
        }

        recipientRv.adapter = OverviewAdapter(overviewItems)

        view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_done).setOnClickListener { v ->
            onDismissAlertClick(this, v)
        }

        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    /**
     * Binds the main page's coupon row and student price rows from the coupon response, then
     * counts course views. The label sets couponCode and couponCode2, the first coupon's prices
     * fill the price rows, and the bottom button takes either the installment purchase text and
     * amount or the label's submit button text and value.
     */
    override fun showCourseCoupon(response: CourseCouponsModel?) {

        response?.data?.let {
            hasCouponData = true
            val couponData = it
            // A label without text hides the whole coupon row, but the rest of the response is
            // still bound.
            if (couponData.label?.text == null)
                (findChildView(R.id.llCouponAssigned) as RelativeLayout).visibility= View.GONE

            couponData.label?.let{

                couponCode = it.text
                couponCode2 = it.redeemId

             }?:run{
                couponCode=null
                couponCode2=null

            }

            (findChildView(R.id.tvCouponCode) as TextView).text=couponData.label?.text

            // The server's link text decides the action; without it the link reads apply.
            val couponAction: String = couponData.label?.linkText
                ?: getString(co.rios.aeqhq.R.string.apply_caps)

            // Colors the action link from the label, handing a fixed fallback color to
            // ViewUtils.setTextColor.
            ViewUtils.setTextColor(
                findChildView(R.id.tvCouponAction) as TextView,
                couponData.label?.linkTextColor, "#009AE0"
            )

            // The secondary text and the other-coupon link appear together; without secondary
            // text, or without a label, both are hidden.
            val othersText = couponData.label?.secondaryText
            couponData.label?.let {
                if (othersText != null) {
                    (findChildView(R.id.tvCouponText) as TextView).visibility = View.VISIBLE

                    (findChildView(R.id.tvAnotherCoupon) as TextView).visibility = View.VISIBLE

                    (findChildView(R.id.tvCouponText) as TextView).text = othersText

                    ViewUtils.setTextColor(findChildView(R.id.tvCouponText) as TextView,
                        it.secondaryTextColor, "#009AE0"
                    )

                    (findChildView(R.id.tvAnotherCoupon) as TextView).text = it.hyperLink
                    ViewUtils.setTextColor(findChildView(R.id.tvAnotherCoupon) as TextView,
                        it.hyperLinkColor, "#009AE0"
                    )
                    true

                } else {
                    (findChildView(R.id.tvCouponText) as TextView).visibility = View.GONE
                    (findChildView(R.id.tvAnotherCoupon) as TextView).visibility = View.GONE
                }

            } ?: run {
                (findChildView(R.id.tvCouponText) as TextView).visibility = View.GONE
                (findChildView(R.id.tvAnotherCoupon) as TextView).visibility = View.GONE
            }

            (findChildView(R.id.tvCouponAction) as TextView).text= couponAction
            (findChildView(R.id.btn_bottom) as Button).text=couponData.label?.submitButton?.text

            // Only the first coupon's prices are shown: every row but the last goes to the adapter
            // and the last becomes the amount payable, e.g. [Price, Discount, Total] gives two
            // rows plus Total. The list must hold at least one row, since the last one is read
            // unconditionally.
            couponData.couponsList?.let {
                it.getOrNull(0)?.let {
                    it.priceDetails?.let { priceDetails->
                        (findChildView(R.id.llStudentPriceDetails) as LinearLayout).visibility = View.VISIBLE
                        (findChildView(R.id.llTutorPriceDetails) as LinearLayout).visibility = View.GONE
                        val priceList = arrayListOf<CouponPriceDetail>()
                        priceDetails.forEachIndexed { index, detail ->
                            if(index != priceDetails.size - 1){
                                priceList.add(detail)
                            }
                        }
                        // The last entry holds the total amount payable
                        priceDetails[priceDetails.size - 1].let{
                            (findChildView(R.id.tvStudentAmountPayable) as TextView).text= it.label
                            (findChildView(R.id.tvStudentAmountPayableAmount) as TextView).text = it.value
                        }
                        priceDetailsAdapter?.updatePrices(priceList)
                    }
                }

            }

            (findChildView(R.id.tvCouponAction) as TextView).setOnClickListener { v ->
                onCouponSheetActionClicked(couponAction, couponData.label)
            }

            // An installment purchase puts the installment amount and purchase text on the button;
            // otherwise the label's submit button is used, with a missing value sent as 0.
            if (isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment) && overViewModel?.overViewCourseModel?.installments?.installmentPaymentData !=null) {
                overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseAmount?.toLong()?.let {
                    callback?.setCountdown(it)
                }
                (findChildView(R.id.btn_bottom) as Button).text = overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseText
            } else {
                couponData.label?.submitButton?.let {
                    callback?.setCountdown(it.value ?: 0L)
                    (findChildView(R.id.btn_bottom) as Button).text = it.text
                }
            }

            // Both the text and the redeem id must be present to count as applied; otherwise both
            // are reset to empty strings, so later readers see "" rather than null.
            if ((couponCode2 != null && couponCode != null) ) {
                couponApplied = 1
            } else {
                couponApplied = 0
                couponCode2 = ""
                couponCode = ""
            }

            // Sent in every case, after the reset above.
            callback?.showBannerUrl(couponCode2)
            callback?.showTabMessage(couponApplied, couponCode)

        }

        // Counts views of this course and reports repeated viewing from the third view on
        if (presenter.shouldTrackCourseView()) {
            callback?.showSocialStatus("viewed_one_course",hasCouponData)
            // getRetryDelay reads and setPageRange writes the per-course counter, one step per
            // tracked bind; e.g. a stored 2 becomes 3 and the check below sends the repeated-view
            // status.
            dataManager.setPageRange(courseId, dataManager.getRetryDelay(courseId) + 1)
            if (dataManager.getRetryDelay(courseId) >= 3) callback?.showSocialStatus("viewed_course_repeatedly",hasCouponData)
        }
    }

    /**
     * Fills the resale pricing sheet into bottomSheetDialog without showing it; the price is
     * formatted and the share gets a percent sign, e.g. 20 becomes "20%". The click on
     * tv_resale_pricing rebuilds the sheet and shows it.
     */
    fun showResalePricing(resalePricingModel: ResalePricingModel) {
        bottomSheetDialog = BottomSheetDialog(requireActivity())
        val view = layoutInflater.inflate(co.rios.aeqhq.R.layout.layout_bottom_sheet_resale_pricing, null)
        val tvStudentPrice = view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_price)
        tvStudentPrice.text = String.format("%s", PriceFormatter.getInstance().formatPrice(resalePricingModel.minPrice))
        val tvDiscountMargin = view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_discount)
        tvDiscountMargin.text = String.format("%s%%", resalePricingModel.priceShare)

        // An empty description hides the info row; otherwise it shows the description.
        if (!TextUtils.isEmpty(resalePricingModel.description)) {
            view.findViewById<LinearLayout>(co.rios.aeqhq.R.id.ll_discount_price_info).visibility = View.VISIBLE
            view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_discount_price_info).text = resalePricingModel.description
        } else view.findViewById<LinearLayout>(co.rios.aeqhq.R.id.ll_discount_price_info).visibility = View.GONE

        view.findViewById<TextView>(co.rios.aeqhq.R.id.btn_done).setOnClickListener { v -> onDismissRestrictionClick(this, v) }

        bottomSheetDialog?.setContentView(view)
    }

    /**
     * Built once from bindViews: the reseller-coupons sheet goes into bottomSheet2 and starts
     * hidden until onShowSheetClick expands it. The close button calls onCloseSecondSheetClick.
     */
    fun showResellerCoupons(){
        bottomSheet2 = BottomSheetDialog(requireContext())
        contentView = layoutInflater.inflate(co.rios.aeqhq.R.layout.reseller_coupons, null)
        bottomSheet2?.setContentView(contentView!!)
        // After setContentView the layout sits inside the dialog's sheet container; that parent
        // gets a fully transparent background, and BottomSheetBehavior.from reads the behavior
        // from it.
        val parent = contentView?.parent as View
        parent.setBackgroundColor(0)
        val recyclerView = parent.findViewById<RecyclerView?>(co.rios.aeqhq.R.id.recycler_reseller_availableCoupons)
        recyclerView?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        val dumyList = ArrayList<ResellerCoupon>()
        dumyList.add(ResellerCoupon("20% off upto  ₹ 2,000", "NEW20"))
        dumyList.add(ResellerCoupon("30% off upto  ₹ 1,000", "PHY30"))
        dumyList.add(ResellerCoupon("Flat  ₹ 200 off", "GRAB200"))
        dumyList.add(ResellerCoupon("20% off upto  ₹ 2,000", "NEW20"))
        dumyList.add(ResellerCoupon("20% off upto  ₹ 2,000", "NEW20"))
        dumyList.add(ResellerCoupon("20% off upto  ₹ 2,000", "NEW20"))
        dumyList.add(ResellerCoupon("20% off upto  ₹ 2,000", "NEW20"))
        val resellerCouponAdapter = ResellerCouponAdapter(dumyList)
        recyclerView?.adapter = resellerCouponAdapter

        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        parent.findViewById<ImageView>(R.id.button).setOnClickListener { v -> onCloseSecondSheetClick() }
    }

    /**
     * Returns true only when the swipe layout exists and is not refreshing; during a refresh, or
     * with the view gone, it returns false.
     */
    override fun isProgressShowing(): Boolean = ((findChildView(R.id.swipe_refresh_layout) as SwipeRefreshLayout?)?.isRefreshing == false)

    /**
     * Starts the pull-to-refresh spinner; refreshData stops it, and handleContentState calls this
     * for LOADING.
     */
    override fun showEmptyState() {
        (findChildView(R.id.swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = true
    }

    /**
     * Binds an overview response into the whole page section by section and wires its click
     * handlers; a section with missing data hides its views. Later sections overwrite views set by
     * earlier ones, such as state selection and the bottom button, so the order of sections
     * decides the final state of those views.
     */
    @SuppressLint("SetTextI18n")
    override fun showCourseOverview(
        overViewModel: GetOverviewModel.OverViewModel?,
        savedSelectedState: GetOverviewModel.States
    ) {
        // Only a flag equal to 2 counts here; then the resources and content-summary rows are
        // hidden, and any other value shows them.
        val isPhysicalDeliveryEnabled =
            overViewModel?.overViewCourseModel?.metadata?.isPhysicalDeliveryEnabled == 2

        (findCachedViewById(AppResourceIds.ll_resources) as LinearLayout?)
            ?.visibility = booleanToVisibilityOrGone(isPhysicalDeliveryEnabled.isFalseOrNull())

        (findCachedViewById(AppResourceIds.ll_content_summary) as LinearLayout?)
            ?.visibility = booleanToVisibilityOrGone(isPhysicalDeliveryEnabled.isFalseOrNull())

        (findCachedViewById(AppResourceIds.ll_data_present) as LinearLayout?)?.visibility = View.VISIBLE
        (findCachedViewById(AppResourceIds.ll_no_connection) as LinearLayout?)?.visibility = View.GONE
        // Stored before the event below, because sendAnalyticsEvent and courseStatusLabel read the
        // course name, categories and metadata from this field.
        this.overViewModel = overViewModel
        if (isExpandedDesc) {
            sendAnalyticsEvent("content_market_particular_course_clicked")
        }
        isExpandedDesc = false

        (findCachedViewById(AppResourceIds.shimmer_view_container) as ShimmerFrameLayout?)?.stopShimmer()
        (findCachedViewById(AppResourceIds.shimmer_view_container) as ShimmerFrameLayout?)?.visibility =
            View.GONE

        // Metadata goes to the host for the header; the featured badge shows only for a YES flag.
        overViewModel?.overViewCourseModel?.metadata?.let {
            callback?.showOverviewDetails(it, overViewModel)

            (findCachedViewById(AppResourceIds.iv_featured_course) as ImageView?)?.visibility =
                if (it.isFeatured == AppConstants.YesNoFlag.YES.value)
                    View.VISIBLE
                else
                    View.GONE
        }

        // Built once here and captured by several click handlers below, so their events carry the
        // values of this bind.
        val eventData = HashMap<String, Any>()

        // A failure while filling the map is logged, and the event still fires with whatever was
        // added before it.
        try {
            eventData["course_id"] = courseId
            eventData["course_name"] = overViewModel?.overViewCourseModel?.details?.name ?: ""
            overViewModel?.overViewCourseModel?.priceDetails?.coursePrice?.let {
                eventData["course_price"] = it.toFloat()
            }
            // The payable amount is divided by 100, e.g. 49900 gives 499.0; a missing amount gives
            // 0.
            val finalPrice = (overViewModel?.overViewCourseModel?.priceDetails?.totalPayableAmount
                ?: 0.0f).toFloat() / 100.0f
            eventData["final_amount"] = finalPrice
            overViewModel?.overViewCourseModel?.metadata?.maxDiscount?.let {
                eventData["max_discount"] = it
            }
            eventData["screen_name"] = "course"
            overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
                eventData["has_coupon"] = isYesInteger(metadata.hasCoupon)
                eventData["has_viewed"] = isYesInteger(metadata.hasViewed)
            }
            courseStatusLabel?.let { eventData["course_status"] = it }
        } catch (exc: Exception) {
            ErrorLogger.logException(exc)
        }

        WebEngageCentralizedEvents.fireWebEngageEvent("course_overview", eventData, requireContext())

        // -1 when absent, which no yes check below treats as a guest.
        val showSignUp = overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1

        // bindLiveCard runs first; when its card ends up visible, showLiveCard is skipped, so at
        // most one of those two cards appears. bindLiveCard2 binds its own card whatever happened
        // here.
        bindLiveCard(overViewModel?.overViewCourseModel?.goLiveCard)

        if ((findCachedViewById(AppResourceIds.ll_live_stream_new) as View?)?.visibility != View.VISIBLE)
            showLiveCard(overViewModel?.overViewCourseModel?.liveCard)

        bindLiveCard2(overViewModel?.overViewCourseModel?.zoomLiveCard)

        // Set before the upcoming adapter update below, which reads it.
        this.isPurchased =
            overViewModel?.overViewCourseModel?.metadata?.isPurchased == AppConstants.YesNoFlag.YES.value

        //---------------------------------- Upcoming Live Classes -----------------------------------
        (findCachedViewById(AppResourceIds.ll_upcoming_new) as LinearLayout?)?.visibility = booleanToVisibilityOrGone(
            !overViewModel?.overViewCourseModel?.upcomingLiveClasses?.upcomingLiveClasses.isNullOrEmpty()
        )

        // The view-more link appears only with more than one upcoming class and view-all enabled.
        val upcomingLiveClass = overViewModel?.overViewCourseModel?.upcomingLiveClasses
        if (upcomingLiveClass != null) {
            (findCachedViewById(AppResourceIds.tv_upcoming_label) as TextView?)?.text = upcomingLiveClass.text
            (findCachedViewById(AppResourceIds.upcoming_sub_heading) as TextView?)?.text =
                upcomingLiveClass.subText
            upcomingLiveClass.upcomingLiveClasses?.let {
                (findCachedViewById(AppResourceIds.tv_view_more_upcoming) as TextView?)?.visibility = booleanToVisibilityOrGone(
                    it.size > 1 && upcomingLiveClass.isViewAllEnabled == AppConstants.YesNoFlag.YES.value
                )
                // contentAdapter is null before bindViews, and then the update is skipped.
                this.contentAdapter?.updateList(true, isPurchased, it)
            }
        }

        // ---------------------------------- Coowners List --------------------------------------
        overViewModel?.overViewCourseModel?.coownerMeta?.let {
            (findCachedViewById(AppResourceIds.tv_faculties_label) as TextView?)?.text =
                overViewModel.overViewCourseModel?.coownerMeta?.header
            (findCachedViewById(AppResourceIds.iv_faculties_new_badge) as ImageView?)?.visibility =
                booleanToVisibilityOrGone(overViewModel.overViewCourseModel?.coownerMeta?.isNew == true)
        }

        // The faculty list is cleared before refilling so reloads do not duplicate entries;
        // without a list both the label and the list are hidden.
        val coownerList = overViewModel?.overViewCourseModel?.coownerList
        if (coownerList != null) {
            batchAdapter?.clearFaculties()
            batchAdapter?.setFaculties(requireContext(), coownerList)

        } else {
            (findCachedViewById(AppResourceIds.ll_faculties_rv) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.ll_faculties_label) as LinearLayout?)?.visibility = View.GONE
        }

        //------------------------------------ Likes Value --------------------------------------
        val likes = overViewModel?.overViewCourseModel?.likes
        // Likes show only with an icon and a value that is neither empty nor "0"; an icon with a
        // null value leaves both views as they were.
        if (StringUtils.isTextNotEmpty(likes?.icon)) {
            //if there is an icon
            likes?.value?.let { likeValue ->
                if (likeValue.isNotEmpty() && likeValue != "0") {
                    (findCachedViewById(AppResourceIds.iv_likes_icon) as ImageView?)?.visibility =
                        View.VISIBLE
                    (findCachedViewById(AppResourceIds.tv_likes_value) as TextView?)?.visibility =
                        View.VISIBLE
                    (findCachedViewById(AppResourceIds.iv_likes_icon) as ImageView?)?.let {
                        ViewUtils.loadImage(
                            it,
                            likes.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_like_placeholder
                            )
                        )
                    }

                    (findCachedViewById(AppResourceIds.tv_likes_value) as TextView?)?.text = likeValue
                } else {
                    (findCachedViewById(AppResourceIds.iv_likes_icon) as ImageView?)?.visibility = View.GONE
                    (findCachedViewById(AppResourceIds.tv_likes_value) as TextView?)?.visibility = View.GONE
                }
            }
        } else {
            //if there is no icon
            (findCachedViewById(AppResourceIds.iv_likes_icon) as ImageView?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.tv_likes_value) as TextView?)?.visibility = View.GONE
        }

        //----------------------------------- label mapping ---------------------------------------
        overViewModel?.overViewCourseModel?.label ?: kotlin.run {
            (findCachedViewById(AppResourceIds.llLabel) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.tv_label_data) as TextView?)?.visibility = View.GONE
        }

        // Colors must be strings Color.parseColor accepts, such as "#RRGGBB"; an empty string
        // keeps the view's current color.
        overViewModel?.overViewCourseModel?.label?.let {
            if (StringUtils.isTextNotEmpty(it.text)) {
                (findCachedViewById(AppResourceIds.tv_label_data) as TextView?)?.let { view ->
                    view.visibility = View.VISIBLE

                    view.text = it.text
                    if (it.txtColor.isNotEmpty())
                        view.setTextColor(Color.parseColor(it.txtColor))

                    if (it.bgColor.isNotEmpty())
                        view.setBackgroundColor(Color.parseColor(it.bgColor))
                }

            } else {
                (findCachedViewById(AppResourceIds.tv_label_data) as TextView?)?.visibility = View.GONE
            }
        }

        //------------------------------- Sampling Info Mapping -----------------------------------
        val sampleLabel = overViewModel?.overViewCourseModel?.samplingLabel
        // Sampling info needs non-empty text; its text color is applied only when one is given.
        if (sampleLabel != null && sampleLabel.text.isNotEmpty()) {
            (findCachedViewById(AppResourceIds.ll_sampling_info) as LinearLayout?)?.visibility = View.VISIBLE

            (findCachedViewById(AppResourceIds.tv_sampling_label) as TextView?)?.let {
                it.text = sampleLabel.text
                if (sampleLabel.txtColor.isNotEmpty()) {
                    it.setTextColor(Color.parseColor(sampleLabel.txtColor))
                }
            }

        } else {
            (findCachedViewById(AppResourceIds.ll_sampling_info) as LinearLayout?)?.visibility = View.GONE
        }

        //------------------------------- Import Info Mapping -------------------------------------
        overViewModel?.overViewCourseModel?.importInfo?.let { info ->
            if (info.text.isNotEmpty()) {
                (findCachedViewById(AppResourceIds.ll_import_info) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.tv_import_info) as TextView?)?.text = info.text
            } else {
                (findCachedViewById(AppResourceIds.ll_import_info) as LinearLayout?)?.visibility = View.GONE
            }
        }

        //---------------------------------- Categories -------------------------------------------
        overViewModel?.overViewCourseModel?.categories?.let {
            // Category and subcategory names joined with spaces, each followed by one, e.g. Math
            // with subcategory Algebra gives "Math Algebra "; an empty list hides the row.
            val catList = StringBuilder()
            for (cat in it) {
                catList.append(cat.name + " ")
                cat.subCat?.forEach { subCats ->
                    catList.append(subCats.name + " ")
                }

            }
            if (catList.isNotEmpty()) {
                (findCachedViewById(AppResourceIds.tv_cat_sub) as TextView?)?.let { catTextView ->
                    catTextView.visibility = View.VISIBLE
                    catTextView.text = catList
                }
            } else {
                (findCachedViewById(AppResourceIds.tv_cat_sub) as TextView?)?.visibility = View.GONE
            }
        }

        // Null cardData hides the footer; an empty list hides it in the block below.
        overViewModel?.overViewCourseModel?.cardData ?: run {
            (findCachedViewById(AppResourceIds.rv_footer) as RecyclerView?)?.visibility = View.GONE
        }

        overViewModel?.overViewCourseModel?.cardData?.let {
            if (it.isNotEmpty()) {
                val sectionList = arrayListOf<CourseFooterModel>()
                it.forEach { model ->
                    sectionList.add(model)
                }
                // replaceSections swaps the adapter's sections for this copy of cardData.
                footerAdapter?.replaceSections(sectionList)
                (findCachedViewById(AppResourceIds.rv_footer) as RecyclerView?)?.visibility = View.VISIBLE
            } else {
                (findCachedViewById(AppResourceIds.rv_footer) as RecyclerView?)?.visibility = View.GONE
            }
        }

        // First rule for state selection; the physical-shipment, saved-address and installment
        // rules below may override it.
        overViewModel?.overViewCourseModel?.let { courseModel ->
            (findCachedViewById(AppResourceIds.ll_state_selection) as LinearLayout?)?.visibility =
                booleanToVisibilityOrGone(!courseModel.states.isNullOrEmpty())
        }

        // The saved state is kept even with an empty name, but only a non-empty name changes the
        // label.
        this.selectedState = savedSelectedState
        if (!TextUtils.isEmpty(savedSelectedState.name)) {
            (findCachedViewById(AppResourceIds.tv_state_selected) as TextView?)?.text =
                String.format(getString(R.string.purchasing_in), this.selectedState?.name)
        }

        (findCachedViewById(AppResourceIds.cl_offline_delivery) as View?)?.visibility =
            booleanToVisibilityOrGone(isYesInteger(overViewModel?.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled))

        (findCachedViewById(AppResourceIds.iv_offline_icon) as AppCompatImageView?)?.visibility =
            booleanToVisibilityOrGone(isNonEmptyString(overViewModel?.overViewCourseModel?.physicalShipment?.icon))

        //--------------------------------------------------------------------------------------------
        if (overViewModel?.overViewCourseModel?.physicalShipment != null) {

            // With physical delivery, the shipment card gets its icon, text and tentative days,
            // and the state label switches to select-address; state selection then shows only for
            // students with delivery enabled.
            val physicalShipment = overViewModel.overViewCourseModel?.physicalShipment

            if (isYesInteger(physicalShipment?.isPhysicalDeliveryEnabled)) {
                if (isNonEmptyString(physicalShipment?.icon)) {
                    (findCachedViewById(AppResourceIds.iv_offline_icon) as AppCompatImageView?)?.let {
                        ViewUtils.loadImage(
                            it,
                            physicalShipment?.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.course_placeholder
                            )
                        )
                    }
                }
                (findCachedViewById(AppResourceIds.tv_title_offline) as TextView?)?.text =
                    physicalShipment?.text
                (findCachedViewById(AppResourceIds.tv_tentative_days) as TextView?)?.text =
                    getString(R.string.tentative_delivery) + " " + physicalShipment?.tentativeDeliveryDays

                (findCachedViewById(AppResourceIds.tv_state_selected) as TextView?)?.text =
                    getString(R.string.select_address)

                (findCachedViewById(AppResourceIds.tv_tentative_days) as TextView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(physicalShipment?.tentativeDeliveryDays))

            }
            (findCachedViewById(AppResourceIds.ll_state_selection) as LinearLayout?)?.visibility =
                booleanToVisibilityOrGone(isYesInteger(physicalShipment?.isPhysicalDeliveryEnabled) && presenter.isStudent())
        }

        // Cleared on every bind, so only the address in this response, or a later result from an
        // address screen, sets it.
        addressId = null
        (findCachedViewById(AppResourceIds.cl_shipment_delivery) as View?)?.visibility = View.GONE

        // A student's saved address replaces the state picker with the address card; the change
        // link is offered only before purchase.
        overViewModel?.overViewCourseModel?.userShipmentAddress?.let {
            if (presenter.isStudent()) {
                (findCachedViewById(AppResourceIds.cl_shipment_delivery) as View?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.ll_state_selection) as LinearLayout?)?.visibility = View.GONE

                (findCachedViewById(AppResourceIds.tv_delivery_phone_number) as TextView?)?.text = it.phoneNumber
                (findCachedViewById(AppResourceIds.tv_shipment_address) as TextView?)?.text = it.address

                addressId = it.deliveryAddressId

                (findCachedViewById(AppResourceIds.tv_change_delivery) as TextView?)?.visibility =
                    booleanToVisibilityOrGone(!isPurchased)

            }
        }

        // With no installment state of purchase, an international organization hides state
        // selection; with a state of purchase it is hidden in all cases.
        if (overViewModel?.overViewCourseModel?.installments?.stateOfPurchase == null) {
            if (isYesInteger(presenter.getOrganizationDetails()?.isInternational))
                (findCachedViewById(AppResourceIds.ll_state_selection) as LinearLayout?)?.visibility = View.GONE
        } else
            (findCachedViewById(AppResourceIds.ll_state_selection) as LinearLayout?)?.visibility = View.GONE

        //-------------------------------------- Make instalement Cadrd --------------------------------------

        overViewModel?.overViewCourseModel?.installments?.installmentEmblem?.let { emblem ->
            (findCachedViewById(AppResourceIds.ll_pay_installments) as View?)?.visibility = booleanToVisibilityOrGone(presenter.isStudent())

            // Only students see the installment emblem; tutors get the tutor installment card
            // further down.
            if (presenter.isStudent()) {
                (findCachedViewById(AppResourceIds.iv_pay_installments_icon) as AppCompatImageView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(emblem.icon))

                if (isNonEmptyString(emblem.icon)) {
                    (findCachedViewById(AppResourceIds.iv_pay_installments_icon) as AppCompatImageView?)?.let {

                        ViewUtils.loadImage(
                            it,
                            emblem.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_payment_installments_icon
                            )
                        )
                    }
                }
                (findCachedViewById(AppResourceIds.tv_pay_installment_title) as TextView?)?.text =
                    emblem.heading
                (findCachedViewById(AppResourceIds.installment_subText) as TextView?)?.text = emblem.text

                (findCachedViewById(AppResourceIds.iv_pay_right_arrow) as AppCompatImageView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(emblem.icon))
                if (isNonEmptyString(emblem.arrowIcon)) {
                    (findCachedViewById(AppResourceIds.iv_pay_right_arrow) as AppCompatImageView?)?.let {

                        ViewUtils.loadImage(
                            it,
                            emblem.arrowIcon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_black
                            )
                        )
                    }
                }

                (findCachedViewById(AppResourceIds.ll_pay_installments) as View?)?.setOnClickListener {
                    // eventData is already a HashMap, so the cast only restates its type.
                    onInstallmentEmblemClicked(eventData as HashMap<String, Any>, emblem)
                }
            }
        } ?: run{

            (findCachedViewById(AppResourceIds.ll_pay_installments) as View?)?.visibility = View.GONE
        }

        //-------------------------------------- Make certificate Cadrd --------------------------------------

        val certificateDetail = overViewModel?.overViewCourseModel?.certificateDetail
        // A certificate detail shows the card with icon, texts and arrow and makes it follow the
        // deeplink; without one both the card and its divider are gone.
        if (certificateDetail != null) {

            (findCachedViewById(AppResourceIds.view_certificate) as View?)?.visibility = View.VISIBLE

            (findCachedViewById(AppResourceIds.ll_certificate) as View?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.iv_certificate_icon) as AppCompatImageView?)?.visibility =
                booleanToVisibilityOrGone(isNonEmptyString(certificateDetail.icon))
            if (isNonEmptyString(certificateDetail.icon)) {
                (findCachedViewById(AppResourceIds.iv_certificate_icon) as AppCompatImageView?)?.let {

                    ViewUtils.loadImage(
                        it,
                        certificateDetail.icon, ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_certificate_available
                        )
                    )
                }
            }
            (findCachedViewById(AppResourceIds.tv_certificate_title) as TextView?)?.text = certificateDetail.text
            (findCachedViewById(AppResourceIds.tv_certificate_subtitle) as TextView?)?.text = certificateDetail.subText
            (findCachedViewById(AppResourceIds.certificate_right_arrow) as AppCompatImageView?)?.visibility =
                booleanToVisibilityOrGone(isNonEmptyString(certificateDetail.nextIcon))
            if (isNonEmptyString(certificateDetail.nextIcon)) {
                (findCachedViewById(AppResourceIds.certificate_right_arrow) as AppCompatImageView?)?.let {

                    ViewUtils.loadImage(
                        it,
                        certificateDetail.nextIcon, ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_chevron_right_black
                        )
                    )
                }
            }

            (findCachedViewById(AppResourceIds.ll_certificate) as View?)?.setOnClickListener {
                onCertificateClicked(certificateDetail)
            }

        } else {
            (findCachedViewById(AppResourceIds.view_certificate) as View?)?.setGone()
            (findCachedViewById(AppResourceIds.ll_certificate) as View?)?.setGone()
        }

        //-------------------------------------- Make instalement Cadrd --------------------------------------

        overViewModel?.overViewCourseModel?.installments?.installmentData?.let { data ->

            (findCachedViewById(AppResourceIds.view_payment_installments) as View?)?.visibility = booleanToVisibilityOrGone(presenter.isStudent())
            (findCachedViewById(AppResourceIds.ll_payment_installments_student) as View?)?.visibility = booleanToVisibilityOrGone(presenter.isStudent())

            // Student installment card, filled from the same data as the tutor card below and
            // following its deeplink on tap.
            if (presenter.isStudent()) {
                (findCachedViewById(AppResourceIds.iv_payment_installments_icon) as AppCompatImageView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.icon)) {
                    (findCachedViewById(AppResourceIds.iv_payment_installments_icon) as AppCompatImageView?)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_payment_installments_icon
                            )
                        )
                    }
                }
                (findCachedViewById(AppResourceIds.tv_installment_title) as TextView?)?.text = data.heading
                (findCachedViewById(AppResourceIds.duration_installment) as TextView?)?.text = data.text

                (findCachedViewById(AppResourceIds.iv_right_arrow) as AppCompatImageView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.arrowIcon)) {
                    (findCachedViewById(AppResourceIds.iv_right_arrow) as AppCompatImageView?)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.arrowIcon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_black
                            )
                        )
                    }
                }

                (findCachedViewById(AppResourceIds.ll_payment_installments_student) as View?)?.setOnClickListener {
                    onInstallmentsClicked(eventData as HashMap<String, Any>, data)
                }
            }
        } ?: run{

            (findCachedViewById(AppResourceIds.view_payment_installments) as View?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.ll_payment_installments_student) as View?)?.visibility = View.GONE
        }

        // Tutor variant: the same installment data goes into the tutor card, whose tap goes
        // through onInstallmentInfoClick.
        overViewModel?.overViewCourseModel?.installments?.installmentData?.let { data ->
            (findCachedViewById(AppResourceIds.installments_title) as TextView?)?.visibility =
                booleanToVisibilityOrGone(presenter.isTutor())

            (findCachedViewById(AppResourceIds.ll_payment_installments_tutor) as View?)?.visibility =
                booleanToVisibilityOrGone(presenter.isTutor())

            if (presenter.isTutor()) {
                (findCachedViewById(AppResourceIds.iv_payment_installments_icon_tutor) as AppCompatImageView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.icon)) {
                    (findCachedViewById(AppResourceIds.iv_payment_installments_icon_tutor) as AppCompatImageView?)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_payment_installments_icon
                            )
                        )
                    }
                }
                (findCachedViewById(AppResourceIds.tv_installment_title_tutor) as TextView?)?.text = data.heading
                (findCachedViewById(AppResourceIds.duration_installment_tutor) as TextView?)?.text = data.text

                (findCachedViewById(AppResourceIds.iv_right_arrow_tutor) as AppCompatImageView?)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.arrowIcon)) {
                    (findCachedViewById(AppResourceIds.iv_right_arrow_tutor) as AppCompatImageView?)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.arrowIcon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_black
                            )
                        )
                    }
                }

                (findCachedViewById(AppResourceIds.ll_payment_installments_tutor) as View?)?.setOnClickListener {
                    onInstallmentInfoClick(data, this, it)
                }
            }
        } ?: run {
            (findCachedViewById(AppResourceIds.installments_title) as TextView?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.ll_payment_installments_tutor) as View?)?.visibility = View.GONE
        }

        // Shown only when the flag is 1; nothing here hides the row for other values.
        if (overViewModel?.overViewCourseModel?.details?.isAvailableOnWeb == 1) {
            (findCachedViewById(AppResourceIds.ll_view_on_web) as LinearLayout?)?.visibility = View.VISIBLE
        }

        (findCachedViewById(AppResourceIds.iv_course_cover) as ImageView?)?.let {
            // Cover image, with course_placeholder passed as the placeholder resource.
            ViewUtils.loadImage(
                it,
                overViewModel?.overViewCourseModel?.details?.thumbnail,
                R.drawable.course_placeholder
            )
        }

        // A real thumbnail removes the overlay foreground; without one the course name is written
        // on the cover instead.
        if (!TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.thumbnail)) {
            (findCachedViewById(AppResourceIds.layout_iv_cover) as FrameLayout?)?.foreground = null
        } else {
            (findCachedViewById(AppResourceIds.tv_cover_course_name) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.details?.name
            }
        }

        (findCachedViewById(AppResourceIds.tv_course_name) as TextView?)?.let {
            it.text = overViewModel?.overViewCourseModel?.details?.name
        }

        callback?.showTitle(overViewModel?.overViewCourseModel?.details?.name)

        //-----------------------title banners---------------------------------------------------------
        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.shareUrl)) {
            (findCachedViewById(AppResourceIds.ll_share_btn) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.ll_share_course) as ImageView?)?.visibility = View.GONE

        } else {
            // The URL is also kept for copyLinkToClipboard and shareCourse; the view-all-coupons
            // link is wired only in this branch, when a share URL exists.
            copyText = overViewModel?.overViewCourseModel?.details?.shareUrl
            (findCachedViewById(AppResourceIds.ll_share_btn) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.ll_share_btn) as LinearLayout?)?.setOnClickListener {
                onShareClick(overViewModel)
            }
            //-------------------------------ViewAllcoupons-----------------------------------
            (findCachedViewById(AppResourceIds.tv_emblem_viewAllCoupons) as TextView?)?.setOnClickListener {
                onValidityClick(this, it)
            }
            //---------------------------------------------------------------------------------------------

            (findCachedViewById(AppResourceIds.ll_share_course) as ImageView?)?.setOnClickListener {
                onDefaultShareClick(this, overViewModel, it)
            }
        }

        // Share status text shows only when the server sends one.
        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.shareStatus)) {
            (findCachedViewById(AppResourceIds.tv_share_status) as TextView?)?.visibility = View.GONE
        } else {
            (findCachedViewById(AppResourceIds.tv_share_status) as TextView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_share_status) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.details?.shareStatus
            }
        }

        // Without an expiry date and outside installments the row shows the duration; with an
        // expiry date and outside installments it shows the expiry date converted from the ISO GMT
        // form; for installment purchases the row is left as it was.
        if (overViewModel?.overViewCourseModel?.details?.courseExpiresAt.isNullOrEmpty()
            && (!isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment))
        ) {
            (findCachedViewById(AppResourceIds.iv_clock) as ImageView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_timings_label) as TextView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_timings) as TextView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_timings_label) as TextView?)?.text =
                getString(R.string.duration)
            (findCachedViewById(AppResourceIds.tv_timings) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.details?.duration
            }
        } else if (!isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)) {
            (findCachedViewById(AppResourceIds.iv_clock) as ImageView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_timings_label) as TextView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_timings) as TextView?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_timings_label) as TextView?)?.text = getString(R.string.expires_at)
            (findCachedViewById(AppResourceIds.tv_timings) as TextView?)?.text = DateTimeUtils.convertFormatFromGmt(
                overViewModel?.overViewCourseModel?.details?.courseExpiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.dateFormat
            )
        }
        (findCachedViewById(AppResourceIds.tv_course_desc) as ExpandableTextView?)?.text =
            overViewModel?.overViewCourseModel?.details?.description

        // An empty description hides it and its toggle; otherwise read-more appears only when the
        // trimmed text is shorter than the original.
        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.description)) {
            (findCachedViewById(AppResourceIds.tv_course_desc) as ExpandableTextView?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.tv_read_more) as TextView?)?.visibility = View.GONE
        } else {
            (findCachedViewById(AppResourceIds.tv_course_desc) as ExpandableTextView?)?.visibility = View.VISIBLE

            // The !! throw when the description view is missing from the layout.
            if ((findCachedViewById(AppResourceIds.tv_course_desc) as ExpandableTextView?)?.trimLength!! <
                (findCachedViewById(AppResourceIds.tv_course_desc) as ExpandableTextView?)?.originalLength!!) {
                (findCachedViewById(AppResourceIds.tv_read_more) as TextView?)?.visibility = View.VISIBLE
            } else {
                (findCachedViewById(AppResourceIds.tv_read_more) as TextView?)?.visibility = View.GONE
            }

            // The label follows isTrimmed: read more while trimmed, read less when shown in full.
            if ((findCachedViewById(AppResourceIds.tv_course_desc) as ExpandableTextView?)?.isTrimmed() == true) (findCachedViewById(
                AppResourceIds.tv_read_more
            ) as TextView?)?.text = getString(
                R.string.read_more
            ) else (findCachedViewById(
                AppResourceIds.tv_read_more
            ) as TextView?)?.text =
                getString(R.string.read_less)

            (findCachedViewById(AppResourceIds.tv_read_more) as TextView?)?.setOnClickListener {
                // showSignUp is passed as the handler's first argument, where a yes value sends
                // the user to login.
                onReadMoreClick(showSignUp, this, it)
            }
        }

        // open course content page
        (findCachedViewById(AppResourceIds.ll_resources) as LinearLayout?)?.setOnClickListener {
            // Also receives showSignUp first; a yes value makes the tap do nothing.
            onCourseContentClick(showSignUp, this, it)
        }
        // Guests see a sign-up prompt instead of the content link, without its arrow.
        if (isYesInteger(showSignUp)) {
            (findCachedViewById(AppResourceIds.viewContentText) as TextView?)?.text =
                getString(R.string.sign_up_to_see_course_contents)
            (findCachedViewById(AppResourceIds.viewContentArrow) as ImageView?)?.visibility = View.GONE
        }
        (findCachedViewById(AppResourceIds.btn_view_content) as LinearLayout?)?.setOnClickListener {
            onGuestContentClick(showSignUp, this, eventData as HashMap<String, Any>, it)
        }

        // the three resource rows are only touched when all three counts are known
        if (overViewModel?.overViewCourseModel?.resources?.videos != null
            && overViewModel.overViewCourseModel?.resources?.files != null
            && overViewModel.overViewCourseModel?.resources?.tests != null
        ) {
            // All three counts zero, or all three positive, shows every row; a mix hides only the
            // rows whose count is zero and leaves the others as they were. Example: videos 5,
            // files 0, tests 2 hides the file row only.
            if (overViewModel.overViewCourseModel?.resources?.videos == 0
                && overViewModel.overViewCourseModel?.resources?.files == 0
                && overViewModel.overViewCourseModel?.resources?.tests == 0
                || overViewModel.overViewCourseModel?.resources?.videos!! > 0
                && overViewModel.overViewCourseModel?.resources?.files!! > 0
                && overViewModel.overViewCourseModel?.resources?.tests!! > 0
            ) {
                (findCachedViewById(AppResourceIds.video_layout) as RelativeLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.file_layout) as RelativeLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.test_layout) as RelativeLayout?)?.visibility = View.VISIBLE
            } else {
                if (overViewModel.overViewCourseModel?.resources?.videos == 0) (findCachedViewById(
                    AppResourceIds.video_layout
                ) as RelativeLayout?)?.visibility =
                    View.GONE
                if (overViewModel.overViewCourseModel?.resources?.files == 0) (findCachedViewById(
                    AppResourceIds.file_layout
                ) as RelativeLayout?)?.visibility =
                    View.GONE
                if (overViewModel.overViewCourseModel?.resources?.tests == 0) (findCachedViewById(
                    AppResourceIds.test_layout
                ) as RelativeLayout?)?.visibility =
                    View.GONE
            }
        }
        (findCachedViewById(AppResourceIds.tv_num_videos) as TextView?)?.text = resources.getQuantityString(
            R.plurals.x_videos_no,
            overViewModel?.overViewCourseModel?.resources?.videos ?: 1,
            overViewModel?.overViewCourseModel?.resources?.videos
        )

        (findCachedViewById(AppResourceIds.tv_num_files) as TextView?)?.text = resources.getQuantityString(
            R.plurals.x_files_no,
            overViewModel?.overViewCourseModel?.resources?.files ?: 1,
            overViewModel?.overViewCourseModel?.resources?.files
        )

        (findCachedViewById(AppResourceIds.tv_num_tests) as TextView?)?.text = resources.getQuantityString(
            R.plurals.x_test_no,
            overViewModel?.overViewCourseModel?.resources?.tests ?: 1,
            overViewModel?.overViewCourseModel?.resources?.tests
        )

        // The restriction link and its sheet both use these two models.
        val videoRestrictionModel = overViewModel?.overViewCourseModel?.videoRestrictionModel
        val samplingData = overViewModel?.overViewCourseModel?.samplingData
        // The link shows when web playback is allowed or videos are restricted and restriction
        // texts exist, or when sampling is on with its hint enabled and the hint text is not
        // empty.
        val showVideoRestriction =
            (isYesInteger(videoRestrictionModel?.isWebVideoAllowed) ||
                    isYesInteger(videoRestrictionModel?.isVideoRestricted)) && !videoRestrictionModel?.restrictionTexts.isNullOrEmpty()
                    || (isYesInteger(samplingData?.isEnabled)
                    && isYesInteger(samplingData?.showHint)) && (samplingData?.hintText?.isNotEmpty() ?: false)

        (findCachedViewById(AppResourceIds.iv_video_restriction) as TextView?)?.visibility =
            booleanToVisibilityOrGone(showVideoRestriction)
        (findCachedViewById(AppResourceIds.iv_video_restriction) as TextView?)?.setOnClickListener {
            onRestrictionsClick(
                showVideoRestriction,
                samplingData,
                this,
                videoRestrictionModel,
                it
            )
        }
        val videoDisclaimerModel = overViewModel?.overViewCourseModel?.videoDisclaimerModel
        // The disclaimer row shows only for students and only when a disclaimer model exists.
        val showVideoDisclaimer = !(videoDisclaimerModel == null || !presenter.isStudent())
        (findCachedViewById(AppResourceIds.ll_student_video_restriction) as LinearLayout?)?.visibility =
            booleanToVisibilityOrGone(showVideoDisclaimer)
        (findCachedViewById(AppResourceIds.ll_student_video_restriction) as LinearLayout?)?.setOnClickListener {
            onDisclaimerClick(
                showVideoDisclaimer,
                videoDisclaimerModel,
                this,
                it
            )
        }
        //--------------------------------Faculty Info--------------------------------------------
        val createdBy = overViewModel?.overViewCourseModel?.createdBy
        // Creator section: name, institute and phone, with a tap on the phone dialing it. The
        // permissions link is hidden without shared permissions and, with one or more, labelled
        // edit or view according to canEditPermissions.
        if (createdBy == null) {
            (findCachedViewById(AppResourceIds.ll_faculty_label) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.ll_faculty) as LinearLayout?)?.visibility = View.GONE
        } else {
            (findCachedViewById(AppResourceIds.ll_faculty_label) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.ll_faculty) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_faculty_name) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.createdBy?.name
            }
            (findCachedViewById(AppResourceIds.tv_coaching_name) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.createdBy?.institute
            }
            (findCachedViewById(AppResourceIds.tv_faculty_mobile) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.createdBy?.phoneNumber
            }

            (findCachedViewById(AppResourceIds.tv_faculty_mobile) as TextView?)?.setOnClickListener {
                // overViewModel is non-null here, since createdBy was read from it.
                onCallCreatorClick(this, overViewModel!!, it)
            }

            if (overViewModel?.overViewCourseModel?.createdBy?.sharedPermissions.isNullOrEmpty()) {
                (findCachedViewById(AppResourceIds.tv_view_permissions) as TextView?)?.visibility = View.GONE

            } else if (overViewModel?.overViewCourseModel?.createdBy?.sharedPermissions?.size != null
                && overViewModel.overViewCourseModel?.createdBy?.sharedPermissions?.size!! >= 1
            ) {
                val viewEditPermissionText = (findCachedViewById(AppResourceIds.tv_view_permissions) as TextView?)
                viewEditPermissionText?.visibility = View.VISIBLE

                overViewModel.overViewCourseModel?.metadata?.let {
                    if (it.canEditPermissions == 1) {
                        viewEditPermissionText?.text = getString(R.string.edit_permissions)
                    } else {
                        viewEditPermissionText?.text = getString(R.string.view_permissions)
                    }
                }

                viewEditPermissionText?.setOnClickListener {
                    onEditPermissionsClick(overViewModel, this, it)
                }

            } else {
                (findCachedViewById(AppResourceIds.tv_view_permissions) as TextView?)?.visibility = View.GONE

            }

        }

        //------------------------------Course Price Info----------------------------------------
        val priceDetails = overViewModel?.overViewCourseModel?.priceDetails
        // Picks one of three price layouts: isPreview NO gives the purchase layout; otherwise
        // resale pricing with isPriceDetails set gives the reseller preview; any other case falls
        // back to the purchase layout again. Without price details both layouts are hidden.
        if (priceDetails != null && overViewModel != null) {

            if (overViewModel.overViewCourseModel?.priceDetails?.isPreview == AppConstants.YesNoFlag.NO.value) {

                (findCachedViewById(AppResourceIds.ll_un_purchased) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.ll_price_preview) as LinearLayout?)?.visibility = View.GONE

                val priceDetails1 = overViewModel.overViewCourseModel?.priceDetails
                val actualPrice = priceDetails1?.coursePrice
                val discount = priceDetails1?.discount
                val internetHandlingCharges = priceDetails1?.handlingCharges

                (findCachedViewById(AppResourceIds.tv_price) as TextView?)?.let {
                    it.text = PriceFormatter.getInstance().formatPrice(actualPrice.toString())
                }

                // A positive discount is shown with a leading minus, e.g. 200 becomes "-" followed
                // by the formatted 200; zero or null hides the discount row.
                if (discount != null && discount > 0.0f)
                    (findCachedViewById(AppResourceIds.tv_discount) as TextView?)?.let {
                        it.text = String.format("-%s", PriceFormatter.getInstance().formatPrice(discount.toString()))
                    }
                else
                    (findCachedViewById(AppResourceIds.ll_course_discount) as LinearLayout?)?.visibility = View.GONE

                // The handling-charges row shows only for a positive amount, though its text is
                // set either way.
                if (internetHandlingCharges != null && internetHandlingCharges > 0.0f)
                    (findCachedViewById(AppResourceIds.ll_internet_handling_charges) as LinearLayout?)?.visibility = View.VISIBLE
                else
                    (findCachedViewById(AppResourceIds.ll_internet_handling_charges) as LinearLayout?)?.visibility = View.GONE

                (findCachedViewById(AppResourceIds.tv_internet_handling_charges) as TextView?)?.text =
                    PriceFormatter.getInstance().formatPrice(internetHandlingCharges.toString())

                // Students see totalPayableAmount, tutors totalAmount, each divided by 100 and
                // formatted to two decimals, e.g. 49900 gives 499.0 before formatting; a tutor
                // total of -1 hides the whole price block.
                if (presenter.isStudent()) {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalPayableAmount = it.totalPayableAmount
                        (findCachedViewById(AppResourceIds.tv_final_price) as TextView?)?.text = String.format(
                            "%s",
                            PriceFormatter.getInstance().formatAmount((totalPayableAmount / 100.0f).toString(), 2)
                        )
                    }
                } else {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalAmount = it.totalAmount
                        if (totalAmount == -1L) {
                            (findCachedViewById(AppResourceIds.ll_price_details) as LinearLayout?)?.visibility = View.GONE
                        } else {
                            (findCachedViewById(AppResourceIds.tv_final_price) as TextView?)?.text = String.format(
                                "%s",
                                PriceFormatter.getInstance().formatAmount((totalAmount / 100.0f).toString(), 2)
                            )
                        }
                    }
                }

                val tandC = overViewModel.overViewCourseModel?.details?.tncUrl

                if (TextUtils.isEmpty(tandC)) {
                    (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.visibility = View.GONE
                } else {
                    (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.visibility = View.VISIBLE

                    // The terms string resource carries annotation spans with key click; each
                    // becomes a ClickableSpan opening the terms URL, underlined in the link color.
                    // LinkMovementMethod makes the spans respond to taps and the transparent
                    // highlight hides the tap flash. Without markup getText returns a plain
                    // String, the cast fails, and the error is logged with the text left
                    // unchanged.
                    try {
                        val cbText = getText(R.string.video_store_t_c) as SpannedString
                        val newCbText = SpannableStringBuilder(cbText)
                        val annotations = cbText.getSpans(0, cbText.length, Annotation::class.java)
                        if (annotations != null && annotations.isNotEmpty()) {
                            for (annotation in annotations) {
                                if (annotation.key == "click") {
                                    newCbText.setSpan(
                                        object : ClickableSpan() {
                                            override fun onClick(widget: View) {

                                                ErrorLogger.openWebPage(
                                                    requireContext(),
                                                    overViewModel.overViewCourseModel?.details?.tncUrl
                                                )

                                            }

                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.isUnderlineText = true
                                                ds.color = ContextCompat.getColor(requireContext(), R.color.link)
                                            }
                                        },
                                        cbText.getSpanStart(annotation), cbText.getSpanEnd(annotation),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }

                        (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.text = newCbText
                        (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.movementMethod = LinkMovementMethod.getInstance()
                        (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.highlightColor = Color.TRANSPARENT

                    } catch (e: java.lang.Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                /*
                Work for pricing breakup normal courses
                 */
                overViewModel.overViewCourseModel?.priceDetails?.priceBreakup?.let {
                    (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.visibility = View.VISIBLE
                    (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.text = getString(R.string.pricing_breakup)
                    // Built now but shown only from the click, which rebuilds it through
                    // onDetailsClick first.
                    showPricingBreakup(overViewModel.overViewCourseModel?.priceDetails?.priceBreakup!!)

                    (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.setOnClickListener {
                        onDetailsClick(overViewModel, this, it)
                    }
                } ?: kotlin.run {
                    //Work for resale pricing
                    overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.let {
                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.visibility = View.VISIBLE
                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.text = getString(R.string.resale_pricing)

                        // Built now; the click rebuilds it from the same model and shows the
                        // shared sheet.
                        showResalePricing(overViewModel.overViewCourseModel?.priceDetails?.resalePricing!!)

                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.setOnClickListener {
                            showResalePricing(overViewModel.overViewCourseModel?.priceDetails?.resalePricing!!)
                            onOpenDialogClick(this, it)
                        }

                    } ?: kotlin.run {
                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.visibility = View.GONE
                    }
                }
            } else if (overViewModel.overViewCourseModel?.priceDetails?.resalePricing != null && overViewModel.overViewCourseModel?.priceDetails?.isPriceDetails != null) {

                (findCachedViewById(AppResourceIds.ll_price_preview) as LinearLayout?)?.visibility = View.VISIBLE //new resale layout
                (findCachedViewById(AppResourceIds.ll_un_purchased) as LinearLayout?)?.visibility = View.GONE

                // An editable price labels the minimum price the tutor may sell at; otherwise the
                // price the tutor's students will pay.
                val canEditPrice = overViewModel.overViewCourseModel?.metadata?.isPriceEditable == 1

                if (canEditPrice)
                    (findCachedViewById(AppResourceIds.tvResellerText) as TextView?)?.text =
                        getString(R.string.min_course_price_you_can_sell)
                else
                    (findCachedViewById(AppResourceIds.tvResellerText) as TextView?)?.text =
                        getString(R.string.course_price_for_your_students)

                (findCachedViewById(AppResourceIds.tv_min_course_value) as TextView?)?.text =
                    PriceFormatter.getInstance().formatPrice(
                        overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.resellerMinimumPrice.toString()
                    )

                (findCachedViewById(AppResourceIds.tv_percent_resale_share) as TextView?)?.text =
                    String.format("%s%%", overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.resellerShare)

                // The description row shows only when the text is not empty.
                val description = overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.description

                if (!TextUtils.isEmpty(description)) {
                    (findCachedViewById(AppResourceIds.llDescription) as LinearLayout?)?.visibility = View.VISIBLE
                    (findCachedViewById(AppResourceIds.tv_description) as TextView?)?.text =
                        overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.description
                } else {
                    (findCachedViewById(AppResourceIds.llDescription) as LinearLayout?)?.visibility = View.GONE
                }

                //-----------------------------------------------------------------------------------------------------------------------
                val tandC = overViewModel.overViewCourseModel?.priceDetails?.tncUrl

                // Reseller terms use the same span building; the checkbox is ticked by default and
                // its text made clickable, and onImportCourseClick refuses to import while it is
                // unticked.
                if (!TextUtils.isEmpty(tandC)) {

                    try {
                        val cbText = getText(R.string.t_c_generic_text) as SpannedString
                        val newCbText = SpannableStringBuilder(cbText)
                        val annotations = cbText.getSpans(0, cbText.length, Annotation::class.java)
                        if (annotations != null && annotations.isNotEmpty()) {
                            for (annotation in annotations) {
                                if (annotation.key == "click") {
                                    newCbText.setSpan(
                                        object : ClickableSpan() {
                                            override fun onClick(widget: View) {
                                                ErrorLogger.openWebPage(
                                                    requireContext(),
                                                    overViewModel.overViewCourseModel?.priceDetails?.tncUrl
                                                )
                                            }

                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.isUnderlineText = true
                                                ds.color = ContextCompat.getColor(requireContext(), R.color.link)
                                            }
                                        },
                                        cbText.getSpanStart(annotation), cbText.getSpanEnd(annotation),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                        (findCachedViewById(AppResourceIds.cb_resale_t_c) as CheckBox?)?.isChecked = true
                        (findCachedViewById(AppResourceIds.cb_resale_t_c) as CheckBox?)?.text = newCbText
                        (findCachedViewById(AppResourceIds.cb_resale_t_c) as CheckBox?)?.movementMethod =
                            LinkMovementMethod.getInstance()
                        (findCachedViewById(AppResourceIds.cb_resale_t_c) as CheckBox?)?.highlightColor =
                            Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                //-------------------------------------------------------------------------------------------------------------
                val hasCustomPrice = overViewModel.overViewCourseModel?.priceDetails?.isPriceDetails == AppConstants.YesNoFlag.YES.value

                // Custom price rows show the price and a positive discount; a missing price or
                // discount hides the block, and a zero discount hides only its row.
                if (hasCustomPrice) {
                    (findCachedViewById(AppResourceIds.ll_resale_price) as LinearLayout?)?.visibility = View.VISIBLE
                    val priceDetails1 = overViewModel.overViewCourseModel?.priceDetails
                    val actualPrice = priceDetails1?.coursePrice
                    val discount = priceDetails1?.discount

                    if (actualPrice != null && discount != null) {
                        (findCachedViewById(AppResourceIds.tv_price_resale) as TextView?)?.let {
                            it.text = PriceFormatter.getInstance().formatPrice(actualPrice.toString())
                        }
                        if (discount > 0.0f) {
                            (findCachedViewById(AppResourceIds.tv_discount_resale) as TextView?)?.let {
                                it.text = PriceFormatter.getInstance().formatPrice(discount.toString())
                            }
                        } else
                            (findCachedViewById(AppResourceIds.ll_discount_resale) as LinearLayout?)?.visibility = View.GONE
                    } else
                        (findCachedViewById(AppResourceIds.ll_resale_price) as LinearLayout?)?.visibility = View.GONE
                } else {
                    (findCachedViewById(AppResourceIds.ll_resale_price) as LinearLayout?)?.visibility = View.GONE
                }

            } else {
                (findCachedViewById(AppResourceIds.ll_un_purchased) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.ll_price_preview) as LinearLayout?)?.visibility = View.GONE

                // Fallback layout, bound the same way as the non-preview branch.
                val priceDetails1 = overViewModel.overViewCourseModel?.priceDetails
                val actualPrice = priceDetails1?.coursePrice
                val discount = priceDetails1?.discount
                val internetHandlingCharges = priceDetails1?.handlingCharges

                (findCachedViewById(AppResourceIds.tv_price) as TextView?)?.let {
                    it.text = PriceFormatter.getInstance().formatPrice(actualPrice.toString())
                }

                if (discount != null && discount > 0.0f)
                    (findCachedViewById(AppResourceIds.tv_discount) as TextView?)?.let {
                        it.text = String.format("-%s", PriceFormatter.getInstance().formatPrice(discount.toString()))
                    }
                else
                    (findCachedViewById(AppResourceIds.ll_course_discount) as LinearLayout?)?.visibility = View.GONE

                (findCachedViewById(AppResourceIds.tv_internet_handling_charges) as TextView?)?.text =
                    PriceFormatter.getInstance().formatPrice(internetHandlingCharges.toString())

                if (presenter.isStudent()) {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalPayableAmount = it.totalPayableAmount
                        (findCachedViewById(AppResourceIds.tv_final_price) as TextView?)?.text = String.format(
                            "%s",
                            PriceFormatter.getInstance().formatAmount((totalPayableAmount / 100.0f).toString(), 2)
                        )
                    }
                } else {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalAmount = it.totalAmount
                        if (totalAmount == -1L) {
                            (findCachedViewById(AppResourceIds.ll_price_details) as LinearLayout?)?.visibility = View.GONE
                        } else {
                            (findCachedViewById(AppResourceIds.tv_final_price) as TextView?)?.text = String.format(
                                "%s",
                                PriceFormatter.getInstance().formatAmount((totalAmount / 100.0f).toString(), 2)
                            )
                        }
                    }
                }

                val tandC = overViewModel.overViewCourseModel?.details?.tncUrl

                if (TextUtils.isEmpty(tandC)) {
                    (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.visibility = View.GONE
                } else {
                    (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.visibility = View.VISIBLE

                    try {
                        val cbText = getText(R.string.video_store_t_c) as SpannedString
                        val newCbText = SpannableStringBuilder(cbText)
                        val annotations = cbText.getSpans(0, cbText.length, Annotation::class.java)
                        if (annotations != null && annotations.isNotEmpty()) {
                            for (annotation in annotations) {
                                if (annotation.key == "click") {
                                    newCbText.setSpan(
                                        object : ClickableSpan() {
                                            override fun onClick(widget: View) {

                                                ErrorLogger.openWebPage(
                                                    requireContext(),
                                                    overViewModel.overViewCourseModel?.details?.tncUrl
                                                )

                                            }

                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.isUnderlineText = true
                                                ds.color = ContextCompat.getColor(requireContext(), R.color.link)
                                            }
                                        },
                                        cbText.getSpanStart(annotation), cbText.getSpanEnd(annotation),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }

                        (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.text = newCbText
                        (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.movementMethod = LinkMovementMethod.getInstance()
                        (findCachedViewById(AppResourceIds.tv_t_c) as TextView?)?.highlightColor = Color.TRANSPARENT

                    } catch (e: java.lang.Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                /*
                Work for pricing breakup normal courses
                 */
                overViewModel.overViewCourseModel?.priceDetails?.priceBreakup?.let {
                    (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.visibility = View.VISIBLE
                    (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.text = getString(R.string.pricing_breakup)
                    showPricingBreakup(overViewModel.overViewCourseModel?.priceDetails?.priceBreakup!!)

                    (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.setOnClickListener {
                        onDetailsClick(overViewModel, this, it)
                    }
                } ?: kotlin.run {
                    //Work for resale pricing
                    overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.let {
                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.visibility = View.VISIBLE
                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.text = getString(R.string.resale_pricing)

                        showResalePricing(overViewModel.overViewCourseModel?.priceDetails?.resalePricing!!)

                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.setOnClickListener {
                            showResalePricing(overViewModel.overViewCourseModel?.priceDetails?.resalePricing!!)
                            onOpenDialogClick(this, it)
                        }

                    } ?: kotlin.run {
                        (findCachedViewById(AppResourceIds.tv_resale_pricing) as TextView?)?.visibility = View.GONE
                    }
                }
            }
        } else {
            (findCachedViewById(AppResourceIds.ll_un_purchased) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.ll_price_preview) as LinearLayout?)?.visibility = View.GONE
        }

        // ------------------------- MULTIPLE VALIDITY --------
        selectedValidity = -1
        // The validity list replaces the student price rows. Each promoted validity sets
        // selectedValidity and the adapter's selection, so with several promoted the last one
        // wins, and selectedValidity stays at the -1 set above when none is promoted.
        overViewModel?.overViewCourseModel?.multipleValidity?.let {
            (findCachedViewById(AppResourceIds.llStudentPriceDetails) as LinearLayout?)?.visibility = View.GONE
            multipleValidityListAdapter.setValidityModels(it)
            it.forEachIndexed { index, model ->
                if (isYesInteger(model.isPromoted)) {
                    selectedValidity = model.id
                    multipleValidityListAdapter.setSelectedPosition(index)
                }
            }
        }

        // ------------------------- MULTIPLE VALIDITY end ----

        if (overViewModel?.overViewCourseModel?.paymentSummary == null) {
            (findCachedViewById(AppResourceIds.ll_payment_summary) as LinearLayout?)?.visibility = View.GONE

            // No payment summary: a fresh price adapter is created, guest price details are shown
            // for sign-up guests, and showCouponSection prepares coupons. With a summary, the
            // amount paid, receipt date and receipt download are shown instead.
            val rvPriceDetails = (findCachedViewById(AppResourceIds.rvPriceDetails) as RecyclerView?)
            rvPriceDetails?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            val dataList = ArrayList<CouponPriceDetail>()
            priceDetailsAdapter = CouponPriceAdapter(dataList)
            rvPriceDetails?.adapter = priceDetailsAdapter

            if (isYesInteger(showSignUp)) {
                showGuestPriceDetails()
            }
            showCouponSection()

        } else {
            //------------------------------Payment Summary-----------------------------------------
            (findCachedViewById(AppResourceIds.ll_payment_summary) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_amount_paid) as TextView?)?.text =
                PriceFormatter.getInstance().formatPrice(overViewModel.overViewCourseModel?.paymentSummary?.amount)
            val receiptDate = overViewModel.overViewCourseModel?.paymentSummary?.receiptDate
            // The receipt date is converted from the ISO GMT form; an empty date leaves the label
            // as it was.
            if (!TextUtils.isEmpty(receiptDate)) {
                (findCachedViewById(AppResourceIds.tv_date_purchased) as TextView?)?.text =
                    DateTimeUtils.convertFormatFromGmt(
                        receiptDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.dateFormat
                    )
            }
            (findCachedViewById(AppResourceIds.ll_download_receipt) as LinearLayout?)?.setOnClickListener {
                onReceiptClick(this, overViewModel, it)
            }
        }

        //-------------------------------Purchased Via Installment>
        if (isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)) {
            // Installment purchases swap both price layouts for the installment summary.
            overViewModel?.overViewCourseModel?.installments?.paidInstallmentSummary?.let {
                (findCachedViewById(AppResourceIds.rlPaymentSummary) as RelativeLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.ll_un_purchased) as LinearLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.ll_price_preview) as LinearLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.ll_payment_summary) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.ll_installments_payment_summary) as View?)?.visibility = View.VISIBLE

                // Rows fill in order from the info list: first total, second paid, third next, and
                // missing entries hide their rows, e.g. two entries hide the next-installment row.
                overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.info?.let {

                    if (it.size >= 1) {
                        (findCachedViewById(AppResourceIds.llTotalAmount) as LinearLayout?)?.visibility =
                            View.VISIBLE
                        (findCachedViewById(AppResourceIds.tvTotalAmountTitle) as TextView?)?.text = it[0].key
                        (findCachedViewById(AppResourceIds.tvTotalAmount) as TextView?)?.let { view ->
                            view.text = it[0].value?.text
                            ViewUtils.setTextColor(
                                view,
                                it[0].value?.color,
                                "#009AE0"
                            )
                        }
                    } else {
                        (findCachedViewById(AppResourceIds.llTotalAmount) as LinearLayout?)?.visibility = View.GONE
                    }

                    if (it.size >= 2) {
                        (findCachedViewById(AppResourceIds.llInstallmentPaid) as LinearLayout?)?.visibility =
                            View.VISIBLE
                        (findCachedViewById(AppResourceIds.tvInstallmentPaidTitle) as TextView?)?.text = it[1].key
                        (findCachedViewById(AppResourceIds.tvInstallmentPaid) as TextView?)?.let { view ->
                            view.text = it[1].value?.text
                            ViewUtils.setTextColor(
                                view,
                                it[1].value?.color,
                                "#009AE0"
                            )
                        }

                    } else {
                        (findCachedViewById(AppResourceIds.llInstallmentPaid) as LinearLayout?)?.visibility = View.GONE
                    }

                    if (it.size >= 3) {
                        (findCachedViewById(AppResourceIds.llNextInstallment) as LinearLayout?)?.visibility =
                            View.VISIBLE
                        (findCachedViewById(AppResourceIds.tvNextInstallmentTitle) as TextView?)?.text = it[2].key
                        (findCachedViewById(AppResourceIds.tvNextInstallment) as TextView?)?.let { view ->
                            view.text = it[2].value?.text
                            ViewUtils.setTextColor(
                                view,
                                it[2].value?.color,
                                "#009AE0"
                            )
                        }
                    } else {
                        (findCachedViewById(AppResourceIds.llNextInstallment) as LinearLayout?)?.visibility = View.GONE

                    }
                }

                // The view-installments button shows only with button text and follows its
                // deeplink on tap.
                if (isNonEmptyString(overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.text)) {
                    (findCachedViewById(AppResourceIds.view_installments) as LinearLayout?)?.visibility = View.VISIBLE
                    (findCachedViewById(AppResourceIds.tv_view_installments) as TextView?)?.text =
                        overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.text
                    (findCachedViewById(AppResourceIds.view_installments) as LinearLayout?)?.setOnClickListener {
                        onInstallmentClick(overViewModel, this, it)
                    }

                } else (findCachedViewById(AppResourceIds.view_installments) as LinearLayout?)?.visibility = View.GONE
            }
        }

        //--------------------------------Alert-------------------------------------------
        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.alert)) {
            (findCachedViewById(AppResourceIds.ll_alert) as LinearLayout?)?.visibility = View.GONE
        } else {
            (findCachedViewById(AppResourceIds.ll_alert) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.tv_alert) as TextView?)?.let {
                it.text = overViewModel?.overViewCourseModel?.alert
            }
        }
        //--------------------------------End of Alert-------------------------------------------

        // -------------------------------- Chat Button ------------------------------------------
        val chatUser = overViewModel?.overViewCourseModel?.chatUser
        // Chat is offered only when the response names a chat user; the handler gets showSignUp
        // first to send guests to login.
        if (chatUser == null) {
            (findCachedViewById(AppResourceIds.ll_chat) as LinearLayout?)?.visibility = View.GONE
        } else {
            (findCachedViewById(AppResourceIds.ll_chat) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(AppResourceIds.ll_chat) as LinearLayout?)?.setOnClickListener {
                onTalkToTutorClick(showSignUp, this, chatUser, it)
            }
        }
        //----------------------------- End of Chat Button --------------------------------------

        //--------------------------------Free Content-------------------------------------------

        overViewModel?.overViewCourseModel?.freeContent?.let {
            // At most three items are listed; with more than three the toggle also offers
            // view-all, e.g. 5 items list 3 and enable view-all.
            if (it.size > 0) {
                // at most the first three items are listed
                val dataList = ArrayList<ContentBaseModel>()
                val isGreaterThanThree = it.size > 3
                if (isGreaterThanThree) {
                    for (index in 0 until 3) {
                        dataList.add(it[index])
                    }
                } else {
                    dataList.addAll(it)
                }
                val purchased: Boolean =
                    overViewModel.overViewCourseModel?.metadata?.isPurchased == AppConstants.YesNoFlag.YES.value
                // The new adapter also replaces adapter below, so download events and permission
                // results act on this list from then on.
                freeContentAdapter = ContentAdapter(
                    dataList, this@CourseOverviewFragment, purchased,
                    presenter.isTutor(), overViewModel.overViewCourseModel?.metadata?.id ?: 0
                )
                freeContentAdapter?.setOfflineManager(offlineManager)
                adapter = freeContentAdapter
                (findCachedViewById(AppResourceIds.rvFreeContent) as RecyclerView?)?.layoutManager =
                    LinearLayoutManager(requireContext())
                (findCachedViewById(AppResourceIds.rvFreeContent) as RecyclerView?)?.adapter = freeContentAdapter

                (findCachedViewById(AppResourceIds.llFreeContentContainer) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.llFreeContentContainer) as LinearLayout?)?.setOnClickListener {
                    onFreeContentToggle(this, isGreaterThanThree, eventData as HashMap<String, Any>, it)
                }
            }
        }

//-----------------------------------------------------------------------------------------------------

        if (presenter.isTutor()) {
            (findCachedViewById(AppResourceIds.tv_label_amount_payable) as TextView?)?.text =
                getString(R.string.student_pay)
            // Tutor bottom button, first match wins: selling price not yet updated, then
            // unpublished, then preview import; in any other case the footer actions replace the
            // button.
            if (overViewModel?.overViewCourseModel != null && overViewModel.overViewCourseModel?.metadata?.isResellerUpdated == 0) {
                (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.llFooterActionContainer) as LinearLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.text =
                    getString(R.string.set_selling_price)
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.setOnClickListener {
                    // onOpenPermissionsClick shows bottomSheetDialog, that is, whichever shared
                    // sheet was built last.
                    onOpenPermissionsClick(this, it)
                }
            } else if (overViewModel?.overViewCourseModel != null && overViewModel.overViewCourseModel?.metadata?.isPublished == 0) {
                (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.llFooterActionContainer) as LinearLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.text =
                    getString(R.string.publish_course)
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.setOnClickListener {
                    onPublishClick(overViewModel, this, it)
                }
            } else if (overViewModel?.overViewCourseModel != null && overViewModel.overViewCourseModel?.priceDetails?.isPreview == AppConstants.YesNoFlag.YES.value) {
                (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.llFooterActionContainer) as LinearLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.text =
                    getString(R.string.add_to_my_course)
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.setOnClickListener {
                    onImportCourseClick()
                }
            } else {
                (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.GONE
                (findCachedViewById(AppResourceIds.llFooterActionContainer) as LinearLayout?)?.visibility = View.VISIBLE
            }
            (findCachedViewById(AppResourceIds.llHeaderActionContainer) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.llRecommendCourse) as LinearLayout?)?.setOnClickListener {
                // The recommend row is wired for tutors only; students get the header actions
                // instead.
                onRecommendClick(overViewModel)
            }

        } else {
            (findCachedViewById(AppResourceIds.tv_label_amount_payable) as TextView?)?.text =
                getString(R.string.you_pay)
            (findCachedViewById(AppResourceIds.llFooterActionContainer) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(AppResourceIds.llHeaderActionContainer) as LinearLayout?)?.visibility = View.VISIBLE

            (findCachedViewById(AppResourceIds.ll_share_btn_header) as LinearLayout?)?.setOnClickListener {
                onWhatsAppShareClick(overViewModel, this, it)
            }

            // The like button is bound only when isLiked is not -1; 1 shows unlike in gray, any
            // other value like in green.
            overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
                if (metadata.isLiked != -1) {
                    if (metadata.isLiked == 1) {
                        (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView?)?.text =
                            getString(R.string.unlike_course)
                        (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView?)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                        (findCachedViewById(AppResourceIds.llLikeCourse) as LinearLayout?)?.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r5)
                    } else {
                        (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView?)?.text = getString(R.string.like_course)
                        (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView?)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_wp))
                        (findCachedViewById(AppResourceIds.llLikeCourse) as LinearLayout?)?.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_green_r5)
                    }
                    (findCachedViewById(AppResourceIds.llLikeCourse) as LinearLayout?)?.setOnClickListener {
                        onLikeClick(showSignUp, metadata, overViewModel)
                    }
                }
            }

            /*
            Buy now button mapping for bottom btn
             */
            if (isYesInteger(overViewModel?.overViewCourseModel?.priceDetails?.isPreview) ||
                isNoInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)
            ) {
                // The bottom buy button appears only for a positive payable amount; a zero amount
                // leaves its visibility as it was. The host gets the amount and the
                // recommended-course flag, and an end-session card opens the trial sheet at once.
                overViewModel?.overViewCourseModel?.priceDetails?.let {
                    val totalAmount: Long = it.totalPayableAmount
                    if (totalAmount > 0) {
                        (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.VISIBLE
                        callback?.setCountdown(totalAmount)
                        callback?.setEnrolled(overViewModel.overViewCourseModel?.metadata?.isRecommendedCourseAvailable == AppConstants.YesNoFlag.YES.value)
                        overViewModel.overViewCourseModel?.endSessionCard?.let { showTrialPurchaseSheet(it, showSignUp) }
                        (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.setOnClickListener {
                            onValidityBuyClick(overViewModel, showSignUp)
                        }
                    }
                }
            } else if (isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)
                && overViewModel?.overViewCourseModel?.installments?.installmentPaymentData != null
            ) {
                (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.text = overViewModel.overViewCourseModel?.installments?.installmentPaymentData?.purchaseText
                // Installment purchase in progress: the button shows the purchase text and its
                // amount goes to the host.
                overViewModel.overViewCourseModel?.installments?.installmentPaymentData?.purchaseAmount?.toLong()?.let { callback?.setCountdown(it) }
                (findCachedViewById(AppResourceIds.btn_bottom) as Button?)?.setOnClickListener {
                    onBuyNowClick(showSignUp)
                }
            } else (findCachedViewById(AppResourceIds.ll_bottom_btn) as LinearLayout?)?.visibility = View.GONE
        }

        //------------------------------------Installment Coupon----------------------------------------------------------------------
        overViewModel?.overViewCourseModel?.installments?.let {
            // Installment states go to the host when the response has them.
            it.stateOfPurchase?.let { installment ->
                callback?.showStates(installment)
            }
        }

        // ---------------------------------------------------------------------------------------------------------------------------

        // --------------------------------------- Display bundle data ---------------------------------------------------------------
        overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundles.let {
            (findCachedViewById(AppResourceIds.ll_course_bundle_tutor) as View?)?.visibility = booleanToVisibilityOrGone(!it.isNullOrEmpty())
            // The outer let above runs even for null bundles, so the container is hidden then;
            // this block only sets up the horizontal bundle list for a non-null list.
            it?.let {
                val layoutManager = (findCachedViewById(AppResourceIds.rv_course_bundle) as RecyclerView?)?.context?.let { it1 ->
                    LinearLayoutManager(it1,
                        RecyclerView.HORIZONTAL, false)
                }
                val bundleAdapter = CouponPriceAdapter(it)
                (findCachedViewById(AppResourceIds.rv_course_bundle) as RecyclerView?)?.layoutManager = layoutManager
                (findCachedViewById(AppResourceIds.rv_course_bundle) as RecyclerView?)?.adapter = bundleAdapter
            }
        }

    }

    /**
     * Price rows for a tapped coupon. Without price details nothing changes. With multiple
     * validity and a selected id, the prices are stored under that id in the validity adapter and
     * nothing else changes. Otherwise all rows but the last go to the price adapter and the last
     * becomes the amount payable, e.g. [Price, Discount, Total] gives two rows and Total.
     */
    override fun onCouponSelected(couponsModel: CouponsModel) {
        val priceDetailsList = ArrayList<CouponPriceDetail>()
        val priceDetails = couponsModel.priceDetails ?: return

        if (overViewModel?.overViewCourseModel?.multipleValiditySelected.isYesInteger()) {
            if (multipleValidityListAdapter.getSelectedId() != -1) {
                val map = HashMap<Int, ArrayList<CouponPriceDetail>>()
                map[multipleValidityListAdapter.getSelectedId()] = priceDetails
                multipleValidityListAdapter.setPriceDetailsMap(map)
                return
            }
        }

        for (i in 0 until priceDetails.size - 1) {
            priceDetailsList.add(priceDetails[i])
        }

        val finalPrice = priceDetails[priceDetails.size - 1]
        (findCachedViewById(AppResourceIds.tvStudentAmountPayable) as TextView).text = finalPrice.label
        (findCachedViewById(AppResourceIds.tvStudentAmountPayableAmount) as TextView).text = finalPrice.value
        priceDetailsAdapter?.updatePrices(priceDetailsList)
    }

    /**
     * Resumes the action that needed a permission: request 1 retries the chat click, 72 opens the
     * remembered content, 73 resumes the test, and a denial of any of these shows its message. For
     * 69 only a denial is acted on, with a storage message.
     */
    override fun onPermissionRequestFinished(requestCode: Int, isPermissionGranted: Boolean) {
        if (requestCode == 1)
            when {
                isPermissionGranted.not() -> {
                    showMessage(getString(R.string.camera_storage_permission_required_for_chat_funtionality))
                }
                else -> (findCachedViewById(AppResourceIds.tv_chat) as TextView).performClick()
            }
        if (requestCode == 69 && isPermissionGranted.not())
            when {
                isPermissionGranted.not() -> {
                    showMessage(getString(R.string.storage_permission_required_for_download))
                }
                else -> (findCachedViewById(AppResourceIds.ll_download_receipt) as LinearLayout).performClick()
            }

        if (requestCode == 72)
            when {
                isPermissionGranted.not() -> {
                    showMessage(getString(R.string.storage_permission_required_pdf_msg))
                }
                else -> {
                    selectedContent?.let {
                        adapter?.openContent(requireContext(), it, this)
                    }
                }
            }

        if (requestCode == 73)
            when {
                isPermissionGranted.not() -> {
                    showMessage(getString(R.string.storage_permission_required_test_msg))
                }
                else -> {
                    pendingDownloadContent?.let {
                        isEnrolled?.let { enrolled ->
                            handleTestAccess(it, enrolled)
                        }
                    }
                }
            }
    }

    /**
     * Reloads, then writes likeStatus into the current model and repaints the like button at once,
     * before the reload answers.
     */
    override fun showCourseError(likeStatus: Int) {
        reloadData()
        overViewModel?.overViewCourseModel?.metadata?.isLiked = likeStatus
        overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
            if (metadata.isLiked == 1) {
                (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView).text = getString(R.string.unlike_course)
                (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSecondaryText
                    )
                )
                (findCachedViewById(AppResourceIds.llLikeCourse) as LinearLayout).setBackgroundResource(
                    R.drawable.shape_rectangle_filled_white_outline_gray_r5
                )
            } else {
                (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView).text = getString(R.string.like_course)
                (findCachedViewById(AppResourceIds.tvLikeCourse) as TextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_wp
                    )
                )
                (findCachedViewById(AppResourceIds.llLikeCourse) as LinearLayout).setBackgroundResource(
                    R.drawable.shape_rectangle_filled_white_outline_green_r5
                )
            }
        }
    }

    /**
     * Coupon answer for students. A first page sets the label image, text and link; a single entry
     * without a coupon hides the list; several entries replace the list, scroll to the start and
     * select the first; the first entry's prices are stored under priceDetailsId in the validity
     * adapter. Later pages are appended. Tutors and null responses change nothing after
     * setOfflineMode(false).
     */
    override fun showCouponApplied(shouldClearAdapter: Boolean, response: CourseCouponsModel?, priceDetailsId: Int) {
        presenter.setOfflineMode(false)
        if (response != null && presenter.isStudent()) {
            if (shouldClearAdapter) {
                response.data?.label?.let { labelModel ->
                    if (labelModel.text == null) {
                        (findCachedViewById(AppResourceIds.llCouponAssigned) as RelativeLayout).visibility = View.GONE
                    } else {
                        ViewUtils.loadImage(
                            (findCachedViewById(AppResourceIds.ivCouponImage) as ImageView?),
                            labelModel.image,
                            R.drawable.ic_promo_code_tag
                        )
                        (findCachedViewById(AppResourceIds.tvCouponCode) as TextView).text = labelModel.text
                        (findCachedViewById(AppResourceIds.tvCouponAction) as TextView).text = labelModel.linkText
                        ViewUtils.setTextColor(
                            (findCachedViewById(AppResourceIds.tvCouponAction) as TextView?),
                            labelModel.linkTextColor,
                            "#da4d26"
                        )
                    }
                }

                response.data?.couponsList?.let {
                    if (it.size > 0) {
                        if (it.size == 1) {
                            if (it[0].coupon != null && couponAdapter != null) {
                                couponAdapter?.setCoupons(it)
                            } else {
                                (findCachedViewById(AppResourceIds.rv_coupon_display) as RecyclerView).visibility = View.GONE
                            }
                        } else {
                            couponAdapter?.setCoupons(it)
                            if (it.size.isGreaterThan(0)) {
                                (findCachedViewById(AppResourceIds.rv_coupon_display) as RecyclerView?)?.scrollToPosition(0)
                                couponAdapter?.setSelectedPosition(0)
                            }
                        }
                        it[0].priceDetails?.let {
                            val map = HashMap<Int, ArrayList<CouponPriceDetail>>()
                            map[priceDetailsId] = it
                            multipleValidityListAdapter.setPriceDetailsMap(map)
                        }
                    }
                }
            } else {
                couponAdapter?.addCoupons(response.data?.couponsList)
            }
        }
    }

    /**
     * Students log course_go_live; then anyone follows the class CTA's deeplink when it exists.
     */
    override fun onGoLive(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        if (presenter.isStudent()) {
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            overViewModel?.overViewCourseModel?.details?.name?.let {
                properties["course_name"] = it
            }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_go_live", properties, requireContext())
        }
        upcomingLiveModel.liveCard?.cta?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), upcomingLiveModel.liveCard?.cta?.deeplink!!, null)
        }
    }

    /**
     * Replaces the page with the no-connection block and the given message.
     */
    override fun showCourseMessage(message: String?) {
        (findCachedViewById(AppResourceIds.ll_data_present) as LinearLayout).visibility = View.GONE
        (findCachedViewById(AppResourceIds.ll_no_connection) as LinearLayout).visibility = View.VISIBLE
        (findCachedViewById(AppResourceIds.tv_no_connection_msg) as TextView).text = message
    }

    /**
     * Restrictions sheet: a heading for each model followed by its texts numbered from 1, e.g. the
     * second text of a model gets 2. Returns early when not attached.
     */
    private fun showRestrictionsSheet(list: List<GetOverviewModel.OverviewRestrictionInfoModel>) {
        val act = activity ?: return
        bottomSheetDialog = BottomSheetDialog(act)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_recipient_list, null)
        sheetView.findViewById<TextView>(ViewIds.tv_video_restriction_title).visibility = View.VISIBLE
        sheetView.findViewById<View>(ViewIds.divider_video_restriction).visibility = View.VISIBLE
        val recipientRecyclerView = sheetView.findViewById<RecyclerView>(ViewIds.recycler_recipients)
        recipientRecyclerView.layoutManager = LinearLayoutManager(act)
        recipientRecyclerView.itemAnimator = DefaultItemAnimator()

        val restrictionList = ArrayList<OverviewItem>()
        if (list.isNotEmpty()) {
            list.forEach {
                restrictionList.add(
                    RestrictionTitle(it.subHeading, false)
                )
                it.textList?.forEachIndexed { index, s ->
                    restrictionList.add(
                        RestrictionContent(s, index + 1)
                    )
                }
            }
        }
        val adapter = OverviewAdapter(restrictionList)
        recipientRecyclerView.adapter = adapter
        sheetView.findViewById<TextView>(ViewIds.tv_done).setOnClickListener {
            onDismissRestrictionClick(this, it)
        }
        bottomSheetDialog?.setContentView(sheetView)
        bottomSheetDialog?.show()
    }

    /**
     * Logs course_share_click with id, name and status label, then shares the saved URL; with no
     * URL the event is still sent and nothing is shared.
     */
    fun shareCourse(title: String?) {
        val properties = HashMap<String, Any>()
        properties["course_id"] = courseId
        properties["course_name"] = title.toString()
        courseStatusLabel?.let {
            properties["courseStatus"] = it
        }
        WebEngageCentralizedEvents.fireWebEngageEvent("course_share_click", properties, requireContext())

        if (TextUtils.isEmpty(copyText).not()) {
            ShareHelper.getInstance().shareCourseLink(
                hasLoadedDetails,
                title,
                copyText,
                requireContext()
            )
        }
    }

    /**
     * Checkout entry. A valid addressId goes to showRating, and the initiated-checkout social
     * status is always sent. A yes first argument is the guest path: an event and login. Otherwise
     * the coupon popup appears when asked and showCouponStatus reports with showSocialStatus. The
     * presenter is told about the buy in both paths.
     */
    fun initiateCheckout(isBuyClicked: Int, showPopup: Boolean, showSocialStatus: Boolean) {
        if (addressId.isValidInteger())
            callback?.showRating(addressId)
        callback?.showSocialStatus("fb_mobile_initiated_checkout", hasCouponData)
        if (isBuyClicked.isYesInteger()) {
            try {
                val properties = HashMap<String, Any>()
                properties["screen_name"] = "course"
                WebEngageCentralizedEvents.fireWebEngageEvent("guest_course_buy_now_click", properties, requireContext())
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            openLoginRegistration("Buy Course")
        } else {
            if (showPopup)
                callback?.showTabMessage(couponApplied, couponCode)
            callback?.showCouponStatus("course_overview", showSocialStatus)
        }
        presenter.onBuyCourseClicked(courseId)
    }

    /**
     * Opens the course contents for free content: folder -1, free flag 1, and the name taken from
     * the title view; PARAM_AMOUNT carries the host's getTimeRemaining value.
     */
    private fun openCourseContent() {
        val intent = Intent(requireContext(), ContentActivity::class.java)
        intent.putExtra("PARAM_COURSE_NAME", (findCachedViewById(AppResourceIds.tv_course_name) as TextView).text)
        intent.putExtra("PARAM_COURSE_ID", courseId)
        intent.putExtra("PARAM_FOLDER_ID", -1)
        intent.putExtra("PARAM_IS_FREE_CONTENT", 1)
        intent.putExtra("PARAM_AMOUNT", callback?.getTimeRemaining())
        startActivity(intent)
    }

    /**
     * Live-class buy sheet with the card's eligibility text: a recharge button with a do-it-later
     * link, or a single OK when no recharge is offered.
     */
    private fun showLiveCourseBuySheet(liveCard: BatchDetailsModel.LiveCard) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)

        val button1 = view.findViewById<Button>(ViewIds.btn_purchase)
        val button2 = view.findViewById<TextView>(ViewIds.btn_go_back)
        val title = view.findViewById<TextView>(ViewIds.title_tv)
        val description = view.findViewById<TextView>(ViewIds.description_tv)
        title.text = getString(R.string.live_classes)
        description.text = liveCard.eligibilityText
        if (liveCard.showRechargeButton == 1) {
            button1.text = getString(R.string.recharge_now)
            button2.text = getString(R.string.do_it_later)
            button2.visibility = View.VISIBLE
            button1.visibility = View.VISIBLE
        } else {
            button1.text = getString(R.string.ok)
            button2.visibility = View.GONE
            button1.visibility = View.VISIBLE
        }

        button2.setOnClickListener {
            dismissSheet(bottomSheetDialog)
        }

        button1.setOnClickListener {
            onRechargeSheetCtaClicked(liveCard, bottomSheetDialog)
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Sends the overview request with the first-load flag and likeStatus, tells the host the same
     * flag, clears it after the first request, and disables touch. Nothing happens before the
     * presenter is injected.
     */
    override fun onPauseFragment() {
        if (::presenter.isInitialized) {
            presenter.getOnlineBatchOverview(courseId, isFirstLoad, likeStatus)
            callback?.setPublished(isFirstLoad)
            if (isFirstLoad) {
                isFirstLoad = false
            }
            setTouchDisabled(true)
        }
    }

    /**
     * Routes a test-access result: LOADING starts the spinner, SUCCESS opens the test carried as
     * the pair's second value, ERROR stops the spinner, and any other status is ignored.
     */
    fun handleContentState(k2: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (k2.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> k2.data?.second?.let(::onAttemptTestClick)
            ResourceStatus.ERROR -> refreshData()
            else -> {}
        }
    }

    /**
     * Decides between attempting a test and opening its stats. The first test-type constant, or an
     * enrolled user, attempts directly or, when shouldCheckTestAccess, asks
     * TbTestUtil.checkTBTestAccess first. Unlimited attempts (-1) attempt while unscored and show
     * stats once scored. With attempts used, students attempt and others see stats, e.g. 1 of 3
     * remaining for a tutor opens stats. Anything else attempts.
     */
    private fun handleTestAccess(content: ContentBaseModel, isEnrolled: Boolean) {
        if (content.typeOfTest == AppConstants.TestType2.TESTBOOK.value || isEnrolled) {
            if (presenter.shouldCheckTestAccess()) {
                TbTestUtil.checkTBTestAccess(presenter.dataManager, courseId, content, CallbackFunctionRef(this))
            } else onAttemptTestClick(content)
        } else if (content.totalAttempts == -1) {
            if (content.scoredMarks == null) {
                onAttemptTestClick(content)
            } else openTestStats(content)
        } else if (content.numberOfAttemptsRemaining < content.totalAttempts) {
            if (presenter.isStudent())
                onAttemptTestClick(content)
            else
                openTestStats(content)
        } else onAttemptTestClick(content)
    }

    override fun onDownloadRemoved(contentBaseModel: ContentBaseModel) {
        // the limits are only read here, their values are not used
        if (contentBaseModel.videoMaxCount != null)
            contentBaseModel.videoMaxCount?.toInt()
        if (contentBaseModel.videoMaxDuration != null)
            contentBaseModel.videoMaxDuration?.toLong()

        // Every item played from here is tagged with the course source type before any player
        // opens.
        contentBaseModel.sourceType = ViewUtils.toSourceType(AppConstants.EntityType.COURSE.value)
        // One video type opens PlayVideoActivity with a video id extracted from the URL; every
        // other type opens the ExoPlayer screen with request 71.
        if (contentBaseModel.videoType.equals(PriceFormatter.VideoSourceType.YOUTUBE.type))
            startActivity(Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                    .putExtra("PARAM_VIDEO_ID", StringUtils.getYoutubeVideoId(contentBaseModel.url))
            )

        else if (contentBaseModel.videoType.equals(PriceFormatter.VideoSourceType.EXO_HOSTED.type)) {

            // A last position equal to the full duration means the video was finished, so playback
            // restarts from 0.
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            startActivityForResult(OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1, false), 71)
        } else {
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            startActivityForResult(OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1, false), 71)
        }
    }

    /**
     * Copies the share URL and confirms through showError; with no URL nothing happens.
     */
    fun copyLinkToClipboard() {
        if (!TextUtils.isEmpty(copyText)) {
            ErrorLogger.copyToClipboard(requireContext(), copyText)
            showError(getString(co.rios.aeqhq.R.string.copied_to_clipboard))
        }
    }

    /**
     * Sends an event with the course name, course_id (left out while it is -1), screen name and
     * joined category names; any failure is logged instead of thrown.
     */
    fun sendAnalyticsEvent(eventName: String) {
        try {
            val webEngageEventAttributor = HashMap<String, Any>()

            overViewModel?.let {
                it.overViewCourseModel?.let { it1 ->
                    it1.details?.let { it2 ->
                        it2.name?.let { it3 -> webEngageEventAttributor.put("course_name", it3) }

                    }

                }

            }

            if(courseId != -1)
            webEngageEventAttributor.put("course_id", courseId)
            webEngageEventAttributor.put("screen_name", "store")

            var catName = ""
            overViewModel?.let {
                it.overViewCourseModel?.let { it1 ->
                    it1.categories?.let {

                        // Names are joined with ", " and nothing after the last, e.g. [A, B, C]
                        // gives "A, B, C"; no categories give an empty string.
                        it.forEachIndexed { index, categoryResponse ->
                            catName = "$catName${categoryResponse.name + if (index != it.size - 1) ", " else ""}"
                        }
                    }

                }
            }

            webEngageEventAttributor.put("category_name", catName)

            WebEngageCentralizedEvents.fireWebEngageEvent(eventName, webEngageEventAttributor, requireContext())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Tutors log course_go_live; the class CTA then opens the two live-class screens through a
     * built intent carrying the course name, or any other screen through handleDeeplink.
     */
    override fun onGoLiveClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        if (presenter.isTutor()) {
            val hashMap = HashMap<String, Any>()
            hashMap["course_id"] = courseId
           overViewModel?.overViewCourseModel?.details?.name?.let { hashMap.put("course_name", it) }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_go_live", hashMap, requireContext())
        }

        upcomingLiveModel.liveCard?.cta?.deeplink?.let {
            if (it.screen == "AGORA_LIVE" || it.screen == "AGORA_NEW") {
                val deeplinkIntent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), it)
                startActivity(deeplinkIntent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
            } else
                DeeplinkNavigator.handleDeeplink(requireContext(), it)
        }
    }

    /**
     * Coupon status from the presenter. Tutors: a first page sets the label, or hides the row when
     * it has no text, and fills the list and price rows; later pages are appended. Students: a
     * first page fills the student sheet's heading, code, link and watcher, and the sheet's list
     * is replaced or extended once the sheet exists.
     */
    override fun showCouponStatusUpdate(isInit: Boolean, couponsModel: CourseCouponsModel?, inOperational: Boolean) {
        presenter.setOfflineMode(false)
        couponsModel?.let { it ->
            if (presenter.isTutor()) {
                if (isInit) {
                    it.data?.label?.let { couponslabelData ->
                        couponslabelData.text?.let {
                            ViewUtils.loadImage((findChildView(R.id.ivCouponImage) as ImageView), couponslabelData.image, co.rios.aeqhq.R.drawable.ic_promo_code_tag)
                            (findChildView(R.id.tvCouponCode) as TextView).text = couponslabelData.text
                            (findChildView(R.id.tvCouponAction) as TextView).text = couponslabelData.linkText
                            ViewUtils.setTextColor((findChildView(R.id.tvCouponAction) as TextView), couponslabelData.linkTextColor, "#da4d26")
                        } ?: run { (findChildView(R.id.llCouponAssigned) as RelativeLayout).visibility = View.GONE }
                    }
                    it.data?.couponsList?.let { couponsList ->
                        if (couponsList.size == 1) {
                            couponsList[0].coupon?.let { coupon -> couponAdapter?.setCoupons(couponsList) }
                                    ?: run { (findChildView(R.id.rv_coupon_display) as RecyclerView).visibility = View.GONE }
                        } else
                            couponAdapter?.setCoupons(couponsList)

                        // couponsList must have at least one entry here, since its first entry is
                        // read unconditionally.
                        val couponPriceDetails = couponsList[0].priceDetails
                        if (couponPriceDetails != null) {
                            // inOperational hides the student price rows; otherwise all rows but
                            // the last fill the adapter and the last becomes the amount payable.
                            if (inOperational) (findChildView(R.id.llStudentPriceDetails) as LinearLayout).visibility = View.GONE else {
                                (findChildView(R.id.llStudentPriceDetails) as LinearLayout).visibility = View.VISIBLE
                                (findChildView(R.id.llTutorPriceDetails) as LinearLayout).visibility = View.GONE
                                val priceList = ArrayList<CouponPriceDetail>()
                                for (i in 0 until couponPriceDetails.size - 1)
                                    priceList.add(couponPriceDetails[i])

                                (findChildView(R.id.tvStudentAmountPayable) as TextView).text = couponPriceDetails[couponPriceDetails.size - 1].label
                                (findChildView(R.id.tvStudentAmountPayableAmount) as TextView).text = couponPriceDetails[couponPriceDetails.size - 1].value

                                priceDetailsAdapter?.updatePrices(priceList)
                            }
                        }
                    }
                } else
                    couponAdapter?.addCoupons(it.data?.couponsList)
            } else if (presenter.isStudent()) {
                if (isInit) {

                    // The code row shows unless the data exists and reports inVisibleCouponCount
                    // equal to 0; null data or a null count keeps it visible.
                    container?.visibility = booleanToVisibilityOrGone(
                            !(it.data != null && it.data?.inVisibleCouponCount != null && it.data?.inVisibleCouponCount == 0))

                    titleView?.text = it.data?.label?.text
                    inputField?.setText(it.data?.label?.code)
                    // Puts the cursor after the code, or at 0 when there is none.
                    inputField?.setSelection(if (it.data?.label?.code != null) it.data?.label?.code?.length!! else 0)
                    bottomText?.text = it.data?.label?.linkText

                    bottomText?.let { linkView ->
                        ViewUtils.setTextColor(linkView, it.data?.label?.linkTextColor, "#989898")
                        linkView.setOnClickListener { v -> onCouponActionClicked(linkView, it) }

                        // A null code becomes the text "null" here before being handed to the
                        // watcher.
                        val couponCode = (it.data?.label?.code).toString()
                        bottomText?.let { bottomText -> inputField?.addTextChangedListener(CouponLinkTextWatcher(couponCode, bottomText, it, this)) }
                    }

                    // couponListener is filled only after showStudentCouponSheet has created the
                    // sheet.
                    if (bottomSheetDialog2 != null) couponListener?.setCoupons(it.data?.couponsList)
                } else {
                    if (bottomSheetDialog2 != null) couponListener?.addCoupons(it.data?.couponsList)
                }
            }

        }
    }

    /**
     * Sends an event with the given course id and the current course name, empty when unknown;
     * failures are logged.
     */
    fun trackCourseEvent(eventName: String, courseId: Int, couponCode: String?) {

        try {
            val webEngageEventAttributor = HashMap<String, Any>()
            webEngageEventAttributor.put("course_id", courseId)
            webEngageEventAttributor.put("course_name", overViewModel?.overViewCourseModel?.details?.name ?: "")

            WebEngageCentralizedEvents.fireWebEngageEvent(eventName, webEngageEventAttributor, requireActivity())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Opens the login and registration flow through a deeplink with screen UTIL_LOGIN_REGISTRATION
     * and paramOne level_0.
     */
    fun openLoginRegistration(from: String?) {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.handleDeeplink(requireContext(), deeplinkModel, null)
    }

    /**
     * Stops the pull-to-refresh spinner.
     */
    override fun refreshData() {
        (findChildView(R.id.swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Non-cancelable confirmation whose message is the applied-coupon string formatted with the
     * code.
     */
    fun showCouponAppliedDialog(couponCode: String?) {
        val message = String.format(getString(co.rios.aeqhq.R.string.coupon_successfully_applied), couponCode)
        ImageConfirmDialog(requireContext(), 1, co.rios.aeqhq.R.drawable.ic_blue_circle_tick, getString(co.rios.aeqhq.R.string.coupon_code_applied), message, getString(co.rios.aeqhq.R.string.done_caps), EmptyIntCallback(), false, "").apply {
            setCancelable(false)
            if (!isShowing)
                show()
        }
    }

    /**
     * Animates the view's rotation from start to end over 250 ms, e.g. 0 to 180 for the
     * free-content arrow.
     */
    fun animateView(
        target: View, start: Float,
        end: Float
    ) {
        val valueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.duration = 250
        valueAnimator.addUpdateListener { animation -> rotateTarget(target, animation) }
        valueAnimator.start()
    }

    /**
     * Students log attempt_test_click; then a native test opens its instructions with request 69
     * and any other test opens the web view with request 70.
     */
    fun onAttemptTestClick(contentBaseModel: ContentBaseModel) {
        if (presenter.isStudent()) {
            val hashMap = HashMap<String, Any>()
            hashMap["course_id"] = contentBaseModel.courseId
            contentBaseModel.courseName?.let { hashMap.put("course_name", it) }
            contentBaseModel.name?.let { hashMap.put("test_name", it) }
            hashMap["screen_name"] = "overview_tab"
            WebEngageCentralizedEvents.fireWebEngageEvent("attempt_test_click", hashMap, requireContext())
        }
        if (contentBaseModel.isTestNative == AppConstants.YesNoFlag.YES.value)
            startActivityForResult(Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken), 69)
        else {
            var url = contentBaseModel.testUrl
            // For the first test-type constant with no attempts remaining, a non-empty solution
            // URL replaces the test URL.
            if (contentBaseModel.typeOfTest == AppConstants.TestType2.TESTBOOK.value &&
                    contentBaseModel.numberOfAttemptsRemaining == AppConstants.YesNoFlag.NO.value
                    && contentBaseModel.solutionUrl.isNonEmptyString())
                url = contentBaseModel.solutionUrl

            startActivityForResult(Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", url), 70)
        }
    }

    /**
     * Non-cancelable confirmation; confirming cancels both the options sheet and the shared sheet
     * and deletes the class, with -1 as the id when it has none.
     */
    fun showDeleteLiveClassDialog(upcomingLiveModel: UpcomingLiveModel) {
        val context = requireContext()
        val title = getString(R.string.delete_confirmation)
        val message = getString(R.string.delete_live_class_dialog_confirmation)
        val positiveText = getString(R.string.delete).uppercase()
        val listener = object : ImageConfirmDialog.DialogListener {
            override fun onConfirmed(position: Int) {
                liveClassBottomSheet?.cancel()
                bottomSheetDialog?.cancel()
                presenter.deleteLiveClass(upcomingLiveModel.id ?: -1)
            }

            override fun onCancelled(position: Int) {}
        }
        val dialog: Dialog = ImageConfirmDialog(
            context,
            1,
            R.drawable.ic_delete_dialog,
            title,
            message,
            positiveText,
            listener,
            false,
            ""
        )
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * An empty URL shows a not-generated message; with the storage permission the receipt service
     * starts with the URL in a bundle; otherwise request 69 asks for the permission and nothing
     * downloads in this call.
     */
    fun downloadReceipt(receiptUrl: String?) {
        if (TextUtils.isEmpty(receiptUrl)) {
            setNavigationTitle(R.string.receipt_not_generated_yet)
        } else if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val params = Bundle()
            params.putString("param_download_url", receiptUrl)
            requireContext().startService(
                Intent(
                    requireContext(),
                    DownloadPaymentReceiptService::class.java
                )
                    .putExtra("param_bundle", params)
            )
            setNavigationTitle(R.string.receipt_being_downloaded_check_notification)
        } else {
            val permissions: Array<PermissionEnum> =
                presenter.checkPermissionsArray(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissions(69, *permissions)
            return
        }
    }

    /**
     * Binds the go-live card in ll_live_stream_new; showCourseOverview reads that block's
     * visibility afterwards to decide whether showLiveCard runs. A null card hides the block.
     */
    fun bindLiveCard(card: BatchDetailsModel.LiveCard?) {
        if (card != null) {
            requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).visibility = View.VISIBLE
            val liveIcon = requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).findViewById<ImageView>(R.id.iv_thumbnail_live)
            val text = requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).findViewById<TextView>(R.id.tv_text_live)
            val goLive = requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).findViewById<TextView>(R.id.tv_go_live)
            val schedule = requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).findViewById<TextView>(R.id.tv_schedule_live)
            text.text = card.text
            if (!TextUtils.isEmpty(card.getImageUrl())) {
                liveIcon.visibility = View.VISIBLE
                ViewUtils.loadImage(
                    liveIcon,
                    card.getImageUrl(),
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                liveIcon.visibility = View.GONE
            }
            // Each CTA shows its text when non-empty and routes taps through its own handler; a
            // missing CTA hides its view.
            if (card.getCta1() != null) {
                if (!TextUtils.isEmpty(card.getCta1().getText())) {
                    goLive.visibility = View.VISIBLE
                    goLive.text = card.getCta1().getText()
                }
                goLive.setOnClickListener { v -> onLiveCardCta1Clicked(card) }
            } else {
                goLive.visibility = View.GONE
            }
            if (card.getCta2() != null) {
                if (!TextUtils.isEmpty(card.getCta2().getText())) {
                    schedule.visibility = View.VISIBLE
                    schedule.text = card.getCta2().getText()
                }
                schedule.setOnClickListener { v -> onLiveCardCta2Clicked(card) }
            } else {
                schedule.visibility = View.GONE
            }
        } else {
            requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).visibility = View.GONE
        }
    }

    /**
     * A non-null message closes the coupon sheet and shows the applied dialog; the overview is
     * refreshed in every case.
     */
    override fun showPriceDetails(code: String, message: String?) {
        if (message != null) {
            if (bottomSheetDialog2 != null) {
                bottomSheetDialog2!!.dismiss()
            }
            showCouponAppliedDialog(code)
        }
        presenter.refreshOverview(courseId)
    }

    /**
     * Opens the live-class editor for a copy of the class, last flag true where editing passes
     * false, with request 104 reloading on OK.
     */
    fun openAgoraLiveClass(upcomingLiveModel: UpcomingLiveModel) {
        startActivityForResult(
            AgoraLiveClassesActivity.createIntent(
                requireContext(),
                AppConstants.EntityType.MULTIPLE_COURSE.value.toString(),
                upcomingLiveModel.id.toString(),
                upcomingLiveModel.liveCard?.isAgora,
                null,
                true
            ).putExtra("PARAM_ENTITY_ID", courseId),
            104
        )
    }

    /**
     * Opens the content screen in detail view for one item, with the host's getTimeRemaining value
     * as PARAM_AMOUNT and request 6008.
     */
    override fun onVideoOpened(contentBaseModel: ContentBaseModel) {
        val intent = Intent(requireContext(), ContentActivity::class.java)
        intent.putExtra("PARAM_IS_DETAIL_VIEW", true)
        intent.putExtra("PARAM_AMOUNT", callback?.getTimeRemaining())
        intent.putExtra("PARAM_TITLE", contentBaseModel.name)
        intent.putExtra("PARAM_CONTENT_MODEL", contentBaseModel)
        intent.putExtra("PARAM_COURSE_ID", courseId)
        startActivityForResult(intent, 6008)
    }

    /**
     * Popup menu for an upcoming class, anchored below the tapped view; being focusable with a
     * background set lets an outside touch close it. Each option dismisses it before acting, and
     * opening it is logged.
     */
    override fun onMenuClick(anchorView: View, upcomingLiveModel: UpcomingLiveModel, position: Int) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_menu_layout, null)
        val popupWindow =
            PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
        // Set popup background to white
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popupWindow.showAsDropDown(anchorView)

        val option1 = popupView.findViewById<TextView>(R.id.menu_option_1)
        val option2 = popupView.findViewById<TextView>(R.id.menu_option_2)
        val option3 = popupView.findViewById<TextView>(R.id.menu_option_3)

        // Edit
        option1.text = getString(R.string.edit)
        option1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_course,0,0,0)

        // Duplicate
        option2.text = getString(R.string.duplicate_text)
        option2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_duplicate,0,0,0)

        // Delete
        option3.text = getString(R.string.delete)
        option3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new,0,0,0)

        option1!!.setOnClickListener { v ->
            onPopupEditClick(popupWindow, upcomingLiveModel, position)
        }
        option2!!.setOnClickListener { v ->
            onPopupDuplicateClick(popupWindow, upcomingLiveModel)
        }
        option3!!.setOnClickListener { v ->
            onDeleteLiveClassClicked(popupWindow, upcomingLiveModel)
        }
        val courseName = overViewModel?.getOverViewCourseModel()?.getDetails()?.getName()

        trackCourseEvent("live_class_more_options_click", courseId, courseName);
    }

    /**
     * A non-null message closes the coupon sheet and shows the removed message; the overview is
     * refreshed in every case.
     */
    override fun showValidity(code: String, message: String?) {
        if (message != null) {
            if (bottomSheetDialog2 != null) {
                bottomSheetDialog2!!.dismiss()
            }
            showError(getString(R.string.coupon_removed))
        }
        presenter.refreshOverview(courseId)
    }

    /**
     * Joins optional start and end times, each as date and time through
     * comma_separated_full_date_time: both give "start - end", start only gives "start", end only
     * gives " - end" with the separator in front.
     */
    fun formatDateRange(startDate: Long?, endDate: Long?): String {

        var finalDate: String = ""

        if (startDate != null) {

            var compectTexxt: String = ""

            compectTexxt += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(startDate, DateTimeUtils.dateFormat),
                DateTimeUtils.formatMillisWith(startDate, DateTimeUtils.timeFormat)
            )
            finalDate = compectTexxt

        }

        if (endDate != null) {

            var compectTexxt: String = ""

            compectTexxt += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(endDate, DateTimeUtils.dateFormat),
                DateTimeUtils.formatMillisWith(endDate, DateTimeUtils.timeFormat)
            )

            finalDate += " - $compectTexxt"

        }

        return finalDate
    }

    /**
     * Forwards the toggle to onDownloadRequested, with status used as the cancel flag.
     */
    override fun onLockToggled(contentBaseModel: ContentBaseModel, status: Boolean) {
        onDownloadRequested(contentBaseModel, status)
    }

    /**
     * Options sheet for an upcoming class; each option shows only when its canEdit, canDuplicate
     * or canDelete flag is a yes value. The presenter receives the card's flag, -1 when missing,
     * before any option runs, and opening the sheet is logged.
     */
    override fun onDotMenuClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        val courseName = overViewModel?.getOverViewCourseModel()?.getDetails()?.getName()
        liveClassBottomSheet = BottomSheetDialog(requireContext()).also {
            val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

            val option1: TextView = bottomSheetView.findViewById(R.id.tv_option_1)
            option1.visibility = booleanToVisibilityOrGone(upcomingLiveModel.getUpcomingDotMenu()?.canEdit.isYesInteger())

            val option2: TextView = bottomSheetView.findViewById(R.id.tv_option_2)
            option2.visibility = booleanToVisibilityOrGone(upcomingLiveModel.getUpcomingDotMenu()?.canDuplicate.isYesInteger())

            val option3: TextView = bottomSheetView.findViewById(R.id.tv_option_3)
            option3.visibility = booleanToVisibilityOrGone(upcomingLiveModel.getUpcomingDotMenu()?.canDelete.isYesInteger())

            val cancel: TextView = bottomSheetView.findViewById(R.id.tv_cancel)

            // Edit
            option1.text = getString(R.string.edit)
            option1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_course, 0, 0, 0)

            // Duplicate
            option2.text = getString(R.string.duplicate_text)
            option2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_duplicate, 0, 0, 0)

            // Delete
            option3.text = getString(R.string.delete)
            option3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)

            presenter.setAgoraStatus(upcomingLiveModel.liveCard?.isAgora ?: -1)

            option1!!.setOnClickListener { v ->
                onSheetEditClick(upcomingLiveModel, position)
            }
            option2!!.setOnClickListener { v ->
                onSheetDuplicateClick(upcomingLiveModel)
            }
            option3!!.setOnClickListener { v ->
                onSheetDeleteClick(upcomingLiveModel)
            }
            cancel!!.setOnClickListener { v -> onSheetCloseClick() }
            trackCourseEvent("live_class_more_options_click", courseId, courseName)

            it.setContentView(bottomSheetView)
        }
        liveClassBottomSheet?.show();
    }

    /**
     * Logs course_coupon_applied with code and name, then applies the code together with
     * couponCode2; a coupon without a code sends nothing to the presenter.
     */
    override fun onApplyCoupon(couponsModel: CouponsModel) {

        try {

            val eventProperties = HashMap<String, Any>()
            eventProperties["course_id"] = courseId
            couponsModel.getCoupon()?.code?.let { eventProperties["coupon_code"] = it }
            eventProperties["coupon_name"] = couponsModel.getCoupon()?.name ?: ""

            WebEngageCentralizedEvents.fireWebEngageEvent("course_coupon_applied", eventProperties, requireContext())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        couponsModel.getCoupon()?.code?.let {
            presenter?.applyCoupon(
                it,
                courseId,
                couponCode2
            )
        }
    }

    /**
     * Concatenates the parts without separators, skipping null ones; the time is written as date
     * and time. Example: "Starts " plus the time plus " today" gives one line.
     */
    fun buildLiveTimeText(firstText: String?, epochInSeconds: Long?, endText: String?): String {

        var finalText: String = ""

        if (firstText != null) {
            finalText += firstText
        }

        if (epochInSeconds != null) {

            var compectTexxt: String = ""

            compectTexxt += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(epochInSeconds, DateTimeUtils.dateFormat),
                DateTimeUtils.formatMillisWith(epochInSeconds, DateTimeUtils.timeFormat)
            )
            finalText += compectTexxt

        }

        if (endText != null) {
            finalText += endText
        }

        return finalText

    }

    /**
     * Binds the stream card in ll_live_stream: thumbnail, time text, centre text, CTA, emblem and
     * label. A tap on the CTA goes through onLiveCardCtaClicked and a tap on the card through
     * onLiveCardClicked; a null card hides the block and returns.
     */
    fun bindLiveCard2(card: BatchDetailsModel.LiveCard?) {
        if (card == null) {
            requireView().findViewById<View>(R.id.ll_live_stream).visibility = View.GONE
            return
        }
        requireView().findViewById<View>(R.id.ll_live_stream).visibility = View.VISIBLE

        val iv_thumbnail = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<ImageView>(R.id.iv_thumbnail)
        val tv_live_text = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<TextView>(R.id.tv_live_text)
        val tv_go_live = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<TextView>(R.id.tv_go_live)
        val tv_left_action = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<TextView>(R.id.tv_bottom_text)
        val tv_left_icon = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<ImageView>(R.id.iv_bottom_text)
        val tv_center = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<TextView>(R.id.tv_center)
        val tv_label = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<TextView>(R.id.tv_label)
        val ll_label = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<LinearLayout>(R.id.llLabel)
        val ll_right_action = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<LinearLayout>(R.id.ll_right_action)
        val iv_dots = requireView().findViewById<View>(R.id.ll_live_stream).findViewById<ImageView>(R.id.iv_dots)

        if (!TextUtils.isEmpty(card.imageUrl)) {
            iv_thumbnail.visibility = View.VISIBLE
            ViewUtils.loadImage(iv_thumbnail, card.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
        } else {
            iv_thumbnail.visibility = View.GONE
        }

        if (card.text1 != null || card.scheduledTime != null || card.text2!=null) {
            tv_live_text.visibility = View.VISIBLE

            // The scheduled view builds the full time text; otherwise only text1 shows, with null
            // as an empty string.
            if(presenter.isScheduledView())
                tv_live_text.text = buildLiveTimeText(card.text1, card.scheduledTime, card.text2)
            else
                tv_live_text.text = card.text1 ?: ""

        }
        else if (!TextUtils.isEmpty(card.text)) {
            tv_live_text.visibility = View.VISIBLE
            tv_live_text.text = card.text
        }
        else {
            tv_live_text.visibility = View.GONE
        }

        if(card.canEdit == AppConstants.YesNoFlag.YES.value) {
            iv_dots.visibility = View.VISIBLE
        }else
        {
            iv_dots.visibility = View.GONE
        }

        // text2 is also shown on its own in the centre view whenever it is not empty.
        if (!TextUtils.isEmpty(card.text2)) {
            tv_center.visibility = View.VISIBLE
            tv_center.text = card.text2
        }
        else {
            tv_center.visibility = View.GONE
        }

        if (card.cta != null) {
            if (!TextUtils.isEmpty(card.cta.text)) {
                tv_go_live.visibility = View.VISIBLE
                tv_go_live.text = card.cta.text
                // For a scheduled class, paramOne is read as an epoch time in milliseconds, with
                // an empty value treated as "0".
                if(card.cta.deeplink?.screen == "AGORA_SCHEDULED"){
                    if (TextUtils.isEmpty(card.cta.deeplink?.paramOne)){
                        card.cta.deeplink?.paramOne = "0"
                    }
                    try {
                        val currentTime = Calendar.getInstance().getTimeInMillis()

                        // Delay until the start, e.g. 10 000 ms when the start is ten seconds
                        // away; a past start gives 1 ms so the refresh runs at once. A non-numeric
                        // value throws and is logged, and no refresh is posted.
                        var timeDifference =
                            card.cta.deeplink!!.paramOne!!.toLong() - currentTime
                        if(timeDifference < 0){
                            timeDifference = 1
                        }

                        // refresh the join button once the scheduled start time is reached
                        liveCtaHandler.postDelayed({
                            showLiveCtaTexts(tv_go_live, tv_live_text)
                        }, timeDifference)
                    }catch (e:Exception){
                        ErrorLogger.logException(e)
                    }
                }
            }
            tv_go_live.setOnClickListener { view -> onLiveCardCtaClicked(card) }
        }
        else {
            tv_go_live.visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.ll_live_stream).setOnClickListener { view -> onLiveCardClicked(card) }
        // Emblem text: both epochs give a time-only range, one epoch gives a date-and-time text
        // from the public formatDateRange, otherwise the emblem's own text, otherwise the view is
        // hidden. Its icon shows only with a URL.
        if (card.emblem != null) {
            tv_left_action.visibility = View.VISIBLE
            if(card.emblem.startDateEpoch!=null && card.emblem.endDateEpoch!=null){
                tv_left_action.text = formatDateRange(card.emblem.startDateEpoch, card.emblem.endDateEpoch, DateTimeUtils.timeFormat)

            }else if(card.emblem.startDateEpoch!=null || card.emblem.endDateEpoch!=null) {
                tv_left_action.text = formatDateRange(card.emblem.startDateEpoch, card.emblem.endDateEpoch)
            }
            else if (!TextUtils.isEmpty(card.emblem.text)) {

                tv_left_action.text = card.emblem.text
            } else {
                tv_left_action.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(card.emblem.iconUrl)) {
                tv_left_icon.visibility = View.VISIBLE
                ViewUtils.loadImage(tv_left_icon, card.emblem.iconUrl, R.drawable.ic_clock_time_colorsecondarytext)
            } else {
                tv_left_icon.visibility = View.GONE
            }
        }
        else {
            tv_left_action.visibility = View.GONE
            tv_left_icon.visibility = View.GONE
        }

        // The label shows with emblem2 text; its text color falls back to a fixed value and a bg
        // color Color.parseColor rejects is logged without breaking the bind.
        if (card.emblem2 != null && !TextUtils.isEmpty(card.emblem2.text)) {
            ll_label.visibility = View.VISIBLE
            tv_label.text = card.emblem2.text
            ViewUtils.setTextColor(tv_label,card.emblem2.color,"#FFFFFF")
            try {
                ViewUtils.setDrawableColor(ll_label.background,Color.parseColor(card.emblem2.bgColor))
            }catch (e:Exception){
                ErrorLogger.logException(e)
            }
        } else {

            ll_label.visibility = View.GONE
        }

        // The right-hand block shows when editing is allowed or a label exists.
        if(card.canEdit == AppConstants.YesNoFlag.YES.value ||card.emblem2 != null)
        {
            ll_right_action.visibility = View.VISIBLE
        }
        else {
            ll_right_action.visibility = View.GONE
        }

        if((card.canEdit == AppConstants.YesNoFlag.YES.value
                    ||card.canDelete == AppConstants.YesNoFlag.YES.value ||card.canStartnew == AppConstants.YesNoFlag.YES.value))
        {
            iv_dots.visibility = View.VISIBLE
        }
        else {
            iv_dots.visibility = View.GONE
        }

        iv_dots.visibility = View.GONE

    }

    /**
     * Results of screens started here: 112 and 104 with OK reload; 122 with OK stores the returned
     * ADDRESS_ID, -1 when missing, and reloads; 123 with OK stores the address and continues
     * checkout; 122 or 123 cancelled reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 112 && resultCode == Activity.RESULT_OK -> onPauseFragment()
            requestCode == 104 && resultCode == Activity.RESULT_OK -> onPauseFragment()
            requestCode == 122 && resultCode == Activity.RESULT_OK -> {
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                onPauseFragment()
            }
            requestCode == 123 && resultCode == Activity.RESULT_OK -> {
                // onActivityResult runs before onResume, so clearing the flag here keeps onResume
                // from reloading while checkout continues.
                isPaidCourse = false
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                val showSignUp = this.overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1
                initiateCheckout(showSignUp, false, false)
            }
            (requestCode == 122 || requestCode == 123) && resultCode == Activity.RESULT_CANCELED -> onPauseFragment()
        }
    }

    /**
     * The host must implement OverviewView; any other context throws a RuntimeException during
     * attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OverviewView) {
            throw RuntimeException("$context must implement OnlineBatchFragmentListener")
        } else
            callback = context
    }

    /**
     * Inflates the layout and runs setupViews, so injection and presenter attachment happen before
     * the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_online_overview, container, false)
        setupViews(view)
        return view
    }

    /**
     * Detaches the presenter and disposes the bus subscriptions before the base class finishes
     * destroying.
     */
    override fun onDestroy() {
        presenter.onDetach()
        disposables?.dispose()
        super.onDestroy()
    }

    /**
     * Flags a reload for the next onResume and stops the shimmer.
     */
    override fun onPause() {
        isPaidCourse = true
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
        super.onPause()
    }

    /**
     * Reloads once after a pause, unless onActivityResult cleared the flag, and restarts the
     * shimmer.
     */
    override fun onResume() {
        super.onResume()
        if(isPaidCourse) {
            reloadData()
            isPaidCourse = false
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
    }

    /**
     * Time-only range: each present epoch formatted with pattern, e.g. both give "10:00 - 11:00"
     * style text, start only gives the start, end only gives " - " plus the end.
     */
    private fun formatDateRange(d1: Long?, d2: Long?, pattern: String): String {
        val timeRange = StringBuilder("")
        if(d1 != null)
            timeRange.append(DateTimeUtils.formatMillisWith(d1, pattern))
        if(d2 != null)
            timeRange.append(" - ").append(DateTimeUtils.formatMillisWith(d2, pattern))

        return timeRange.toString()
    }

    /**
     * Fills the upcoming sheet when it has been built; the progress bar hides and either the list
     * or the empty state shows. A result with no sheet is dropped.
     */
    override fun showUpcomingLives(isRegularFetch: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        if(this::upcomingProgressBar.isInitialized && this::upcomingBottomSheetLiveAdapter.isInitialized)
        {
            upcomingProgressBar.visibility = View.GONE

            upcomingBottomSheetLiveAdapter.updateItems(isRegularFetch, upcomingLiveModelList)
            upcomingNoLiveClassFound.visibility = booleanToVisibilityOrGone(upcomingLiveModelList.isEmpty())
            upcomingSheetRecyclerView.visibility = booleanToVisibilityOrGone(upcomingLiveModelList.isNotEmpty())
        }
    }

    /**
     * Guest prices come from the first coupon of the guest price data: the last row becomes the
     * amount payable and the rest fill the adapter. The submit button's text goes on the bottom
     * button, showing the price block and hiding the promo row.
     */
    fun showGuestPriceDetails() {
        overViewModel?.overViewCourseModel?.priceDetailsForGuest?.couponsList?.get(0)?.priceDetails?.let { priceList->
            requireView().findViewById<LinearLayout>(R.id.llStudentPriceDetails).visibility = View.VISIBLE
            val amount = priceList[priceList.lastIndex]
            requireView().findViewById<TextView>(R.id.tvStudentAmountPayable).text = amount.label
            requireView().findViewById<TextView>(R.id.tvStudentAmountPayableAmount).text = amount.value
            // removeAt changes the model's own list, leaving only the rows the adapter displays.
            priceList.removeAt(priceList.lastIndex)
            priceDetailsAdapter?.updatePrices(priceList)
        }
        overViewModel?.overViewCourseModel?.priceDetailsForGuest?.label?.submitButton?.let { submitButton->
            requireView().findViewById<Button>(R.id.btn_bottom).text = submitButton.text
            requireView().findViewById<LinearLayout>(R.id.ll_price_details).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_promo_code).visibility = View.GONE
        }
    }

    /**
     * Builds a course coupon summary and stores its JSON through dataManager.setAuthToken. The
     * amount is the payable total divided by 100 and rounded, e.g. 49950 gives 499.5 and then 500;
     * without a coupon the discount is 0 and the code empty. Nothing happens without an optimum
     * coupon or a model, and failures are printed.
     */
    override fun showMaxDiscount(couponList: CourseMaxDiscountCouponModel?) {

        val optimumCouponModel = couponList?.data?.optimumCouponModel
        if(optimumCouponModel != null)
        {
            try {
                val overViewCourseModel = overViewModel?.overViewCourseModel ?: return
                val totalAMount : Float = overViewCourseModel.priceDetails?.totalPayableAmount?.toFloat() ?: 0f
                val amount = (totalAMount / 100).roundToInt()
                val course_details = CourseMaxCouponModel(dataManager.getUnreadCount(),
                    presenter.getOrganizationDetails()?.orgName,
                    courseId,
                    amount.toString(),
                    overViewCourseModel.metadata?.price?.roundToInt().toString(),
                    overViewCourseModel.details?.name,
                    optimumCouponModel.isHasCoupon,
                    if (optimumCouponModel.isHasCoupon.isFalseOrNull()) 0 else optimumCouponModel.maxDiscount.toInt(),
                    if (optimumCouponModel.isHasCoupon.isFalseOrNull()) "" else optimumCouponModel.coupon?.code
                )

                dataManager.setAuthToken(Gson().toJson(course_details))
            }catch (e:Exception){
                e.printStackTrace()
            }

        }

    }

    /**
     * Only the id -11 is handled: it opens the faculty screen in add mode with request 112, which
     * reloads on OK.
     */
    override fun onFacultySelected(facultiesInfoModel: FacultiesInfoModel) {
        when (facultiesInfoModel.id){
            -11 ->{
                val intent = Intent(context, StoreFacultiesActivity::class.java)
                intent.putExtra("param_course_id",courseId )
                intent.putExtra("param_add_faculty",true)
                startActivityForResult(intent,112)
            }
        }
    }

    /**
     * Remembers the chosen state and shows it in the purchasing label when its name is not empty.
     */
    fun showSelectedState(state:GetOverviewModel.States){
        selectedState = state
        if(state.name.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_state_selected).text = String.format(getString(R.string.purchasing_in),state.name)
        }
    }

    /**
     * Reads courseId from the arguments (requireArguments throws when there are none), builds the
     * reseller sheet, subscribes to both buses, then creates the footer, faculty, validity and
     * upcoming adapters and wires the page's fixed click handlers. These adapters must exist
     * before showCourseOverview runs.
     */
    override fun bindViews(view: View) {

        this.courseId = requireArguments().getInt(PARAM_COURSE_ID)
        showResellerCoupons()

        PublishSubject.create<Any>().apply {
            disposables = CompositeDisposable()
            // Both subscriptions work on an io thread and deliver on the main thread, since the
            // handlers touch views; their errors go to handlers that ignore them.
            disposables?.add(
                (this@CourseOverviewFragment.getApplicationInstance() as ClassplusApplication).getSocketEventBus().toObservable()
                    .subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event -> onSocketEvent(event as? BaseSocketEvent) }) { error ->
                        onEventError(
                            error
                        )
                    })
            disposables?.add((this@CourseOverviewFragment.getApplicationInstance() as ClassplusApplication).getRxBus()
                .toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { status -> onStatusEvent(status) }, { error -> onDataError(error) }
                )
            )
        }

        // Asks the host to show its retry state before the first load answers.
        callback?.showRetry()
        setupFooter()

        (findCachedViewById(R.id.rv_faculties) as RecyclerView)
            .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val tvViewMoreFaculty =
            findCachedViewById(R.id.tv_view_all_faculties) as TextView
        tvViewMoreFaculty.setOnClickListener { onViewFacultiesClick() }
        batchAdapter = FacultiesAdapter(this)
        (findCachedViewById(R.id.rv_faculties) as RecyclerView?)?.adapter =
            batchAdapter

        multipleValidityListAdapter = ValidityAdapter(
            requireContext(),
            ArrayList<MultipleValidityModel>(),
            HashMap<Int, ArrayList<CouponPriceDetail>>(),
            this
        )
        (findCachedViewById(R.id.rv_multiple_validity) as RecyclerView)
            .apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = multipleValidityListAdapter
            }
        (findCachedViewById(R.id.upcoming_tab_layout) as TabLayout?)?.setupWithViewPager(
            findCachedViewById(R.id.upcoming_view_pager) as HeightWrappingViewPager?,
            true
        )
        // The upcoming pager adapter takes the tutor count and a yes check on appVersionCode from
        // the presenter's data manager.
        contentAdapter =
            UpcomingLiveAdapter(
                requireContext(),
                this,
                presenter.getDataManager().tutorCount,
                presenter.getDataManager().appVersionCode.isYesInteger()
            )
        (findCachedViewById(R.id.upcoming_view_pager) as HeightWrappingViewPager?)
            ?.adapter = contentAdapter

        (findCachedViewById(R.id.tv_view_more_upcoming) as TextView)
            .setOnClickListener {
                onViewAllLiveClick()
            }
        (findCachedViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout)
            .setOnRefreshListener { onRefresh() }

        (findCachedViewById(R.id.tv_change_delivery) as TextView)
            .setOnClickListener { onEditAddressClick() }

        (findCachedViewById(R.id.ll_state_selection) as LinearLayout)
            .setOnClickListener { onShowDialogClick(this, it) }

    }

    override fun onBackPressed() {
        callback?.onBackPressed()
    }

    override fun showCourseItem(position: Int, item: CourseListModel.CourseList) {
        footerAdapter?.addCourses(position, item)
    }

    /**
     * Trial purchase sheet built from the end-session card; any earlier shared sheet is cancelled
     * first, and the new one is stored in bottomSheetDialog and shown. Its buy button goes to
     * onBuyClick and its close icon dismisses it.
     */
    fun showTrialPurchaseSheet(endCardData: GetOverviewModel.EndSessionCard, courseId: Int) {
        activity?.let { activity ->
            val prevBottomSheetDialog = bottomSheetDialog
            if (prevBottomSheetDialog != null) {
                prevBottomSheetDialog.cancel()
            }
            bottomSheetDialog = BottomSheetDialog(activity)
            val bottomSheetView = layoutInflater.inflate(
                R.layout.layout_bottom_sheet_trial_purchase_course,
                null
            )
            val buyTitle = bottomSheetView.findViewById<ImageView>(R.id.iv_close_trial_sheet)
            val icon = bottomSheetView.findViewById<ImageView>(R.id.iv_course_icon)
            val trialTitle = bottomSheetView.findViewById<TextView>(R.id.tv_trial_title)
            val courseName = bottomSheetView.findViewById<TextView>(R.id.tv_course_title)
            val discPriceTv = bottomSheetView.findViewById<TextView>(R.id.tv_disc_price)
            val priceTv = bottomSheetView.findViewById<TextView>(R.id.tv_price)
            val discountTv = bottomSheetView.findViewById<TextView>(R.id.tv_discount)
            val charges = bottomSheetView.findViewById<TextView>(R.id.tv_handling_charges_text)
            val couponCardBg = bottomSheetView.findViewById<CardView>(R.id.card_coupon)
            val couponIcon = bottomSheetView.findViewById<ImageView>(R.id.iv_buy_now)
            val code = bottomSheetView.findViewById<TextView>(R.id.tv_code_new)
            val couponTV = bottomSheetView.findViewById<TextView>(R.id.tv_coupon_info)
            val couponDiscPrice =
                bottomSheetView.findViewById<TextView>(R.id.tv_coupon_discount_price)
            val description =
                bottomSheetView.findViewById<TextView>(R.id.tv_buy_course_text)
            val btnAction = bottomSheetView.findViewById<Button>(R.id.btn_buy_now)

            trialTitle.text = endCardData.title
            ViewUtils.loadImage(icon, endCardData.courseImageUrl, R.drawable.course_placeholder)
            courseName.text = endCardData.courseName
            val price = endCardData.price?.toFloat() ?: 0f
            val discount = endCardData.discount?.toFloat() ?: 0f

            charges.visibility = booleanToVisibilityOrGone(endCardData.handlingChargesText.isNonEmptyString())
            charges.text = endCardData.handlingChargesText ?: ""
            priceTv.text = String.format(
                "%s",
                PriceFormatter.getInstance().formatPrice(price.toString(), 0)
            )
            // Discounted price and percent show only for a non-zero discount, and the original
            // price is struck through only then.
            discPriceTv.visibility = booleanToVisibilityOrGone(discount != 0f)
            discountTv.visibility = booleanToVisibilityOrGone(discount != 0f)

            priceTv.paintFlags = priceTv.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
            if (discount == 0f) {
                priceTv.paintFlags =
                    priceTv.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG).inv()
            }

            // Discounted price is price minus discount, e.g. 1000 and 250 give 750.
            discPriceTv.text =
                String.format(
                    "%s",
                    PriceFormatter.getInstance().formatPrice(
                        (price - discount).toString()

                    )
                )
            // Percent off with one decimal, e.g. 250 off 1000 gives "25.0" followed by the
            // percent-off text.
            discountTv.text = String.format(
                "%.1f" + requireContext().getString(R.string.percent_off),
                discount / price * 100
            )

            description.text = endCardData.text
            btnAction.text = endCardData.buttonText

            // The coupon card shows only with a footer; its emblem sets the discount text and
            // color when present.
            couponCardBg.visibility = booleanToVisibilityOrGone(endCardData.bottomDrawerFooter != null)
            if (endCardData.bottomDrawerFooter != null) {

                val bottomDrawerFooter = endCardData.bottomDrawerFooter

                ViewUtils.loadImage(
                    couponIcon,
                    bottomDrawerFooter.icon,
                    R.drawable.ic_promo_code_tag
                )
                code.text = bottomDrawerFooter.heading
                couponTV.text = bottomDrawerFooter.subHeading

                bottomDrawerFooter.emblem?.apply {
                    couponDiscPrice.text = text
                    ViewUtils.setTextColor(
                        couponDiscPrice, txtColor, "#FFFFFF"
                    )
                }
            }

            btnAction.setOnClickListener {
                onBuyClick()
            }

            buyTitle.setOnClickListener {
                onCloseDialogClick(this, it)
            }

            bottomSheetDialog?.setContentView(bottomSheetView)
            bottomSheetDialog?.show()
        }

    }

    /**
     * Builds the upcoming-classes sheet, stores its progress bar, empty view, list and a new
     * adapter in fields, and shows it. The other-faculty switch shows only when the presenter
     * allows it and co-owners exist, and toggling it reloads through onUpcomingToggle.
     */
    fun showUpcomingSheet() {
        activity?.let { activity ->

            bottomSheetDialog = BottomSheetDialog(activity)
            val bottomSheetView = layoutInflater.inflate(
                R.layout.layout_bottom_sheet_upcoming_list_new,
                null
            )

            val titleTv = bottomSheetView.findViewById<TextView>(R.id.tv_upcoming_live_main_title)
            val showFacultyLayout =
                bottomSheetView.findViewById<LinearLayout>(R.id.ll_show_other_faculty)
            val showFaculty =
                bottomSheetView.findViewById<SwitchCompat>(R.id.sb_other_faculty)

            val closeUpcoming = bottomSheetView.findViewById<ImageView>(R.id.iv_close_upcoming)
            upcomingProgressBar =
                bottomSheetView.findViewById(R.id.upcoming_progress_bar)
            upcomingNoLiveClassFound = bottomSheetView.findViewById<LinearLayout>(R.id.ll_no_class_found)
            upcomingSheetRecyclerView =
                bottomSheetView.findViewById<RecyclerView>(R.id.rv_upcoming_live)
            upcomingSheetRecyclerView.layoutManager = LinearLayoutManager(activity)
            upcomingSheetRecyclerView.itemAnimator = DefaultItemAnimator()

            overViewModel?.overViewCourseModel?.coownerList?.apply {

                showFacultyLayout.visibility =
                    booleanToVisibilityOrGone(presenter.canShowOtherFaculty() && isNotEmpty())
            }

            showFaculty.setOnCheckedChangeListener { compoundButton, isChecked ->
                onUpcomingToggle(this, compoundButton, isChecked)
            }

            upcomingBottomSheetLiveAdapter =
                UpcomingLiveSheetAdapter(this, presenter.getDataManager().tutorCount, presenter.getDataManager().appVersionCode.isYesInteger())
            upcomingSheetRecyclerView.adapter = upcomingBottomSheetLiveAdapter

            closeUpcoming.setOnClickListener {
                onCancelDialogClick(this, it)
            }

            bottomSheetDialog?.setContentView(bottomSheetView)
            bottomSheetDialog?.show()
        }
    }

    private fun onEventError(error: Throwable?) {

    }

    private fun onDataError(error: Throwable?) {
    }

    override fun onContentMenu(contentBaseModel: ContentBaseModel) {
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
    }

    override fun onFolderOpened(contentBaseModel: ContentBaseModel) {
    }

    /**
     * Drops every cached view, so the next lookups search the current view again.
     */
    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /** A view of this screen by id, through the cache below; the view must be there. */
    fun findChildView(id: Int): View = findCachedViewById(id)!!

    // Finds a view under the fragment's root view, remembering each hit by id
    fun findCachedViewById(id: Int): View? {
        // A miss is not cached, so an id looked up before its view exists is searched again next
        // time; without a fragment view the result is null.
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            cache[id] = view
        }
        return view
    }

    /**
     * Clears the view cache and all pending live-card refreshes once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
        liveCtaHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Handlers that receive the fragment explicitly and reach its private fields from the
     * companion.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        /**
         * The first argument receives showSignUp from showCourseOverview, and a yes value sends
         * the user to login. Otherwise the label is chosen from the expanded state before toggle()
         * runs.
         */
        fun onReadMoreClick(courseId: Int, fragment: CourseOverviewFragment, view: View) {
            if (courseId.isYesInteger()) {
                fragment.openLoginRegistration("Read More Click")
                return
            }
            if ((fragment.findChildView(R.id.tv_course_desc) as ExpandableTextView).isExpanded) {
                (fragment.findChildView(R.id.tv_read_more) as TextView).text = fragment.getString(co.rios.aeqhq.R.string.read_less)
            } else {
                (fragment.findChildView(R.id.tv_read_more) as TextView).text = fragment.getString(co.rios.aeqhq.R.string.read_more)
            }
            (fragment.findChildView(R.id.tv_course_desc) as ExpandableTextView).toggle()
        }

        /**
         * The first argument receives showSignUp; a yes value makes the tap do nothing, otherwise
         * the host's showLoading3 runs.
         */
        fun onCourseContentClick(courseId: Int, fragment: CourseOverviewFragment, view: View) {
            if (courseId.isYesInteger()) {
                return
            } else {
                fragment.callback?.showLoading3()
            }
        }

        /**
         * With a yes first argument (showSignUp from the caller), guests log
         * guest_check_content_click and go to login; others log course_all_course_content_click
         * with the bound properties and the host's showLoading3 runs.
         */
        fun onGuestContentClick(
            courseId: Int,
            fragment: CourseOverviewFragment,
            hashMap: HashMap<String, Any>,
            view: View
        ) {
            if (courseId.isYesInteger()) {
                try {
                    val properties = HashMap<String, Any>()
                    properties.set("screen_name", "course")
                    WebEngageCentralizedEvents.fireWebEngageEvent(
                        "guest_check_content_click",
                        properties,
                        fragment.requireContext()
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                fragment.openLoginRegistration("Click on Sign Up to see course contents")
                return
            } else {
                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "course_all_course_content_click",
                    hashMap,
                    fragment.requireContext()
                )
                fragment.callback?.showLoading3()
            }

        }

        /**
         * Does nothing when the link is off. The preview list gets the sampling hint only when
         * sampling is enabled; video restriction texts default to an empty list.
         */
        fun onRestrictionsClick(
            viewsEnabled: Boolean,
            samplingData: GetOverviewModel.SamplingData?,
            fragment: CourseOverviewFragment,
            restrictionsModel: GetOverviewModel.VideoRestrictionModel?,
            view: View
        ) {
            if (!viewsEnabled) return
            val restrictions = mutableListOf<String>()
            if (samplingData?.isEnabled.isYesInteger()) samplingData?.hintText?.let {
                restrictions.add(it)
            }
            fragment.showRecipientList(restrictionsModel?.restrictionTexts ?: emptyList(), restrictions)
        }

        /**
         * Does nothing when the row is off; otherwise the views and duration models that exist are
         * listed in the restrictions sheet.
         */
        fun onDisclaimerClick(
            viewsEnabled: Boolean,
            disclaimerModel: GetOverviewModel.VideoDisclaimerModel?,
            fragment: CourseOverviewFragment,
            view: View
        ) {
            if (!viewsEnabled) return
            val disclaimerModelList: MutableList<GetOverviewModel.OverviewRestrictionInfoModel> =
                mutableListOf()

            disclaimerModel?.restrictionViewsModel?.let { disclaimerModelList.add(it) }
            disclaimerModel?.restrictionDurationModel?.let { disclaimerModelList.add(it) }
            fragment.showRestrictionsSheet(disclaimerModelList)
        }

        /**
         * Follows the card CTA's deeplink when one exists.
         */
        fun onLiveCardClick(liveCard: BatchDetailsModel.LiveCard, fragment: CourseOverviewFragment, view: View) {
            val deeplink = liveCard.cta.deeplink
            if (deeplink != null) {
                DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
            }
        }

        /**
         * Same as above, but tolerates a missing CTA.
         */
        fun onLiveCardCtaClick(liveCard: BatchDetailsModel.LiveCard, fragment: CourseOverviewFragment, view: View) {
            val deeplink = liveCard.cta?.deeplink
            if (deeplink != null) {
                DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
            }
        }

        /**
         * Asks for the first coupon page without a validity id and shows the student coupon sheet
         * when it exists.
         */
        fun onValidityClick(fragment: CourseOverviewFragment, view: View) {
            fragment.presenter.showBatchDetails(true, fragment.courseId, fragment.overViewModel?.overViewCourseModel?.multipleValiditySelected.isYesInteger(), -1, fragment.overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
            fragment.bottomSheetDialog2?.show()
        }

        /**
         * Dials the creator's phone number from the model.
         */
        fun onCallCreatorClick(fragment: CourseOverviewFragment, overViewModel: GetOverviewModel.OverViewModel, view: View) {
            ErrorLogger.dialNumber(fragment.requireContext(), overViewModel.overViewCourseModel?.createdBy?.phoneNumber)
        }

        /**
         * Opens the permissions screen in edit mode (1) when canEditPermissions is 1, else in view
         * mode (0). It starts from the activity with request 12323, so the result goes to the
         * activity's onActivityResult, not this fragment's. Nothing opens without a course name.
         */
        fun onEditPermissionsClick(overViewModel: GetOverviewModel.OverViewModel, fragment: CourseOverviewFragment, view: View) {
            if (overViewModel.overViewCourseModel?.metadata?.canEditPermissions == 1) {
                overViewModel.overViewCourseModel?.details?.name?.let {
                    CourseResellPermissionsActivity.createIntent(
                        fragment.requireContext(),
                        fragment.courseId,
                        it,
                        fragment.getString(co.rios.aeqhq.R.string.edit_permissions),
                        overViewModel.overViewCourseModel?.createdBy?.sharedPermissions!!, 1
                    )?.let {
                        fragment.activity?.startActivityForResult(it, 12323)
                    }
                }
            } else {
                overViewModel.overViewCourseModel?.details?.name?.let {
                    CourseResellPermissionsActivity.createIntent(
                        fragment.requireContext(),
                        fragment.courseId,
                        it,
                        fragment.getString(co.rios.aeqhq.R.string.view_permissions),
                        overViewModel.overViewCourseModel?.createdBy?.sharedPermissions!!, 0
                    )?.let {
                        fragment.activity?.startActivityForResult(it, 12323)
                    }
                }
            }
        }

        /**
         * Calls the host's hideDescription.
         */
        fun onPayClick(fragment: CourseOverviewFragment, view: View) {
            fragment.callback?.hideDescription()
        }

        /**
         * Closes the student coupon sheet.
         */
        fun onDismissValidityClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog2?.dismiss()
        }

        /**
         * Closes the shared sheet, whichever it currently holds.
         */
        fun onDismissRestrictionClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        /**
         * Only when metadata allows publishing does the host's hideLoading3 run; otherwise an
         * error says only the owner may publish.
         */
        fun onPublishClick(overViewModel: GetOverviewModel.OverViewModel?, fragment: CourseOverviewFragment, view: View) {
            if (overViewModel != null && overViewModel.overViewCourseModel != null && overViewModel.overViewCourseModel?.metadata != null && overViewModel.overViewCourseModel?.metadata?.canPublishCourse == 1) {
                fragment.callback?.hideLoading3()
            } else {
                fragment.showError(fragment.getString(co.rios.aeqhq.R.string.only_owner_can_publish_this_course))
            }
        }

        /**
         * Rebuilds the pricing breakup sheet from the model and shows the shared sheet.
         */
        fun onDetailsClick(overViewModel: GetOverviewModel.OverViewModel, fragment: CourseOverviewFragment, view: View) {
            overViewModel.overViewCourseModel?.details?.name
            overViewModel.overViewCourseModel?.priceDetails?.priceBreakup?.let { fragment.showPricingBreakup(it) }
            fragment.bottomSheetDialog?.show()
        }

        /**
         * Shows the shared sheet, whichever was built last.
         */
        fun onShowDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.show()
        }

        /**
         * Closes the available-coupons sheet.
         */
        fun onDismissDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheet?.dismiss()
        }

        /**
         * Shows the shared sheet, which the resale pricing click has just rebuilt.
         */
        fun onOpenDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.show()
        }

        /**
         * Shows the shared sheet, whichever was built last.
         */
        fun onOpenPermissionsClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.show()
        }

        /**
         * Downloads the receipt from the payment summary URL, or shows the not-generated message
         * when it is empty.
         */
        fun onReceiptClick(fragment: CourseOverviewFragment, overViewModel: GetOverviewModel.OverViewModel, view: View) {
            val url = overViewModel.overViewCourseModel?.paymentSummary?.receiptUrl
            fragment.downloadReceipt(url)
        }

        /**
         * Follows the paid-installment button's deeplink when one exists.
         */
        fun onInstallmentClick(overViewModel: GetOverviewModel.OverViewModel, fragment: CourseOverviewFragment, view: View) {
            val deeplink = overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.deeplink

            if (deeplink != null) {
                DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
            }
        }

        /**
         * Closes the shared sheet from the pricing breakup's done button.
         */
        fun onDismissDetailsClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        /**
         * A yes first argument (showSignUp) sends guests to login. Otherwise, with storage and
         * camera permissions, the chat window opens for the tutor as participant, with source 3
         * and the course id; without them request 1 asks, and a grant clicks the chat view.
         */
        fun onTalkToTutorClick(courseId: Int, fragment: CourseOverviewFragment, tutor: UserBaseModel?, view: View) {
            if (courseId.isYesInteger()) {
                fragment.openLoginRegistration("Talk to tutor")
            } else {
                if (fragment.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && fragment.isPermissionGranted(Manifest.permission.CAMERA)) {
                    fragment.startActivity(Intent(fragment.requireContext(), ChatWindowActivity::class.java).putExtra("Participant_Parcel", DbParticipant().apply {
                        this.name = tutor?.name
                        if (tutor != null) this.userId = tutor.id
                        this.imageUrl = tutor?.imageUrl

                    }).putExtra("CONVERSATION_SOURCE", 3).putExtra("CONVERSATION_SOURCE_ID", fragment.courseId))

                } else {
                    fragment.requestPermissions(1, *fragment.presenter.checkPermissionsArray(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
        }

        /**
         * Collapses or expands the free-content list. with(R.id.rvFreeContent) makes this the
         * list's id; collapsing turns the arrow back to 0 and hides the view-all link, expanding
         * turns it to 180 and shows and wires view-all when there are more than three items.
         */
        fun onFreeContentToggle(fragment: CourseOverviewFragment, hasFreeContentViewAll: Boolean, hashMap: HashMap<String, Any>, view: View) {
            with(R.id.rvFreeContent) {
                if (fragment.findChildView(this).visibility == View.VISIBLE) {
                    with(fragment.findChildView(R.id.ivFreeContentDropDown) as ImageView) {
                        fragment.animateView(this, (this as ImageView).rotation, 0f)
                    }
                    (fragment.findChildView(this) as RecyclerView).visibility = View.GONE
                    if (hasFreeContentViewAll) (fragment.findChildView(R.id.tvViewAllFreeContent) as TextView).visibility = View.GONE
                } else {
                    with(fragment.findChildView(R.id.ivFreeContentDropDown) as ImageView) {
                        fragment.animateView(this, (this as ImageView).rotation, 180f)
                    }
                    (fragment.findChildView(this) as RecyclerView).visibility = View.VISIBLE
                    if (hasFreeContentViewAll) {
                        (fragment.findChildView(R.id.tvViewAllFreeContent) as TextView).visibility = View.VISIBLE
                        (fragment.findChildView(R.id.tvViewAllFreeContent) as TextView).setOnClickListener { view ->
                           onViewAllFreeContentClick(hashMap, fragment, view)
                        }
                    }
                }
            }
        }

        /**
         * Closes the shared sheet from the recipient list's done button.
         */
        fun onDismissAlertClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        /**
         * Logs course_free_content_view with the bound properties and opens the full course
         * content.
         */
        fun onViewAllFreeContentClick(hashMap: HashMap<String, Any>, fragment: CourseOverviewFragment, view: View) {
            WebEngageCentralizedEvents.fireWebEngageEvent(
                "course_free_content_view",
                hashMap,
                fragment.requireContext()
            )
            fragment.openCourseContent()
        }

        /**
         * Puts the course id and name into the arguments that bindViews and the live-card handlers
         * read back.
         */
        fun newInstance(courseId: Int, openBundle: Boolean, name: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt(PARAM_COURSE_ID, courseId)
            args.putString(PARAM_COURSE_NAME, name)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }

        // Courses with physical delivery collect an address before the purchase continues.
        @JvmStatic
        fun onProceedToBuyClick(fragment: CourseOverviewFragment, selectedPosition: Int, view: View) {
            // With physical delivery the user adds or edits an address, and request 123 resumes
            // checkout in onActivityResult. Otherwise the shared sheet closes and checkout starts
            // with the coupon popup.
            if (fragment.overViewModel?.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled().isYesInteger()) {
                val intent = Intent(
                    fragment.requireContext(),
                    if (fragment.addressId.isInvalidInteger()) AddAddressActivity::class.java else EditDeleteAddressActivity::class.java
                )
                if (fragment.overViewModel?.overViewCourseModel?.states != null) {
                    intent.putExtra("STATE_ADDRESS", Gson().toJson(fragment.overViewModel?.overViewCourseModel?.states))
                }
                intent.putExtra("IS_BUY_PROCESS", true)
                fragment.startActivityForResult(intent, 123)
                return
            }
            fragment.bottomSheetDialog?.dismiss()
            fragment.initiateCheckout(selectedPosition, true, false)
        }

        /**
         * Follows the installment data's deeplink when both exist.
         */
        @JvmStatic
        fun onInstallmentInfoClick(data: GetOverviewModel.InstallmentsData?, fragment: CourseOverviewFragment, view: View) {
            if (data != null) {
                val deeplink: DeeplinkModel? = data.deeplink
                if (deeplink != null) {
                    DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
                }
            }
        }

        /**
         * Closes the trial-purchase sheet from its close icon.
         */
        @JvmStatic
        fun onCloseDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        /**
         * Header share button: with share objects enabled the host shows the social links, if any;
         * otherwise the share is logged with its source and sent through ShareHelper with the name
         * and share URL.
         */
        @JvmStatic
        fun onWhatsAppShareClick(model: GetOverviewModel.OverViewModel?, fragment: CourseOverviewFragment, view: View) {
            if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYesInteger()) {
                val socialLinks = model?.overViewCourseModel?.socialLinks
                if (socialLinks != null) {
                    fragment.callback?.showSocialLinks(socialLinks)
                }
            } else {
                val map = HashMap<String, Any>()
                map["share_from"] = "WhatsApp Share"
                map["course_id"] = fragment.courseId
                map["course_name"] = model?.overViewCourseModel?.details?.name.toString()
                WebEngageCentralizedEvents.fireWebEngageEvent("course_share_click", map, fragment.requireContext())
                ShareHelper.getInstance().shareOnWhatsApp(
                    fragment.hasLoadedDetails,
                    model?.overViewCourseModel?.details?.name,
                    model?.overViewCourseModel?.details?.shareUrl,
                    fragment.requireContext()
                )
            }
        }

        /**
         * Shows the reseller sheet and expands it with a zero peek height, so dragging it down
         * hides it instead of leaving a peek.
         */
        @JvmStatic
        fun onShowSheetClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheet2?.show()
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            fragment.bottomSheetBehavior?.peekHeight = 0
        }

        /**
         * Shows the progress bar and reloads upcoming classes with the switch state;
         * showUpcomingLives hides the bar again.
         */
        @JvmStatic
        fun onUpcomingToggle(fragment: CourseOverviewFragment, button: CompoundButton, isChecked: Boolean) {
            fragment.upcomingProgressBar.visibility = View.VISIBLE
            fragment.presenter.loadUpcomingLive(true, fragment.courseId, isChecked)
        }

        /**
         * Logs the default share with its source and opens the system share for the URL, empty
         * when missing.
         */
        @JvmStatic
        fun onDefaultShareClick(fragment: CourseOverviewFragment, model: GetOverviewModel.OverViewModel?, view: View) {
            val map = HashMap<String, Any>()
            map["share_from"] = "Default Share"
            map["course_id"] = fragment.courseId
            map["course_name"] = model?.overViewCourseModel?.details?.name.toString()
            WebEngageCentralizedEvents.fireWebEngageEvent("course_share_click", map, fragment.requireContext())
            ShareHelper.getInstance().shareDefault(
                fragment.requireContext(),
                model?.overViewCourseModel?.details?.shareUrl ?: "",
                null
            )
        }

        /**
         * Closes the upcoming-classes sheet from its close icon.
         */
        @JvmStatic
        fun onCancelDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

    }
}
