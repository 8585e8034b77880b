/*
 * Hands out the Context that AppModule.provideContext returns. get() calls the static
 * provideContext, which needs no upstream provider and reads only the module.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider {
    public final AppModule module;

    public ContextFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ContextFactory create(AppModule appModule) {
        return new ContextFactory(appModule);
    }

    public static Context provideContext(AppModule appModule) {
        // A null Context from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
