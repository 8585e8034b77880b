/*
 * Generic provider that builds a CourseOverviewPresenter for any view type extending
 * CourseOverviewMvpView. It keeps three providers; each get() reads one value from each and hands
 * them to newInstance, which calls the presenter constructor. create is a static alias for the
 * constructor, and newInstance serves callers that already hold the dependencies.
 */
package app.course.overview2;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CourseDetailPresenterFactory<V extends CourseOverviewMvpView>
        implements Provider<CourseOverviewPresenter<V>> {

    public CourseDetailPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManager = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        // The CompositeDisposable provider lands in the field named eventTracker.
        this.eventTracker = compositeDisposableProvider;
    }

    @Override
    public CourseOverviewPresenter<V> get() {
        // Order here is data manager, schedulers, disposable, matching newInstance; each call asks
        // every provider again.
        return newInstance(dataManager.get(), schedulerProvider.get(),
                eventTracker.get());
    }

    public static <V extends CourseOverviewMvpView> CourseDetailPresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CourseDetailPresenterFactory<>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    public static <V extends CourseOverviewMvpView> CourseOverviewPresenter<V> newInstance(
            DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // The diamond takes V from the caller's target type, so no view type is fixed when the
        // presenter is built.
        return new CourseOverviewPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventTracker;
}
