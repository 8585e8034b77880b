/*
 * Sets the presenter field of SelectHomeworkStudentActivity. injectMembers does not touch the
 * instance, so the presenter is only assigned when injectPresenter is called with the activity and
 * a presenter.
 */
package app.homework;

import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;

import dagger.MembersInjector;

public final class SelectHomeworkStudentMembersInjector implements MembersInjector<SelectHomeworkStudentActivity> {
    @Override
    public void injectMembers(SelectHomeworkStudentActivity instance) {
        // Members are set through the static inject methods.
    }

    public static void injectPresenter(SelectHomeworkStudentActivity selectHomeworkStudentActivity, AssignmentStudentsPresenter<AssignmentStudentsView> presenter) {
        selectHomeworkStudentActivity.presenter = presenter;
    }
}
