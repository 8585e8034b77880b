/*
 * Reads the batch id, date and class timing from its arguments, asks the presenter to load that
 * class's attendance, and draws one checkbox per student: the class list first, then the waiting
 * list. Ticking a box records the mark in the presenter. The save button merges both lists with
 * those marks into the request body, and saves as an update when the class was already marked. A
 * successful save sets RESULT_OK and finishes the host activity.
 */
package co.classplus.app.ui.tutor.attendance.viewmark;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import app.mvp.PermissionFragment;
import app.timetable.TutorAttendanceFragment;
import attendance.AttendanceMvpView;
import attendance.AttendanceView;
import co.classplus.app.data.model.attendance.AttendanceItem;
import co.classplus.app.data.model.batch.overview.Timing;
import co.rios.aeqhq.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * A class's students with their marks (and its waiting list), as the tutor marks the class's
 * attendance or updates marks made before; saving sends them and closes the screen.
 */
public class AttendanceFragment extends PermissionFragment implements AttendanceMvpView {
    @Inject
    public AttendanceView<AttendanceMvpView> presenter;

    /**
     * Copies of the lists last shown. Save reads these, so they must be the lists the rows were
     * built from.
     */
    private final ArrayList<AttendanceItem> students = new ArrayList<>();
    private final ArrayList<AttendanceItem> waitingList = new ArrayList<>();
    private LinearLayout studentsLayout;
    private Timing timing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance, container, false);
        // Injection has to come first, because attachView is called on the injected presenter
        // field.
        buildActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void bindViews(View view) {
        Bundle args = requireArguments();
        // Falls back to -1 when the arguments carry no batch id.
        int batchId = args.getInt(TutorAttendanceFragment.PARAM_BATCH_ID, -1);
        String date = args.getString(TutorAttendanceFragment.PARAM_DATE);
        // timing is used right below, so the arguments must carry it.
        timing = (Timing) args.getSerializable(TutorAttendanceFragment.PARAM_TIMING);
        studentsLayout = view.findViewById(R.id.ll_students);
        Button save = view.findViewById(R.id.btn_save_attendance);
        // A class already marked (marked == 1) gets the update label, and the same test picks the
        // update request on save.
        save.setText(timing.getMarked() == 1 ? R.string.update_attendance : R.string.mark_attendance);
        save.setOnClickListener(v -> {
            JsonObject body = new JsonObject();
            body.addProperty("classId", timing.getClassId());
            body.addProperty("attDate", date);
            // Each student goes in once. A mark made on screen wins; otherwise the loaded
            // isPresent is sent.
            body.add("attendance", presenter.mergeAttendanceLists(students, waitingList));
            presenter.saveAttendance(batchId, body, timing.getMarked() == 1);
        });
        // The loaded lists come back through showAttendance.
        presenter.fetchAttendance(batchId, date, timing.getClassId());
    }

    @Override
    public void showAttendance(ArrayList<AttendanceItem> students, ArrayList<AttendanceItem> waitingList) {
        this.students.clear();
        this.waitingList.clear();
        // A null list counts as empty.
        if (students != null) this.students.addAll(students);
        if (waitingList != null) this.waitingList.addAll(waitingList);
        // Old rows are cleared so that a second load does not duplicate them.
        studentsLayout.removeAllViews();
        // studentType 0 tags class rows and 1 tags waiting-list rows; the presenter receives it
        // with each mark.
        addRows(this.students, 0);
        addRows(this.waitingList, 1);
    }

    private void addRows(ArrayList<AttendanceItem> items, int studentType) {
        for (AttendanceItem item : items) {
            // The row's index across both lists, e.g. with 3 class students the first waiting-list
            // row gets position 3.
            int position = studentsLayout.getChildCount();
            CheckBox row = new CheckBox(requireContext());
            row.setText(item.getName());
            // Only isPresent == 1 starts ticked. This setChecked runs before the listener is
            // attached, so loading records no mark.
            row.setChecked(item.getIsPresent() == 1);
            row.setOnCheckedChangeListener((box, checked) ->
                    presenter.markAttendance(position, checked ? 1 : 0, null, item.getStudentId(), studentType));
            studentsLayout.addView(row);
        }
    }

    @Override
    public void onAttendanceSaved() {
        // The result is set before finish so the launching screen receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
