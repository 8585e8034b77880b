/*
 * Builds the compose-message presenter. Its constructor passes the data manager, scheduler
 * provider and disposable bag to BasePresenter, and it adds no behaviour.
 */
package co.classplus.app.ui.tutor.composemessage;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import composemessage.ComposeMessageMvpPresenter;
import composemessage.ComposeMessageView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link ComposeMessageMvpPresenter} (app.di2.ActivityModule). */
public class ComposeMessagePresenter<V extends ComposeMessageView> extends BasePresenter<V> implements ComposeMessageMvpPresenter<V> {
    @Inject
    public ComposeMessagePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // All three are held by the base class.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
