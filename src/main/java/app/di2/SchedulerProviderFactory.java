/*
 * Hands out a SchedulerProvider from ServiceModule.provideSchedulerProvider, which constructs a
 * new SchedulerProviderImpl on each call, so each get() returns a distinct object.
 */
package app.di2;

import javax.inject.Provider;
import schedulers.SchedulerProvider;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Provider {
  public final ServiceModule module;

  public SchedulerProviderFactory(ServiceModule module) {
    this.module = module;
  }

  /**
   * Unlike the ActivityModule factories, there is no inner provider here; the module alone builds
   * the value.
   */
  @Override
  public SchedulerProvider get() {
    return provideWrapped(module);
  }

  public static SchedulerProviderFactory create(ServiceModule module) {
    return new SchedulerProviderFactory(module);
  }

  /**
   * Static form of get(); the module's new instance passes through checkNotNullFromProvides.
   */
  public static SchedulerProvider provideWrapped(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
