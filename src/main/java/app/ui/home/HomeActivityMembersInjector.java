/*
 * Sets the CoachMarkHelper field on a HomeActivity. Only the static injectCoachMarkHelper writes
 * it, since injectMembers leaves the instance unchanged.
 */
package app.ui.home;

import co.classplus.app.ui.tutor.home.HomeActivity;

import dagger.MembersInjector;

import poster.CoachMarkHelper;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  @Override
  public void injectMembers(HomeActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectCoachMarkHelper(HomeActivity instance,
      CoachMarkHelper coachMarkHelper) {
    instance.coachMarkHelper = coachMarkHelper;
  }
}
