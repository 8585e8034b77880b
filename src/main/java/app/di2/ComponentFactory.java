package app.di2;

import data.ContentHelper;
import data.DatabaseHelper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ContentHelper by passing a DatabaseHelper through the app module binding; the names do
 * not reveal the type it yields.
 */
public final class ComponentFactory implements Provider {
    public final AppModule module;

    public final Provider<DatabaseHelper> provider;

    public ComponentFactory(AppModule appModule, Provider<DatabaseHelper> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ComponentFactory create(AppModule appModule, Provider<DatabaseHelper> provider) {
        return new ComponentFactory(appModule, provider);
    }

    public static ContentHelper provideComponent(AppModule appModule, DatabaseHelper helper) {
        // Null from the binding is rejected here.
        return Preconditions.checkNotNullFromProvides(appModule.bindDatabaseHelper(helper));
    }

    @Override
    public ContentHelper get() {
        // The helper is resolved from the provider each call.
        return provideComponent(this.module, this.provider.get());
    }
}
