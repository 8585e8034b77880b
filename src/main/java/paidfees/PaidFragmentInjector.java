/*
 * Puts a PaidPresenter for PaidView into a PaidFragment. create stores the provider, and each
 * injectMembers call fetches a presenter and assigns it through the static injectPresenter.
 */
package paidfees;

import co.classplus.app.ui.tutor.feemanagement.paid.PaidFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaidFragmentInjector implements MembersInjector<PaidFragment> {
  @Override
  public void injectMembers(PaidFragment instance) {
    // Asks the provider anew on every call; a null provider fails here with NullPointerException.
    injectPresenter(instance, presenterProvider.get());
  }

  private Provider<PaidPresenter<PaidView>> presenterProvider;

  private PaidFragmentInjector(Provider<PaidPresenter<PaidView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaidFragment> create(
      Provider<PaidPresenter<PaidView>> presenterProvider) {
    return new PaidFragmentInjector(presenterProvider);
  }

  public static void injectPresenter(PaidFragment instance, PaidPresenter<PaidView> presenter) {
    instance.presenter = presenter;
  }
}
