package co.classplus.app.ui.tutor.feemanagement.settings.taxdetails;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class TaxDetailsActivity extends BaseActivity {
}
