package co.classplus.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class RecipientDetailsActivity extends BaseActivity {
}
