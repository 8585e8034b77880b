package app.injection.store;

import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity;

import dagger.MembersInjector;

/**
 * Injects through the presenter interface, so any TestStatsPresenter implementation fits the
 * activity's field.
 */
public final class StoreTestStatsMembersInjector implements MembersInjector<StoreTestStatsActivity> {
    public static void injectPresenter(StoreTestStatsActivity storeTestStatsActivity, TestStatsPresenter<TestStatsView> presenter) {
        storeTestStatsActivity.presenter = presenter;
    }
}
