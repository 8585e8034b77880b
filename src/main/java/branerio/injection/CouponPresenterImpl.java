/*
 * Binds no view type bound, so V may be any type. The only member is the constructor, which passes
 * the data service, schedulers and disposables to BasePresenter, where all the behaviour lives.
 */
package branerio.injection;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CouponPresenter} (app.di2.ActivityModule). */
public class CouponPresenterImpl<V> extends BasePresenter<V> implements CouponPresenter<V> {
    /**
     * Dagger supplies all three arguments.
     */
    @Inject
    public CouponPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
