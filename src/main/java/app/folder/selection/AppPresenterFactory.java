/*
 * Factory that builds GlobalFolderViewModel objects from five providers: a DelegatingApiService, a
 * CompositeDisposable, a SchedulerProvider, a BaseDelegate and the Android Application. get()
 * pulls one value from each provider per call and forwards them to newInstance, which calls the
 * view model constructor, so each get() constructs a new view model. create() only wraps the
 * providers in a new factory.
 */
package app.folder.selection;

import android.app.Application;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class AppPresenterFactory implements Provider  {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> networkManagerProvider;
    public final Provider<CompositeDisposable> apiServiceProvider;
    public final Provider<BaseDelegate> baseProvider;
    public final Provider<Application> applicationProvider;

    /**
     * Parameter order (data service, disposable, scheduler, delegate, application) differs from
     * the field declaration order; create, get and newInstance all follow this parameter order, so
     * callers must too.
     */
    public AppPresenterFactory(
            final Provider<DelegatingApiService> dataManagerProvider,
            final Provider<CompositeDisposable> apiServiceProvider,
            final Provider<SchedulerProvider> networkManagerProvider,
            final Provider<BaseDelegate> baseProvider,
            final Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.baseProvider = baseProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GlobalFolderViewModel get() {
        // Each of the five argument types is distinct, so a misordered argument fails to compile
        // rather than silently swapping values.
        return newInstance(
                dataManagerProvider.get(), apiServiceProvider.get(), networkManagerProvider.get(), baseProvider.get(), applicationProvider.get());
    }

    public static AppPresenterFactory create(
            final Provider<DelegatingApiService> dataManagerProvider,
            final Provider<CompositeDisposable> apiServiceProvider,
            final Provider<SchedulerProvider> networkManagerProvider,
            final Provider<BaseDelegate> baseProvider,
            final Provider<Application> applicationProvider) {
        return new AppPresenterFactory(dataManagerProvider, apiServiceProvider, networkManagerProvider, baseProvider, applicationProvider);
    }

    public static GlobalFolderViewModel newInstance(
            final DelegatingApiService dataManager, final CompositeDisposable apiService,
            final SchedulerProvider schedulerProvider, final BaseDelegate baseDelegate,
            final Application application) {
        return new GlobalFolderViewModel(dataManager, apiService, schedulerProvider, baseDelegate, application);
    }
}
