package co.classplus.app.ui.tutor.enquiry.details.history;

import app.presenter.enquiry.EnquiryHistoryMvpView;
import app.presenter.enquiry.EnquiryHistoryView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EnquiryHistoryActivity extends BaseActivity {
    @Inject
    public EnquiryHistoryView<EnquiryHistoryMvpView> presenter;
}
