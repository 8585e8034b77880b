/*
 * View contract, extending BaseView, that receives an AssignmentDetail to display and a deletion
 * notice.
 */
package app.inject.editHomework;

import co.classplus.app.data.model.homework.AssignmentDetail;

import app.mvp.BaseView;

public interface AssignmentDetailView extends BaseView {

  void onDeleted();

  void showAssignment(AssignmentDetail assignment);
}
