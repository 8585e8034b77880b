/*
 * Generic provider building TimeTablePresenterImpl instances for any view type extending
 * TimeTableView. The constructor, or the static create, stores three providers; each get() pulls
 * one value from each and forwards them to newInstance, which runs the presenter constructor.
 * newInstance uses no factory state, so it can be called directly with dependencies in hand.
 */
package app.di.timetable;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class TimeTablePresenterFactory<V extends TimeTableView>
        implements Provider<TimeTablePresenterImpl<V>> {

    public TimeTablePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManager = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        // The CompositeDisposable provider is stored as eventTracker.
        this.eventTracker = compositeDisposableProvider;
    }

    @Override
    public TimeTablePresenterImpl<V> get() {
        // Each call asks every provider again; the order data manager, schedulers, disposable
        // matches newInstance.
        return newInstance(dataManager.get(), schedulerProvider.get(),
                eventTracker.get());
    }

    public static <V extends TimeTableView> TimeTablePresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new TimeTablePresenterFactory<>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    public static <V extends TimeTableView> TimeTablePresenterImpl<V> newInstance(
            DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // A new presenter per call, with V inferred from the caller.
        return new TimeTablePresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventTracker;
}
