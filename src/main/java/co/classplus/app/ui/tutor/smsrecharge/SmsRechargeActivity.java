package co.classplus.app.ui.tutor.smsrecharge;

import android.os.Bundle;
import android.widget.TextView;

import app.recharge.RechargePresenter;
import app.recharge.RechargeView;
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel;
import co.classplus.app.data.model.sms.SmsDetailsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * The org's SMS balance, or its live-class minutes when opened with the "live" extra, read from the
 * server on start. A recharge is recorded with the payment id its caller gives; no payment runs
 * here, and the balance is read again once the server records it.
 */
public class SmsRechargeActivity extends BaseActivity implements RechargeView {
    @Inject
    public RechargePresenter<RechargeView> presenter;

    private TextView balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_recharge);
        mActivityComponent.inject(this);
        ((TextView) findViewById(R.id.tv_title)).setText(isLive() ? R.string.live_classes : R.string.sms_permission);
        balance = findViewById(R.id.tv_balance);
        // The view is attached before readBalance, so the first response has somewhere to show.
        presenter.attachView(this);
        readBalance();
    }

    private boolean isLive() {
        // Without the "live" extra the screen works in SMS mode.
        return getIntent().getBooleanExtra("live", false);
    }

    private void readBalance() {
        if (isLive()) presenter.getLiveData(); else presenter.getSmsData();
    }

    @Override
    public void showSmsDetails(SmsDetailsModel.SmsDetailsData response) {
        // The details carry no field that the app reads; only their absence is told.
        balance.setText(response == null ? getString(R.string.no_sms_details) : "");
    }

    @Override
    public void showLiveStreamData(LiveStreamResponseModel liveStreamResponse) {
        // The server's message is shown as the balance text.
        balance.setText(liveStreamResponse.getMessage());
    }

    @Override
    public void onLiveRechargeSuccess() {
        showSuccess(getString(R.string.recharge_done));
        // The balance is read again, so the server's new figure replaces the old one.
        readBalance();
    }

    @Override
    public void onSmsRechargeSuccess() {
        showSuccess(getString(R.string.recharge_done));
        readBalance();
    }
}
