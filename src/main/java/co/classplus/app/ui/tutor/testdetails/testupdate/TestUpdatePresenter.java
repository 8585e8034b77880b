/*
 * Test-update presenter that Dagger builds through its injected constructor. It adds nothing
 * beyond BasePresenter and TestUpdateMvpPresenter, and only hands over the data manager,
 * schedulers and disposable container.
 */
package co.classplus.app.ui.tutor.testdetails.testupdate;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import testupdate.TestUpdateMvpPresenter;
import testupdate.TestUpdateView;

/** Presenter that the DI graph builds for {@link TestUpdateMvpPresenter} (app.di2.ActivityModule). */
public class TestUpdatePresenter<V extends TestUpdateView> extends BasePresenter<V> implements TestUpdateMvpPresenter<V> {
    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public TestUpdatePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
