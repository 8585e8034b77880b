/*
 * Test-details presenter that Dagger builds through its injected constructor. It adds nothing
 * beyond BasePresenter and TestDetailsMvpPresenter, and only passes on the data manager,
 * schedulers and disposable container.
 */
package co.classplus.app.ui.tutor.testdetails;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import testdetails.TestDetailsMvpPresenter;
import testdetails.TestDetailsView;

/** Presenter that the DI graph builds for {@link TestDetailsMvpPresenter} (app.di2.ActivityModule). */
public class TestDetailsPresenter<V extends TestDetailsView> extends BasePresenter<V> implements TestDetailsMvpPresenter<V> {
    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public TestDetailsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
