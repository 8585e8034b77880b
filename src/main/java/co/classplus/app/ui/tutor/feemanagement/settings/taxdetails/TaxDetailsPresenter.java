/*
 * Presenter for the tax details screen that implements TaxDetailsPresenterContract and adds no
 * behaviour of its own. Dagger constructs it, and the constructor hands the data manager,
 * scheduler provider and disposable bag to BasePresenter.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.taxdetails;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import taxdetails.TaxDetailsPresenterContract;
import taxdetails.TaxDetailsView;

/** Presenter that the DI graph builds for {@link TaxDetailsPresenterContract} (app.di2.ActivityModule). */
public class TaxDetailsPresenter<V extends TaxDetailsView> extends BasePresenter<V> implements TaxDetailsPresenterContract<V> {
    /**
     * Dagger's constructor; the three parameters each need a binding in the graph.
     */
    @Inject
    public TaxDetailsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
