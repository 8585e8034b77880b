/*
 * A factory for EditEnquiryPresenter. It holds one provider for each constructor dependency, and
 * on every get it pulls an instance from each and passes them to newInstance, which calls the
 * constructor. create is a static shortcut to the constructor, with the same argument order.
 */
package app.editenquiry;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Stores providers; each get() resolves all three dependencies again.
 */
public final class EditEnquiryPresenterProvider<V extends EditEnquiryView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the CompositeDisposable, the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Order is api, scheduler, disposables, unlike field declaration order.
   */
  public EditEnquiryPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V extends EditEnquiryView> EditEnquiryPresenterProvider<V> create(Provider<DelegatingApiService> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    return new EditEnquiryPresenterProvider<>(provider, provider2, provider3);
  }

  /**
   * Constructs a presenter from given instances, bypassing the providers.
   */
  public static <V extends EditEnquiryView> EditEnquiryPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // No provider is involved here, so each argument is used exactly as given.
    return new EditEnquiryPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  /**
   * Returns a new EditEnquiryPresenter on each call.
   */
  @Override
  public EditEnquiryPresenter<V> get() {
    // The arguments are passed as api, scheduler, disposables, in the order of newInstance's
    // parameter list.
    return EditEnquiryPresenterProvider.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
