/*
 * Writes an EnquiryHistoryView<EnquiryHistoryMvpView> into the presenter field of
 * EnquiryHistoryActivity via injectPresenter. injectMembers assigns nothing, so the presenter is
 * set only when injectPresenter is called.
 */
package app.presenter.enquiry;

import co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;

import dagger.MembersInjector;

public final class EnquiryHistoryMembersInjector implements MembersInjector<EnquiryHistoryActivity> {
  @Override
  public void injectMembers(EnquiryHistoryActivity instance) {
    // Members are set through the static inject methods.
  }

    public static void injectPresenter(EnquiryHistoryActivity enquiryHistoryActivity, EnquiryHistoryView<EnquiryHistoryMvpView> presenter) {
        enquiryHistoryActivity.presenter = presenter;
    }
}
