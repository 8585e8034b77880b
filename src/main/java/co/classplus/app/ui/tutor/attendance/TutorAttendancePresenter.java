/*
 * Tutor attendance presenter that only passes its injected data manager, schedulers and disposable
 * container to the base presenter. It adds no methods of its own.
 */
package co.classplus.app.ui.tutor.attendance;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import tutorattendance.TutorAttendanceMvpPresenter;
import tutorattendance.TutorAttendanceView;

/** Presenter that the DI graph builds for {@link TutorAttendanceMvpPresenter} (app.di2.ActivityModule). */
public class TutorAttendancePresenter<V extends TutorAttendanceView> extends BasePresenter<V> implements TutorAttendanceMvpPresenter<V> {
    @Inject
    public TutorAttendancePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
