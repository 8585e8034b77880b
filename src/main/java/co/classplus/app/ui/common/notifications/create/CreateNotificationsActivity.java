package co.classplus.app.ui.common.notifications.create;

import app.inject.f0.NotificationMvpPresenter;
import app.inject.f0.NotificationView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateNotificationsActivity extends BaseActivity {
    @Inject
    public NotificationMvpPresenter<NotificationView> presenter;
}
