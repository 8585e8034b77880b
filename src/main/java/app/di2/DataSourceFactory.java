/*
 * Turns AppPreferences from the upstream provider into a LocalApiService by passing them to the
 * AppModule's bindStore method, doing so lazily on each get().
 */
package app.di2;

import app.prefs.AppPreferences;
import app.prefs.LocalApiService;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Provider<LocalApiService> {
   public final AppModule component;
   public final Provider<AppPreferences> provider;

   public DataSourceFactory(AppModule component, Provider<AppPreferences> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static DataSourceFactory create(AppModule module, Provider<AppPreferences> provider) {
      return new DataSourceFactory(module, provider);
   }

   /**
    * A null from bindStore raises NullPointerException rather than being returned.
    */
   public static LocalApiService provideDataSource(AppModule module, AppPreferences preferences) {
      return Preconditions.checkNotNull(module.bindStore(preferences));
   }

   @Override
   public LocalApiService get() {
      // Fetches the preferences afresh on each call; nothing is cached.
      return provideDataSource(this.component, this.provider.get());
   }
}
