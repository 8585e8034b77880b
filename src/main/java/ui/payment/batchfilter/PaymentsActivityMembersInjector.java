/*
 * Puts a PaymentsPresenter into PaymentsActivity's presenter field through injectPresenter;
 * injectMembers leaves the activity unchanged, so only the static call assigns the presenter.
 */
package ui.payment.batchfilter;

import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;

import dagger.MembersInjector;

public final class PaymentsActivityMembersInjector implements MembersInjector<PaymentsActivity> {
  @Override
  public void injectMembers(PaymentsActivity instance) {
    // Members are set through the static inject methods.
  }

    public static void injectPresenter(PaymentsActivity activity, PaymentsPresenter<TutorsMvpView> presenter) {
        activity.presenter = presenter;
    }
}
