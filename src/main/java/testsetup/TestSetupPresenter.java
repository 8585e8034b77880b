/*
 * Presenter that adds no behaviour of its own: its injected constructor only hands the data
 * manager, scheduler provider and disposable container to BasePresenter, with the view type bound
 * to TestSetupView.
 */
package testsetup;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link TestSetupMvpPresenter} (app.di2.ActivityModule). */
public class TestSetupPresenter<V extends TestSetupView> extends BasePresenter<V> implements TestSetupMvpPresenter<V> {
    @Inject
    public TestSetupPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
