package co.classplus.app.ui.common.userprofile;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.di.generic.StudentInfoFragment;
import app.di.userprofile.StudentProfileMvpPresenter;
import app.di.userprofile.StudentProfileMvpView;
import app.di.userprofile.UserProfileFragment;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * A user's profile screen (injected by the DI graph): the profile fragment for the user id in
 * EXTRA_USER_ID, opened on the tab named in EXTRA_TAB_NAME when there is one. The title follows
 * the name the info tab shows.
 */
public class UserProfileActivity extends BaseActivity implements UserProfileFragment.ProfileChangeListener,
        StudentInfoFragment.OnNameChangeListener {

    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    public static final String EXTRA_TAB_NAME = "EXTRA_TAB_NAME";

    @Inject
    public StudentProfileMvpPresenter<StudentProfileMvpView> presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        mActivityComponent.inject(this);
        // Only on first creation; after recreation the fragment manager restores the fragment,
        // which is kept rather than replaced.
        if (savedInstanceState == null) {
            String userId = getIntent().getStringExtra(EXTRA_USER_ID);
            String tabName = getIntent().getStringExtra(EXTRA_TAB_NAME);
            // A missing user id becomes -1 and a missing tab an empty string. A non-numeric id
            // makes parseInt throw NumberFormatException.
            UserProfileFragment fragment = UserProfileFragment.Companion.newInstance(
                    userId != null ? Integer.parseInt(userId) : -1, tabName != null ? tabName : "");
            // The profile loads as soon as its view is made.
            fragment.initialized = true;
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
        }
    }

    /** A changed picture is reported back to the screen that opened the profile. */
    @Override
    public void onProfileChanged() {
        // Only sets the result; the screen stays open until the user leaves.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onNameChanged(String name) {
        // The screen title follows the name the info tab shows.
        setTitle(name);
    }
}
