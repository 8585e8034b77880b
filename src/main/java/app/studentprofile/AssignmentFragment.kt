/*
 * Shows a student's assignments in a swipe-to-refresh list and lets the user narrow them with a
 * bottom-sheet filter over courses, date range, batches and test type. The presenter is injected
 * and attached first. The tab's filter keys then decide which sheet sections are built, and the
 * presenter calls back through the view methods to fill the list, the course and batch choices, or
 * the empty state. Sheet widgets hold pending choices, while the selected* sets,
 * checkedTimeFilterId and the date strings hold applied ones. Apply copies pending into applied
 * and fetches, dismissing reverts the widgets, and the custom date option skips Apply, running two
 * pickers and fetching itself.
 */
package app.studentprofile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseFragment
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabFilter
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.DatePickerDialogFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator
import app.util.ErrorLogger

class AssignmentFragment : BaseFragment(), AssignmentProfileView,
    AssignmentAdapter.AssignmentClickListener {

    /**
     * Filled by activityComponent.inject in attachPresenter, so reading it before attachPresenter
     * runs throws.
     */
    @Inject
    lateinit var presenter: StudentProgressView<AssignmentProfileView>
    var assignmentAdapter: AssignmentAdapter? = null
    /**
     * Created in createFilterBottomSheet; if onViewCreated returns early for a missing tab it
     * stays uninitialized and any access throws.
     */
    lateinit var filterBottomSheet: BottomSheetDialog
    /**
     * Applied batch filter, replaced from the batch adapter on Apply and sent by
     * fetchFilteredAssignments.
     */
    val selectedBatchIds = HashSet<Int>()
    /**
     * Gathers the batch adapter's selection each time the custom date option is clicked; entries
     * are added there and not cleared by the code here.
     */
    val customDateBatchIds = HashSet<Int>()
    var batchesAdapter: BatchFilterAdapter? = null

    /**
     * Applied test types: 1 for the online checkbox, 2 for the offline one.
     */
    val selectedTestTypes = HashSet<Int>()
    /**
     * Passed as the second argument of getAssignmentsList; submissions below goes to
     * getSubmissionsList the same way.
     */
    val assignments = 2
    val submissions = 3
    /**
     * Mirrors whether every batch is checked and picks the select-all label; flipped by the
     * select-all click and by the adapter listener.
     */
    var allSelected: Boolean = false
    var allCoursesSelected: Boolean = false
    private var bottomSheetView: View? = null
    /**
     * Strings formatted with dateFormat; the preset ranges set only startDate, and only the custom
     * range sets both.
     */
    var startDate: String? = null
    var endDate: String? = null
    var dateFormat: SimpleDateFormat? = null
    var coursesAdapter: BatchFilterAdapter? = null
    val selectedCourseIds = HashSet<Int>()
    /**
     * Set false by showEmptyState5, after which a swipe refresh shows the empty view again.
     */
    var emptyStateAllowed: Boolean = true
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    /**
     * Records which filter sections the tab offers; only the presence of a key is read, never the
     * stored value.
     */
    private var filterTypes: HashMap<String, Int>? = null
    /**
     * Set by Clear All so the next Apply also wipes the applied filters, not just the sheet
     * widgets.
     */
    private var filtersCleared: Boolean = false
    private var filtersApplied: Boolean = false

    // Checked date-range option of this instance
    var checkedTimeFilterId = 0
    private var dateRangeGroup: RadioGroup? =null
    private var dateLayout: LinearLayout? = null
    private var batchesViewMoreLess: TextView? = null
    private var coursesViewMoreLess: TextView? = null
    private var batchesCountText: TextView? = null
    private var coursesCountText: TextView? = null
    private var clearAllButton: Button? = null
    private var filterHeading: TextView? = null
    private var applyButton: Button? = null
    private var closeIcon: ImageView? = null
    private  var rvBatches: RecyclerView? = null
    private  var rvCourses: RecyclerView? = null
    private var testTypeHolder: LinearLayout? = null
    private var offlineTestCheck: CheckBox? = null
    private var onlineTestCheck: CheckBox? = null

    /**
     * Each of these getters runs findViewById again on every access, and requireView throws if the
     * fragment's view does not exist.
     */
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val rv_assignment: RecyclerView get() = requireView().findViewById(R.id.rv_assignment)
    private val empty_view: View get() = requireView().findViewById(R.id.empty_view)
    private val empty_view_text: TextView get() = requireView().findViewById(R.id.empty_view_text)
    private val imageView: ImageView get() = requireView().findViewById(R.id.imageView)

    /**
     * Order matters: the presenter must be attached before any call on it, and filterTypes must be
     * filled before setupFilterSections reads it with !!.
     */
    override fun onViewCreated(view: View) {
        attachPresenter()
        // Without a tab nothing else is set up, so the adapters, the sheet and the list stay
        // unset.
        if (getTab() == null) return

        // A pull-to-refresh reloads the unfiltered list and throws away both the sheet's pending
        // choices and the applied filters.
        swipe_refresh_layout.setOnRefreshListener {
            presenter.getAssignments(getMetaData()?.userId ?: -1, getTab()!!.tabCategory)
            resetFilterSelections()
            clearFilters()
            setFilterButtonState(false)

            // Once the presenter has reported an empty state, a refresh shows the empty view again
            // right away.
            if (!emptyStateAllowed) {
                updateEmptyState(false)
            }
        }

        batchesAdapter = BatchFilterAdapter()
        coursesAdapter = BatchFilterAdapter()
        // Must exist before setupSubTabFilters fills it and setupFilterSections reads it.
        filterTypes = HashMap()

        getTab()?.filters?.let {
            setupSubTabFilters(it)
        }

         if (getTab()?.filters == null) {
            setFilterButtonState(false)
        }

        // The calendars and the date format must exist before the date section is built, because
        // restoring the stored option there runs its listener.
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateTimeUtils.dateFormat, Locale.getDefault())
        setupFilterSections()
        // The lambda given to the adapter is what opens the filter sheet.
        assignmentAdapter = AssignmentAdapter { showFilterSheet() }
        assignmentAdapter?.setCallback(this)
        rv_assignment.layoutManager = LinearLayoutManager(requireContext())
        rv_assignment.adapter = assignmentAdapter

        // Loads only when the base class allows it and nothing is loaded yet, so a view recreation
        // does not refetch.
        if (shouldLoad && !isDataLoaded()) {
            reloadAssignments()
        }

        setFilterButtonState(isActive = false)
        fetchAssignmentsList()
        fetchSubmissionsList()
    }

    companion object {

        /**
         * Puts the meta data and tab into the arguments bundle under the BaseFragment keys.
         */
        fun newInstance(data: MetaData?, tab: Tab): AssignmentFragment {
            val b = Bundle()
            b.putParcelable(BaseFragment.PARAM_META_DATA, data)
            b.putParcelable(BaseFragment.PARAM_TAB, tab)
            val fragmentAssignment = AssignmentFragment()
            fragmentAssignment.arguments = b
            return fragmentAssignment
        }
    }

    /**
     * Order decides which sheet show listener survives, because a dialog keeps one show listener
     * and each later set replaces it; with batches present, the batch listener wins over the
     * course one and the expanding one.
     */
    private fun setupFilterSections() {
        createFilterBottomSheet()
        if (filterTypes!!.containsKey("Course"))
            setupCoursesFilter()
        if (filterTypes!!.containsKey("Date"))
            setupDateFilter()
        if (filterTypes!!.containsKey("Batches"))
            setupBatchesFilter()
        if (filterTypes!!.containsKey("Test"))
                setupTestTypeFilter()
    }

    private var tempTestTypes = hashSetOf<Int>()
    /**
     * These click listeners update the same pending set as the checked-change listeners from
     * setTestTypeListeners; since it is a set, both firing leaves one entry.
     */
    private fun setupTestTypeFilter() {
        testTypeHolder?.visibility = View.VISIBLE

        offlineTestCheck?.setOnClickListener {
            val checked = offlineTestCheck!!.isChecked
            if (checked) tempTestTypes.add(2)
            else tempTestTypes.remove(2)
        }

        onlineTestCheck?.setOnClickListener {
            val checked = onlineTestCheck!!.isChecked
            if (checked) tempTestTypes.add(1)
            else tempTestTypes.remove(1)
        }
    }

    /**
     * Keys are matched by substring, so one key can turn on several sections; a null key throws at
     * the !!. An empty list only greys the filter button.
     */
    private fun setupSubTabFilters(filterOptions: ArrayList<SubTabFilter>) {
        if (filterOptions.isEmpty()) {
            setFilterButtonState(false)
            return
        } else {
            for (filter in filterOptions) {
                if (filter.key!!.contains("dateRange"))
                    filterTypes?.put("Date", 1)
                if (filter.key!!.contains("testType"))
                    filterTypes?.put("Test", 1)
                if (filter.key!!.contains("batchIdColl"))
                    filterTypes?.put("Batches", 1)
                if (filter.key!!.contains("courses"))
                    filterTypes?.put("Course", 1)
            }
        }
    }

    /**
     * The view-more toggle appears only past five items, e.g. 7 courses show it and 5 hide it;
     * each course becomes an item of name, null and id, and a null name throws.
     */
    override fun showCourses(courses: ArrayList<CourseModel>) {
        coursesViewMoreLess?.visibility = if (courses.size > 5) View.VISIBLE else View.GONE
        coursesViewMoreLess?.text = getString(R.string.view_more)

        val courseItems =  ArrayList<MyBottomSheetDTO>().apply {
            addAll(courses.map { course ->
                MyBottomSheetDTO(
                    course.name!!,
                    null,
                    course.id
                )

            })
        }

        coursesAdapter?.setItems(courseItems)
    }

    /**
     * Calling setupBatchesFilter again reinstalls the batch listeners and the sheet show listener
     * and makes the batches section visible whatever filterTypes holds.
     */
    override fun showBatches(batches: ArrayList<BatchProgressModel>) {
        batchesViewMoreLess?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE

        batchesViewMoreLess?.text = getString(R.string.view_more)

        val batchItems = ArrayList<MyBottomSheetDTO>().apply {
            addAll(batches.map { batch ->
                MyBottomSheetDTO(
                    batch.name!!,
                    null,
                    batch.batchId
                )
            })
        }

        batchesAdapter?.setItems(batchItems)
        setupBatchesFilter()
    }

    /**
     * Builds the sheet once and caches its widgets in fields, so the setup methods that run after
     * it can find them.
     */
    private fun createFilterBottomSheet() {
        val sheetView = layoutInflater.inflate(
            R.layout.layout_bottom_sheet_assignment_filters,
            null
        )
        bottomSheetView = sheetView

        filterBottomSheet = BottomSheetDialog(context!!)
        dateLayout = sheetView.findViewById(R.id.ll_date)
        dateRangeGroup = sheetView.findViewById(R.id.rg_time_group)
        closeIcon = sheetView.findViewById(R.id.iv_close)
        filterHeading = sheetView.findViewById(R.id.tv_heading)
        batchesCountText = sheetView.findViewById(R.id.tv_batches_count)
        coursesCountText = sheetView.findViewById(R.id.tv_Courses_count)
        applyButton = sheetView.findViewById(R.id.btn_apply_payment_filter)
        clearAllButton = sheetView.findViewById(R.id.tv_clear_all_button)
        testTypeHolder = sheetView.findViewById(R.id.testTypeHolder)
        offlineTestCheck = sheetView.findViewById(R.id.chk_offlinetest)
        onlineTestCheck = sheetView.findViewById(R.id.chk_onlinetest)
        // Forces the sheet fully open when shown; later setup methods may replace this listener.
        filterBottomSheet.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(com.draw.vj.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        setTestTypeListeners()
        // Clear All resets only the widgets; the applied filters are wiped on the next Apply
        // through filtersCleared.
        clearAllButton?.setOnClickListener(View.OnClickListener {
            filtersCleared = true
            resetFilterSelections()
        })
        // Closing just dismisses, and the dismiss listener reverts any unapplied changes.
        closeIcon?.setOnClickListener(View.OnClickListener {
            filterBottomSheet.dismiss()

        })
        // Apply turns the sheet's pending state into the applied fields, then fetches through
        // clearInvalidFilters.
        applyButton?.setOnClickListener(View.OnClickListener {
            if (filtersCleared)
                clearFilters()

            // Rebuild the pending test types from the checkboxes
            syncTestTypeSelection()

            selectedTestTypes.clear()
            for (t in tempTestTypes) selectedTestTypes.add(t)

            filtersApplied = true
            // checkedRadioButtonId is -1 when no option is checked, which fails the > 0 test in
            // hasActiveFilters.
            checkedTimeFilterId = dateRangeGroup?.checkedRadioButtonId!!


            // The batch and course sets are replaced, not merged, so unchecking one in the sheet
            // removes it from the applied filter.
            selectedBatchIds.clear()
            batchesAdapter?.getSelectedBatchIds()?.let { selectedBatchIds.addAll(it) }
            selectedCourseIds.clear()
            coursesAdapter?.getSelectedBatchIds()?.let { selectedCourseIds.addAll(it) }

            hasActiveFilters()
            clearInvalidFilters()
            filterBottomSheet.dismiss()
        })

        // Runs after Apply, close, outside taps and the custom-date click; it puts the radio group
        // back to the applied option and drops pending test types.
        filterBottomSheet.setOnDismissListener {
            try {
                dateRangeGroup?.check(checkedTimeFilterId)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // With no positive applied option there is no date range, so stale dates must not
            // reach the next fetch.
            if (checkedTimeFilterId <= 0) {
                startDate = null
                endDate = null
            }
            // discard any unapplied test-type selections and restore applied UI
            tempTestTypes.clear()
            restoreTestTypeCheckboxes()
        }

        filterBottomSheet.setContentView(bottomSheetView!!)
    }


    /**
     * Keeps the pending test-type set in step with checkbox changes made in code as well as by
     * touch.
     */
    private fun setTestTypeListeners() {
        onlineTestCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) tempTestTypes.add(1) else tempTestTypes.remove(1)
        }
        offlineTestCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) tempTestTypes.add(2) else tempTestTypes.remove(2)
        }
    }

    /**
     * Reads the checkboxes directly so the pending set matches what is shown; the !! throws if the
     * checkboxes were never found.
     */
    private fun syncTestTypeSelection() {
        tempTestTypes.clear()
        if (onlineTestCheck?.isChecked!!) tempTestTypes.add(1)
        if (offlineTestCheck?.isChecked!!) tempTestTypes.add(2)
    }

    /**
     * Shows the applied test types again; the checked-change listeners update the pending set as a
     * side effect.
     */
    private fun restoreTestTypeCheckboxes() {
        onlineTestCheck?.isChecked = selectedTestTypes.contains(1)
        offlineTestCheck?.isChecked = selectedTestTypes.contains(2)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun setupBatchesFilter() {
        bottomSheetView?.findViewById<LinearLayout>(R.id.batches_layout)!!.visibility = View.VISIBLE
        val tvBatchesSelectAll = bottomSheetView?.findViewById<TextView>(R.id.tv_select_all)

        // The adapter update is posted to the main loop, while the label and flag change at once.
        tvBatchesSelectAll?.setOnClickListener {
            if (allSelected) {
                Handler().post { deselectAllBatches() }
                tvBatchesSelectAll.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post { selectAllBatches() }
                tvBatchesSelectAll.text = getString(R.string.deselect_all)
                allSelected = true
            }
        }

        // Keeps allSelected and the label right when the user checks or unchecks items one by one,
        // and updates the count text.
        batchesAdapter?.setListener(object : BatchFilterAdapter.BatchFilterListener {
            override fun onAllSelectionChanged(isAllSelected: Boolean) {
                allSelected = isAllSelected
                if (isAllSelected) {
                    tvBatchesSelectAll?.text = getString(R.string.unselect_all)
                } else {
                    tvBatchesSelectAll?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectedCountChanged(count: Int) {
                batchesCountText?.text = StringUtils.formatBatchCount(requireContext(), count)
            }
        })

        rvBatches = bottomSheetView?.findViewById(R.id.rv_Batches)
        rvBatches?.setNestedScrollingEnabled(false)
        rvBatches?.adapter = batchesAdapter
        batchesViewMoreLess = bottomSheetView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        batchesViewMoreLess?.setOnClickListener {
            // The label is compared with the literal "VIEW MORE", so the toggle follows whatever
            // text view_more resolves to.
            if (batchesViewMoreLess!!.text.toString() == "VIEW MORE") {
                batchesViewMoreLess?.text = getString(R.string.view_less)
            } else {
                batchesViewMoreLess?.text = getString(R.string.view_more)
            }
            batchesAdapter?.toggleShowAll()
        }

        // On each open the adapter drops unapplied checks and re-checks the applied batch ids,
        // folds the list back to its short form and shows the applied count.
        filterBottomSheet.setOnShowListener {
            if(allSelected){
                tvBatchesSelectAll?.text = getString(R.string.deselect_all)
            }else {
                tvBatchesSelectAll?.text = getString(R.string.select_all)
            }

            batchesAdapter?.clearSelection()
            batchesAdapter?.applySelection(selectedBatchIds)
            if (batchesAdapter?.isShowAll()!!) batchesAdapter?.toggleShowAll()
            // check can run listeners that throw; failures are logged and the sheet still opens.
            try {
                dateRangeGroup?.check(checkedTimeFilterId)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            batchesViewMoreLess?.text = getString(R.string.view_more)

            batchesCountText?.text = StringUtils.formatBatchCount(
                requireContext(),
                selectedBatchIds.size
            )
        }
        closeIcon?.setOnClickListener {
            filterBottomSheet.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupCoursesFilter() {
        bottomSheetView?.findViewById<LinearLayout>(R.id.courses_layout)!!.visibility = View.VISIBLE
        val tvCoursesSelectAll = bottomSheetView?.findViewById<TextView>(R.id.tv_courses_select_all)

        // Toggles every course through a posted adapter call and flips the label and flag right
        // away.
        tvCoursesSelectAll?.setOnClickListener {
            if (allCoursesSelected) {
                Handler().post { deselectAllCourses() }
                tvCoursesSelectAll.text = getString(R.string.select_all)
                allCoursesSelected = false
            } else {
                Handler().post { selectAllCourses() }
                tvCoursesSelectAll.text = getString(R.string.deselect_all)
                allCoursesSelected = true
            }
        }

        coursesAdapter?.setListener(object : BatchFilterAdapter.BatchFilterListener {
            override fun onAllSelectionChanged(isAllSelected: Boolean) {
                allCoursesSelected = isAllSelected
                if (isAllSelected) {
                    tvCoursesSelectAll?.text = getString(R.string.unselect_all)
                } else tvCoursesSelectAll?.text = getString(R.string.select_all)
            }

            override fun onSelectedCountChanged(count: Int) {
                coursesCountText?.text = StringUtils.formatCourseCount(requireContext(), count)
            }
        })

        rvCourses = bottomSheetView?.findViewById(R.id.rv_courses)
        rvCourses?.setNestedScrollingEnabled(false)
        rvCourses?.adapter = coursesAdapter

        coursesViewMoreLess = bottomSheetView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!

        coursesViewMoreLess?.setOnClickListener {
            if (coursesViewMoreLess?.text.toString() == "VIEW MORE") {
                coursesViewMoreLess?.text = getString(R.string.view_less)
            } else {
                coursesViewMoreLess?.text = getString(R.string.view_more)
            }
            coursesAdapter?.toggleShowAll()
        }

        // Restores the applied course selection and the collapsed list each time the sheet opens.
        filterBottomSheet.setOnShowListener {
            if (allCoursesSelected) {
                tvCoursesSelectAll?.text = getString(R.string.deselect_all)
            }else {
                tvCoursesSelectAll?.text = getString(R.string.select_all)
            }

            coursesAdapter?.clearSelection()
            coursesAdapter?.applySelection(selectedCourseIds)
            if (coursesAdapter?.isShowAll()!!) coursesAdapter?.toggleShowAll()

            coursesViewMoreLess?.text = getString(R.string.view_more)
            coursesCountText?.text = StringUtils.formatCourseCount(
                requireContext(),
                selectedCourseIds.size
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupDateFilter() {
        dateLayout?.visibility = View.VISIBLE
        dateRangeGroup?.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                // The reset option clears both dates, leaving no date bound.
                R.id.radio_btn_zero -> {
                    startDate = null
                    endDate = null
                }
                R.id.radio_btn_one -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
                R.id.radio_btn_two -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
                R.id.radio_btn_1_month -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
                R.id.radio_btn_3_months -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
            }
        }

        // radio_btn_three has no branch in the listener above; its dates come only from the date
        // pickers.
        val rb = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val rb2 = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val rb3 = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val oneMonth = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val threeMonth = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        filterHeading?.text = getString(R.string.filter)
        rb?.text = getString(R.string.last_7_days)
        rb2?.text = getString(R.string.last_14_days)
        oneMonth?.text = getString(R.string.last_1_month)
        threeMonth?.text = getString(R.string.last_3_months)
        rb3?.text = getString(R.string.custom_date)

        // Custom date saves the current batch selection, starts the picker chain with this
        // button's id, and dismisses the sheet, whose dismiss listener puts the group back to the
        // applied option.
        rb3?.setOnClickListener { view ->
            batchesAdapter?.getSelectedBatchIds()?.let { customDateBatchIds.addAll(it) }
            showStartDatePicker(view.id)
            filterBottomSheet.dismiss()
        }

        // Restores the stored option; with an id of 0 or -1 nothing ends up checked.
        try {
            dateRangeGroup?.check(checkedTimeFilterId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Presets the picker to today and limits it to dates from the epoch to now; picking fills
     * startCalendar and opens the end picker with the same filter id.
     */
    private fun showStartDatePicker(filterId: Int) {
        val datePicker = DatePickerDialogFragment()
        datePicker.setTitle(getString(R.string.start_date))
        val calendar = Calendar.getInstance()
        datePicker.setDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        )
        datePicker.setMinDate(0L)
        datePicker.setMaxDate(System.currentTimeMillis())
        datePicker.setListener { year, month, day ->
            startCalendar?.set(Calendar.YEAR, year)
            startCalendar?.set(Calendar.MONTH, month)
            startCalendar?.set(Calendar.DAY_OF_MONTH, day)
            showEndDatePicker(filterId)
        }
        datePicker.show(fragmentManager!!, DatePickerDialogFragment.TAG)

    }

    /**
     * The minimum is startCalendar's time, so the end date cannot come before the chosen start.
     */
    private fun showEndDatePicker(filterId: Int) {
        val datePicker = DatePickerDialogFragment()
        datePicker.setTitle(getString(R.string.end_date))
        val calendar = Calendar.getInstance()
        datePicker.setDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        )
        datePicker.setMinDate(startCalendar!!.timeInMillis)
        datePicker.setMaxDate(System.currentTimeMillis())
        // The custom range is applied here without Apply: both dates are formatted, the custom
        // option is recorded as checked, and the applied batch, course and test sets are sent
        // unchanged.
        datePicker.setListener { year, month, day ->
            endCalendar?.set(Calendar.YEAR, year)
            endCalendar?.set(Calendar.MONTH, month)
            endCalendar?.set(Calendar.DAY_OF_MONTH, day)
            startDate = dateFormat?.format(startCalendar?.time)
            endDate = dateFormat?.format(endCalendar?.time)
            checkedTimeFilterId = filterId
            setFilterButtonState(true)
            fetchFilteredAssignments()
        }
        datePicker.show(fragmentManager!!, DatePickerDialogFragment.TAG)
    }

    private fun selectAllBatches() {
        batchesAdapter?.selectAll()
    }

    private fun deselectAllBatches() {
        batchesAdapter?.deselectAll()
    }

     private fun selectAllCourses() {
        coursesAdapter?.selectAll()
    }

    private fun deselectAllCourses() {
        coursesAdapter?.deselectAll()
    }

    private fun trackEvent(event: String) {
        getMetaData()?.userId
    }

    /**
     * Opens the sheet; its show listener restores the applied selections first.
     */
    private fun showFilterSheet() {
        trackEvent("ProfileAssignmentFilterClick")
        filterBottomSheet.show()
    }

    /**
     * Clears only the sheet's widgets; the applied sets are untouched until clearFilters runs.
     */
    private fun resetFilterSelections() {
        batchesAdapter?.clearSelection()
        coursesAdapter?.clearSelection()
        offlineTestCheck?.isChecked = false
        offlineTestCheck?.isSelected = false
        onlineTestCheck?.isChecked= false
        onlineTestCheck?.isSelected = false
        try {
            // Clearing the group can run its listener, so errors are logged rather than thrown.
            dateRangeGroup?.clearCheck()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    private fun attachPresenter() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun showEmptyState() {
        if (!swipe_refresh_layout.isRefreshing) {
            swipe_refresh_layout.isRefreshing = true
        }
    }

    /**
     * userId falls back to -1 when there is no meta data, and the !! throws if the tab is missing.
     */
    override fun reloadAssignments() {
        presenter.getAssignments(getMetaData()?.userId ?: -1, getTab()!!.tabCategory)
        setLoading(true)
    }



    /**
     * Shows the list and replaces its items; showPendingAssignments does the same.
     */
    override fun showAssignments(assignmentModels: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setItems(assignmentModels)
    }

    @SuppressLint("SetTextI18n")
    override fun showPendingAssignments(assignmentModels: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setItems(assignmentModels)
    }

    /**
     * Besides showing the empty view, it turns off emptyStateAllowed so later refreshes keep the
     * empty state.
     */
    override fun showEmptyState5() {
        emptyStateAllowed = false
        updateEmptyState(false)
        assignmentAdapter?.clearItems()
    }

    private fun fetchAssignmentsList() {
        presenter.getAssignmentsList(getMetaData()?.userId ?: -1, assignments)
    }

    private fun fetchSubmissionsList() {
        presenter.getSubmissionsList(getMetaData()?.userId ?: -1, submissions)
    }

    /**
     * Stops the refresh spinner once data has arrived.
     */
    override fun refreshData() {
        swipe_refresh_layout?.let {
            if (it.isRefreshing) it.isRefreshing = false
        }
    }

    /**
     * Sends the applied filters; the date strings may be null to mean no bound.
     */
    private fun fetchFilteredAssignments() {
        presenter.getFilteredAssignments(
            getMetaData()?.userId ?: -1,
            getTab()!!.tabCategory,
            selectedBatchIds,
            selectedCourseIds,
            startDate,
            endDate,
            selectedTestTypes
        )
    }

    /**
     * Any batch, course, test type or positive date option counts, e.g. just the 7-day option
     * makes it true. It also updates the filter button state as a side effect.
     */
    fun hasActiveFilters(): Boolean {
        if ((selectedBatchIds.size > 0 || checkedTimeFilterId > 0 || selectedCourseIds.size > 0 || selectedTestTypes.size > 0))
            setFilterButtonState(true)
        else {
            setFilterButtonState(false)
            return false
        }

        return true
    }

    /**
     * The filter button's active state lives in the adapter header and is set through
     * setHeaderLoading.
     */
    private fun setFilterButtonState(isActive: Boolean) {
        assignmentAdapter?.setHeaderLoading(isActive)
    }

    /**
     * With nothing active, the dates are cleared so an old range is not sent; the fetch happens in
     * both cases.
     */
    private fun clearInvalidFilters() {
        if (!hasActiveFilters()) {
            endDate = null
            startDate = null
        }
        fetchFilteredAssignments()
    }

    /**
     * This resets checkedTimeFilterId to 0, and it re-arms
     * Clear All.
     */
    private fun clearFilters() {
        // Resets only the applied state; the sheet's widgets are reset by resetFilterSelections.
        selectedCourseIds.clear()
        selectedBatchIds.clear()
        selectedTestTypes.clear()
        checkedTimeFilterId = 0
        filtersCleared = false
        startDate = null
        endDate = null
    }



    @SuppressLint("SetTextI18n")
    private fun updateEmptyState(showData: Boolean) {
        if (showData) {
            rv_assignment.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        } else {
            empty_view.visibility = View.VISIBLE

            if (hasActiveFilters())
                rv_assignment.visibility = View.VISIBLE
            else
                rv_assignment.visibility = View.GONE

            if (!hasActiveFilters()) {
                imageView.setImageDrawable(
                    ErrorLogger.getDrawable(
                        R.drawable.empty_state_drawable, context
                    )
                )
                // The tutor and parent messages include the student name from the meta data; the
                // last branch covers any other role.
                if (presenter.isTutor()) {
                    empty_view_text.setText(
                        "${getMetaData()?.name}${getString(R.string.has_not_sumitted_any_assignment)}"
                    )
                    empty_view_text.setText(
                        "${getMetaData()?.name}${getString(R.string.has_not_assigned_assignment)}"
                    )
                } else if (presenter.isParent()) {
                    empty_view_text.setText(
                        getString(R.string.your_ward_has_not_assigned_assignment)
                    )
                } else {
                    empty_view_text.text =
                        (getString(R.string.studentnotSubmittedAssignment))
                    empty_view_text.text =
                        (getString(R.string.studentnotSubmittedAssignments))
                }
            } else {
                empty_view_text.text =
                    getString(R.string.your_filters_returned_no_results)
                imageView.setImageDrawable(
                    ErrorLogger.getDrawable(
                        R.drawable.filtered_empty_state, context
                    )
                )
            }
        }
    }

    /**
     * Inflates without attaching to the container, as a fragment needs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_student_assignment, container, false)
    }

    /**
     * Items without a deeplink do nothing when clicked.
     */
    override fun onAssignmentClicked(assignment: AssignmentModel) {
        assignment.deeplink?.let {
            requireContext().let { context -> DeeplinkNavigator.handleDeeplink(context, it) }
        }
    }

}
