package co.classplus.app.ui.tutor.createclass;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.StringUtils;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import java.util.Locale;
import javax.inject.Inject;
import telnenor.TelneNorPresenter;
import telnenor.TelneNorView;

/**
 * Edits one class of a batch (the timing the intent carries): its start and end, faculty and
 * subject; a one-time class keeps its name and date. Save sends the change when the times form a
 * valid range.
 */
public class UpdateClassActivity extends BaseActivity implements TelneNorView {

    @Inject
    public TelneNorPresenter<TelneNorView> presenter;

    private Timing timing;
    private int batchId;
    private TextView facultyView;
    private TextView subjectView;
    private TextView startView;
    private TextView endView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_class);
        timing = (Timing) getIntent().getSerializableExtra("PARAM_TIMING");
        if (timing == null) timing = new Timing();
        batchId = getIntent().getIntExtra("PARAM_BATCH_ID", -1);
        facultyView = findViewById(R.id.tv_select_faculty);
        subjectView = findViewById(R.id.tv_select_subject);
        startView = findViewById(R.id.tv_start_time);
        endView = findViewById(R.id.tv_end_time);
        presenter.attachView(this);
        presenter.setStartTime(timing.getStart() != null ? timing.getStart() : "");
        presenter.setEndTime(timing.getEnd() != null ? timing.getEnd() : "");
        showSelection();
        facultyView.setOnClickListener(v -> pick(presenter.getFaculties(), true));
        subjectView.setOnClickListener(v -> pick(presenter.getSubjects(), false));
        startView.setOnClickListener(v -> pickTime(true));
        endView.setOnClickListener(v -> pickTime(false));
        findViewById(R.id.btn_save_class).setOnClickListener(v -> save());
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

    private void pickTime(boolean isStart) {
        String[] parts = (isStart ? presenter.getStartTime() : presenter.getEndTime()).split(":");
        int hour = parts.length > 1 ? Integer.parseInt(parts[0]) : 9;
        int minute = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        new TimePickerDialog(this, (view, h, m) -> {
            String time = String.format(Locale.US, "%02d:%02d:00", h, m);
            if (isStart) presenter.setStartTime(time);
            else presenter.setEndTime(time);
            showSelection();
        }, hour, minute, true).show();
    }

    private void save() {
        if (!presenter.isTimeChangedAndValid()) {
            showError(getString(R.string.select_valid_time));
        } else {
            presenter.updateClass(timing.getId(), batchId, timing.getClassName(), timing.getDate(), timing.getIsOneTimeClass());
        }
    }

    private void showSelection() {
        NameId faculty = presenter.getSelectedFaculty();
        NameId subject = presenter.getSelectedSubject();
        facultyView.setText(faculty != null ? faculty.getName() : getString(R.string.select_faculty));
        subjectView.setText(subject != null ? subject.getName() : getString(R.string.select_subject));
        startView.setText(StringUtils.formatTime(presenter.getStartTime()));
        endView.setText(StringUtils.formatTime(presenter.getEndTime()));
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
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
