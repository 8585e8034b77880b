package co.classplus.app.ui.tutor.attendance.viewmark;

import app.data.DelegatingApiService;
import attendance.AttendanceMvpView;
import attendance.AttendanceView;
import co.classplus.app.data.model.attendance.AttendanceItem;
import co.classplus.app.data.model.attendance.GetAttendanceModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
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
        // The class list goes first, so its order leads the request; a null list counts as empty.
        ArrayList<AttendanceItem> all = new ArrayList<>();
        if (studentAttendanceList != null) all.addAll(studentAttendanceList);
        if (waitingListStudents != null) all.addAll(waitingListStudents);
        return getAttendanceSummary(all);
    }

    @Override
    public void markAttendance(int position, int isSelected, String type, int studentId, int studentType) {
        // A later mark on the same student replaces the earlier one.
        marks.put(studentId, isSelected);
    }

    /** One {studentId, isPresent} entry a student; a mark made here wins over the loaded value. */
    @Override
    public JsonArray getAttendanceSummary(ArrayList<AttendanceItem> attendanceList) {
        JsonArray array = new JsonArray();
        // These are ids already written. A student in both lists is sent once, from the class
        // list. Example: ids [5,7] then [7,9] give 5, 7, 9.
        ArrayList<Integer> seen = new ArrayList<>();
        // A null list gives an empty array.
        if (attendanceList == null) return array;
        for (AttendanceItem item : attendanceList) {
            if (seen.contains(item.getStudentId())) continue;
            seen.add(item.getStudentId());
            // Null when the tutor has not touched this student on this screen.
            Integer mark = marks.get(item.getStudentId());
            JsonObject entry = new JsonObject();
            entry.addProperty("studentId", item.getStudentId());
            // Example: a student loaded with isPresent 0 and then checked by the tutor has 1 in
            // marks, so 1 is sent.
            entry.addProperty("isPresent", mark != null ? mark : item.getIsPresent());
            array.add(entry);
        }
        return array;
    }

    /** Loads the class's students with their marks for the day. */
    @Override
    public void fetchAttendance(int batchId, String date, int classId) {
        getCompositeDisposable().add(getDataManager()
                .getAttendanceHistory(getDataManager().getUserName(), batchId, date, classId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // The view may be gone when the response arrives; the result is then dropped.
                    if (!isViewAttached()) return;
                    GetAttendanceModel.AttendanceData data = model.getData();
                    // Missing data reaches the view as two nulls, which it shows as empty lists.
                    getMvpView().showAttendance(data == null ? null : data.getStudentAttendance(),
                            data == null ? null : data.getWaitingList());
                }, throwable -> onError(throwable, "API_ATTENDANCE")));
    }

    /** Sends the marks: a class marked before is updated, a new one is marked. */
    @Override
    public void saveAttendance(int batchId, JsonObject attendance, boolean update) {
        // When update is true the update endpoint is called; otherwise the class is marked for the
        // first time.
        Observable<?> call = update
                ? getDataManager().markAttendanceUpdate(getDataManager().getUserName(), batchId, attendance)
                : getDataManager().markAttendance(getDataManager().getUserName(), batchId, attendance);
        getCompositeDisposable().add(call
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The screen closes only on success; errors go to onError.
                    if (isViewAttached()) getMvpView().onAttendanceSaved();
                }, throwable -> onError(throwable, "API_MARK_ATTENDANCE")));
    }

    private void onError(Throwable throwable, String tag) {
        if (!isViewAttached()) return;
        // Errors that are not a RetrofitException are passed on as null. The tag tells the two
        // calls apart.
        handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null, null, tag);
    }
}
