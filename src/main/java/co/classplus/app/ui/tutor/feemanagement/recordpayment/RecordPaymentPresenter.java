/*
 * Presenter for the record-payment screen that adds nothing to BasePresenter. Dagger builds it
 * through constructor injection, and the constructor hands the data manager, scheduler provider
 * and disposable bag straight to the base class.
 */
package co.classplus.app.ui.tutor.feemanagement.recordpayment;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import recordpayment.RecordPaymentMvpPresenter;
import recordpayment.RecordPaymentView;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link RecordPaymentMvpPresenter} (app.di2.ActivityModule). */
public class RecordPaymentPresenter<V extends RecordPaymentView> extends BasePresenter<V> implements RecordPaymentMvpPresenter<V> {
    /**
     * Dagger calls this constructor, so the graph must supply a DelegatingApiService, a
     * SchedulerProvider and a CompositeDisposable for it.
     */
    @Inject
    public RecordPaymentPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
