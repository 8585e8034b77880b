package co.classplus.app.ui.tutor.smsrecharge;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SmsRechargeActivity extends BaseActivity {
}
