package co.classplus.app.ui.tutor.enquiry.list;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EnquiriesActivity extends BaseActivity {
}
