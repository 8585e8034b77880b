/*
 * Puts a NotificationPresenter for NotificationView into a NotificationDetailActivity. create
 * keeps the provider, and injectMembers gets one presenter per call and passes it to
 * injectFragmentInjector, which writes the activity's presenter field.
 */
package app.di.notifications;

import co.classplus.app.ui.common.notifications.details.NotificationDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailInjector
    implements MembersInjector<NotificationDetailActivity> {
  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    injectFragmentInjector(instance, presenterProvider.get());
  }

  private Provider<NotificationPresenter<NotificationView>> presenterProvider;

  private NotificationDetailInjector(
      Provider<NotificationPresenter<NotificationView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationDetailActivity> create(
      Provider<NotificationPresenter<NotificationView>> presenterProvider) {
    return new NotificationDetailInjector(presenterProvider);
  }

  /**
   * Writes only the presenter field; nothing else on the activity is touched.
   */
  public static void injectFragmentInjector(
      NotificationDetailActivity instance, NotificationPresenter<NotificationView> presenter) {
    instance.presenter = presenter;
  }
}
