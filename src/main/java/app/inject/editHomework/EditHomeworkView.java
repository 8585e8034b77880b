package app.inject.editHomework;

import app.mvp.MvpView;

import qo.j_2;

/**
 * Presenter contract for editing homework, parameterised by an AssignmentDetailView-typed view.
 */
public interface EditHomeworkView<V extends AssignmentDetailView> extends MvpView<V> {

  void showDetails(j_2 statusValue);

  String getDescription();

  void showMessage7(String message);

  /**
   * Status is given here as an int, while showDetails takes a j_2.
   */
  void onStatusChanged(int statusValue);

  void onSaved();

}
