/*
 * Sets PayFeeActivity's view field through a static method.
 */
package app.di.payfee;

import co.classplus.app.ui.student.payfee.PayFeeActivity;

import dagger.MembersInjector;

public final class PayFeeActivityInjector implements MembersInjector<PayFeeActivity> {
  @Override
  public void injectMembers(PayFeeActivity instance) {
    // Members are set through the static inject methods.
  }

    /**
     * Replaces any earlier value, because injectMembers does not touch the activity.
     */
    public static void injectView(PayFeeActivity payFeeActivity, PayFeeView<PayFeeActionView> payFeeView) {
        payFeeActivity.view = payFeeView;
    }
}
