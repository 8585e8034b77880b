package co.classplus.app.ui.tutor.batchdetails.homework.selectStudent;

import app.homework.AssignmentStudentsPresenter;
import app.homework.AssignmentStudentsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SelectHomeworkStudentActivity extends BaseActivity {
    @Inject
    public AssignmentStudentsPresenter<AssignmentStudentsView> presenter;
}
