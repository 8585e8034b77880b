package app.startup;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import app.editprofile.viewmodel.OtpVerificationViewModel;
import co.classplus.app.ui.base.ResourceStatus;

/** The OTP sent to verify a profile's number, then verified. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationViewModelTest {

    @Rule
    public final LoginServerEnv env = new LoginServerEnv();
    private OtpVerificationViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // A new view model for each test, over the rule's signed-out environment.
        viewModel = new OtpVerificationViewModel(env.dataManager, env.disposables, env.schedulers, env.base);
    }

    @Test
    public void otpIsRequestedThenVerifiedWithItsSession() throws Exception {
        // Set before the calls, since the verify request must carry it in its x-access-token
        // header.
        env.dataManager.setAccessToken("token-1");
        env.server.answer("POST", "v2/otp/retry/identification", "{\"status\":\"success\",\"data\":{\"sessionId\":77}}");
        env.server.answer("POST", "v3/users/identityVerify", "{\"status\":\"success\",\"message\":\"verified\"}");

        viewModel.requestOtp("9876543210", 7, "VERIFY_MOBILE", "91", true, "mobile");
        // The session is taken from the generate result, so verify can only use what the first
        // answer gave, which is 77.
        long sessionId = LoginServerEnv.await(viewModel.getGenerateOtpResult()).getData().getSessionId();
        viewModel.verifyMobileOtp(sessionId, "1234", "9876543210", "91");

        assertEquals(77, sessionId);
        assertEquals(ResourceStatus.SUCCESS, LoginServerEnv.await(viewModel.getOtpVerifyResult()).getStatus());
        JsonObject sent = env.server.last("POST", "v3/users/identityVerify").json().getAsJsonObject();
        assertEquals(77, sent.get("sessionId").getAsLong());
        assertEquals("1234", sent.get("otp").getAsString());
        // The header holds the stored token, not one from the OTP answers.
        assertEquals("token-1", env.server.last("POST", "v3/users/identityVerify").header("x-access-token"));
    }
}
