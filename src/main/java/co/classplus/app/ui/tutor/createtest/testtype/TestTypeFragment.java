package co.classplus.app.ui.tutor.createtest.testtype;

import android.view.View;
import app.mvp.PermissionFragment;
import javax.inject.Inject;
import testtype.TestTypeMvpPresenter;
import testtype.TestTypeView;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class TestTypeFragment extends PermissionFragment {
    /** The test-type presenter, under the field name its injector writes. */
    @Inject
    public TestTypeMvpPresenter<TestTypeView> isEditMode;

    /**
     * Nothing is bound here; the presenter field is filled only by injection.
     */
    @Override
    public void bindViews(View view) {
    }
}
