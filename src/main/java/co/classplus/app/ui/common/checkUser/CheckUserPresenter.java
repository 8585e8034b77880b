/*
 * A presenter with no behaviour of its own: the constructor only hands the data manager, scheduler
 * provider and disposable container to BasePresenter, and everything callers use comes from there.
 */
package co.classplus.app.ui.common.checkUser;

import app.data.DelegatingApiService;
import checkuser.CheckUserMvpPresenter;
import checkuser.CheckUserView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link CheckUserMvpPresenter} (app.di2.ActivityModule). */
public class CheckUserPresenter<V extends CheckUserView> extends BasePresenter<V> implements CheckUserMvpPresenter<V> {
    @Inject
    public CheckUserPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
