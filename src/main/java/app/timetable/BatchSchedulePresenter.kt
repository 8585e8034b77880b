/*
 * Loads a batch's class timings page by page for a chosen day and period and hands them to an
 * attendance screen. fetchTimings sends the current day, period, limit and offset; the success
 * handler merges the returned day labels, stores the page, advances pagination and asks the view
 * to render. The error handler reports counts of -1 and packs the request arguments into a bundle
 * for handleError, so onRetry can replay them. selectDay and setPeriod only affect requests sent
 * after they are called. The remaining helpers parse and format yyyy-MM-dd dates and locate the
 * selected day in a list.
 */
package app.timetable

import android.os.Bundle

import app.util.DateTimeUtils
import app.util.ErrorLogger

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat

import javax.inject.Inject

class BatchSchedulePresenter<V : AttendanceView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TimetableView<V> {

    private var selectedDay: VerticalDayModelSelected? = null
    /**
     * Offset sent with the next request; it grows by limit only after a full page arrives.
     */
    private var offset = 0
    private var isLoading = false
    /**
     * Holds only the most recent page, since each successful fetch replaces it rather than
     * appending.
     */
    private var timings = ArrayList<Timing>()
    /**
     * Date labels collected across fetches; they are deduplicated unless a fetch resets them.
     */
    private var selectedDays = ArrayList<String>()
    /**
     * Sent as the period parameter and stays "0" until setPeriod is called.
     */
    private var period = "0"
    private val limit = 50
    private var hasMore = true

    companion object {
        /**
         * The retry tag and bundle keys are shared between onClassEventsError and onRetry.
         */
        private const val FETCH_CLASS_EVENTS = "FETCH_CLASS_EVENTS"
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_RESET_DATES = "PARAM_RESET_DATES"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
    }

    override fun fetchTimings(batchId: Int, resetDays: Boolean, resetPage: Boolean, search: String?) {
        // Empty state and loading are set before the request; loading clears on success or error.
        getMvpView().showEmptyState()
        setLoading(true)
        // Resetting here, before the request is built, makes a reset fetch start from offset 0.
        if (resetPage) {
            resetPagination()
        }
        getCompositeDisposable().add(
            dataManager
                .getBatchTiming(dataManager.getUserName(), batchId, this.selectedDay?.date, period, limit, offset, search)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        onClassEventsFetched(resetDays, resetPage, response)
                    }
                ) { error ->
                    onClassEventsError(batchId, resetDays, search, error)
                }
        )
    }

    private fun onClassEventsFetched(
        resetDays: Boolean,
        resetPage: Boolean,
        response: BatchTimingModel
    ) {
        if (!isViewAttached()) return
        getMvpView().refreshData()
        setLoading(false)
        if (resetDays) {
            // A reset replaces the labels; when the response has none, the list becomes empty.
            selectedDays = response.data?.selectedDates ?: ArrayList()
        } else {
            // Otherwise new labels are appended and deduplicated in first-seen order, so [a, b]
            // merged with [b, c] gives [a, b, c].
            selectedDays.addAll(response.data?.selectedDates ?: ArrayList())
            selectedDays = ArrayList(selectedDays.distinct())
        }
        // Without timings, only the counts are reported (as -1 when absent, with no error flag),
        // and timings, hasMore and offset stay as they were.
        if (response.data == null || response.data!!.timings == null) {
            val totalStudentCount = response.data?.totalStudentCount ?: -1
            val totalBatchStudentCount = response.data?.totalStudentInBatch ?: -1
            getMvpView().updateStudentCount(totalStudentCount, totalBatchStudentCount, false)
            return
        }
        timings = response.data?.timings ?: ArrayList()
        // With limit 50, a page of 50 moves offset from 0 to 50 and keeps hasMore true; a
        // following page of 20 sets hasMore false and leaves offset at 50.
        if (timings.size < limit) {
            hasMore = false
        } else {
            hasMore = true
            offset += limit
        }
        val totalStudentCount = response.data?.totalStudentCount ?: -1
        val totalBatchStudentCount = response.data?.totalStudentInBatch ?: -1
        getMvpView().showBatchEvents(resetPage, totalStudentCount, totalBatchStudentCount)
    }

    /**
     * Loading is cleared before the attachment check, so a detached view still leaves the
     * presenter idle.
     */
    private fun onClassEventsError(batchId: Int, resetDays: Boolean, search: String?, error: Throwable) {
        setLoading(false)
        if (!isViewAttached()) return
        getMvpView().updateStudentCount(-1, -1, true)
        // The original arguments are stored so that onRetry can repeat the same batch, date-reset
        // choice and search.
        val bundle = Bundle().apply {
            putInt(PARAM_BATCH_ID, batchId)
            putBoolean(PARAM_RESET_DATES, resetDays)
            putString(PARAM_SEARCH, search)
        }
        // Errors that are not RetrofitException reach handleError as null.
        handleError(error as? RetrofitException, bundle, FETCH_CLASS_EVENTS)
        getMvpView().refreshData()
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            FETCH_CLASS_EVENTS -> {
                // Missing values fall back to batch -1, resetting dates, and no search filter.
                // Retry always resets the page.
                val batchId = bundle?.getInt(PARAM_BATCH_ID) ?: -1
                // With a non-null bundle, missing keys read as 0 and false under Bundle defaults;
                // the -1 and true fallbacks apply only when the bundle itself is null.
                val resetDays = bundle?.getBoolean(PARAM_RESET_DATES) ?: true
                // getString returns null when no search was stored, so a null search stays null.
                val search = bundle?.getString(PARAM_SEARCH)
                fetchTimings(batchId, resetDays, true, search)
            }
        }
    }

    override fun showMessage(getString: String) {
        if (isViewAttached()) getMvpView().showMessage(getString)
    }

    override fun selectDay(instance: VerticalDayModelSelected) {
        this.selectedDay = instance
    }

    override fun getDayLabels(): ArrayList<String> {
        // Returns the live list rather than a copy, and a reset fetch swaps in a new list, leaving
        // earlier references stale.
        return selectedDays
    }

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    override fun formatDate(date: String): String {
        // Converts a yyyy-MM-dd date to a pattern built from a string resource with "EEEE" and
        // DateTimeUtils.dateFormat; if the conversion gives null, the input is returned unchanged.
        return DateTimeUtils.convertDateFormat(date, "yyyy-MM-dd",
            String.format(Locale.getDefault(),
                ClassplusApplication.context.getString(R.string.comma_separated_full_day_full_date),
                "EEEE", DateTimeUtils.dateFormat
            )
        ) ?: date
    }

    override fun getDaysForDate(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        // Passes the selected day's calendar, a count of 7, the collected labels and the batch
        // start date to buildCalendarDays.
        return ErrorLogger.buildCalendarDays(
            parseCalendar(selectedDay?.date, "yyyy-MM-dd"),
            7,
            selectedDays,
            batchStartDate
        )
    }

    override fun parseCalendar(date: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        try {
            // A null or unparseable date throws here; the exception is caught and the calendar
            // keeps the current time.
            calendar.time = sdf.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    // Index of the last day matching the selected date, 0 if none matches
    override fun findSelectedPosition(days: ArrayList<VerticalDayModelSelected>): Int {
        // For days dated [d1, d2, d1] with d1 selected, the loop ends at 2.
        var position = 0
        days.forEachIndexed { index, dayModel ->
            if (dayModel.date == selectedDay?.date) {
                position = index
            }
        }
        return position
    }

    override fun isSelectedDay(cacheSize: Int): Boolean {
        // True only when the given size equals the data manager's cache size.
        return cacheSize == dataManager.getCacheSize()
    }

    override fun getTimings(): ArrayList<Timing> {
        return timings
    }

    override fun setPeriod(id: String) {
        this.period = id
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Only the pagination cursor is reset; timings and day labels are kept until the next
     * successful fetch.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }
}
