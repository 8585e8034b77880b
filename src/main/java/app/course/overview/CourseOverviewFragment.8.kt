package app.course.overview

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.TbTestUtil
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.data.DelegatingApiService
import app.content.fragment.ContentAdapter
import app.course.live.LiveCardAdapter
import app.ui.upcominglive.UpcomingLiveAdapter
import app.extensions.isGreaterThan
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ShareHelper
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import co.rios.aeqhq.R.id as ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class CourseOverviewFragment : PermissionFragment(), CourseOverviewView,
    ContentAdapter.ContentListener, CouponsAdapter.OnCouponSelectedListener,
    CouponSheetAdapter.CouponSheetInteraction, FacultiesAdapter.FacultyClickListener,
    UpcomingLiveAdapter.UpcomingLiveListener, LiveCardAdapter.SheetLiveListener,
    ValidityAdapter.ValidityDropDownListener {

    private var courseId: Int = 0
    private var isEnrolled: Boolean? = null

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var contentAdapter: ContentAdapter? = null

    private var callback: OverviewView? = null
    private var addressId: Int? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private lateinit var multipleValidityListAdapter: ValidityAdapter

    @Inject
    lateinit var dataManager: DelegatingApiService

    private var upcomingProgressBar: ProgressBar? = null
    private var couponAdapter: CouponsAdapter? = null

    private var priceDetailsAdapter: CouponPriceAdapter? = null

    private var isFirstLoad: Boolean = false

    private var bottomText: TextView? = null

    private var inputField: EditText? = null
    private var copyText: String? = null
    private var couponCode: String? = null
    private var couponApplied: Int = 0
    private var hasCouponData: Boolean = false
    private var likeStatus: Int? = null

    private var selectedContent: ContentBaseModel? = null
    private var pendingDownloadContent: ContentBaseModel? = null

    private var offlineManager: OfflineDownloadManager? = null

    private var bottomSheet2: BottomSheetDialog? = null
    private var hasLoadedDetails = false

    @Inject
    lateinit var presenter: CoursePresenter<CourseOverviewView>

    override fun onCouponSelected(couponsModel: CouponsModel) {
        val priceDetailsList = ArrayList<CouponPriceDetail>()
        // With no price details on the coupon there is nothing to show, so the current prices stay
        // as they are.
        val priceDetails = couponsModel.priceDetails ?: return

        // When the course offers several validity periods and one is selected, the prices are
        // keyed by that validity id and handed to the validity adapter instead of the payable row,
        // so the payable total is left as it was.
        if (overViewModel?.overViewCourseModel?.multipleValiditySelected.isYesInteger()) {
            // A selectedId of -1 means no validity is picked, so the prices fall through to the
            // payable row below.
            if (multipleValidityListAdapter.selectedId != -1) {
                val map = HashMap<Int, ArrayList<CouponPriceDetail>>()
                map[multipleValidityListAdapter.selectedId] = priceDetails
                multipleValidityListAdapter.setPriceDetailsMap(map)
                return
            }
        }

        // Every entry except the last goes to the price breakdown list; the last entry is the
        // payable total. For five entries, indices 0 to 3 are listed and index 4 fills the payable
        // row.
        for (i in 0 until priceDetails.size - 1) {
            priceDetailsList.add(priceDetails[i])
        }

        // Assumes at least one price entry, since the last element is read directly by index.
        val finalPrice = priceDetails[priceDetails.size - 1]
        findChildView<TextView>(AppResourceIds.tvStudentAmountPayable).text = finalPrice.label
        findChildView<TextView>(AppResourceIds.tvStudentAmountPayableAmount).text = finalPrice.value
        priceDetailsAdapter?.updatePrices(priceDetailsList)
    }

    /**
     * Each request code maps to the action that asked for the permission. Once it is granted, the
     * same action runs again: the chat or receipt view is clicked, or the saved content is opened.
     */
    override fun onPermissionRequestFinished(requestCode: Int, isPermissionGranted: Boolean) {
        if (requestCode == 1)
            when {
                isPermissionGranted.not() -> {
                    showToast(getString(R.string.camera_storage_permission_required_for_chat_funtionality))
                }
                else -> findChildView<TextView>(AppResourceIds.tv_chat).performClick()
            }
        if (requestCode == 69 && isPermissionGranted.not())
            when {
                isPermissionGranted.not() -> {
                    showToast(getString(R.string.storage_permission_required_for_download))
                }
                else -> findChildView<LinearLayout>(AppResourceIds.ll_download_receipt).performClick()
            }

        if (requestCode == 72)
            when {
                isPermissionGranted.not() -> {
                    showToast(getString(R.string.storage_permission_required_pdf_msg))
                }
                else -> {
                    // selectedContent is stored before the permission request, so the PDF can open
                    // once access is granted.
                    selectedContent?.let {
                        contentAdapter?.openContent(requireContext(), it, this)
                    }
                }
            }

        if (requestCode == 73)
            when {
                isPermissionGranted.not() -> {
                    showToast(getString(R.string.storage_permission_required_test_msg))
                }
                else -> {
                    // Both the pending test and the enrollment state must be known to decide how
                    // the test opens. If either is null, the grant has no effect.
                    pendingDownloadContent?.let {
                        isEnrolled?.let { enrolled ->
                            handleTestAccess(it, enrolled)
                        }
                    }
                }
            }
    }

    /**
     * The like state sent in is written back into the model and the button is redrawn to match it
     * after the data reloads. 1 shows the unlike style; any other value shows the like style.
     */
    override fun showCourseError(likeStatus: Int) {
        reloadData()
        overViewModel?.overViewCourseModel?.metadata?.isLiked = likeStatus
        overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
            if (metadata.isLiked == 1) {
                findChildView<TextView>(AppResourceIds.tvLikeCourse).text = getString(R.string.unlike_course)
                findChildView<TextView>(AppResourceIds.tvLikeCourse).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSecondaryText
                    )
                )
                findChildView<LinearLayout>(AppResourceIds.llLikeCourse).setBackgroundResource(
                    R.drawable.shape_rectangle_filled_white_outline_gray_r5
                )
            } else {
                findChildView<TextView>(AppResourceIds.tvLikeCourse).text = getString(R.string.like_course)
                findChildView<TextView>(AppResourceIds.tvLikeCourse).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_wp
                    )
                )
                findChildView<LinearLayout>(AppResourceIds.llLikeCourse).setBackgroundResource(
                    R.drawable.shape_rectangle_filled_white_outline_green_r5
                )
            }
        }
    }

    override fun showCouponApplied(shouldClearAdapter: Boolean, response: CourseCouponsModel?, priceDetailsId: Int) {
        // The loading state is cleared first, so it ends even when the response is null or the
        // user is not a student.
        presenter.setLoading(false)
        // Coupon data is shown to students only; other roles only clear the loading state.
        if (response != null && presenter.isStudent()) {
            // The true case replaces the whole coupon list and its label; the false case appends
            // another page of coupons to the ones already shown.
            if (shouldClearAdapter) {
                response.data?.label?.let { labelModel ->
                    if (labelModel.text == null) {
                        findChildView<RelativeLayout>(AppResourceIds.llCouponAssigned).visibility = View.GONE
                    } else {
                        ViewUtils.loadImage(
                            findChildView<ImageView>(AppResourceIds.ivCouponImage),
                            labelModel.image,
                            R.drawable.ic_promo_code_tag
                        )
                        findChildView<TextView>(AppResourceIds.tvCouponCode).text = labelModel.text
                        findChildView<TextView>(AppResourceIds.tvCouponAction).text = labelModel.linkText
                        ViewUtils.setTextColor(
                            findChildView<TextView>(AppResourceIds.tvCouponAction),
                            labelModel.linkTextColor,
                            "#da4d26"
                        )
                    }
                }

                response.data?.couponsList?.let {
                    if (it.size > 0) {
                        // A single entry with no coupon inside hides the coupon strip instead of
                        // showing an empty card.
                        if (it.size == 1) {
                            if (it[0].coupon != null && couponAdapter != null) {
                                couponAdapter?.setCoupons(it)
                            } else {
                                findChildView<RecyclerView>(AppResourceIds.rv_coupon_display).visibility = View.GONE
                            }
                        } else {
                            couponAdapter?.setCoupons(it)
                            // Scrolling back to the top and selecting index 0 keeps the
                            // highlighted coupon in line with the first coupon's prices applied
                            // below.
                            if (it.size.isGreaterThan(0)) {
                                findChildView<RecyclerView>(AppResourceIds.rv_coupon_display)?.scrollToPosition(0)
                                couponAdapter?.setSelectedPosition(0)
                            }
                        }
                        // Only the first coupon's prices are pushed to the validity adapter, keyed
                        // by the id passed in by the caller, so the validity rows match the coupon
                        // the list starts on.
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

    override fun onGoLive(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        if (presenter.isStudent()) {
            // The go-live event is sent only for students. The course name is added only when it
            // is known.
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            overViewModel?.overViewCourseModel?.details?.name?.let {
                properties["course_name"] = it
            }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_go_live", properties, requireContext())
        }
        // Nothing opens when the live card has no call to action or deeplink.
        upcomingLiveModel.liveCard?.cta?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), upcomingLiveModel.liveCard?.cta?.deeplink!!, null)
        }
    }

    /**
     * Hides the course data and shows the message in the no-connection panel, so it replaces the
     * whole overview.
     */
    override fun showCourseMessage(message: String?) {
        findChildView<LinearLayout>(AppResourceIds.ll_data_present).visibility = View.GONE
        findChildView<LinearLayout>(AppResourceIds.ll_no_connection).visibility = View.VISIBLE
        findChildView<TextView>(AppResourceIds.tv_no_connection_msg).text = message
    }

    private fun showRestrictionsSheet(list: List<GetOverviewModel.OverviewRestrictionInfoModel>) {
        // Without an attached activity no dialog can be built, so the sheet is skipped.
        val act = activity ?: return
        bottomSheetDialog = BottomSheetDialog(act)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_recipient_list, null)
        sheetView.findViewById<TextView>(ViewIds.tv_video_restriction_title).visibility = View.VISIBLE
        sheetView.findViewById<View>(ViewIds.divider_video_restriction).visibility = View.VISIBLE
        val recipientRecyclerView = sheetView.findViewById<RecyclerView>(ViewIds.recycler_recipients)
        recipientRecyclerView.layoutManager = LinearLayoutManager(act)
        recipientRecyclerView.itemAnimator = DefaultItemAnimator()

        // Builds a flat list: each restriction adds a heading, then its lines numbered from 1. Two
        // headings with two lines each give six rows.
        val restrictionList = ArrayList<Any>()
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
            onDismissBottomSheetClick(this, it)
        }
        bottomSheetDialog?.setContentView(sheetView)
        bottomSheetDialog?.show()
    }

    fun shareCourse(title: String?) {
        val properties = HashMap<String, Any>()
        properties["course_id"] = courseId
        properties["course_name"] = title.toString()
        getCourseStatusLabel()?.let {
            properties["courseStatus"] = it
        }
        WebEngageCentralizedEvents.fireWebEngageEvent("course_share_click", properties, requireContext())

        // The share link is only sent when there is copy text. The analytics event above fires
        // even when nothing is shared.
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
     * When isBuyClicked is a yes value, the login or registration flow opens. Otherwise the coupon
     * popup and status are shown. In both cases the presenter is told about the buy click for this
     * course.
     */
    fun initiateCheckout(isBuyClicked: Int, showPopup: Boolean, showSocialStatus: Boolean) {
        // The rating is shown only when an address id is present and valid.
        if (addressId.isValidInteger())
            callback?.showRating(addressId)
        callback?.showSocialStatus("fb_mobile_initiated_checkout", hasCouponData)
        if (isBuyClicked.isYesInteger()) {
            // A failing analytics event is logged so that it cannot stop the login flow from
            // opening.
            try {
                val properties = HashMap<String, Any?>()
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

    private fun openCourseContent() {
        val intent = Intent(requireContext(), ContentActivity::class.java)
        intent.putExtra("PARAM_COURSE_NAME", findChildView<TextView>(AppResourceIds.tv_course_name).text)
        intent.putExtra("PARAM_COURSE_ID", courseId)
        // A folder id of -1 together with the free-content flag opens the course content at its
        // top level.
        intent.putExtra("PARAM_FOLDER_ID", -1)
        intent.putExtra("PARAM_IS_FREE_CONTENT", 1)
        intent.putExtra("PARAM_AMOUNT", callback?.getTimeRemaining())
        startActivity(intent)
    }

    private fun showLiveCourseBuySheet(liveCard: BatchDetailsModel.LiveCard) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)

        val button1 = view.findViewById<Button>(ViewIds.btn_purchase)
        val button2 = view.findViewById<TextView>(ViewIds.btn_go_back)
        val title = view.findViewById<TextView>(ViewIds.title_tv)
        val description = view.findViewById<TextView>(ViewIds.description_tv)
        title.text = getString(R.string.live_classes)
        description.text = liveCard.eligibilityText
        // A showRechargeButton of 1 shows a recharge button and a later option. Any other value
        // shows a single OK button.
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
            onLiveCardGoBackClick(bottomSheetDialog, it)
        }

        button1.setOnClickListener {
            onLiveCardPurchaseClick(liveCard, this, bottomSheetDialog, it)
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Starts the overview request for this course. isFirstLoad is passed before it is reset, so
     * only the first call after it is set counts as a first load. Touch is disabled until the
     * response arrives.
     */
    override fun onPauseFragment() {
        // The presenter is injected, so this can run before injection; the check avoids an
        // uninitialized lateinit access.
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
     * LOADING shows the empty state, SUCCESS opens the test held in the pair's second value, and
     * ERROR refreshes the data.
     */
    private fun handleContentState(k2: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (k2.status) {
            ResourceStatus.LOADING -> showEmptyState()
            ResourceStatus.SUCCESS -> k2.data?.second?.let(::onAttemptTestClick)
            ResourceStatus.ERROR -> refreshData()
            else -> {}
        }
    }

    /**
     * Testbook tests and enrolled users go through the access check when the presenter asks for
     * it. Otherwise the attempt limits decide between starting the test and showing its stats.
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

    companion object {
        /**
         * The course name key holds the local language label, which may be null.
         */
        fun newInstance(courseId: Int, shouldReset: Boolean, localLangLabel: String?): CourseOverviewFragment {
            val fragment = CourseOverviewFragment()
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", localLangLabel)
            fragment.arguments = args
            return fragment
        }
    }
}
