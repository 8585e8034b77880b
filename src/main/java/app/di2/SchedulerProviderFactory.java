package app.di2;

import javax.inject.Provider;
import schedulers.SchedulerProvider;
import ur.b_2;

/**
 * Factory for SchedulerProvider. Because the module builds a new SchedulerProviderImpl per call,
 * every get() returns a new object.
 */
public final class SchedulerProviderFactory implements Provider {
  public final ServiceModule module;

  public SchedulerProviderFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideWrapped(module);
  }

  public static SchedulerProviderFactory create(ServiceModule module) {
    return new SchedulerProviderFactory(module);
  }

  /**
   * Static form of get(); the module's new instance passes through b_2.d.
   */
  public static SchedulerProvider provideWrapped(ServiceModule instance) {
    return b_2.d(instance.provideSchedulerProvider());
  }
}
