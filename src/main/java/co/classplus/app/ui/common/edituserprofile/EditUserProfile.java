package co.classplus.app.ui.common.edituserprofile;

import app.editprofile.ui.InfoFieldListener;
import app.editprofile.ui.InfoSectionPresenter;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditUserProfile extends BaseActivity {
    public static final String PARAM_SECTION = "PARAM_SECTION";
    public static final String PARAM_USER_ID = "PARAM_USER_ID";
    public static final String PARAM_POSITION = "PARAM_POSITION";

    @Inject
    public InfoSectionPresenter<InfoFieldListener> isPhotoMode2;
}
