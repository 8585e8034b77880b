/*
 * Injects a PaymentsPresenterContract into PaymentsListingActivity's photoAttachments field.
 * injectMembers resolves the isPhotoMode2 provider on each call and passes the result to the
 * static injectDependencies, which can also be called directly with a presenter.
 */
package injection.payments;

import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.studentpayments.ui.PaymentsPresenterContract;
import app.studentpayments.ui.PaymentsView;

public final class PaymentsListingActivityInjector implements MembersInjector<PaymentsListingActivity> {
  @Override
  public void injectMembers(PaymentsListingActivity instance) {
    injectDependencies(instance, isPhotoMode2.get());
  }

  public static void injectDependencies(PaymentsListingActivity instance,
      PaymentsPresenterContract<PaymentsView> isPhotoMode2) {
    // Overwrites any value the field already holds.
    instance.photoAttachments = isPhotoMode2;
  }

  private final Provider<PaymentsPresenterContract<PaymentsView>> isPhotoMode2;

  public PaymentsListingActivityInjector(
      Provider<PaymentsPresenterContract<PaymentsView>> isPhotoMode2) {
    this.isPhotoMode2 = isPhotoMode2;
  }
}
