package app.di2;

import co.classplus.app.ui.tutor.home.dashboard.DashboardScreen;
import dashboard.DashboardPresenter;
import dashboard.DashboardView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory binding DashboardScreen to the DashboardPresenter contract through ActivityModule.
 */
public final class DashboardPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<DashboardScreen<DashboardView>> providerProvider;

  public DashboardPresenterFactory(ActivityModule component,
      Provider<DashboardScreen<DashboardView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public DashboardPresenter<DashboardView> get() {
    // Each call performs a new lookup on providerProvider; no result is kept.
    return provideWrapped(component, providerProvider.get());
  }

  public static DashboardPresenterFactory create(ActivityModule component,
      Provider<DashboardScreen<DashboardView>> provider) {
    return new DashboardPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to bindDashboardPresenter's result.
   */
  public static DashboardPresenter<DashboardView> provideWrapped(ActivityModule instance,
      DashboardScreen<DashboardView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindDashboardPresenter(provider));
  }
}
