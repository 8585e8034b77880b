/*
 * Supplies ShipmentAddressViewModel instances for dependency injection, using the same four inputs
 * in the same order as the address-save factory in this package. The constructor keeps the
 * providers, and get() reads one value from each and hands them to the static creator, which
 * constructs the view model. Either static method can be called directly when providers or ready
 * values are already at hand.
 */
package app.course.overview;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ModuleContextPresenterFactory implements Provider {
    public final javax.inject.Provider<DelegatingApiService> apiService;
    public final Provider<BaseDelegate> base;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposable;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * Arguments map by position onto the fields in the order api service, disposables, schedulers,
     * base, and get() and the static creator repeat that order.
     */
    public ModuleContextPresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<CompositeDisposable> provider2, javax.inject.Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
        this.apiService = provider;
        this.compositeDisposable = provider2;
        this.schedulerProvider = provider3;
        this.base = provider4;
    }

    @Override // javax.inject.Provider
    public ShipmentAddressViewModel get() {
        // A fresh view model is returned on every call.
        return createShipmentAddressViewModel(this.apiService.get(), this.compositeDisposable.get(), this.schedulerProvider.get(), this.base.get());
    }

    public static ModuleContextPresenterFactory createModuleContextPresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<CompositeDisposable> provider2, javax.inject.Provider<SchedulerProvider> provider3, Provider<BaseDelegate> provider4) {
        return new ModuleContextPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static ShipmentAddressViewModel createShipmentAddressViewModel(DelegatingApiService apiService, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseDelegate baseDelegate) {
        return new ShipmentAddressViewModel(apiService, compositeDisposable, schedulerProvider, baseDelegate);
    }
}
