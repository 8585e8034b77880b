/*
 * A base form for class screens that holds the injected ClassTimingPresenter and the batch id.
 * Subclasses inject and set their content view first, then call bindForm to find the views, wire
 * the pickers and attach the presenter, then loadChoices to request the lists. The chosen faculty
 * and subject live in the presenter. showSelection redraws both labels from them, and every
 * presenter callback here ends in that redraw.
 */
package co.classplus.app.ui.tutor.createclass;

import android.app.AlertDialog;
import android.widget.TextView;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;
import classtiming.ClassTimingPresenter;
import classtiming.ClassTimingView;

/**
 * The form the create and update class screens share: the batch's faculty and subject pickers,
 * the save button, and the presenter's answers, which show the selection or close the screen.
 */
public abstract class ClassFormActivity extends BaseActivity implements ClassTimingView {

    @Inject
    public ClassTimingPresenter<ClassTimingView> presenter;

    /**
     * Set by bindForm; -1 when the intent has no PARAM_BATCH_ID.
     */
    protected int batchId;
    private TextView facultyView;
    private TextView subjectView;

    /** Finds the pickers and the save button of the content view and attaches the screen. */
    protected void bindForm() {
        batchId = getIntent().getIntExtra("PARAM_BATCH_ID", -1);
        facultyView = findViewById(R.id.tv_select_faculty);
        subjectView = findViewById(R.id.tv_select_subject);
        // The lists are read from the presenter at tap time, so a tap before loading finishes
        // shows whatever it holds then.
        facultyView.setOnClickListener(v -> pick(presenter.getFaculties(), true));
        subjectView.setOnClickListener(v -> pick(presenter.getSubjects(), false));
        findViewById(R.id.btn_save_class).setOnClickListener(v -> save());
        // Attached last, after the label views exist, because presenter callbacks redraw them.
        presenter.attachView(this);
    }

    /** Loads the batch's faculties and subjects to pick from. */
    protected void loadChoices() {
        String ownerName = getIntent().getStringExtra("PARAM_BATCH_OWNER_NAME");
        // A missing batch owner id is sent as -1 and a missing name as an empty string.
        presenter.loadFaculties(getIntent().getStringExtra("PARAM_BATCH_CODE"),
                getIntent().getIntExtra("PARAM_BATCH_OWNER_ID", -1), ownerName != null ? ownerName : "");
        presenter.loadSubjects(batchId);
    }

    /**
     * Each subclass validates its own fields and sends its own request.
     */
    protected abstract void save();

    private void pick(ArrayList<NameId> items, boolean faculty) {
        // The dialog labels follow the list order, so the tapped index maps back to the same item.
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).getName();
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            if (faculty) presenter.setSelectedFaculty(items.get(which));
            else presenter.setSelectedSubject(items.get(which));
            showSelection();
        }).show();
    }

    protected void showSelection() {
        NameId faculty = presenter.getSelectedFaculty();
        NameId subject = presenter.getSelectedSubject();
        // A null selection shows the prompt text instead.
        facultyView.setText(faculty != null ? faculty.getName() : getString(R.string.select_faculty));
        subjectView.setText(subject != null ? subject.getName() : getString(R.string.select_subject));
    }

    @Override
    public void showFaculties() {
        // Loaded lists only trigger a redraw; the lists themselves are read when a picker opens.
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
        // Adding and updating end the same way: RESULT_OK, then close.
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
