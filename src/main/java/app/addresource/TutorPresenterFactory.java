/*
 * Supplies AddResourceViewModel instances to dependency injection. Four providers are stored at
 * construction, and create takes its arguments in the same order. Each get() pulls one value from
 * each provider, in the order API service, disposable, scheduler provider, base delegate.
 * newInstance then passes them on, building a new view model on every call.
 */
package app.addresource;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BaseDelegate;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new AddResourceViewModel on each get(). Unlike the other factories here, the
 * disposable comes before the scheduler.
 */
public final class TutorPresenterFactory implements Provider {

    /**
     * Each of these four fields feeds exactly one AddResourceViewModel constructor argument and is
     * read by get().
     */
    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseDelegate> baseDelegateProvider;

    public TutorPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                 Provider<CompositeDisposable> disposablesProvider,
                                 Provider<SchedulerProvider> schedulerProvider,
                                 Provider<BaseDelegate> baseDelegateProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseDelegateProvider = baseDelegateProvider;
    }

    public static TutorPresenterFactory create(Provider<DelegatingApiService> apiServiceProvider,
                                               Provider<CompositeDisposable> disposablesProvider,
                                               Provider<SchedulerProvider> schedulerProvider,
                                               Provider<BaseDelegate> baseDelegateProvider) {
        return new TutorPresenterFactory(apiServiceProvider, disposablesProvider, schedulerProvider, baseDelegateProvider);
    }

    /**
     * Passed by position to the AddResourceViewModel constructor, so the order must match that
     * constructor exactly.
     */
    public static AddResourceViewModel newInstance(DelegatingApiService apiService,
                                                       CompositeDisposable disposable,
                                                       SchedulerProvider scheduler,
                                                       BaseDelegate baseDelegate) {
        // All four parameter types differ, so passing them in the wrong order fails to compile
        // instead of mixing values at run time.
        return new AddResourceViewModel(apiService, disposable, scheduler, baseDelegate);
    }

    @Override
    public AddResourceViewModel get() {
        // Java evaluates these arguments left to right, so the providers are queried in parameter
        // order, and nothing is cached between calls.
        return newInstance(apiServiceProvider.get(), disposablesProvider.get(), schedulerProvider.get(),
                baseDelegateProvider.get());
    }
}
