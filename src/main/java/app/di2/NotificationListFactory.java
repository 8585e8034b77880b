package app.di2;

import notification.NotificationBasePresenter;
import notification.NotificationItem;
import notification.NotificationPresenter;
import javax.inject.Provider;

/**
 * Provider that binds a NotificationBasePresenter as NotificationPresenter for NotificationItem.
 * Each get call takes a presenter from the inner provider and then asks the module to bind it.
 */
public final class NotificationListFactory implements Provider<NotificationPresenter<NotificationItem>> {
    public final ActivityModule component;
    public final Provider<NotificationBasePresenter<NotificationItem>> provider;

    public NotificationListFactory(ActivityModule component, Provider<NotificationBasePresenter<NotificationItem>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static NotificationListFactory create(ActivityModule component, Provider<NotificationBasePresenter<NotificationItem>> provider) {
        return new NotificationListFactory(component, provider);
    }

    /**
     * bindNotificationPresenter returning null causes checkNotNull to fail here.
     */
    public static NotificationPresenter<NotificationItem> provide(ActivityModule instance, NotificationBasePresenter<NotificationItem> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindNotificationPresenter(presenter));
    }

    @Override
    public NotificationPresenter<NotificationItem> get() {
        return provide(component, provider.get());
    }
}
