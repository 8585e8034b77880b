/*
 * Builds a SubjectiveTestViewModel from four dependencies and acts as a javax.inject Provider, so
 * a dependency graph can ask it for the view model on demand. The static create method wraps four
 * providers into a factory. get pulls one value from each provider and hands them to newInstance.
 * newInstance calls the constructor directly, so code that already holds the four objects can skip
 * the providers.
 */
package app.di.base;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class BasePresenterFactory implements Provider<SubjectiveTestViewModel> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<CompositeDisposable> analyticsProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseDelegate> appConfigProvider;

    public BasePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                Provider<CompositeDisposable> analyticsProvider,
                                Provider<SchedulerProvider> schedulerProvider,
                                Provider<BaseDelegate> appConfigProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static BasePresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
                                              Provider<CompositeDisposable> analyticsProvider,
                                              Provider<SchedulerProvider> schedulerProvider,
                                              Provider<BaseDelegate> appConfigProvider) {
        return new BasePresenterFactory(dataManagerProvider, analyticsProvider, schedulerProvider, appConfigProvider);
    }

    /**
     * Passes its arguments to the constructor in the order they arrive: data service,
     * CompositeDisposable, scheduler source, then the BaseDelegate.
     */
    public static SubjectiveTestViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable analytics, SchedulerProvider schedulerProvider, BaseDelegate appConfig) {
        return new SubjectiveTestViewModel(dataManager,analytics,schedulerProvider,appConfig);
    }

    @Override
    public SubjectiveTestViewModel get() {
        // Calls get on each of the four providers once per invocation, in field order. Whether
        // each returned object is new or shared depends on how those providers were built, not on
        // this class.
        return newInstance(dataManagerProvider.get(), analyticsProvider.get(), schedulerProvider.get(), appConfigProvider.get());
    }
}
