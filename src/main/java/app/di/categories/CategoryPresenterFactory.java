/*
 * Creates CategoryPresenterImpl instances, typed to a chosen AssignmentAdapter subtype, from three
 * dependency providers. create wraps the providers, and get draws one value from each and forwards
 * them to newInstance. newInstance calls the constructor directly for callers that already hold
 * the objects.
 */
package app.di.categories;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Provider for CategoryPresenterImpl; each get() builds a new presenter, since no instance is cached
 * here.
 */
public final class CategoryPresenterFactory<V extends AssignmentAdapter> implements Provider<CategoryPresenterImpl<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable that newInstance receives as the presenter's third
     * constructor argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;


    public CategoryPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The type parameter V is inferred at each call site, so the same providers can back factories
     * for different AssignmentAdapter subtypes.
     */
    public static <V extends AssignmentAdapter> CategoryPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new CategoryPresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Argument order must match the CategoryPresenterImpl constructor: data service, scheduler,
     * disposable container.
     */
    public static <V extends AssignmentAdapter> CategoryPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CategoryPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public CategoryPresenterImpl<V> get() {
        // Makes one get call on each provider for every presenter it builds.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
