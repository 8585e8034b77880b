/*
 * Loads a homework's submitted students through the students presenter, a first page on create and
 * more when the list reaches its end, and feeds them to the selection adapter. The checkbox, the
 * adapter and the allSelected flag are kept in step through clicks and the select-all listener.
 * Approving sends the picked and left-out ids with the flag, then reloads from the first page.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.homework.HomeworkDetailCallbackView;
import app.di.homework.HomeworkDetailView;
import app.homework.AssignmentStudentsPresenter;
import app.homework.AssignmentStudentsView;
import app.homework.StudentSelectionAdapter;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.homework.AssignmentDetail;
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * A homework's detail for the tutor (the batch's homework tab opens it with the homework id): the
 * students who submitted it, a page at a time, picked one by one or all, and approved together.
 */
public class HomeworkDetailActivity extends BaseActivity implements HomeworkDetailCallbackView, AssignmentStudentsView,
        StudentSelectionAdapter.OnSelectAllChangeListener {
    @Inject
    public HomeworkDetailView<HomeworkDetailCallbackView> presenter;
    @Inject
    public AssignmentStudentsPresenter<AssignmentStudentsView> studentsPresenter;

    private StudentSelectionAdapter adapter;
    private CheckBox selectAll;
    private int homeworkId;
    /** Every submitted student but the ones left out (set by "select all"), or only those picked. */
    private boolean allSelected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail);
        // Injection must come before attachView, as both presenters are injected fields and are
        // null until then.
        mActivityComponent.inject(this);
        presenter.attachView(this);
        studentsPresenter.attachView(this);
        // Is -1 when the extra is missing; that value is still passed to every load and approve
        // call.
        homeworkId = getIntent().getIntExtra("PARAM_HOMEWORK_ID", -1);
        adapter = new StudentSelectionAdapter(new ArrayList<>());
        adapter.setListener(this);
        RecyclerView list = findViewById(R.id.rv_students);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Loads the next page only when the presenter reports more pages and none is in flight, so
        // reaching the end again during a load adds no second request.
        list.addOnScrollListener(new ListEndScrollListener(() -> studentsPresenter.hasMore() && !studentsPresenter.isLoading(),
                () -> studentsPresenter.loadSubmittedStudents(homeworkId, false, null)));
        selectAll = findViewById(R.id.cb_select_all);
        selectAll.setOnClickListener(v -> {
            // The click has already toggled the box, so its checked state is the new choice; the
            // flag is kept here because the approve call sends it.
            allSelected = selectAll.isChecked();
            adapter.selectAll(allSelected);
        });
        CheckBox sendSms = findViewById(R.id.cb_send_sms);
        View approve = findViewById(R.id.btn_approve);
        // Only an editable homework, which the detail presenter ties to the user being a tutor,
        // shows approve.
        approve.setVisibility(presenter.isEditable() ? View.VISIBLE : View.GONE);
        // The id sets are copied into new lists at click time, so the call gets lists of its own;
        // the SMS box is sent as 1 or 0.
        approve.setOnClickListener(v -> studentsPresenter.bulkApproveStudents(homeworkId,
                new ArrayList<>(adapter.getSelectedIds()), new ArrayList<>(adapter.getUnselectedIds()),
                allSelected, sendSms.isChecked() ? 1 : 0));
        onRetry();
    }

    @Override
    public void onRetry() {
        studentsPresenter.loadSubmittedStudents(homeworkId, true, null);
    }

    @Override
    public void showSubmittedStudents(boolean reset, AssignmentStudentDetailsModel studentInfoModel) {
        // A reset replaces the rows (first page or a reload); otherwise the page is appended.
        if (reset) adapter.setStudents(studentInfoModel.getStudents());
        else adapter.addStudents(studentInfoModel.getStudents());
        adapter.notifySelectAllState();
    }

    @Override
    public void showStudentDetails(boolean refresh, AssignmentStudentDetailsModel assignmentStudentDetailsModel) {
        showSubmittedStudents(refresh, assignmentStudentDetailsModel);
    }

    /** The approved students leave the submitted list; the tab reloads its homework. */
    @Override
    public void onApproved() {
        // onRetry then reloads with reset true, replacing the rows the adapter held.
        setResult(RESULT_OK);
        onRetry();
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        // setChecked does not run the click listener, so mirroring the adapter's state here does
        // not call selectAll again.
        this.selectAll.setChecked(selectAll);
    }

    /** This screen lists a homework's submitted students; another picks from the batch. */
    @Override
    public void showStudents(boolean reset, ArrayList<StudentBaseModel> students) {
    }

    @Override
    public void showAssignmentDetail(AssignmentDetail assignmentDetail) {
    }

    @Override
    public void showLoading(boolean loading) {
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters before super.onDestroy, in the reverse of the attach order in
        // onCreate.
        studentsPresenter.onDetach();
        presenter.onDetach();
        super.onDestroy();
    }
}
