/*
 * Shows the OTP verification sheet over the login landing screen and drives it against the server
 * run by LoginServerEnv. openSheet gives the sheet a ViewModelFactory holding the test's view
 * model, a callback that sets a flag, and a signing certificate for the package; it then waits for
 * the first code request. The tests check the verify request, a failed resend that leaves the
 * resend link visible, and recreation that removes the sheet without a second code request. screen
 * is assigned inside openSheet, so it is set only after that call.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import app.editprofile.ui.OtpVerificationCallback;
import app.editprofile.viewmodel.OtpVerificationViewModel;
import app.mvp.ViewModelFactory;
import app.otp.verify.OtpVerificationSheet;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.rios.aeqhq.R;

/** The OTP sheet sends a code on opening and reports the verified number. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationSheetTest {

    @Rule
    public final LoginServerEnv env = new LoginServerEnv();
    private ActivityController<LoginLandingActivity> screen;

    @Test
    public void codeEnteredInTheSheetVerifiesTheNumber() throws Exception {
        // The generate answer's sessionId, 81, is expected back in the verify request.
        env.server.answer("POST", "v2/otp/generate/identification", "{\"status\":\"success\",\"data\":{\"sessionId\":81}}");
        env.server.answer("POST", "v3/users/identityVerify", "{\"status\":\"success\"}");
        OtpVerificationViewModel viewModel =
                new OtpVerificationViewModel(env.dataManager, env.disposables, env.schedulers, env.base);
        AtomicBoolean verified = new AtomicBoolean();
        OtpVerificationSheet sheet = openSheet(viewModel, verified);
        // The code typed in and the verify button tapped are both looked up on the sheet's view.
        EditText otp = sheet.requireView().findViewById(R.id.et_enter_otp);
        otp.setText("4321");
        sheet.requireView().findViewById(R.id.ll_verify_otp).performClick();
        // Waits for the verify result to come through, and the idle then delivers it on the main
        // thread to the callback.
        LoginServerEnv.await(viewModel.getOtpVerifyResult());
        shadowOf(Looper.getMainLooper()).idle();

        // The generate request carries the mobile number the sheet was opened with.
        assertEquals("9876543210", env.server.last("POST", "v2/otp/generate/identification").json()
                .getAsJsonObject().get("mobile").getAsString());
        assertEquals(81, env.server.last("POST", "v3/users/identityVerify").json().getAsJsonObject().get("sessionId").getAsLong());
        // Set only by onMobileVerified in openSheet's callback.
        assertTrue(verified.get());
    }

    @Test
    public void aCodeThatFailsToSendAgainLeavesTheLinkToAskOnceMore() throws Exception {
        // Both the first code and the resend get a 500, so every code request fails.
        env.server.answer("POST", "v2/otp/generate/identification", 500, "{\"message\":\"SMS gateway down\"}");
        env.server.answer("POST", "v2/otp/retry/identification", 500, "{\"message\":\"SMS gateway down\"}");
        OtpVerificationViewModel viewModel =
                new OtpVerificationViewModel(env.dataManager, env.disposables, env.schedulers, env.base);
        OtpVerificationSheet sheet = openSheet(viewModel, new AtomicBoolean());
        View sendAgain = sheet.requireView().findViewById(R.id.tv_send_again);
        sendAgain.performClick();
        // Waits until the server has seen exactly one resend request, then until the view model
        // has its generate result.
        LoginServerEnv.await(() -> env.server.count("POST", "v2/otp/retry/identification") == 1);
        LoginServerEnv.await(viewModel.getGenerateOtpResult());
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion message names what the user would lose if the link were hidden after the
        // failure.
        assertEquals("no way to ask for another code", View.VISIBLE, sendAgain.getVisibility());
    }

    /** Turned with the sheet open, the screen comes back without it (its callback cannot be rebuilt) and sends no second code. */
    @Test
    public void aSheetOpenWhenTheScreenIsRecreatedClosesAndSendsNoSecondCode() throws Exception {
        env.server.answer("POST", "v2/otp/generate/identification", "{\"status\":\"success\",\"data\":{\"sessionId\":81}}");
        OtpVerificationViewModel viewModel =
                new OtpVerificationViewModel(env.dataManager, env.disposables, env.schedulers, env.base);
        // Opens the sheet and waits until its first code request has run.
        openSheet(viewModel, new AtomicBoolean());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation no fragment is left under the tag "otp".
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("otp"));
        // One generate request in all, so recreation did not send a second code.
        assertEquals(1, env.server.count("POST", "v2/otp/generate/identification"));
    }

    /** Opens the sheet for 9876543210 over the login screen, as the profile does, and waits for its first code. */
    private OtpVerificationSheet openSheet(OtpVerificationViewModel viewModel, AtomicBoolean verified) throws Exception {
        // The factory hands out the test's own view model, so the test can wait on its results.
        Provider<ViewModel> provider = () -> viewModel;
        ViewModelFactory factory = new ViewModelFactory(Collections.singletonMap(OtpVerificationViewModel.class, provider));
        OtpVerificationCallback callback = new OtpVerificationCallback() {
            @Override public void onMobileVerified() { verified.set(true); }
            @Override public void onEmailVerified() { }
        };
        // the install's signing certificate, which the sheet hashes for the SMS code
        shadowOf(env.app.getPackageManager()).getInternalMutablePackageInfo(env.app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c0d")};
        screen = Robolectric.buildActivity(LoginLandingActivity.class).setup();
        // Opened for 9876543210 from "profile"; the two null arguments are passed as they are.
        OtpVerificationSheet sheet = new OtpVerificationSheet(factory, null, callback, "profile", "9876543210", null);
        sheet.show(screen.get().getSupportFragmentManager(), "otp");
        // Returns only after the first code request has a result.
        LoginServerEnv.await(viewModel.getGenerateOtpResult());
        return sheet;
    }
}
