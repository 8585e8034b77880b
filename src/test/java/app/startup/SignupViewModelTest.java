/*
 * Checks how SignupViewModel.login maps the answer from v2/users/register onto getLoginStatus. A
 * 400 sends the user back to SignupDestination.OPEN_OTP, and a success whose data holds no user
 * ends in ResourceStatus.ERROR. setUp builds a fresh view model per test from the env's data
 * manager, disposables, schedulers and base.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.mvp.Resource;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.ui.common.signup.SignupDestination;
import signup.SignupViewModel;

/** A refused OTP at sign-up sends the user back to the OTP step (the sign-up itself: LoginLandingTest). */
@RunWith(RobolectricTestRunner.class)
public class SignupViewModelTest {

    @Rule
    public final LoginServerEnv env = new LoginServerEnv();
    private SignupViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        viewModel = new SignupViewModel(env.dataManager, env.disposables, env.schedulers, env.base);
    }

    @Test
    public void refusedOtpSendsTheUserBackToTheOtpStep() throws Exception {
        env.server.answer("POST", "v2/users/register", 400, "{\"status\":\"failure\",\"message\":\"wrong otp\"}");

        // Both tests pass the same arguments, so the outcome rests only on the server's answer to
        // the register call.
        viewModel.login(1, "Meera", "91", "9876543210", null, "0000", 55L, "fp-1", null, null);

        // await blocks until the login status live data holds a value, then returns it.
        assertEquals(SignupDestination.OPEN_OTP, LoginServerEnv.await(viewModel.getLoginStatus()).getData());
    }

    @Test
    public void anAnswerWithNoUserEndsTheSignupInAnError() throws Exception {
        env.server.answer("POST", "v2/users/register", "{\"status\":\"success\",\"data\":{}}");

        viewModel.login(1, "Meera", "91", "9876543210", null, "0000", 55L, "fp-1", null, null);

        assertEquals(ResourceStatus.ERROR, LoginServerEnv.await(viewModel.getLoginStatus()).getStatus());
    }
}
