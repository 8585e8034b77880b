package app.course.overview

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.ui.custom.HeightWrappingViewPager
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import app.mvp.BaseFragment
import app.content.fragment.ContentAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.ui.upcominglive.UpcomingLiveAdapter
import app.ui.upcominglive.UpcomingLiveAdapter2
import io.reactivex.disposables.CompositeDisposable
import rxsubjects.PublishSubject
import rxschedulers.Schedulers
import rxandroid.AndroidSchedulers
import java.util.ArrayList
import java.util.HashMap

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentAdapter.ContentListener,
    CouponsAdapter.OnCouponSelectedListener, CouponAdapter.CouponSheetInteraction,
    FacultiesAdapter.FacultyClickListener, UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener, ValidityAdapter.ValidityDropDownListener {




    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var disposables: CompositeDisposable? = null
    var offlineManager: OfflineDownloadManager? = null

    private var batchAdapter: FacultiesAdapter? = null
    private lateinit var multipleValidityListAdapter: ValidityAdapter
    private var contentAdapter: UpcomingLiveAdapter? = null


    private var liveClassBottomSheet: BottomSheetDialog? = null
    private var callback: OverviewView? = null
    private var footerAdapter: CourseSectionAdapter? = null
    private var courseId: Int = 0


    private lateinit var upcomingProgressBar: ProgressBar
    private lateinit var upcomingSheetRecyclerView: RecyclerView
    private lateinit var contentLayout: LinearLayout


    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var upcomingBottomSheetLiveAdapter: UpcomingLiveAdapter2
    private val viewCache = mutableMapOf<Int, View>()
    private var selectedContent: ContentBaseModel? = null
    private var isFirstLoad = false
    private var bottomSheet2: BottomSheetDialog? = null


    override fun bindViews(view: View) {

        // The course id must be supplied through newInstance. requireArguments throws if the
        // fragment was created without arguments.
        this.courseId = requireArguments().getInt(PARAM_COURSE_ID)
        showResellerCoupons()

        PublishSubject.create<Any>().apply {
            disposables = CompositeDisposable()
            // Both bus subscriptions do their work off the main thread and deliver events on it,
            // so the handlers may touch views. They are collected here so they can be disposed
            // together.
            disposables?.add(
                (this@CourseOverviewFragment.getApplication() as ClassplusApplication).getSocketEventBus().toObservable()
                    .subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event -> onSocketEvent(event) }) { error ->
                        onEventError(
                            error
                        )
                    })
            disposables?.add((this@CourseOverviewFragment.getApplication() as ClassplusApplication).getRxBus()
                .toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { status -> onStatusEvent(status) }, { error -> onDataError(error) }
                )
            )
        }


        // The retry state is shown before the views are wired. When callback is null, this call
        // and other callback calls do nothing.
        callback?.showRetry()
        setupFooter()

        (findCachedViewById(R.id.rv_faculties) as RecyclerView)
            .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val tvViewMoreFaculty =
            findCachedViewById(R.id.tv_view_all_faculties) as TextView
        tvViewMoreFaculty.setOnClickListener { onFacultiesClick(it) }
        batchAdapter = FacultiesAdapter(this)
        (findCachedViewById(R.id.rv_faculties) as RecyclerView?)?.adapter =
            batchAdapter

        // The validity adapter starts with empty lists and an empty coupon map, and is filled
        // later when overview data arrives. It is lateinit, so it must be created here before any
        // data callback uses it.
        multipleValidityListAdapter = ValidityAdapter(
            requireContext(),
            ArrayList<MultipleValidityModel>(),
            HashMap<Int, ArrayList<CouponPriceDetail>>(),
            this
        )
        (findCachedViewById(R.id.rv_multiple_validity) as RecyclerView)
            .apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = multipleValidityListAdapter
            }
        (findCachedViewById(R.id.upcoming_tab_layout) as TabLayout?)?.setupWithViewPager(
            findCachedViewById(R.id.upcoming_view_pager) as HeightWrappingViewPager?,
            true
        )
        // The live adapter receives the tutor count and the yes/no reading of the app version code
        // once, at creation. Later changes to those values are not seen by this adapter.
        contentAdapter =
            UpcomingLiveAdapter(
                requireContext(),
                this,
                presenter.getDataManager().tutorCount,
                presenter.getDataManager().appVersionCode.isYesInteger()
            )
        (findCachedViewById(R.id.upcoming_view_pager) as HeightWrappingViewPager?)
            ?.adapter = contentAdapter

        (findCachedViewById(R.id.tv_view_more_upcoming) as TextView)
            .setOnClickListener {
                onViewAllDetailsClick(
                    it
                )
            }
        (findCachedViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout)
            .setOnRefreshListener { onRefreshIfNeeded() }

        (findCachedViewById(R.id.tv_change_delivery) as TextView)
            .setOnClickListener { onEditAddressClick(it) }

        (findCachedViewById(R.id.ll_state_selection) as LinearLayout)
            .setOnClickListener { onStateSelectionClick(it) }


    }


    override fun onBackPressed() {
        callback?.onBackPressed()
    }

    override fun showCourseItem(position: Int, item: CourseListModel.CourseList) {
        footerAdapter?.addCourses(position, item)
    }


    fun showTrialPurchaseSheet(endCardData: GetOverviewModel.EndSessionCard, courseId: Int) {
        // Nothing is shown once the fragment is detached from its activity, because the dialog
        // needs an activity context.
        activity?.let { activity ->
            val prevBottomSheetDialog = bottomSheetDialog
            // Any earlier sheet is cancelled before a new one replaces the reference. Otherwise
            // the older dialog would stay on screen with nothing left to dismiss it.
            if (prevBottomSheetDialog != null) {
                prevBottomSheetDialog.cancel()
            }
            bottomSheetDialog = BottomSheetDialog(activity)
            val bottomSheetView = layoutInflater.inflate(
                R.layout.layout_bottom_sheet_trial_purchase_course,
                null
            )
            val buyTitle = bottomSheetView.findViewById<ImageView>(R.id.iv_close_trial_sheet)
            val icon = bottomSheetView.findViewById<ImageView>(R.id.iv_course_icon)
            val trialTitle = bottomSheetView.findViewById<TextView>(R.id.tv_trial_title)
            val courseName = bottomSheetView.findViewById<TextView>(R.id.tv_course_title)
            val discPriceTv = bottomSheetView.findViewById<TextView>(R.id.tv_disc_price)
            val priceTv = bottomSheetView.findViewById<TextView>(R.id.tv_price)
            val discountTv = bottomSheetView.findViewById<TextView>(R.id.tv_discount)
            val charges = bottomSheetView.findViewById<TextView>(R.id.tv_handling_charges_text)
            val couponCardBg = bottomSheetView.findViewById<CardView>(R.id.card_coupon)
            val couponIcon = bottomSheetView.findViewById<ImageView>(R.id.iv_buy_now)
            val code = bottomSheetView.findViewById<TextView>(R.id.tv_code_new)
            val couponTV = bottomSheetView.findViewById<TextView>(R.id.tv_coupon_info)
            val couponDiscPrice =
                bottomSheetView.findViewById<TextView>(R.id.tv_coupon_discount_price)
            val description =
                bottomSheetView.findViewById<TextView>(R.id.tv_buy_course_text)
            val btnAction = bottomSheetView.findViewById<Button>(R.id.btn_buy_now)



            trialTitle.text = endCardData.title
            ViewUtils.loadImage(icon, endCardData.courseImageUrl, R.drawable.course_placeholder)
            courseName.text = endCardData.courseName
            // Missing price or discount values count as zero. A zero discount hides both the
            // discounted-price and discount labels.
            val price = endCardData.price?.toFloat() ?: 0f
            val discount = endCardData.discount?.toFloat() ?: 0f

            charges.visibility = booleanToVisibilityOrGone(endCardData.handlingChargesText.isNonEmptyString())
            charges.text = endCardData.handlingChargesText ?: ""
            priceTv.text = String.format(
                "%s",
                PriceFormatter.getInstance().formatPrice(price.toString(), 0)
            )
            discPriceTv.visibility = booleanToVisibilityOrGone(discount != 0f)
            discountTv.visibility = booleanToVisibilityOrGone(discount != 0f)

            // The strike-through is always applied first and then removed only when there is no
            // discount. A struck-out list price therefore appears only next to a discounted price,
            // and the flag is reset for each new sheet.
            priceTv.paintFlags = priceTv.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
            if (discount == 0f) {
                priceTv.paintFlags =
                    priceTv.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG).inv()
            }


            // The discounted price is the list price minus the absolute discount. For example, a
            // price of 1000 and a discount of 200 shows 800.
            discPriceTv.text =
                String.format(
                    "%s",
                    PriceFormatter.getInstance().formatPrice(
                        (price - discount).toString()

                    )
                )
            // The percentage is the discount's share of the list price, rounded to one decimal
            // place. For example, 200 off 1000 reads "20.0" followed by the localized percent-off
            // text. This field is hidden when the discount is zero.
            discountTv.text = String.format(
                "%.1f" + requireContext().getString(R.string.percent_off),
                discount / price * 100
            )

            description.text = endCardData.text
            btnAction.text = endCardData.buttonText

            // The coupon card is shown only when the footer exists. Its fields are filled only in
            // that case, so a sheet without a footer keeps the layout defaults.
            couponCardBg.visibility = booleanToVisibilityOrGone(endCardData.bottomDrawerFooter != null)
            if (endCardData.bottomDrawerFooter != null) {


                val bottomDrawerFooter = endCardData.bottomDrawerFooter

                ViewUtils.loadImage(
                    couponIcon,
                    bottomDrawerFooter.icon,
                    R.drawable.ic_promo_code_tag
                )
                code.text = bottomDrawerFooter.heading
                couponTV.text = bottomDrawerFooter.subHeading


                // The emblem is optional inside the footer. Without it, the coupon discount text
                // keeps its layout default.
                bottomDrawerFooter.emblem?.apply {
                    couponDiscPrice.text = text
                    ViewUtils.setBorderColor(
                        couponDiscPrice, txtColor, "#FFFFFF"
                    )
                }
            }

            // The buy action uses the course id passed to this method, not the fragment's own
            // courseId field.
            btnAction.setOnClickListener {
                onBuyClick(courseId, it)
            }

            buyTitle.setOnClickListener {
                onDialogDismissClick(it)
            }

            bottomSheetDialog?.setContentView(bottomSheetView)
            bottomSheetDialog?.show()
        }

    }

    fun showUpcomingSheet() {
        activity?.let { activity ->

            bottomSheetDialog = BottomSheetDialog(activity)
            val bottomSheetView = layoutInflater.inflate(
                R.layout.layout_bottom_sheet_upcoming_list_new,
                null
            )

            val titleTv = bottomSheetView.findViewById<TextView>(R.id.tv_upcoming_live_main_title)
            val showFacultyLayout =
                bottomSheetView.findViewById<LinearLayout>(R.id.ll_show_other_faculty)
            val showFaculty =
                bottomSheetView.findViewById<SwitchCompat>(R.id.sb_other_faculty)



            val closeUpcoming = bottomSheetView.findViewById<ImageView>(R.id.iv_close_upcoming)
            // These views are kept in fields so that later list results can update the open
            // sheet's progress bar, list and empty state. They point at the most recently opened
            // sheet only.
            upcomingProgressBar =
                bottomSheetView.findViewById(R.id.upcoming_progress_bar)
            contentLayout = bottomSheetView.findViewById<LinearLayout>(R.id.ll_no_class_found)
            upcomingSheetRecyclerView =
                bottomSheetView.findViewById<RecyclerView>(R.id.rv_upcoming_live)
            upcomingSheetRecyclerView.layoutManager = LinearLayoutManager(activity)
            upcomingSheetRecyclerView.itemAnimator = DefaultItemAnimator()






            // The other-faculty toggle row is updated only when the co-owner list exists. It
            // becomes visible only if the presenter allows it and the list has entries. Otherwise
            // the layout's own visibility stays in place.
            overViewModel?.overViewCourseModel?.coownerList?.apply {

                showFacultyLayout.visibility =
                    booleanToVisibilityOrGone(presenter.canShowOtherFaculty() && isNotEmpty())
            }



            showFaculty.setOnCheckedChangeListener { compoundButton, isChecked ->
                onUpcomingToggle(compoundButton, isChecked)
            }

            // A new adapter is built for every sheet opening, so items from a previous sheet are
            // never carried over.
            upcomingBottomSheetLiveAdapter =
                UpcomingLiveAdapter2(this, presenter.getDataManager().tutorCount, presenter.getDataManager().appVersionCode.isYesInteger())
            upcomingSheetRecyclerView.adapter = upcomingBottomSheetLiveAdapter




            closeUpcoming.setOnClickListener {
                onCloseClick(it)
            }








            bottomSheetDialog?.setContentView(bottomSheetView)
            bottomSheetDialog?.show()
        }
    }


    private fun onEventError(error: Throwable?) {

    }

    private fun onDataError(error: Throwable?) {
    }


    override fun onContentMenu(contentBaseModel: ContentBaseModel) {
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
    }

    override fun onFolderOpened(contentBaseModel: ContentBaseModel) {
    }


    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    // Finds a view under the fragment's root view, remembering each hit by id
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            // A miss returns null without storing anything. A later call will search again, for
            // example once the root view exists.
            view = getView()?.findViewById<View>(id) ?: return null
            cache[id] = view
        }
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed keeps a recreated view from reading views of the
        // old layout out of the cache.
        clearFindViewByIdCache()
    }
    companion object Factory {

        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        /**
         * Only the course id and name go into the arguments bundle. A null course name is stored
         * as null.
         */
        fun newInstance(courseId: Int, forceFetch: Boolean, courseName: String?) =
            CourseOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_COURSE_ID, courseId)

                    putString(PARAM_COURSE_NAME, courseName)
                }
            }


    }
}
