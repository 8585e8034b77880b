/*
 * Supplies a LandingMvpPresenter by fetching a LandingPresenter from the upstream provider and
 * binding it through the ActivityModule's bindLandingPresenter method each time get() runs.
 */
package app.di2;

import app.ui.landing.LandingMvpPresenter;
import app.ui.landing.LandingMvpView;
import app.ui.landing.LandingPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsFactory implements Provider<LandingMvpPresenter<LandingMvpView>> {
   public final ActivityModule component;
   public final Provider<LandingPresenter<LandingMvpView>> provider;

   public StatsFactory(ActivityModule component, Provider<LandingPresenter<LandingMvpView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static StatsFactory create(ActivityModule module, Provider<LandingPresenter<LandingMvpView>> provider) {
      // Static counterpart of the constructor; the provider is not called here.
      return new StatsFactory(module, provider);
   }

   public static LandingMvpPresenter<LandingMvpView> provideStats(ActivityModule module, LandingPresenter<LandingMvpView> presenter) {
      // A null module result is turned into a NullPointerException.
      return Preconditions.checkNotNull(module.bindLandingPresenter(presenter));
   }

   @Override
   public LandingMvpPresenter<LandingMvpView> get() {
      // Each call fetches and binds again.
      return provideStats(this.component, this.provider.get());
   }
}
