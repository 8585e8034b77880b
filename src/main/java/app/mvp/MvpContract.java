/*
 * Every member here is abstract and has no default, so each presenter class that implements the
 * interface must answer all of them. They fall into three groups: the view's lifecycle (the attach
 * check and detach), failure handling, and read-only questions about the session, such as role,
 * verification, organization and help videos.
 */
package app.mvp;

import android.os.Bundle;

import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.jwplayer.HelpVideoData;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.network.retrofit.RetrofitException;

import java.util.ArrayList;

import rebus.permissionutils.PermissionEnum;

/**
 * What every presenter offers its view: whether the view is still attached, error handling, and
 * the signed-in user's session state.
 */
public interface MvpContract {

    boolean isViewAttached();

    void onDetach();

    void handleError(RetrofitException error, Bundle bundle, String tag);

    boolean isSignedIn();

    boolean isActive();

    boolean isTutor();

    boolean isStudent();

    boolean isParent();

    boolean isMobileVerified();

    boolean isVerified();

    UserBaseModel getUser();

    OrganizationDetails getSelectedOrganization();

    OrganizationDetails getOrganizationDetails();

    ArrayList<HelpVideoData> getHelpVideos();

    /**
     * Takes permission names as plain strings and answers in the permission library's
     * PermissionEnum form.
     */
    PermissionEnum[] checkPermissionsArray(String... permissions);
}
