/*
 * Writes a StudentProgressView typed for AssignmentProfileView into an AssignmentFragment's
 * presenter field through the static injectPresenter. injectMembers on its own makes no change, so
 * the field is set only by that method.
 */
package studentprofile;

import app.studentprofile.AssignmentFragment;
import app.studentprofile.AssignmentProfileView;
import app.studentprofile.StudentProgressView;

import dagger.MembersInjector;

public final class AssignmentFragmentMembersInjector implements MembersInjector<AssignmentFragment> {
  @Override
  public void injectMembers(AssignmentFragment instance) {
    // Members are set through the static inject method.
  }

  public static void injectPresenter(AssignmentFragment instance,
      StudentProgressView<AssignmentProfileView> presenter) {
    instance.presenter = presenter;
  }
}
