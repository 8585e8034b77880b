package app.course.overview

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.classplus.app.utils.ShareHelper
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import analytics.webengage.WebEngageCentralizedEvents
import app.content.fragment.ContentAdapter
import app.decoration.ListSpacingDecoration
import app.extensions.isInvalidInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.mvp.PermissionFragment
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import app.util.DeeplinkNavigator
import javax.inject.Inject

class CourseOverviewFragment : PermissionFragment(), CourseOverviewView,
        ContentAdapter.ContentListener, CouponsAdapter.CouponListener, InstallmentsAdapter.InstallmentListener, FacultyAdapter.LiveClassListener,
        UpcomingLiveAdapter.UpcomingLiveListener , UpcomingLiveAdapter2.SheetLiveListener,  MultipleValidityAdapter.OfflineListener {

    override fun onDocumentOpened(contentBaseModel: ContentBaseModel) {
        // An empty or null document URL shows an error instead of opening the PDF viewer.
        if (!TextUtils.isEmpty(contentBaseModel.url)) {
            startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", contentBaseModel.url))
        } else {
            showError(getString(R.string.invalid_url))
        }
    }

    companion object {

        /**
         * previewEnabled is not stored in the arguments. Only the course id and name reach the
         * fragment.
         */
        fun newInstance(courseId: Int, previewEnabled: Boolean, courseName: String?): CourseOverviewFragment {
            val bundle = Bundle().apply {
                putInt("PARAM_COURSE_ID", courseId)
                putString("PARAM_COURSE_NAME", courseName)
            }
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Courses with physical delivery collect an address before the purchase continues.
        @JvmStatic
        fun onProceedToBuyClick(fragment: CourseOverviewFragment, selectedPosition: Int, view: View) {
            // When physical delivery is enabled, the purchase is not started here. The user goes
            // to an address screen instead, and only the other branch dismisses the sheet and
            // calls startPurchase.
            if (fragment.overViewModel?.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled().isYesInteger()) {
                val intent = Intent(
                    fragment.requireContext(),
                    if (fragment.addressId.isInvalidInteger()) AddAddressActivity::class.java else EditDeleteAddressActivity::class.java
                )
                // The course states are serialized to JSON with Gson only when present, so the
                // address screen receives no STATE_ADDRESS extra when states is null.
                if (fragment.overViewModel?.overViewCourseModel?.states != null) {
                    intent.putExtra("STATE_ADDRESS", Gson().toJson(fragment.overViewModel?.overViewCourseModel?.states))
                }
                intent.putExtra("IS_BUY_PROCESS", true)
                // Request code 123 identifies this address flow's result when it comes back to the
                // fragment.
                fragment.startActivityForResult(intent, 123)
                return
            }
            fragment.bottomSheetDialog?.dismiss()
            fragment.startPurchase(selectedPosition, true, false)
        }

        @JvmStatic
        fun onInstallmentInfoClick(data: GetOverviewModel.InstallmentsData?, fragment: CourseOverviewFragment, view: View) {
            if (data != null) {
                val deeplink: DeeplinkModel? = data.deeplink
                if (deeplink != null) {
                    DeeplinkNavigator.handleDeeplink(fragment.requireContext(), deeplink, null)
                }
            }
        }

        @JvmStatic
        fun onCloseDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }

        @JvmStatic
        fun onWhatsAppShareClick(model: GetOverviewModel.OverViewModel?, fragment: CourseOverviewFragment, view: View) {
            // When the course metadata enables share objects, sharing goes through the callback's
            // social share with the course's social links. In that case no share-click event is
            // tracked.
            if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYesInteger()) {
                val socialLinks = model?.overViewCourseModel?.socialLinks
                if (socialLinks != null) {
                    fragment.callback?.openSocialShare(socialLinks)
                }
            } else {
                val map = HashMap<String, Any>()
                map["share_from"] = "WhatsApp Share"
                map["course_id"] = fragment.courseId
                // toString() on a null name yields the text "null", so the event always carries a
                // non-null course_name.
                map["course_name"] = model?.overViewCourseModel?.details?.name.toString()
                WebEngageCentralizedEvents.trackEvent("course_share_click", map, fragment.requireContext())
                ShareHelper.getInstance().shareOnWhatsApp(
                    fragment.hasLoadedDetails,
                    model?.overViewCourseModel?.details?.name,
                    model?.overViewCourseModel?.details?.shareUrl,
                    fragment.requireContext()
                )
            }
        }

        @JvmStatic
        fun onShowSheetClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheet2?.show()
            // The sheet is forced fully expanded, and peekHeight 0 means a collapsed state shows
            // nothing of it.
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            fragment.bottomSheetBehavior?.peekHeight = 0
        }

        @JvmStatic
        fun onUpcomingToggle(fragment: CourseOverviewFragment, button: CompoundButton, isChecked: Boolean) {
            // The progress bar is shown before the reload, so the toggle gives immediate feedback
            // while upcoming live items load for the new checked state.
            fragment.upcomingProgressBar.visibility = View.VISIBLE
            fragment.presenter.loadUpcomingLive(true, fragment.courseId, isChecked)
        }

        @JvmStatic
        fun onDefaultShareClick(fragment: CourseOverviewFragment, model: GetOverviewModel.OverViewModel?, view: View) {
            val map = HashMap<String, Any>()
            map["share_from"] = "Default Share"
            map["course_id"] = fragment.courseId
            map["course_name"] = model?.overViewCourseModel?.details?.name.toString()
            WebEngageCentralizedEvents.trackEvent("course_share_click", map, fragment.requireContext())
            ShareHelper.getInstance().shareDefault(
                fragment.requireContext(),
                model?.overViewCourseModel?.details?.shareUrl ?: "",
                null
            )
        }

        @JvmStatic
        fun onCancelDialogClick(fragment: CourseOverviewFragment, view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }
    }

    private var disposables: DisposableGroup? = null
    var callback: CouponCallback? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    private var likeStatus: Int? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var hasLoadedDetails = false
    lateinit var upcomingProgressBar: ProgressBar

    @Inject
    lateinit var presenter: CoursePresenter<CourseOverviewView>
    lateinit var container: LinearLayout
    lateinit var titleView: TextView
    lateinit var inputField: EditText

    private var bottomSheet2: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var contentAdapter: UpcomingLiveAdapter
    private lateinit var defaultAdapter: FacultyAdapter
    private lateinit var couponAdapter: CouponsAdapter


    private lateinit var offlineManager: OfflineDownloadManager
    // active overview course id used by the rest of the screen
    private var courseId: Int = 0
    private var addressId: Int? = null
    /**
     * -1 means no specific validity is selected, and the batch-details requests then send -1.
     */
    private var selectedValidity: Int = 0

    fun reloadData() {
        setTouchDisabled(false)
        onPauseFragment()
    }

    fun showLiveCard(liveCard: BatchDetailsModel.LiveCard?) {
        if (liveCard != null) {
            findChildView(AppResourceIds.ll_zoom_live_new).visibility = View.VISIBLE
            val thumbnail = findChildView(AppResourceIds.ll_zoom_live_new).findViewById<ImageView>(R.id.iv_thumbnail_zoom)
            val zoomText = findChildView(AppResourceIds.ll_zoom_live_new).findViewById<TextView>(R.id.tv_zoom_text)
            val startText = findChildView(AppResourceIds.ll_zoom_live_new).findViewById<TextView>(R.id.tv_start_zoom)

            // If any of text1, scheduledTime or text2 is present, the composed text is used. Only
            // when all three are null does it fall back to the plain text field.
            if (liveCard.text1 != null || liveCard.scheduledTime != null || liveCard.text2 != null) {
                zoomText.visibility = View.VISIBLE
                // When the presenter is enabled, the full time text is built from all three parts.
                // Otherwise only text1 is shown, with null shown as empty.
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

            if (TextUtils.isEmpty(liveCard.imageUrl)) {
                thumbnail.visibility = View.GONE
            } else {
                thumbnail.visibility = View.VISIBLE
                ViewUtils.loadImage(thumbnail, liveCard.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
            }

            if (liveCard.cta != null) {
                // The CTA label is shown only when it has text, but the click listener is attached
                // whenever a CTA exists.
                if (!TextUtils.isEmpty(liveCard.cta!!.text)) {
                    startText.visibility = View.VISIBLE
                    startText.text = liveCard.cta!!.text
                }
                startText.setOnClickListener { onLiveCardClick(liveCard, this, it) }
            } else {
                startText.visibility = View.GONE
            }

            // The click handler is set on ll_zoom_live, while visibility is toggled on
            // ll_zoom_live_new.
            findChildView(AppResourceIds.ll_zoom_live)
                .setOnClickListener { onLiveCardCtaClick(liveCard, this, it) }

        } else {
            findChildView(AppResourceIds.ll_zoom_live_new).visibility = View.GONE
        }

    }

    /**
     * The coupon row is always made visible. What follows depends on the presenter: the active
     * path sets up a paged horizontal coupon list, and the enabled path hides both coupon lists
     * and shows the student coupon sheet.
     */
    fun showCouponSection() {
        (findChildView(AppResourceIds.llCouponAssigned) as RelativeLayout).visibility = View.VISIBLE
        if (presenter.isActive()){
            showAvailableCouponsSheet()
            // A selected validity is only passed when multiple validities are enabled and
            // selectedValidity is not -1. In every other case -1 is sent.
            if(overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger() && selectedValidity != -1)
                // The first argument is true for the initial load here and false for later pages
                // from the scroll listener.
                presenter.showBatchDetails(true,courseId, overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger(),selectedValidity,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
            else
                presenter.showBatchDetails(true,courseId, overViewModel?.overViewCourseModel?.getMultipleValiditySelected().isYesInteger(),-1,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
            val gridLayoutManager2 = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView).layoutManager = gridLayoutManager2
            // Spacing is null when the fragment has no context, and then no item decoration is
            // added.
            val spacing = context?.resources?.getDimension(R.dimen.ayp_8dp)?.toInt()
            val itemDecoration =
                    if (spacing != null) ListSpacingDecoration(spacing, 0) else null
            if (itemDecoration != null) {
                (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.addItemDecoration(itemDecoration)
            }
            // The adapter starts empty, and pages loaded by showBatchDetails fill it later.
            couponAdapter = CouponsAdapter(requireContext(), ArrayList<CouponsModel>(), this)
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView?)?.adapter =
                    couponAdapter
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
                        // Loads the next page only when the last visible coupon is the final
                        // adapter item and the presenter reports it is not already loading.
                        // Without the isLoading check, each scroll event at the end would fire a
                        // duplicate request.
                        if (adapter != null && lastVisibleItem + 1 == adapter.itemCount && !presenter.isLoading() && presenter.isDownloading()
                        ) {
                            // Must match the validity rule used for the first page in
                            // showCouponSection. Otherwise later pages would be fetched for a
                            // different validity than the first one.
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
            presenter.showDownloadProgress(courseId)
            findChildView(AppResourceIds.couponRecyclerView).visibility = View.GONE
            (findChildView(AppResourceIds.rv_coupon_display) as RecyclerView).visibility = View.GONE
            showStudentCouponSheet()
            (findChildView(AppResourceIds.tvAnotherCoupon) as TextView).setOnClickListener {
                onValidityClick(this, it)
            }
        }
    }

}
