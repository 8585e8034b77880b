/*
 * Exposes NotificationRecipientsPresenterContract<NotificationRecipientsView> to injection. get()
 * fetches a NotificationRecipientsPresenter, and provideWrapped then calls
 * ActivityModule.bindNotificationRecipientsPresenter on it and insists on a non-null answer. No
 * state beyond the module and provider survives between calls.
 */
package app.di2;

import javax.inject.Provider;
import app.notification.NotificationRecipientsPresenter;
import app.notification.NotificationRecipientsPresenterContract;
import app.notification.NotificationRecipientsView;
import dagger.internal.Preconditions;

public final class NotificationRecipientsPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Holds the provider rather than an instance, so the presenter lookup is deferred to each get().
   */
  public final Provider<NotificationRecipientsPresenter<NotificationRecipientsView>> providerProvider;

  public NotificationRecipientsPresenterFactory(ActivityModule component,
      Provider<NotificationRecipientsPresenter<NotificationRecipientsView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Declared with the contract type, which the raw Provider interface permits as a covariant
   * override.
   */
  @Override
  public NotificationRecipientsPresenterContract<NotificationRecipientsView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static NotificationRecipientsPresenterFactory create(ActivityModule component,
      Provider<NotificationRecipientsPresenter<NotificationRecipientsView>> provider) {
    return new NotificationRecipientsPresenterFactory(component, provider);
  }

  /**
   * Static helper usable without building the factory; the module's binding result is passed
   * through checkNotNullFromProvides.
   */
  public static NotificationRecipientsPresenterContract<NotificationRecipientsView> provideWrapped(
      ActivityModule instance,
      NotificationRecipientsPresenter<NotificationRecipientsView> provider) {
    // Throws NullPointerException when the binding yields null.
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationRecipientsPresenter(provider));
  }
}
