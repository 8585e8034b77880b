package co.classplus.app.ui.common.loginV2;

import androidx.fragment.app.Fragment;

import app.truecaller.TruecallerCallback;
import com.truecaller.android.sdk.TrueProfile;

/**
 * Fragment that the DI graph injects (AppComponent.inject): the OTP step of login. It hands the
 * code the user entered (or a one-tap profile) to its OtpSubmitListener.
 */
public class OtpFragment extends Fragment {

    /** Verifies what the OTP step collected; LoginInteractor implements it for the login screens. */
    public interface OtpSubmitListener {
        void onOtpSubmit(String contactNo, String otp, int type, long sessionId, boolean isForResult,
                         TrueProfile profile, TruecallerCallback callback);
    }
}
