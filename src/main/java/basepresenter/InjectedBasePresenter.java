/*
 * Gives BasePresenter an injectable constructor. The @Inject constructor takes the data service,
 * schedulers and disposables and passes them unchanged to BasePresenter, adding no behavior of its
 * own.
 */
package basepresenter;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class InjectedBasePresenter<V> extends BasePresenter<V> implements BasePresenterContract<V> {

    @Inject
    public InjectedBasePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                                 CompositeDisposable disposables) {
        super(dataManager, schedulerProvider, disposables);
    }
}
