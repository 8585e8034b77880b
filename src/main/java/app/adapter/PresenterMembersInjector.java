/*
 * Assigns a leaderboard presenter into LeaderboardFragment's presenter field through
 * injectPresenter; injectMembers leaves the fragment unchanged, so the field is set only by that
 * static call.
 */
package app.adapter;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<LeaderboardFragment> {
    @Override
    public void injectMembers(LeaderboardFragment instance) {
        // Members are set through the static inject method.
    }

    public static void injectPresenter(
            LeaderboardFragment fragment,
            LeaderboardPresenter<LeaderboardView> presenter) {
        fragment.presenter = presenter;
    }
}
