/*
 * BaseView contract that shows an AssignmentStudentDetail, toggles whether submitting is enabled,
 * and reports a submission.
 */
package app.inject.homework;

import co.classplus.app.data.model.homework.AssignmentStudentDetail;

import app.mvp.BaseView;

public interface HomeworkDetailView extends BaseView {

  void onSubmitted();

  void setSubmitEnabled(boolean z);

  void showStudentDetail(AssignmentStudentDetail homework);

}
