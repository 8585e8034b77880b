package app.course.overview

import analytics.webengage.WebEngageCentralizedEvents
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseFragment
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.CourseFooterModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.custom.ExpandableTextView
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.facebook.shimmer.ShimmerFrameLayout
import app.content.fragment.ContentAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isFalseOrNull
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.extensions.setGone
import io.reactivex.disposables.CompositeDisposable as DisposableContainer
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import app.util.DateUtils2
import app.util.ErrorLogger
import javax.inject.Inject

// Overview screen of one course: binds the loaded course data to the views,
// prices, installments, resources, faculty and share actions.
class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.CouponListener, InstallmentsAdapter.InstallmentListener, FacultyAdapter.LiveClassListener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
    MultipleValidityAdapter.OfflineListener {

    @Inject
    lateinit var presenter: CoursePresenter<CourseOverviewView>
    var callback: OverviewView? = null
    var copyText: String? = null
    var selectedContent: ContentBaseModel? = null
    var courseId = 0
    var isFirstLoad = false
    var isPurchased = false
    var overViewModel: GetOverviewModel.OverViewModel? = null
    var freeContentAdapter: ContentAdapter? = null
    var footerAdapter: CourseSectionAdapter? = null
    var disposables: DisposableContainer? = null
    var bottomSheet: com.google.android.material.bottomsheet.a_2? = null
    lateinit var multipleValidityListAdapter: MultipleValidityAdapter
    var bottomSheetDialog2: com.google.android.material.bottomsheet.a_2? = null
    var container: LinearLayout? = null
    var titleView: TextView? = null
    var inputField: EditText? = null
    var bottomText: TextView? = null
    var priceDetailsAdapter: PriceDetailAdapter? = null
    var bottomSheet2: com.google.android.material.bottomsheet.a_2? = null
    var batchAdapter: FacultyAdapter? = null
    var contentAdapter: UpcomingLiveAdapter? = null
    var selectedState: GetOverviewModel.States? = null
    var offlineManager: OfflineDownloadManager? = null
    var selectedValidity = 0
    var isExpandedDesc = false
    var addressId: Int? = null

    companion object {
        fun newInstance(courseId: Int, flag: Boolean, courseName: String?): CourseOverviewFragment {
            val bundle = Bundle()
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showCourseOverview(
        overViewModel: GetOverviewModel.OverViewModel?,
        savedSelectedState: GetOverviewModel.States
    ) {
        // The physical-delivery flag counts as on only when it equals 2. When it is on, the
        // resources and content-summary rows are hidden.
        val isPhysicalDeliveryEnabled =
            overViewModel?.overViewCourseModel?.metadata?.isPhysicalDeliveryEnabled == 2

        findChildView<LinearLayout>(AppResourceIds.ll_resources)
            ?.visibility = booleanToVisibilityOrGone(isFalseOrNull(isPhysicalDeliveryEnabled))

        findChildView<LinearLayout>(AppResourceIds.ll_content_summary)
            ?.visibility = booleanToVisibilityOrGone(isFalseOrNull(isPhysicalDeliveryEnabled))

        findChildView<LinearLayout>(AppResourceIds.ll_data_present)?.visibility = View.VISIBLE
        findChildView<LinearLayout>(AppResourceIds.ll_no_connection)?.visibility = View.GONE
        this.overViewModel = overViewModel
        // The click event is sent before the flag is cleared, so it fires at most once per
        // expansion.
        if (isExpandedDesc) {
            sendAnalyticsEvent("content_market_particular_course_clicked")
        }
        isExpandedDesc = false


        findChildView<ShimmerFrameLayout>(AppResourceIds.shimmer_view_container)?.e()
        findChildView<ShimmerFrameLayout>(AppResourceIds.shimmer_view_container)?.visibility =
            View.GONE

        overViewModel?.overViewCourseModel?.metadata?.let {
            callback?.showOverviewDetails(it, overViewModel)

            findChildView<ImageView>(AppResourceIds.iv_featured_course)?.visibility =
                if (it.isFeatured == AppConstants.YesNoFlag.YES.value)
                    View.VISIBLE
                else
                    View.GONE
        }

        val eventData = HashMap<String, Any?>()

        // Only the event payload is built inside the try. If a field throws, the event still fires
        // below with whatever keys were already set.
        try {
            eventData["course_id"] = courseId
            eventData["course_name"] = overViewModel?.overViewCourseModel?.details?.name ?: ""
            overViewModel?.overViewCourseModel?.priceDetails?.coursePrice?.let {
                eventData["course_price"] = it.toFloat()
            }
            // The payable amount is held in minor units and divided by 100. For example, 49900
            // gives 499.0, and a missing price reports 0.0.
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
            // The course status key is added only when a label exists.
            getCourseStatusLabel()?.let { eventData["course_status"] = it }
        } catch (exc: Exception) {
            ErrorLogger.logException(exc)
        }

        WebEngageCentralizedEvents.fireWebEngageEvent("course_overview", eventData, requireContext())

        // A missing sign-up flag becomes -1, which no click handler treats as yes.
        val showSignUp = overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1

        showGoLiveCard(overViewModel?.overViewCourseModel?.goLiveCard)

        // Order matters here. The go-live card is shown first, and the older live card is bound
        // only if the new live stream row did not become visible.
        if (findChildView<View>(AppResourceIds.ll_live_stream_new)?.visibility != View.VISIBLE)
            showLiveCard(overViewModel?.overViewCourseModel?.liveCard)


        showZoomLiveCard(overViewModel?.overViewCourseModel?.zoomLiveCard)

        // This must be set before the upcoming list is updated, because the adapter receives this
        // value.
        this.isPurchased =
            overViewModel?.overViewCourseModel?.metadata?.isPurchased == AppConstants.YesNoFlag.YES.value

        //---------------------------------- Upcoming Live Classes -----------------------------------
        findChildView<LinearLayout>(AppResourceIds.ll_upcoming_new)?.visibility = booleanToVisibilityOrGone(
            !overViewModel?.overViewCourseModel?.upcomingLiveClasses?.upcomingLiveClasses.isNullOrEmpty()
        )

        val upcomingLiveClass = overViewModel?.overViewCourseModel?.upcomingLiveClasses
        if (upcomingLiveClass != null) {
            findChildView<TextView>(AppResourceIds.tv_upcoming_label)?.text = upcomingLiveClass.text
            findChildView<TextView>(AppResourceIds.upcoming_sub_heading)?.text =
                upcomingLiveClass.subText
            upcomingLiveClass.upcomingLiveClasses?.let {
                // View more needs at least two upcoming classes and the view-all flag set to yes.
                findChildView<TextView>(AppResourceIds.tv_view_more_upcoming)?.visibility = booleanToVisibilityOrGone(
                    it.size > 1 && upcomingLiveClass.isViewAllEnabled == AppConstants.YesNoFlag.YES.value
                )
                this.contentAdapter?.updateList(true, isPurchased, it)
            }
        }

        // ---------------------------------- Coowners List --------------------------------------
        overViewModel?.overViewCourseModel?.coownerMeta?.let {
            findChildView<TextView>(AppResourceIds.tv_faculties_label)?.text =
                overViewModel.overViewCourseModel?.coownerMeta?.header
            findChildView<ImageView>(AppResourceIds.iv_faculties_new_badge)?.visibility =
                booleanToVisibilityOrGone(overViewModel.overViewCourseModel?.coownerMeta?.isNew == true)
        }

        val coownerList = overViewModel?.overViewCourseModel?.coownerList
        // A null list hides the faculty section, while an empty list keeps it and clears the
        // adapter.
        if (coownerList != null) {
            batchAdapter?.clearFaculties()
            batchAdapter?.setFaculties(requireContext(), coownerList)

        } else {
            findChildView<LinearLayout>(AppResourceIds.ll_faculties_rv)?.visibility = View.GONE
            findChildView<LinearLayout>(AppResourceIds.ll_faculties_label)?.visibility = View.GONE
        }

        //------------------------------------ Likes Value --------------------------------------
        val likes = overViewModel?.overViewCourseModel?.likes
        // Likes need both an icon and a value that is neither empty nor "0". In every other case
        // the icon and the count are hidden.
        if (StringUtils.isTextNotEmpty(likes?.icon)) {
            //if there is an icon
            likes?.value?.let { likeValue ->
                if (likeValue.isNotEmpty() && likeValue != "0") {
                    findChildView<ImageView>(AppResourceIds.iv_likes_icon)?.visibility =
                        View.VISIBLE
                    findChildView<TextView>(AppResourceIds.tv_likes_value)?.visibility =
                        View.VISIBLE
                    findChildView<ImageView>(AppResourceIds.iv_likes_icon)?.let {
                        ViewUtils.loadImage(
                            it,
                            likes.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_like_placeholder
                            )
                        )
                    }

                    findChildView<TextView>(AppResourceIds.tv_likes_value)?.text = likeValue
                } else {
                    findChildView<ImageView>(AppResourceIds.iv_likes_icon)?.visibility = View.GONE
                    findChildView<TextView>(AppResourceIds.tv_likes_value)?.visibility = View.GONE
                }
            }
        } else {
            //if there is no icon
            findChildView<ImageView>(AppResourceIds.iv_likes_icon)?.visibility = View.GONE
            findChildView<TextView>(AppResourceIds.tv_likes_value)?.visibility = View.GONE
        }

        //----------------------------------- label mapping ---------------------------------------
        overViewModel?.overViewCourseModel?.label ?: kotlin.run {
            findChildView<LinearLayout>(AppResourceIds.llLabel)?.visibility = View.GONE
            findChildView<TextView>(AppResourceIds.tv_label_data)?.visibility = View.GONE
        }

        overViewModel?.overViewCourseModel?.label?.let {
            if (StringUtils.isTextNotEmpty(it.text)) {
                findChildView<TextView>(AppResourceIds.tv_label_data)?.let { view ->
                    view.visibility = View.VISIBLE

                    view.text = it.text
                    // Colors are applied only when the string is non-empty. Color.parseColor
                    // throws on an unrecognised format.
                    if (it.txtColor.isNotEmpty())
                        view.setTextColor(Color.parseColor(it.txtColor))

                    if (it.bgColor.isNotEmpty())
                        view.setBackgroundColor(Color.parseColor(it.bgColor))
                }

            } else {
                findChildView<TextView>(AppResourceIds.tv_label_data)?.visibility = View.GONE
            }
        }

        //------------------------------- Sampling Info Mapping -----------------------------------
        val sampleLabel = overViewModel?.overViewCourseModel?.samplingLabel
        if (sampleLabel != null && sampleLabel.text.isNotEmpty()) {
            findChildView<LinearLayout>(AppResourceIds.ll_sampling_info)?.visibility = View.VISIBLE

            findChildView<TextView>(AppResourceIds.tv_sampling_label)?.let {
                it.text = sampleLabel.text
                if (sampleLabel.txtColor.isNotEmpty()) {
                    it.setTextColor(Color.parseColor(sampleLabel.txtColor))
                }
            }

        } else {
            findChildView<LinearLayout>(AppResourceIds.ll_sampling_info)?.visibility = View.GONE
        }

        //------------------------------- Import Info Mapping -------------------------------------
        overViewModel?.overViewCourseModel?.importInfo?.let { info ->
            if (info.text.isNotEmpty()) {
                findChildView<LinearLayout>(AppResourceIds.ll_import_info)?.visibility = View.VISIBLE
                findChildView<TextView>(AppResourceIds.tv_import_info)?.text = info.text
            } else {
                findChildView<LinearLayout>(AppResourceIds.ll_import_info)?.visibility = View.GONE
            }
        }

        //---------------------------------- Categories -------------------------------------------
        overViewModel?.overViewCourseModel?.categories?.let {
            // Every category name and its sub-category names are joined with a trailing space
            // each. For example, "Maths" with "Algebra" gives "Maths Algebra ".
            val catList = StringBuilder()
            for (cat in it) {
                catList.append(cat.name + " ")
                cat.subCat?.forEach { subCats ->
                    catList.append(subCats.name + " ")
                }

            }
            if (catList.isNotEmpty()) {
                findChildView<TextView>(AppResourceIds.tv_cat_sub)?.let { catTextView ->
                    catTextView.visibility = View.VISIBLE
                    catTextView.text = catList
                }
            } else {
                findChildView<TextView>(AppResourceIds.tv_cat_sub)?.visibility = View.GONE
            }
        }

        // A null list hides the footer here, and an empty list hides it in the block below.
        overViewModel?.overViewCourseModel?.cardData ?: run {
            findChildView<RecyclerView>(AppResourceIds.rv_footer)?.visibility = View.GONE
        }

        overViewModel?.overViewCourseModel?.cardData?.let {
            if (it.isNotEmpty()) {
                val sectionList = arrayListOf<CourseFooterModel>()
                it.forEach { model ->
                    sectionList.add(model)
                }
                footerAdapter?.replaceSections(sectionList)
                findChildView<RecyclerView>(AppResourceIds.rv_footer)?.visibility = View.VISIBLE
            } else {
                findChildView<RecyclerView>(AppResourceIds.rv_footer)?.visibility = View.GONE
            }
        }

        overViewModel?.overViewCourseModel?.let { courseModel ->
            findChildView<LinearLayout>(AppResourceIds.ll_state_selection)?.visibility =
                booleanToVisibilityOrGone(!courseModel.states.isNullOrEmpty())
        }

        // The saved state is always stored, but the "purchasing in" text is shown only for a
        // non-empty name.
        this.selectedState = savedSelectedState
        if (!TextUtils.isEmpty(savedSelectedState.name)) {
            findChildView<TextView>(AppResourceIds.tv_state_selected)?.text =
                String.format(getString(R.string.purchasing_in), this.selectedState?.name)
        }


        findChildView<View>(AppResourceIds.cl_offline_delivery)?.visibility =
            booleanToVisibilityOrGone(isYesInteger(overViewModel?.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled))


        findChildView<AppCompatImageView>(AppResourceIds.iv_offline_icon)?.visibility =
            booleanToVisibilityOrGone(isNonEmptyString(overViewModel?.overViewCourseModel?.physicalShipment?.icon))

        //--------------------------------------------------------------------------------------------
        if (overViewModel?.overViewCourseModel?.physicalShipment != null) {

            val physicalShipment = overViewModel.overViewCourseModel?.physicalShipment

            if (isYesInteger(physicalShipment?.isPhysicalDeliveryEnabled)) {
                if (isNonEmptyString(physicalShipment?.icon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_offline_icon)?.let {
                        ViewUtils.loadImage(
                            it,
                            physicalShipment?.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.course_placeholder
                            )
                        )
                    }
                }
                findChildView<TextView>(AppResourceIds.tv_title_offline)?.text =
                    physicalShipment?.text
                findChildView<TextView>(AppResourceIds.tv_tentative_days)?.text =
                    getString(R.string.tentative_delivery) + " " + physicalShipment?.tentativeDeliveryDays

                // When delivery is enabled, the state row label is replaced by the address prompt,
                // overriding the text set above.
                findChildView<TextView>(AppResourceIds.tv_state_selected)?.text =
                    getString(R.string.select_address)

                findChildView<TextView>(AppResourceIds.tv_tentative_days)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(physicalShipment?.tentativeDeliveryDays))

            }
            // With a shipment object present, the state row is shown only to students with
            // delivery enabled. Later blocks may still hide it.
            findChildView<LinearLayout>(AppResourceIds.ll_state_selection)?.visibility =
                booleanToVisibilityOrGone(isYesInteger(physicalShipment?.isPhysicalDeliveryEnabled) && presenter.isStudent())
        }


        // The address id is reset on every bind so that a previous course's address is not carried
        // into this one.
        addressId = null
        findChildView<View>(AppResourceIds.cl_shipment_delivery)?.visibility = View.GONE

        overViewModel?.overViewCourseModel?.userShipmentAddress?.let {
            if (presenter.isStudent()) {
                findChildView<View>(AppResourceIds.cl_shipment_delivery)?.visibility = View.VISIBLE
                // A known shipment address replaces the state picker for students.
                findChildView<LinearLayout>(AppResourceIds.ll_state_selection)?.visibility = View.GONE

                findChildView<TextView>(AppResourceIds.tv_delivery_phone_number)?.text = it.phoneNumber
                findChildView<TextView>(AppResourceIds.tv_shipment_address)?.text = it.address

                addressId = it.deliveryAddressId

                // The address can be changed only before purchase.
                findChildView<TextView>(AppResourceIds.tv_change_delivery)?.visibility =
                    booleanToVisibilityOrGone(!isPurchased)

            }
        }

        // This runs after the shipment blocks and only ever hides the state row. It is hidden when
        // a purchase state already exists, or for international organisations when none exists.
        if (overViewModel?.overViewCourseModel?.installments?.stateOfPurchase == null) {
            if (isYesInteger(presenter.getOrganizationDetails()?.isInternational))
                findChildView<LinearLayout>(AppResourceIds.ll_state_selection)?.visibility = View.GONE
        } else
            findChildView<LinearLayout>(AppResourceIds.ll_state_selection)?.visibility = View.GONE


        //-------------------------------------- Make instalement Cadrd --------------------------------------

        overViewModel?.overViewCourseModel?.installments?.installmentEmblem?.let { emblem ->
            findChildView<View>(AppResourceIds.ll_pay_installments)?.visibility = booleanToVisibilityOrGone(presenter.isStudent())


            if (presenter.isStudent()) {
                findChildView<AppCompatImageView>(AppResourceIds.iv_pay_installments_icon)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(emblem.icon))


                if (isNonEmptyString(emblem.icon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_pay_installments_icon)?.let {

                        ViewUtils.loadImage(
                            it,
                            emblem.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_payment_installments_icon
                            )
                        )
                    }
                }
                findChildView<TextView>(AppResourceIds.tv_pay_installment_title)?.text =
                    emblem.heading
                findChildView<TextView>(AppResourceIds.installment_subText)?.text = emblem.text

                // Arrow visibility follows the main icon, but the arrow image is loaded only when
                // the arrow icon itself is non-empty.
                findChildView<AppCompatImageView>(AppResourceIds.iv_pay_right_arrow)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(emblem.icon))
                if (isNonEmptyString(emblem.arrowIcon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_pay_right_arrow)?.let {

                        ViewUtils.loadImage(
                            it,
                            emblem.arrowIcon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_black
                            )
                        )
                    }
                }

                findChildView<View>(AppResourceIds.ll_pay_installments)?.setOnClickListener {
                    onInstallmentEmblemClick(eventData, emblem, it)
                }
            }
        } ?: run{

            findChildView<View>(AppResourceIds.ll_pay_installments)?.visibility = View.GONE
        }

        //-------------------------------------- Make certificate Cadrd --------------------------------------

        val certificateDetail = overViewModel?.overViewCourseModel?.certificateDetail
        if (certificateDetail != null) {

            findChildView<View>(AppResourceIds.view_certificate)?.visibility = View.VISIBLE

            findChildView<View>(AppResourceIds.ll_certificate)?.visibility = View.VISIBLE
            findChildView<AppCompatImageView>(AppResourceIds.iv_certificate_icon)?.visibility =
                booleanToVisibilityOrGone(isNonEmptyString(certificateDetail.icon))
            if (isNonEmptyString(certificateDetail.icon)) {
                findChildView<AppCompatImageView>(AppResourceIds.iv_certificate_icon)?.let {

                    ViewUtils.loadImage(
                        it,
                        certificateDetail.icon, ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_certificate_available
                        )
                    )
                }
            }
            findChildView<TextView>(AppResourceIds.tv_certificate_title)?.text = certificateDetail.text
            findChildView<TextView>(AppResourceIds.tv_certificate_subtitle)?.text = certificateDetail.subText
            findChildView<AppCompatImageView>(AppResourceIds.certificate_right_arrow)?.visibility =
                booleanToVisibilityOrGone(isNonEmptyString(certificateDetail.nextIcon))
            if (isNonEmptyString(certificateDetail.nextIcon)) {
                findChildView<AppCompatImageView>(AppResourceIds.certificate_right_arrow)?.let {

                    ViewUtils.loadImage(
                        it,
                        certificateDetail.nextIcon, ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_chevron_right_black
                        )
                    )
                }
            }

            findChildView<View>(AppResourceIds.ll_certificate)?.setOnClickListener {
                onCertificateClick(certificateDetail, it)
            }

        } else {
            findChildView<View>(AppResourceIds.view_certificate)?.setGone()
            findChildView<View>(AppResourceIds.ll_certificate)?.setGone()
        }



        //-------------------------------------- Make instalement Cadrd --------------------------------------

        overViewModel?.overViewCourseModel?.installments?.installmentData?.let { data ->

            findChildView<View>(AppResourceIds.view_payment_installments)?.visibility = booleanToVisibilityOrGone(presenter.isStudent())
            findChildView<View>(AppResourceIds.ll_payment_installments_student)?.visibility = booleanToVisibilityOrGone(presenter.isStudent())

            if (presenter.isStudent()) {
                findChildView<AppCompatImageView>(AppResourceIds.iv_payment_installments_icon)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.icon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_payment_installments_icon)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_payment_installments_icon
                            )
                        )
                    }
                }
                findChildView<TextView>(AppResourceIds.tv_installment_title)?.text = data.heading
                findChildView<TextView>(AppResourceIds.duration_installment)?.text = data.text

                findChildView<AppCompatImageView>(AppResourceIds.iv_right_arrow)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.arrowIcon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_right_arrow)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.arrowIcon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_black
                            )
                        )
                    }
                }

                findChildView<View>(AppResourceIds.ll_payment_installments_student)?.setOnClickListener {
                    onInstallmentsClick(eventData, data, it)
                }
            }
        } ?: run{

            findChildView<View>(AppResourceIds.view_payment_installments)?.visibility = View.GONE
            findChildView<View>(AppResourceIds.ll_payment_installments_student)?.visibility = View.GONE
        }

        overViewModel?.overViewCourseModel?.installments?.installmentData?.let { data ->
            findChildView<TextView>(AppResourceIds.installments_title)?.visibility =
                booleanToVisibilityOrGone(presenter.isTutor())

            findChildView<View>(AppResourceIds.ll_payment_installments_tutor)?.visibility =
                booleanToVisibilityOrGone(presenter.isTutor())

            if (presenter.isTutor()) {
                findChildView<AppCompatImageView>(AppResourceIds.iv_payment_installments_icon_tutor)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.icon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_payment_installments_icon_tutor)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.icon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_payment_installments_icon
                            )
                        )
                    }
                }
                findChildView<TextView>(AppResourceIds.tv_installment_title_tutor)?.text = data.heading
                findChildView<TextView>(AppResourceIds.duration_installment_tutor)?.text = data.text

                findChildView<AppCompatImageView>(AppResourceIds.iv_right_arrow_tutor)?.visibility =
                    booleanToVisibilityOrGone(isNonEmptyString(data.icon))
                if (isNonEmptyString(data.arrowIcon)) {
                    findChildView<AppCompatImageView>(AppResourceIds.iv_right_arrow_tutor)?.let {

                        ViewUtils.loadImage(
                            it,
                            data.arrowIcon, ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_black
                            )
                        )
                    }
                }

                findChildView<View>(AppResourceIds.ll_payment_installments_tutor)?.setOnClickListener {
                    onTutorInstallmentsClick(data, it)
                }
            }
        } ?: run {
            findChildView<TextView>(AppResourceIds.installments_title)?.visibility = View.GONE
            findChildView<View>(AppResourceIds.ll_payment_installments_tutor)?.visibility = View.GONE
        }


        // Only a value of 1 shows the web row. It is never hidden here once shown.
        if (overViewModel?.overViewCourseModel?.details?.isAvailableOnWeb == 1) {
            findChildView<LinearLayout>(AppResourceIds.ll_view_on_web)?.visibility = View.VISIBLE
        }

        findChildView<ImageView>(AppResourceIds.iv_course_cover)?.let {
            ViewUtils.loadCoverImage(
                it,
                overViewModel?.overViewCourseModel?.details?.thumbnail,
                R.drawable.course_placeholder
            )
        }


        // With a thumbnail, the cover foreground is removed. Without one, the course name is drawn
        // over the placeholder instead.
        if (!TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.thumbnail)) {
            findChildView<FrameLayout>(AppResourceIds.layout_iv_cover)?.foreground = null
        } else {
            findChildView<TextView>(AppResourceIds.tv_cover_course_name)?.let {
                it.text = overViewModel?.overViewCourseModel?.details?.name
            }
        }

        findChildView<TextView>(AppResourceIds.tv_course_name)?.let {
            it.text = overViewModel?.overViewCourseModel?.details?.name
        }

        callback?.showTitle(overViewModel?.overViewCourseModel?.details?.name)

        //-----------------------title banners---------------------------------------------------------
        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.shareUrl)) {
            findChildView<LinearLayout>(AppResourceIds.ll_share_btn)?.visibility = View.GONE
            findChildView<ImageView>(AppResourceIds.ll_share_course)?.visibility = View.GONE

        } else {
            copyText = overViewModel?.overViewCourseModel?.details?.shareUrl
            findChildView<LinearLayout>(AppResourceIds.ll_share_btn)?.visibility = View.VISIBLE
            findChildView<LinearLayout>(AppResourceIds.ll_share_btn)?.setOnClickListener {
                onShareClick(overViewModel, it)
            }
            //-------------------------------ViewAllcoupons-----------------------------------
            findChildView<TextView>(AppResourceIds.tv_emblem_viewAllCoupons)?.setOnClickListener {
                onPurchaseClick(it)
            }
            //---------------------------------------------------------------------------------------------

            findChildView<ImageView>(AppResourceIds.ll_share_course)?.setOnClickListener {
                onDefaultShareClick(overViewModel, it)
            }
        }

        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.shareStatus)) {
            findChildView<TextView>(AppResourceIds.tv_share_status)?.visibility = View.GONE
        } else {
            findChildView<TextView>(AppResourceIds.tv_share_status)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_share_status)?.let {
                it.text = overViewModel?.overViewCourseModel?.details?.shareStatus
            }
        }

        // The duration is shown when there is no expiry date. Otherwise the expiry date is
        // converted from the GMT ISO format. Courses bought in installments show neither.
        if (overViewModel?.overViewCourseModel?.details?.courseExpiresAt.isNullOrEmpty()
            && (!isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment))
        ) {
            findChildView<ImageView>(AppResourceIds.iv_clock)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_timings_label)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_timings)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_timings_label)?.text =
                getString(R.string.duration)
            findChildView<TextView>(AppResourceIds.tv_timings)?.let {
                it.text = overViewModel?.overViewCourseModel?.details?.duration
            }
        } else if (!isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)) {
            findChildView<ImageView>(AppResourceIds.iv_clock)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_timings_label)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_timings)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_timings_label)?.text = getString(R.string.expires_at)
            findChildView<TextView>(AppResourceIds.tv_timings)?.text = DateUtils2.convertFormatFromGmt(
                overViewModel?.overViewCourseModel?.details?.courseExpiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.dateFormat
            )
        }
        findChildView<ExpandableTextView>(AppResourceIds.tv_course_desc)?.text =
            overViewModel?.overViewCourseModel?.details?.description

        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.details?.description)) {
            findChildView<ExpandableTextView>(AppResourceIds.tv_course_desc)?.visibility = View.GONE
            findChildView<TextView>(AppResourceIds.tv_read_more)?.visibility = View.GONE
        } else {
            findChildView<ExpandableTextView>(AppResourceIds.tv_course_desc)?.visibility = View.VISIBLE

            // Read more appears only when the expandable view trimmed the text. The label then
            // toggles between read more and read less based on the trimmed state.
            if (findChildView<ExpandableTextView>(AppResourceIds.tv_course_desc)?.trimLength!! <
                findChildView<ExpandableTextView>(AppResourceIds.tv_course_desc)?.originalLength!!) {
                findChildView<TextView>(AppResourceIds.tv_read_more)?.visibility = View.VISIBLE
            } else {
                findChildView<TextView>(AppResourceIds.tv_read_more)?.visibility = View.GONE
            }

            if (findChildView<ExpandableTextView>(AppResourceIds.tv_course_desc)?.isTrimmed() == true) findChildView<TextView>(
                AppResourceIds.tv_read_more
            )?.text = getString(
                R.string.read_more
            ) else findChildView<TextView>(
                AppResourceIds.tv_read_more
            )?.text =
                getString(R.string.read_less)

            findChildView<TextView>(AppResourceIds.tv_read_more)?.setOnClickListener {
                onReadMoreClick(showSignUp, it)
            }
        }

        // open course content page
        findChildView<LinearLayout>(AppResourceIds.ll_resources)?.setOnClickListener {
            onCourseContentClick(showSignUp, it)
        }
        if (isYesInteger(showSignUp)) {
            findChildView<TextView>(AppResourceIds.viewContentText)?.text =
                getString(R.string.sign_up_to_see_course_contents)
            findChildView<ImageView>(AppResourceIds.viewContentArrow)?.visibility = View.GONE
        }
        findChildView<LinearLayout>(AppResourceIds.btn_view_content)?.setOnClickListener {
            onGuestContentClick(showSignUp, eventData, it)
        }

        // the three resource rows are only touched when all three counts are known
        if (overViewModel?.overViewCourseModel?.resources?.videos != null
            && overViewModel.overViewCourseModel?.resources?.files != null
            && overViewModel.overViewCourseModel?.resources?.tests != null
        ) {
            // All zero or all positive shows every row. A mix hides only the rows whose count is
            // zero. For example, videos 3, files 0, tests 2 hides only the file row.
            if (overViewModel.overViewCourseModel?.resources?.videos == 0
                && overViewModel.overViewCourseModel?.resources?.files == 0
                && overViewModel.overViewCourseModel?.resources?.tests == 0
                || overViewModel.overViewCourseModel?.resources?.videos!! > 0
                && overViewModel.overViewCourseModel?.resources?.files!! > 0
                && overViewModel.overViewCourseModel?.resources?.tests!! > 0
            ) {
                findChildView<RelativeLayout>(AppResourceIds.video_layout)?.visibility = View.VISIBLE
                findChildView<RelativeLayout>(AppResourceIds.file_layout)?.visibility = View.VISIBLE
                findChildView<RelativeLayout>(AppResourceIds.test_layout)?.visibility = View.VISIBLE
            } else {
                if (overViewModel.overViewCourseModel?.resources?.videos == 0) findChildView<RelativeLayout>(
                    AppResourceIds.video_layout
                )?.visibility =
                    View.GONE
                if (overViewModel.overViewCourseModel?.resources?.files == 0) findChildView<RelativeLayout>(
                    AppResourceIds.file_layout
                )?.visibility =
                    View.GONE
                if (overViewModel.overViewCourseModel?.resources?.tests == 0) findChildView<RelativeLayout>(
                    AppResourceIds.test_layout
                )?.visibility =
                    View.GONE
            }
        }
        // A null count falls back to quantity 1 to choose the plural form, while the formatted
        // argument stays null.
        findChildView<TextView>(AppResourceIds.tv_num_videos)?.text = resources.getQuantityString(
            R.plurals.x_videos_no,
            overViewModel?.overViewCourseModel?.resources?.videos ?: 1,
            overViewModel?.overViewCourseModel?.resources?.videos
        )

        findChildView<TextView>(AppResourceIds.tv_num_files)?.text = resources.getQuantityString(
            R.plurals.x_files_no,
            overViewModel?.overViewCourseModel?.resources?.files ?: 1,
            overViewModel?.overViewCourseModel?.resources?.files
        )

        findChildView<TextView>(AppResourceIds.tv_num_tests)?.text = resources.getQuantityString(
            R.plurals.x_test_no,
            overViewModel?.overViewCourseModel?.resources?.tests ?: 1,
            overViewModel?.overViewCourseModel?.resources?.tests
        )

        val videoRestrictionModel = overViewModel?.overViewCourseModel?.videoRestrictionModel
        val samplingData = overViewModel?.overViewCourseModel?.samplingData
        // The restriction hint shows when web or restricted video is flagged and restriction texts
        // exist. It also shows when sampling is enabled with a hint flag and non-empty hint text.
        val showVideoRestriction =
            (isYesInteger(videoRestrictionModel?.isWebVideoAllowed) ||
                    isYesInteger(videoRestrictionModel?.isVideoRestricted)) && !videoRestrictionModel?.restrictionTexts.isNullOrEmpty()
                    || (isYesInteger(samplingData?.isEnabled)
                    && isYesInteger(samplingData?.showHint)) && (samplingData?.hintText?.isNotEmpty() ?: false)

        findChildView<TextView>(AppResourceIds.iv_video_restriction)?.visibility =
            booleanToVisibilityOrGone(showVideoRestriction)
        findChildView<TextView>(AppResourceIds.iv_video_restriction)?.setOnClickListener {
            onRestrictionsClick(
                showVideoRestriction,
                samplingData,
                videoRestrictionModel,
                it
            )
        }
        val videoDisclaimerModel = overViewModel?.overViewCourseModel?.videoDisclaimerModel
        // The disclaimer is shown only to students and only when a disclaimer model exists.
        val showVideoDisclaimer = !(videoDisclaimerModel == null || !presenter.isStudent())
        findChildView<LinearLayout>(AppResourceIds.ll_student_video_restriction)?.visibility =
            booleanToVisibilityOrGone(showVideoDisclaimer)
        findChildView<LinearLayout>(AppResourceIds.ll_student_video_restriction)?.setOnClickListener {
            onDisclaimerClick(
                showVideoDisclaimer,
                videoDisclaimerModel,
                it
            )
        }
        //--------------------------------Faculty Info--------------------------------------------
        val createdBy = overViewModel?.overViewCourseModel?.createdBy
        if (createdBy == null) {
            findChildView<LinearLayout>(AppResourceIds.ll_faculty_label)?.visibility = View.GONE
            findChildView<LinearLayout>(AppResourceIds.ll_faculty)?.visibility = View.GONE
        } else {
            findChildView<LinearLayout>(AppResourceIds.ll_faculty_label)?.visibility = View.VISIBLE
            findChildView<LinearLayout>(AppResourceIds.ll_faculty)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_faculty_name)?.let {
                it.text = overViewModel?.overViewCourseModel?.createdBy?.name
            }
            findChildView<TextView>(AppResourceIds.tv_coaching_name)?.let {
                it.text = overViewModel?.overViewCourseModel?.createdBy?.institute
            }
            findChildView<TextView>(AppResourceIds.tv_faculty_mobile)?.let {
                it.text = overViewModel?.overViewCourseModel?.createdBy?.phoneNumber
            }

            findChildView<TextView>(AppResourceIds.tv_faculty_mobile)?.setOnClickListener {
                onCallClick(overViewModel, it)
            }

            if (overViewModel?.overViewCourseModel?.createdBy?.sharedPermissions.isNullOrEmpty()) {
                findChildView<TextView>(AppResourceIds.tv_view_permissions)?.visibility = View.GONE

            } else if (overViewModel?.overViewCourseModel?.createdBy?.sharedPermissions?.size != null
                && overViewModel.overViewCourseModel?.createdBy?.sharedPermissions?.size!! >= 1
            ) {
                val viewEditPermissionText = findChildView<TextView>(AppResourceIds.tv_view_permissions)
                viewEditPermissionText?.visibility = View.VISIBLE

                overViewModel.overViewCourseModel?.metadata?.let {
                    if (it.canEditPermissions == 1) {
                        viewEditPermissionText?.text = getString(R.string.edit_permissions)
                    } else {
                        viewEditPermissionText?.text = getString(R.string.view_permissions)
                    }
                }

                viewEditPermissionText?.setOnClickListener {
                    onEditPermissionsClick(overViewModel, it)
                }


            } else {
                findChildView<TextView>(AppResourceIds.tv_view_permissions)?.visibility = View.GONE

            }

        }


        //------------------------------Course Price Info----------------------------------------
        val priceDetails = overViewModel?.overViewCourseModel?.priceDetails
        // Three pricing layouts exist. isPreview equal to NO gives the normal price card. Resale
        // pricing together with a price-details flag gives the preview card. Anything else falls
        // back to the normal card, which differs only in its handling-charge visibility and click
        // targets.
        if (priceDetails != null && overViewModel != null) {

            if (overViewModel.overViewCourseModel?.priceDetails?.isPreview == AppConstants.YesNoFlag.NO.value) {

                findChildView<LinearLayout>(AppResourceIds.ll_un_purchased)?.visibility = View.VISIBLE
                findChildView<LinearLayout>(AppResourceIds.ll_price_preview)?.visibility = View.GONE

                val priceDetails1 = overViewModel.overViewCourseModel?.priceDetails
                val actualPrice = priceDetails1?.coursePrice
                val discount = priceDetails1?.discount
                val internetHandlingCharges = priceDetails1?.handlingCharges


                findChildView<TextView>(AppResourceIds.tv_price)?.let {
                    it.text = PriceFormatter.getInstance().formatPrice(actualPrice.toString())
                }

                // A discount of zero or less hides the discount row instead of showing "-0".
                if (discount != null && discount > 0.0f)
                    findChildView<TextView>(AppResourceIds.tv_discount)?.let {
                        it.text = String.format("-%s", PriceFormatter.getInstance().formatPrice(discount.toString()))
                    }
                else
                    findChildView<LinearLayout>(AppResourceIds.ll_course_discount)?.visibility = View.GONE

                if (internetHandlingCharges != null && internetHandlingCharges > 0.0f)
                    findChildView<LinearLayout>(AppResourceIds.ll_internet_handling_charges)?.visibility = View.VISIBLE
                else
                    findChildView<LinearLayout>(AppResourceIds.ll_internet_handling_charges)?.visibility = View.GONE

                findChildView<TextView>(AppResourceIds.tv_internet_handling_charges)?.text =
                    PriceFormatter.getInstance().formatPrice(internetHandlingCharges.toString())

                if (presenter.isStudent()) {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalPayableAmount = it.totalPayableAmount
                        // Students see the payable amount in minor units divided by 100, with two
                        // decimals. For example, 12345 shows 123.45.
                        findChildView<TextView>(AppResourceIds.tv_final_price)?.text = String.format(
                            "%s",
                            PriceFormatter.getInstance().formatAmount((totalPayableAmount / 100.0f).toString(), 2)
                        )
                    }
                } else {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalAmount = it.totalAmount
                        // A total of -1 means no price to show for non-students, so the whole
                        // price-details block is hidden.
                        if (totalAmount == -1L) {
                            findChildView<LinearLayout>(AppResourceIds.ll_price_details)?.visibility = View.GONE
                        } else {
                            findChildView<TextView>(AppResourceIds.tv_final_price)?.text = String.format(
                                "%s",
                                PriceFormatter.getInstance().formatAmount((totalAmount / 100.0f).toString(), 2)
                            )
                        }
                    }
                }

                val tandC = overViewModel.overViewCourseModel?.details?.tncUrl


                if (TextUtils.isEmpty(tandC)) {
                    findChildView<TextView>(AppResourceIds.tv_t_c)?.visibility = View.GONE
                } else {
                    findChildView<TextView>(AppResourceIds.tv_t_c)?.visibility = View.VISIBLE

                    try {
                        // Only spans annotated with key "click" in the string resource become
                        // links that open the terms URL. A cast or span failure is logged, and the
                        // text is left unset.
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

                        findChildView<TextView>(AppResourceIds.tv_t_c)?.text = newCbText
                        // A link movement method is required for the clickable span to receive
                        // taps. The transparent highlight avoids a tint on press.
                        findChildView<TextView>(AppResourceIds.tv_t_c)?.movementMethod = LinkMovementMethod.getInstance()
                        findChildView<TextView>(AppResourceIds.tv_t_c)?.highlightColor = Color.TRANSPARENT

                    } catch (e: java.lang.Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                /*
                Work for pricing breakup normal courses
                 */
                overViewModel.overViewCourseModel?.priceDetails?.priceBreakup?.let {
                    findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.visibility = View.VISIBLE
                    findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.text = getString(R.string.pricing_breakup)
                    showPricingBreakup(overViewModel.overViewCourseModel?.priceDetails?.priceBreakup!!)

                    findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.setOnClickListener {
                        onPricingBreakupClick(overViewModel, it)
                    }
                } ?: kotlin.run {
                    //Work for resale pricing
                    overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.let {
                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.visibility = View.VISIBLE
                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.text = getString(R.string.resale_pricing)

                        showResalePricing(overViewModel.overViewCourseModel?.priceDetails?.resalePricing!!)

                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.setOnClickListener {
                            onPayClick(it)
                        }

                    } ?: kotlin.run {
                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.visibility = View.GONE
                    }
                }
            } else if (overViewModel.overViewCourseModel?.priceDetails?.resalePricing != null && overViewModel.overViewCourseModel?.priceDetails?.isPriceDetails != null) {

                findChildView<LinearLayout>(AppResourceIds.ll_price_preview)?.visibility = View.VISIBLE //new resale layout
                findChildView<LinearLayout>(AppResourceIds.ll_un_purchased)?.visibility = View.GONE

                // An editable price shows the minimum selling-price label. Otherwise the fixed
                // student-price label is shown.
                val canEditPrice = overViewModel.overViewCourseModel?.metadata?.isPriceEditable == 1

                if (canEditPrice)
                    findChildView<TextView>(AppResourceIds.tvResellerText)?.text =
                        getString(R.string.min_course_price_you_can_sell)
                else
                    findChildView<TextView>(AppResourceIds.tvResellerText)?.text =
                        getString(R.string.course_price_for_your_students)

                findChildView<TextView>(AppResourceIds.tv_min_course_value)?.text =
                    PriceFormatter.getInstance().formatPrice(
                        overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.resellerMinimumPrice.toString()
                    )

                // The share is shown as a percentage. For example, 30 shows as "30%".
                findChildView<TextView>(AppResourceIds.tv_percent_resale_share)?.text =
                    String.format("%s%%", overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.resellerShare)

                val description = overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.description

                if (!TextUtils.isEmpty(description)) {
                    findChildView<LinearLayout>(AppResourceIds.llDescription)?.visibility = View.VISIBLE
                    findChildView<TextView>(AppResourceIds.tv_description)?.text =
                        overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.description
                } else {
                    findChildView<LinearLayout>(AppResourceIds.llDescription)?.visibility = View.GONE
                }

                //-----------------------------------------------------------------------------------------------------------------------
                val tandC = overViewModel.overViewCourseModel?.priceDetails?.tncUrl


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
                        // The resale terms box starts checked.
                        findChildView<CheckBox>(AppResourceIds.cb_resale_t_c)?.isChecked = true
                        findChildView<CheckBox>(AppResourceIds.cb_resale_t_c)?.text = newCbText
                        findChildView<CheckBox>(AppResourceIds.cb_resale_t_c)?.movementMethod =
                            LinkMovementMethod.getInstance()
                        findChildView<CheckBox>(AppResourceIds.cb_resale_t_c)?.highlightColor =
                            Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }


                //-------------------------------------------------------------------------------------------------------------
                val hasCustomPrice = overViewModel.overViewCourseModel?.priceDetails?.isPriceDetails == AppConstants.YesNoFlag.YES.value

                if (hasCustomPrice) {
                    findChildView<LinearLayout>(AppResourceIds.ll_resale_price)?.visibility = View.VISIBLE
                    val priceDetails1 = overViewModel.overViewCourseModel?.priceDetails
                    val actualPrice = priceDetails1?.coursePrice
                    val discount = priceDetails1?.discount

                    // Both price and discount must be present to show the resale price row. A
                    // non-positive discount hides only the discount row.
                    if (actualPrice != null && discount != null) {
                        findChildView<TextView>(AppResourceIds.tv_price_resale)?.let {
                            it.text = PriceFormatter.getInstance().formatPrice(actualPrice.toString())
                        }
                        if (discount > 0.0f) {
                            findChildView<TextView>(AppResourceIds.tv_discount_resale)?.let {
                                it.text = PriceFormatter.getInstance().formatPrice(discount.toString())
                            }
                        } else
                            findChildView<LinearLayout>(AppResourceIds.ll_discount_resale)?.visibility = View.GONE
                    } else
                        findChildView<LinearLayout>(AppResourceIds.ll_resale_price)?.visibility = View.GONE
                } else {
                    findChildView<LinearLayout>(AppResourceIds.ll_resale_price)?.visibility = View.GONE
                }

            } else {
                findChildView<LinearLayout>(AppResourceIds.ll_un_purchased)?.visibility = View.VISIBLE
                findChildView<LinearLayout>(AppResourceIds.ll_price_preview)?.visibility = View.GONE

                val priceDetails1 = overViewModel.overViewCourseModel?.priceDetails
                val actualPrice = priceDetails1?.coursePrice
                val discount = priceDetails1?.discount
                val internetHandlingCharges = priceDetails1?.handlingCharges


                findChildView<TextView>(AppResourceIds.tv_price)?.let {
                    it.text = PriceFormatter.getInstance().formatPrice(actualPrice.toString())
                }

                if (discount != null && discount > 0.0f)
                    findChildView<TextView>(AppResourceIds.tv_discount)?.let {
                        it.text = String.format("-%s", PriceFormatter.getInstance().formatPrice(discount.toString()))
                    }
                else
                    findChildView<LinearLayout>(AppResourceIds.ll_course_discount)?.visibility = View.GONE

                findChildView<TextView>(AppResourceIds.tv_internet_handling_charges)?.text =
                    PriceFormatter.getInstance().formatPrice(internetHandlingCharges.toString())

                if (presenter.isStudent()) {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalPayableAmount = it.totalPayableAmount
                        findChildView<TextView>(AppResourceIds.tv_final_price)?.text = String.format(
                            "%s",
                            PriceFormatter.getInstance().formatAmount((totalPayableAmount / 100.0f).toString(), 2)
                        )
                    }
                } else {
                    overViewModel.overViewCourseModel?.priceDetails?.let {
                        val totalAmount = it.totalAmount
                        if (totalAmount == -1L) {
                            findChildView<LinearLayout>(AppResourceIds.ll_price_details)?.visibility = View.GONE
                        } else {
                            findChildView<TextView>(AppResourceIds.tv_final_price)?.text = String.format(
                                "%s",
                                PriceFormatter.getInstance().formatAmount((totalAmount / 100.0f).toString(), 2)
                            )
                        }
                    }
                }

                val tandC = overViewModel.overViewCourseModel?.details?.tncUrl


                if (TextUtils.isEmpty(tandC)) {
                    findChildView<TextView>(AppResourceIds.tv_t_c)?.visibility = View.GONE
                } else {
                    findChildView<TextView>(AppResourceIds.tv_t_c)?.visibility = View.VISIBLE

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

                        findChildView<TextView>(AppResourceIds.tv_t_c)?.text = newCbText
                        findChildView<TextView>(AppResourceIds.tv_t_c)?.movementMethod = LinkMovementMethod.getInstance()
                        findChildView<TextView>(AppResourceIds.tv_t_c)?.highlightColor = Color.TRANSPARENT

                    } catch (e: java.lang.Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                /*
                Work for pricing breakup normal courses
                 */
                overViewModel.overViewCourseModel?.priceDetails?.priceBreakup?.let {
                    findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.visibility = View.VISIBLE
                    findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.text = getString(R.string.pricing_breakup)
                    showPricingBreakup(overViewModel.overViewCourseModel?.priceDetails?.priceBreakup!!)

                    findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.setOnClickListener {
                        onShowSheetClick(it)
                    }
                } ?: kotlin.run {
                    //Work for resale pricing
                    overViewModel.overViewCourseModel?.priceDetails?.resalePricing?.let {
                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.visibility = View.VISIBLE
                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.text = getString(R.string.resale_pricing)

                        showResalePricing(overViewModel.overViewCourseModel?.priceDetails?.resalePricing!!)

                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.setOnClickListener {
                            onResalePricingClick(it)
                        }

                    } ?: kotlin.run {
                        findChildView<TextView>(AppResourceIds.tv_resale_pricing)?.visibility = View.GONE
                    }
                }
            }
        } else {
            findChildView<LinearLayout>(AppResourceIds.ll_un_purchased)?.visibility = View.GONE
            findChildView<LinearLayout>(AppResourceIds.ll_price_preview)?.visibility = View.GONE
        }

        // ------------------------- MULTIPLE VALIDITY --------
        selectedValidity = -1
        overViewModel?.overViewCourseModel?.multipleValidity?.let {
            findChildView<LinearLayout>(AppResourceIds.llStudentPriceDetails)?.visibility = View.GONE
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
            findChildView<LinearLayout>(AppResourceIds.ll_payment_summary)?.visibility = View.GONE

            val rvPriceDetails = findChildView<RecyclerView>(AppResourceIds.rvPriceDetails)
            rvPriceDetails?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            val dataList = ArrayList<CouponPriceDetail>()
            priceDetailsAdapter = PriceDetailAdapter(dataList)
            rvPriceDetails?.adapter = priceDetailsAdapter

            if (isYesInteger(showSignUp)) {
                showGuestPriceDetails()
            }
            showCouponSection()

        } else {
            //------------------------------Payment Summary-----------------------------------------
            findChildView<LinearLayout>(AppResourceIds.ll_payment_summary)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_amount_paid)?.text =
                PriceFormatter.getInstance().formatPrice(overViewModel.overViewCourseModel?.paymentSummary?.amount)
            val receiptDate = overViewModel.overViewCourseModel?.paymentSummary?.receiptDate
            if (!TextUtils.isEmpty(receiptDate)) {
                findChildView<TextView>(AppResourceIds.tv_date_purchased)?.text =
                    DateUtils2.convertFormatFromGmt(
                        receiptDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.dateFormat
                    )
            }
            findChildView<LinearLayout>(AppResourceIds.ll_download_receipt)?.setOnClickListener {
                onReceiptClick(overViewModel, it)
            }
        }

        //-------------------------------Purchased Via Installment>
        if (isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)) {
            overViewModel?.overViewCourseModel?.installments?.paidInstallmentSummary?.let {
                findChildView<RelativeLayout>(AppResourceIds.rlPaymentSummary)?.visibility = View.GONE
                findChildView<LinearLayout>(AppResourceIds.ll_un_purchased)?.visibility = View.GONE
                findChildView<LinearLayout>(AppResourceIds.ll_price_preview)?.visibility = View.GONE
                findChildView<LinearLayout>(AppResourceIds.ll_payment_summary)?.visibility = View.VISIBLE
                findChildView<View>(AppResourceIds.ll_installments_payment_summary)?.visibility = View.VISIBLE


                overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.info?.let {

                    // The info list is positional: index 0 is the total, 1 is the paid amount, and
                    // 2 is the next installment. Rows beyond the list size are hidden, and missing
                    // colors fall back to the default blue.
                    if (it.size >= 1) {
                        findChildView<LinearLayout>(AppResourceIds.llTotalAmount)?.visibility =
                            View.VISIBLE
                        findChildView<TextView>(AppResourceIds.tvTotalAmountTitle)?.text = it[0].key
                        findChildView<TextView>(AppResourceIds.tvTotalAmount)?.let { view ->
                            view.text = it[0].value?.text
                            ViewUtils.setTextColor(
                                view,
                                it[0].value?.color,
                                "#009AE0"
                            )
                        }
                    } else {
                        findChildView<LinearLayout>(AppResourceIds.llTotalAmount)?.visibility = View.GONE
                    }

                    if (it.size >= 2) {
                        findChildView<LinearLayout>(AppResourceIds.llInstallmentPaid)?.visibility =
                            View.VISIBLE
                        findChildView<TextView>(AppResourceIds.tvInstallmentPaidTitle)?.text = it[1].key
                        findChildView<TextView>(AppResourceIds.tvInstallmentPaid)?.let { view ->
                            view.text = it[1].value?.text
                            ViewUtils.setTextColor(
                                view,
                                it[1].value?.color,
                                "#009AE0"
                            )
                        }

                    } else {
                        findChildView<LinearLayout>(AppResourceIds.llInstallmentPaid)?.visibility = View.GONE
                    }

                    if (it.size >= 3) {
                        findChildView<LinearLayout>(AppResourceIds.llNextInstallment)?.visibility =
                            View.VISIBLE
                        findChildView<TextView>(AppResourceIds.tvNextInstallmentTitle)?.text = it[2].key
                        findChildView<TextView>(AppResourceIds.tvNextInstallment)?.let { view ->
                            view.text = it[2].value?.text
                            ViewUtils.setTextColor(
                                view,
                                it[2].value?.color,
                                "#009AE0"
                            )
                        }
                    } else {
                        findChildView<LinearLayout>(AppResourceIds.llNextInstallment)?.visibility = View.GONE

                    }
                }

                if (isNonEmptyString(overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.text)) {
                    findChildView<LinearLayout>(AppResourceIds.view_installments)?.visibility = View.VISIBLE
                    findChildView<TextView>(AppResourceIds.tv_view_installments)?.text =
                        overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.text
                    findChildView<LinearLayout>(AppResourceIds.view_installments)?.setOnClickListener {
                        onInstallmentClick(overViewModel, it)
                    }

                } else findChildView<LinearLayout>(AppResourceIds.view_installments)?.visibility = View.GONE
            }
        }

        //--------------------------------Alert-------------------------------------------
        if (TextUtils.isEmpty(overViewModel?.overViewCourseModel?.alert)) {
            findChildView<LinearLayout>(AppResourceIds.ll_alert)?.visibility = View.GONE
        } else {
            findChildView<LinearLayout>(AppResourceIds.ll_alert)?.visibility = View.VISIBLE
            findChildView<TextView>(AppResourceIds.tv_alert)?.let {
                it.text = overViewModel?.overViewCourseModel?.alert
            }
        }
        //--------------------------------End of Alert-------------------------------------------

        // -------------------------------- Chat Button ------------------------------------------
        val chatUser = overViewModel?.overViewCourseModel?.chatUser
        if (chatUser == null) {
            findChildView<LinearLayout>(AppResourceIds.ll_chat)?.visibility = View.GONE
        } else {
            findChildView<LinearLayout>(AppResourceIds.ll_chat)?.visibility = View.VISIBLE
            findChildView<LinearLayout>(AppResourceIds.ll_chat)?.setOnClickListener {
                onTalkToTutorClick(showSignUp, chatUser, it)
            }
        }
        //----------------------------- End of Chat Button --------------------------------------

        //--------------------------------Free Content-------------------------------------------

        overViewModel?.overViewCourseModel?.freeContent?.let {
            // At most the first three free items are listed. Whether more exist is passed to the
            // toggle handler.
            if (it.size > 0) {
                // at most the first three items are listed
                val dataList = ArrayList<Any?>()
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
                freeContentAdapter = ContentAdapter(
                    dataList, this@CourseOverviewFragment, purchased,
                    presenter.isTutor(), overViewModel.overViewCourseModel?.metadata?.id ?: 0
                )
                freeContentAdapter?.setOfflineManager(offlineManager)
                findChildView<RecyclerView>(AppResourceIds.rvFreeContent)?.layoutManager =
                    LinearLayoutManager(requireContext())
                findChildView<RecyclerView>(AppResourceIds.rvFreeContent)?.adapter = freeContentAdapter

                findChildView<LinearLayout>(AppResourceIds.llFreeContentContainer)?.visibility = View.VISIBLE
                findChildView<LinearLayout>(AppResourceIds.llFreeContentContainer)?.setOnClickListener {
                    onFreeContentToggle(isGreaterThanThree, eventData, it)
                }
            }
        }

//-----------------------------------------------------------------------------------------------------

        if (presenter.isTutor()) {
            findChildView<TextView>(AppResourceIds.tv_label_amount_payable)?.text =
                getString(R.string.student_pay)
            if (overViewModel?.overViewCourseModel != null && overViewModel.overViewCourseModel?.metadata?.isResellerUpdated == 0) {
                findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.VISIBLE
                findChildView<LinearLayout>(AppResourceIds.llFooterActionContainer)?.visibility = View.GONE
                findChildView<Button>(AppResourceIds.btn_bottom)?.text =
                    getString(R.string.set_selling_price)
                findChildView<Button>(AppResourceIds.btn_bottom)?.setOnClickListener {
                    onSetSellingPriceClick(it)
                }
            } else if (overViewModel?.overViewCourseModel != null && overViewModel.overViewCourseModel?.metadata?.isPublished == 0) {
                findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.VISIBLE
                findChildView<LinearLayout>(AppResourceIds.llFooterActionContainer)?.visibility = View.GONE
                findChildView<Button>(AppResourceIds.btn_bottom)?.text =
                    getString(R.string.publish_course)
                findChildView<Button>(AppResourceIds.btn_bottom)?.setOnClickListener {
                    onPublishClick(overViewModel, it)
                }
            } else if (overViewModel?.overViewCourseModel != null && overViewModel.overViewCourseModel?.priceDetails?.isPreview == AppConstants.YesNoFlag.YES.value) {
                findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.VISIBLE
                findChildView<LinearLayout>(AppResourceIds.llFooterActionContainer)?.visibility = View.GONE
                findChildView<Button>(AppResourceIds.btn_bottom)?.text =
                    getString(R.string.add_to_my_course)
                findChildView<Button>(AppResourceIds.btn_bottom)?.setOnClickListener {
                    onResaleTermsClick(it)
                }
            } else {
                findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.GONE
                findChildView<LinearLayout>(AppResourceIds.llFooterActionContainer)?.visibility = View.VISIBLE
            }
            findChildView<LinearLayout>(AppResourceIds.llHeaderActionContainer)?.visibility = View.GONE
            findChildView<LinearLayout>(AppResourceIds.llRecommendCourse)?.setOnClickListener {
                onRecommendCourseClick(overViewModel, it)
            }

        } else {
            findChildView<TextView>(AppResourceIds.tv_label_amount_payable)?.text =
                getString(R.string.you_pay)
            findChildView<LinearLayout>(AppResourceIds.llFooterActionContainer)?.visibility = View.GONE
            findChildView<LinearLayout>(AppResourceIds.llHeaderActionContainer)?.visibility = View.VISIBLE

            findChildView<LinearLayout>(AppResourceIds.ll_share_btn_header)?.setOnClickListener {
                onShareClick2(overViewModel, it)
            }

            overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
                if (metadata.isLiked != -1) {
                    if (metadata.isLiked == 1) {
                        findChildView<TextView>(AppResourceIds.tvLikeCourse)?.text =
                            getString(R.string.unlike_course)
                        findChildView<TextView>(AppResourceIds.tvLikeCourse)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                        findChildView<LinearLayout>(AppResourceIds.llLikeCourse)?.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r5)
                    } else {
                        findChildView<TextView>(AppResourceIds.tvLikeCourse)?.text = getString(R.string.like_course)
                        findChildView<TextView>(AppResourceIds.tvLikeCourse)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_wp))
                        findChildView<LinearLayout>(AppResourceIds.llLikeCourse)?.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_green_r5)
                    }
                    findChildView<LinearLayout>(AppResourceIds.llLikeCourse)?.setOnClickListener {
                        onLikeClick(showSignUp, metadata, overViewModel, it)
                    }
                }
            }


            /*
            Buy now button mapping for bottom btn
             */
            if (isYesInteger(overViewModel?.overViewCourseModel?.priceDetails?.isPreview) ||
                isNoInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)
            ) {
                overViewModel?.overViewCourseModel?.priceDetails?.let {
                    val totalAmount: Long = it.totalPayableAmount
                    if (totalAmount > 0) {
                        findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.VISIBLE
                        callback?.setCountdown(totalAmount)
                        callback?.setEnrolled(overViewModel.overViewCourseModel?.metadata?.isRecommendedCourseAvailable == AppConstants.YesNoFlag.YES.value)
                        overViewModel.overViewCourseModel?.endSessionCard?.let { showTrialPurchaseSheet(it, showSignUp) }
                        findChildView<Button>(AppResourceIds.btn_bottom)?.setOnClickListener {
                            onBuyProcessClick(overViewModel, showSignUp, it)
                        }
                    }
                }
            } else if (isYesInteger(overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment)
                && overViewModel?.overViewCourseModel?.installments?.installmentPaymentData != null
            ) {
                findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.VISIBLE
                findChildView<Button>(AppResourceIds.btn_bottom)?.text = overViewModel.overViewCourseModel?.installments?.installmentPaymentData?.purchaseText
                overViewModel.overViewCourseModel?.installments?.installmentPaymentData?.purchaseAmount?.let { callback?.setCountdown(it) }
                findChildView<Button>(AppResourceIds.btn_bottom)?.setOnClickListener {
                    onInstallmentPurchaseClick(showSignUp, it)
                }
            } else findChildView<LinearLayout>(AppResourceIds.ll_bottom_btn)?.visibility = View.GONE
        }


        //------------------------------------Installment Coupon----------------------------------------------------------------------
        overViewModel?.overViewCourseModel?.installments?.let {
            it.stateOfPurchase?.let { installment ->
                callback?.showStates(installment)
            }
        }

        // ---------------------------------------------------------------------------------------------------------------------------

        // --------------------------------------- Display bundle data ---------------------------------------------------------------
        overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundles.let {
            findChildView<View>(AppResourceIds.ll_course_bundle_tutor)?.visibility = booleanToVisibilityOrGone(!it.isNullOrEmpty())
            it?.let {
                val layoutManager = findChildView<RecyclerView>(AppResourceIds.rv_course_bundle)?.context?.let { it1 ->
                    LinearLayoutManager(it1,
                        RecyclerView.HORIZONTAL, false)
                }
                val bundleAdapter = CouponPriceAdapter(it)
                findChildView<RecyclerView>(AppResourceIds.rv_course_bundle)?.layoutManager = layoutManager
                findChildView<RecyclerView>(AppResourceIds.rv_course_bundle)?.adapter = bundleAdapter
            }
        }


    }
}
