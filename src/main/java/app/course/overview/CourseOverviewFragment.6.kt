package app.course.overview

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.fragment.ContentAdapter
import app.extensions.isYesInteger
import app.mvp.BaseFragment
import app.reseller.ResellerCoupon
import app.reseller.ResellerCouponAdapter
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import co.classplus.app.R
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.ResalePricingModel
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.OnCouponSelectedListener, CouponAdapter.CouponSheetInteraction,
    FacultiesAdapter.FacultyClickListener, UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener,
    ValidityAdapter.ValidityDropDownListener {

    companion object {
        /**
         * showAlert is not stored in the arguments.
         */
        fun newInstance(id : Int,showAlert: Boolean, courseName: String) : CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", id)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
    var callback: OverviewView? = null
    var bottomSheetDialog: BottomSheetDialog? = null

    var overViewModel: GetOverviewModel.OverViewModel? = null
    var hasLoadedDetails = false

    var couponCode: String? = null
    var couponCode2: String? = null
    var couponApplied: Int = 0
    var hasCouponData = false
    var multipleValidityAdapter : ValidityAdapter? = null
    var couponListener:CouponAdapter?=null
    var priceDetailsAdapter:CouponPriceAdapter?=null

    var bottomSheet2: BottomSheetDialog? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var contentView: View? = null
    lateinit var contentAdapter : UpcomingLiveAdapter

    var courseId = 0

    fun showRecipientList(
        videoRestrictedTo: List<String>,
        previewRestrictedTo: List<String>
    ) {
        // Returns quietly when the fragment is detached, so no sheet is built.
        val act = activity ?: return

        bottomSheetDialog = BottomSheetDialog(act)
        val view = layoutInflater.inflate(co.rios.aeqhq.R.layout.layout_bottom_sheet_recipient_list, null)
        val recipientRv = view.findViewById<RecyclerView>(co.rios.aeqhq.R.id.recycler_recipients)
        recipientRv.layoutManager = LinearLayoutManager(act)
        recipientRv.itemAnimator = DefaultItemAnimator()
        val tvVideoRestrictionTitle = view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_video_restriction_title)
        // The layout's own title and divider are hidden because titles are supplied as list items
        // instead.
        tvVideoRestrictionTitle.visibility = View.GONE
        val videoRestrictionTitleDivider = view.findViewById<View>(co.rios.aeqhq.R.id.divider_video_restriction)
        videoRestrictionTitleDivider.visibility = View.GONE

        val overviewItems: ArrayList<Any> = ArrayList()

        // Each non-empty list adds a title followed by one row per group; empty lists add nothing.
        if(videoRestrictedTo.isNotEmpty()){
            val videoRestrictTitle = getString(co.rios.aeqhq.R.string.video_permission)
            overviewItems.add(RestrictionTitle(videoRestrictTitle))

            for (group in videoRestrictedTo)
                overviewItems.add(RestrictionContent(group))
        }

        if(previewRestrictedTo.isNotEmpty()){
            // The divider is added only when video rows came first, so it never leads the list.
            if(overviewItems.isNotEmpty())
                overviewItems.add(DividerItem())

            val previewRestrictTitle = getString(co.rios.aeqhq.R.string.preview_course_feature)
            overviewItems.add(RestrictionTitle(previewRestrictTitle))

            for (group in previewRestrictedTo)
                overviewItems.add(RestrictionContent(group))
        }

        recipientRv.adapter = OverviewAdapter(overviewItems)

        view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_done).setOnClickListener { v ->
            onDismissAlertClick(v)
        }

        // Each call replaces bottomSheetDialog with a new dialog; the previous one is not
        // dismissed here.
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    override fun showCourseCoupon(response: CourseCouponsModel?) {

        // A null response or null data skips all coupon UI and leaves hasCouponData unchanged, but
        // the view tracking below still runs.
        response?.data?.let {
            hasCouponData = true
            val couponData = it
            // A missing label text hides the assigned-coupon row, but the code and action views
            // below are still filled.
            if (couponData.label?.text == null)
                (findChildView(R.id.llCouponAssigned) as RelativeLayout).visibility= View.GONE

            // With no label, both codes are cleared so that the applied check below falls to 0.
            couponData.label?.let{

                couponCode = it.text
                couponCode2 = it.redeemId

             }?:run{
                couponCode=null
                couponCode2=null

            }

            (findChildView(R.id.tvCouponCode) as TextView).text=couponData.label?.text

            // Falls back to the localized apply text when the label gives no link text; the same
            // string is passed on to the click handler.
            val couponAction: String = couponData.label?.linkText
                ?: getString(co.rios.aeqhq.R.string.apply_caps)

            ViewUtils.setTextColor(
                findChildView(R.id.tvCouponAction) as TextView,
                couponData.label?.linkTextColor, "#009AE0"
            )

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
                    // The branch value is unused; it only keeps the non-null path from falling
                    // into the run block.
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

            couponData.couponsList?.let {
                it.getOrNull(0)?.let {
                    it.priceDetails?.let { priceDetails->
                        (findChildView(R.id.llStudentPriceDetails) as LinearLayout).visibility = View.VISIBLE
                        (findChildView(R.id.llTutorPriceDetails) as LinearLayout).visibility = View.GONE
                        val priceList = mutableListOf<CouponPriceDetail>()
                        // Copies every entry except the last into priceList, so the adapter shows
                        // only the breakdown rows; with a single entry priceList is empty and only
                        // the payable row is filled.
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
                onCouponActionClick(couponAction, couponData.label, v)
            }

            // Installment purchases take priority: the countdown and button text come from
            // installmentPaymentData, and the submit button text set earlier is overwritten.
            if (isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment) && overViewModel?.overViewCourseModel?.installments?.installmentPaymentData !=null) {
                overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseAmount?.toLong()?.let {
                    callback?.setCountdown(it)
                }
                (findChildView(R.id.btn_bottom) as Button).text = overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseText
            } else {
                couponData.label?.submitButton?.let {
                    // A missing submit value counts down from 0.
                    callback?.setCountdown(it.value ?: 0L)
                    (findChildView(R.id.btn_bottom) as Button).text = it.text
                }
            }

            // Both the label text and redeemId must be present to count as applied; otherwise both
            // codes become empty strings rather than null before they reach the callback.
            if ((couponCode2 != null && couponCode != null) ) {
                couponApplied = 1
            } else {
                couponApplied = 0
                couponCode2 = ""
                couponCode = ""
            }

            callback?.showBannerUrl(couponCode2)
            callback?.showTabMessage(couponApplied, couponCode)

        }

        // Counts views of this course and reports repeated viewing from the third view on
        if (presenter.shouldTrackCourseView()) {
            callback?.showSocialStatus("viewed_one_course",hasCouponData)
            // The stored count is read, increased by one and written back, so the first tracked
            // view stores 1 and the third stores 3, from which point the repeated-viewing status
            // is sent on every further view.
            dataManager.setPageRange(courseId, dataManager.getRetryDelay(courseId) + 1)
            if (dataManager.getRetryDelay(courseId) >= 3) callback?.showSocialStatus("viewed_course_repeatedly",hasCouponData)
        }
    }

    fun showResalePricing(resalePricingModel: ResalePricingModel) {
        // requireActivity throws when the fragment is detached, unlike the early return in
        // showRecipientList.
        bottomSheetDialog = BottomSheetDialog(requireActivity())
        val view = layoutInflater.inflate(co.rios.aeqhq.R.layout.layout_bottom_sheet_resale_pricing, null)
        val tvStudentPrice = view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_price)
        tvStudentPrice.text = String.format("%s", PriceFormatter.getInstance().formatPrice(resalePricingModel.minPrice))
        val tvDiscountMargin = view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_discount)
        // The doubled percent sign prints a literal percent, so a share of 15 shows as "15%".
        tvDiscountMargin.text = String.format("%s%%", resalePricingModel.priceShare)

        // Treats null and empty descriptions alike and hides the info row in both cases.
        if (!TextUtils.isEmpty(resalePricingModel.description)) {
            view.findViewById<LinearLayout>(co.rios.aeqhq.R.id.ll_discount_price_info).visibility = View.VISIBLE
            view.findViewById<TextView>(co.rios.aeqhq.R.id.tv_discount_price_info).text = resalePricingModel.description
        } else view.findViewById<LinearLayout>(co.rios.aeqhq.R.id.ll_discount_price_info).visibility = View.GONE

        view.findViewById<TextView>(co.rios.aeqhq.R.id.btn_done).setOnClickListener { v -> onDismissRestrictionClick(v) }

        // The dialog is built but not shown here; showing it is left to the caller.
        bottomSheetDialog?.setContentView(view)
    }


    fun showResellerCoupons(){
        bottomSheet2 = BottomSheetDialog(requireContext())
        contentView = layoutInflater.inflate(co.rios.aeqhq.R.layout.reseller_coupons, null)
        // The parent exists only after setContentView, so this line must stay before the cast
        // below.
        bottomSheet2?.setContentView(contentView!!)
        val parent = contentView?.parent as View
        // A color of 0 is fully transparent, letting the inflated layout's own background show.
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
        // The sheet starts hidden; it has to be moved to another state before it can be seen.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        parent.findViewById<ImageView>(com.facebook.R.id.button).setOnClickListener { v -> onDismissDialogClick2(v) }
    }

    /**
     * Returns true only when the swipe layout exists and is not refreshing; a missing layout gives
     * false.
     */
    override fun isProgressShowing(): Boolean = ((findChildView(R.id.swipe_refresh_layout) as SwipeRefreshLayout?)?.isRefreshing == false)

    override fun showEmptyState() {
        (findChildView(R.id.swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = true
    }
}
