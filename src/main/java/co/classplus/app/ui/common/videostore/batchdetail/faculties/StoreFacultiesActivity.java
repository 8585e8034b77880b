package co.classplus.app.ui.common.videostore.batchdetail.faculties;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StoreFacultiesActivity extends BaseActivity {
}
