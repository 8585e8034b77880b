package app.di2;

import co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterBasePresenter;
import enquiryfilter.EnquiryFilterPresenter;
import enquiryfilter.FilterItem;
import javax.inject.Provider;

/**
 * Provider that binds an EnquiryFilterBasePresenter as EnquiryFilterPresenter for FilterItem. The
 * inner provider is read on every get call, so the module always receives the presenter it
 * returns.
 */
public final class FilterPresenterFactory implements Provider<EnquiryFilterPresenter<FilterItem>> {
    public final ActivityModule component;
    public final Provider<EnquiryFilterBasePresenter<FilterItem>> provider;

    public FilterPresenterFactory(ActivityModule component, Provider<EnquiryFilterBasePresenter<FilterItem>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FilterPresenterFactory create(ActivityModule component, Provider<EnquiryFilterBasePresenter<FilterItem>> provider) {
        return new FilterPresenterFactory(component, provider);
    }

    /**
     * bindEnquiryFilterPresenter must not return null; checkNotNull enforces this.
     */
    public static EnquiryFilterPresenter<FilterItem> provide(ActivityModule instance, EnquiryFilterBasePresenter<FilterItem> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindEnquiryFilterPresenter(presenter));
    }

    @Override
    public EnquiryFilterPresenter<FilterItem> get() {
        return provide(component, provider.get());
    }
}
