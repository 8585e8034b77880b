package app.talberix.ui;

import dagger.MembersInjector;

public final class PagedListInjector implements MembersInjector<TalbeRixFragment> {

    public static void injectPresenter(TalbeRixFragment instance,
            PaymentsPresenterContract<PaymentsView> presenter) {
        instance.presenter = presenter;
    }
}
