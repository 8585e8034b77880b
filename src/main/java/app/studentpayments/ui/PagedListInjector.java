/*
 * Assigns a StudentPaymentsFragment its presenter; injectMembers leaves the fragment unchanged, so
 * callers must call injectPresenter themselves.
 */
package app.studentpayments.ui;

import dagger.MembersInjector;

public final class PagedListInjector implements MembersInjector<StudentPaymentsFragment> {

    @Override
    public void injectMembers(StudentPaymentsFragment instance) {
        // The field is set through the static method below.
    }

    public static void injectPresenter(StudentPaymentsFragment instance,
            PaymentsPresenterContract<PaymentsView> presenter) {
        // Overwrites any earlier presenter; a null argument is stored as is.
        instance.presenter = presenter;
    }
}
