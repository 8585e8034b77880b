package app.course.overview

import analytics.webengage.WebEngageCentralizedEvents
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.content.fragment.ContentAdapter
import app.extensions.isYesInteger
import app.mvp.PermissionFragment
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.videostore.overview.CouponLabelModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.OnCouponSelectedListener, CouponAdapter.CouponSheetInteraction, FacultiesAdapter.FacultyClickListener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
    ValidityAdapter.ValidityDropDownListener {

    /**
     * Stays -1 until a course id is set and is sent as-is in the analytics properties until then.
     */
    private var courseId: Int = -1

    // Passed along with the entered code when a coupon is applied
    private var couponCode2: String? = null

    private var overViewModel: GetOverviewModel.OverViewModel? = null

    private var mOfflineDownloadManager: OfflineDownloadManager? = null

    @Inject
    lateinit var presenter7: CoursePresenter<CourseOverviewView>

    private var couponAdapter: CouponsAdapter? = null

    private var batchAdapter: FacultiesAdapter? = null

    private var contentAdapter: UpcomingLiveAdapter? = null

    private var inputField: EditText? = null

    private var textView: TextView? = null

    // Sheet listing the course coupons
    private var couponDialog: BottomSheetDialog? = null

    private var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
        /**
         * isFromMyCourses is accepted but not stored in the arguments, so only the id and name
         * reach the fragment.
         */
        @JvmStatic
        fun newInstance(
            courseId: Int,
            isFromMyCourses: Boolean,
            courseName: String?
        ): CourseOverviewFragment {
            val bundle = Bundle()
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onDeleteLiveClassClicked(popupWindow: PopupWindow, upcomingLiveModel: UpcomingLiveModel) {
        popupWindow.dismiss()
        deleteLiveClass(upcomingLiveModel)
        // The delete event is sent after deleteLiveClass is called; the course name may be null if
        // the overview has not loaded.
        sendCourseEvent("live_class_delete_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
    }

    private fun dismissSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    private fun onRechargeSheetCtaClicked(liveCard: BatchDetailsModel.LiveCard, bottomSheetDialog: BottomSheetDialog) {
        // The recharge screen opens only when showRechargeButton is exactly 1. The sheet is
        // dismissed in every case.
        if (liveCard.showRechargeButton == 1) {
            val intent = Intent(requireContext(), SmsRechargeActivity::class.java).putExtra("live", true)
            startActivity(intent)
        }
        bottomSheetDialog.dismiss()
    }

    private fun rotateTarget(target: View, animator: ValueAnimator) {
        // This assumes the animator produces Float values, so the cast fails for an int or object
        // animator.
        target.rotation = animator.animatedValue as Float
    }

    private fun onLiveCardCta1Clicked(card: BatchDetailsModel.LiveCard) {
        // An ineligible card never follows its deeplink and shows the live class limit sheet
        // instead; an eligible card with a null deeplink does nothing.
        if (card.isLiveClassEligible.isYesInteger()) {
            val deeplink = card.cta1.deeplink
            if (deeplink != null) {
                // Only the AGORA_LIVE and AGORA_NEW screens get a built intent, so the course name
                // can be attached as PARAM_BATCH_NAME; every other screen goes through
                // performDeeplink with no extra. If the built intent is null, startActivity
                // receives null.
                when (deeplink.screen) {
                    "AGORA_LIVE", "AGORA_NEW" -> {
                        val intent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), deeplink)
                        startActivity(intent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
                    }
                    else -> DeeplinkNavigator.handleDeeplink(requireContext(), deeplink)
                }
            }
        } else {
            showLiveClassLimitSheet(card)
        }
    }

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
            showLiveClassLimitSheet(card)
        }
    }

    private fun showLiveCtaTexts(ctaView: TextView, hintView: TextView) {
        ctaView.visibility = View.VISIBLE
        hintView.visibility = View.VISIBLE
        // canJoinLive wins over canGoLive. When neither holds, both views are still made visible
        // and keep whatever text they had before.
        if (presenter.canJoinLive()) {
            ctaView.text = getString(R.string.join_now).toUpperCase()
            hintView.text = getString(R.string.click_on_join_now)
        } else if (presenter.canGoLive()) {
            ctaView.text = getString(R.string.go_live).toUpperCase()
            hintView.text = getString(R.string.click_on_go_live)
        }
    }

    private fun onLiveCardCtaClicked(card: BatchDetailsModel.LiveCard) {
        // The go-live event is sent before the eligibility check, so it is recorded even when the
        // limit sheet is shown instead.
        if (presenter.canGoLive()) {
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            overViewModel?.overViewCourseModel?.details?.name?.let {
                properties["course_name"] = it
            }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_go_live", properties, requireContext())
        }
        if (card.isLiveClassEligible.isYesInteger()) {
            // The null check is repeated after the mutation because the property is read again,
            // and the local copy lets the compiler treat it as non-null in the when branch.
            if (card.cta.deeplink != null) {
                // Tell the live screen that a session is already running
                if (card.cta.isExistingSession == AppConstants.YesNoFlag.YES.value) {
                    // Only the deeplink's paramThree is overwritten, and only when the session
                    // flag equals YES; the deeplink object on the card is mutated, so a later
                    // click reuses the changed value.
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
            showLiveClassLimitSheet(card)
        }
    }

    private fun onCouponActionClicked(actionView: TextView, courseCouponsModel: CourseCouponsModel) {
        // The action is chosen by matching the button's current label, ignoring case, against the
        // apply and remove strings; any other label does nothing.
        val action = actionView.text.toString()
        if (action.equals(getString(R.string.apply_caps), true)) {
            try {
                val properties = HashMap<String, Any>()
                properties["course_id"] = courseId
                courseCouponsModel.data?.label?.code?.let {
                    properties["coupon_code"] = it
                }
                // The coupon name falls back to an empty string, while the code key is left out
                // entirely when it is null.
                properties["coupon_name"] = courseCouponsModel.data?.label?.text ?: ""
                WebEngageCentralizedEvents.fireWebEngageEvent("course_coupon_applied", properties, requireContext())
            } catch (e: Exception) {
                // analytics failures must not block applying the coupon
            }
            // A null field turns into the text "null", which is not blank, so the blank check only
            // guards a present field.
            if (!inputField?.text.toString().isBlank()) {
                // The code is sent to the presenter before the field is uppercased, so the request
                // carries the text exactly as typed.
                presenter.applyCoupon(inputField?.text.toString(), courseId, couponCode2)
                inputField?.let {
                    it.setText(it.text.toString().toUpperCase())
                }
                inputField?.let {
                    // Setting the text moves the cursor to the start, so it is put back at the
                    // end.
                    it.setSelection(it.text.toString().length)
                }
            } else {
                showToast(getString(R.string.enter_coupon_code))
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
            // Removal needs both the code and the redeem id. If either is missing the event has
            // already been sent, but nothing is removed.
            if (label != null && label.code != null && label.redeemId != null) {
                presenter.removeCoupon(label.code!!, label.redeemId!!)
                inputField?.let {
                    it.setText(it.text.toString().toUpperCase())
                }
                inputField?.let {
                    it.setSelection(it.text.toString().length)
                }
            }
        }
    }

    private fun onLiveCardClicked(card: BatchDetailsModel.LiveCard) {
        // A card without a cta is ignored, even when it is not eligible, so the limit sheet is not
        // shown in that case.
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
                showLiveClassLimitSheet(card)
            }
        }
    }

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
            // Here the label text is used as the coupon code, both for the event and for
            // removeCoupon, while the action-button path uses label.code.
            if (label?.text != null && label.redeemId != null) {
                presenter.removeCoupon(label.text!!, label.redeemId!!)
            }
        } else {
            // Unlike the remove branch, this event is not wrapped in a try block, so a failure
            // here stops the fetch and the sheet.
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            WebEngageCentralizedEvents.fireWebEngageEvent("course_coupons_list_view", properties, requireContext())
            // Passes -1 in the fourth slot, and the bundle id may be null when the course has no
            // bundle data.
            presenter.fetchCourseCoupons(
                true,
                courseId,
                overViewModel?.overViewCourseModel?.multipleValiditySelected.isYesInteger(),
                -1,
                overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId
            )
            couponDialog?.show()
        }
    }

    private fun onInstallmentEmblemClicked(properties: HashMap<String, Any>, emblem: GetOverviewModel.InstallmentEmblem?) {
        WebEngageCentralizedEvents.fireWebEngageEvent("course_pay_via_installments", properties, requireContext())
        emblem?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), it, null)
        }
    }

    private fun onCertificateClicked(detail: GetOverviewModel.CertificateDetail?) {
        detail?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), it, null)
        }
    }

    private fun onInstallmentsClicked(properties: HashMap<String, Any>, data: GetOverviewModel.InstallmentsData?) {
        WebEngageCentralizedEvents.fireWebEngageEvent("course_pay_via_installments", properties, requireContext())
        data?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(requireContext(), it, null)
        }
    }
}
