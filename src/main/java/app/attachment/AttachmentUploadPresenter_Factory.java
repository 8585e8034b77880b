/*
 * Supplies AttachmentUploadPresenter instances for the Dagger graph. It holds one javax.inject
 * Provider per constructor argument, and get() builds a new presenter each time from fresh values
 * of those providers. create wraps the providers, and newInstance builds a presenter directly from
 * concrete arguments.
 */
package app.attachment;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

public final class AttachmentUploadPresenter_Factory
    implements
        Provider<AttachmentUploadPresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public AttachmentUploadPresenter_Factory(
    Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AttachmentUploadPresenter get() {
    // Each call to get() asks all three providers again and returns a new presenter; nothing is
    // cached here.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), compositeDisposableProvider.get());
  }

  public static AttachmentUploadPresenter_Factory create(
    Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new AttachmentUploadPresenter_Factory(dataManagerProvider, schedulersProvider, compositeDisposableProvider);
  }

  public static AttachmentUploadPresenter newInstance(
    DelegatingApiService dataManager,
      SchedulerProvider schedulers,
      io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new AttachmentUploadPresenter(dataManager, schedulers, compositeDisposable);
  }
}
