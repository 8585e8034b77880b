/*
 * Adds nothing to BasePresenter. The DI graph builds it through the injected constructor, which
 * hands the data manager, the schedulers and the disposable container to the base class.
 */
package couponoptions;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CouponOptionsMvpPresenter} (app.di2.ActivityModule). */
public class CouponOptionsPresenter<V extends CouponOptionsView> extends BasePresenter<V> implements CouponOptionsMvpPresenter<V> {
    /**
     * Dagger calls this constructor, and every dependency is passed straight to BasePresenter.
     */
    @Inject
    public CouponOptionsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
