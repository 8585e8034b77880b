package app.course.overview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.fragment.ContentAdapter
import app.dialog.MessageDialogFragment
import app.extensions.isYesInteger
import app.mvp.BaseFragment
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import butterknife.ButterKnife
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.PriceBreakupModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.utils.AppConstants.EntityType
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import coupons.AvailableCouponAdapter
import coupons.CouponItem
import java.util.ArrayList
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.CouponListener, CouponAdapter.CouponSheetInteraction, FacultiesAdapter.FacultyClickListener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, MultipleValidityAdapter.OfflineListener {

    @Inject
    lateinit var presenter: CoursePresenter<CourseOverviewView>

    var container: LinearLayout? = null

    var titleView: TextView? = null

    var inputField: EditText? = null

    var bottomText: TextView? = null

    var isEnrolled: Boolean? = null
    var courseId: Int = 0
    var bottomSheetDialog: BottomSheetDialog? = null
    var overViewModel: GetOverviewModel.OverViewModel? = null
    var adapter: ContentAdapter? = null
    var footerAdapter: CourseSectionAdapter? = null
    var bottomSheet: BottomSheetDialog? = null
    var bottomSheet2 : BottomSheetDialog? = null
    var sheetDialog: BottomSheetDialog? = null
    var sheetBehavior: BottomSheetBehavior<*>? = null
    var selectedValidity: Int = 0
    var selectedContent: ContentBaseModel? = null
    var pendingDownloadContent: ContentBaseModel? = null
    var offlineManager: OfflineDownloadManager? = null



    override fun onRemoveCoupon(couponsModel: CouponsModel) {
        couponsModel.coupon?.let {
            // Removal needs both the code and the redeem id. If either is null, nothing is sent.
            if (it.code != null && it.redeemId != null)
                presenter.showBatchMessage(it.code!!,it.redeemId!!)
        }
    }
    var couponListener: CouponAdapter? = null


    /**
     * The dialog is only built here; showing it is left to the caller. The view references are
     * kept as fields so that later callbacks can update the heading, input and action text.
     */
    fun showStudentCouponSheet(){
        bottomSheet2 = BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.coupon_bottom_overview_student, null)
        bottomSheet2?.setContentView(view)
        container = view.findViewById(R.id.ll_edit_coupon_code)
        titleView = view.findViewById(R.id.tvStudentBSHeading)
        inputField = view.findViewById(R.id.couponCodeStudent)
        bottomText = view.findViewById(R.id.couponActionStudent)
        val cancel: ImageView = view.findViewById(R.id.ivBottomSheetClose)
        cancel.setOnClickListener { onDismissValidityClick() }
        val studentRecycler: RecyclerView? = view.findViewById(R.id.recyclerStudentBottomSheet)
        studentRecycler?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter starts out empty and is stored in couponListener so that coupon data can be
        // pushed in later.
        couponListener = CouponAdapter(arrayListOf(), this)
        studentRecycler?.adapter = couponListener
    }

    override fun showCourseLoading() {
        bottomSheetDialog?.dismiss()
        sendAnalyticsEvent("live_class_deleted")
        onPauseFragment()
    }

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
        // Dismissal is guarded so that an exception while closing the sheet cannot escape after
        // the edit screen has already been launched.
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



    fun setupViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
        // Injection must come before attachView, because presenter is a lateinit property and
        // would throw if it were used first.
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)

        // The cast fails if the fragment has no activity, so this has to run while the fragment is
        // attached.
        offlineManager =
            (activity?.application as ClassplusApplication).getOfflineManager()
    }

    fun setupFooter() {
        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        // The adapter starts empty. loadCourses forwards a section only when it has a non-null id.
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

                override fun loadCourses(position: Int, id: String?) {
                    id?.let { presenter.showContentTitle(position, it) }
                }
            })

        // The footer id comes from the co.classplus.app R class, not from the R class used for the
        // layouts.
        val footerView = findChildView(co.classplus.app.R.id.rv_footer) as RecyclerView
        footerView.layoutManager = layoutManager
        footerView.adapter = footerAdapter
        // With nested scrolling disabled, the footer scrolls together with its parent instead of
        // on its own.
        footerView.isNestedScrollingEnabled = false
    }

    override fun onEditClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        startActivityForResult(
            AgoraLiveClassesActivity.createIntent(
                requireContext(),
                EntityType.MULTIPLE_COURSE.value.toString(),
                upcomingLiveModel.id.toString(),
                upcomingLiveModel.liveCard?.isAgora,
            ).putExtra("PARAM_ENTITY_ID", courseId),
            104
        )
    }

    override fun onContentStatusChanged(
        contentBaseModel: ContentBaseModel,
        status: Int,
        downloadUrl: String?
    ) {
        presenter.downloadContentOffline(contentBaseModel, status, downloadUrl)
        presenter.showBatchProgress(status, contentBaseModel.id, contentBaseModel.type)
    }
    override fun onValiditySelected(position: Int) {
        // The new position goes to the presenter directly. selectedValidity still holds the
        // previous value until the assignment below.
        presenter.showBatchDetails(true, courseId,
            isYesInteger(overViewModel?.overViewCourseModel?.multipleValiditySelected),
            position,
            overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
        selectedValidity = position

    }

    override fun onDownloadRequested(
        contentBaseModel: ContentBaseModel,
        isCancel: Boolean
    ) {
        // The cast throws if the fragment is detached, because a null activity yields a null
        // application.
        val exoPlayerFactory =
            (activity?.application as ClassplusApplication).buildRenderersFactory(true)
        (application as ClassplusApplication).setSecuredDownloads(contentBaseModel.securedDownloads ?: -1)
        (application as ClassplusApplication).setDownloadType(2)
        val itemId = contentBaseModel.id

        if (isCancel) {
            val dialog = MessageDialogFragment.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            // On cancel, the dialog callback receives everything needed to act later, including
            // the factory built above, because the choice is made after this method has returned.
            dialog.setListener(DownloadDialogCallback(dialog, this, itemId, contentBaseModel, exoPlayerFactory, isCancel))
            dialog.show(childFragmentManager, "DD")

        } else {
            // Each branch keys off two facts: whether the offline manager already holds the file
            // for this URL, and the presenter's content index for this id. Here the file is absent
            // and the id is untracked (-1), so the id is recorded and a fresh download starts.
            if (offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url)) == false && presenter.getContentIndex(itemId.toString()) == -1) {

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
            } else if (offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url)) == true && presenter.getContentIndex(itemId.toString()) == -1) {
                contentBaseModel.status = Download.STATE_COMPLETED
                presenter.downloadContentOffline(contentBaseModel,courseId)
            } else if (offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url)) == false && presenter.getContentIndex(itemId.toString()) == Download.STATE_COMPLETED) {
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

    override fun onShareContent(context: Context, contentBaseModel: ContentBaseModel) {
        // The content is kept so that the permission result handler can open it after the user
        // grants storage access.
        selectedContent = contentBaseModel
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            adapter?.openContent(context, contentBaseModel, this)
        } else {
            val permissions: Array<out PermissionEnum> = presenter.checkPermissionsArray(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Request code 72 separates this share request from the test request that uses 73.
            requestPermissions(
                72,
                *permissions
            )
        }
    }

    override fun onTestAttemptRequested(contentBaseModel: ContentBaseModel, isEnrolled: Boolean) {
        // The content and the enrolment flag are stored because the test flow resumes from the
        // permission callback, not from here.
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
     * The sheet is built but not shown here. Every amount is run through the shared PriceFormatter
     * so that all rows are formatted the same way.
     */
    fun showPricingBreakup(pricingBreakup: PriceBreakupModel) {
        bottomSheetDialog = BottomSheetDialog(requireActivity())
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_pricing_breakup, null)
        view.findViewById<TextView>(R.id.tv_selling_price).text =
            String.format(
                "%s",
                PriceFormatter.getInstance()
                    .getFormattedValue(pricingBreakup.sellingPrice)
            )
        view.findViewById<TextView>(R.id.tv_your_share).text =
            String.format(
                "%s",
                PriceFormatter.getInstance()
                    .getFormattedValue(pricingBreakup.yourShare)
            )
        view.findViewById<TextView>(R.id.tv_owner_share).text =
            String.format(
                "%s",
                PriceFormatter.getInstance()
                    .getFormattedValue(pricingBreakup.ownerShare)
            )
        // This is an exact string match, so only the literal "0" hides the handling-charges row.
        // Any other text, such as "0.00", still shows it.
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
                        .getFormattedValue(pricingBreakup.handlingCharges)
                )
        }
        view.findViewById<TextView>(R.id.btn_done).setOnClickListener { onDismissDetailsClick() }
        bottomSheetDialog?.setContentView(view)
    }



    fun showAvailableCouponsSheet() {

        // Each call replaces bottomSheet with a new dialog; any earlier instance is no longer
        // referenced.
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
        view.findViewById<Button>(com.facebook.R.id.button).setOnClickListener {
            onDismissDialogClick() }

    }

    companion object {
        /**
         * The arguments bundle carries only the course id and name.
         */
        fun newInstance(courseId: Int, isEnrolled: Boolean, courseName:String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
