package co.classplus.app.ui.tutor.studentDetails.addparent;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddParentFromContactsActivity extends BaseActivity {
}
