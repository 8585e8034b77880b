package co.classplus.app.ui.student.payfee;

import app.di.payfee.PayFeeActionView;
import app.di.payfee.PayFeeView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PayFeeActivity extends BaseActivity {
    /**
     * Injected fee presenter; null until the DI graph injects this screen.
     */
    @Inject
    public PayFeeView<PayFeeActionView> view;
}
