package app.mvp

import android.os.Bundle
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import rebus.permissionutils.PermissionEnum

/**
 * Contract for hosts of bottom sheets covering user session state, permissions, tab state,
 * navigation and user info updates. BaseDelegate implements all of it; a view model that does not
 * delegate to it handles errors and dialogs itself, and the rest answers as for no session.
 */
interface BottomSheetView {
    fun getUser(): UserBaseModel? = null
    fun isSignedIn(): Boolean = false
    fun isMobileVerified(): Boolean = false
    fun isVerified(): Boolean = false
    fun getSelectedOrganization(): OrganizationDetails? = null

    /**
     * The permissions of the given manifest names that are not granted yet.
     */
    fun checkPermissionsArray(vararg permissions: String?): Array<out PermissionEnum> = emptyArray()

    fun isPermissionGranted(): Boolean = false

    fun setSelectedTab(selectedTabId: Int?) {}

    fun getOrganizationDetails(): OrganizationDetails? = null

    /**
     * The bundle and tag are optional context passed along with the error.
     */
    fun handleError(error: RetrofitException?, bundle: Bundle? = null, tag: String? = null)

    fun getHelpVideos(): ArrayList<HelpVideoData?>? = null

    fun isActive(): Boolean = false

    fun showMessage(message: String?) {}

    /**
     * The bundle and tag are nullable, so implementations must handle a missing bundle or tag.
     */
    fun showDialog(bundle: Bundle?, tag: String?)

    fun navigateTo(bundle: Bundle?, tag: String?) {}

    fun dismissSheet() {}

    fun isOtpRequired(): Boolean = false

    fun isProfileComplete(): Boolean = false

    fun setProgressVisible(progressVisible: Boolean) {}

    fun showBottomSheet(icon: Int?, title: String?, subTitle: String?, positiveText: String?, negativeText: String?) {}

    fun updateUserInfo(userType: Int?, name: String?, email: String?, mobile: String?, countryCode: String?) {}

    fun isTutor(): Boolean = false

    fun isStudent(): Boolean = false

    fun isParent(): Boolean = false
}
