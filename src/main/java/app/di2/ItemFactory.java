/*
 * Supplies a GradingPresenterContract by taking a GradingPresenter from the upstream provider and
 * routing it through the ActivityModule's bindGradingPresenter method each time get() runs.
 */
package app.di2;

import app.grading.GradingPresenter;
import app.grading.GradingPresenterContract;
import app.grading.GradingView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemFactory implements Provider<GradingPresenterContract<GradingView>> {
   public final ActivityModule component;
   public final Provider<GradingPresenter<GradingView>> provider;

   public ItemFactory(ActivityModule component, Provider<GradingPresenter<GradingView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   /**
    * Static alternative to the constructor with identical effect.
    */
   public static ItemFactory create(ActivityModule module, Provider<GradingPresenter<GradingView>> provider) {
      return new ItemFactory(module, provider);
   }

   public static GradingPresenterContract<GradingView> provideItem(ActivityModule module, GradingPresenter<GradingView> presenter) {
      // Throws NullPointerException when the module yields null.
      return Preconditions.checkNotNull(module.bindGradingPresenter(presenter));
   }

   @Override
   public GradingPresenterContract<GradingView> get() {
      // Each call fetches and binds again.
      return provideItem(this.component, this.provider.get());
   }
}
