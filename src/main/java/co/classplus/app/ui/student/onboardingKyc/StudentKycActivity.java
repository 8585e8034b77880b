package co.classplus.app.ui.student.onboardingKyc;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentKycActivity extends BaseActivity {
}
