/*
 * Attendance operations typed for a view V that extends AttendanceMvpView: fetching and saving by
 * batch, marking one entry, and turning item lists into Gson JsonArray values.
 */
package attendance;

import co.classplus.app.data.model.attendance.AttendanceItem;

import app.mvp.MvpView;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface AttendanceView<V extends AttendanceMvpView> extends MvpView<V> {

    /**
     * Takes the two lists separately; what comes back is a JsonArray.
     */
    JsonArray mergeAttendanceLists(ArrayList<AttendanceItem> studentAttendanceList, ArrayList<AttendanceItem> waitingListStudents);

    void markAttendance(int position, int isSelected, String type, int studentId, int studentType);

    JsonArray getAttendanceSummary(ArrayList<AttendanceItem> attendanceList);

    /**
     * date is a String, so its format is settled by implementations and callers rather than by
     * this signature.
     */
    void fetchAttendance(int batchId, String date, int classId);

    void saveAttendance(int batchId, JsonObject attendance, boolean update);
}
