/*
 * Supplies a CategoryPresenter over AssignmentAdapter by obtaining a CategoryPresenterImpl from
 * the upstream provider and routing it through the ActivityModule's bindCategoryPresenter method.
 * The factory holds no state beyond those two references.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelFactory implements Provider<app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter>> {
   public final ActivityModule component;
   public final Provider<app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter>> provider;

   public ModelFactory(ActivityModule component, Provider<app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter> provideModel(ActivityModule module, app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter> presenter) {
      // A null result from the module is rejected with NullPointerException.
      return Preconditions.checkNotNull(module.bindCategoryPresenter(presenter));
   }

   public static ModelFactory create(ActivityModule module, Provider<app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter>> provider) {
      // Same effect as the constructor; the provider is not consulted here.
      return new ModelFactory(module, provider);
   }

   @Override
   public app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter> get() {
      // Resolves afresh on every call.
      return provideModel(this.component, this.provider.get());
   }
}
