/*
 * Supplies a CategoriesMvpPresenter over CategoriesView by taking a CategoriesPresenterImpl from
 * the upstream provider and binding it through the ActivityModule's bindCategoriesPresenter
 * method. Both dependencies are fixed at construction.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<categories.CategoriesMvpPresenter<categories.CategoriesView>> {
   public final ActivityModule component;
   public final Provider<categories.CategoriesPresenterImpl<categories.CategoriesView>> provider;

   public RepositoryFactory(ActivityModule component, Provider<categories.CategoriesPresenterImpl<categories.CategoriesView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static categories.CategoriesMvpPresenter<categories.CategoriesView> provideRepository(ActivityModule module, categories.CategoriesPresenterImpl<categories.CategoriesView> presenter) {
      // A null binding result is rejected with NullPointerException.
      return Preconditions.checkNotNull(module.bindCategoriesPresenter(presenter));
   }

   public static RepositoryFactory create(ActivityModule module, Provider<categories.CategoriesPresenterImpl<categories.CategoriesView>> provider) {
      // Stores the arguments without invoking the provider.
      return new RepositoryFactory(module, provider);
   }

   @Override
   public categories.CategoriesMvpPresenter<categories.CategoriesView> get() {
      // No caching; each call resolves anew.
      return provideRepository(this.component, this.provider.get());
   }
}
