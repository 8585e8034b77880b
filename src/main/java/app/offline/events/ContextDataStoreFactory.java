/*
 * Dagger-style provider that builds a new OfflineDownloadSocketManager from a Context and a
 * DelegatingApiService taken from its two providers. newInstance does the construction directly
 * when both are already available.
 */
package app.offline.events;

import android.content.Context;

import app.data.DelegatingApiService;

import javax.inject.Provider;

public final class ContextDataStoreFactory implements Provider<OfflineDownloadSocketManager> {
  public final Provider<Context> contextProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public ContextDataStoreFactory(
      Provider<Context> contextProvider, Provider<DelegatingApiService> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ContextDataStoreFactory create(
      Provider<Context> contextProvider, Provider<DelegatingApiService> dataManagerProvider) {
    return new ContextDataStoreFactory(contextProvider, dataManagerProvider);
  }

  public static OfflineDownloadSocketManager newInstance(Context context, DelegatingApiService dataManager) {
    return new OfflineDownloadSocketManager(context, dataManager);
  }

  @Override
  public OfflineDownloadSocketManager get() {
    // Each call constructs a separate manager; nothing is cached here.
    return newInstance(contextProvider.get(), dataManagerProvider.get());
  }
}
