package co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting;

import android.content.Context;
import android.content.Intent;

import app.talberix.ui.PaymentsPresenterContract;
import app.talberix.ui.PaymentsView;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.ui.base.BaseActivity;
import java.util.ArrayList;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject): all instalments of one section of the payments tab. */
public class PaymentsListingActivity extends BaseActivity {
    public static final String PARAM_INSTALMENTS_TYPE = "PARAM_INSTALMENTS_TYPE";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_INSTALMENTS = "PARAM_INSTALMENTS";

    @Inject
    public PaymentsPresenterContract<PaymentsView> photoAttachments;

    public static Intent newIntent(Context context, int instalmentsType, String title, ArrayList<FeeTransaction> instalments) {
        return new Intent(context, PaymentsListingActivity.class)
                .putExtra(PARAM_INSTALMENTS_TYPE, instalmentsType)
                .putExtra(PARAM_TITLE, title)
                .putParcelableArrayListExtra(PARAM_INSTALMENTS, instalments);
    }
}
