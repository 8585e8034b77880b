/*
 * Provides RemoteApiService through AppModule.bindRepository, which receives the ApiClientImpl the
 * inner provider yields on each get and returns it unchanged.
 */
package app.di2;

import api.remote.ApiClientImpl;
import api.remote.RemoteApiService;
import javax.inject.Provider;

public final class RepositoryBindFactory implements Provider<RemoteApiService> {
    public final AppModule module;
    public final Provider<ApiClientImpl> provider;

    public RepositoryBindFactory(AppModule module, Provider<ApiClientImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryBindFactory create(AppModule module, Provider<ApiClientImpl> provider) {
        return new RepositoryBindFactory(module, provider);
    }

    public static RemoteApiService provide(AppModule instance, ApiClientImpl repository) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindRepository(repository));
    }

    @Override
    public RemoteApiService get() {
        // Holds no cache: every call runs the inner provider and bindRepository, so any
        // single-instance behaviour comes from outside this class.
        return provide(module, provider.get());
    }
}
