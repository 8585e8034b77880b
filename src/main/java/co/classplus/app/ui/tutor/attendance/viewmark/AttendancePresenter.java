package co.classplus.app.ui.tutor.attendance.viewmark;

import app.data.DelegatingApiService;
import attendance.AttendanceMvpView;
import attendance.AttendanceView;
import co.classplus.app.data.model.attendance.AttendanceItem;
import co.classplus.app.ui.base.BasePresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Keeps the marks the tutor makes on a class's students and turns the class list (with its
 * waiting list) into the entries the attendance request sends.
 */
public class AttendancePresenter<V extends AttendanceMvpView> extends BasePresenter<V> implements AttendanceView<V> {

    /** The marks made on this screen, by student id: 1 present, 0 absent. */
    private final Map<Integer, Integer> marks = new LinkedHashMap<>();

    @Inject
    public AttendancePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** The class's students followed by its waiting list, each once, with the marks applied. */
    @Override
    public JsonArray mergeAttendanceLists(ArrayList<AttendanceItem> studentAttendanceList,
            ArrayList<AttendanceItem> waitingListStudents) {
        ArrayList<AttendanceItem> all = new ArrayList<>();
        if (studentAttendanceList != null) all.addAll(studentAttendanceList);
        if (waitingListStudents != null) all.addAll(waitingListStudents);
        return getAttendanceSummary(all);
    }

    @Override
    public void markAttendance(int position, int isSelected, String type, int studentId, int studentType) {
        marks.put(studentId, isSelected);
    }

    /** One {studentId, isPresent} entry a student; a mark made here wins over the loaded value. */
    @Override
    public JsonArray getAttendanceSummary(ArrayList<AttendanceItem> attendanceList) {
        JsonArray array = new JsonArray();
        ArrayList<Integer> seen = new ArrayList<>();
        if (attendanceList == null) return array;
        for (AttendanceItem item : attendanceList) {
            if (seen.contains(item.getStudentId())) continue;
            seen.add(item.getStudentId());
            Integer mark = marks.get(item.getStudentId());
            JsonObject entry = new JsonObject();
            entry.addProperty("studentId", item.getStudentId());
            entry.addProperty("isPresent", mark != null ? mark : item.getIsPresent());
            array.add(entry);
        }
        return array;
    }
}
