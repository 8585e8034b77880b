/*
 * Starts the launcher screen against a server started for each test and checks which screen it
 * opens next and what it sent. setUp starts the server and sets the app.server system property to
 * its address; tearDown closes the open screens, stops the server and clears the property. Tests
 * seed the data manager with login state, answer the start-up requests, and use awaitNext to idle
 * the looper until the splash starts another activity. The signed-out test first gets no answers,
 * so it waits for the retry dialog before answering and tapping retry.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.splash.KSplashActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.utils.AppConstants;
import app.homework.OpenScreens;
import stubs.server.StandInServer;

/** The launcher loads the start-up data through the app's graph and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * The orgCode and orgId here are expected back as query parameters of the login-settings
     * request.
     */
    private static final String ORG = "{\"status\":\"success\",\"data\":{\"orgDetails\":{\"orgId\":7,\"orgCode\":\"clp\",\"orgName\":\"Test Org\"}}}";
    private static final String SETTINGS = "{\"status\":\"success\",\"data\":{\"countryISO\":\"91\",\"timeFormat\":\"hh:mm a\"}}";

    private StandInServer server;
    private final OpenScreens screens = new OpenScreens();
    private ClassplusApplication app;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown.
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        app = (ClassplusApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        screens.close();
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void signedOutUserGoesToLoginLandingAfterARetry() throws Exception {
        // No answers are set yet, so the org details request fails and the splash shows an
        // AlertDialog offering a retry.
        KSplashActivity splash = Robolectric.buildActivity(KSplashActivity.class).setup().get();
        // No org details yet: the failure offers a retry.
        AlertDialog retry = null;
        // Polls up to 500 rounds of 10 ms, idling the main looper each time so the dialog can
        // appear.
        for (int i = 0; i < 500 && retry == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) retry = (AlertDialog) ShadowDialog.getLatestDialog();
            Thread.sleep(10);
        }
        assertNotNull("no retry offered", retry);

        // Answers set before the retry, so the second attempt succeeds.
        server.answer("GET", "v2/org/details", ORG);
        server.answer("GET", "v2/org/settings/login", SETTINGS);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = awaitNext(splash);
        assertEquals(LoginLandingActivity.class.getName(), next.getComponent().getClassName());
        StandInServer.Request settings = server.last("GET", "v2/org/settings/login");
        assertEquals("clp", settings.query.get("orgCode"));
        assertEquals("7", settings.query.get("orgId"));
        // The splash finishes itself once it has opened the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInStudentLoadsUserTabsAndCardsThenGoesHome() throws Exception {
        // A signed-in student with a token, so the splash asks for user details, home tabs and
        // home cards before going home.
        app.dataManager.setAccessToken("token-1");
        app.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        app.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        server.answer("GET", "v2/org/details", ORG);
        server.answer("GET", "v2/org/settings/login", SETTINGS);
        server.answer("GET", "v2/users/details",
                "{\"status\":\"success\",\"data\":{\"user\":{\"id\":5,\"name\":\"Asha\",\"type\":1},\"token\":\"token-1\"}}");
        server.answer("GET", "v2/org/home/tabs", "{\"status\":\"success\",\"data\":{\"isReviewer\":0}}");
        // Answers the graph query named homeCards, which is sent as a POST to cams/graph-api.
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[]}}}");

        KSplashActivity splash = Robolectric.buildActivity(KSplashActivity.class).setup().get();

        Intent next = awaitNext(splash);
        assertEquals(StudentHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token-1", server.last("GET", "v2/users/details").header("x-access-token"));
        assertNotNull(server.last("GET", "v2/org/home/tabs"));
        // The graph query sends the access token among its variables.
        assertEquals("token-1", server.last("POST", "cams/graph-api").json().getAsJsonObject()
                .getAsJsonObject("variables").get("token").getAsString());
    }

    /** A server error on the user's details offers a retry, which asks for them again and goes home. */
    @Test
    public void userDetailsThatFailOfferARetryThatGoesHome() throws Exception {
        app.dataManager.setAccessToken("token-1");
        app.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        app.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        server.answer("GET", "v2/org/details", ORG);
        server.answer("GET", "v2/org/settings/login", SETTINGS);
        // A standing answer and a one-time 503; the test expects the first request to get the 503
        // and the retry to get the standing answer, giving two requests in all.
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"name\":\"Asha\",\"type\":1}}}");
        server.answerOnce("GET", "v2/users/details", 503, "{\"message\":\"Try later\"}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[]}}}");

        KSplashActivity splash = Robolectric.buildActivity(KSplashActivity.class).setup().get();
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(StudentHomeActivity.class.getName(), awaitNext(splash).getComponent().getClassName());
        assertEquals(2, server.count("GET", "v2/users/details"));
    }

    /** A student whose mobile number is verified: the home cards query names the student by the student's own id. */
    @Test
    public void verifiedStudentsCardsQueryCarriesTheStudentsId() throws Exception {
        app.dataManager.setAccessToken("token-1");
        app.dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        app.dataManager.setCurrentUserType(AppConstants.UserType.STUDENT.getValue());
        // A mobile number and student id 41 make the student a verified one, and 41 is expected as
        // the query's studentId variable.
        app.dataManager.setCurrentUserMobile("9876543210");
        app.dataManager.setStudentId(41);
        server.answer("GET", "v2/org/details", ORG);
        server.answer("GET", "v2/org/settings/login", SETTINGS);
        server.answer("GET", "v2/users/details", "{\"data\":{\"user\":{\"id\":5,\"name\":\"Asha\",\"type\":1}}}");
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":[]}}}");

        awaitNext(Robolectric.buildActivity(KSplashActivity.class).setup().get());
        assertEquals("41", server.last("POST", "cams/graph-api").json().getAsJsonObject()
                .getAsJsonObject("variables").get("studentId").getAsString());
    }

    /**
     * Idles the main looper and checks for a started activity up to 500 times, 10 ms apart, and
     * fails with an AssertionError if none was started; returns the first intent found.
     */
    private static Intent awaitNext(KSplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("the splash opened no screen");
    }
}
