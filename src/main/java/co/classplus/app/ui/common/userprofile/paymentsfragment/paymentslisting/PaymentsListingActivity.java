/*
 * Renders one full section of instalments that the caller passes in the intent, without loading
 * anything itself. newIntent packs the section type, title and Parcelable list. onCreate wraps the
 * content root in an InstalmentViewHolder, sets the title, hides view-more and inflates one row
 * per instalment into the holder's container.
 */
package co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.studentpayments.ui.InstalmentViewHolder;
import app.studentpayments.ui.PaymentsPresenterContract;
import app.studentpayments.ui.PaymentsView;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject): all instalments of one section of the payments tab. */
public class PaymentsListingActivity extends BaseActivity {
    public static final String PARAM_INSTALMENTS_TYPE = "PARAM_INSTALMENTS_TYPE";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_INSTALMENTS = "PARAM_INSTALMENTS";

    @Inject
    public PaymentsPresenterContract<PaymentsView> photoAttachments;

    /**
     * instalmentsType is handed to each row's binding unchanged; the list travels as Parcelables
     * inside the intent.
     */
    public static Intent newIntent(Context context, int instalmentsType, String title, ArrayList<FeeTransaction> instalments) {
        return new Intent(context, PaymentsListingActivity.class)
                .putExtra(PARAM_INSTALMENTS_TYPE, instalmentsType)
                .putExtra(PARAM_TITLE, title)
                .putParcelableArrayListExtra(PARAM_INSTALMENTS, instalments);
    }

    /** The tab's section (1 due, 2 upcoming, 3 paid) with every instalment it was given, each row bound as the tab binds it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_listing);
        // The whole content view serves as the section's item view, so the holder finds its title,
        // view-more and container inside this activity's layout.
        InstalmentViewHolder section = new InstalmentViewHolder(findViewById(android.R.id.content), null, null);
        section.getSectionNameView().setText(getIntent().getStringExtra(PARAM_TITLE));
        // Every instalment is already shown here, so the view-more link is hidden.
        section.getViewMoreView().setVisibility(View.GONE);
        // PARAM_INSTALMENTS must be set, as newIntent always does; an empty list leaves the
        // section without rows.
        ArrayList<FeeTransaction> instalments = getIntent().getParcelableArrayListExtra(PARAM_INSTALMENTS);
        for (FeeTransaction instalment : instalments) {
            // Inflating with the container as parent but attachToRoot false gives the row the
            // container's layout params, and addView then attaches it once.
            View row = getLayoutInflater().inflate(R.layout.layout_user_profile_installment_item, section.getInstalmentContainer(), false);
            // A missing type reads as 0.
            section.bindInstalmentView(row, instalment, getIntent().getIntExtra(PARAM_INSTALMENTS_TYPE, 0));
            section.getInstalmentContainer().addView(row);
        }
    }
}
