/*
 * Builds a FreeResourcesViewModel from four injected providers: DelegatingApiService,
 * CompositeDisposable, SchedulerProvider and BaseDelegate. The constructor and create only store
 * the providers. The view model is built in get(), which reads one value from each provider and
 * hands them to newInstance. The argument order here is data manager, disposable, scheduler,
 * activity, and it must match the FreeResourcesViewModel constructor.
 */
package app.freeresources.viewmodel;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class BasePresenterFactory implements Provider {
    public final Provider<BaseDelegate> activityProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public BasePresenterFactory(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
        this.dataManagerProvider = provider;
        this.eventBusProvider = provider2;
        this.schedulerProvider = provider3;
        this.activityProvider = provider4;
    }

    public static BasePresenterFactory create(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
        return new BasePresenterFactory(provider, provider2, provider3, provider4);
    }

    public static FreeResourcesViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable eventBus, SchedulerProvider schedulerProvider, BaseDelegate activity) {
        return new FreeResourcesViewModel(dataManager, eventBus, schedulerProvider, activity);
    }

    @Override // javax.inject.Provider
    public FreeResourcesViewModel get() {
        // A new view model is constructed on each get() call, and nothing is cached in the
        // factory.
        return newInstance(this.dataManagerProvider.get(), this.eventBusProvider.get(), this.schedulerProvider.get(), this.activityProvider.get());
    }
}
