package co.classplus.app.ui.common.signupType;

import app.di.signup2.SignupCallback;
import app.di.signup2.SignupPresenterHolder;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SignUpTypeActivity extends BaseActivity {
    /**
     * Dagger field injection needs this field to be non-private.
     */
    @Inject
    public SignupPresenterHolder<SignupCallback> presenter;
}
