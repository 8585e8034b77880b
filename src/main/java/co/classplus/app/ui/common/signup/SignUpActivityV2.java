package co.classplus.app.ui.common.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.SignUpBinding;
import app.util.DiskCacheFactory;
import cache.StabilityLevel;
import co.classplus.app.data.model.signups.CountryResponse;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.ui.parent.home.ParentHomeActivity;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import co.classplus.app.ui.tutor.home.HomeActivity;
import co.classplus.app.utils.AppConstants;
import co.rios.aeqhq.R;
import hashing.DefaultFileHasher;
import com.truecaller.android.sdk.TrueProfile;
import signup.SignupViewModel;
import signup.sheets.CountryPickerSheet;

/**
 * Screen that the DI graph injects (AppComponent.inject): the sign-up form LoginInteractor opens
 * for a number with no account. The user gives a name (and an e-mail where the org asks for one)
 * and may join as a parent; SignupViewModel registers them with what the login step verified (the
 * OTP and its session, a Truecaller profile or a WhatsApp id). A registered user goes to the home
 * screen of their role; a refused OTP returns to the OTP step.
 */
public class SignUpActivityV2 extends BaseActivity {

    private SignUpBinding binding;
    private SignupViewModel viewModel;
    /** The dialling code the number is registered under: the org's, or the one picked in the country picker. */
    private String countryExt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_sign_up_v2, null, false);
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenterProvider).get(SignupViewModel.class);
        Intent intent = getIntent();
        // FormBaseBinding's names for the form's views: noteInput is etName, firstNameInput etEmail,
        // lastNameInput etMobileNo, titleText tvCountryIso, toggleSwitch scSignUpAsParent, button btnNext.
        binding.lastNameInput.setText(intent.getStringExtra("param_mobile_number_or_email"));
        // The dialling code defaults to the org's ISO. With no org settings it is null, and the
        // label stays empty until a country is picked.
        OrgSettingsResponse settings = dataManager.getOrgSettings();
        countryExt = settings != null && settings.getData() != null ? settings.getData().getCountryISO() : null;
        binding.titleText.setText(countryExt);
        ArrayList<CountryResponse> countries = intent.getParcelableArrayListExtra("param_country");
        // The picker is offered only when the intent brought countries, which also keeps the list
        // non-empty for pickCountry.
        if (countries != null && !countries.isEmpty()) binding.titleText.setOnClickListener(v -> pickCountry(countries));
        // The e-mail row is shown only when the org requires it. A blank e-mail is sent as null.
        binding.topLayout.setVisibility(isEmailRequired() ? View.VISIBLE : View.GONE);
        // The parent switch is shown only for YES; a missing extra counts as NO.
        binding.group.setVisibility(intent.getIntExtra("param_parent_login_available", AppConstants.YesNoFlag.NO.getValue())
                == AppConstants.YesNoFlag.YES.getValue() ? View.VISIBLE : View.GONE);
        binding.button.setOnClickListener(v -> signUp());
        viewModel.getLoginStatus().observe(this, resource -> {
            // LOADING keeps the spinner. Any other status hides it, and only SUCCESS navigates;
            // errors reach the user through observeViewEvents.
            if (resource.getStatus() == ResourceStatus.LOADING) return;
            binding.progressBar.setVisibility(View.GONE);
            if (resource.getStatus() != ResourceStatus.SUCCESS) return;
            // OPEN_OTP closes this screen, returning to the OTP step that opened it.
            if (resource.getData() == SignupDestination.OPEN_HOME) openHome();
            else if (resource.getData() == SignupDestination.OPEN_OTP) finish();
        });
        // The view model's errors and messages (the server's message for a refused sign-up, a refused code) are shown here.
        observeViewEvents(viewModel.getBase());
    }

    private boolean isEmailRequired() {
        return getIntent().getIntExtra("param_is_email_required", AppConstants.YesNoFlag.NO.getValue())
                == AppConstants.YesNoFlag.YES.getValue();
    }

    /** Checks the form (name, and e-mail where required) and registers the user. */
    private void signUp() {
        String name = binding.noteInput.getText().toString().trim();
        String email = binding.firstNameInput.getText().toString().trim();
        // Both error labels are cleared first so an old message does not stay once that field is
        // fixed.
        binding.primaryText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        if (name.isEmpty()) {
            binding.primaryText.setText(R.string.enter_your_name);
            binding.primaryText.setVisibility(View.VISIBLE);
            return;
        }
        // The e-mail is checked only when required, so an optional one is sent as typed.
        if (isEmailRequired() && !viewModel.isValidEmail(email)) {
            binding.subtitleText.setText(R.string.enter_valid_email_address);
            binding.subtitleText.setVisibility(View.VISIBLE);
            return;
        }
        Intent intent = getIntent();
        // The switch picks parent; left off, the user registers as a student.
        int type = binding.toggleSwitch.isChecked() ? AppConstants.UserType.PARENT.getValue() : AppConstants.UserType.STUDENT.getValue();
        TrueProfile profile = (TrueProfile) intent.getSerializableExtra("param_truecaller_profile");
        // 0 when the login step passed no session.
        long sessionId = intent.getLongExtra("param_session_id", 0);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The spinner shows while the device fingerprint is computed. Its callback is moved to the
        // main thread before login, which reads views and updates LiveData.
        new DiskCacheFactory(getApplicationContext()).createDiskCache(3, new DefaultFileHasher()).getFingerprint(StabilityLevel.STABLE, result ->
                runOnUiThread(() -> viewModel.login(type, name, countryExt, binding.lastNameInput.getText().toString(),
                        email.isEmpty() ? null : email, intent.getStringExtra("param_otp_token"), sessionId,
                        result.getFingerPrint(), profile, intent.getStringExtra("param_whatsapp_id"))));
    }

    /** The searchable country picker, opened on the dialling code; the picked country's code is registered. */
    private void pickCountry(ArrayList<CountryResponse> countries) {
        // The first entry is the fallback when no country matches countryExt. The loop keeps the
        // last non-header match.
        CountryResponse selected = countries.get(0);
        for (CountryResponse country : countries) {
            if (!country.isHeader() && country.getCountryISO() != null && country.getCountryISO().equals(countryExt)) selected = country;
        }
        CountryPickerSheet sheet = new CountryPickerSheet(this, selected, countries, country -> {
            // The picked code replaces both the label and the code the next sign-up sends.
            countryExt = country.getCountryISO();
            binding.titleText.setText(countryExt);
        });
        sheet.setupView();
        sheet.show();
    }

    /** The home screen of the role the server registered the user under; login and sign-up are left behind. */
    private void openHome() {
        // The role comes from the stored user type the server set, not from the switch. Anything
        // other than student or parent opens the tutor home.
        int userType = dataManager.getCurrentUserType();
        Class<?> home = userType == AppConstants.UserType.STUDENT.getValue() ? StudentHomeActivity.class
                : userType == AppConstants.UserType.PARENT.getValue() ? ParentHomeActivity.class : HomeActivity.class;
        // Clearing the task removes login and sign-up, so Back cannot return to them.
        startActivity(new Intent(this, home).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
