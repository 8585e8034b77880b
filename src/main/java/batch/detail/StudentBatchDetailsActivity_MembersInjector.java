package batch.detail;

import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import dagger.MembersInjector;

public final class StudentBatchDetailsActivity_MembersInjector implements MembersInjector<StudentBatchDetailsActivity> {
  /**
   * Plain field write; a null presenter is stored as given, with no check.
   */
  public static void injectPresenter(StudentBatchDetailsActivity instance, BatchDetailContract<BatchDetailView> presenter) {
    instance.presenter = presenter;
  }
}
