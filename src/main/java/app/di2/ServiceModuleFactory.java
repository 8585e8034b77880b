package app.di2;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

/**
 * Factory for the CompositeDisposable binding. Since provideSomething builds a new object, each get() yields a new
 * CompositeDisposable.
 */
public final class ServiceModuleFactory implements Provider {
  public final ServiceModule module;

  public ServiceModuleFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideWrapped(module);
  }

  public static ServiceModuleFactory create(ServiceModule module) {
    return new ServiceModuleFactory(module);
  }

  /**
   * Static form of get(); passes the module's result through checkNotNullFromProvides.
   */
  public static CompositeDisposable provideWrapped(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSomething());
  }
}
