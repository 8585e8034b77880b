/*
 * Provides AssignmentStudentsPresenterImpl, generic over a view type bounded by
 * AssignmentStudentsView. The constructor or create stores the three providers unchanged. Every
 * get() call resolves them in data manager, scheduler, CompositeDisposable order and passes the
 * results to newInstance. newInstance can also be called directly with ready values, which skips
 * the providers.
 */
package app.homework;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class HomeworkPresenterFactory<V extends AssignmentStudentsView> implements Provider {
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public HomeworkPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V extends AssignmentStudentsView> HomeworkPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new HomeworkPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends AssignmentStudentsView> AssignmentStudentsPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new AssignmentStudentsPresenterImpl<>(dataManager, schedulerProvider, eventBus);
    }

    @Override // javax.inject.Provider
    public AssignmentStudentsPresenterImpl<V> get() {
        // Returns a fresh presenter on each call; any sharing of the three dependencies comes from
        // how their providers are scoped.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }
}
