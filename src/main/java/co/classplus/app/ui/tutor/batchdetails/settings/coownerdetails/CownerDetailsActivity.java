package co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CownerDetailsActivity extends BaseActivity {
}
