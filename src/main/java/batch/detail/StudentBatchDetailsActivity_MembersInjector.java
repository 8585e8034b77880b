/*
 * Dagger members injector that stores a provider of the batch detail presenter; injectMembers gets
 * one presenter from it and assigns it to the activity through injectPresenter.
 */
package batch.detail;

import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentBatchDetailsActivity_MembersInjector implements MembersInjector<StudentBatchDetailsActivity> {
  private final Provider<BatchDetailContract<BatchDetailView>> presenterProvider;

  public StudentBatchDetailsActivity_MembersInjector(Provider<BatchDetailContract<BatchDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentBatchDetailsActivity instance) {
    // A new get on each injection, so any sharing of presenters comes from the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StudentBatchDetailsActivity instance, BatchDetailContract<BatchDetailView> presenter) {
    instance.presenter = presenter;
  }
}
