package co.classplus.app.ui.tutor.testdetails.testupdate;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class UpdateTestActivity extends BaseActivity {
    public static final String PARAM_ATTACHMENTS = "PARAM_ATTACHMENTS";

}
