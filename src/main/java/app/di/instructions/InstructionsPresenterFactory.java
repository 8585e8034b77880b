/*
 * Builds InstructionsPresenter instances for any InstructionsCallbackView subtype from three
 * providers. get reads the data service, scheduler source and CompositeDisposable in that order
 * and hands them to newInstance, which passes them straight to the presenter's constructor. create
 * is a static shorthand for the constructor.
 */
package app.di.instructions;

import co.classplus.app.ui.student.cms.instructions.InstructionsPresenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class InstructionsPresenterFactory<V extends InstructionsCallbackView> implements Provider<InstructionsPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the third constructor argument of each presenter.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public InstructionsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends InstructionsCallbackView> InstructionsPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new InstructionsPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Works without providers when the caller already holds the data service, scheduler source and
     * disposable container.
     */
    public static <V extends InstructionsCallbackView> InstructionsPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new InstructionsPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public InstructionsPresenter<V> get() {
        // Queries all three providers on every call. Presenters share objects only if the
        // providers return shared ones.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
