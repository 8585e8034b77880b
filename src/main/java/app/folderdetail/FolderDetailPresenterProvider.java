/*
 * Creates FolderDetailPresenter objects for injection. Each get() asks the data-manager, scheduler
 * and CompositeDisposable providers for one value each and hands them to newInstance, which
 * constructs a new presenter. create is a static shortcut for the constructor. V only fixes the
 * view type of the returned presenter and is erased at runtime.
 */
package app.folderdetail;

import app.data.DelegatingApiService;

import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class FolderDetailPresenterProvider<V extends FolderDetailMvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Argument order is data manager, SchedulerProvider, then CompositeDisposable, matching create
   * and the FolderDetailPresenter constructor. Swapping the last two would not compile, because
   * the provider types differ.
   */
  public FolderDetailPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <V extends FolderDetailMvpView> FolderDetailPresenterProvider<V> create(
      Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new FolderDetailPresenterProvider<>(provider, provider2, provider3);
  }

  public static <V extends FolderDetailMvpView> FolderDetailPresenter<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new FolderDetailPresenter<>(apiService, schedulerProvider, compositeDisposable);
  }

  @Override
  public FolderDetailPresenter<V> get() {
    return FolderDetailPresenterProvider.newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
  }
}
