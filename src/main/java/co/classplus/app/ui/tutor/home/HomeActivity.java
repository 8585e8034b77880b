package co.classplus.app.ui.tutor.home;

import app.ui.home.BaseHomeActivity;
import javax.inject.Inject;
import poster.CoachMarkHelper;

/** The tutor's home screen, where login lands a tutor; the DI graph injects it (AppComponent.inject). */
public class HomeActivity extends BaseHomeActivity {
    @Inject
    public CoachMarkHelper coachMarkHelper;
}
