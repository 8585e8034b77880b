/*
 * Factory that builds SignUpTypePresenter<V> instances from providers of a DelegatingApiService, a
 * SchedulerProvider and a CompositeDisposable. get() draws one value from each provider and
 * forwards them to newInstance, which calls the presenter constructor, so every get() returns a
 * new presenter. create() only wraps the providers in a new factory.
 */
package app.di.signup2;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.common.signupType.SignUpTypePresenter;

import javax.inject.Provider;

/**
 * Implementing the raw Provider type lets get() narrow its return to SignUpTypePresenter<V> as a
 * covariant override of Object get().
 */
public final class SignUpTypePresenterFactory<V extends SignupCallback> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> networkManagerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public SignUpTypePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignUpTypePresenter<V> get() {
    // The scheduler comes from networkManagerProvider and the disposable from apiServiceProvider,
    // despite the field names; this order must match newInstance and the presenter constructor.
    return newInstance(dataManagerProvider.get(), networkManagerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends SignupCallback> SignUpTypePresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> networkManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider) {
    return new SignUpTypePresenterFactory<>(dataManagerProvider, networkManagerProvider, apiServiceProvider);
  }

  public static <V extends SignupCallback>  SignUpTypePresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider networkManager,
      CompositeDisposable apiService) {
    return new SignUpTypePresenter<>(dataManager, networkManager, apiService);
  }
}
