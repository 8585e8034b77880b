package co.classplus.app.ui.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.mvp.BasePresenterContract
import app.mvp.BottomSheetView
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.utils.AppConstants
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import rebus.permissionutils.PermissionEnum
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * What view models share: the signed-in user and organisation read from the data manager, and
 * errors and messages handed to the screen as events. A view model attaches itself with
 * attachView so that a retry reaches it through showDialog.
 */
open class BaseDelegate @Inject constructor(
    val dataManager: DelegatingApiService,
    val schedulerProvider: SchedulerProvider,
    val application: Application,
    val firebaseMessaging: FirebaseMessaging?,
    val compositeDisposable: CompositeDisposable
) : BottomSheetView, BasePresenterContract {

    /** What the screen hosting the view model shows: messages, errors, a lost session. */
    sealed class ViewEvent {
        sealed class Message : ViewEvent() {
            data class SnackbarMessage(val message: String?) : Message()
            data class Info(val message: String?) : Message()
        }

        /** A failed call; the screen offers a retry, which goes to the view's showDialog. */
        data class Error(val message: String?, val bundle: Bundle?, val tag: String?) : ViewEvent()

        /** A retry prompt for the call named by tag. */
        data class Retry(val bundle: Bundle?, val tag: String?) : ViewEvent()

        object SessionExpired : ViewEvent()

        /** The home screen loads its tabs and cards again. */
        object ReloadHome : ViewEvent()
    }

    /**
     * LiveData holds only the latest event. An observer that starts later receives that last event
     * again.
     */
    val viewEvents = MutableLiveData<ViewEvent>()
    val progressVisible = MutableLiveData<Boolean>()

    /**
     * Only attachView changes it; it is null until a view model attaches.
     */
    var view: BottomSheetView? = null
        private set

    fun attachView(view: BottomSheetView) {
        this.view = view
    }

    /** A 401 ends the session; any other failure reaches the screen with its retry tag (no answer: the no-connection message). */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        // The 401 check comes first. Network errors have code 0, so the order decides nothing
        // between those two, but it keeps an expired session from being shown as an ordinary
        // error.
        if (error != null && error.code == 401) {
            postEvent(ViewEvent.SessionExpired)
        } else if (error != null && error.isNetworkError) {
            // A failed connection shows the app's own string, never the exception's message.
            postEvent(ViewEvent.Error(application.getString(co.rios.aeqhq.R.string.no_internet_connection), bundle, tag))
        } else {
            // A null error posts an Error with a null message, which BaseActivity turns into
            // something_went_wrong. Unexpected errors show the exception's message.
            postEvent(ViewEvent.Error(error?.errorMessage, bundle, tag))
        }
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        // This only posts Retry. The view attached through attachView is not called here.
        postEvent(ViewEvent.Retry(bundle, tag))
    }

    /** The name the contact pickers' view model attaches itself by, as the retry target. */
    fun setRetryCallback(view: BottomSheetView) = attachView(view)

    /** A message from the app's strings. */
    fun showToast(resId: Int) {
        postEvent(ViewEvent.Message.Info(application.getString(resId)))
    }

    /** How many entries failed, told with a string that takes the count. */
    fun showDialog(count: String, resId: Int) {
        // count is passed as a format argument. For example "3" fills a string like "%s failed",
        // so the resource must take a string argument, since a %d placeholder would throw.
        postEvent(ViewEvent.Message.Info(application.getString(resId, count)))
    }

    /** On the main thread each event reaches the screen (postValue keeps only the last of one pass). */
    fun postEvent(event: ViewEvent) {
        // setValue delivers every event sent on the main thread. Two postValue calls made before
        // the main thread runs deliver only the second.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) viewEvents.value = event else viewEvents.postValue(event)
    }

    fun showSnackbar(message: ViewEvent.Message) {
        postEvent(message)
    }

    override fun showMessage(message: String?) {
        postEvent(ViewEvent.Message.Info(message))
    }

    override fun setProgressVisible(progressVisible: Boolean) {
        // This always posts, even from the main thread. A quick true followed by false can reach
        // the observer as false alone.
        this.progressVisible.postValue(progressVisible)
    }

    override fun isSignedIn(): Boolean =
        dataManager.getLoggedInMode() == AppConstants.LoginMode.MODE_LOGGED_IN.type

    override fun isTutor(): Boolean = dataManager.getCurrentUserType() == AppConstants.UserType.TUTOR.value

    override fun isStudent(): Boolean = dataManager.getCurrentUserType() == AppConstants.UserType.STUDENT.value

    override fun isParent(): Boolean = dataManager.getCurrentUserType() == AppConstants.UserType.PARENT.value

    /** The tutor owns the organisation's content; students and parents only view it. */
    override fun isActive(): Boolean = isTutor()

    /**
     * A null or empty mobile counts as unverified.
     */
    override fun isMobileVerified(): Boolean = !dataManager.getCurrentUserMobile().isNullOrEmpty()

    override fun isVerified(): Boolean = isSignedIn() && isMobileVerified()

    override fun getUser(): UserBaseModel? {
        // Signed out gives null, never a half-filled user.
        if (!isSignedIn()) return null
        return UserBaseModel().apply {
            id = dataManager.getCurrentUserId()
            type = dataManager.getCurrentUserType()
            name = dataManager.getCurrentUserName()
            email = dataManager.getCurrentUserEmail()
            mobile = dataManager.getCurrentUserMobile()
            imageUrl = dataManager.getCurrentUserImgUrl()
        }
    }

    /**
     * This is never null. It is built from the stored values even when no one is signed in.
     */
    override fun getSelectedOrganization(): OrganizationDetails? = OrganizationDetails().apply {
        orgId = dataManager.getOrgId()
        orgCode = dataManager.getOrgCode()
        orgName = dataManager.getOrgName()
    }

    override fun getOrganizationDetails(): OrganizationDetails? = getSelectedOrganization()

    fun getOrgId(): Int = dataManager.getOrgId()

    fun getSelectedOrgId(): Int = dataManager.getOrgId()

    override fun getHelpVideos(): ArrayList<HelpVideoData?>? = dataManager.getHelpVideos()

    /** The permissions among the given manifest names that the app does not hold yet. */
    override fun checkPermissionsArray(vararg permissions: String?): Array<PermissionEnum> =
        permissions.filterNotNull()
            .filter { application.checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED }
            .map { PermissionEnum.fromManifestPermission(it) }
            .toTypedArray()

    // What the login and sign-up view models hand over once the server has signed a user in.

    fun getOrgCode(): String = dataManager.getOrgCode()

    /**
     * This reads the same stored value as getOrgCode.
     */
    fun getSelectedOrgCode(): String = dataManager.getOrgCode()

    /** A guest session: the app was opened without signing up, as the guest login stores it. */
    override fun isPermissionGranted(): Boolean =
        dataManager.getLoggedInMode() == AppConstants.LoginMode.MODE_LOGGED_IN.type &&
            dataManager.getCurrentUserType() == AppConstants.UserType.GUEST.value

    /** Stores the signed-in user's profile. */
    fun saveUserDetails(details: UserLoginDetails?) {
        // A null details or user stores nothing. The user's type is written through both
        // setCurrentUserType and setUserType.
        val user = details?.user ?: return
        dataManager.setCurrentUserId(user.id)
        dataManager.setCurrentUserType(user.type)
        dataManager.setCurrentUserName(user.name)
        dataManager.setCurrentUserEmail(user.email)
        dataManager.setCurrentUserMobile(user.mobile)
        dataManager.setCurrentUserImgUrl(user.imageUrl)
        dataManager.setUserType(user.type)
    }

    fun saveUserLoginDetails(details: UserLoginDetails?) = saveUserDetails(details)

    /** Stores the organisation the signed-in user belongs to. */
    fun saveOrganizationDetails(details: OrganizationDetails) {
        dataManager.setOrgId(details.orgId)
        dataManager.setOrgCode(details.orgCode)
        dataManager.setOrgName(details.orgName)
    }

    fun reloadHomeScreen() = postEvent(ViewEvent.ReloadHome)

    fun setUserDetails(details: UserLoginDetails?) = saveUserDetails(details)

    /** Stores the access token and marks the session logged in. */
    fun saveLoginDetails(details: UserLoginDetails?) {
        // A null details leaves both the stored token and the login mode untouched.
        details ?: return
        dataManager.setAccessToken(details.token)
        // The token is stored before the mode is set, so isSignedIn turns true only once a token
        // has been written.
        dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    /** The role's own id, which its screens send with their requests. */
    fun saveTutorLoginDetails(details: TutorLoginDetails?) { details?.user?.let { dataManager.setTutorId(it.id) } }

    fun saveStudentLoginDetails(details: StudentLoginDetails?) { details?.user?.let { dataManager.setStudentId(it.id) } }

    fun saveParentLoginDetails(details: ParentLoginDetails?) { details?.user?.let { dataManager.setParentId(it.id) } }

    fun saveGuestLoginDetails(details: GuestLoginDetails?) { details?.user?.let { dataManager.setGuestId(it.id) } }

    fun openTutorFlow(details: TutorLoginDetails?) = saveTutorLoginDetails(details)

    fun openStudentFlow(details: StudentLoginDetails?) = saveStudentLoginDetails(details)

    fun openParentFlow(details: ParentLoginDetails?) = saveParentLoginDetails(details)

    fun handleTutorLogin(details: TutorLoginDetails?) = saveTutorLoginDetails(details)

    fun handleStudentLogin(details: StudentLoginDetails?) = saveStudentLoginDetails(details)

    fun handleParentLogin(details: ParentLoginDetails?) = saveParentLoginDetails(details)

    fun onTutorLogin(details: TutorLoginDetails?) = saveTutorLoginDetails(details)

    fun onStudentLogin(details: StudentLoginDetails?) = saveStudentLoginDetails(details)

    fun onParentLogin(details: ParentLoginDetails?) = saveParentLoginDetails(details)

    fun showErrorMessage(message: String?) = postEvent(ViewEvent.Error(message, null, null))

    fun handleApiError(error: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(error, bundle, tag)

    fun reportFetchError(error: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(error, bundle, tag)

    fun reportBottomTabsError(error: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(error, bundle, tag)

    fun showProgress(show: Boolean, cancelable: Boolean) = setProgressVisible(show)

    /** The body of the logout call: the device's language and whether every device logs out. */
    fun buildLogoutParams(language: String?, allDevices: Boolean): JsonObject = JsonObject().apply {
        // Gson stores a null language as JSON null rather than leaving the key out.
        addProperty("language", language)
        // The flag is sent as 1 or 0, not as a JSON boolean.
        addProperty("allDevices", if (allDevices) 1 else 0)
    }

    /**
     * Ends the session on this device: the stored user and tokens are cleared. With
     * [keepLoginDetails] the user's name, email and mobile are kept first for the next login; with
     * [clearContent] the offline downloads go too.
     */
    fun resetSession(keepLoginDetails: Boolean, clearContent: Boolean) {
        if (keepLoginDetails) {
            // The backup must be taken before clearSession, which removes the name, email and
            // mobile read here.
            dataManager.saveBackupUser(
                dataManager.getCurrentUserName(), dataManager.getCurrentUserEmail(), dataManager.getCurrentUserMobile()
            )
        }
        dataManager.clearSession()
        // The content cache is cleared only after the session, and only when asked.
        if (clearContent) dataManager.clearContentCache()
    }
}
