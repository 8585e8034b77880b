/*
 * Sets a solutions presenter on a SolutionsActivity. injectMembers leaves the activity untouched;
 * only the static injectPresenter writes the presenter, into the photoAttachments field.
 */
package app.ui.solutions;

import co.classplus.app.ui.student.cms.solutions.SolutionsActivity;

import dagger.MembersInjector;

public final class SolutionsActivityInjector implements MembersInjector<SolutionsActivity> {
  @Override
  public void injectMembers(SolutionsActivity instance) {
    // Members are set through the static inject methods.
  }


  public static void injectPresenter(SolutionsActivity instance,
      SolutionsView<TestSolutionView> solutionsPresenter) {
    instance.photoAttachments = solutionsPresenter;
  }
}
