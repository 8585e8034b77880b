/*
 * Presenter for unpaid fees that implements UnpaidMvpPresenter and adds nothing to BasePresenter.
 * Dagger builds it through constructor injection, passing the data manager, scheduler provider and
 * disposable bag to the base.
 */
package co.classplus.app.ui.tutor.feemanagement.unpaid;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import unpaid.UnpaidMvpPresenter;
import unpaid.UnpaidView;

/** Presenter that the DI graph builds for {@link UnpaidMvpPresenter} (app.di2.ActivityModule). */
public class UnpaidPresenter<V extends UnpaidView> extends BasePresenter<V> implements UnpaidMvpPresenter<V> {
    /**
     * Constructor injection entry; the graph must bind all three parameter types.
     */
    @Inject
    public UnpaidPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
