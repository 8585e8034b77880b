/*
 * Dagger members injector for CreditsActivity. injectMembers sets nothing, so the presenter
 * reaches the activity only when a caller invokes injectPresenter directly.
 */
package app.credits;

import co.classplus.app.ui.common.credits.CreditsActivity;

import dagger.MembersInjector;

public final class CreditsActivity_MembersInjector implements MembersInjector<CreditsActivity> {
  @Override
  public void injectMembers(CreditsActivity instance) {
    // Members are set through the static inject methods.
  }

  /**
   * Stores the presenter in the activity field markPerQuestion; the previous value is overwritten.
   */
  public static void injectPresenter(CreditsActivity instance,
      CreditsMvpView<CreditHistoryView> presenter) {
    instance.markPerQuestion = presenter;
  }
}
