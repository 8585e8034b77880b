/*
 * Supplies CouponPresenter instances typed to a view that extends CourseOverviewView. The factory
 * holds three providers, and get() draws one value from each and forwards them to the static
 * creator, which calls the presenter constructor. The generic parameter V only fixes the
 * presenter's view type and is not checked at runtime.
 */
package app.course.overview;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ModulePresenterFactory<V extends CourseOverviewView> implements Provider {
    public final javax.inject.Provider<DelegatingApiService> apiService;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposable;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order here is api service, schedulers, then disposables, unlike the view model factories
     * in this package, which take disposables second.
     */
    public ModulePresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    @Override // javax.inject.Provider
    public CouponPresenter<V> get() {
        // Builds a new presenter on each call.
        return createCouponPresenter(this.apiService.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    public static <V extends CourseOverviewView> ModulePresenterFactory<V> createModulePresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        return new ModulePresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends CourseOverviewView> CouponPresenter<V> createCouponPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CouponPresenter<>(apiService, schedulerProvider, compositeDisposable);
    }
}
