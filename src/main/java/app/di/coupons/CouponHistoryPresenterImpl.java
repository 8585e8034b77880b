/*
 * Hands the injected API service, schedulers and disposable container to BasePresenter and adds no
 * behaviour of its own.
 */
package app.di.coupons;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CouponHistoryPresenter} (app.di2.ActivityModule). */
public class CouponHistoryPresenterImpl<V extends CouponHistoryView> extends BasePresenter<V> implements CouponHistoryPresenter<V> {
    @Inject
    public CouponHistoryPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // All three dependencies go straight to BasePresenter.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
