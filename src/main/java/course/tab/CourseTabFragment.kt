/*
 * Shows one store tab's courses in a paged list, with a sort popup, a filter bottom sheet and
 * debounced search, and reports course clicks to analytics before opening course details. The tab
 * model comes in through the arguments from newInstance and is read in onAttach; onCreateView
 * injects and attaches the presenter, and bindViews builds the list, sort menu and filter sheet
 * from that tab. Every user action ends in presenter.fetchCourses, and the presenter answers
 * through showCourses or showErrorMessage. Filter choices live in two pairs of sets:
 * showFilterDialog copies the applied ids into drafts, checkboxes edit the drafts, and Apply
 * copies them back.
 */
package course.tab

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.PermissionFragment
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import analytics.webengage.WebEngageCentralizedEvents
import butterknife.ButterKnife
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.classplus.app.utils.AppConstants.YesNoFlag
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as the view the presenter calls back, as the click listener for adapter rows, and as the
 * click handler for the sort and filter icons.
 */
class CourseTabFragment : PermissionFragment(), OnlineCoursesView, CourseClickListener, View.OnClickListener {

    /**
     * Injected in initViews through buildActivityComponent(), so nothing may call it before
     * onCreateView has run.
     */
    @Inject
    lateinit var presenter: CoursesPresenter<OnlineCoursesView>

    /**
     * Created in bindViews, so calls made earlier through ?. do nothing.
     */
    private var adapter: CourseAdapter? = null

    /**
     * Read from the arguments in onAttach; tabCategory goes into every fetch, and filters,
     * categories and sortData shape the header controls.
     */
    private var tab: TabModel? = null

    /**
     * Stays null when the tab has no sort options, so onClick and onRefresh then skip the menu.
     */
    private var sortMenu: PopupMenu? = null
    /**
     * Null means no sort is sent; the first menu item is shown checked, but this stays null until
     * the user picks an item.
     */
    private var selectedSortId: Int? = null
    /**
     * Replaced with a new dialog each time setupFilterDialog gets past its early return, so every
     * opening of the sheet starts from fresh views.
     */
    private var filterDialog: BottomSheetDialog? = null
    private var searchSubject: PublishSubject<String>? = null
    private var searchDisposable : Disposable? = null
    private var filtersDirty = false
    // Applied ids drive the course list; draft ids hold the selection while the filter sheet is open
    private val appliedFilterIds = HashSet<Int>()
    private val draftFilterIds = HashSet<Int>()
    private val appliedCategoryIds = HashSet<Int>()
    private val draftCategoryIds = HashSet<Int>()


    // The views of fragment_courses_tab
    private val ll_header: LinearLayout get() = requireView().findViewById(R.id.ll_header)
    /**
     * Each getter looks the view up again through requireView(), so using one before onCreateView
     * returns or after the view is gone throws.
     */
    private val tv_course_count: TextView get() = requireView().findViewById(R.id.tv_course_count)
    private val iv_sortType: ImageView get() = requireView().findViewById(R.id.iv_sortType)
    private val tv_sort_type: TextView get() = requireView().findViewById(R.id.tv_sort_type)
    private val iv_filter: ImageView get() = requireView().findViewById(R.id.iv_filter)
    private val dot_view: View get() = requireView().findViewById(R.id.dot_view)
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val rv_courses: RecyclerView get() = requireView().findViewById(R.id.rv_courses)
    private val ll_no_content: LinearLayout get() = requireView().findViewById(R.id.ll_no_content)
    private val ll_no_connection: LinearLayout get() = requireView().findViewById(R.id.ll_no_connection)
    private val tv_no_connection_msg: TextView get() = requireView().findViewById(R.id.tv_no_connection_msg)

    /**
     * Reselecting the current item fetches nothing but still returns true, which consumes the
     * click. For example, with id 3 selected, tapping 3 does nothing, while tapping 5 stores 5 and
     * refetches with sortId 5 and the applied sets.
     */
    private fun onSortMenuItemClick(item: MenuItem?): Boolean {
        if (selectedSortId != item?.itemId) {
            selectedSortId = item?.itemId
            // The label and check mark change only for an item with a non-empty title, but the
            // fetch happens either way.
            if (!TextUtils.isEmpty(item?.title)) {
                tv_sort_type.text = item?.title
                item?.isChecked = true
            }
            presenter.fetchCourses(
                pos = true,
                categoryId = tab?.tabCategory,
                sortId = selectedSortId,
                filterIds = appliedFilterIds,
                categoryIds = appliedCategoryIds
            )
        }
        return true
    }


    /**
     * Undoes the primary tint that onClick puts on the sort icon before it shows the menu.
     */
    private fun onSortMenuDismiss(menu: PopupMenu?) {
        iv_sortType.setColorFilter(ContextCompat.getColor(activity!!,R.color.colorSecondaryText))
    }

    /**
     * Tints the filter icon primary while the sheet is open; onFilterSheetDismiss restores the
     * secondary tint.
     */
    private fun onFilterSheetShow(di: DialogInterface?) {
         if (draftFilterIds.isNotEmpty() || draftCategoryIds.isNotEmpty()) {
        } else {
        }
        iv_filter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
    }

    /**
     * Reads the applied sets, not the drafts, so closing the sheet without Apply leaves the dot
     * showing the last applied state.
     */
    private fun onFilterSheetDismiss(di: DialogInterface?) {
        iv_filter.setColorFilter(ContextCompat.getColor(activity!!,R.color.colorSecondaryText))
        if (appliedFilterIds.isEmpty() && appliedCategoryIds.isEmpty()) {
            dot_view.visibility = View.GONE
        } else {
            dot_view.visibility = View.VISIBLE
        }
    }

    /**
     * The tag is the filter id that setupFilterDialog stored on the checkbox, and the cast needs
     * it to be an Int. Because the set ignores duplicates, the call made when the sheet first
     * checks a box is harmless.
     */
    private fun onDraftFilterChecked(view: View, buttonView : CompoundButton, isChecked: Boolean) {
        val id = buttonView.tag as Int
        if (isChecked) {
            draftFilterIds.add(id)
        } else {
            draftFilterIds.remove(id)
        }
        // Clear all shows while either draft set holds an id, so the rule covers filters and
        // categories together.
        if (draftFilterIds.isNotEmpty() || draftCategoryIds.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        }
    }

    /**
     * Same as onDraftFilterChecked but for the category draft set; both update the same Clear all
     * label.
     */
    private fun onDraftCategoryChecked(view : View, buttonView : CompoundButton, isChecked: Boolean) {
        val id = buttonView.tag as Int
        if (isChecked) {
            draftCategoryIds.add(id)
        } else {
            draftCategoryIds.remove(id)
        }
        if (draftFilterIds.isNotEmpty() || draftCategoryIds.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        }
    }

    /**
     * Sends only the query, without the sort id or the filter and category sets.
     */
    private fun onSearchQuery(text : String?) {
        presenter.fetchCourses(pos = true, categoryId = tab?.tabCategory, query = text)
    }

    /**
     * Under RxJava this error ends the subscription, so later submitSearch calls reach no fetch.
     */
    private fun onSearchError(throwable : Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Drops the sort and the applied filters, re-checks the first sort item, fetches an unsorted,
     * unfiltered first batch, and stops the spinner right away instead of waiting for the result.
     */
    private fun onRefresh() {
        selectedSortId = null
        appliedFilterIds.clear()
        appliedCategoryIds.clear()
        val sortItems = sortMenu?.menu
        // The menu is null when the tab has no sort data, and getItem(0) needs at least one item.
        if (sortItems != null && sortItems.size() > 0) {
            sortItems.getItem(0)?.isChecked = true
        }

        if (appliedFilterIds.isEmpty() && appliedCategoryIds.isEmpty()) {
            dot_view.visibility = View.GONE
        } else {
            dot_view.visibility = View.VISIBLE
        }
        presenter.fetchCourses(pos = true, categoryId = tab?.tabCategory)
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Drafts must be copied from the applied sets before setupFilterDialog runs, because it sets
     * each checkbox from the drafts. The listeners are attached afterwards because
     * setupFilterDialog replaces filterDialog; when the tab has no filters or categories it
     * returns early and the previous dialog, or null, is shown.
     */
    private fun showFilterDialog() {
        draftFilterIds.clear()
        draftFilterIds.addAll(appliedFilterIds)
        draftCategoryIds.clear()
        draftCategoryIds.addAll(appliedCategoryIds)
        setupFilterDialog()
        filterDialog?.setOnShowListener {onFilterSheetShow(it)}
        filterDialog?.setOnDismissListener {onFilterSheetDismiss(it)}
        filterDialog?.show()
    }

    /**
     * Only the last text before a 750 ms pause reaches onSearchQuery. For example, "a", "ab" and
     * "abc" sent within 300 ms produce one fetch with "abc", 750 ms after the last call.
     */
    fun submitSearch(query: String) {
        searchSubject?.onNext(query)
    }

    /**
     * The casts need tab and both of its lists to be non-null, because casting null to a non-null
     * List throws.
     */
    private fun setupFilterDialog() {
        // INVISIBLE keeps the icon's space in the header while hiding it, and no sheet is built.
        if ((tab?.filters as List<NameId>).size == 0 && (tab?.categories as List<NameId>).size == 0) {
            iv_filter.visibility = View.INVISIBLE
            return
        }
        filterDialog = BottomSheetDialog(activity!!)
        val sheetView =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_n_options, null)
        // At this point the drafts equal the applied sets, so Clear all starts visible exactly
        // when something is applied.
        if (appliedFilterIds.isEmpty() && appliedCategoryIds.isEmpty()) {
            sheetView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            sheetView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
        if ((tab?.filters as List<NameId>).size == 0) {
            sheetView.findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        }
        if ((tab?.categories as List<NameId>).size == 0) {
            sheetView.findViewById<TextView>(R.id.tv_categories).visibility = View.GONE
        }
        // Rows are added fresh below, one per filter and one per category.
        sheetView.findViewById<LinearLayout>(R.id.ll_filters).removeAllViews()
        sheetView.findViewById<LinearLayout>(R.id.ll_categories).removeAllViews()

        // Each row is inflated with the sheet as parent only for layout params (attach is false)
        // and then added to ll_filters explicitly.
        for (filter in tab?.filters as List<NameId>) {
            val item = layoutInflater.inflate(
                R.layout.layout_filter_item,
                sheetView as ViewGroup,
                false
            )
            item.findViewById<TextView>(R.id.tv_filter).text = filter.name
            val checkBox = item.findViewById<CheckBox>(R.id.cb_filter)
            checkBox.tag = filter.id
            // The listener is set before isChecked, so checking a box for an applied id goes
            // through onDraftFilterChecked and refreshes Clear all. Unchecked boxes stay unchecked
            // and fire nothing.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onDraftFilterChecked(sheetView, buttonView, isChecked)
            }
            checkBox.isChecked = draftFilterIds.contains(filter.id)
            sheetView.findViewById<LinearLayout>(R.id.ll_filters).addView(item)
        }
        // Categories use the same row layout but a separate container and the category draft set.
        for (category in tab?.categories as List<NameId>) {
            val item = layoutInflater.inflate(R.layout.layout_filter_item, sheetView as ViewGroup, false)
            item.findViewById<TextView>(R.id.tv_filter).text = category.name
            val checkBox = item.findViewById<CheckBox>(R.id.cb_filter)
            checkBox.tag = category.id
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onDraftCategoryChecked(sheetView, buttonView, isChecked)
            }
            checkBox.isChecked = draftCategoryIds.contains(category.id)
            sheetView.findViewById<LinearLayout>(R.id.ll_categories).addView(item)
        }
        // Dismisses without copying the drafts into the applied sets, so the list keeps its last
        // applied filters.
        sheetView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            draftFilterIds.clear()
            filterDialog?.dismiss()
        }
        sheetView.findViewById<TextView>(R.id.tv_heading).text = getString(R.string.filters_caps)
        sheetView.findViewById<TextView>(R.id.tv_clear_all).text = getString(R.string.clear_all)
        // Each uncheck below fires the row listener, which removes an id that is already gone and
        // hides Clear all once both drafts are empty. The applied sets change only on Apply.
        sheetView.findViewById<TextView>(R.id.tv_clear_all).setOnClickListener {
            draftFilterIds.clear()
            draftCategoryIds.clear()
            val llFilters: ViewGroup = sheetView.findViewById(R.id.ll_filters)
            for (i in 0 until llFilters.childCount) {
                val view = llFilters.getChildAt(i)
                view.findViewById<CheckBox>(R.id.cb_filter).isChecked = false
            }
            val llCategories: ViewGroup = sheetView.findViewById(R.id.ll_categories)
            for (i in 0 until llCategories.childCount) {
                val view = llCategories.getChildAt(i)
                view.findViewById<CheckBox>(R.id.cb_filter).isChecked = false
            }
            filtersDirty = false
        }
        // Copies the drafts into the applied sets and clears the drafts, then dismisses; the
        // dismiss listener sets the dot from the applied sets. It then fetches a new first batch
        // with the current sort.
        sheetView.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener {
            appliedFilterIds.clear()
            appliedFilterIds.addAll(draftFilterIds)
            appliedCategoryIds.clear()
            appliedCategoryIds.addAll(draftCategoryIds)
            draftFilterIds.clear()
            draftCategoryIds.clear()
            filterDialog?.dismiss()
            presenter.fetchCourses(pos = true, categoryId = tab?.tabCategory, sortId = selectedSortId, filterIds = appliedFilterIds, categoryIds = appliedCategoryIds)
        }
        // The sheet's views become the dialog content only after every row and listener is wired.
        filterDialog?.setContentView(sheetView)
    }

    /**
     * Empties the list and hides the header and the empty view, so only the no-connection layout
     * with the message remains.
     */
    override fun showErrorMessage(message: String) {
        adapter?.clearCourses()
        ll_header.visibility = View.GONE
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = message
        ll_no_content.visibility = View.GONE
    }


    /**
     * Fetches without the sort id or filter sets, using only the tab category.
     */
    override fun onPauseFragment() {
        presenter.fetchCourses(false, categoryId = tab?.tabCategory)
        setTouchDisabled(true)
    }

    /**
     * Order matters: the presenter is injected before attachView. Debounced values are delivered
     * on the main thread through observeOn, so onSearchQuery may touch views.
     */
    fun initViews(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        searchSubject = PublishSubject.create()
        searchDisposable = searchSubject
            ?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({onSearchQuery(it)},{onSearchError(it)})
        setParentView(view as ViewGroup)
    }

    /**
     * Analytics status: when signed in, PURCHASED or NEW by isPurchased; when not signed in,
     * IMPORTED or NON-IMPORTED only if isOwn() is 0, and otherwise no status key at all. Any
     * exception while building or firing the event is swallowed, so navigation below still runs.
     */
    override fun onCourseClick(course: CourseBaseModel) {
        try {
            val bundle = HashMap<String, Any>()
            bundle["course_id"] = course.id
            if (course.name != null) {
                bundle["course_name"] = course.name!!
            }
            bundle["course_price"] = course.price
            if (presenter.isSignedIn()) {
                bundle["course_status"] =
                    if (course.isPurchased() == YesNoFlag.YES.value) "PURCHASED"
                    else "NEW"
            } else {
                if (course.isOwn() == 0) bundle["course_status"] =
                    if (course.isReselling() != null && course.isReselling() == YesNoFlag.YES.value) "IMPORTED"
                    else "NON-IMPORTED"
            }
            // Divides the payable amount by 100 as a float, so 49900 becomes 499.0.
            bundle["final_amount"] = course.totalPayableAmount / 100F
            bundle["screen_name"] = "course"
            WebEngageCentralizedEvents.fireWebEngageEvent(
                ctx = requireContext(),
                eventName = "course_overview_from_listing",
                properties = bundle
            )
        } catch (e: Exception) {
        }
        // Course details open through the deeplink navigator with the course id as a string and
        // the name, which may be null.
        val deeplinkModel = DeeplinkModel().also {
            it.screen = "COURSE_DETAILS"
            it.paramOne = course.id.toString()
            it.paramTwo = course.name
        }
        DeeplinkNavigator.instance.handleDeeplink(requireContext(), deeplinkModel)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The tab must be read here, before onCreateView, because bindViews and setupFilterDialog use
     * it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            tab = arguments!!.getParcelable(ARG_TAB)
        }

    }

    /**
     * The sort icon is tinted while its menu is open, and onSortMenuDismiss restores it; the
     * filter icon rebuilds and shows the sheet.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_sortType -> {
                iv_sortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                sortMenu?.show()
            }

            R.id.iv_filter -> {
                showFilterDialog()
            }
        }
    }

    /**
     * initViews must run on the inflated view before it is returned, so that the presenter and
     * search pipeline exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_courses_tab, container, false)
        initViews(view)
        return view
    }

    /**
     * The subject is completed and the subscription disposed, so no debounced search fires after
     * destruction.
     */
    override fun onDestroy() {
        searchSubject?.onComplete()
        searchDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        presenter.initViews()

        super.onDestroy()

    }

    /**
     * Fetches with the current sort and applied filters only while isTouchDisabled is false, then
     * sets it true so later resumes skip the fetch until something clears it.
     */
    override fun onResume() {
        super.onResume()
        if (!isTouchDisabled) {
            presenter.fetchCourses(false, categoryId = tab?.tabCategory, sortId = selectedSortId, filterIds = appliedFilterIds, categoryIds = appliedCategoryIds)
            isTouchDisabled = true
        }

    }

    /**
     * Builds the list with its paging listener, the swipe refresh, the sort popup from sortData,
     * and an initial filter sheet.
     */
    @SuppressLint("SetTextI18n")
    override fun bindViews(view: View?) {

        adapter = CourseAdapter(context!!, ArrayList(), this)
        rv_courses.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_courses.adapter = adapter
        rv_courses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
                // Loads the next batch once the last item is visible. For example, with 20 items
                // and last visible index 19, 19 + 1 == 20 fetches with false, unless the presenter
                // is loading or has no more.
                if (rv_courses.adapter != null && lastVisibleItemPosition + 1 == rv_courses.adapter!!.itemCount) {
                    if (!presenter.isLoading && presenter.hasMore) {
                        presenter.fetchCourses(false, categoryId = tab?.tabCategory, sortId = selectedSortId, filterIds = appliedFilterIds, categoryIds = appliedCategoryIds)
                    }
                }
            }
        })
        iv_filter.setOnClickListener(this)
        swipe_refresh_layout.setOnRefreshListener { onRefresh() }
        try {
            // Null sortData leaves the icon's visibility as it is; an empty list makes it
            // INVISIBLE.
            if (tab?.sortData != null) {
                if (!tab?.sortData!!.isEmpty()) {
                    if (tab?.sortData!!.size > 0) {
                        iv_sortType.visibility = View.VISIBLE
                        iv_sortType.setOnClickListener(this)
                        sortMenu = PopupMenu(context, iv_sortType)
                        for (i in tab?.sortData!!.indices) {
                            // Each option goes into group 0 with its own id as the item id;
                            // setGroupCheckable with exclusive true makes the group act like radio
                            // buttons.
                            sortMenu?.menu?.add(
                                0,
                                tab?.sortData!![i].id!!,
                                0,
                                tab?.sortData!![i].name.toString()
                            )
                            sortMenu?.menu?.setGroupCheckable(0, true, true)
                            if (i == 0) {
                                sortMenu?.menu?.findItem(
                                    tab?.sortData!![i].id!!
                                )?.isChecked = true
                            }
                        }
                        sortMenu?.setOnMenuItemClickListener { item ->  onSortMenuItemClick(item) }
                        sortMenu?.setOnDismissListener{menu -> onSortMenuDismiss(menu)}
                    }
                } else {
                    iv_sortType.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // Built once here so the filter icon is hidden when the tab has nothing to filter;
        // showFilterDialog rebuilds the sheet on each open.
        setupFilterDialog()
    }

    /**
     * Clearing isLoading re-enables scroll paging. When isFirst is true the old list is replaced;
     * otherwise the batch is appended.
     */
    override fun showCourses(isFirst: Boolean, courses: CourseListModel.CourseList) {
        presenter.isLoading = false
        if (isFirst) adapter?.clearCourses()
        adapter?.addCourses(courses.courses)
        // The header shows the server's totalCount, not the number of rows loaded so far.
        tv_course_count.text = String.format("%d COURSES", courses.totalCount)

        val itemCount = adapter?.courses?.size ?: 0
        if (itemCount == 0) {
            // With filters applied, the header stays so the user can still change the filters that
            // produced the empty result.
            if (appliedFilterIds.isEmpty() && appliedCategoryIds.isEmpty())
                ll_header.visibility = View.GONE
            ll_no_content.visibility = View.VISIBLE
            ll_no_connection.visibility = View.GONE
        } else {
            if ((ll_header.visibility == View.INVISIBLE || ll_header.visibility == View.GONE))
                ll_header.visibility = View.VISIBLE
            ll_no_content.visibility = View.GONE
            ll_no_connection.visibility = View.GONE
        }
    }

    /**
     * newInstance stores the tab under ARG_TAB, which onAttach reads back.
     */
    companion object {
        private const val ARG_TAB = "param_tab"
        fun newInstance(tab: TabModel): CourseTabFragment {
            val fragment = CourseTabFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_TAB, tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
