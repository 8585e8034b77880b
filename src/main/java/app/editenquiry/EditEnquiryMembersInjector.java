/*
 * Injects an EditEnquiryActivity for dagger; its presenter is set only through injectSession.
 */
package app.editenquiry;

import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryActivity;

import dagger.MembersInjector;

/**
 * Assigns the activity's presenter field directly.
 */
public final class EditEnquiryMembersInjector implements MembersInjector<EditEnquiryActivity> {
  /**
   * The body is empty, so calling this alone leaves the presenter field unset.
   */
  @Override
  public void injectMembers(EditEnquiryActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectSession(EditEnquiryActivity editEnquiryActivity,
      EditEnquiryMvpView<EditEnquiryView> editEnquiryView) {
    editEnquiryActivity.presenter = editEnquiryView;
  }
}
