package app.ui.enquiry;

import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;

import co.classplus.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import dagger.MembersInjector;

/**
 * Members injector for EnquiryDetailsFragment.
 */
public final class EnquiryDetailsInjector implements MembersInjector<EnquiryDetailsFragment> {

  public static void injectPresenter(EnquiryDetailsFragment instance,
      CreateEventView<CreateEventBaseView> leadsPresenter) {
    // The presenter is stored in the field isEditMode; changing that field's type or access breaks
    // this line.
    instance.isEditMode = leadsPresenter;
  }
}
