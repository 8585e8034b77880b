package app.di.categories;

import co.classplus.app.ui.common.chatV2.options.CategoryActivity;

import dagger.MembersInjector;

public final class CategoryActivityMembersInjector implements MembersInjector<CategoryActivity> {

    /**
     * Assigns the presenter field directly; the activity's presenter field must stay non-private
     * for this to compile.
     */
    public static void injectPresenter(CategoryActivity categoryActivity, CategoryPresenter<AssignmentAdapter> categoryPresenter) {
        categoryActivity.presenter = categoryPresenter;
    }

}
