/*
 * Declares the callbacks a batch attendance screen exposes for rendering fetched class events,
 * messages, attendance taps and student counts.
 */
package app.timetable

import app.mvp.BaseView

interface AttendanceView: BaseView {

    fun showBatchEvents(resetPage: Boolean, totalStudentCount: Int?, totalBatchStudentCount: Int?)

    fun showMessage(message: Int)

    fun onAttendanceClicked(position: Int)

    fun updateStudentCount(totalStudentCount: Int?, totalBatchStudentCount: Int?, hasError: Boolean?)
}
