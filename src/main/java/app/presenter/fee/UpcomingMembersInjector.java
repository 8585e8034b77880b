package app.presenter.fee;

import co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import dagger.MembersInjector;

/**
 * Injects through the UpcomingPresenter interface, fixed to the UpcomingView view type.
 */
public final class UpcomingMembersInjector implements MembersInjector<UpcomingFragment> {
    /**
     * Assigns directly and overwrites any earlier presenter.
     */
    public static void injectPresenter(UpcomingFragment upcomingFragment, UpcomingPresenter<UpcomingView> presenter) {
        upcomingFragment.presenter = presenter;
    }
}
