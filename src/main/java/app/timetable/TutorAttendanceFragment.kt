/*
 * The presenter feeds the day strip and the class list. onPauseFragment asks for page one, and the
 * same load runs on swipe refresh and after an OK result from the attendance screen. The presenter
 * answers through showBatchEvents, which gives its timings to the adapter and redraws the days.
 * Scrolling to the last row asks for the next page while the presenter has more and is not already
 * loading. Typing a search or picking a day reloads from page one. The third argument to
 * fetchTimings is true each time the list restarts and false only for the next-page load.
 */
package app.timetable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.mvp.PermissionFragment
import app.ui.binding.BatchTimingsBinding
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import co.rios.aeqhq.R
import java.util.Date
import javax.inject.Inject

/**
 * A tutor's batch schedule (the batch screen's attendance tab): the days up to today, the classes
 * of the picked day with a search, and each class's attendance, which a tap opens for marking or
 * updating. The presenter is the batch schedule presenter the graph binds for [TimetableView].
 */
class TutorAttendanceFragment : PermissionFragment(), AttendanceView {

    @Inject
    lateinit var presenter: TimetableView<AttendanceView>

    private lateinit var binding: BatchTimingsBinding
    private val timings = ArrayList<Timing>()
    private val days = ArrayList<VerticalDayModelSelected>()
    private var adapter: TimingAdapter? = null
    /**
     * Stays -1 until bindViews reads the argument, and stays -1 if the argument is missing.
     */
    private var batchId = -1
    /**
     * -1 means the presenter reported no count; the value goes as is to the attendance screen.
     */
    private var totalStudentCount = -1

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_TIMING = "PARAM_TIMING"
        const val PARAM_DATE = "PARAM_DATE"
        const val PARAM_TOTAL_STUDENTS = "PARAM_TOTAL_STUDENTS"
        /**
         * Tells onActivityResult that a result came back from the attendance screen.
         */
        private const val REQUEST_ATTENDANCE = 1451

        @JvmStatic
        fun newInstance(batchId: Int, batchCode: String?): TutorAttendanceFragment {
            val fragment = TutorAttendanceFragment()
            fragment.arguments = Bundle().apply {
                putInt(PARAM_BATCH_ID, batchId)
                putString(PARAM_BATCH_CODE, batchCode)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchTimingsBinding.inflate(inflater, container, false)
        // Injection has to come before attachView, because presenter is lateinit and reading it
        // earlier throws.
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        return binding.root
    }

    override fun bindViews(view: View) {
        batchId = arguments?.getInt(PARAM_BATCH_ID, -1) ?: -1
        adapter = TimingAdapter(requireContext(), timings, false).also { it.clickListener = this }
        binding.rvClassSchedule.layoutManager = LinearLayoutManager(requireContext())
        binding.rvClassSchedule.adapter = adapter
        binding.rvClassSchedule.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The final row is visible when last + 1 equals the size. With 20 rows, a last
                // visible index of 19 asks for the next page, unless a load is running or the
                // presenter reports no more pages.
                if (last + 1 == timings.size && !presenter.isLoading() && presenter.getHasMore()) {
                    presenter.fetchTimings(batchId, false, false, query())
                }
            }
        })
        binding.rvCalender.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCalender.adapter = DayAdapter()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's own handling; the list already
            // reloads on every change.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke reloads from page one with the raw text, so, unlike query(),
                // blank text is not turned into null here.
                presenter.fetchTimings(batchId, false, true, newText)
                return true
            }
        })
        // Pull to refresh runs the same load as the tab does.
        binding.swipeRefreshLayout.setOnRefreshListener { onPauseFragment() }
    }

    /**
     * Turns a search box with no text into null rather than an empty string.
     */
    private fun query(): String? = binding.searchView.query?.toString()?.ifEmpty { null }

    /** The tab's load: the picked day's classes from the first page, with the days' marks. */
    override fun onPauseFragment() {
        // A call that arrives before onCreateView has inflated the binding is ignored.
        if (::binding.isInitialized) presenter.fetchTimings(batchId, true, true, query())
    }

    private fun showDays() {
        // The day list is rebuilt from the presenter every time, so positions in the strip follow
        // the presenter's order.
        days.clear()
        days.addAll(presenter.getDaysForDate(Date(0)))
        // If no day is picked yet, the last entry of the strip becomes the picked day.
        if (presenter.getSelectedDay() == null && days.isNotEmpty()) presenter.selectDay(days[days.size - 1])
        val selected = presenter.findSelectedPosition(days)
        binding.rvCalender.adapter?.notifyDataSetChanged()
        // The strip scrolls to the index the presenter found for the picked day.
        binding.rvCalender.scrollToPosition(selected)
        presenter.getSelectedDay()?.let { binding.tvCurrentDate.text = presenter.formatDate(it.date) }
    }

    override fun showBatchEvents(resetPage: Boolean, totalStudentCount: Int?, totalBatchStudentCount: Int?) {
        // A null count is stored as -1.
        this.totalStudentCount = totalStudentCount ?: -1
        adapter?.updateTimings(presenter.getTimings(), resetPage)
        binding.tvNoClass.setText(R.string.no_classes)
        // The empty label shows only if the list holds no classes after the update.
        binding.tvNoClass.visibility = timings.isEmpty().booleanToVisibilityOrGone()
        showDays()
    }

    override fun updateStudentCount(totalStudentCount: Int?, totalBatchStudentCount: Int?, hasError: Boolean?) {
        this.totalStudentCount = totalStudentCount ?: -1
        // When hasError is true, the days are left as they are; null or false redraws them.
        if (hasError != true) showDays()
    }

    override fun onAttendanceClicked(position: Int) {
        // A position outside the list is ignored, so timings[position] cannot throw.
        if (position < 0 || position >= timings.size) return
        val intent = Intent(activity, AttendanceActivity::class.java)
            .putExtra(PARAM_BATCH_ID, batchId)
            .putExtra(PARAM_BATCH_CODE, arguments?.getString(PARAM_BATCH_CODE))
            .putExtra(PARAM_TIMING, timings[position])
            .putExtra(PARAM_DATE, presenter.getSelectedDay()?.date)
            .putExtra(PARAM_TOTAL_STUDENTS, totalStudentCount)
        // The screen is started for a result so that a change made there reloads this tab.
        startActivityForResult(intent, REQUEST_ATTENDANCE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Marked or updated attendance changes the class's present count.
        if (requestCode == REQUEST_ATTENDANCE && resultCode == Activity.RESULT_OK) onPauseFragment()
    }

    override fun showMessage(message: Int) {
        // Resolves the string resource, then calls the String overload.
        showMessage(getString(message))
    }

    /**
     * The presenter's empty-state and refresh calls drive the swipe spinner: this one starts it
     * and refreshData stops it.
     */
    override fun showEmptyState() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun refreshData() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        // Detaching comes before super.onDestroyView, so the presenter lets go of this view while
        // its views still exist.
        presenter.onDetach()
        super.onDestroyView()
    }

    /** The day strip: a day's short name and date; a day with attendance taken is marked, the picked one stands out. */
    private inner class DayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // These padding values are raw pixels, not dp.
            text.setPadding(24, 12, 24, 12)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val day = days[position]
            val text = holder.itemView as TextView
            // A day named Mon on the 12th shows "Mon" and "12" on two lines, and a set isSelected
            // adds " •" after the date.
            text.text = day.dayName + "\n" + day.dayOfMonth + (if (day.isSelected) " •" else "")
            // The highlight compares dates with the presenter's picked day; isSelected only adds
            // the dot.
            val picked = day.date == presenter.getSelectedDay()?.date
            text.setTextColor(resources.getColor(if (picked) R.color.colorPrimary else R.color.color_666666))
            text.setOnClickListener {
                // Picking a day redraws the whole strip to move the highlight, then reloads the
                // classes from page one with the current search.
                presenter.selectDay(day)
                binding.rvCalender.adapter?.notifyDataSetChanged()
                presenter.fetchTimings(batchId, false, true, query())
            }
        }
    }
}
