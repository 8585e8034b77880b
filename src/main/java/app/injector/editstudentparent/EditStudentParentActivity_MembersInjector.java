/*
 * Dagger members injector whose injectMembers assigns nothing; the activity's presenter field is
 * set only when injectPresenter is called with an instance and a presenter.
 */
package app.injector.editstudentparent;

import co.classplus.app.ui.tutor.editstudentparent.EditStudentParentActivity;

import dagger.MembersInjector;

public final class EditStudentParentActivity_MembersInjector implements MembersInjector<EditStudentParentActivity> {
  @Override
  public void injectMembers(EditStudentParentActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(EditStudentParentActivity instance, EditStudentParentView<EditStudentParentActionView> presenter) {
    instance.presenter = presenter;
  }
}
