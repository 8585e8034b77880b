/*
 * Generic provider building AssignTestPresenterImpl instances for any view type extending
 * AssignTestView. The constructor, or create, stores three providers; each get() draws one value
 * from each and passes them to newInstance, which runs the presenter constructor. newInstance
 * touches no factory state and can be called with dependencies already in hand.
 */
package app.di.assigntest;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AssignTestPresenterFactory<V extends AssignTestView>
        implements Provider<AssignTestPresenterImpl<V>> {

    public AssignTestPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManager = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        // eventTracker holds the CompositeDisposable provider.
        this.eventTracker = compositeDisposableProvider;
    }

    @Override
    public AssignTestPresenterImpl<V> get() {
        // Each call asks every provider again, so whether dependencies are shared between
        // presenters depends on the providers passed in.
        return newInstance(dataManager.get(), schedulerProvider.get(),
                eventTracker.get());
    }

    public static <V extends AssignTestView> AssignTestPresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AssignTestPresenterFactory<>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    public static <V extends AssignTestView> AssignTestPresenterImpl<V> newInstance(
            DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // Returns a new presenter on every call, with V inferred from the caller.
        return new AssignTestPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventTracker;
}
