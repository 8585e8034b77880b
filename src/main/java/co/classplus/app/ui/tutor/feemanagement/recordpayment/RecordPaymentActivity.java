package co.classplus.app.ui.tutor.feemanagement.recordpayment;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class RecordPaymentActivity extends BaseActivity {
}
