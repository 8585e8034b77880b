/*
 * Supplies LoginOtpViewModel instances from six providers: disposables, schedulers, base, the
 * Android Application, the api service and a UserVerificationViewModel. get() reads one value from
 * each provider and passes them to the static creator, which calls the view model constructor in
 * the same order. The static factory method builds this class from providers without a direct
 * constructor call.
 */
package app.di.factory;

import android.app.Application;

import app.data.DelegatingApiService;

import app.mvp.UserVerificationViewModel;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContextPresenterFactory implements Provider {
    public final Provider<Application> application;
    public final Provider<DelegatingApiService> apiService;
    public final Provider<BaseDelegate> base;
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<UserVerificationViewModel> verificationViewModel;

    /**
     * The parameter order differs from the field declaration order. The constructor, get() and
     * both static methods all take disposables first and the verification model last, so a caller
     * must follow that sequence.
     */
    public ContextPresenterFactory(Provider<CompositeDisposable> provider, Provider<SchedulerProvider> provider2, Provider<BaseDelegate> provider3, Provider<Application> provider4, Provider<DelegatingApiService> provider5, Provider<UserVerificationViewModel> provider6) {
        this.compositeDisposable = provider;
        this.schedulerProvider = provider2;
        this.base = provider3;
        this.application = provider4;
        this.apiService = provider5;
        this.verificationViewModel = provider6;
    }

    @Override // javax.inject.Provider
    public LoginOtpViewModel get() {
        // A new view model is built on every call, and the verification model's provider get() is
        // called each time as well.
        return createLoginOtpViewModel(this.compositeDisposable.get(), this.schedulerProvider.get(), this.base.get(), this.application.get(), this.apiService.get(), this.verificationViewModel.get());
    }

    public static ContextPresenterFactory createContextPresenterFactory(Provider<CompositeDisposable> provider, Provider<SchedulerProvider> provider2, Provider<BaseDelegate> provider3, Provider<Application> provider4, Provider<DelegatingApiService> provider5, Provider<UserVerificationViewModel> provider6) {
        return new ContextPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static LoginOtpViewModel createLoginOtpViewModel(CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseDelegate baseDelegate, Application application, DelegatingApiService apiService, UserVerificationViewModel verificationViewModel) {
        return new LoginOtpViewModel(compositeDisposable, schedulerProvider, baseDelegate, application, apiService, verificationViewModel);
    }
}
