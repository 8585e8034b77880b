/*
 * Fills an EnquiryDetailsFragment with a presenter drawn from a provider. On each call,
 * injectMembers asks the provider for a value and hands it to the static injectPresenter, which
 * stores it in the fragment's isEditMode field. That static method can also be called directly
 * with a ready-made presenter, bypassing the provider.
 */
package app.ui.enquiry;

import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;

import co.classplus.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnquiryDetailsInjector implements MembersInjector<EnquiryDetailsFragment> {
  private final Provider<CreateEventView<CreateEventBaseView>> leadsPresenterProvider;

  public EnquiryDetailsInjector(Provider<CreateEventView<CreateEventBaseView>> leadsPresenterProvider) {
    this.leadsPresenterProvider = leadsPresenterProvider;
  }

  @Override
  public void injectMembers(EnquiryDetailsFragment instance) {
    injectPresenter(instance, leadsPresenterProvider.get());
  }


  public static void injectPresenter(EnquiryDetailsFragment instance,
      CreateEventView<CreateEventBaseView> leadsPresenter) {
    instance.isEditMode = leadsPresenter;
  }
}
