/*
 * Adds position-based calls to the legacy presenter contract: reading the selected row, updating a
 * row's score, showing a row's error and opening a submission dialog with a JSON payload.
 */
package app.homeworkstudents;

import com.google.gson.JsonObject;

import app.mvp.LegacyMvpView;

/**
 * Score and error updates are keyed by list position, which must stay valid.
 */
public interface HomeworkStudentsMvpView<V extends HomeworkStudentsListView> extends LegacyMvpView<V> {
  int getSelectedPosition();

  void showError(int position, int value);

  void showMessage2(String message);

  void showSubmissionDialog(int position, int value, JsonObject payload);

  void updateScore(int position, int score);
}
