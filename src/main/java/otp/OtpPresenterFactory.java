/*
 * Provider that creates a new OtpPresenter on each get(). It pulls a DelegatingApiService, a
 * SchedulerProvider and a CompositeDisposable from three providers and passes them to the
 * presenter in that order. The type parameter V, bounded by OtpView, only sets the presenter's
 * type. The static create and newInstance methods build the factory or the presenter without going
 * through get().
 */
package otp;

import app.data.DelegatingApiService;
import co.classplus.app.ui.common.otp.OtpPresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class OtpPresenterFactory<V extends OtpView> implements Provider<OtpPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider that becomes the presenter's second constructor argument.
   */
  public final Provider<SchedulerProvider> utilsProvider;

  /**
   * Supplies the CompositeDisposable for each new presenter.
   */
  public final Provider<CompositeDisposable> networkProvider;

  public OtpPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public OtpPresenter<V> get() {
    // Arguments are positional: the CompositeDisposable from networkProvider becomes the presenter's third
    // constructor argument.
    return newInstance(dataManagerProvider.get(), utilsProvider.get(), networkProvider.get());
  }

  public static <V extends OtpView> OtpPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider, Provider<CompositeDisposable> networkProvider) {
    return new OtpPresenterFactory<V>(dataManagerProvider, utilsProvider, networkProvider);
  }

  /**
   * V is fixed by the caller's context and is not checked at runtime because of generic erasure.
   */
  public static <V extends OtpView> OtpPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new OtpPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
