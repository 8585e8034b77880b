/*
 * Provider that builds a BatchDetailViewModel from four injected providers. The constructor, or
 * the static create, stores those providers; each get() call pulls one value from each and passes
 * them in a fixed order to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with ready-made dependencies, since it uses no factory state.
 */
package app.batch;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BasePresenterFactory implements Provider<BatchDetailViewModel> {

    public BasePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseDelegate> baseSessionManagerProvider) {
        this.dataManager = dataManagerProvider;
        // The CompositeDisposable provider is stored in the field named eventTracker.
        this.eventTracker = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseSessionManager = baseSessionManagerProvider;
    }

    @Override
    public BatchDetailViewModel get() {
        // Argument order must match newInstance: dataManager, eventTracker, schedulerProvider,
        // baseSessionManager. Every call asks each provider again, so whether view models share
        // dependencies depends on the providers passed in.
        return newInstance(dataManager.get(), eventTracker.get(),
                schedulerProvider.get(), baseSessionManager.get());
    }

    public static BasePresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseDelegate> baseSessionManagerProvider) {
        return new BasePresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider,
                baseSessionManagerProvider);
    }

    /**
     * Builds a new view model on every call.
     */
    public static BatchDetailViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable compositeDisposable,
            SchedulerProvider schedulerProvider, BaseDelegate baseSessionManager) {
        return new BatchDetailViewModel(dataManager, compositeDisposable, schedulerProvider, baseSessionManager);
    }

    /**
     * Declared after the methods but final, so each is assigned exactly once by the constructor.
     */
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<CompositeDisposable> eventTracker;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseDelegate> baseSessionManager;
}
