/*
 * Supplies a SelectTopicMvpPresenter by fetching a SelectTopicPresenter from the upstream provider
 * and binding it through the ActivityModule's bindSelectTopicPresenter method. The module and
 * provider are stored once and read only by get().
 */
package app.di2;

import co.classplus.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter;
import dagger.internal.Preconditions;
import selecttopic.SelectTopicView;

import javax.inject.Provider;

public final class SelectTopicPresenterFactory implements Provider<selecttopic.SelectTopicMvpPresenter<selecttopic.SelectTopicView>> {
   public final ActivityModule component;
   public final Provider<SelectTopicPresenter<SelectTopicView>> provider;

   public SelectTopicPresenterFactory(ActivityModule component, Provider<SelectTopicPresenter<SelectTopicView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static SelectTopicPresenterFactory create(ActivityModule module, Provider<SelectTopicPresenter<SelectTopicView>> provider) {
      return new SelectTopicPresenterFactory(module, provider);
   }

   public static selecttopic.SelectTopicMvpPresenter<selecttopic.SelectTopicView> provideSelectTopicPresenter(ActivityModule module, SelectTopicPresenter<SelectTopicView> presenter) {
      // Usable without an instance; a null module result raises NullPointerException.
      return Preconditions.checkNotNull(module.bindSelectTopicPresenter(presenter));
   }

   @Override
   public selecttopic.SelectTopicMvpPresenter<selecttopic.SelectTopicView> get() {
      // The fetch comes before the binding, and both repeat on each call.
      return provideSelectTopicPresenter(this.component, this.provider.get());
   }
}
