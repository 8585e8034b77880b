package co.classplus.app.ui.tutor.home;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import poster.CoachMarkHelper;

/** Screen that the DI graph injects (AppComponent.inject). */
public class HomeActivity extends BaseActivity {
    @Inject
    public CoachMarkHelper coachMarkHelper;
}
