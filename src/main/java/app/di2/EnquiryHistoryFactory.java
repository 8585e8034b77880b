/*
 * Provides EnquiryHistoryView<EnquiryHistoryMvpView>, filled by the EnquiryHistoryPresenter from
 * the tutor enquiry package: get fetches that presenter from the inner provider and returns the
 * result of ActivityModule.bindEnquiryHistoryPresenter.
 */
package app.di2;

import javax.inject.Provider;
import app.presenter.enquiry.EnquiryHistoryMvpView;
import app.presenter.enquiry.EnquiryHistoryView;

public final class EnquiryHistoryFactory implements Provider<EnquiryHistoryView<EnquiryHistoryMvpView>> {
    public final ActivityModule component;
    /**
     * Read only inside get, once per call; whether each call sees a new presenter is decided by
     * this provider, not by the factory.
     */
    public final Provider<co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<app.presenter.enquiry.EnquiryHistoryMvpView>> provider;

    public EnquiryHistoryFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<app.presenter.enquiry.EnquiryHistoryMvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static EnquiryHistoryFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<app.presenter.enquiry.EnquiryHistoryMvpView>> provider) {
        return new EnquiryHistoryFactory(component, provider);
    }

    public static EnquiryHistoryView<EnquiryHistoryMvpView> provide(ActivityModule instance, co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<app.presenter.enquiry.EnquiryHistoryMvpView> presenter) {
        // Usable without a factory instance; checkNotNull rejects a null module result with
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(instance.bindEnquiryHistoryPresenter(presenter));
    }

    @Override
    public EnquiryHistoryView<EnquiryHistoryMvpView> get() {
        return provide(component, provider.get());
    }
}
