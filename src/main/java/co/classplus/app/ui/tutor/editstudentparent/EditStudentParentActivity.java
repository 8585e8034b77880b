package co.classplus.app.ui.tutor.editstudentparent;

import app.injector.editstudentparent.EditStudentParentActionView;
import app.injector.editstudentparent.EditStudentParentView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditStudentParentActivity extends BaseActivity {
    @Inject
    public EditStudentParentView<EditStudentParentActionView> presenter;
}
