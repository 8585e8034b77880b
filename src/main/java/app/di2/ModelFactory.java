package app.di2;

import app.videostore.category.CategoryPresenter;
import app.videostore.category.CategoryPresenterImpl;
import app.videostore.category.CategoryView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps CategoryPresenterImpl to the CategoryPresenter type via the module, although the factory is
 * named for a model.
 */
public final class ModelFactory implements Provider<CategoryPresenter<CategoryView>> {
   public final ActivityModule component;
   public final Provider<CategoryPresenterImpl<CategoryView>> provider;

   public ModelFactory(ActivityModule component, Provider<CategoryPresenterImpl<CategoryView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static CategoryPresenter<CategoryView> provideModel(ActivityModule module, CategoryPresenterImpl<CategoryView> presenter) {
      // Fails at injection if the module yields null.
      return Preconditions.checkNotNull(module.bindCategoryPresenter(presenter));
   }

   public static ModelFactory create(ActivityModule module, Provider<CategoryPresenterImpl<CategoryView>> provider) {
      return new ModelFactory(module, provider);
   }

   @Override
   public CategoryPresenter<CategoryView> get() {
      // The presenter is resolved lazily, on each get call.
      return provideModel(this.component, this.provider.get());
   }
}
