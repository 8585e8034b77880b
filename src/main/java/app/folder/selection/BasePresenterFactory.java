/*
 * Factory that builds LiveCourseListViewModel objects from four providers: a DelegatingApiService,
 * a CompositeDisposable, a SchedulerProvider and a BaseDelegate. get() draws one value from each
 * and hands them to newInstance, which calls the view model constructor, so every get() yields a
 * new view model. create() just wraps the providers.
 */
package app.folder.selection;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class BasePresenterFactory implements Provider  {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> networkManagerProvider;
    public final Provider<CompositeDisposable> apiServiceProvider;
    public final Provider<BaseDelegate> baseProvider;

    /**
     * Takes the disposable before the scheduler, unlike the field declaration order; create and
     * newInstance use this same order.
     */
    public BasePresenterFactory(
            final Provider<DelegatingApiService> dataManagerProvider,
            final Provider<CompositeDisposable> apiServiceProvider,
            final Provider<SchedulerProvider> networkManagerProvider,
            final Provider<BaseDelegate> baseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.baseProvider = baseProvider;
    }

    @Override
    public LiveCourseListViewModel get() {
        // Values are fetched in constructor-argument order; the four types differ, so a misordered
        // argument would not compile.
        return newInstance(
                dataManagerProvider.get(), apiServiceProvider.get(), networkManagerProvider.get(), baseProvider.get());
    }

    public static BasePresenterFactory create(
            final Provider<DelegatingApiService> dataManagerProvider,
            final Provider<CompositeDisposable> apiServiceProvider,
            final Provider<SchedulerProvider> networkManagerProvider,
            final Provider<BaseDelegate> baseProvider) {
        return new BasePresenterFactory(dataManagerProvider, apiServiceProvider, networkManagerProvider, baseProvider);
    }

    public static LiveCourseListViewModel newInstance(
            final DelegatingApiService dataManager, final CompositeDisposable apiService,
            final SchedulerProvider schedulerProvider, final BaseDelegate baseDelegate) {
        return new LiveCourseListViewModel(dataManager, apiService, schedulerProvider, baseDelegate);
    }
}
