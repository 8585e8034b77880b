package co.classplus.app.ui.tutor.deleteuser;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import deleteuser.DeleteUserMvpPresenter;
import deleteuser.DeleteUserView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link DeleteUserMvpPresenter} (app.di2.ActivityModule). */
public class DeleteUserPresenter<V extends DeleteUserView> extends BasePresenter<V> implements DeleteUserMvpPresenter<V> {
    @Inject
    public DeleteUserPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
