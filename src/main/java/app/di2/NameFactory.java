/*
 * Supplies a String taken from the AppModule's provideLegacyPrefName method; there is no upstream
 * provider, so the module is the only input.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameFactory implements Provider<String> {
   public final AppModule component;

   public NameFactory(AppModule component) {
      this.component = component;
   }

   public static NameFactory create(AppModule module) {
      return new NameFactory(module);
   }

   public static String provideName(AppModule module) {
      // Throws NullPointerException if the module returns null.
      return Preconditions.checkNotNull(module.provideLegacyPrefName());
   }

   @Override
   public String get() {
      return provideName(this.component);
   }
}
