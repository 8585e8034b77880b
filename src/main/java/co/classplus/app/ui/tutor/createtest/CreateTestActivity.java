package co.classplus.app.ui.tutor.createtest;

import app.di.createtest.CreateTestBaseView;
import app.di.createtest.CreateTestView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateTestActivity extends BaseActivity {
    /**
     * Stays null until the activity component injects this screen.
     */
    @Inject
    public CreateTestView<CreateTestBaseView> presenter;
}
