/*
 * Callbacks a presenter can make on the homework students screen: ending progress, refreshing
 * homework and showing one student's assignment detail.
 */
package app.homeworkstudents;

import co.classplus.app.data.model.homework.AssignmentStudentDetail;

import app.mvp.BaseView;

/**
 * hideProgress3 ends progress shown elsewhere on this view.
 */
public interface HomeworkStudentsListView extends BaseView {
  void hideProgress3();

  void onRefreshHomework();

  void showStudentDetail(AssignmentStudentDetail assignmentStudentDetail);
}
