/*
 * Decides editability from whether the user is a tutor, and keeps one status value that both
 * onStatusChanged and updateStatus overwrite. Errors and status updates reach the view only while
 * one is attached.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.detail;

import app.data.DelegatingApiService;
import app.di.homework.HomeworkDetailCallbackView;
import app.di.homework.HomeworkDetailView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of the homework detail screen, which the DI graph builds for {@link HomeworkDetailView}:
 * a tutor may edit the homework, others only read it; it keeps the homework's status.
 */
public class HomeworkDetailPresenter<V extends HomeworkDetailCallbackView> extends BasePresenter<V>
        implements HomeworkDetailView<V> {
    private int status;

    @Inject
    public HomeworkDetailPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isEditable() {
        // isTutor comes from the base presenter; isReadOnly is defined as its inverse, so the two
        // never disagree.
        return isTutor();
    }

    @Override
    public void onStatusChanged(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public boolean isReadOnly() {
        return !isEditable();
    }

    @Override
    public void showHomeworkError(int code, String message) {
        // The error code is dropped; only the message is shown.
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }

    @Override
    public void updateStatus(boolean enabled, int status, String label, String value) {
        // Only the status is kept; enabled, label and value are not used, and the view is then
        // asked to refresh.
        this.status = status;
        if (isViewAttached()) {
            getMvpView().refreshData();
        }
    }
}
