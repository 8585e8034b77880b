package app.di2;

import app.category2.CategoryPresenter;
import app.category2.CategoryPresenterImpl;
import app.category2.CategoryView;
import javax.inject.Provider;

/**
 * Provider that exposes a CategoryPresenterImpl as CategoryPresenter through ActivityModule. The
 * class name mentions course content, but the bound types are category ones.
 */
public final class CourseContentFactory implements Provider<CategoryPresenter<CategoryView>> {
    public final ActivityModule component;
    public final Provider<CategoryPresenterImpl<CategoryView>> provider;

    public CourseContentFactory(ActivityModule component, Provider<CategoryPresenterImpl<CategoryView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CourseContentFactory create(ActivityModule component, Provider<CategoryPresenterImpl<CategoryView>> provider) {
        return new CourseContentFactory(component, provider);
    }

    /**
     * The module's binding result is checked for null before use.
     */
    public static CategoryPresenter<CategoryView> provide(ActivityModule instance, CategoryPresenterImpl<CategoryView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindCategoryPresenter(presenter));
    }

    @Override
    public CategoryPresenter<CategoryView> get() {
        return provide(component, provider.get());
    }
}
