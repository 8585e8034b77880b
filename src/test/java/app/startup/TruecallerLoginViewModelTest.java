/*
 * Exercises TruecallerLoginViewModel against the LoginServerEnv server. For a signed-up user,
 * verify stores the token, the logged-in mode and the student type, and sends the profile,
 * fingerprint and org id. A 404 from verify becomes a registration result carrying the same
 * TrueProfile. The force-update call posts a success event, and fetchUserDetails logs in as a
 * guest and stores the guest token and id. Results are read either from the live data that
 * checkUserExists returns or from the view model's own live data, through LoginServerEnv.await and
 * awaitValue.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

import app.di.factory.TruecallerLoginViewModel;
import app.di.factory.LoginResult;
import app.event.Event;
import app.mvp.Resource;
import app.util.PhoneNumberValidator;
import co.classplus.app.data.model.base.ForceUpdateModel;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.utils.AppConstants;

/** Truecaller login and the force-update check. */
@RunWith(RobolectricTestRunner.class)
public class TruecallerLoginViewModelTest {

    @Rule
    public final LoginServerEnv env = new LoginServerEnv();
    private TruecallerLoginViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // A real PhoneNumberValidator over the test app is passed in; it is what turns the
        // profile's number into the mobile that registration gets.
        viewModel = new TruecallerLoginViewModel(env.dataManager, env.disposables, env.schedulers,
                new PhoneNumberValidator(env.app), env.base);
    }

    @Test
    public void signedUpTruecallerUserIsLoggedInWithTheirToken() throws Exception {
        env.server.answer("POST", "v2/users/verify", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"exists\":1,\"signedUp\":1,\"id\":9,\"type\":1,\"name\":\"Ravi\",\"mobile\":\"9876543210\"},"
                + "\"token\":\"tok-9\"}}");
        // The profile holds the full "+91" number. The request sends it unchanged, while the
        // registration data below gets "9876543210" without the country code.
        TrueProfile profile = new TrueProfile("+919876543210", "IN");

        // Arguments 1, 7 and "fp-1" come back in the request: 7 as orgId and "fp-1" as
        // fingerprintId.
        Resource<LoginResult> result = LoginServerEnv.await(viewModel.checkUserExists(1, 7, "fp-1", profile, null));

        // A signed-up user yields a TokenResult; the cast fails the test if any other LoginResult
        // kind came back.
        assertEquals("tok-9", ((LoginResult.TokenResult) result.getData()).getAccessToken());
        assertEquals("tok-9", env.dataManager.getAccessToken());
        assertEquals(AppConstants.LoginMode.MODE_LOGGED_IN.getType(), env.dataManager.getLoggedInMode());
        // The served user has type 1, and it is stored as the student user type.
        assertEquals(AppConstants.UserType.STUDENT.getValue(), env.dataManager.getCurrentUserType());
        JsonObject sent = env.server.last("POST", "v2/users/verify").json().getAsJsonObject();
        assertEquals("+919876543210", sent.getAsJsonObject("trueCallerProfile").get("phoneNumber").getAsString());
        assertEquals("fp-1", sent.get("fingerprintId").getAsString());
        assertEquals(7, sent.get("orgId").getAsInt());
    }

    @Test
    public void unknownNumberGoesToRegistrationWithTheProfile() throws Exception {
        // A 404 from verify is not reported as an error: it means the number is unknown and leads
        // to registration.
        env.server.answer("POST", "v2/users/verify", 404, "{\"status\":\"failure\",\"message\":\"not found\"}");
        TrueProfile profile = new TrueProfile("+919876543210", "IN");

        Resource<LoginResult> result = LoginServerEnv.await(viewModel.checkUserExists(1, 7, "fp-1", profile, null));

        LoginResult.RegistrationResult registration = (LoginResult.RegistrationResult) result.getData();
        assertEquals("9876543210", registration.getRegistrationData().getEnteredMobileNumberOrEmail());
        // assertSame requires the very object passed to checkUserExists, not an equal copy.
        assertSame(profile, registration.getRegistrationData().getTrueCallerProfile());
    }

    @Test
    public void forceUpdateCheckReportsTheServersAnswer() throws Exception {
        // The answered path includes the versionName query that checkForceUpdate("clp", "1.0")
        // builds.
        env.server.answer("GET", "orgs/clp/forceUpdate?versionName=1.0", "{\"status\":\"success\",\"data\":{}}");

        viewModel.checkForceUpdate("clp", "1.0");

        // awaitValue waits for the force-update live data to hold an Event, which is then checked
        // for success and data.
        Event<ForceUpdateModel.ForceUpdate> event = LoginServerEnv.awaitValue(viewModel.getForceUpdateLiveData());
        assertTrue(event.isSuccess());
        assertNotNull(event.getData());
    }

    @Test
    public void guestLoginSavesAGuestSession() throws Exception {
        env.server.answer("POST", "v3/guest/login", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"id\":31,\"type\":4,\"name\":\"Guest\"},\"token\":\"guest-token\"}}");

        // The guest login posts orgId 7 and stores the served token and user id 31 as the guest
        // id.
        viewModel.fetchUserDetails(7);

        assertEquals(ResourceStatus.SUCCESS, LoginServerEnv.await(viewModel.getUserLoginLiveData()).getStatus());
        assertEquals(7, env.server.last("POST", "v3/guest/login").json().getAsJsonObject().get("orgId").getAsInt());
        assertEquals("guest-token", env.dataManager.getAccessToken());
        assertEquals(31, env.dataManager.getGuestId());
        assertTrue(env.base.isPermissionGranted());
    }
}
