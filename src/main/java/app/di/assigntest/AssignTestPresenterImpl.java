/*
 * Hands the injected API service, schedulers and disposable container to BasePresenter and adds no
 * behaviour of its own.
 */
package app.di.assigntest;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link AssignTestPresenter} (app.di2.ActivityModule). */
public class AssignTestPresenterImpl<V extends AssignTestView> extends BasePresenter<V> implements AssignTestPresenter<V> {
    @Inject
    public AssignTestPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // All three dependencies go straight to BasePresenter.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
