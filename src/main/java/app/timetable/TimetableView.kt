/*
 * Declares the contract for a timetable component, parameterised by an AttendanceView type. It
 * covers day selection and lookup, date parsing and formatting, paged timing fetches with loading
 * and has-more flags, and setters for the period and for messages.
 */
package app.timetable

import app.mvp.MvpView
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import java.util.Calendar
import java.util.Date

interface TimetableView<V : AttendanceView> : MvpView<V> {

    fun findSelectedPosition(days: ArrayList<VerticalDayModelSelected>): Int

    fun selectDay(daySelected: VerticalDayModelSelected)

    fun parseCalendar(date: String?, format: String): Calendar

    fun isSelectedDay(pos: Int): Boolean

    fun getDaysForDate(selectedDate: Date): ArrayList<VerticalDayModelSelected>

    /**
     * resetDays and resetPage are separate flags, so the day list and the paging position can be
     * reset independently.
     */
    fun fetchTimings(batchId: Int, resetDays: Boolean, resetPage: Boolean, search: String?)

    fun setPeriod(id: String)

    fun getSelectedDay(): VerticalDayModelSelected?

    fun getTimings(): ArrayList<Timing>

    fun getHasMore(): Boolean

    fun isLoading(): Boolean

    fun setLoading(isLoading: Boolean)

    fun getDayLabels(): ArrayList<String>

    fun formatDate(weekDate: String): String

    fun showMessage(getString: String)

}
