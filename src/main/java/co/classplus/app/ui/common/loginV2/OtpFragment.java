package co.classplus.app.ui.common.loginV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.LoginOtpViewModel;
import app.mvp.PermissionFragment;
import app.truecaller.TruecallerCallback;
import app.ui.binding.OtpFragmentBinding;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;
import com.truecaller.android.sdk.TrueProfile;

/**
 * Fragment that the DI graph injects (AppComponent.inject): the OTP step of login. It shows the
 * number the code went to, sends the code again by SMS or by call over the host's
 * LoginOtpViewModel, and hands the code the user entered to the host, its OtpSubmitListener.
 */
public class OtpFragment extends PermissionFragment {

    public static final String PARAM_MOBILE = "param_mobile_number_or_email";
    public static final String PARAM_LOGIN_TYPE = "param_login_type";
    public static final String PARAM_COUNTRY_EXT = "param_country_ext";

    /** Verifies what the OTP step collected; LoginInteractor implements it for the login screens. */
    public interface OtpSubmitListener {
        void onOtpSubmit(String contactNo, String otp, int type, long sessionId, boolean isForResult,
                         TrueProfile profile, TruecallerCallback callback);
    }

    private OtpFragmentBinding binding;
    private LoginOtpViewModel viewModel;
    private String mobileNumber;
    private int loginType;
    private String countryExt;
    private long sessionId;

    public static OtpFragment newInstance(String mobileNumber, int loginType, String countryExt) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_MOBILE, mobileNumber);
        args.putInt(PARAM_LOGIN_TYPE, loginType);
        args.putString(PARAM_COUNTRY_EXT, countryExt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void bindViews(View view) {
        Bundle args = requireArguments();
        mobileNumber = args.getString(PARAM_MOBILE);
        loginType = args.getInt(PARAM_LOGIN_TYPE);
        // An absent or null extension becomes an empty string.
        countryExt = args.getString(PARAM_COUNTRY_EXT, "");
        buildActivityComponent().inject(this);
        // The host's view model, which sent the first code; its session id comes with each new code.
        viewModel = new ViewModelProvider(requireActivity(), presenter).get(LoginOtpViewModel.class);
        // LiveData hands a new observer its latest value, so the first code's session id arrives
        // at once. sessionId stays 0 until a success is seen.
        viewModel.getOtpLiveData().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                sessionId = resource.getData().getSessionId();
            }
        });
        binding.tvEnterNumberEmail.setText(getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification, mobileNumber));
        binding.llVerifyOtp.setState(true, getString(R.string.verify_otp), 0);
        binding.llVerifyOtp.setOnClickListener(v -> submitOtp());
        binding.tvResendCta.setOnClickListener(v -> resendOtp(false));
        binding.tvRetryViaCall.setOnClickListener(v -> resendOtp(true));
    }

    private void submitOtp() {
        String otp = binding.etEnterOtp.getText().toString().trim();
        // An empty code is never sent; the error line shows instead.
        if (otp.isEmpty()) {
            binding.tvErrorInfo.setText(R.string.invalid_otp_try_again);
            binding.tvErrorInfo.setVisibility(View.VISIBLE);
            return;
        }
        binding.tvErrorInfo.setVisibility(View.GONE);
        ((OtpSubmitListener) requireActivity()).onOtpSubmit(mobileNumber, otp, loginType, sessionId, false, null, null);
    }

    /** Asks for a new code for the same number, by SMS or (viaCall) by voice call. */
    private void resendOtp(boolean viaCall) {
        // A resend reuses the number and extension this step was opened with. The activity's
        // observer then shows the sent message and keeps this step.
        viewModel.requestOtp(mobileNumber, viewModel.getBase().getSelectedOrgId(), loginType, viaCall, null, null, countryExt);
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held past the view's
        // lifecycle.
        binding = null;
        super.onDestroyView();
    }
}
