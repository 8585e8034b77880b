package app.course.overview

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.R
import app.content.fragment.ContentAdapter
import app.data.DelegatingApiService
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import app.extensions.isYesInteger
import app.mvp.PermissionFragment
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.classplus.app.ui.custom.ExpandableTextView
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * Screen that lists one course's overview and hosts the click handlers below; it implements the
 * listener interfaces of its content, coupon, faculty, upcoming-live and validity adapters so
 * those adapters can call back into it.
 */
class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.OnCouponSelectedListener, CouponAdapter.CouponSheetInteraction, FacultiesAdapter.FacultyClickListener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
    ValidityAdapter.ValidityDropDownListener {

    @Inject
    lateinit var presenter: ContentOfflineView<CourseOverviewView>

    @Inject
    lateinit var apiService: DelegatingApiService

    private var disposables: ns.a? = null

    private var callback: OverviewView? = null

    private var bottomSheets: BottomSheetDialog? = null

    private var offlineManager: OfflineDownloadManager? = null
    /**
     * Starts at -1 but is nullable, so code that reads it has to handle both null and -1.
     */
    private var addressId: Int? = -1
    /**
     * Null until enrollment is known, so it stays separate from false.
     */
    private var isEnrolled: Boolean? = null

    /**
     * Holds views by id so repeated lookups of the same view return one stored instance.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Stays -1 until a course id is assigned; the handlers below pass this value to the presenter,
     * to the permissions screen and to the chat screen.
     */
    private var courseId: Int = -1
    private var selectedValidity: Int = -1
    private var selectedContent: ContentBaseModel? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var footerAdapter: CourseSectionAdapter? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheet: BottomSheetDialog? = null
    private var adapter: ContentAdapter? = null
    private var hasLoadedDetails = false
    private var couponCode: String? = null
    private var couponAdapter: CouponsAdapter? = null
    private var couponCode2: String? = null
    private lateinit var dialogView: View
    private var isFirstLoad = true
    private var couponApplied = false
    private var couponAdapter2: CouponAdapter? = null
    private var selectedState: GetOverviewModel.States? = null
    private var hasCouponData: Boolean = false
    private var copyText: String? = null
    private var pendingDownloadContent: ContentBaseModel? = null
    private var validityAdapter: ValidityAdapter? = null
    private var overviewItemsAdapter: OverviewItemsAdapter? = null

    private var inputLayout: LinearLayout? = null
    private var inputTitle: TextView? = null
    private var inputField: EditText? = null
    private var inputAction: TextView? = null

    /**
     * Kept as an Int flag, not a Boolean.
     */
    private var isPaidCourse = 0

    private var bottomSheetDialog2: BottomSheetDialog? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var adapter2: FacultiesAdapter
    private lateinit var adapter3: UpcomingLiveAdapter
    private lateinit var upcomingBottomSheetAdapter: UpcomingLiveAdapter2

    private lateinit var liveClassBottomSheet: BottomSheetDialog
    var material: ProgressBar? = null
    var linearLayout: LinearLayout? = null
    var recyclerView: RecyclerView? = null
    private var isExpandedDesc: Boolean = true

    private var likeStatus: Int? = null

    /**
     * Click handlers are static and take the fragment as an argument, so they reach its private
     * members without being instance methods.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        /**
         * When the course id passes isYesInteger, the user is sent to login or registration and
         * the description is never expanded.
         */
        fun onReadMoreClick(courseId: Int, fragment: CourseOverviewFragment, view: View) {
            if (courseId.isYesInteger()) {
                fragment.openLoginRegistration("Read More Click")
                return
            }
            // The label is chosen from the state before toggle() runs, so an expanded description
            // shows "read less" just before it collapses.
            if ((fragment.findChildView(R.id.tv_course_desc) as ExpandableTextView).isExpanded) {
                (fragment.findChildView(R.id.tv_read_more) as TextView).text = fragment.getString(co.rios.aeqhq.R.string.read_less)
            } else {
                (fragment.findChildView(R.id.tv_read_more) as TextView).text = fragment.getString(co.rios.aeqhq.R.string.read_more)
            }
            (fragment.findChildView(R.id.tv_course_desc) as ExpandableTextView).toggle()
        }

        /**
         * Does nothing for ids that pass isYesInteger; otherwise only asks the callback to show
         * its loading state.
         */
        fun onCourseContentClick(courseId: Int, fragment: CourseOverviewFragment, view: View) {
            if (courseId.isYesInteger()) {
                return
            } else {
                fragment.callback?.showLoading3()
            }
        }

        fun onGuestContentClick(
            courseId: Int,
            fragment: CourseOverviewFragment,
            hashMap: HashMap<String, Any>,
            view: View
        ) {
            // The guest event is wrapped in try/catch so an analytics failure is logged and still
            // leads to the sign-up prompt.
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
                // This branch has no try/catch, so an exception thrown by this event is not caught
                // here.
                WebEngageCentralizedEvents.fireWebEngageEvent(
                    "course_all_course_content_click",
                    hashMap,
                    fragment.requireContext()
                )
                fragment.callback?.showLoading3()
            }


        }

        /**
         * Does nothing unless views are enabled. The sampling hint is added only when sampling is
         * enabled and the hint is not null. A null restriction model shows an empty list, not an
         * error.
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
         * Collects at most two entries, views then duration; either one is skipped when null, so
         * the sheet can open with an empty list.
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
         * Reads cta without a null check, unlike onLiveCardCtaClick, which reads it with ?.
         */
        fun onLiveCardClick(liveCard: BatchDetailsModel.LiveCard, fragment: CourseOverviewFragment, view: View) {
            val deeplink = liveCard.cta.deeplink
            if (deeplink != null) {
                DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
            }
        }

        fun onLiveCardCtaClick(liveCard: BatchDetailsModel.LiveCard, fragment: CourseOverviewFragment, view: View) {
            val deeplink = liveCard.cta?.deeplink
            if (deeplink != null) {
                DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
            }
        }

        /**
         * Passes -1 as the fourth argument. The validity sheet is shown at once, without waiting
         * for the details request to return.
         */
        fun onValidityClick(fragment: CourseOverviewFragment, view: View) {
            fragment.presenter.showBatchDetails(true, fragment.courseId, fragment.overViewModel?.overViewCourseModel?.multipleValiditySelected.isYesInteger(), -1, fragment.overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
            fragment.bottomSheetDialog2?.show()
        }

        fun onCallCreatorClick(fragment: CourseOverviewFragment, overViewModel: GetOverviewModel.OverViewModel, view: View) {
            ErrorLogger.dialNumber(fragment.requireContext(), overViewModel.overViewCourseModel?.createdBy?.phoneNumber)
        }

        /**
         * canEditPermissions == 1 opens the permissions screen with the edit title and a trailing
         * 1; any other value, null included, opens it with the view title and 0. Both open under
         * request code 12323.
         */
        fun onEditPermissionsClick(overViewModel: GetOverviewModel.OverViewModel, fragment: CourseOverviewFragment, view: View) {
            if (overViewModel.overViewCourseModel?.metadata?.canEditPermissions == 1) {
                overViewModel.overViewCourseModel?.details?.name?.let {
                    // The !! on sharedPermissions throws when createdBy or its permissions are
                    // null, so this needs the course details to be loaded.
                    CourseResellPermissionsActivity.createIntent(
                        fragment.requireContext(),
                        fragment.courseId,
                        it,
                        fragment.getString(co.rios.aeqhq.R.string.edit_permissions),
                        overViewModel.overViewCourseModel?.createdBy?.sharedPermissions!!, 1
                    )?.let {
                        // Started from the host activity rather than the fragment, so the result
                        // for 12323 comes back to the activity's result handler.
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

        fun onPayClick(fragment: CourseOverviewFragment, view: View) {
            fragment.callback?.hideDescription()
        }

        fun onDismissValidityClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog2?.dismiss()
        }

        fun onDismissRestrictionClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        fun onPublishClick(overViewModel: GetOverviewModel.OverViewModel?, fragment: CourseOverviewFragment, view: View) {
            // Only canPublishCourse == 1 goes on. A null model, course or metadata shows the
            // owner-only error.
            if (overViewModel != null && overViewModel.overViewCourseModel != null && overViewModel.overViewCourseModel?.metadata != null && overViewModel.overViewCourseModel?.metadata?.canPublishCourse == 1) {
                fragment.callback?.hideLoading3()
            } else {
                fragment.showError(fragment.getString(co.rios.aeqhq.R.string.only_owner_can_publish_this_course))
            }
        }

        fun onDetailsClick(overViewModel: GetOverviewModel.OverViewModel, fragment: CourseOverviewFragment, view: View) {
            // This expression's value is thrown away; the line has no effect.
            overViewModel.overViewCourseModel?.details?.name
            fragment.bottomSheetDialog?.show()
        }

        fun onShowDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.show()
        }

        fun onDismissDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheet?.dismiss()
        }

        fun onOpenDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.show()
        }

        fun onOpenPermissionsClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.show()
        }

        fun onReceiptClick(fragment: CourseOverviewFragment, overViewModel: GetOverviewModel.OverViewModel, view: View) {
            val url = overViewModel.overViewCourseModel?.paymentSummary?.receiptUrl
            fragment.downloadReceipt(url)
        }

        fun onInstallmentClick(overViewModel: GetOverviewModel.OverViewModel, fragment: CourseOverviewFragment, view: View) {
            val deeplink = overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.deeplink

            if (deeplink != null) {
                DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
            }
        }

        fun onDismissDetailsClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        /**
         * Ids that pass isYesInteger go to login. Otherwise the chat opens only when both storage
         * and camera permissions are granted; if either is missing, request code 1 is used to ask
         * for them and the chat does not open on this tap.
         */
        fun onTalkToTutorClick(courseId: Int, fragment: CourseOverviewFragment, tutor: UserBaseModel?, view: View) {
            if (courseId.isYesInteger()) {
                fragment.openLoginRegistration("Talk to tutor")
            } else {
                if (fragment.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && fragment.isPermissionGranted(Manifest.permission.CAMERA)) {
                    // With a null tutor, the name and image stay null and userId keeps
                    // DbParticipant's default. The conversation source is fixed at 3 and its
                    // source id is this fragment's course id.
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
         * Flips the free-content list between shown and hidden. The arrow turns to 180 degrees
         * when opening and back to 0 when closing. The "view all" link is only shown or hidden
         * when hasFreeContentViewAll is true.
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
                    // The click listener is set again every time the list opens, which replaces
                    // the old one instead of stacking a new one.
                    if (hasFreeContentViewAll) {
                        (fragment.findChildView(R.id.tvViewAllFreeContent) as TextView).visibility = View.VISIBLE
                        (fragment.findChildView(R.id.tvViewAllFreeContent) as TextView).setOnClickListener { view ->
                           onViewAllFreeContentClick(hashMap, fragment, view)
                        }
                    }
                }
            }
        }

        fun onDismissAlertClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        fun onViewAllFreeContentClick(hashMap: HashMap<String, Any>, fragment: CourseOverviewFragment, view: View) {
            WebEngageCentralizedEvents.fireWebEngageEvent(
                "course_free_content_view",
                hashMap,
                fragment.requireContext()
            )
            fragment.openCourseContent()
        }

        /**
         * openBundle is never put into the arguments, so it is lost. A null name is stored as a
         * null string.
         */
        fun newInstance(courseId: Int, openBundle: Boolean, name: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt(PARAM_COURSE_ID, courseId)
            args.putString(PARAM_COURSE_NAME, name)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
