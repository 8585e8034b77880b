package app.inject.enquiry;

import co.classplus.app.ui.tutor.enquiry.create.AddEnquiryActivity;

import dagger.MembersInjector;

public final class AddEnquiryActivityInjector implements MembersInjector<AddEnquiryActivity>{
  /**
   * Direct field write; this uses the same presenter type as AssignLeadActivityInjector.
   */
  public static void injectPresenter(AddEnquiryActivity instance, EnquiryView<SelectableEnquiryView> Presenter){
    instance.presenter = Presenter;
  }
}
