/*
 * Supplies PayFeePresenter instances typed to a view extending PayFeeActionView. The factory keeps
 * three providers, and get() pulls one value from each and forwards them to the static
 * createPresenter, which calls the presenter constructor. A caller that already has providers or
 * values can use the static methods and skip the instance.
 */
package app.di.payfee;

import app.data.DelegatingApiService;

import co.classplus.app.ui.student.payfee.PayFeePresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PayFeePresenterFactory<V extends PayFeeActionView> implements Provider {
    public final javax.inject.Provider<DelegatingApiService> apiService;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposable;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * Inputs come in the order api service, schedulers, disposables, matching the presenter
     * constructor.
     */
    public PayFeePresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    @Override // javax.inject.Provider
    public PayFeePresenter<V> get() {
        // Each call constructs a new presenter.
        return createPresenter(this.apiService.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    public static <V extends PayFeeActionView> PayFeePresenterFactory<V> createPayFePresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        return new PayFeePresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * V is inferred from the call site, and no runtime check ties it to the view attached later.
     */
    public static <V extends PayFeeActionView> PayFeePresenter<V> createPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new PayFeePresenter<>(apiService, schedulerProvider, compositeDisposable);
    }
}
