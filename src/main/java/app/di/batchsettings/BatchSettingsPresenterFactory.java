/*
 * Supplies BatchSettingsPresenter instances for a view type extending BatchSettingsActionView.
 * Three providers are kept, and get() takes one value from each and passes them to the static
 * createPresenter, which constructs the presenter. A caller holding providers or plain values can
 * use createPresenterFactory and createPresenter directly instead of a factory instance.
 */
package app.di.batchsettings;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchSettingsPresenterFactory<V extends BatchSettingsActionView> implements Provider {
    public final javax.inject.Provider<DelegatingApiService> apiService;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposable;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * Arguments arrive as api service, schedulers, disposables, which is also the order the
     * presenter constructor takes.
     */
    public BatchSettingsPresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    @Override // javax.inject.Provider
    public BatchSettingsPresenter<V> get() {
        // Each call returns a new presenter, and the provider get calls run left to right.
        return createPresenter(this.apiService.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    public static <V extends BatchSettingsActionView> BatchSettingsPresenterFactory<V> createPresenterFactory(javax.inject.Provider<DelegatingApiService> provider, javax.inject.Provider<SchedulerProvider> provider2, javax.inject.Provider<CompositeDisposable> provider3) {
        return new BatchSettingsPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends BatchSettingsActionView> BatchSettingsPresenter<V> createPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new BatchSettingsPresenter<>(apiService, schedulerProvider, compositeDisposable);
    }
}
