package co.classplus.app.ui.tutor.createtest.assignTest;

import app.di.assigntest.AssignTestPresenter;
import app.di.assigntest.AssignTestView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AssignTestToStudentsActivity extends BaseActivity {
    /**
     * Stays null until the activity component injects this screen.
     */
    @Inject
    public AssignTestPresenter<AssignTestView> presenter;
}
