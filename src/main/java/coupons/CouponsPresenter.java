/*
 * Adds nothing to BasePresenter. The DI graph builds it through the injected constructor, which
 * passes the data manager, the schedulers and the disposable container to the base class.
 */
package coupons;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CouponsMvpPresenter} (app.di2.ActivityModule). */
public class CouponsPresenter<V extends CouponsView> extends BasePresenter<V> implements CouponsMvpPresenter<V> {
    /**
     * Dagger calls this constructor, and every dependency goes straight to BasePresenter.
     */
    @Inject
    public CouponsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
