package co.classplus.app.ui.common.signup;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import signup.SignupPresenter;
import signup.SignupView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SignupActivity extends BaseActivity {
    /**
     * Dagger field injection needs a non-private field.
     */
    @Inject
    public SignupPresenter<SignupView> presenter;
}
