/*
 * Injects a FeeSettingsPresenter into PaymentNotificationsActivity's photoAttachments field.
 * injectMembers resolves the isPhotoMode2 provider on each call and passes the result to the
 * static injectPresenter.
 */
package fees.notifications;

import co.classplus.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentNotificationsActivityInjector implements MembersInjector<PaymentNotificationsActivity> {
  @Override
  public void injectMembers(PaymentNotificationsActivity instance) {
    injectPresenter(instance, isPhotoMode2.get());
  }

  public static void injectPresenter(PaymentNotificationsActivity instance,
      FeeSettingsPresenter<FeeSettingsView> isPhotoMode2) {
    // Replaces any presenter the activity already holds.
    instance.photoAttachments = isPhotoMode2;
  }

  private final Provider<FeeSettingsPresenter<FeeSettingsView>> isPhotoMode2;

  public PaymentNotificationsActivityInjector(
      Provider<FeeSettingsPresenter<FeeSettingsView>> isPhotoMode2) {
    this.isPhotoMode2 = isPhotoMode2;
  }
}
