package app.course.overview

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import analytics.webengage.AnalyticsTracker
import app.util.DateUtils2
import app.util.ErrorLogger
import app.content.fragment.ContentAdapter
import app.dialog.ImageMessageDialog2
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isYesInteger
import app.mvp.PermissionFragment
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum

/**
 * Screen for one course's overview. It implements the listener interfaces of its adapters and
 * sheets, so taps from coupons, faculties, validity and upcoming-live rows all come back to this
 * fragment.
 */
class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.OnCouponSelectedListener,
    CouponAdapter.CouponSheetInteraction,
    FacultiesAdapter.FacultyClickListener,
    UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener,
    ValidityAdapter.OfflineListener {


    companion object {
        /**
         * fromOffline is accepted but never written into the arguments, so the created fragment
         * cannot read it back. Only the course id and name are stored.
         */
        fun newInstance(courseId: Int, fromOffline: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private var callback: OverviewView? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var couponCode2: String? = null
    var selectedContent: ContentBaseModel? = null
    @Inject
    lateinit var presenter: CoursePresenter<CourseOverviewView>
    private var liveClassBottomSheet: BottomSheetDialog? = null
    private var bottomSheetDialog2: BottomSheetDialog? = null
    private var inputField: EditText? = null
    /**
     * Defaults to 0 until set. Every presenter call and analytics event in this class passes this
     * value, so a zero here goes out with all of them.
     */
    private var courseId = 0

    fun showDeleteLiveClassDialog(upcomingLiveModel: UpcomingLiveModel) {
        val context = requireContext()
        val title = getString(R.string.delete_confirmation)
        val message = getString(R.string.delete_live_class_dialog_confirmation)
        val positiveText = getString(R.string.delete).uppercase()
        val listener = object : ImageMessageDialog2.OnDialogClickListener {
            override fun onPositiveClick(position: Int) {
                // Both the live-class sheet and the other bottom sheet are cancelled before the
                // delete call. This way the user is not left on a menu for a class that is being
                // removed.
                getLiveClassDialog(this@CourseOverviewFragment)?.cancel()
                getBottomSheetDialog(this@CourseOverviewFragment)?.cancel()
                // A model with no id falls back to -1, so the presenter is always called and has
                // to handle that sentinel itself.
                presenter.deleteLiveClass(upcomingLiveModel.id ?: -1)
            }

            override fun onNegativeClick(position: Int) {}
        }
        val dialog: Dialog = ImageMessageDialog2(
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
        // Not cancelable, so the dialog can only close through one of its two buttons. Back and
        // outside taps do nothing.
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun downloadReceipt(receiptUrl: String?) {
        // Both a null and an empty URL count as "not generated yet". No download or permission
        // request happens in that case.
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
            // Request code 69 is what the permission result callback must match to tell this
            // request apart. The download does not resume here, so the user has to tap again after
            // granting.
            requestPermissions(69, *permissions)
            return
        }
    }

    /**
     * A null card hides the whole live-stream block. Otherwise each CTA button is shown, labelled
     * and wired only when its model is present.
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
                    w0.b_2.f(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                liveIcon.visibility = View.GONE
            }
            if (card.getCta1() != null) {
                // When a CTA exists but its text is empty, the view keeps whatever visibility and
                // text it had before, yet still gets a click listener.
                if (!TextUtils.isEmpty(card.getCta1().getText())) {
                    goLive.visibility = View.VISIBLE
                    goLive.text = card.getCta1().getText()
                }
                goLive.setOnClickListener { v -> onLiveCtaOneClick(card, this, v) }
            } else {
                goLive.visibility = View.GONE
            }
            if (card.getCta2() != null) {
                if (!TextUtils.isEmpty(card.getCta2().getText())) {
                    schedule.visibility = View.VISIBLE
                    schedule.text = card.getCta2().getText()
                }
                schedule.setOnClickListener { v -> onLiveCtaTwoClick(card, this, v) }
            } else {
                schedule.visibility = View.GONE
            }
        } else {
            requireView().findViewById<android.view.View>(AppResourceIds.ll_live_stream_new).visibility = View.GONE
        }
    }

    /**
     * A non-null message means the coupon went through. The coupon sheet is closed and the applied
     * dialog is shown. The overview is refreshed either way so the prices stay in step with the
     * server.
     */
    override fun showPriceDetails(code: String, message: String?) {
        if (message != null) {
            if (bottomSheetDialog2 != null) {
                bottomSheetDialog2!!.dismiss()
            }
            showCouponAppliedDialog(code)
        }
        presenter!!.refreshOverview(courseId)
    }

    fun openAgoraLiveClass(upcomingLiveModel: UpcomingLiveModel) {
        // Request code 104 identifies this launch when the result comes back. The course id is
        // added as the entity id on top of what createIntent sets.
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

    override fun onVideoOpened(contentBaseModel: ContentBaseModel) {
        val intent = Intent(requireContext(), ContentActivity::class.java)
        intent.putExtra("PARAM_IS_DETAIL_VIEW", true)
        // This extra may be null when no callback is attached, because callback is only read
        // through a safe call.
        intent.putExtra("PARAM_AMOUNT", callback?.getTimeRemaining())
        intent.putExtra("PARAM_TITLE", contentBaseModel.name)
        intent.putExtra("PARAM_CONTENT_MODEL", contentBaseModel)
        intent.putExtra("PARAM_COURSE_ID", courseId)
        // Request code 6008 lets the result handler recognise a return from the content screen.
        startActivityForResult(intent, 6008)
    }

    override fun onMenuClick(anchorView: View, upcomingLiveModel: UpcomingLiveModel, position: Int) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_menu_layout, null)
        val popupWindow =
            PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
        // Set popup background to white
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The popup is shown before its options are filled in. Because the window is focusable, a
        // tap outside dismisses it.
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
            onLiveEditPopupClick(
                popupWindow,
                this, upcomingLiveModel, position, v
            )
        }
        option2!!.setOnClickListener { v ->
            onLiveDuplicatePopupClick(
                popupWindow,
                this,
                upcomingLiveModel,
                v
            )
        }
        option3!!.setOnClickListener { v ->
            onLiveDeletePopupClick(
                popupWindow,
                this,
                upcomingLiveModel,
                v
            )
        }
        val courseName = overViewModel?.getOverViewCourseModel()?.getDetails()?.getName()

        trackCourseEvent("live_class_more_options_click", courseId, courseName);
    }

    /**
     * Mirrors showPriceDetails for removing a coupon. A non-null message closes the sheet and
     * reports the removal, and the overview is refreshed in every case.
     */
    override fun showValidity(code: String, message: String?) {
        if (message != null) {
            if (bottomSheetDialog2 != null) {
                bottomSheetDialog2!!.dismiss()
            }
            showError(getString(R.string.coupon_removed))
        }
        presenter!!.refreshOverview(courseId)
    }

    /**
     * Either end may be null. With only a start date the result is "<start>". With only an end
     * date it is " - <end>", with a leading separator. With neither it is an empty string.
     */
    fun formatDateRange(startDate: Long?, endDate: Long?): String {

        var finalDate: String = ""




        if (startDate != null) {

            var compectTexxt: String = ""


            compectTexxt += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils2.formatMillisWith(startDate, DateUtils2.dateFormat),
                DateUtils2.formatMillisWith(startDate, DateUtils2.timeFormat)
            )
            finalDate = compectTexxt



        }



        if (endDate != null) {

            var compectTexxt: String = ""


            compectTexxt += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils2.formatMillisWith(endDate, DateUtils2.dateFormat),
                DateUtils2.formatMillisWith(endDate, DateUtils2.timeFormat)
            )

            finalDate += " - $compectTexxt"



        }


        return finalDate
    }

    override fun onLockToggled(contentBaseModel: ContentBaseModel, status: Boolean) {
        onDownloadRequested(contentBaseModel, status)
    }

    /**
     * Each option is shown only when the matching flag in the dot-menu model is a yes value. A
     * missing menu hides all three options.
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


            // The Agora flag is handed to the presenter before any option can be tapped, so the
            // edit, duplicate and delete handlers can read it. A missing live card sends -1.
            presenter.setAgoraStatus(upcomingLiveModel.liveCard?.isAgora ?: -1)

            option1!!.setOnClickListener { v ->
                onLiveEditClick(
                    this, upcomingLiveModel, position, v
                )
            }
            option2!!.setOnClickListener { v ->
                onLiveDuplicateClick(
                    this, upcomingLiveModel, v
                )
            }
            option3!!.setOnClickListener { v ->
                onLiveDeleteClick(
                    this, upcomingLiveModel, v
                )
            }
            cancel!!.setOnClickListener { v -> onCancelLiveDialogClick(this, v) }
            // The event fires when the sheet is built, not when an option is chosen.
            trackCourseEvent("live_class_more_options_click", courseId, courseName)

            it.setContentView(bottomSheetView)
        }
        liveClassBottomSheet?.show();
    }

    override fun onApplyCoupon(couponsModel: CouponsModel) {

        // Analytics failures are logged and swallowed, so a tracking error never stops the coupon
        // from being applied below.
        try {

            val eventProperties = HashMap<String, Any>()
            eventProperties["course_id"] = courseId
            // The coupon code key is added only when a code exists. The name falls back to an
            // empty string so that key is always present.
            couponsModel.getCoupon()?.code?.let { eventProperties["coupon_code"] = it }
            eventProperties["coupon_name"] = couponsModel.getCoupon()?.name ?: ""

            AnalyticsTracker.fireWebEngageEvent("course_coupon_applied", eventProperties, requireContext())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }



        // A coupon without a code is never sent to the presenter. couponCode2 is passed along with
        // the new code.
        couponsModel.getCoupon()?.code?.let {
            presenter?.applyCoupon(
                it,
                courseId,
                couponCode2
            )
        }
    }


    /**
     * The three parts are joined with no separator, and any null part is skipped. For example,
     * "Starts on " + time + " onwards" gives "Starts on <date>, <time> onwards".
     */
    fun buildLiveTimeText(firstText: String?, epochInSeconds: Long?, endText: String?): String {

        var finalText: String = ""

        if (firstText != null) {
            finalText += firstText
        }

        if (epochInSeconds != null) {

            var compectTexxt: String = ""


            // The argument is named as seconds but is passed to the same formatter used with
            // millisecond values in formatDateRange.
            compectTexxt += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils2.formatMillisWith(epochInSeconds, DateUtils2.dateFormat),
                DateUtils2.formatMillisWith(epochInSeconds, DateUtils2.timeFormat)
            )
            finalText += compectTexxt



        }



        if (endText != null) {
            finalText += endText
        }



        return finalText



    }

}
