package app.jalmeren;

import co.classplus.app.ui.tutor.enquiry.edit.JalmeRenActivity;

import dagger.MembersInjector;

/**
 * Assigns the activity's presenter field directly.
 */
public final class JalmeRenMembersInjector implements MembersInjector<JalmeRenActivity> {
  @Override
  public void injectMembers(JalmeRenActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectSession(JalmeRenActivity jalmeRenActivity,
      JalmeRenMvpView<JalmeRenView> jalmeRenView) {
    jalmeRenActivity.presenter = jalmeRenView;
  }
}
