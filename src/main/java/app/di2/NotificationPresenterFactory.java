/*
 * Supplies app.inject.f0.NotificationMvpPresenter<NotificationView> by asking providerProvider for
 * the f0 NotificationPresenter and returning ActivityModule.bindNotificationPresenter's non-null
 * result for it. Both fields are final, so a factory stays tied to one module and one provider for
 * its lifetime.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NotificationPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView>> providerProvider;

  public NotificationPresenterFactory(ActivityModule component,
      Provider<app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Reads both fields and defers to provideWrapped, keeping a single code path for the binding.
   */
  @Override
  public app.inject.f0.NotificationMvpPresenter<app.inject.f0.NotificationView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static NotificationPresenterFactory create(ActivityModule component,
      Provider<app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView>> provider) {
    return new NotificationPresenterFactory(component, provider);
  }

  /**
   * The returned value is whatever checkNotNullFromProvides yields for the module's bindNotificationPresenter result.
   */
  public static app.inject.f0.NotificationMvpPresenter<app.inject.f0.NotificationView> provideWrapped(ActivityModule instance,
      app.inject.f0.NotificationPresenter<app.inject.f0.NotificationView> provider) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationPresenter(provider));
  }
}
