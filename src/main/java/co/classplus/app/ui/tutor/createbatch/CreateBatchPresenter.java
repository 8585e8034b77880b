/*
 * Presenter for the create-batch screen that declares no methods of its own. All of its behaviour
 * comes from BasePresenter, and Dagger builds it through the @Inject constructor.
 */
package co.classplus.app.ui.tutor.createbatch;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import createbatch.CreateBatchMvpPresenter;
import createbatch.CreateBatchView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CreateBatchMvpPresenter} (app.di2.ActivityModule). */
public class CreateBatchPresenter<V extends CreateBatchView> extends BasePresenter<V> implements CreateBatchMvpPresenter<V> {
    /**
     * Passes the data manager, the scheduler provider and the disposable container unchanged to
     * BasePresenter.
     */
    @Inject
    public CreateBatchPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
