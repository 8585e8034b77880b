/*
 * Has no members of its own apart from the injected constructor. Everything it does is inherited
 * from BasePresenter, which keeps the three dependencies passed to it here.
 */
package batchsetup;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link BatchSetupPresenterContract} (app.di2.ActivityModule). */
public class BatchSetupPresenterImpl<V extends BatchSetupView> extends BasePresenter<V> implements BatchSetupPresenterContract<V> {
    @Inject
    public BatchSetupPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
