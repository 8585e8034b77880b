/*
 * Callbacks a view exposes for attendance: confirming a save, showing the students together with a
 * waiting list, and showing messages.
 */
package attendance;

import app.mvp.BaseView;
import co.classplus.app.data.model.attendance.AttendanceItem;
import java.util.ArrayList;

public interface AttendanceMvpView extends BaseView {
    void onAttendanceSaved();

    void showAttendance(ArrayList<AttendanceItem> students, ArrayList<AttendanceItem> waitingList);

    void showMessage(String message);
}
