/*
 * Member injector for the assign-test activity whose presenter field is assigned through the
 * static injectPresenter; the injector keeps no provider of its own.
 */
package app.di.assigntest;

import co.classplus.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;

import dagger.MembersInjector;

public final class AssignTestInjector implements MembersInjector<AssignTestToStudentsActivity> {
  @Override
  public void injectMembers(AssignTestToStudentsActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(AssignTestToStudentsActivity instance,
            AssignTestPresenter<AssignTestView> presenter) {
        // Overwrites any presenter the activity already holds.
        instance.presenter = presenter;
    }
}
