package studentprofile;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into AssignmentFragment; the field must stay non-private for this
 * assignment.
 */
public final class AssignmentFragmentMembersInjector implements MembersInjector<AssignmentFragment> {
  public static void injectPresenter(AssignmentFragment instance,
      StudentProgressView<AssignmentProfileView> presenter) {
    instance.presenter = presenter;
  }
}
