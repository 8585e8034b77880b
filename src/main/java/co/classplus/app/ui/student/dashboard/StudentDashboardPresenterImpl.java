/*
 * Dashboard presenter whose constructor hands the data manager, schedulers and disposable
 * container to the base presenter. None of its interface methods do any work.
 */
package co.classplus.app.ui.student.dashboard;

import app.dashboard.di.StudentDashboardMvpView;
import app.dashboard.di.StudentDashboardPresenter;
import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link StudentDashboardPresenter}. */
public class StudentDashboardPresenterImpl<V extends StudentDashboardMvpView> extends BasePresenter<V> implements StudentDashboardPresenter<V> {

    @Inject
    public StudentDashboardPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getDisplayText(String tagName) {
        // Returns null for every tag, so callers must handle a missing text.
        return null;
    }

    /**
     * Retry requests are ignored; nothing reloads.
     */
    @Override
    public void onRetry() {}

    /**
     * Toast requests are ignored; nothing is shown.
     */
    @Override
    public void showToast(String message) {}
}
