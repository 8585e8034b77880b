/*
 * Supplies AddressSaveViewModel instances for dependency injection. The constructor stores four
 * providers, and get() pulls one value from each and passes them to the static creator, which
 * calls the view model constructor. Callers can also use the static creators to build the factory
 * or the view model without an instance.
 */
package app.course.overview;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoaderPresenterFactory implements Provider {
    public final Provider<DelegatingApiService> apiService;
    public final Provider<BaseDelegate> base;
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Arguments are stored by position, so callers must pass them in this order: api service,
     * disposables, schedulers, base.
     */
    public LoaderPresenterFactory(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
        this.apiService = provider;
        this.compositeDisposable = provider2;
        this.schedulerProvider = provider3;
        this.base = provider4;
    }

    @Override // javax.inject.Provider
    public AddressSaveViewModel get() {
        // Each call builds a new view model, and the four provider calls run in argument order.
        return createAddressSaveViewModel(this.apiService.get(), this.compositeDisposable.get(), this.schedulerProvider.get(), this.base.get());
    }

    public static LoaderPresenterFactory createLoaderPresenterFactory(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
        return new LoaderPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static AddressSaveViewModel createAddressSaveViewModel(DelegatingApiService apiService, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseDelegate baseDelegate) {
        return new AddressSaveViewModel(apiService, compositeDisposable, schedulerProvider, baseDelegate);
    }
}
