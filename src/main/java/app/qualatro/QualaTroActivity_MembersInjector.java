package app.qualatro;

import co.classplus.app.ui.common.qualatro.QualaTroActivity;

import dagger.MembersInjector;

public final class QualaTroActivity_MembersInjector implements MembersInjector<QualaTroActivity> {
  @Override
  public void injectMembers(QualaTroActivity instance) {
    // Members are set through the static inject methods.
  }

  /**
   * Stores the presenter in the activity field markPerQuestion; the previous value is overwritten.
   */
  public static void injectPresenter(QualaTroActivity instance,
      QualaTroMvpView<CreditHistoryView> presenter) {
    instance.markPerQuestion = presenter;
  }
}
