package app.di2;

import javax.inject.Provider;
import ns.a_2;
import ur.b_2;

/**
 * Factory for the a_2 binding. Since provideSomething builds a new object, each get() yields a new
 * a_2.
 */
public final class ServiceModuleFactory implements Provider {
  public final ServiceModule module;

  public ServiceModuleFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    return provideWrapped(module);
  }

  public static ServiceModuleFactory create(ServiceModule module) {
    return new ServiceModuleFactory(module);
  }

  /**
   * Static form of get(); passes the module's result through b_2.d.
   */
  public static a_2 provideWrapped(ServiceModule instance) {
    return b_2.d(instance.provideSomething());
  }
}
