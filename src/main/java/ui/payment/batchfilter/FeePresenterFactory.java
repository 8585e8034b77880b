/*
 * Creates FeePresenterImpl objects for dependency injection. Each of the three stored providers is
 * asked once per get() call, in the order API service, scheduler provider, CompositeDisposable.
 * newInstance forwards the values to the FeePresenterImpl constructor, so every call returns a new
 * presenter.
 */
package ui.payment.batchfilter;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.feemanagement.FeePresenterImpl;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the FeePresenterImpl return type of get() is visible only
 * through this class.
 */
public final class FeePresenterFactory <V extends TutorsMvpView> implements Provider {
    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> disposablesProvider;

    public FeePresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                               Provider<SchedulerProvider> schedulerProvider,
                               Provider<CompositeDisposable> disposablesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static <V extends TutorsMvpView> FeePresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                          Provider<SchedulerProvider> schedulerProvider,
                                                                          Provider<CompositeDisposable> disposablesProvider) {
        return new FeePresenterFactory<V>(apiServiceProvider, schedulerProvider, disposablesProvider);
    }

    /**
     * This V is separate from the class's V and is inferred from the target type; in get() both
     * are the same.
     */
    public static <V extends TutorsMvpView> FeePresenterImpl<V> newInstance(DelegatingApiService apiService, SchedulerProvider scheduler, CompositeDisposable disposable) {
        return new FeePresenterImpl<V>(apiService, scheduler, disposable);
    }

    @Override
    public FeePresenterImpl<V> get() {
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), disposablesProvider.get());
    }
}
