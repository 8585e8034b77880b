/*
 * Turns the NotificationPresenter provider into one for the
 * NotificationMvpPresenter<NotificationView> interface; each get takes an implementation and
 * returns what ActivityModule.bindNotificationPresenter gives back for it.
 */
package app.di2;

import javax.inject.Provider;

public final class NotificationListFactory implements Provider<app.inject.f0.NotificationMvpPresenter<app.inject.f0.NotificationView>> {
    public final ActivityModule component;
    /**
     * Only get reads this provider; create and the constructor store it without calling it.
     */
    public final Provider<app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView>> provider;

    public NotificationListFactory(ActivityModule component, Provider<app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static NotificationListFactory create(ActivityModule component, Provider<app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView>> provider) {
        return new NotificationListFactory(component, provider);
    }

    public static app.inject.f0.NotificationMvpPresenter<app.inject.f0.NotificationView> provide(ActivityModule instance, app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView> presenter) {
        // NullPointerException results if the module hands back null.
        return dagger.internal.Preconditions.checkNotNull(instance.bindNotificationPresenter(presenter));
    }

    @Override
    public app.inject.f0.NotificationMvpPresenter<app.inject.f0.NotificationView> get() {
        // Sharing across calls follows the inner provider.
        return provide(component, provider.get());
    }
}
