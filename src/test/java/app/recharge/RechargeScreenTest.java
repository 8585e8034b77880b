package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.batch.LiveClassBuyDialog;
import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.rios.aeqhq.R;

/**
 * Issue 17, job 5: the live-class sheet's recharge button opens the recharge screen on the org's
 * live minutes, read from the server; a recharge reaches the server with the payment id its caller
 * gives (no payment runs here) and the minutes are read again.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeScreenTest {

    private HomeworkServerEnv env;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
    }

    @After
    public void tearDown() {
        env.close();
    }

    /** A screen of the app that shows the live-class sheet. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void liveMinutesAreReadAndARechargeCarriesTheCallersPaymentId() throws Exception {
        env.server.answer("GET", "v2/org/details/liveRecharge", "{\"message\":\"120 minutes left\"}");
        env.server.answer("POST", "v2/org/liveVideoRecharge", "{\"status\":\"success\"}");
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        LiveClassBuyDialog.INSTANCE.showBuyBottomSheet(new Gson().fromJson(
                "{\"eligibilityText\":\"Recharge to go live\",\"showRechargeButton\":1}", BatchList.LiveCard.class),
                caller, caller.getLayoutInflater());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase).performClick();
        SmsRechargeActivity screen = Robolectric.buildActivity(SmsRechargeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView balance = screen.findViewById(R.id.tv_balance);

        HomeworkServerEnv.await(() -> "120 minutes left".equals(balance.getText().toString()));
        assertEquals("Live classes", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("tutor-token", env.server.last("GET", "v2/org/details/liveRecharge").header("x-access-token"));

        env.server.answer("GET", "v2/org/details/liveRecharge", "{\"message\":\"180 minutes left\"}");
        screen.presenter.rechargeLive("pay_78", 300, 60);
        HomeworkServerEnv.await(() -> "180 minutes left".equals(balance.getText().toString()));
        assertEquals("{\"paymentId\":\"pay_78\",\"totalAmount\":300,\"credits\":60}",
                env.server.last("POST", "v2/org/liveVideoRecharge").json().toString());
        assertEquals("Recharge done", ShadowToast.getTextOfLatestToast());
    }
}
