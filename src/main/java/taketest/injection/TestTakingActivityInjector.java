/*
 * Hands a TestTakingActivity its presenter: injectPresenter writes the given
 * TestTakingPresenter<TestTakingView> into the activity's presenter field, replacing any value
 * already there.
 */
package taketest.injection;

import co.classplus.app.ui.student.cms.taketest.TestTakingActivity;

import dagger.MembersInjector;

public final class TestTakingActivityInjector implements MembersInjector<TestTakingActivity> {
  @Override
  public void injectMembers(TestTakingActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(TestTakingActivity instance,
      TestTakingPresenter<TestTakingView> presenter) {
    instance.presenter = presenter;
  }
}
