package app.di2;

import javax.inject.Provider;
import app.di.notifications.NotificationDeletePresenter;
import notifications.NotificationPresenter;
import notifications.NotificationView;
import dagger.internal.Preconditions;

/**
 * Factory exposing NotificationDeletePresenter under the NotificationPresenter contract from the
 * notifications package. That package differs from the notificationlist one used elsewhere.
 */
public final class NotificationPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<NotificationDeletePresenter<NotificationView>> providerProvider;

  public NotificationPresenterFactory(ActivityModule component,
      Provider<NotificationDeletePresenter<NotificationView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public NotificationPresenter<NotificationView> get() {
    // A fresh lookup on providerProvider happens per call; nothing is stored between calls.
    return provideWrapped(component, providerProvider.get());
  }

  public static NotificationPresenterFactory create(ActivityModule component,
      Provider<NotificationDeletePresenter<NotificationView>> provider) {
    return new NotificationPresenterFactory(component, provider);
  }

  /**
   * The returned value is whatever checkNotNullFromProvides yields for the module's bindNotificationPresenter result.
   */
  public static NotificationPresenter<NotificationView> provideWrapped(ActivityModule instance,
      NotificationDeletePresenter<NotificationView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationPresenter(provider));
  }
}
