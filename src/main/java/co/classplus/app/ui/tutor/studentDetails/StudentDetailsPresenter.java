/*
 * Student-details presenter that Dagger builds through its injected constructor. It adds nothing
 * beyond BasePresenter and StudentDetailsMvpPresenter, and only hands the data manager, schedulers
 * and disposable container to the base class.
 */
package co.classplus.app.ui.tutor.studentDetails;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import studentdetails.StudentDetailsMvpPresenter;
import studentdetails.StudentDetailsView;

/** Presenter that the DI graph builds for {@link StudentDetailsMvpPresenter} (app.di2.ActivityModule). */
public class StudentDetailsPresenter<V extends StudentDetailsView> extends BasePresenter<V> implements StudentDetailsMvpPresenter<V> {
    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public StudentDetailsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
