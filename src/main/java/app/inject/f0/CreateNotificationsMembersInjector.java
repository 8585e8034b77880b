/*
 * Places a NotificationMvpPresenter into a CreateNotificationsActivity's presenter field through
 * the static injectPresenter. injectMembers itself changes nothing on the instance, so the field
 * is set only when injectPresenter is called.
 */
package app.inject.f0;

import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity;

import dagger.MembersInjector;

public final class CreateNotificationsMembersInjector implements MembersInjector<CreateNotificationsActivity> {
  @Override
  public void injectMembers(CreateNotificationsActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CreateNotificationsActivity instance,
      NotificationMvpPresenter<NotificationView> presenter) {
    instance.presenter = presenter;
  }
}
