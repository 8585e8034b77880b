/*
 * Sets the presenter field of an AddStudentsActivity from a Dagger Provider. create wraps the
 * provider, and each injectMembers call asks it for one presenter and hands it to the static
 * injectPresenter, which only assigns the field.
 */
package addstudents;

import co.classplus.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import students.FolderStructureAdapter;
import students.StudentPaymentsView;

public final class AddStudentsInjector implements MembersInjector<AddStudentsActivity> {
  @Override
  public void injectMembers(AddStudentsActivity instance) {
    // Calls get() on every injection, so whether activities share a presenter depends on the
    // provider; a null provider fails here with NullPointerException.
    injectPresenter(instance, presenterProvider.get());
  }

  private Provider<StudentPaymentsView<FolderStructureAdapter>> presenterProvider;

  private AddStudentsInjector(
      Provider<StudentPaymentsView<FolderStructureAdapter>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddStudentsActivity> create(
      Provider<StudentPaymentsView<FolderStructureAdapter>> presenterProvider) {
    return new AddStudentsInjector(presenterProvider);
  }

  public static void injectPresenter(
	  AddStudentsActivity instance, StudentPaymentsView<FolderStructureAdapter> presenter) {
    instance.presenter = presenter;
  }
}
