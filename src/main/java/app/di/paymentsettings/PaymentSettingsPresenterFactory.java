/*
 * Provides FeeSettingsPresenter objects for any view type V bound by BaseView. The constructor or
 * create stores three providers. Each get() reads the service, SchedulerProvider and
 * CompositeDisposable providers once and forwards them to newInstance, which can also be called
 * directly with ready values.
 */
package app.di.paymentsettings;

import app.data.DelegatingApiService;

import app.mvp.BaseView;

import co.classplus.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Returns a new FeeSettingsPresenter per get(); nothing is reused between calls.
 */
public final class PaymentSettingsPresenterFactory<V extends BaseView> implements Provider<FeeSettingsPresenter<V>> {
    public final Provider<DelegatingApiService> sourceProvider;

    /**
     * Supplies the SchedulerProvider, the second presenter argument.
     */
    public final Provider<SchedulerProvider> preferencesProvider;

    /**
     * Supplies the CompositeDisposable, the third presenter argument.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public PaymentSettingsPresenterFactory(
            Provider<DelegatingApiService> sourceProvider,
            Provider<SchedulerProvider> preferencesProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        this.sourceProvider = sourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public FeeSettingsPresenter<V> get() {
        // A provider that throws ends the call with no presenter built. Whether the three values
        // are shared between presenters depends only on those providers.
        return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
    }

    public static <V extends BaseView> PaymentSettingsPresenterFactory<V> create(
            Provider<DelegatingApiService> sourceProvider,
            Provider<SchedulerProvider> preferencesProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new PaymentSettingsPresenterFactory<V>(sourceProvider, preferencesProvider, schedulerProvider);
    }

    /**
     * Must keep source, preferences, scheduler order to match the FeeSettingsPresenter
     * constructor.
     */
    public static <V extends BaseView> FeeSettingsPresenter<V> newInstance(
            DelegatingApiService source, SchedulerProvider preferences, CompositeDisposable scheduler) {
        return new FeeSettingsPresenter<V>(source, preferences, scheduler);
    }
}
