/*
 * Dagger MembersInjector for OtpActivity; nothing happens on injectMembers.
 */
package otp;

import co.classplus.app.ui.common.otp.OtpActivity;

import dagger.MembersInjector;

public final class OtpActivityMembersInjector implements MembersInjector<OtpActivity> {
  @Override
  public void injectMembers(OtpActivity instance) {
    // The presenter is set through injectPresenter.
  }

  /**
   * Writes the given OtpPresenterView directly into the activity's presenter field, replacing any
   * earlier value.
   */
  public static void injectPresenter(OtpActivity instance, OtpPresenterView<OtpView> presenter) {
    instance.presenter = presenter;
  }
}
