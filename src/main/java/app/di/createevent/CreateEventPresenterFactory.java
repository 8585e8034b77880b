/*
 * Produces TimetableCreatePresenter objects for a view type V bound by CreateEventBaseView, from
 * three injected providers. The constructor or create stores the providers, and get() reads each
 * once and forwards the values to newInstance. newInstance can also be used without providers when
 * the dependencies already exist.
 */
package app.di.createevent;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.home.timetable.create.TimetableCreatePresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a fresh TimetableCreatePresenter per get(), with the view type set by create.
 */
public final class CreateEventPresenterFactory<V extends CreateEventBaseView> implements Provider<TimetableCreatePresenter<V>> {
    /**
     * Supplies the DelegatingApiService, which is read again on every get().
     */
    public final Provider<DelegatingApiService> sourceProvider;

    public final Provider<SchedulerProvider> preferencesProvider;

    /**
     * Supplies the CompositeDisposable passed third to the presenter; preferencesProvider supplies
     * the SchedulerProvider passed second.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public CreateEventPresenterFactory(
            Provider<DelegatingApiService> sourceProvider,
            Provider<SchedulerProvider> preferencesProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        this.sourceProvider = sourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public TimetableCreatePresenter<V> get() {
        // A provider that throws ends the call before any presenter is built. Nothing is cached
        // between calls.
        return newInstance(sourceProvider.get(), preferencesProvider.get(), schedulerProvider.get());
    }

    public static <V extends CreateEventBaseView> CreateEventPresenterFactory<V> create(
            Provider<DelegatingApiService> sourceProvider,
            Provider<SchedulerProvider> preferencesProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new CreateEventPresenterFactory<V>(sourceProvider, preferencesProvider, schedulerProvider);
    }

    /**
     * Order is source, preferences, scheduler, matching the TimetableCreatePresenter constructor.
     */
    public static <V extends CreateEventBaseView> TimetableCreatePresenter<V> newInstance(
            DelegatingApiService source, SchedulerProvider preferences, CompositeDisposable scheduler) {
        return new TimetableCreatePresenter<V>(source, preferences, scheduler);
    }
}
