/*
 * Holds the static injectPresenter used to set the presenter field of StoreTestStatsActivity.
 * injectMembers does nothing, so calling only that method leaves the presenter unassigned.
 */
package app.injection.store;

import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity;

import dagger.MembersInjector;

public final class StoreTestStatsMembersInjector implements MembersInjector<StoreTestStatsActivity> {
  @Override
  public void injectMembers(StoreTestStatsActivity instance) {
    // Members are set through the static inject methods.
  }

    public static void injectPresenter(StoreTestStatsActivity storeTestStatsActivity, TestStatsPresenter<TestStatsView> presenter) {
        storeTestStatsActivity.presenter = presenter;
    }
}
