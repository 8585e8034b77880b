package co.classplus.app.ui.common.loginV2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import app.di.factory.LoginInteractor;
import app.di.factory.LoginOtpViewModel;
import app.di.factory.SplashPageFragment;
import app.truecaller.TruecallerCallback;
import app.ui.binding.LoginActivityBinding;
import app.util.PhoneNumberValidator;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;
import com.truecaller.android.sdk.TrueProfile;

/**
 * The login screen a user lands on when signed out; LoginInteractor returns here (with the
 * message in PARAM_SNACK_BAR) when the server refuses a login. The user enters a mobile number
 * and continues to an OTP; the OTP step (OtpFragment) hands the code to this screen's LoginInteractor.
 * Above the number, the onboarding pages (SplashPageFragment) turn in a pager.
 */
public class LoginLandingActivity extends BaseActivity implements OtpFragment.OtpSubmitListener {

    private static final int VIA_SMS = 0;
    /** One page per image that SplashPageFragment shows. */
    private static final int ONBOARDING_PAGES = 3;

    private LoginActivityBinding binding;
    private LoginOtpViewModel viewModel;
    private LoginInteractor loginInteractor;
    private String mobileNumber;
    private String countryExt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenterProvider).get(LoginOtpViewModel.class);
        // One interactor, sharing this screen's view model, verifies every OTP the OtpFragment
        // hands over.
        loginInteractor = new LoginInteractor(this, viewModel, null);

        if (getIntent().hasExtra("PARAM_SNACK_BAR")) showMessage(getIntent().getStringExtra("PARAM_SNACK_BAR"));
        viewModel.getOtpLiveData().observe(this, resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                showSuccess(getString(R.string.lbl_otp_generate_msg));
                // A resend from OtpFragment goes through the same view model and fires this
                // observer again. The check keeps a second OTP step from being stacked; the
                // message still shows.
                if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.frameLayout, OtpFragment.newInstance(mobileNumber, VIA_SMS, countryExt)).commit();
                }
            }
        });
        // The view model's errors and messages (the server's message for a refused number or code) are shown here.
        observeViewEvents(viewModel.getBase());
        binding.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return ONBOARDING_PAGES;
            }

            @Override
            public Fragment createFragment(int position) {
                return SplashPageFragment.Companion.newInstance(position);
            }
        });
        // The tabs only serve as page dots, so they get no text.
        new TabLayoutMediator(binding.dotsLayout, binding.viewPager2, (tab, position) -> { }).attach();
        binding.btnContinue.setOnClickListener(v -> requestOtp(binding.etMobile.getText().toString().trim()));
    }

    /** Sends an OTP to the entered number; an empty number, or one invalid for the org's country, is refused. */
    private void requestOtp(String number) {
        OrgSettingsResponse settings = viewModel.getCachedOrgSettings();
        OrgSettingsResponse.OrgSettings data = settings != null ? settings.getData() : null;
        // With no cached org settings or ISO, the extension is empty.
        String countryExt = data != null && data.getCountryISO() != null ? data.getCountryISO() : "";
        // Without cached settings or a country code, any non-empty number is accepted unchecked.
        if (number.isEmpty() || (data != null && data.getCountryCode() != null
                && !new PhoneNumberValidator(getApplication()).validateNumber(number, data.getCountryCode(), countryExt).getFirst())) {
            showError(R.string.enter_valid_mobile_numer);
            return;
        }
        // A changed number gets its own OTP step: the one shown for the number before is taken away.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // commitNow removes the old step at once, so the observer's check sees no fragment when
        // the new number's OTP arrives and adds a fresh one. Re-sending to the same number keeps
        // the step already shown.
        if (shown != null && !number.equals(mobileNumber)) getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        mobileNumber = number;
        // Kept for the OtpFragment arguments built when the OTP succeeds.
        this.countryExt = countryExt;
        viewModel.requestOtp(number, viewModel.getBase().getSelectedOrgId(), VIA_SMS, false, null, null, countryExt);
    }

    /** OtpFragment's code: verified by the interactor, which opens the home screen of the user's role or sign-up. */
    @Override
    public void onOtpSubmit(String contactNo, String otp, int type, long sessionId, boolean isForResult,
                            TrueProfile profile, TruecallerCallback callback) {
        loginInteractor.onOtpSubmit(contactNo, otp, type, sessionId, isForResult, profile, callback);
    }
}
