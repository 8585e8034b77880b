package co.classplus.app.ui.common.profile;

import javax.inject.Inject;

import co.classplus.app.ui.base.BaseActivity;
import editprofile.EditProfileMvpPresenter;
import editprofile.EditProfileView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditProfileActivity extends BaseActivity {

    /** The edit presenter, under the name its injector (editprofile.EditProfileActivityInjector) writes. */
    @Inject
    public EditProfileMvpPresenter<EditProfileView> photoAttachments;
}
