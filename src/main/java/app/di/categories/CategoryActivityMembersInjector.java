/*
 * Sets the presenter field of a CategoryActivity from an injected provider. injectMembers asks the
 * provider for one CategoryPresenter and passes it to injectPresenter, which writes it straight
 * onto the activity's field.
 */
package app.di.categories;

import co.classplus.app.ui.common.chatV2.options.CategoryActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryActivityMembersInjector implements MembersInjector<CategoryActivity> {
    private final Provider<CategoryPresenter<AssignmentAdapter>> categoryPresenterProvider;

    public CategoryActivityMembersInjector(Provider<CategoryPresenter<AssignmentAdapter>> categoryPresenterProvider) {
        this.categoryPresenterProvider = categoryPresenterProvider;
    }

    @Override
    public void injectMembers(CategoryActivity instance) {
        injectPresenter(instance, categoryPresenterProvider.get());
    }


    /**
     * Because it is static, a caller that already holds a presenter can assign it without an
     * injector instance or a provider.
     */
    public static void injectPresenter(CategoryActivity categoryActivity, CategoryPresenter<AssignmentAdapter> categoryPresenter) {
        categoryActivity.presenter = categoryPresenter;
    }

}
