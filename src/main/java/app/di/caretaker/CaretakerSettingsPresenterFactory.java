/*
 * Generic provider that builds CaretakerSettingsPresenterImpl for any view type extending
 * CaretakerSettingsView. The constructor, or the static create, keeps three providers; each get()
 * pulls one value from each and forwards them to newInstance, which calls the implementation's
 * constructor. The factory holds no state besides those providers, so newInstance can also be used
 * directly.
 */
package app.di.caretaker;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CaretakerSettingsPresenterFactory<V extends CaretakerSettingsView>
        implements Provider<CaretakerSettingsPresenterImpl<V>> {

    public CaretakerSettingsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManager = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        // The CompositeDisposable provider is stored as eventTracker.
        this.eventTracker = compositeDisposableProvider;
    }

    @Override
    public CaretakerSettingsPresenterImpl<V> get() {
        // Providers are asked afresh on every call; the order data manager, schedulers, disposable
        // matches newInstance.
        return newInstance(dataManager.get(), schedulerProvider.get(),
                eventTracker.get());
    }

    public static <V extends CaretakerSettingsView> CaretakerSettingsPresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CaretakerSettingsPresenterFactory<>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    public static <V extends CaretakerSettingsView> CaretakerSettingsPresenterImpl<V> newInstance(
            DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // A new presenter per call; V is inferred from the caller's target type.
        return new CaretakerSettingsPresenterImpl<>(dataManager, schedulerProvider,
                compositeDisposable);
    }

    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventTracker;
}
