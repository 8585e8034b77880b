/*
 * Builds InjectedPresenter objects from five providers for dependency injection. get() asks each
 * provider once, left to right, for a Context, a LocalApiService, a RemoteApiService, a FileStore
 * and a ContentHelper. newInstance passes them to the InjectedPresenter constructor in that order,
 * so each call yields a new instance.
 */
package app.data;

import android.content.Context;

import co.classplus.app.data.storage.FileStore;

import api.remote.RemoteApiService;

import co.classplus.app.data.content.ContentHelper;

import app.prefs.LocalApiService;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get()'s InjectedPresenter return type is visible only when
 * the caller holds this class.
 */
public final class ContextBoundFactory implements Provider {
    public final Provider<Context> contextProvider;
    /**
     * Each field from here on is matched to its constructor argument by position and type:
     * LocalApiService, RemoteApiService, FileStore, ContentHelper, in that order.
     */
    public final Provider<LocalApiService> appDataProvider;
    public final Provider<RemoteApiService> configProvider;
    public final Provider<FileStore> networkProvider;
    public final Provider<ContentHelper> preferencesProvider;

    public ContextBoundFactory(Provider<Context> contextProvider,
                               Provider<LocalApiService> appDataProvider,
                               Provider<RemoteApiService> configProvider,
                               Provider<FileStore> networkProvider,
                               Provider<ContentHelper> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.appDataProvider = appDataProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider,
                                             Provider<LocalApiService> appDataProvider,
                                             Provider<RemoteApiService> configProvider,
                                             Provider<FileStore> networkProvider,
                                             Provider<ContentHelper> preferencesProvider) {
        return new ContextBoundFactory(contextProvider, appDataProvider,
                configProvider, networkProvider, preferencesProvider);
    }

    /**
     * All five parameter types differ, so a reordered call fails to compile instead of swapping
     * values.
     */
    public static InjectedPresenter newInstance(Context context, LocalApiService appData, RemoteApiService config, FileStore network, ContentHelper preferences) {
        return new InjectedPresenter(context, appData, config, network, preferences);
    }

    @Override
    public InjectedPresenter get() {
        return newInstance(contextProvider.get(), appDataProvider.get(), configProvider.get(),
                networkProvider.get(), preferencesProvider.get());
    }
}
