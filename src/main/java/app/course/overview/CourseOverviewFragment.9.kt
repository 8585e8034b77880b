package app.course.overview

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.a_2
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.mvp.PermissionFragment
import app.content.fragment.ContentAdapter
import app.dialog.ImageMessageDialog2
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import analytics.webengage.WebEngageCentralizedEvents
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils

class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, ContentAdapter.ContentListener,
        CouponsAdapter.OnCouponSelectedListener, CouponAdapter.CouponSheetInteraction, FacultiesAdapter.FacultyClickListener,
        UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, ValidityAdapter.ValidityDropDownListener {

    var couponAdapter: CouponsAdapter? = null
    var batchAdapter: FacultiesAdapter? = null
    var priceDetailsAdapter: CouponPriceAdapter? = null
    var contentAdapter: UpcomingLiveAdapter? = null
    var couponListener: CouponAdapter? = null
    var bottomSheet2: a_2? = null
    var courseId = -1
    var isFirstLoad: Boolean = false
    var selectedContent: ContentBaseModel? = null
    var copyText: String? = null
    var overViewModel: GetOverviewModel.OverViewModel? = null
    var container: LinearLayout? = null
    var titleView: TextView? = null
    var inputField: EditText? = null
    var bottomText: TextView? = null
    var bottomSheetDialog2: a_2? = null


    companion object Factory {
        /**
         * isFirstLoad is accepted but not stored in the arguments; only the id and name are passed
         * on.
         */
        fun newInstance(courseId: Int, isFirstLoad: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }



    override fun onDownloadRemoved(contentBaseModel: ContentBaseModel) {
        // the limits are only read here, their values are not used
        if (contentBaseModel.videoMaxCount != null)
            contentBaseModel.videoMaxCount?.toInt()
        if (contentBaseModel.videoMaxDuration != null)
            contentBaseModel.videoMaxDuration?.toLong()

        contentBaseModel.sourceType = ViewUtils.getSourceType(AppConstants.EntityType.COURSE.value)
        if (contentBaseModel.videoType.equals(PriceFormatter.VideoSourceType.YOUTUBE.type))
            startActivity(Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                    .putExtra("PARAM_VIDEO_ID", StringUtils.getYoutubeVideoId(contentBaseModel.url))
            )

        else if (contentBaseModel.videoType.equals(PriceFormatter.VideoSourceType.EXO_HOSTED.type)) {

            // A video whose last seek equals its full duration was watched to the end; resetting
            // lastSeek to 0 makes the player start from the beginning instead of opening at the
            // end. A null lastSeek is left untouched.
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            // Request code 71 identifies the result from the online player in onActivityResult; it
            // must stay distinct from 69 (native test) and 70 (web test).
            startActivityForResult(OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1), 71)
        } else {
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            startActivityForResult(OnlineExoPlayerActivity.createIntent(requireContext(), contentBaseModel, 1), 71)
        }
    }

    fun copyLinkToClipboard() {
        // Nothing is copied or announced when there is no link text.
        if (!TextUtils.isEmpty(copyText)) {
            ErrorLogger.copyToClipboard(requireContext(), copyText)
            showError(getString(co.rios.aeqhq.R.string.copied_to_clipboard))
        }
    }


    /**
     * Any failure while building or firing the event is logged and swallowed so analytics never
     * interrupts the screen.
     */
    fun sendAnalyticsEvent(eventName: String?) {
        try {
            val webEngageEventAttributor = HashMap<String, Any>()

            overViewModel?.let {
                it.overViewCourseModel?.let { it1 ->
                    it1.details?.let { it2 ->
                        it2.name?.let { it3 -> webEngageEventAttributor.put("course_name", it3) }

                    }

                }

            }

            // -1 is the unset course id, so it is left out of the event rather than sent.
            if(courseId != -1)
            webEngageEventAttributor.put("course_id", courseId)
            webEngageEventAttributor.put("screen_name", "store")

            var catName = ""
            overViewModel?.let {
                it.overViewCourseModel?.let { it1 ->
                    it1.categories?.let {

                        // Joins category names with ", " between entries and none after the last,
                        // e.g. "Math, Physics". With no categories an empty string is sent.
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

    override fun onGoLiveClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        if (presenter.isTutor()) {
            val hashMap = HashMap<String, Any>()
            hashMap["course_id"] = courseId
           overViewModel?.overViewCourseModel?.details?.name?.let { hashMap.put("course_name", it) }
            WebEngageCentralizedEvents.fireWebEngageEvent("course_go_live", hashMap, requireContext())
        }

        upcomingLiveModel.liveCard?.cta?.deeplink?.let {
            // Live screens open through a built intent so the course name can be attached as the
            // batch name; other deeplinks are handled directly.
            if (it.screen == "AGORA_LIVE" || it.screen == "AGORA_NEW") {
                val deeplinkIntent = DeeplinkNavigator.buildDeeplinkIntent(requireContext(), it)
                // If no intent can be built, a null is passed to startActivity.
                startActivity(deeplinkIntent?.putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME")))
            } else
                DeeplinkNavigator.handleDeeplink(requireContext(), it)
        }
    }

    override fun showCouponStatusUpdate(isInit: Boolean, couponsModel: CourseCouponsModel?, inOperational: Boolean) {
        // Receiving coupon data means the screen is online again.
        presenter.setOfflineMode(false)
        couponsModel?.let { it ->
            if (presenter.isTutor()) {
                if (isInit) {
                    it.data?.label?.let { couponslabelData ->
                        couponslabelData.text?.let {
                            ViewUtils.loadImage(ivCouponImage, couponslabelData.image, co.rios.aeqhq.R.drawable.ic_promo_code_tag)
                            tvCouponCode.text = couponslabelData.text
                            tvCouponAction.text = couponslabelData.linkText
                            ViewUtils.setTextColor(tvCouponAction, couponslabelData.linkTextColor, "#da4d26")
                        } ?: run { llCouponAssigned.visibility = View.GONE }
                    }
                    it.data?.couponsList?.let { couponsList ->
                        if (couponsList.size == 1) {
                            couponsList[0].coupon?.let { coupon -> couponAdapter?.setCoupons(couponsList) }
                                    ?: run { rv_coupon_display.visibility = View.GONE }
                        } else
                            couponAdapter?.setCoupons(couponsList)

                        // Price details are always taken from the first coupon, even when several
                        // coupons are listed; an empty couponsList would throw here.
                        val couponPriceDetails = couponsList[0].priceDetails
                        if (couponPriceDetails != null) {
                            if (inOperational) llStudentPriceDetails.visibility = View.GONE else {
                                llStudentPriceDetails.visibility = View.VISIBLE
                                llTutorPriceDetails.visibility = View.GONE
                                val priceList = ArrayList<CouponPriceDetail>()
                                // Every entry except the last is a price row for the adapter; the
                                // last entry is the payable total and is shown separately below.
                                // With three details, rows 0 and 1 go to the list and row 2 fills
                                // the amount payable. An empty list would make the size - 1 index
                                // fail.
                                for (i in 0 until couponPriceDetails.size - 1)
                                    priceList.add(couponPriceDetails[i])

                                tvStudentAmountPayable.text = couponPriceDetails[couponPriceDetails.size - 1].label
                                tvStudentAmountPayableAmount.text = couponPriceDetails[couponPriceDetails.size - 1].value

                                priceDetailsAdapter?.updatePrices(priceList)
                            }
                        }
                    }
                } else
                    couponAdapter?.addCoupons(it.data?.couponsList)
            } else if (presenter.isStudent()) {
                if (isInit) {

                    // The coupon container is hidden only when data exists and
                    // inVisibleCouponCount is exactly 0; null data or a null count keeps it
                    // visible.
                    container?.visibility = booleanToVisibilityOrGone(
                            !(it.data != null && it.data?.inVisibleCouponCount != null && it.data?.inVisibleCouponCount == 0))

                    titleView?.text = it.data?.label?.text
                    inputField?.setText(it.data?.label?.code)
                    // Places the cursor after the prefilled code, or at 0 when there is no code.
                    inputField?.setSelection(if (it.data?.label?.code != null) it.data?.label?.code?.length!! else 0)
                    bottomText?.text = it.data?.label?.linkText

                    bottomText?.let { linkView ->
                        ViewUtils.setTextColor(linkView, it.data?.label?.linkTextColor, "#989898")
                        linkView.setOnClickListener { v -> onCouponApplyClick(linkView, this@CourseOverviewFragment, it, v) }

                        // toString on a null code yields the text "null", so the watcher compares
                        // against that string when no code is set.
                        val couponCode = (it.data?.label?.code).toString()
                        bottomText?.let { bottomText -> inputField?.addTextChangedListener(CouponLinkTextWatcher(couponCode, bottomText, it, this)) }
                    }

                    // Coupons for the sheet are pushed only while the sheet dialog exists; without
                    // it the list is dropped.
                    if (bottomSheetDialog2 != null) couponListener?.setCoupons(it.data?.couponsList)
                } else {
                    if (bottomSheetDialog2 != null) couponListener?.addCoupons(it.data?.couponsList)
                }
            }

        }
    }

    val courseStatusLabel: String?
        get() {
            var courseStatusLabel: String? = null
            val metadata = overViewModel?.overViewCourseModel?.metadata
            if (presenter.isTutor()) {
                if (metadata != null)
                    // Tutors get a label only for courses they do not own; for owned courses or
                    // null metadata the label stays null.
                    if (metadata.isOwn == 0) {
                        courseStatusLabel = if (metadata.isReselling == AppConstants.YesNoFlag.YES.value)
                            getString(co.rios.aeqhq.R.string.imported)
                        else
                            getString(co.rios.aeqhq.R.string.non_imported)
                    }
            } else {
                // A null metadata or null isPurchased counts as 0 and is compared with YES, so
                // students see the new label unless purchase is confirmed.
                if (metadata?.isPurchased
                        ?: 0 == AppConstants.YesNoFlag.YES.value) {
                    courseStatusLabel = getString(co.rios.aeqhq.R.string.purchased_caps)
                } else {
                    courseStatusLabel = getString(co.rios.aeqhq.R.string.new_caps)
                }
            }



            return courseStatusLabel
        }

    fun trackCourseEvent(eventName: String, courseId: Int, couponCode: String) {

        try {
            val webEngageEventAttributor = HashMap<String, Any>()
            webEngageEventAttributor.put("course_id", courseId)
            webEngageEventAttributor.put("course_name", overViewModel?.overViewCourseModel?.details?.name ?: "")

            WebEngageCentralizedEvents.fireWebEngageEvent(eventName, webEngageEventAttributor, requireActivity())


        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }


    fun openLoginRegistration(from: String?) {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.handleDeeplink(requireContext(), deeplinkModel, null)
    }


    override fun refreshData() {
        // Only stops the refresh spinner.
        swipe_refresh_layout.isRefreshing = false
    }

    fun showCouponAppliedDialog(couponCode: String?) {
        val message = String.format(getString(co.rios.aeqhq.R.string.coupon_successfully_applied), couponCode)
        ImageMessageDialog2(requireContext(), 1, co.rios.aeqhq.R.drawable.ic_blue_circle_tick, getString(co.rios.aeqhq.R.string.coupon_code_applied), message, getString(co.rios.aeqhq.R.string.done_caps), EmptyIntCallback(), false, "").apply {
            setCancelable(false)
            // Shows the dialog only if not already visible, avoiding a second show on the same
            // instance.
            if (!isShowing)
                show()
        }
    }

    fun animateView(
        target: View, start: Float,
        end: Float
    ) {
        val valueAnimator = ValueAnimator.ofFloat(start, end)
        // Duration in milliseconds; each frame passes the animated value to onRotationUpdate for
        // the target.
        valueAnimator.duration = 250
        valueAnimator.addUpdateListener { animation -> onRotationUpdate(target, animation) }
        valueAnimator.start()
    }

    fun onAttemptTestClick(contentBaseModel: ContentBaseModel) {
        if (presenter.isStudent()) {
            val hashMap = HashMap<String, Any>()
            hashMap["course_id"] = contentBaseModel.courseId
            contentBaseModel.courseName?.let { hashMap.put("course_name", it) }
            contentBaseModel.name?.let { hashMap.put("test_name", it) }
            hashMap["screen_name"] = "overview_tab"
            WebEngageCentralizedEvents.fireWebEngageEvent("attempt_test_click", hashMap, requireContext())
        }
        // Native tests open the instructions screen (request code 69); all others open in the web
        // view (request code 70).
        if (contentBaseModel.isTestNative == AppConstants.YesNoFlag.YES.value)
            startActivityForResult(Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken), 69)
        else {
            var url = contentBaseModel.testUrl
            // For this test type with no attempts left and a solution link present, the solution
            // page replaces the test page.
            if (contentBaseModel.typeOfTest == AppConstants.TestType2.TESTBOOK.value &&
                    contentBaseModel.numberOfAttemptsRemaining == AppConstants.YesNoFlag.NO.value
                    && contentBaseModel.solutionUrl.isNonEmptyString())
                url = contentBaseModel.solutionUrl


            startActivityForResult(Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", url), 70)
        }
    }

}
