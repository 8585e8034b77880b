package app.adapter;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<LeaderboardFragment> {
    public static void injectPresenter(
            LeaderboardFragment fragment,
            LeaderboardPresenter<LeaderboardView> presenter) {
        // Writes the fragment's field directly, so that field must stay accessible from this
        // package.
        fragment.presenter = presenter;
    }
}
