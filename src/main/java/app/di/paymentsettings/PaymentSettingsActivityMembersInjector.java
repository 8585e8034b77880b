/*
 * Hands a PaymentSettingsView typed for BaseView to a PaymentSettingsActivity by writing its
 * photoAttachments field in injectPhotoAttachments.
 */
package app.di.paymentsettings;

import co.classplus.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;

import dagger.MembersInjector;

import app.mvp.BaseView;

public final class PaymentSettingsActivityMembersInjector implements MembersInjector<PaymentSettingsActivity> {
  @Override
  public void injectMembers(PaymentSettingsActivity instance) {
    // The field is set through the static method below.
  }

  public static void injectPhotoAttachments(PaymentSettingsActivity instance,
      PaymentSettingsView<BaseView> presenter) {
    // There is no null check, and a later call overwrites the field.
    instance.photoAttachments = presenter;
  }
}
