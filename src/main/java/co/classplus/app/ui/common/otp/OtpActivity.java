package co.classplus.app.ui.common.otp;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import otp.OtpPresenterView;
import otp.OtpView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class OtpActivity extends BaseActivity {
    /**
     * Filled by injection. Nothing shown here reads it.
     */
    @Inject
    public OtpPresenterView<OtpView> presenter;
}
