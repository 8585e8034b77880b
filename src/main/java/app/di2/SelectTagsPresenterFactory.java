/*
 * Provides a SelectTagsView by taking a SelectTagsPresenter from the upstream provider and passing
 * it to the ActivityModule's bindSelectTagsPresenter method. Nothing is resolved at construction.
 */
package app.di2;

import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsPresenter;
import dagger.internal.Preconditions;
import app.di.selecttags.FreeResourcesView;
import app.di.selecttags.SelectTagsView;

import javax.inject.Provider;

public final class SelectTagsPresenterFactory implements Provider<SelectTagsView<FreeResourcesView>> {
   public final ActivityModule component;
   /**
    * Read only inside get(), once per call.
    */
   public final Provider<SelectTagsPresenter<FreeResourcesView>> provider;

   public SelectTagsPresenterFactory(ActivityModule component, Provider<SelectTagsPresenter<FreeResourcesView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static SelectTagsPresenterFactory create(ActivityModule module, Provider<SelectTagsPresenter<FreeResourcesView>> provider) {
      return new SelectTagsPresenterFactory(module, provider);
   }

   public static SelectTagsView<FreeResourcesView> provideSelectTagsPresenter(ActivityModule module, SelectTagsPresenter<FreeResourcesView> presenter) {
      // Throws NullPointerException when the module yields null.
      return Preconditions.checkNotNull(module.bindSelectTagsPresenter(presenter));
   }

   @Override
   public SelectTagsView<FreeResourcesView> get() {
      // Results are not retained between calls.
      return provideSelectTagsPresenter(this.component, this.provider.get());
   }
}
