/*
 * Makes a new CreateTestPresenter for view type V on each get(). The three providers are kept from
 * the constructor or create. get() reads each once and passes the results to newInstance as
 * service, SchedulerProvider, CompositeDisposable, matching the presenter constructor. newInstance
 * can be called on its own when the three values are already built.
 */
package app.di.createtest;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.createtest.CreateTestPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateTestPresenterFactory<V extends CreateTestBaseView> implements Provider<CreateTestPresenter<V>> {
    public final Provider<DelegatingApiService> sourceProvider;

    public final Provider<SchedulerProvider> preferencesProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public CreateTestPresenterFactory(
            Provider<DelegatingApiService> sourceProvider,
            Provider<SchedulerProvider> preferencesProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        this.sourceProvider = sourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public CreateTestPresenter<V> get() {
        // Nothing is cached, so two calls yield two presenters. Any sharing of the dependencies
        // comes only from what the providers return.
        return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
    }

    public static <V extends CreateTestBaseView> CreateTestPresenterFactory<V> create(
            Provider<DelegatingApiService> sourceProvider,
            Provider<SchedulerProvider> preferencesProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new CreateTestPresenterFactory<V>(sourceProvider, preferencesProvider, schedulerProvider);
    }

    public static <V extends CreateTestBaseView> CreateTestPresenter<V> newInstance(
            DelegatingApiService source, SchedulerProvider preferences, CompositeDisposable scheduler) {
        return new CreateTestPresenter<V>(source, preferences, scheduler);
    }
}
