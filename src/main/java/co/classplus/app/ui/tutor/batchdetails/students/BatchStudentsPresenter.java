/*
 * Builds the batch students presenter. Its constructor passes the data manager, scheduler provider
 * and disposable bag to BasePresenter, and it declares no other members.
 */
package co.classplus.app.ui.tutor.batchdetails.students;

import app.data.DelegatingApiService;
import batchstudents.BatchStudentsMvpPresenter;
import batchstudents.BatchStudentsView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link BatchStudentsMvpPresenter} (app.di2.ActivityModule). */
public class BatchStudentsPresenter<V extends BatchStudentsView> extends BasePresenter<V> implements BatchStudentsMvpPresenter<V> {
    @Inject
    public BatchStudentsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // The base class keeps these for later calls.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
