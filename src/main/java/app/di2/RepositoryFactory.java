package app.di2;

import categories.CategoriesContract;
import categories.CategoriesPresenter;
import categories.CategoriesView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CategoriesContract binding from the categories presenter, although the factory is
 * named for a repository.
 */
public final class RepositoryFactory implements Provider<CategoriesContract<CategoriesView>> {
   public final ActivityModule component;
   public final Provider<CategoriesPresenter<CategoriesView>> provider;

   public RepositoryFactory(ActivityModule component, Provider<CategoriesPresenter<CategoriesView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static CategoriesContract<CategoriesView> provideRepository(ActivityModule module, CategoriesPresenter<CategoriesView> presenter) {
      // Throws if the module returns null.
      return Preconditions.checkNotNull(module.bindCategoriesPresenter(presenter));
   }

   public static RepositoryFactory create(ActivityModule module, Provider<CategoriesPresenter<CategoriesView>> provider) {
      return new RepositoryFactory(module, provider);
   }

   @Override
   public CategoriesContract<CategoriesView> get() {
      // The presenter is drawn from the provider each time get runs.
      return provideRepository(this.component, this.provider.get());
   }
}
