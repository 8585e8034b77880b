package app.talberix.ui;

import dagger.MembersInjector;

public final class PagedListInjector implements MembersInjector<TalbeRixFragment> {

    @Override
    public void injectMembers(TalbeRixFragment instance) {
        // The field is set through the static method below.
    }

    public static void injectPresenter(TalbeRixFragment instance,
            PaymentsPresenterContract<PaymentsView> presenter) {
        // The fragment shares this package, so presenter need not be public.
        instance.presenter = presenter;
    }
}
