/*
 * Writes an EnquiryDetailsView typed to EnquiryListCallbackView onto an EnquiryDetailsActivity's
 * presenter field. It does this through the static injectPresenter, whose caller supplies the
 * object directly.
 */
package app.di.enquiry;

import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import dagger.MembersInjector;

public final class EnquiryDetailsMembersInjector implements MembersInjector<EnquiryDetailsActivity> {
  @Override
  public void injectMembers(EnquiryDetailsActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(EnquiryDetailsActivity enquiryDetailsActivity, EnquiryDetailsView<EnquiryListCallbackView> enquiryDetailsView) {
        enquiryDetailsActivity.presenter = enquiryDetailsView;
    }

}
