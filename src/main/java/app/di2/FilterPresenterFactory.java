/*
 * Binds the tutor enquiry-list filter's EnquiryFilterPresenter as
 * enquiryfilter.EnquiryFilterMvpPresenter<EnquiryFilterView>, passing each implementation from the
 * inner provider through ActivityModule.bindEnquiryFilterPresenter on every get.
 */
package app.di2;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Provider<enquiryfilter.EnquiryFilterMvpPresenter<enquiryfilter.EnquiryFilterView>> {
    public final ActivityModule component;
    public final Provider<co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter<enquiryfilter.EnquiryFilterView>> provider;

    public FilterPresenterFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter<enquiryfilter.EnquiryFilterView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    /**
     * Equivalent to the constructor; both just store the module and provider without calling
     * either.
     */
    public static FilterPresenterFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter<enquiryfilter.EnquiryFilterView>> provider) {
        return new FilterPresenterFactory(component, provider);
    }

    public static enquiryfilter.EnquiryFilterMvpPresenter<enquiryfilter.EnquiryFilterView> provide(ActivityModule instance, co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter<enquiryfilter.EnquiryFilterView> presenter) {
        // A null from the module fails here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(instance.bindEnquiryFilterPresenter(presenter));
    }

    @Override
    public enquiryfilter.EnquiryFilterMvpPresenter<enquiryfilter.EnquiryFilterView> get() {
        // Each call reaches the inner provider once, so repeated calls share an instance only if
        // that provider returns the same one.
        return provide(component, provider.get());
    }
}
