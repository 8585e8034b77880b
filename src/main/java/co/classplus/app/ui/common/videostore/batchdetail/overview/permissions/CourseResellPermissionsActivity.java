package co.classplus.app.ui.common.videostore.batchdetail.overview.permissions;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CourseResellPermissionsActivity extends BaseActivity {
}
