/*
 * Binds notificationlist.NotificationPresenter<NotificationView> by obtaining a
 * NotificationPresenterImpl from providerProvider and passing it through
 * ActivityModule.bindNotificationListPresenter. It is distinct from NotificationPresenterFactory,
 * which uses the app.inject.f0 presenter types and a different module method.
 */
package app.di2;

import javax.inject.Provider;
import notificationlist.NotificationPresenter;
import notificationlist.NotificationPresenterImpl;
import notificationlist.NotificationView;
import dagger.internal.Preconditions;

public final class NotificationListPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Queried on every get(); if this provider is null, get() throws NullPointerException.
   */
  public final Provider<NotificationPresenterImpl<NotificationView>> providerProvider;

  public NotificationListPresenterFactory(ActivityModule component,
      Provider<NotificationPresenterImpl<NotificationView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public NotificationPresenter<NotificationView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static NotificationListPresenterFactory create(ActivityModule component,
      Provider<NotificationPresenterImpl<NotificationView>> provider) {
    return new NotificationListPresenterFactory(component, provider);
  }

  /**
   * Static helper; the module binds the implementation to its interface and the result goes
   * through checkNotNullFromProvides.
   */
  public static NotificationPresenter<NotificationView> provideWrapped(ActivityModule instance,
      NotificationPresenterImpl<NotificationView> provider) {
    // Throws NullPointerException if the module returns null; otherwise the value passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationListPresenter(provider));
  }
}
