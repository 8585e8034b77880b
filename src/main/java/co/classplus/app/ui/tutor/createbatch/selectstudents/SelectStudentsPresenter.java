package co.classplus.app.ui.tutor.createbatch.selectstudents;

import app.data.DelegatingApiService;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import selectstudents.SelectStudentsView;
import selectstudents.StudentListView;

/** Loads the students of the batch whose code is given and hands them to the selection list. */
public class SelectStudentsPresenter<V extends StudentListView> extends BasePresenter<V>
        implements SelectStudentsView<V> {

    @Inject
    public SelectStudentsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void filterStudents(String batchCode) {
        // With no view there is nowhere to show a loader or a list, so no request is made.
        if (!isViewAttached()) return;
        getMvpView().showLoading();
        // Only the batch code narrows the query; the five trailing arguments are left null.
        getCompositeDisposable().add(getDataManager()
                .getBatchStudents(getDataManager().getAccessToken(), batchCode, null, null, null, null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    // The loader is hidden on both paths before the list or the error is shown, so
                    // it never stays up after an answer.
                    getMvpView().hideLoading();
                    getMvpView().showStudentList(model.getStudentsList());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_BATCH_STUDENTS");
                }));
    }
}
