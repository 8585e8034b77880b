package app.mvp

import android.os.Bundle
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import rebus.permissionutils.PermissionEnum

/**
 * Contract for hosts of bottom sheets covering user session state, permissions, tab state,
 * navigation and user info updates.
 */
interface BottomSheetView {
    val activeUser: UserBaseModel
    val userType: Int
    val versionCode: Int
    val accessToken: String
    val activeUserName: String
    val isSignedIn: Boolean
    val isMobileVerified: Boolean
    val isEmailVerified: Boolean
    val activeOrganization: OrganizationDetails

    /**
     * Same permission check as checkPermission, but returns an array of non-null values.
     */
    fun checkPermissionArray(vararg permissionsId: String?) : Array<PermissionEnum>
    fun checkPermission(vararg permissionsId: String?): List<PermissionEnum?>

    fun getSpeedFactor(): Float

    fun setSelectedTabPosition(position: Int)

    fun getSelectedTabPosition(): Int

    fun onTabChange(position: Int?)

    fun getActiveOrganizationData(): OrganizationDetails

    fun isReadyForApp(): Boolean

    /**
     * The bundle and tag are optional context passed along with the error.
     */
    fun handleError(error: RetrofitException, bundle: Bundle? = null, tag: String? = null)

    fun getTrainingAdapterTabs():  ArrayList<HelpVideoData>

    fun isUserActive(): Boolean

    fun showMessage(message: String)

    /**
     * The bundle and tag are nullable, so implementations must handle a missing bundle or tag.
     */
    fun showDialog(bundle: Bundle?, tag: String?)

    fun navigateTo(bundle: Bundle?, tag: String?)

    fun setOnLogin()

    fun isOptRequired(): Boolean

    fun getOtpRetryCount(): Int

    fun isRefreshingView(): Boolean

    fun setRefreshingView(refreshing: Boolean)

    fun isProgressVisible(): Boolean

    fun setProgressVisible(progressVisible: Boolean)

    fun updateUserInfo(userType: Int?, name: String?, email: String?, mobile: String?, countryCode: String?)

    /**
     * Only name and email are required; the other fields may be null.
     */
    fun updateUserBasicInfo(id: Int?, gender: Int?, cityId: Int?, stateId: Int?, countryId: Int?, ageGroup: Int?,
                            name: String, email: String)

    fun getActiveUserId(): Int

    fun isTutor(): Boolean

    fun isStudent(): Boolean

    fun isParent(): Boolean
}
