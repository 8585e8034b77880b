package app.jalmeren;

import co.classplus.app.ui.tutor.enquiry.edit.JalmeRenActivity;

import dagger.MembersInjector;

/**
 * Assigns the activity's presenter field directly.
 */
public final class JalmeRenMembersInjector implements MembersInjector<JalmeRenActivity> {
  public static void injectSession(JalmeRenActivity jalmeRenActivity,
      JalmeRenMvpView<JalmeRenView> jalmeRenView) {
    jalmeRenActivity.presenter = jalmeRenView;
  }
}
