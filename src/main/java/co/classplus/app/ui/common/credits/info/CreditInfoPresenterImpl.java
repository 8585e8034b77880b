/*
 * Presenter whose only own code is an empty onCreditInfoLoaded; its attaching, detaching, error
 * handling and session getters are BasePresenter's, built from the three injected collaborators.
 */
package co.classplus.app.ui.common.credits.info;

import app.creditinfo.di.CreditInfoMvpView;
import app.creditinfo.di.CreditInfoPresenter;
import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link CreditInfoPresenter}. */
public class CreditInfoPresenterImpl<V extends CreditInfoMvpView> extends BasePresenter<V> implements CreditInfoPresenter<V> {

    @Inject
    public CreditInfoPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Empty, so a load callback on this presenter has no effect.
     */
    @Override
    public void onCreditInfoLoaded() {}
}
