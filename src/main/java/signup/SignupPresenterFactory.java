/*
 * Builds SignupPresenterImpl objects for view types extending SignupView. get() reads a data
 * service, a scheduler provider and a CompositeDisposable from the stored providers and passes
 * them to newInstance, so each call constructs a separate presenter. The static create() is
 * equivalent to calling the constructor.
 */
package signup;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.common.signup.SignupPresenterImpl;

import javax.inject.Provider;

public final class SignupPresenterFactory<V extends SignupView> implements Provider<SignupPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public SignupPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SignupPresenterImpl<V> get() {  
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get());
  }

  public static <V extends SignupView> SignupPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> apiServiceProvider) {  
    return new SignupPresenterFactory<V>(dataManagerProvider, schedulerProvider, apiServiceProvider);
  }

  /**
   * Arguments go to SignupPresenterImpl's constructor in the order data service, scheduler,
   * disposable; a null is passed on as is.
   */
  public static <V extends SignupView> SignupPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable apiService) {  
    return new SignupPresenterImpl<V>(dataManager, schedulerProvider, apiService);
  }
}
