/*
 * Supplies SignupViewModel instances from four providers: a data service, a CompositeDisposable, a
 * scheduler provider and a BaseDelegate. Every get() fetches one value from each provider and
 * passes them through newInstance to the view model constructor, returning a new view model per
 * call. create() offers the constructor as a static call, and newInstance builds a view model from
 * values a caller already holds.
 */
package signup;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class SignupInteractorFactory implements Provider<SignupViewModel> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> apiServiceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseDelegate> baseHelperProvider;

  public SignupInteractorFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseDelegate> baseHelperProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseHelperProvider = baseHelperProvider;
  }

  @Override
  public SignupViewModel get() {  
    // The disposable comes second and the scheduler third, the reverse of the presenter factories
    // in this package, to match the SignupViewModel constructor.
    return newInstance(dataManagerProvider.get(), apiServiceProvider.get(),
        schedulerProvider.get(), baseHelperProvider.get());
  }

  public static SignupInteractorFactory create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseDelegate> baseHelperProvider) {  
    return new SignupInteractorFactory(dataManagerProvider, apiServiceProvider, schedulerProvider, baseHelperProvider);
  }

  public static SignupViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable apiService, SchedulerProvider schedulerProvider,
      BaseDelegate baseHelper) {  
    return new SignupViewModel(dataManager, apiService, schedulerProvider, baseHelper);
  }
}
