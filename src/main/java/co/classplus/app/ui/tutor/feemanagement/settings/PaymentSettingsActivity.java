/*
 * A BaseActivity for payment settings. Its only state is a PaymentSettingsView over BaseView,
 * which the DI graph sets into the public photoAttachments field.
 */
package co.classplus.app.ui.tutor.feemanagement.settings;

import app.di.paymentsettings.PaymentSettingsView;
import app.mvp.BaseView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PaymentSettingsActivity extends BaseActivity {
    @Inject
    public PaymentSettingsView<BaseView> photoAttachments;
}
