package app.recharge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.rios.aeqhq.R;

/**
 * The recharge screen, as the live-class sheet's recharge button opens it, on the
 * org's live minutes, read from the server; a recharge reaches the server with the payment id its caller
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

    @Test
    public void liveMinutesAreReadAndARechargeCarriesTheCallersPaymentId() throws Exception {
        // The balance shows the message text as it comes.
        env.server.answer("GET", "v2/org/details/liveRecharge", "{\"message\":\"120 minutes left\"}");
        env.server.answer("POST", "v2/org/liveVideoRecharge", "{\"status\":\"success\"}");
        // as the live-class sheet's recharge button opens it (BatchOverviewTest follows that sheet from the batch screen)
        SmsRechargeActivity screen = Robolectric.buildActivity(SmsRechargeActivity.class,
                new Intent(env.app, SmsRechargeActivity.class).putExtra("live", true)).setup().get();
        TextView balance = screen.findViewById(R.id.tv_balance);

        HomeworkServerEnv.await(() -> "120 minutes left".equals(balance.getText().toString()));
        assertEquals("Live classes", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // No token is set in this test, so requests carry the environment's own tutor token.
        assertEquals("tutor-token", env.server.last("GET", "v2/org/details/liveRecharge").header("x-access-token"));

        // Answered again before recharging, so seeing 180 proves the minutes were read anew after
        // the recharge.
        env.server.answer("GET", "v2/org/details/liveRecharge", "{\"message\":\"180 minutes left\"}");
        screen.presenter.rechargeLive("pay_78", 300, 60);
        HomeworkServerEnv.await(() -> "180 minutes left".equals(balance.getText().toString()));
        // Comparing the whole JSON string also fixes the key order: payment id, total amount,
        // credits.
        assertEquals("{\"paymentId\":\"pay_78\",\"totalAmount\":300,\"credits\":60}",
                env.server.last("POST", "v2/org/liveVideoRecharge").json().toString());
        assertEquals("Recharge done", ShadowToast.getTextOfLatestToast());
    }
}
