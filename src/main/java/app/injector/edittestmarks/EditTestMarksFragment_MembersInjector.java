package app.injector.edittestmarks;

import co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;

import dagger.MembersInjector;

public final class EditTestMarksFragment_MembersInjector implements MembersInjector<EditTestMarksFragment> {
  /**
   * Stores the presenter by its contract type, with no non-null check.
   */
  public static void injectPresenter(EditTestMarksFragment instance, EditTestMarksView<TestStatsView> presenter) {
    instance.presenter = presenter;
  }
}
