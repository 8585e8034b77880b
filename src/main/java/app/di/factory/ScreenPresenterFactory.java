/*
 * Builds login view models that need a phone number validator alongside the usual api service,
 * disposables, schedulers and base. The constructor stores five providers, get() draws one value
 * from each, and the static creator hands them to the view model constructor in the same order.
 * Both static methods can be called without an instance.
 */
package app.di.factory;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.util.PhoneNumberValidator;

/**
 * Supplies TruecallerLoginViewModel; unlike the other login factory it takes a phone validator and no
 * application or verification model.
 */
public final class ScreenPresenterFactory implements Provider {
    public final Provider<DelegatingApiService> apiService;
    public final Provider<BaseDelegate> base;
    public final Provider<CompositeDisposable> compositeDisposable;
    /**
     * Held as a provider, so the validator is fetched only when get() runs.
     */
    public final Provider<PhoneNumberValidator> phoneUtil;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is api service, disposables, schedulers, validator, base. The validator sits
     * fourth, between schedulers and base, in the constructor, get() and both static methods.
     */
    public ScreenPresenterFactory(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<PhoneNumberValidator> provider4, Provider<BaseDelegate> provider5) {
        this.apiService = provider;
        this.compositeDisposable = provider2;
        this.schedulerProvider = provider3;
        this.phoneUtil = provider4;
        this.base = provider5;
    }

    @Override // javax.inject.Provider
    public TruecallerLoginViewModel get() {
        // Returns a new view model per call and invokes each provider's get() once.
        return createTruecallerLoginViewModel(this.apiService.get(), this.compositeDisposable.get(), this.schedulerProvider.get(), this.phoneUtil.get(), this.base.get());
    }

    public static ScreenPresenterFactory createScreenPresenterFactory(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<PhoneNumberValidator> provider4, Provider<BaseDelegate> provider5) {
        return new ScreenPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static TruecallerLoginViewModel createTruecallerLoginViewModel(DelegatingApiService apiService, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, PhoneNumberValidator phoneUtil, BaseDelegate baseDelegate) {
        return new TruecallerLoginViewModel(apiService, compositeDisposable, schedulerProvider, phoneUtil, baseDelegate);
    }
}
