/*
 * Supplies an OnlineBatchSettingsActivity with its BatchCodeMvpPresenter. The factory method
 * create stores a provider, and injectMembers pulls one presenter from it per call and writes it
 * into the activity's presenter field through injectPresenter.
 */
package app.batchcode;

import co.classplus.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineBatchSettingsInjector
    implements MembersInjector<OnlineBatchSettingsActivity> {
  @Override
  public void injectMembers(OnlineBatchSettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private Provider<BatchCodeMvpPresenter<BatchCodeMvpView>> presenterProvider;

  private OnlineBatchSettingsInjector(
      Provider<BatchCodeMvpPresenter<BatchCodeMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnlineBatchSettingsActivity> create(
      Provider<BatchCodeMvpPresenter<BatchCodeMvpView>> presenterProvider) {
    return new OnlineBatchSettingsInjector(presenterProvider);
  }

  /**
   * Static and free of injector state, so code that already holds a presenter can set the field
   * directly; it overwrites any earlier value.
   */
  public static void injectPresenter(
      OnlineBatchSettingsActivity instance, BatchCodeMvpPresenter<BatchCodeMvpView> presenter) {
    instance.presenter = presenter;
  }
}
