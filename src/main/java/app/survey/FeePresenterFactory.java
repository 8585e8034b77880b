/*
 * Builds SurveyViewModel objects from four providers: an api service, a disposable container,
 * schedulers and a BaseDelegate. create and the constructor just keep the providers. Each get call
 * draws one value from each provider and passes them to newInstance, which invokes the view model
 * constructor, so every call yields a separate view model.
 */
package app.survey;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseDelegate;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class FeePresenterFactory implements Provider {
  @Override
  public SurveyViewModel get() {
    // The order here differs from the presenter factories: io.reactivex.disposables.CompositeDisposable comes second and schedulers
    // third.
    return newInstance(dataProvider.get(), networkProvider.get(), appProvider.get(), baseProvider.get());
  }

  public static FeePresenterFactory create(Provider<DelegatingApiService> provider, Provider<io.reactivex.disposables.CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
    return new FeePresenterFactory(provider, provider2, provider3, provider4);
  }

  /**
   * newInstance can be called directly when the four dependencies are already built.
   */
  public static SurveyViewModel newInstance(DelegatingApiService delegatingApiService, io.reactivex.disposables.CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseDelegate baseDelegate) {
    return new SurveyViewModel(delegatingApiService, compositeDisposable, schedulerProvider, baseDelegate);
  }

  /**
   * The field names do not describe their contents; the declared types show that networkProvider
   * holds the disposable container and appProvider holds the schedulers.
   */
  public final Provider<DelegatingApiService> dataProvider;
  public final Provider<io.reactivex.disposables.CompositeDisposable> networkProvider;
  public final Provider<SchedulerProvider> appProvider;
  public final Provider<BaseDelegate> baseProvider;

  public FeePresenterFactory(Provider<DelegatingApiService> provider, Provider<io.reactivex.disposables.CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
    dataProvider = provider;
    networkProvider = provider2;
    appProvider = provider3;
    baseProvider = provider4;
  }
}
