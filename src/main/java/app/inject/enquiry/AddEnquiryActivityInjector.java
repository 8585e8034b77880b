/*
 * Dagger members injector for AddEnquiryActivity: injectPresenter stores the given
 * EnquiryView<SelectableEnquiryView> in the presenter field, and injectMembers assigns nothing
 * itself.
 */
package app.inject.enquiry;

import co.classplus.app.ui.tutor.enquiry.create.AddEnquiryActivity;

import dagger.MembersInjector;

public final class AddEnquiryActivityInjector implements MembersInjector<AddEnquiryActivity>{
  @Override
  public void injectMembers(AddEnquiryActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(AddEnquiryActivity instance, EnquiryView<SelectableEnquiryView> Presenter){
    instance.presenter = Presenter;
  }
}
