/*
 * Sign-ups presenter that Dagger builds through its injected constructor. It adds nothing beyond
 * BasePresenter and SignupsMvpPresenter, and only passes on the data manager, schedulers and
 * disposable container.
 */
package co.classplus.app.ui.tutor.signups;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import signups.SignupsMvpPresenter;
import signups.SignupsView;

/** Presenter that the DI graph builds for {@link SignupsMvpPresenter} (app.di2.ActivityModule). */
public class SignupsPresenter<V extends SignupsView> extends BasePresenter<V> implements SignupsMvpPresenter<V> {
    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public SignupsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
