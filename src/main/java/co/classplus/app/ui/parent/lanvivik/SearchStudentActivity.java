package co.classplus.app.ui.parent.lanvivik;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import lanvivik.SearchStudentMvpView;
import lanvivik.SearchStudentView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SearchStudentActivity extends BaseActivity {
    /**
     * Dagger sets this field when the activity is injected, so it must stay non-private.
     */
    @Inject
    public SearchStudentView<SearchStudentMvpView> presenter;
}
