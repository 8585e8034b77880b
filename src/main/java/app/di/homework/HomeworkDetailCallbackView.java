/*
 * Declares callbacks, beyond BaseView, for a homework detail screen: retry, assignment and student
 * details, an empty state and a loading toggle. It bounds V in HomeworkDetailView and its
 * presenter factory.
 */
package app.di.homework;

import co.classplus.app.data.model.homework.AssignmentDetail;
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel;

import app.mvp.BaseView;

public interface HomeworkDetailCallbackView extends BaseView {
    void onRetry();

    void showAssignmentDetail(AssignmentDetail assignmentDetail);

    void showEmptyState();

    void showLoading(boolean loading);

    void showStudentDetails(boolean refresh, AssignmentStudentDetailsModel assignmentStudentDetailsModel);
}
