package co.classplus.app.ui.tutor.batchdetails.students.addstudent;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import students.FolderStructureAdapter;
import students.StudentPaymentsView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddStudentsActivity extends BaseActivity {
    @Inject
    public StudentPaymentsView<FolderStructureAdapter> presenter;
}
