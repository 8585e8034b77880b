/*
 * Supplies StudentProfilePresenter instances typed to a view extending StudentProfileMvpView.
 * Three providers are held, and get() takes one value from each and forwards them to the static
 * createPresenter, which calls the presenter constructor. The same static methods can build the
 * factory or the presenter without an instance at hand.
 */
package app.di.userprofile;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenterFactory<V extends StudentProfileMvpView> implements Provider {
    public final javax.inject.Provider<DelegatingApiService> apiService;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposable;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is api service, schedulers, disposables, the same order createPresenter and the
     * presenter constructor use.
     */
    public ProfilePresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    @Override // javax.inject.Provider
    public StudentProfilePresenter<V> get() {
        // Builds a new presenter on each call and reads each provider once.
        return createPresenter(this.apiService.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    public static <V extends StudentProfileMvpView> ProfilePresenterFactory<V> createPresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        return new ProfilePresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends StudentProfileMvpView> StudentProfilePresenter<V> createPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new StudentProfilePresenter<>(apiService, schedulerProvider, compositeDisposable);
    }
}
