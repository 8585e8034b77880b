/*
 * Builds HomeworkDetailPresenter instances for any HomeworkDetailCallbackView subtype from three
 * providers. get pulls the data service, scheduler source and CompositeDisposable in that order
 * and passes them to newInstance, which forwards them unchanged to the presenter's constructor.
 * create is the static route to a factory.
 */
package app.di.homework;

import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class HomeworkDetailPresenterFactory<V extends HomeworkDetailCallbackView> implements Provider<HomeworkDetailPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Source of the CompositeDisposable given to each presenter as its third constructor argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;


    public HomeworkDetailPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static <V extends HomeworkDetailCallbackView> HomeworkDetailPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new HomeworkDetailPresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Can be used on its own when all three objects are already at hand, bypassing the providers.
     */
    public static <V extends HomeworkDetailCallbackView> HomeworkDetailPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new HomeworkDetailPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public HomeworkDetailPresenter<V> get() {
        // Each call queries the three providers afresh.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
