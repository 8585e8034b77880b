package co.classplus.app.ui.tutor.feemanagement;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import ui.payment.batchfilter.PaymentsPresenter;
import ui.payment.batchfilter.TutorsMvpView;

/** The presenter that app.di2.ActivityModule binds to {@link PaymentsPresenter}. */
public class FeePresenterImpl<V extends TutorsMvpView> extends BasePresenter<V> implements PaymentsPresenter<V> {
    private int pageCount;

    @Inject
    public FeePresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onPaymentsLoaded() {}

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
