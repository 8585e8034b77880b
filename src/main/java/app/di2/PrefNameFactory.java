/*
 * Provides the String bound under @Named("secondaryPrefsName") by calling
 * AppModule.provideDefaultPrefName on each get; that method returns a literal, so every call
 * yields an equal string.
 */
package app.di2;

import javax.inject.Provider;

public final class PrefNameFactory implements Provider<String> {
    public final AppModule module;

    public PrefNameFactory(AppModule module) {
        this.module = module;
    }

    public static PrefNameFactory create(AppModule module) {
        return new PrefNameFactory(module);
    }

    public static String provide(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDefaultPrefName());
    }

    @Override
    public String get() {
        return provide(module);
    }
}
