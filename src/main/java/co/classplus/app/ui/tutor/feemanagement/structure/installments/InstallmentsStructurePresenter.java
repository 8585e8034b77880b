/*
 * Presenter for a fee structure's installments that implements InstallmentsStructureMvpPresenter
 * and adds nothing to BasePresenter. It is created by Dagger through constructor injection, which
 * forwards the data manager, scheduler provider and disposable bag to the base class.
 */
package co.classplus.app.ui.tutor.feemanagement.structure.installments;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import installmentsstructure.InstallmentsStructureMvpPresenter;
import installmentsstructure.InstallmentsStructureView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link InstallmentsStructureMvpPresenter} (app.di2.ActivityModule). */
public class InstallmentsStructurePresenter<V extends InstallmentsStructureView> extends BasePresenter<V> implements InstallmentsStructureMvpPresenter<V> {
    /**
     * Dagger calls this constructor, so a DelegatingApiService, SchedulerProvider and
     * CompositeDisposable must all be bound in the graph.
     */
    @Inject
    public InstallmentsStructurePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
