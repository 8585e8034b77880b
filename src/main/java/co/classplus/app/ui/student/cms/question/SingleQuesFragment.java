/*
 * Fragment holding the injected question presenter; its bindViews override has an empty body, so
 * it binds no views of its own.
 */
package co.classplus.app.ui.student.cms.question;

import android.view.View;
import app.mvp.PermissionFragment;
import app.presenter.quiz.QuesPresenter;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class SingleQuesFragment extends PermissionFragment {
    @Inject
    public QuesPresenter<Object> presenter;

    @Override
    public void bindViews(View view) {
    }
}
