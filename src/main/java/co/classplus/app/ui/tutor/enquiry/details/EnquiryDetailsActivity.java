package co.classplus.app.ui.tutor.enquiry.details;

import app.di.enquiry.EnquiryDetailsView;
import app.di.enquiry.EnquiryListCallbackView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EnquiryDetailsActivity extends BaseActivity {
    @Inject
    public EnquiryDetailsView<EnquiryListCallbackView> presenter;
}
