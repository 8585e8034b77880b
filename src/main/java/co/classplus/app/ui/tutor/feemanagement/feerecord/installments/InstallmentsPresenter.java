package co.classplus.app.ui.tutor.feemanagement.feerecord.installments;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import installments.InstallmentsMvpPresenter;
import installments.InstallmentsView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link InstallmentsMvpPresenter} (app.di2.ActivityModule). */
public class InstallmentsPresenter<V extends InstallmentsView> extends BasePresenter<V> implements InstallmentsMvpPresenter<V> {
    @Inject
    public InstallmentsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
