/*
 * Shows one sub-tab of a student's performance: a list of tests plus a filter sheet of batches and
 * courses. Once the view exists, the fragment injects itself, attaches to the presenter and builds
 * both the list and the sheet. Loading starts from onPauseFragment, or from onViewCreated if that
 * call came before the view existed. The presenter answers through the PerformanceView callbacks,
 * which refill the tests list or the two filter adapters. Applying the sheet sends the chosen
 * batch and course ids back to the presenter for a filtered fetch.
 */
package performance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseFragment
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * One page of the profile's performance tab: the tests of one sub-tab (a kind of test) with their
 * marks and chart, and a filter sheet by batch and course. The page loads when the pager shows it
 * (onPauseFragment, as PerformanceFragment calls it).
 */
class StudentPerformanceFragment : BaseFragment(), PerformanceView {

    @Inject
    lateinit var presenter: PerformancePresenter<PerformanceView>

    /**
     * Handed to PerformanceAdapter, which reads it directly; showPerformance replaces its contents
     * in place.
     */
    private val tests = ArrayList<StudentBatchTest>()
    private var adapter: PerformanceAdapter? = null
    private val batchesAdapter = FilterAdapter()
    private val coursesAdapter = FilterAdapter()
    private var filterSheet: BottomSheetDialog? = null

    /**
     * Read from the arguments on each access; newInstance puts it there.
     */
    private val subTab: Tab?
        get() = arguments?.getParcelable(PARAM_SUB_TAB)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_student_performance_tests, container, false)

    override fun onViewCreated(view: View) {
        // Injection must come before attachView, because presenter is lateinit and reading it
        // earlier throws.
        activityComponent.inject(this)
        presenter.attachView(this)
        // The adapter's callback opens the filter sheet. filterSheet is still null at this point
        // and is set by createFilterSheet, so until then the ?. call does nothing.
        adapter = PerformanceAdapter(context, tests, false) { filterSheet?.show() }
        val list = view.findViewById<RecyclerView>(R.id.rv_performance)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        createFilterSheet()
        // The pager asked for this page before its view existed.
        if (touchDisabled) loadTests()
    }

    /** The pager shows this page: it loads once. */
    override fun onPauseFragment() {
        // touchDisabled records the request, so onViewCreated can run the load later if no view
        // exists yet.
        setTouchDisabled(true)
        if (view != null) loadTests()
    }

    private fun loadTests() {
        // The user id is null when no metaData was passed, and it is sent as null to all three
        // calls.
        val userId = metaData?.userId
        // Three separate requests: the tests for this tab and sub-tab, then the batch list and the
        // course list that fill the filter sheet.
        presenter.fetchPerformanceTabs(userId, tab?.tabCategory, subTab?.tabCategory)
        presenter.fetchBatchesData(userId, BATCHES_TAB)
        presenter.fetchCourses(userId, COURSES_TAB)
    }

    private fun createFilterSheet() {
        // Inflated without a parent, since the dialog takes it through setContentView at the end.
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)
        sheetView.findViewById<TextView>(R.id.tv_heading).setText(R.string.filter)
        sheetView.findViewById<LinearLayout>(R.id.batches_layout).visibility = View.VISIBLE
        sheetView.findViewById<LinearLayout>(R.id.courses_layout).visibility = View.VISIBLE
        sheetView.findViewById<RecyclerView>(R.id.rv_Batches).adapter = batchesAdapter
        sheetView.findViewById<RecyclerView>(R.id.rv_courses).adapter = coursesAdapter
        // Created before the listeners, so the close and apply handlers dismiss this same dialog.
        val sheet = BottomSheetDialog(requireContext())
        sheetView.findViewById<View>(R.id.iv_close).setOnClickListener { sheet.dismiss() }
        bindSelection(batchesAdapter, sheetView.findViewById(R.id.tv_batches_count), sheetView.findViewById(R.id.tv_select_all)) {
            StringUtils.formatBatchCount(requireContext(), it)
        }
        bindSelection(coursesAdapter, sheetView.findViewById(R.id.tv_Courses_count), sheetView.findViewById(R.id.tv_courses_select_all)) {
            StringUtils.formatCourseCount(requireContext(), it)
        }
        // Only clears the selections in both lists; nothing is fetched until apply is tapped.
        sheetView.findViewById<View>(R.id.tv_clear_all_button).setOnClickListener {
            batchesAdapter.clearSelection()
            coursesAdapter.clearSelection()
        }
        sheetView.findViewById<View>(R.id.btn_apply_payment_filter).setOnClickListener {
            // Copying into sets collapses repeated ids and fixes what is sent, whatever the
            // adapters do later.
            val batchIds = HashSet(batchesAdapter.getSelectedIds())
            val courseIds = HashSet(coursesAdapter.getSelectedIds())
            // The list header shows when at least one batch or course is chosen; for example, no
            // batches and one course still shows it.
            adapter?.setShouldShowHeader(batchIds.isNotEmpty() || courseIds.isNotEmpty())
            presenter.fetchFilteredPerformance(metaData?.userId, tab?.tabCategory, subTab?.tabCategory,
                batchIds, courseIds, null, null, null)
            sheet.dismiss()
        }
        sheet.setContentView(sheetView)
        filterSheet = sheet
    }

    /** A list's count and select-all label follow what its adapter reports, as the assignments tab's sheet shows them; the label selects all or none. */
    private fun bindSelection(adapter: FilterAdapter, countView: TextView, selectAll: TextView, format: (Int) -> String) {
        // This flag is shared by the listener and the click handler, so the label click knows
        // which way to toggle without asking the adapter.
        var allSelected = false
        adapter.setInteraction(object : FilterAdapter.FilterAdapterListener {
            override fun onSelectAllChanged(isAllSelected: Boolean) {
                allSelected = isAllSelected
                // The label switches to unselect-all once every row is selected, and back to
                // select-all otherwise.
                selectAll.setText(if (isAllSelected) R.string.unselect_all else R.string.select_all)
            }

            override fun onSelectedCountChanged(count: Int) {
                // The count text comes from the format the caller passes, one for batches and one
                // for courses.
                countView.text = format(count)
            }
        })
        selectAll.setOnClickListener { if (allSelected) adapter.deselectAll() else adapter.selectAll() }
    }

    override fun showPerformance(performanceResponseModel: PerformanceResponseModel) {
        // Replaces rather than appends, so each response shows only the tests it carries; an empty
        // response shows the no-tests text.
        tests.clear()
        tests.addAll(performanceResponseModel.data.performanceData)
        adapter?.notifyDataSetChanged()
        view?.findViewById<View>(R.id.tv_no_tests)?.visibility = if (tests.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showEmptyState12() {
        // Empties the rows through the adapter and shows the no-tests text.
        adapter?.clearTests()
        view?.findViewById<View>(R.id.tv_no_tests)?.visibility = View.VISIBLE
    }

    override fun showBatchProgress(model: ArrayList<BatchProgressModel>) {
        // Batch progress is not listed here; it goes back to the presenter's showBatchFilters, and
        // the sheet's batch rows arrive through showBatchFilter.
        presenter.showBatchFilters(model)
    }

    override fun showBatchFilter(batches: List<MyBottomSheetDTO>) {
        batchesAdapter.setItems(batches)
    }

    override fun showCourses(model: ArrayList<CourseModel>) {
        // Each course becomes a sheet row with its name (empty when null), null in the middle
        // field, and its id.
        coursesAdapter.setItems(model.map { MyBottomSheetDTO(it.name ?: "", null, it.id) })
    }

    companion object {
        private const val PARAM_SUB_TAB = "PARAM_SUB_TAB"
        /** The profile's batches and courses tabs, whose lists the filter sheet offers. */
        private const val BATCHES_TAB = 2
        private const val COURSES_TAB = 3

        /**
         * Everything the page reads travels in its arguments, so it is still there when the
         * fragment is recreated; metaData may be null.
         */
        fun newInstance(metaData: MetaData?, tab: Tab, subTab: Tab) = StudentPerformanceFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAM_META_DATA, metaData)
                putParcelable(PARAM_TAB, tab)
                putParcelable(PARAM_SUB_TAB, subTab)
            }
        }
    }
}
