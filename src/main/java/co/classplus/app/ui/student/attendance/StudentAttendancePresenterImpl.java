/*
 * Student attendance presenter that adds nothing of its own to BasePresenter and its interface.
 */
package co.classplus.app.ui.student.attendance;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import studentattendance.StudentAttendancePresenter;
import studentattendance.StudentAttendanceView;

/** Presenter that the DI graph builds for {@link StudentAttendancePresenter} (app.di2.ActivityModule). */
public class StudentAttendancePresenterImpl<V extends StudentAttendanceView> extends BasePresenter<V> implements StudentAttendancePresenter<V> {
    @Inject
    public StudentAttendancePresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
