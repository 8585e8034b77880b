package co.classplus.app.ui.tutor.batchdetails.homework.selectStudent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.AssignmentStudentsPresenter;
import app.homework.AssignmentStudentsView;
import app.homework.StudentSelectionAdapter;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * Picks the students a homework is for (the homework editor opens it with the batch code and the
 * current choice): the batch's students, a page at a time as the list scrolls, "select all" for
 * every student of the batch, loaded or not. Done hands the choice back: all selected with the
 * students left out, or the students picked.
 */
public class SelectHomeworkStudentActivity extends BaseActivity implements AssignmentStudentsView,
        StudentSelectionAdapter.OnSelectAllChangeListener {
    /**
     * The same keys carry the choice in and back out, so the opener reads the result under the
     * names it sent.
     */
    public static final String EXTRA_BATCH_CODE = "EXTRA_BATCH_CODE";
    public static final String EXTRA_IS_ALL_SELECTED = "EXTRA_IS_ALL_SELECTED";
    public static final String EXTRA_SELECTED_ITEMS = "EXTRA_SELECTED_ITEMS";
    public static final String EXTRA_UNSELECTED_ITEMS = "EXTRA_UNSELECTED_ITEMS";

    @Inject
    public AssignmentStudentsPresenter<AssignmentStudentsView> presenter;

    private StudentSelectionAdapter adapter;
    private CheckBox selectAll;
    private String batchCode;
    /** Every student of the batch but the ones left out (set by "select all"), or only those picked. */
    private boolean allSelected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_homework_student);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        batchCode = intent.getStringExtra(EXTRA_BATCH_CODE);
        adapter = new StudentSelectionAdapter(new ArrayList<>());
        // The earlier choice is restored before the first load, so the first page already shows
        // it.
        allSelected = intent.getBooleanExtra(EXTRA_IS_ALL_SELECTED, false);
        adapter.setSelectAllFlag(allSelected);
        ArrayList<Integer> selected = intent.getIntegerArrayListExtra(EXTRA_SELECTED_ITEMS);
        ArrayList<Integer> unselected = intent.getIntegerArrayListExtra(EXTRA_UNSELECTED_ITEMS);
        // The ids go into the sets the adapter hands out; a missing extra adds none.
        if (selected != null) adapter.getSelectedIds().addAll(selected);
        if (unselected != null) adapter.getUnselectedIds().addAll(unselected);
        adapter.setListener(this);
        RecyclerView list = findViewById(R.id.rv_students);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The same guard as the detail screen: one page request at a time, and only while more
        // remain.
        list.addOnScrollListener(new ListEndScrollListener(() -> presenter.hasMore() && !presenter.isLoading(),
                () -> presenter.loadBatchStudents(batchCode, false, null)));
        selectAll = findViewById(R.id.cb_select_all);
        selectAll.setOnClickListener(v -> {
            allSelected = selectAll.isChecked();
            adapter.selectAll(allSelected);
        });
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            // Copies go back. All selected with unselected [4, 9] means every batch student but 4
            // and 9; otherwise only the selected ids count.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IS_ALL_SELECTED, allSelected)
                    .putExtra(EXTRA_SELECTED_ITEMS, new ArrayList<>(adapter.getSelectedIds()))
                    .putExtra(EXTRA_UNSELECTED_ITEMS, new ArrayList<>(adapter.getUnselectedIds())));
            finish();
        });
        // true starts from the first page.
        presenter.loadBatchStudents(batchCode, true, null);
    }

    @Override
    public void showStudents(boolean reset, ArrayList<StudentBaseModel> students) {
        if (reset) adapter.setStudents(students);
        else adapter.addStudents(students);
        adapter.notifySelectAllState();
    }

    /** Another screen lists a homework's submitted students; this one picks from the batch. */
    @Override
    public void showSubmittedStudents(boolean reset, AssignmentStudentDetailsModel studentInfoModel) {
    }

    @Override
    public void onApproved() {
        // An approval ends the picker.
        finish();
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        this.selectAll.setChecked(selectAll);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy, so no late page reaches a destroyed screen.
        presenter.onDetach();
        super.onDestroy();
    }
}
