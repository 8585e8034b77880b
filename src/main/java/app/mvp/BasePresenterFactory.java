/*
 * Provides BasePresenter objects built from a DelegatingApiService, a SchedulerProvider and a
 * CompositeDisposable, each taken from its own provider. The type variable V only types the
 * returned presenter. No value of type V is needed to build one, so create infers V from the call
 * site.
 */
package app.mvp;

import co.classplus.app.ui.base.BasePresenter;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class BasePresenterFactory<V extends BaseView> implements Provider<BasePresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Despite the name, it supplies the SchedulerProvider passed as the presenter's second argument.
   */
  public final Provider<SchedulerProvider> preferencesProvider;

  /**
   * Named as a scheduler, but it supplies the io.reactivex.disposables.CompositeDisposable value passed as the presenter's last
   * constructor argument.
   */
  public final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public BasePresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> preferencesProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends BaseView> BasePresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> preferencesProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new BasePresenterFactory<>(
            dataManagerProvider,
            preferencesProvider,
            schedulerProvider
    );
  }

  public static <V extends BaseView> BasePresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider preferences, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new BasePresenter<>(dataManager, preferences, compositeDisposable);
  }

  /**
   * Reads all three providers on each call and passes them to newInstance, which constructs a new
   * presenter every time.
   */
  @Override
  public BasePresenter<V> get() {
    return newInstance(dataManagerProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }
}
