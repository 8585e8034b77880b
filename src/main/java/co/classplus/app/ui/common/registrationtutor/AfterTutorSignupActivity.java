package co.classplus.app.ui.common.registrationtutor;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import tutorsignup.SignupPresenterHolder;
import tutorsignup.SignupView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AfterTutorSignupActivity extends BaseActivity {
    @Inject
    public SignupPresenterHolder<SignupView> presenter;
}
