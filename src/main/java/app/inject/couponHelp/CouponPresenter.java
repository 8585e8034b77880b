/*
 * Gives the DI graph a ListPresenter whose whole behaviour comes from BasePresenter, built from
 * the injected API service, scheduler provider and disposable set.
 */
package app.inject.couponHelp;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link ListPresenter} (app.di2.ActivityModule). */
public class CouponPresenter<V> extends BasePresenter<V> implements ListPresenter<V> {
    /**
     * Dagger calls this constructor; it adds nothing of its own.
     */
    @Inject
    public CouponPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // All three arguments pass unchanged to BasePresenter.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
