/*
 * Provides a BroadcastContract by taking a BroadcastPresenter from the upstream provider and
 * passing it through the ActivityModule's bindBroadcastPresenter method each time get() runs.
 */
package app.di2;

import app.broadcast.BroadcastContract;
import app.broadcast.BroadcastPresenter;
import app.broadcast.BroadcastView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SourceFactory implements Provider<BroadcastContract<BroadcastView>> {
   public final ActivityModule component;
   public final Provider<BroadcastPresenter<BroadcastView>> provider;

   public SourceFactory(ActivityModule component, Provider<BroadcastPresenter<BroadcastView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static BroadcastContract<BroadcastView> provideSource(ActivityModule module, BroadcastPresenter<BroadcastView> presenter) {
      // Throws NullPointerException if the module returns null.
      return Preconditions.checkNotNull(module.bindBroadcastPresenter(presenter));
   }

   public static SourceFactory create(ActivityModule module, Provider<BroadcastPresenter<BroadcastView>> provider) {
      // Equivalent to the constructor; it does not touch the provider.
      return new SourceFactory(module, provider);
   }

   @Override
   public BroadcastContract<BroadcastView> get() {
      // No caching between calls.
      return provideSource(this.component, this.provider.get());
   }
}
