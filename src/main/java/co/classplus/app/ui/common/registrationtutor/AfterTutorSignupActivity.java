/*
 * Declares only the injected field; the activity adds no lifecycle code of its own.
 */
package co.classplus.app.ui.common.registrationtutor;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import app.di.signup2.SignupPresenterHolder;
import app.di.signup2.SignupCallback;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AfterTutorSignupActivity extends BaseActivity {
    /**
     * Public so the injector can write it; it is typed with SignupCallback as its view.
     */
    @Inject
    public SignupPresenterHolder<SignupCallback> presenter;
}
