/*
 * Gson fills this answer with the status and message from BaseResponseModel. Its data object holds
 * two lists of AttendanceItem: the students' marks and the waiting list.
 */
package co.classplus.app.data.model.attendance;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A class's attendance: its students' marks and its waiting list; Gson fills it. */
public class GetAttendanceModel extends BaseResponseModel {

    @Expose @SerializedName("data") private AttendanceData data;

    /**
     * Null when the answer has no data key, so callers check it before they reach the lists.
     */
    public AttendanceData getData() { return data; }

    public static class AttendanceData {
        @Expose @SerializedName("studentAttendance") private ArrayList<AttendanceItem> studentAttendance;
        @Expose @SerializedName("waitingList") private ArrayList<AttendanceItem> waitingList;

        public ArrayList<AttendanceItem> getStudentAttendance() { return studentAttendance; }
        /**
         * Each list is null, not empty, when its key is missing from the JSON.
         */
        public ArrayList<AttendanceItem> getWaitingList() { return waitingList; }
    }
}
