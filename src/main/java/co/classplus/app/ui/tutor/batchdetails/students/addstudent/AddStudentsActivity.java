package co.classplus.app.ui.tutor.batchdetails.students.addstudent;

import co.classplus.app.ui.base.BaseActivity;
import students.FolderStructureAdapter;
import students.StudentPaymentsView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddStudentsActivity extends BaseActivity {
    /** Set by AddStudentsInjector. */
    public StudentPaymentsView<FolderStructureAdapter> presenter;
}
