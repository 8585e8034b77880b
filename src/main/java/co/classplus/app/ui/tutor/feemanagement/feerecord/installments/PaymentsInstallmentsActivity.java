package co.classplus.app.ui.tutor.feemanagement.feerecord.installments;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PaymentsInstallmentsActivity extends BaseActivity {
}
