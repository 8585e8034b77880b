package co.classplus.app.ui.tutor.createclass;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.days.DayV2;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;
import telnenor.DayAdapter;
import telnenor.TelneNorPresenter;
import telnenor.TelneNorView;

/**
 * Adds recurring classes to a batch: the weekday the timings screen was on comes preset with one
 * slot, slots are added and edited per day, the faculty and subject are picked from the batch's,
 * and save sends every day's slots.
 */
public class CreateClassActivity extends BaseActivity implements TelneNorView, DayAdapter.DayListener {

    @Inject
    public TelneNorPresenter<TelneNorView> presenter;

    private DayAdapter dayAdapter;
    private TextView facultyView;
    private TextView subjectView;
    private int batchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class);
        batchId = getIntent().getIntExtra("PARAM_BATCH_ID", -1);
        ArrayList<DayV2> days = new ArrayList<>();
        if (getIntent().hasExtra("PARAM_DAY_SELECTED")) {
            days.add(new DayV2(getIntent().getIntExtra("PARAM_DAY_SELECTED", 1),
                    getIntent().getStringExtra("PARAM_DAY_SELECTED_STR")));
        }
        dayAdapter = new DayAdapter(new ArrayList<>(), this);
        RecyclerView daysView = findViewById(R.id.rv_days);
        daysView.setLayoutManager(new LinearLayoutManager(this));
        daysView.setAdapter(dayAdapter);
        // a day with no slots yet gets the default slot when it is shown
        dayAdapter.replaceDays(days);
        facultyView = findViewById(R.id.tv_select_faculty);
        subjectView = findViewById(R.id.tv_select_subject);
        facultyView.setOnClickListener(v -> pick(presenter.getFaculties(), true));
        subjectView.setOnClickListener(v -> pick(presenter.getSubjects(), false));
        findViewById(R.id.btn_save_class).setOnClickListener(v -> save());
        presenter.attachView(this);
        String ownerName = getIntent().getStringExtra("PARAM_BATCH_OWNER_NAME");
        presenter.loadFaculties(getIntent().getStringExtra("PARAM_BATCH_CODE"),
                getIntent().getIntExtra("PARAM_BATCH_OWNER_ID", -1), ownerName != null ? ownerName : "");
        presenter.loadSubjects(batchId);
    }

    private void pick(ArrayList<NameId> items, boolean faculty) {
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).getName();
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            if (faculty) presenter.setSelectedFaculty(items.get(which));
            else presenter.setSelectedSubject(items.get(which));
            showSelection();
        }).show();
    }

    private void save() {
        if (presenter.getSelectedFaculty() == null) {
            showError(getString(R.string.select_faculty));
        } else if (presenter.getSelectedSubject() == null) {
            showError(getString(R.string.select_subject));
        } else if (dayAdapter.getDays().isEmpty()) {
            showError(getString(R.string.select_days));
        } else {
            presenter.addClasses(dayAdapter.getDays(), batchId, null);
        }
    }

    private void showSelection() {
        NameId faculty = presenter.getSelectedFaculty();
        NameId subject = presenter.getSelectedSubject();
        facultyView.setText(faculty != null ? faculty.getName() : getString(R.string.select_faculty));
        subjectView.setText(subject != null ? subject.getName() : getString(R.string.select_subject));
    }

    @Override
    public void showFaculties() {
        showSelection();
    }

    @Override
    public void showSubjects() {
        showSelection();
    }

    @Override
    public void showEmptyList() {
        showSelection();
    }

    @Override
    public void showClassAdded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showClassUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTimingChanged(DayV2 day, int timingPosition, int dayPosition, boolean isStart) {
    }

    @Override
    public void onDayRemoved(int dayNumber, String dayText) {
        ArrayList<DayV2> days = dayAdapter.getDays();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDayNumber() == dayNumber) {
                days.remove(i);
                dayAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
