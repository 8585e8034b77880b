/*
 * Presenter for a single fee structure that implements FeeStructureMvpPresenter and relies
 * entirely on BasePresenter. Dagger builds it, and the constructor passes on the data manager,
 * scheduler provider and disposable bag.
 */
package co.classplus.app.ui.tutor.feemanagement.structure;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import feestructure.FeeStructureMvpPresenter;
import feestructure.FeeStructureView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link FeeStructureMvpPresenter} (app.di2.ActivityModule). */
public class FeeStructurePresenter<V extends FeeStructureView> extends BasePresenter<V> implements FeeStructureMvpPresenter<V> {
    /**
     * Constructor injection entry; the graph must supply all three arguments.
     */
    @Inject
    public FeeStructurePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
