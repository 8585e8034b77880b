/*
 * Supplies the Application held by AppModule to a Dagger graph: get() delegates to the static
 * provideApplication, which asks the module for it and refuses a null result.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
    public final AppModule module;

    public ApplicationFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ApplicationFactory create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    public static Application provideApplication(AppModule appModule) {
        // checkNotNullFromProvides throws NullPointerException if the module's provideApplication
        // returns null.
        return Preconditions.checkNotNullFromProvides(appModule.provideApplication());
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }
}
