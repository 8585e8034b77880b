/*
 * View contract that shows attendance data, flagged as calendar data or not, or shows an empty
 * state.
 */
package studentattendance;

import co.classplus.app.data.model.attendance.StudentAttendanceModel;

import app.mvp.BaseView;

public interface StudentAttendanceView extends BaseView {

    void showAttendanceDetails(StudentAttendanceModel.AttendanceData data, boolean isCalenderData);

    void showEmptyState();
}
