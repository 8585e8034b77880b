/*
 * Builds SelectTagsPresenter instances for any FreeResourcesView subtype from three providers. get
 * reads the data service, scheduler source and CompositeDisposable in that order and passes them
 * to newInstance, which forwards them unchanged to the presenter's constructor. create is a static
 * shorthand for the constructor.
 */
package app.di.selecttags;

import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsPresenter;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class SelectTagsPresenterFactory<V extends FreeResourcesView> implements Provider<SelectTagsPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable used as each presenter's third constructor argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;

    public SelectTagsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static <V extends FreeResourcesView> SelectTagsPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new SelectTagsPresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Bypasses the providers for callers that already hold the three objects.
     */
    public static <V extends FreeResourcesView> SelectTagsPresenter<V> newInstance(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SelectTagsPresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public SelectTagsPresenter<V> get() {
        // Every call queries all three providers again.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
    }
}
