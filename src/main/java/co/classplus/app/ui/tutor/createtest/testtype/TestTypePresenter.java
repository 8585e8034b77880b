package co.classplus.app.ui.tutor.createtest.testtype;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import testtype.TestTypeMvpPresenter;
import testtype.TestTypeView;

/** Presenter of the test-type step, which the DI graph builds for {@link TestTypeMvpPresenter}. */
public class TestTypePresenter<V extends TestTypeView> extends BasePresenter<V> implements TestTypeMvpPresenter<V> {
    /**
     * Hands the data manager, scheduler provider and disposable set to BasePresenter; it adds no
     * state or calls.
     */
    @Inject
    public TestTypePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
