package app.course.overview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.fragment.ContentAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isFalseOrNull
import app.mvp.PermissionFragment
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import app.util.DateUtils2
import app.util.ErrorLogger
import co.classplus.app.data.model.batch.overview.BatchDetailsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxCouponModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt

class CourseOverviewFragment: PermissionFragment(),
    CourseOverviewView, ContentAdapter.ContentListener, CouponAdapter.CouponSheetInteraction,
    CouponsAdapter.OnCouponSelectedListener,UpcomingLiveAdapter.UpcomingLiveListener,UpcomingLiveAdapter2.SheetLiveListener,ValidityAdapter.ValidityDropDownListener,
    FacultiesAdapter.FacultyClickListener {

    @Inject
    lateinit var presenter: CoursePresenter<CourseOverviewView>

    private lateinit var upcomingBottomSheetLiveAdapter: UpcomingLiveAdapter2
    lateinit var upcomingNoLiveClassFound: LinearLayout
    lateinit var upcomingProgressBar: ProgressBar

    private var callback: OverviewView? = null
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null

    private var isPaidCourse = false
    private var addressId: Int? = null

    private var priceDetailsAdapter: CouponPriceAdapter? = null
    private var courseId = 0
    private var selectedState: GetOverviewModel.States? = null

    private var bottomSheet2: com.google.android.material.bottomsheet.a_2? = null
    private var contentAdapter: UpcomingLiveAdapter? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var batchAdapter: FacultiesAdapter? = null
    private var contentView: View? = null
    private var isFirstLoad = false
    lateinit var upcomingSheetRecyclerView: RecyclerView



    companion object {

        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        /**
         * isPaid is not put in the bundle, and neither name nor id is read back in the code shown.
         */
        fun newInstance(courseId: Int, isPaid: Boolean, courseName: String?): CourseOverviewFragment{
            val bundle = Bundle()
            bundle.putInt(PARAM_COURSE_ID, courseId)
            bundle.putString(PARAM_COURSE_NAME,courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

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
            ViewUtils.loadImage(iv_thumbnail, card.imageUrl, w0.b_2.f(requireContext(), R.drawable.ic_go_live))
        } else {
            iv_thumbnail.visibility = View.GONE
        }

        // Any one of text1, scheduledTime or text2 is enough to choose this branch, and card.text
        // is then ignored. Without the scheduled view, only text1 is shown, or an empty string if
        // text1 is null.
        if (card.text1 != null || card.scheduledTime != null || card.text2!=null) {
            tv_live_text.visibility = View.VISIBLE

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

        // This visibility is set again twice further down, so only the final assignment takes
        // effect.
        if(card.canEdit == AppConstants.YesNoFlag.YES.value) {
            iv_dots.visibility = View.VISIBLE
        }else
        {
            iv_dots.visibility = View.GONE
        }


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
                if(card.cta.deeplink?.screen == "AGORA_SCHEDULED"){
                    if (TextUtils.isEmpty(card.cta.deeplink?.paramOne)){
                        card.cta.deeplink?.paramOne = "0"
                    }
                    // A non-numeric paramOne makes toLong throw. That is logged here and no
                    // refresh is scheduled, while the button keeps the text already set.
                    try {
                        val currentTime = Calendar.getInstance().getTimeInMillis()

                        // paramOne is treated as an epoch time in milliseconds, so the delay is
                        // the time left until that moment. An empty value was set to "0" above,
                        // which gives a large negative difference.
                        var timeDifference =
                            card.cta.deeplink!!.paramOne!!.toLong() - currentTime
                        // A start time already in the past, or the "0" default, is clamped to a 1
                        // ms delay so the join button is refreshed almost at once rather than
                        // being skipped.
                        if(timeDifference < 0){
                            timeDifference = 1
                        }

                        // refresh the join button once the scheduled start time is reached
                        Handler().postDelayed({
                            updateJoinButton(
                                tv_go_live, tv_live_text,
                                this@CourseOverviewFragment
                            )
                        }, timeDifference)
                    }catch (e:Exception){
                        ErrorLogger.logException(e)
                    }
                }
            }
            // The listener is attached even when the CTA text is empty and the button keeps its
            // earlier visibility.
            tv_go_live.setOnClickListener { view -> onGoLiveClick(this@CourseOverviewFragment, card, view) }
        }
        else {
            tv_go_live.visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.ll_live_stream).setOnClickListener { view -> onCtaClick(card, this@CourseOverviewFragment, view) }
        if (card.emblem != null) {
            tv_left_action.visibility = View.VISIBLE
            // When both epochs are present they are formatted with the time pattern. When only one
            // is present, buildDateRangeText handles it. The emblem text is used only when neither
            // is present.
            if(card.emblem.startDateEpoch!=null && card.emblem.endDateEpoch!=null){
                tv_left_action.text = formatDateRange(card.emblem.startDateEpoch, card.emblem.endDateEpoch, DateUtils2.timeFormat)

            }else if(card.emblem.startDateEpoch!=null || card.emblem.endDateEpoch!=null) {
                tv_left_action.text = buildDateRangeText(card.emblem.startDateEpoch, card.emblem.endDateEpoch)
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

        if (card.emblem2 != null && !TextUtils.isEmpty(card.emblem2.text)) {
            ll_label.visibility = View.VISIBLE
            tv_label.text = card.emblem2.text
            ViewUtils.setTextColor(tv_label,card.emblem2.color,"#FFFFFF")
            try {
                // A missing or malformed bgColor makes parseColor throw. That is logged and the
                // label background keeps its current colour.
                ViewUtils.setDrawableColor(ll_label.background,Color.parseColor(card.emblem2.bgColor))
            }catch (e:Exception){
                ErrorLogger.logException(e)
            }
        } else {

            ll_label.visibility = View.GONE
        }

        // The right-hand area stays visible when emblem2 exists even if its text is empty and the
        // label inside is hidden.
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

        // Whatever the permission flags decided above, the dots menu always ends up hidden on this
        // card.
        iv_dots.visibility = View.GONE



    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Results from the faculty screen (112) and request 104 both go through
            // onPauseFragment.
            requestCode == 112 && resultCode == Activity.RESULT_OK -> onPauseFragment()
            requestCode == 104 && resultCode == Activity.RESULT_OK -> onPauseFragment()
            // The address picker result is stored. It is -1 when the extra is missing and null
            // when no intent came back.
            requestCode == 122 && resultCode == Activity.RESULT_OK -> {
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                onPauseFragment()
            }
            requestCode == 123 && resultCode == Activity.RESULT_OK -> {
                // Clearing isPaidCourse here means checkout runs straight after the address is
                // chosen, without waiting for a reload. showSignUp falls back to -1 when the
                // metadata is missing.
                isPaidCourse = false
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                val showSignUp = this.overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1
                initiateCheckout(showSignUp, false, false)
            }
            (requestCode == 122 || requestCode == 123) && resultCode == Activity.RESULT_CANCELED -> onPauseFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OverviewView, because callback is taken from the
        // context and there is no other way to set it.
        if (context !is OverviewView) {
            throw RuntimeException("$context must implement CallaTraFragmentListener")
        } else
            callback = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_online_overview, container, false)
        setupViews(view)
        return view
    }

    override fun onDestroy() {
        presenter.detachView()
        disposables?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Setting the flag on every pause makes the next onResume reload the data, so changes made
        // on screens opened from here show up.
        isPaidCourse = true
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).e()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Lines 256 to 264 may clear the flag before the fragment resumes, which skips one reload.
        if(isPaidCourse) {
            reloadData()
            isPaidCourse = false
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).d()
    }

    /**
     * If both values are null the result is an empty string. If only d2 is given, the text starts
     * with " - ".
     */
    private fun formatDateRange(d1: Long?, d2: Long?, pattern: String): String {
        val timeRange = StringBuilder("")
        if(d1 != null)
            timeRange.append(DateUtils2.formatMillisWith(d1, pattern))
        if(d2 != null)
            timeRange.append(" - ").append(DateUtils2.formatMillisWith(d2, pattern))

        return timeRange.toString()
    }

    override fun showUpcomingLives(isRegularFetch: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        // The sheet views are lateinit and only exist once the bottom sheet has been built.
        // Results that arrive before then are dropped.
        if(this::upcomingProgressBar.isInitialized && this::upcomingBottomSheetLiveAdapter.isInitialized)
        {
            upcomingProgressBar.visibility = View.GONE


            upcomingBottomSheetLiveAdapter.updateItems(isRegularFetch, upcomingLiveModelList)
            // The "no live class" row and the list are shown one at a time, decided by whether the
            // incoming batch is empty.
            upcomingNoLiveClassFound.visibility = booleanToVisibilityOrGone(upcomingLiveModelList.isEmpty())
            upcomingSheetRecyclerView.visibility = booleanToVisibilityOrGone(upcomingLiveModelList.isNotEmpty())
        }
    }


    fun showGuestPriceDetails() {
        // Only the first coupon's price list is used. The get(0) call throws if couponsList is
        // present but empty.
        overViewModel?.overViewCourseModel?.priceDetailsForGuest?.couponsList?.get(0)?.priceDetails?.let { priceList->
            requireView().findViewById<LinearLayout>(R.id.llStudentPriceDetails).visibility = View.VISIBLE
            // The last entry is taken as the amount payable and shown in its own row. It is then
            // removed from the list, so the adapter only gets the lines before it.
            val amount = priceList[priceList.lastIndex]
            requireView().findViewById<TextView>(R.id.tvStudentAmountPayable).text = amount.label
            requireView().findViewById<TextView>(R.id.tvStudentAmountPayableAmount).text = amount.value
            // This changes the model's own list. Calling this method again takes off the next
            // entry each time, for example turning [a, b, c] into [a, b] and then [a].
            priceList.removeAt(priceList.lastIndex)
            priceDetailsAdapter?.updatePrices(priceList)
        }
        overViewModel?.overViewCourseModel?.priceDetailsForGuest?.label?.submitButton?.let { submitButton->
            requireView().findViewById<Button>(R.id.btn_bottom).text = submitButton.text
            requireView().findViewById<LinearLayout>(R.id.ll_price_details).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_promo_code).visibility = View.GONE
        }
    }


    override fun showMaxDiscount(couponList: CourseMaxDiscountCouponModel?) {

        val optimumCouponModel = couponList?.data?.optimumCouponModel
        if(optimumCouponModel != null)
        {
            try {
                // If the overview has not loaded yet, the method returns without storing anything.
                val overViewCourseModel = overViewModel?.overViewCourseModel ?: return
                val totalAMount : Float = overViewCourseModel.priceDetails?.totalPayableAmount?.toFloat() ?: 0f
                // totalPayableAmount is divided by 100 and rounded, for example 49950 becomes
                // 499.5, which rounds to 500.
                val amount = (totalAMount / 100).roundToInt()
                val course_details = CourseMaxCouponModel(dataManager.getUnreadCount(),
                    presenter.getOrganizationDetails()?.orgName,
                    courseId,
                    amount.toString(),
                    overViewCourseModel.metadata?.price?.roundToInt().toString(),
                    overViewCourseModel.details?.name,
                    optimumCouponModel.hasCoupon,
                    if (optimumCouponModel.hasCoupon.isFalseOrNull()) 0 else optimumCouponModel.maxDiscount.toInt(),
                    if (optimumCouponModel.hasCoupon.isFalseOrNull()) "" else optimumCouponModel.coupon?.code
                )

                // The coupon summary is serialised to JSON and stored through setAuthToken. Any
                // failure while building it is only printed to the stack trace.
                dataManager.setAuthToken(Gson().toJson(course_details))
            }catch (e:Exception){
                e.printStackTrace()
            }


        }

    }

    override fun onFacultySelected(facultiesInfoModel: FacultiesInfoModel) {
        // The id -11 marks the "add faculty" entry. Other faculty items do nothing here.
        when (facultiesInfoModel.id){
            -11 ->{
                val intent = Intent(context, StoreFacultiesActivity::class.java)
                intent.putExtra("param_course_id",courseId )
                intent.putExtra("param_add_faculty",true)
                // The result code 112 is handled in onActivityResult, which goes through
                // onPauseFragment.
                startActivityForResult(intent,112)
            }
        }
    }

    fun showSelectedState(state:GetOverviewModel.States){
        selectedState = state
        // An empty state name keeps the state selected but leaves the label text unchanged.
        if(state.name.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_state_selected).text = String.format(getString(R.string.purchasing_in),state.name)
        }
    }



}
