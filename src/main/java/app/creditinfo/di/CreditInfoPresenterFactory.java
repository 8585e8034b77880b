/*
 * Creates CreditInfoPresenterImpl objects for dependency injection. The constructor, or create,
 * stores three providers. Each get() takes one API service, one scheduler provider and one
 * CompositeDisposable from them and passes them through newInstance to the presenter constructor,
 * so every call returns a new presenter.
 */
package app.creditinfo.di;

import app.data.DelegatingApiService;

import co.classplus.app.ui.common.credits.info.CreditInfoPresenterImpl;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns CreditInfoPresenterImpl only to callers that
 * hold this class; through a plain Provider reference the result is typed Object.
 */
public final class CreditInfoPresenterFactory<V extends CreditInfoMvpView> implements Provider {
    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> disposablesProvider;

    public CreditInfoPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<CompositeDisposable> disposablesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static <V extends CreditInfoMvpView> CreditInfoPresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                                     Provider<SchedulerProvider> schedulerProvider,
                                                                                     Provider<CompositeDisposable> disposablesProvider) {
        return new CreditInfoPresenterFactory<V>(apiServiceProvider, schedulerProvider, disposablesProvider);
    }

    public static <V extends CreditInfoMvpView> CreditInfoPresenterImpl<V> newInstance(DelegatingApiService apiService, SchedulerProvider scheduler, CompositeDisposable disposable) {
        return new CreditInfoPresenterImpl<V>(apiService, scheduler, disposable);
    }

    @Override
    public CreditInfoPresenterImpl<V> get() {
        // Arguments are evaluated left to right, matching the scheduler-before-disposable order
        // that newInstance and the presenter constructor expect.
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), disposablesProvider.get());
    }
}
