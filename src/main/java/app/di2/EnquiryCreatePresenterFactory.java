/*
 * Provides an EnquiryView by taking a CreateEnquiryPresenter from the upstream provider and
 * passing it to the ActivityModule's bindEnquiryCreatePresenter method. The constructor and create
 * only record both dependencies, and resolution waits until get().
 */
package app.di2;

import app.inject.enquiry.EnquiryView;
import app.inject.enquiry.SelectableEnquiryView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnquiryCreatePresenterFactory implements Provider<EnquiryView<SelectableEnquiryView>> {
   public final ActivityModule component;
   /**
    * Source of presenters, queried once per get() call.
    */
   public final Provider<co.classplus.app.ui.tutor.enquiry.create.CreateEnquiryPresenter<app.inject.enquiry.SelectableEnquiryView>> provider;

   public EnquiryCreatePresenterFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.enquiry.create.CreateEnquiryPresenter<app.inject.enquiry.SelectableEnquiryView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static EnquiryCreatePresenterFactory create(ActivityModule module, Provider<co.classplus.app.ui.tutor.enquiry.create.CreateEnquiryPresenter<app.inject.enquiry.SelectableEnquiryView>> provider) {
      return new EnquiryCreatePresenterFactory(module, provider);
   }

   /**
    * Static form of the binding, usable without a factory instance; a null module result raises
    * NullPointerException.
    */
   public static EnquiryView<SelectableEnquiryView> provideEnquiryCreatePresenter(ActivityModule module, co.classplus.app.ui.tutor.enquiry.create.CreateEnquiryPresenter<app.inject.enquiry.SelectableEnquiryView> presenter) {
      return Preconditions.checkNotNull(module.bindEnquiryCreatePresenter(presenter));
   }

   @Override
   public EnquiryView<SelectableEnquiryView> get() {
      // Nothing is memoized, so each call runs the provider and the module again.
      return provideEnquiryCreatePresenter(this.component, this.provider.get());
   }
}
