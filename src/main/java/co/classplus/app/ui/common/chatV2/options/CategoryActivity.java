/*
 * Holds only the field-injected presenter, typed with AssignmentAdapter as its view; the DI graph
 * fills it.
 */
package co.classplus.app.ui.common.chatV2.options;

import app.di.categories.AssignmentAdapter;
import app.di.categories.CategoryPresenter;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CategoryActivity extends BaseActivity {
    @Inject
    public CategoryPresenter<AssignmentAdapter> presenter;
}
