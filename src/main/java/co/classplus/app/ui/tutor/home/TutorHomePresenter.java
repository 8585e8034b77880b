/*
 * Home-screen presenter that Dagger builds through its injected constructor and binds to
 * ViewWithBase. It adds no behaviour of its own and only passes the data manager, schedulers and
 * disposable container on to BasePresenter.
 */
package co.classplus.app.ui.tutor.home;

import app.data.DelegatingApiService;
import app.ui.home.HomeView;
import app.ui.home.ViewWithBase;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link ViewWithBase}. */
public class TutorHomePresenter<V extends HomeView> extends BasePresenter implements ViewWithBase<V> {

    /**
     * Dagger calls this constructor, so each argument must be provided by the graph.
     */
    @Inject
    public TutorHomePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
