/*
 * Sets an AnalyticsTracker's presenter field through a static method, replacing any value already
 * there.
 */
package app.di.presenter;

import dagger.MembersInjector;

public final class PresenterFieldInjector implements MembersInjector<AnalyticsTracker> {
    public static void injectPresenter(AnalyticsTracker analyticsTracker, PaymentsAdapter<DynamicStoreView> presenter) {
        analyticsTracker.presenter = presenter;
    }
}
