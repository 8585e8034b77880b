/*
 * Dagger members injector for AssignLeadActivity: injectPresenter stores an
 * EnquiryView<SelectableEnquiryView> in the presenter field, and injectMembers assigns nothing
 * itself.
 */
package app.inject.enquiry;

import co.classplus.app.ui.tutor.enquiry.create.AssignLeadActivity;

import dagger.MembersInjector;

public final class AssignLeadActivityInjector implements MembersInjector<AssignLeadActivity>{
  @Override
  public void injectMembers(AssignLeadActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(AssignLeadActivity instance, EnquiryView<SelectableEnquiryView> Presenter){
    instance.presenter = Presenter;
  }
}
