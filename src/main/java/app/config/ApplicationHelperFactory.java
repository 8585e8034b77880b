/*
 * Provider that builds a new EnvironmentManager around the Application from its held provider each
 * time get() runs. create wraps a provider into a factory, and newInstance builds directly from an
 * Application instance.
 */
package app.config;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationHelperFactory implements Provider {
  public final Provider<Application> applicationProvider;

  public ApplicationHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationHelperFactory create(Provider<Application> applicationProvider) {
    return new ApplicationHelperFactory(applicationProvider);
  }

  public static EnvironmentManager newInstance(Application application) {
    return new EnvironmentManager(application);
  }

  @Override
  public EnvironmentManager get() {
    return newInstance(applicationProvider.get());
  }
}
