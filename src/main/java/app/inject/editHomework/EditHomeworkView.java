package app.inject.editHomework;

import app.mvp.MvpView;

import com.google.gson.JsonObject;

/**
 * Presenter contract for editing homework, parameterised by an AssignmentDetailView-typed view.
 */
public interface EditHomeworkView<V extends AssignmentDetailView> extends MvpView<V> {

  void showDetails(JsonObject statusValue);

  String getDescription();

  void showMessage7(String message);

  /**
   * Status is given here as an int, while showDetails takes a JsonObject.
   */
  void onStatusChanged(int statusValue);

  void onSaved();

}
