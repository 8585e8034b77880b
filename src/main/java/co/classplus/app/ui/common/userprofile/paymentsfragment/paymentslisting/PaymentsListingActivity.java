package co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting;

import app.talberix.ui.PaymentsPresenterContract;
import app.talberix.ui.PaymentsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PaymentsListingActivity extends BaseActivity {
    @Inject
    public PaymentsPresenterContract<PaymentsView> photoAttachments;
}
