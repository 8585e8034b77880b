/*
 * Declares nothing beyond its constructor; its behaviour comes entirely from BasePresenter. The
 * constructor gives BasePresenter the data service, scheduler provider and disposable container.
 */
package batches;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link BatchesMvpPresenter} (app.di2.ActivityModule). */
public class BatchesPresenter<V extends BatchesView> extends BasePresenter<V> implements BatchesMvpPresenter<V> {
    /**
     * Dagger calls this constructor with those three dependencies.
     */
    @Inject
    public BatchesPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
