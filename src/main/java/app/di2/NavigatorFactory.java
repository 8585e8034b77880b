/*
 * Supplies a SchedulerProvider by calling the AppModule's provideAnalyticsTracker method; the
 * module is the sole dependency.
 */
package app.di2;

import dagger.internal.Preconditions;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class NavigatorFactory implements Provider<SchedulerProvider> {
   public final AppModule component;

   public NavigatorFactory(AppModule component) {
      this.component = component;
   }

   public static NavigatorFactory create(AppModule module) {
      return new NavigatorFactory(module);
   }

   public static SchedulerProvider provideNavigator(AppModule module) {
      // A null result raises NullPointerException rather than being returned.
      return Preconditions.checkNotNull(module.provideAnalyticsTracker());
   }

   @Override
   public SchedulerProvider get() {
      // Calls the module again on every request; no instance is kept.
      return provideNavigator(this.component);
   }
}
