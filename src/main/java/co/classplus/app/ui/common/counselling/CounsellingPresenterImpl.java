/*
 * A counselling presenter whose status queries always answer false and whose cleanup calls do
 * nothing; only its three constructor dependencies reach BasePresenter.
 */
package co.classplus.app.ui.common.counselling;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import counselling.injection.CounsellingPresenter;
import counselling.injection.CounsellingView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link CounsellingPresenter}. */
public class CounsellingPresenterImpl<V extends CounsellingView> extends BasePresenter<V> implements CounsellingPresenter<V> {

    @Inject
    public CounsellingPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Always false, so no load is ever reported as in progress.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isDataAvailable() {
        return false;
    }

    @Override
    public void clearSubscriptions() {}

    @Override
    public void release() {}
}
