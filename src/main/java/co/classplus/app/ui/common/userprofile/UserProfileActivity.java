package co.classplus.app.ui.common.userprofile;

import app.di.userprofile.StudentProfileMvpPresenter;
import app.di.userprofile.StudentProfileMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class UserProfileActivity extends BaseActivity {
    @Inject
    public StudentProfileMvpPresenter<StudentProfileMvpView> presenter;
}
