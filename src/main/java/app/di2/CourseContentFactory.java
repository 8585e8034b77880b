/*
 * Turns a provider of CategoryPresenterImpl<AssignmentAdapter> into a provider of the
 * CategoryPresenter<AssignmentAdapter> interface, sending each implementation through
 * ActivityModule.bindCategoryPresenter; create and the constructor only store their arguments, and
 * all work happens in get.
 */
package app.di2;

import javax.inject.Provider;

public final class CourseContentFactory implements Provider<app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter>> {
    public final ActivityModule component;
    public final Provider<app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter>> provider;

    public CourseContentFactory(ActivityModule component, Provider<app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CourseContentFactory create(ActivityModule component, Provider<app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter>> provider) {
        return new CourseContentFactory(component, provider);
    }

    public static app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter> provide(ActivityModule instance, app.di.categories.CategoryPresenterImpl<app.di.categories.AssignmentAdapter> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindCategoryPresenter(presenter));
    }

    @Override
    public app.di.categories.CategoryPresenter<app.di.categories.AssignmentAdapter> get() {
        // The implementation is requested on every call, so two get calls return the same object
        // only if the inner provider does.
        return provide(component, provider.get());
    }
}
