/*
 * View contract for student search: it shows a list of found students or an empty state.
 */
package linkstudent;

import co.classplus.app.data.model.base.StudentBaseModel;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface SearchStudentMvpView extends BaseView {
    void showStudents(ArrayList<StudentBaseModel> studentBaseModels);

    void showEmptyState();

}
