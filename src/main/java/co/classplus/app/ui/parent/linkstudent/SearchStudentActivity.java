/*
 * An activity that only receives a search-student presenter through field injection; nothing here
 * sets a layout or attaches the presenter.
 */
package co.classplus.app.ui.parent.linkstudent;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import linkstudent.SearchStudentMvpView;
import linkstudent.SearchStudentView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SearchStudentActivity extends BaseActivity {
    @Inject
    public SearchStudentView<SearchStudentMvpView> presenter;
}
