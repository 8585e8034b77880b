/*
 * Creates ChatContactsPresenter objects for a javax.inject.Provider graph. On each get call the
 * three stored providers are asked for the data service, schedulers and disposables. newPresenter
 * passes those values to the presenter constructor in that order. The type parameter V, bounded by
 * ChatContactsView, only carries through to the presenter's type, and create infers it from the
 * call site.
 */
package chatcontacts;

import app.data.DelegatingApiService;
import co.classplus.app.ui.common.chat.contacts.ChatContactsPresenter;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatContactsPresenterProvider<V extends ChatContactsView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public ChatContactsPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Builds a fresh presenter on every call; this class caches no instance.
   */
  @Override
  public ChatContactsPresenter<V> get() {
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), helperProvider.get());
  }

  public static <V extends ChatContactsView> ChatContactsPresenterProvider<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> helperProvider) {
    return new ChatContactsPresenterProvider<V>(dataManagerProvider, schedulerProvider, helperProvider);
  }

  public static <V extends ChatContactsView> ChatContactsPresenter<V> newPresenter(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable helper) {
    return new ChatContactsPresenter<V>(dataManager, schedulerProvider, helper);
  }
}
