package co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import feestudentlist.FeeStudentListMvpPresenter;
import feestudentlist.FeeStudentListView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link FeeStudentListMvpPresenter} (app.di2.ActivityModule). */
public class FeeStudentListPresenter<V extends FeeStudentListView> extends BasePresenter<V> implements FeeStudentListMvpPresenter<V> {
    @Inject
    public FeeStudentListPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
