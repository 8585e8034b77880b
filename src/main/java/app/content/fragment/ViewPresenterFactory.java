/*
 * Builds OfflineContentPresenter objects for injection from three providers: a data service,
 * schedulers and a disposable container. Each get resolves all three and passes them to the static
 * providePresenter, so every call yields a new presenter.
 */
package app.content.fragment;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * V must be a ContentListView and only fixes the presenter's view type; no value of V is stored.
 */
public final class ViewPresenterFactory<V extends ContentListView> implements Provider<OfflineContentPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public ViewPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public OfflineContentPresenter<V> get() {
        // The arguments go in the order data manager, schedulers, disposable, which matches the
        // presenter constructor.
        return providePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * A static creator lets the type parameter be inferred from the type the call site expects.
     */
    public static <V extends ContentListView> ViewPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ViewPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends ContentListView> OfflineContentPresenter<V> providePresenter(DelegatingApiService dataManager, SchedulerProvider provider, CompositeDisposable compositeDisposable) {
        return new OfflineContentPresenter<V>(dataManager, provider, compositeDisposable);
    }
}
