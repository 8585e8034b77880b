/*
 * Declares the counselling presenter as an injected field, typed with CounsellingView; the DI
 * graph fills it when the activity is injected.
 */
package co.classplus.app.ui.common.counselling;

import co.classplus.app.ui.base.BaseActivity;
import counselling.injection.CounsellingPresenter;
import counselling.injection.CounsellingView;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CounsellingActivity extends BaseActivity {
    @Inject
    public CounsellingPresenter<CounsellingView> presenter;
}
