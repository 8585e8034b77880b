package co.classplus.app.ui.common.notifications.details;

import app.di.notifications.NotificationPresenter;
import app.di.notifications.NotificationView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class NotificationDetailActivity extends BaseActivity {
    @Inject
    public NotificationPresenter<NotificationView> presenter;
}
