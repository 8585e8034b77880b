/*
 * Provides ServiceContract from a ServicePresenter. get() asks servicePresenterProvider for a
 * presenter, and ServiceModule.provideServiceContract returns that same object typed as the
 * contract.
 */
package app.di2;

import javax.inject.Provider;
import services.ServiceContract;
import services.ServicePresenter;
import dagger.internal.Preconditions;

public final class ServiceContractFactory implements Provider {
  public final ServiceModule module;

  /**
   * The only provider in this factory; its result becomes the returned ServiceContract unchanged.
   */
  public final Provider<ServicePresenter> servicePresenterProvider;

  public ServiceContractFactory(ServiceModule module,
      Provider<ServicePresenter> servicePresenterProvider) {
    this.module = module;
    this.servicePresenterProvider = servicePresenterProvider;
  }

  @Override
  public ServiceContract get() {
    return provideWrapped(module, servicePresenterProvider.get());
  }

  public static ServiceContractFactory create(ServiceModule module,
      Provider<ServicePresenter> servicePresenterProvider) {
    return new ServiceContractFactory(module, servicePresenterProvider);
  }

  /**
   * Static helper; checkNotNullFromProvides is applied to the presenter returned by the module.
   */
  public static ServiceContract provideWrapped(ServiceModule instance,
      ServicePresenter servicePresenter) {
    // A null value leads to NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceContract(servicePresenter));
  }
}
