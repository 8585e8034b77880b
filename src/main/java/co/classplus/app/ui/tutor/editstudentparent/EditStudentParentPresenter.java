package co.classplus.app.ui.tutor.editstudentparent;

import app.data.DelegatingApiService;
import app.injector.editstudentparent.EditStudentParentActionView;
import app.injector.editstudentparent.EditStudentParentView;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link EditStudentParentView}. */
public class EditStudentParentPresenter<V extends EditStudentParentActionView> extends BasePresenter<V> implements EditStudentParentView<V> {

    @Inject
    public EditStudentParentPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setName(String name) {}

    @Override
    public void showError(String error) {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void updateUser(UserBaseModel userBaseModel) {}

    @Override
    public void setCounts(int attendanceCount, int feedbackCount) {}

    @Override
    public void showProgress() {}

    @Override
    public UserBaseModel getUser() {
        return null;
    }
}
