package attendance;

import co.classplus.app.data.model.attendance.AttendanceItem;

import app.mvp.MvpView;

import java.util.ArrayList;

import qo.f_2;

public interface AttendanceView<V extends AttendanceMvpView> extends MvpView<V> {

    /**
     * Takes the two lists separately; what comes back is an f_2.
     */
    f_2 mergeAttendanceLists(ArrayList<AttendanceItem> studentAttendanceList, ArrayList<AttendanceItem> waitingListStudents);

    void markAttendance(int position, int isSelected, String type, int studentId, int studentType);

    f_2 getAttendanceSummary(ArrayList<AttendanceItem> attendanceList);
}
