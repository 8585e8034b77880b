package co.classplus.app.ui.common.videostore.editCourse.subcategorySelection;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class MultiItemSelectActivity extends BaseActivity {
}
