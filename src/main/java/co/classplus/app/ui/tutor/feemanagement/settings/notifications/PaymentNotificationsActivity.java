/*
 * A BaseActivity for payment notifications. It holds a FeeSettingsPresenter over FeeSettingsView,
 * which the DI graph sets into the public photoAttachments field.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.notifications;

import co.classplus.app.ui.base.BaseActivity;
import fees.notifications.FeeSettingsPresenter;
import fees.notifications.FeeSettingsView;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PaymentNotificationsActivity extends BaseActivity {
    @Inject
    public FeeSettingsPresenter<FeeSettingsView> photoAttachments;
}
