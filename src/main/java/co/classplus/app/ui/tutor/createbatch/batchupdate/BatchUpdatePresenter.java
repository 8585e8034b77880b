/*
 * Presenter for the batch-update screen that declares no methods of its own. All of its behaviour
 * comes from BasePresenter, and Dagger builds it through the @Inject constructor.
 */
package co.classplus.app.ui.tutor.createbatch.batchupdate;

import app.data.DelegatingApiService;
import batchupdate.BatchUpdateMvpPresenter;
import batchupdate.BatchUpdateView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link BatchUpdateMvpPresenter} (app.di2.ActivityModule). */
public class BatchUpdatePresenter<V extends BatchUpdateView> extends BasePresenter<V> implements BatchUpdateMvpPresenter<V> {
    /**
     * Passes the data manager, the scheduler provider and the disposable container unchanged to
     * BasePresenter.
     */
    @Inject
    public BatchUpdatePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
