package co.classplus.app.ui.tutor.enquiry.create;

import app.inject.enquiry.EnquiryView;
import app.inject.enquiry.SelectableEnquiryView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddEnquiryActivity extends BaseActivity {
    @Inject
    public EnquiryView<SelectableEnquiryView> presenter;
}
