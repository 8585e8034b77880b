/*
 * Each get() asks the ContentRepository provider for a value and hands it, with the AppModule, to
 * provideComponent, which returns the module's bindDatabaseHelper result typed as ContentHelper.
 * Module and provider are fixed at construction, and the repository is not kept between calls.
 */
package app.di2;

import co.classplus.app.data.content.ContentHelper;
import content.ContentRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ContentHelper by passing a ContentRepository through the app module binding; the names do
 * not reveal the type it yields.
 */
public final class ComponentFactory implements Provider {
    public final AppModule module;

    public final Provider<ContentRepository> provider;

    public ComponentFactory(AppModule appModule, Provider<ContentRepository> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ComponentFactory create(AppModule appModule, Provider<ContentRepository> provider) {
        return new ComponentFactory(appModule, provider);
    }

    public static ContentHelper provideComponent(AppModule appModule, ContentRepository helper) {
        // A null from bindDatabaseHelper raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.bindDatabaseHelper(helper));
    }

    @Override
    public ContentHelper get() {
        return provideComponent(this.module, this.provider.get());
    }
}
