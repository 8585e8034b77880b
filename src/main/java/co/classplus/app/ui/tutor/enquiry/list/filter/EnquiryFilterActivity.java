package co.classplus.app.ui.tutor.enquiry.list.filter;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EnquiryFilterActivity extends BaseActivity {
}
