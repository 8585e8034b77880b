/*
 * Supplies CourseUpdatesViewModel instances for dependency injection. Four providers are stored at
 * construction or through create. Each get() asks them once each, left to right, for the API
 * service, scheduler provider, CompositeDisposable and BaseDelegate. newInstance passes these to
 * the view model constructor in that order, so every call returns a new view model.
 */
package course.updates;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns CourseUpdatesViewModel only to callers
 * holding this class; through a plain Provider the result is typed Object.
 */
public final class BasePresenterFactory implements Provider {

    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<BaseDelegate> baseDelegateProvider;

    public BasePresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                Provider<SchedulerProvider> schedulerProvider,
                                Provider<CompositeDisposable> disposablesProvider,
                                Provider<BaseDelegate> baseDelegateProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
        this.baseDelegateProvider = baseDelegateProvider;
    }

    public static BasePresenterFactory create(Provider<DelegatingApiService> apiServiceProvider,
                                              Provider<SchedulerProvider> schedulerProvider,
                                              Provider<CompositeDisposable> disposablesProvider,
                                              Provider<BaseDelegate> baseDelegateProvider) {
        return new BasePresenterFactory(apiServiceProvider, schedulerProvider, disposablesProvider, baseDelegateProvider);
    }

    /**
     * Here the scheduler comes before the disposable, the reverse of TutorPresenterFactory;
     * distinct parameter types make a wrong order a compile error.
     */
    public static CourseUpdatesViewModel newInstance(DelegatingApiService apiService,
                                                     SchedulerProvider scheduler,
                                                     CompositeDisposable disposable,
                                                     BaseDelegate baseDelegate) {
        return new CourseUpdatesViewModel(apiService, scheduler, disposable, baseDelegate);
    }

    @Override
    public CourseUpdatesViewModel get() {
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), disposablesProvider.get(),
                baseDelegateProvider.get());
    }
}
