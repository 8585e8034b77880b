/*
 * Holds a provider of UpcomingPresenter<UpcomingView>. Each injectMembers call draws one presenter
 * from it and assigns that presenter to the fragment's presenter field through injectPresenter.
 * injectPresenter can also be called directly with a presenter supplied by the caller.
 */
package app.presenter.fee;

import co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpcomingMembersInjector implements MembersInjector<UpcomingFragment> {
    private final Provider<UpcomingPresenter<UpcomingView>> presenterProvider;

    public UpcomingMembersInjector(Provider<UpcomingPresenter<UpcomingView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpcomingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(UpcomingFragment upcomingFragment, UpcomingPresenter<UpcomingView> presenter) {
        upcomingFragment.presenter = presenter;
    }
}
