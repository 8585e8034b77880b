/*
 * Resolves a LeaderboardPresenter on demand: get() obtains a LeaderboardPresenterImpl from the
 * stored provider and routes it through the ActivityModule. The module and provider are kept as
 * public final fields, set once at construction.
 */
package app.di2;

import app.adapter.LeaderboardPresenter;
import app.adapter.LeaderboardView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps LeaderboardPresenterImpl to the LeaderboardPresenter type through the module, although the
 * factory is named for details.
 */
public final class DetailsFactory implements Provider<LeaderboardPresenter<LeaderboardView>> {
   public final ActivityModule component;
   /**
    * Consulted only inside get(), never by the constructor or create.
    */
   public final Provider<app.adapter.LeaderboardPresenterImpl<app.adapter.LeaderboardView>> provider;

   public DetailsFactory(ActivityModule component, Provider<app.adapter.LeaderboardPresenterImpl<app.adapter.LeaderboardView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static DetailsFactory create(ActivityModule module, Provider<app.adapter.LeaderboardPresenterImpl<app.adapter.LeaderboardView>> provider) {
      return new DetailsFactory(module, provider);
   }

   /**
    * Throws NullPointerException when bindLeaderboardPresenter returns null, so null never reaches
    * the caller.
    */
   public static LeaderboardPresenter<LeaderboardView> provideDetails(ActivityModule module, app.adapter.LeaderboardPresenterImpl<app.adapter.LeaderboardView> presenter) {
      return Preconditions.checkNotNull(module.bindLeaderboardPresenter(presenter));
   }

   @Override
   public LeaderboardPresenter<LeaderboardView> get() {
      // Each invocation repeats the provider lookup and the binding; this class retains no
      // instance.
      return provideDetails(this.component, this.provider.get());
   }
}
