package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.LoginActivityBinding;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.signup.SignUpActivityV2;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import stubs.server.StandInServer;

/** Issue 6, job 3: from the landing screen, mobile number, OTP, and the home screen of the user's role. */
@RunWith(RobolectricTestRunner.class)
public class LoginLandingTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void studentLogsInByOtpAndGoesHomeAnEmptyNumberIsRefused() throws Exception {
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"exists\":1,\"signedUp\":1,\"id\":9,\"type\":1,\"name\":\"Ravi\",\"mobile\":\"9876543210\"},"
                + "\"token\":\"tok-9\"}}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        LoginActivityBinding screen = LoginActivityBinding.bind(
                ((android.view.ViewGroup) landing.findViewById(android.R.id.content)).getChildAt(0));

        screen.btnContinue.performClick();
        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        // With the org's country saved at start (as the splash does), a number invalid there is refused too.
        ((ClassplusApplication) landing.getApplication()).dataManager.saveOrgSettings(new Gson().fromJson(
                "{\"data\":{\"countryCode\":\"IN\",\"countryISO\":\"91\"}}", OrgSettingsResponse.class));
        screen.etMobile.setText("12345");
        screen.btnContinue.performClick();
        assertEquals(0, server.requests().size());

        Intent next = loginWithOtp(landing, screen);
        assertEquals(StudentHomeActivity.class.getName(), next.getComponent().getClassName());
        JsonObject verify = server.last("POST", "v2/users/verify").json().getAsJsonObject();
        assertEquals("1234", verify.get("otp").getAsString());
        assertEquals(55, verify.get("sessionId").getAsLong());
    }

    @Test
    public void unknownNumberGoesToSignUpWithTheOtpSession() throws Exception {
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":{\"exists\":0}}}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        LoginActivityBinding screen = LoginActivityBinding.bind(
                ((android.view.ViewGroup) landing.findViewById(android.R.id.content)).getChildAt(0));

        Intent next = loginWithOtp(landing, screen);
        assertEquals(SignUpActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("param_mobile_number_or_email"));
        assertEquals(55, next.getLongExtra("param_session_id", 0));
    }

    /** Enters the number, continues to the OTP, and submits it; returns the screen the login opened. */
    private Intent loginWithOtp(LoginLandingActivity landing, LoginActivityBinding screen) throws InterruptedException {
        server.answer("POST", "v2/otp/retry", "{\"status\":\"success\",\"data\":{\"sessionId\":55}}");
        screen.etMobile.setText("9876543210");
        screen.btnContinue.performClick();
        for (int i = 0; i < 500 && !"OTP sent".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        JsonObject otpRequest = server.last("POST", "v2/otp/retry").json().getAsJsonObject();
        assertEquals("9876543210", otpRequest.get("mobile").getAsString());
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("v2/otp/retry")).count());

        landing.submitOtp("1234");
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle();
            next = shadowOf(landing).getNextStartedActivity();
        }
        return next;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
