/*
 * Supplies a LiveClassCreateView on demand by pulling a LiveSessionPresenter from the upstream
 * provider and handing it to the ActivityModule's bindLiveSessionPresenter method. Nothing is
 * resolved at construction, and each get() call repeats the whole chain.
 */
package app.di2;

import app.folder.selection.LiveClassCreateView;
import app.folder.selection.LiveSessionPresenter;
import app.folder.selection.LiveSessionView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Provider<LiveClassCreateView<LiveSessionView>> {
   public final ActivityModule component;
   public final Provider<LiveSessionPresenter<LiveSessionView>> provider;

   public AdapterFactory(ActivityModule component, Provider<LiveSessionPresenter<LiveSessionView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   /**
    * Rejects a null result from the module with a NullPointerException, so callers never receive
    * null from this path.
    */
   public static LiveClassCreateView<LiveSessionView> provideAdapter(ActivityModule module, LiveSessionPresenter<LiveSessionView> presenter) {
      return Preconditions.checkNotNull(module.bindLiveSessionPresenter(presenter));
   }

   public static AdapterFactory create(ActivityModule module, Provider<LiveSessionPresenter<LiveSessionView>> provider) {
      return new AdapterFactory(module, provider);
   }

   @Override
   public LiveClassCreateView<LiveSessionView> get() {
      // Calls the upstream provider on every invocation; this class caches no result.
      return provideAdapter(this.component, this.provider.get());
   }
}
