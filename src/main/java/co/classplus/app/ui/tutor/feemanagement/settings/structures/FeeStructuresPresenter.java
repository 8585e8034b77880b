/*
 * Presenter for the fee-structures settings screen that implements FeeStructuresMvpPresenter with
 * nothing beyond what BasePresenter supplies. Dagger builds it, and the constructor forwards the
 * data manager, scheduler provider and disposable bag to the base.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.structures;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import feestructures.FeeStructuresMvpPresenter;
import feestructures.FeeStructuresView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link FeeStructuresMvpPresenter} (app.di2.ActivityModule). */
public class FeeStructuresPresenter<V extends FeeStructuresView> extends BasePresenter<V> implements FeeStructuresMvpPresenter<V> {
    /**
     * Injection point; without bindings for these three types the graph cannot build the
     * presenter.
     */
    @Inject
    public FeeStructuresPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
