/*
 * Makes dashboard.DashboardMvpPresenter<DashboardView> injectable. It takes the home-dashboard
 * DashboardPresenter from providerProvider and returns what ActivityModule.bindDashboardPresenter
 * gives for it. get() adds only the two field reads in front of the static method.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DashboardPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<co.classplus.app.ui.tutor.home.dashboard.DashboardPresenter<dashboard.DashboardView>> providerProvider;

  public DashboardPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.home.dashboard.DashboardPresenter<dashboard.DashboardView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Each call reaches the provider again; no result is memoised in this class.
   */
  @Override
  public dashboard.DashboardMvpPresenter<dashboard.DashboardView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static DashboardPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.home.dashboard.DashboardPresenter<dashboard.DashboardView>> provider) {
    return new DashboardPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to bindDashboardPresenter's result.
   */
  public static dashboard.DashboardMvpPresenter<dashboard.DashboardView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.home.dashboard.DashboardPresenter<dashboard.DashboardView> provider) {
    // A null binding triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindDashboardPresenter(provider));
  }
}
