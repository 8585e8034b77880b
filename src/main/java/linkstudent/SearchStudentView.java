/*
 * Declares what the student-search presenter offers its view: the student list, handling a
 * selection, and showing messages or link outcomes.
 */
package linkstudent;

import co.classplus.app.data.model.base.StudentBaseModel;

import app.mvp.MvpView;

import java.util.ArrayList;

/**
 * Presenter contract for student search, parameterised by the SearchStudentMvpView it drives.
 */
public interface SearchStudentView<V extends SearchStudentMvpView> extends MvpView<V> {
    /**
     * Returns an ArrayList, the type SearchStudentMvpView.showStudents accepts, so the result can
     * be passed straight to it.
     */
    ArrayList<StudentBaseModel> getStudents();

    void onStudentSelected(StudentBaseModel studentBaseModel);

    void showMessage(String message);

    void showLinkResult(int responseCode, String name, int layoutRes, int btnColor);

    String getLinkStatusText(String otherParentLinked, String parentLinked);
}
