package co.classplus.app.ui.tutor.createbatch.selectitem;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SelectActivity extends BaseActivity {
}
