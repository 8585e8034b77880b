/*
 * MvpView over EditStudentParentActionView types, declaring calls to set a name, report an error
 * or message, replace or read the UserBaseModel, set attendance and feedback counts, and show
 * progress.
 */
package app.injector.editstudentparent;

import co.classplus.app.data.model.base.UserBaseModel;

import app.mvp.MvpView;

public interface EditStudentParentView<V extends EditStudentParentActionView> extends MvpView<V> {

    void setName(String name);

    void showError(String error);

    void showMessage(String message);

    void updateUser(UserBaseModel userBaseModel);

    void setCounts(int attendanceCount, int feedbackCount);

    void showProgress();

    UserBaseModel getUser();
}
