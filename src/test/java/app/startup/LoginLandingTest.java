/*
 * Runs the login screens against a StandInServer started on a free port, whose url reaches the app
 * through the "app.server" system property. Each test scripts answers per method and path with
 * server.answer and drives the screens by clicking bound views. It then reads back what the app
 * sent with server.last and server.count. Because results arrive later, the helpers idle the main
 * looper and sleep in short steps until a toast or a started activity appears. loginWithOtp is the
 * shared path from number through a call resend to verify, and returns the intent of the screen
 * the login opened.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.LoginActivityBinding;
import app.ui.binding.OtpFragmentBinding;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.data.model.videostore.overview.CourseMaxCouponModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.loginV2.OtpFragment;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.common.signup.SignUpActivityV2;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import app.homework.OpenScreens;
import stubs.server.StandInServer;

/** From the landing screen, mobile number, the OTP screen (sent, sent again, verified), and the home screen of the user's role. */
@RunWith(RobolectricTestRunner.class)
public class LoginLandingTest {

    private StandInServer server;
    /**
     * Not a JUnit rule here, so tearDown closes it itself.
     */
    private final OpenScreens screens = new OpenScreens();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and the property is set here before any test
        // builds a screen.
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
    }

    @After
    public void tearDown() {
        // Screens close before the server stops, and the property is cleared so the next setUp
        // sets the url of its own server.
        screens.close();
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void studentLogsInByOtpAndGoesHomeAnEmptyNumberIsRefused() throws Exception {
        // An existing user of type 1 with token tok-9; the test expects this answer to lead to the
        // student home.
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"exists\":1,\"signedUp\":1,\"id\":9,\"type\":1,\"name\":\"Ravi\",\"mobile\":\"9876543210\"},"
                + "\"token\":\"tok-9\"}}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        LoginActivityBinding screen = screenOf(landing);

        // With the number field empty, Continue only shows a toast.
        screen.btnContinue.performClick();
        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        // With the org's country saved at start (as the splash does), a number invalid there is refused too.
        ((ClassplusApplication) landing.getApplication()).dataManager.saveOrgSettings(new Gson().fromJson(
                "{\"data\":{\"countryCode\":\"IN\",\"countryISO\":\"91\"}}", OrgSettingsResponse.class));
        screen.etMobile.setText("12345");
        screen.btnContinue.performClick();
        // With the org's settings saved, "12345" is refused before any OTP request, so server.last
        // finds no retry call.
        assertNull("no OTP is asked for", server.last("POST", "v2/otp/retry"));

        // The number of events tracked so far; later checks look only at the events this login
        // adds.
        int tracked = WebEngage.get().analytics().getTrackedEvents().size();
        // the coupon summary of a course that user 9 looked at before, as the course overview stores it
        ((ClassplusApplication) landing.getApplication()).dataManager.setAuthToken(new Gson().toJson(
                new CourseMaxCouponModel(9, "Org", 31, "500", "600", "Algebra", true, 100, "SAVE")));
        Intent next = loginWithOtp(landing, screen);
        assertEquals(StudentHomeActivity.class.getName(), next.getComponent().getClassName());
        // loginWithOtp answers the first request with session 54 and the call resend with 55, so
        // verify must send the later session, 55, with code 1234.
        JsonObject verify = server.last("POST", "v2/users/verify").json().getAsJsonObject();
        assertEquals("1234", verify.get("otp").getAsString());
        assertEquals(55, verify.get("sessionId").getAsLong());
        // the login's app-launch event is sent (a stored access token read as the course summary stopped it)
        List<Analytics.Event> events = WebEngage.get().analytics().getTrackedEvents();
        // The subList from tracked to the end holds only the events tracked during this login.
        assertTrue(events.subList(tracked, events.size()).stream().anyMatch(e -> e.name.equals("app_launched")));
        // it carries the signed-in user's course (the user id it compares read a key nothing stores)
        assertTrue(events.subList(tracked, events.size()).stream().anyMatch(e -> e.name.equals("app_launched")
                && Integer.valueOf(31).equals(e.attributes.get("course_id"))));
    }

    /** A guest who logs in by OTP is verified, logged out as guest, then sent home. */
    @Test
    public void guestLoggingInIsLoggedOutAsGuestThenGoesHome() throws Exception {
        // The devices DELETE is answered so the guest session's logout succeeds before the student
        // is sent home.
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"exists\":1,\"signedUp\":1,\"id\":9,\"type\":1,\"name\":\"Ravi\"},\"token\":\"tok-9\"}}");
        server.answer("DELETE", "users/devices", "{\"status\":\"success\"}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        ClassplusApplication app = (ClassplusApplication) landing.getApplication();
        // Set before the screen is built, so the login sees a logged-in guest session.
        app.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        app.dataManager.setCurrentUserType(AppConstants.UserType.GUEST.getValue());
        LoginActivityBinding screen = screenOf(landing);

        Intent next = loginWithOtp(landing, screen);
        assertEquals(StudentHomeActivity.class.getName(), next.getComponent().getClassName());
        // The guest logout reached the server, and the stored token and user type are now the
        // verified student's.
        assertNotNull(server.last("DELETE", "users/devices"));
        assertEquals("tok-9", app.dataManager.getAccessToken());
        assertEquals(AppConstants.UserType.STUDENT.getValue(), app.dataManager.getCurrentUserType());
    }

    /** A guest who signs up after the OTP registers with the token of the guest session it logged out. */
    @Test
    public void guestSigningUpRegistersWithTheGuestsToken() throws Exception {
        // exists 0 makes the login open sign-up instead of a home screen.
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":{\"exists\":0}}}");
        server.answer("DELETE", "users/devices", "{\"status\":\"success\"}");
        server.answer("POST", "v2/users/register", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"id\":11,\"type\":1,\"name\":\"Meera\",\"mobile\":\"9876543210\"},\"token\":\"tok-11\"}}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        ClassplusApplication app = (ClassplusApplication) landing.getApplication();
        app.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        app.dataManager.setCurrentUserType(AppConstants.UserType.GUEST.getValue());
        // The guest's own token, which the register request must carry as guestToken.
        app.dataManager.setAccessToken("guest-tok");
        LoginActivityBinding screen = screenOf(landing);

        // The intent loginWithOtp returns is used to build the sign-up screen directly.
        SignUpActivityV2 signUp = Robolectric.buildActivity(SignUpActivityV2.class, loginWithOtp(landing, screen)).setup().get();
        ((EditText) signUp.findViewById(R.id.etName)).setText("Meera");
        signUp.findViewById(R.id.btnNext).performClick();
        // Waits until sign-up opens its next screen, after which the register request has been
        // recorded and can be read.
        awaitNext(signUp);
        assertEquals("guest-tok", server.last("POST", "v2/users/register").json().getAsJsonObject().get("guestToken").getAsString());
    }

    /** A new user goes from the launcher through number, OTP and sign-up to the home of their role. */
    @Test
    public void newUserGoesFromTheSplashThroughOtpAndSignUpToTheirHome() throws Exception {
        // The splash's org details give orgId 7 and its login settings give "91"; both turn up
        // later in the register body.
        server.answer("GET", "v2/org/details", "{\"status\":\"success\",\"data\":{\"orgDetails\":{\"orgId\":7,\"orgCode\":\"clp\"}}}");
        server.answer("GET", "v2/org/settings/login", "{\"status\":\"success\",\"data\":{\"countryISO\":\"91\"}}");
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":{\"exists\":0}}}");
        KSplashActivity splash = Robolectric.buildActivity(KSplashActivity.class).setup().get();
        // The landing screen is built from the splash's own intent, so whatever the splash passes
        // reaches the login.
        Intent toLogin = awaitNext(splash);
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class, toLogin).setup().get();
        LoginActivityBinding screen = screenOf(landing);

        Intent toSignUp = loginWithOtp(landing, screen);
        assertEquals(SignUpActivityV2.class.getName(), toSignUp.getComponent().getClassName());
        SignUpActivityV2 signUp = Robolectric.buildActivity(SignUpActivityV2.class, toSignUp).setup().get();
        EditText name = signUp.findViewById(R.id.etName);
        // The number typed at login is carried into the sign-up form.
        assertEquals("9876543210", ((EditText) signUp.findViewById(R.id.etMobileNo)).getText().toString());
        // Next with the name still empty shows an error under the field; no register answer has
        // been scripted yet.
        signUp.findViewById(R.id.btnNext).performClick();
        assertEquals("Enter your name", ((TextView) signUp.findViewById(R.id.tvErrorName)).getText().toString());

        // Scripted only now, once the empty name has been refused.
        server.answer("POST", "v2/users/register", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"id\":11,\"type\":1,\"name\":\"Meera\",\"mobile\":\"9876543210\"},\"token\":\"tok-11\"}}");
        name.setText("Meera");
        signUp.findViewById(R.id.btnNext).performClick();
        Intent home = awaitNext(signUp);
        assertEquals(StudentHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("tok-11", ((ClassplusApplication) signUp.getApplication()).dataManager.getAccessToken());
        JsonObject sent = server.last("POST", "v2/users/register").json().getAsJsonObject();
        assertEquals("Meera", sent.get("name").getAsString());
        assertEquals(AppConstants.UserType.STUDENT.getValue(), sent.get("type").getAsInt());
        // Code 1234 and session 55 come from the OTP step, orgId 7 from the splash, and countryExt
        // "91" from its login settings.
        assertEquals("1234", sent.get("otp").getAsString());
        assertEquals(55, sent.get("sessionId").getAsLong());
        assertEquals(7, sent.get("orgId").getAsInt());
        assertEquals("91", sent.getAsJsonObject("contact").get("countryExt").getAsString());
        // no guest session was left, so no guest token is sent (mended: an empty one was)
        assertEquals(null, sent.get("guestToken"));
    }

    /** The landing screen after Continue with 9876543210: the code is sent (session 54), and the server refuses any code. */
    private LoginLandingActivity otpSentTo9876543210() throws Exception {
        // Retry gives session 54, while verify fails with a 400 whose message the app is expected
        // to show.
        server.answer("POST", "v2/otp/retry", "{\"status\":\"success\",\"data\":{\"sessionId\":54}}");
        server.answer("POST", "v2/users/verify", 400, "{\"message\":\"That code is wrong\"}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        LoginActivityBinding screen = screenOf(landing);
        screen.etMobile.setText("9876543210");
        screen.btnContinue.performClick();
        // Waits up to 500 idle steps for the "OTP sent" toast; the loop itself never fails, so a
        // later step fails if the toast never came.
        for (int i = 0; i < 500 && !"OTP sent".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        return landing;
    }

    /** A code the server refuses shows the server's message on the login screen. */
    @Test
    public void aRefusedCodeShowsTheServersMessage() throws Exception {
        LoginLandingActivity landing = otpSentTo9876543210();
        // The OTP step is the fragment in R.id.frameLayout, and binding its view gives its inputs.
        OtpFragmentBinding otp = OtpFragmentBinding.bind(
                landing.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView());
        otp.etEnterOtp.setText("1234");
        otp.llVerifyOtp.performClick();
        // Polls for the toast carrying the 400 answer's own message.
        for (int i = 0; i < 300 && !"That code is wrong".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("That code is wrong", ShadowToast.getTextOfLatestToast());
    }

    /** Mended: a number changed after the OTP step opened got the new code, but the OTP step showed and verified the first number. */
    @Test
    public void aChangedNumberIsTheOneTheOtpStepVerifies() throws Exception {
        LoginLandingActivity landing = otpSentTo9876543210();
        LoginActivityBinding screen = screenOf(landing);
        // The toast count before the second Continue; the loop then waits for one more toast, and
        // one more idle lets the OTP step update.
        int toasts = ShadowToast.shownToastCount();
        screen.etMobile.setText("9123456780");
        screen.btnContinue.performClick();
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) idle();
        idle();
        OtpFragmentBinding otp = OtpFragmentBinding.bind(
                landing.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView());
        // The OTP step must show the new number, and the verify body must send it.
        assertTrue(otp.tvEnterNumberEmail.getText().toString().contains("9123456780"));
        otp.etEnterOtp.setText("1234");
        otp.llVerifyOtp.performClick();
        // Polls until a verify request has been recorded.
        for (int i = 0; i < 300 && server.last("POST", "v2/users/verify") == null; i++) idle();
        assertEquals("9123456780", server.last("POST", "v2/users/verify").json().getAsJsonObject().get("mobile").getAsString());
    }

    /** An OTP request that gets no answer says the device has no connection. */
    @Test
    public void anUnansweredOtpRequestSaysThereIsNoConnection() throws Exception {
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        LoginActivityBinding screen = screenOf(landing);
        // Stopped after the screen is built, so the OTP request gets no answer.
        server.stop();
        screen.etMobile.setText("9876543210");
        screen.btnContinue.performClick();
        // Waits for any toast to appear.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** A sign-up the server refuses shows the server's message on the sign-up form. */
    @Test
    public void aRefusedSignUpShowsTheServersMessage() throws Exception {
        server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":{\"exists\":0}}}");
        // A 422 whose message the sign-up form is expected to show as a toast.
        server.answer("POST", "v2/users/register", 422, "{\"message\":\"This name is not allowed\"}");
        LoginLandingActivity landing = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        LoginActivityBinding screen = screenOf(landing);
        SignUpActivityV2 signUp = Robolectric.buildActivity(SignUpActivityV2.class, loginWithOtp(landing, screen)).setup().get();
        ((EditText) signUp.findViewById(R.id.etName)).setText("Meera");
        signUp.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 300 && !"This name is not allowed".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("This name is not allowed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Enters the number, continues to the OTP screen, asks for the code again on a call, and submits
     * it there; returns the screen the login opened.
     */
    private Intent loginWithOtp(LoginLandingActivity landing, LoginActivityBinding screen) throws InterruptedException {
        // The first code request gets session 54.
        server.answer("POST", "v2/otp/retry", "{\"status\":\"success\",\"data\":{\"sessionId\":54}}");
        screen.etMobile.setText("9876543210");
        screen.btnContinue.performClick();
        for (int i = 0; i < 500 && !"OTP sent".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        JsonObject otpRequest = server.last("POST", "v2/otp/retry").json().getAsJsonObject();
        assertEquals("9876543210", otpRequest.get("mobile").getAsString());
        // So far exactly one code request, and it carries the typed number.
        assertEquals(1, server.count("POST", "v2/otp/retry"));

        OtpFragment otpScreen = (OtpFragment) landing.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        OtpFragmentBinding otp = OtpFragmentBinding.bind(otpScreen.requireView());
        // Scripted before the call resend, so the later verify can be checked to carry 55 rather
        // than 54.
        server.answer("POST", "v2/otp/retry", "{\"status\":\"success\",\"data\":{\"sessionId\":55}}");
        int toasts = ShadowToast.shownToastCount();
        otp.tvRetryViaCall.performClick();
        // Waits for a new toast after the resend, then checks that this request asked for a voice
        // call.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) idle();
        assertTrue(server.last("POST", "v2/otp/retry").json().getAsJsonObject().get("retryVoice").getAsBoolean());

        otp.etEnterOtp.setText("1234");
        otp.llVerifyOtp.performClick();
        // Submits 1234 and returns the intent of whatever screen verify opened.
        return awaitNext(landing);
    }

    /**
     * Idles up to 500 times, checking the activity's next started intent after each. It throws if
     * none appears, so a test fails here instead of reading a null intent.
     */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError("no screen opened");
    }

    /** The login landing's own views. */
    private static LoginActivityBinding screenOf(LoginLandingActivity landing) {
        // The first child of android.R.id.content is the root of the activity's content view,
        // which the binding attaches to.
        return LoginActivityBinding.bind(((android.view.ViewGroup) landing.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Runs the main looper's due tasks, then sleeps 10 ms so results from other threads can be
     * posted. Each loop's step limit times 10 ms bounds its wait; for example, 500 steps is at
     * least about 5 seconds.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
