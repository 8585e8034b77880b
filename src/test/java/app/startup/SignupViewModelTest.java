package app.startup;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import app.mvp.Resource;
import co.classplus.app.ui.common.signup.SignupDestination;
import co.classplus.app.utils.AppConstants;
import signup.SignupViewModel;

/** Issue 6, job 6: registering a new user by OTP from the sign-up screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupViewModelTest {

    private LoginServerEnv env;
    private SignupViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        env = new LoginServerEnv();
        viewModel = new SignupViewModel(env.dataManager, env.disposables, env.schedulers, env.base);
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void registeredUserIsSavedAndSentHome() throws Exception {
        env.dataManager.setOrgId(7);
        env.server.answer("POST", "v2/users/register", "{\"status\":\"success\",\"data\":{\"user\":"
                + "{\"id\":11,\"type\":3,\"name\":\"Meera\",\"mobile\":\"9876543210\"},\"token\":\"tok-11\"}}");

        viewModel.login(3, "Meera", "91", "9876543210", null, "4321", 55L, "fp-1", null, null);

        Resource<SignupDestination> state = LoginServerEnv.await(viewModel.getLoginStatus());
        assertEquals(SignupDestination.OPEN_HOME, state.getData());
        assertEquals("tok-11", env.dataManager.getAccessToken());
        assertEquals(AppConstants.UserType.TUTOR.getValue(), env.dataManager.getCurrentUserType());
        JsonObject sent = env.server.last("POST", "v2/users/register").json().getAsJsonObject();
        assertEquals("4321", sent.get("otp").getAsString());
        assertEquals(55, sent.get("sessionId").getAsLong());
        assertEquals(7, sent.get("orgId").getAsInt());
        assertEquals("9876543210", sent.getAsJsonObject("contact").get("mobile").getAsString());
    }

    @Test
    public void refusedOtpSendsTheUserBackToTheOtpStep() throws Exception {
        env.server.answer("POST", "v2/users/register", 400, "{\"status\":\"failure\",\"message\":\"wrong otp\"}");

        viewModel.login(1, "Meera", "91", "9876543210", null, "0000", 55L, "fp-1", null, null);

        assertEquals(SignupDestination.OPEN_OTP, LoginServerEnv.await(viewModel.getLoginStatus()).getData());
    }
}
