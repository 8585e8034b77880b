/*
 * Builds a sign-up request from the user's contact details and one verification method, sends it
 * through dataManager.registerUser on the io scheduler, and handles the reply on the ui scheduler.
 * Each outcome is published to loginState as loading, success carrying a SignupDestination, or an
 * error. A successful reply is parsed, stored and dispatched by user type through BaseDelegate.
 * Every MvpViewContract method forwards to that delegate, which attaches this instance in init.
 */
package signup

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import app.mvp.Resource
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.base.BaseDelegate.ViewEvent.Message.SnackbarMessage
import co.classplus.app.ui.common.signup.SignupDestination
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The subscription is held in compositeDisposable. Screens observe results through getLoginStatus
 * rather than through callbacks.
 */
class SignupViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseDelegate
) : ViewModel(), MvpViewContract {

    /**
     * Attaching runs before any method can forward to base, so the delegate already has its view
     * when errors, dialogs or messages are routed through it.
     */
    init {
        base.attachView(this)
    }

    /**
     * Holds the latest sign-up state. Only the subscribe callbacks, which run on the ui scheduler,
     * and login itself set it, so assigning value directly is used instead of postValue.
     */
    private val loginState = MutableLiveData<Resource<SignupDestination?>>()

    /**
     * Null or empty input is rejected before the platform email pattern is applied.
     */
    fun isValidEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun login(
        type: Int, name: String?, countryExt: String?,
        mobile: String?, email: String?,
        otp: String?, sessionId: Long?,
        fingerPrint: String, profile: TrueProfile?, whatsappId: String?
    ) {
        // Loading is published at once, before the request goes out, so observers can show
        // progress first.
        loginState.value = Resource.loading()
        compositeDisposable.add(
            dataManager.registerUser(buildLoginRequest(type,name,countryExt,mobile,email,otp,sessionId,fingerPrint,profile,whatsappId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // An unparseable response shows a message, posts an error to loginState and
                    // returns.
                    val response = UserLoginDetails.parseUserDetailsV2(it)

                    if (response == null) {
                        base.showMessage(ClassplusApplication.context.getString(R.string.error_logging_in))
                        loginState.value = Resource.createError(null)
                        return@subscribe
                    }

                    // User details are set and saved before the role handler runs, and the role
                    // handler runs before OPEN_HOME is published.
                    setUserDetails(response)
                    saveLoginDetails(response)

                    // This local type comes from the server reply and hides the type parameter. A
                    // value matching none of the three roles skips the role handlers but still
                    // leads to OPEN_HOME.
                    val type = response.user.type

                    when (type) {
                        AppConstants.UserType.TUTOR.value -> {
                            onTutorLogin(response as TutorLoginDetails)
                        }
                        AppConstants.UserType.STUDENT.value -> {
                            onStudentLogin(response as StudentLoginDetails)
                        }
                        AppConstants.UserType.PARENT.value -> {
                            onParentLogin(response as ParentLoginDetails)
                        }
                    }

                    loginState.value = Resource.success(SignupDestination.OPEN_HOME)

                }, {
                    // A throwable that is not a RetrofitException becomes null here. It then fails
                    // the 400 check and goes to handleError as null.
                    val error = (it as? RetrofitException)

                    if (error?.statusCode == 400 && error.isApiError) {
                        base.showSnackbar(
                            SnackbarMessage(
                                ClassplusApplication.context.getString(R.string.invalid_otp_try_again)
                            )
                        )
                        // A rejected code counts as a success that routes back to the OTP screen,
                        // not as an error, so the user can try again.
                        loginState.value = Resource.success(SignupDestination.OPEN_OTP)
                    } else {
                        handleError(error, null, null)
                        loginState.value = Resource.createError(null)
                    }
                })
        )
    }

    /**
     * Builds the body sent by login, of the form {type, name, contact:{countryExt, mobile, email},
     * orgId, fingerprintId, ...}, followed by one verification block and an optional guestToken.
     */
    fun buildLoginRequest(
        type: Int, name: String?, countryExt: String?,
        mobile: String?, email: String?,
        otp: String?, sessionId: Long?,
        fingerprintId: String?, profile: TrueProfile?, whatsappId: String?
    ): JsonObject {
        val loginRequest = JsonObject()
        // Gson's addProperty stores a null argument as JsonNull, so a null name, mobile, email,
        // otp or sessionId is kept as a null entry and not dropped.
        loginRequest.addProperty("type", type)
        loginRequest.addProperty("name", name)

        val contactInfo = JsonObject()
        contactInfo.addProperty("countryExt", countryExt)
        contactInfo.addProperty("mobile", mobile)
        contactInfo.addProperty("email", email)
        loginRequest.add("contact", contactInfo)
        loginRequest.addProperty("orgId", base.getSelectedOrgId())
        loginRequest.addProperty("fingerprintId", fingerprintId)

        // Only one verification method is sent. A TrueProfile wins, then a whatsappId, and only
        // when both are null are otp and sessionId sent; for example a null profile with
        // whatsappId "w1" gives {"whatsappId":"w1"} and no otp.
        if (profile == null) {
            if (whatsappId == null) {
                loginRequest.addProperty("otp", otp)
                loginRequest.addProperty("sessionId", sessionId)
            } else {
                loginRequest.addProperty("whatsappId", whatsappId)
            }
        } else {
            // The profile is turned into a JSON tree by reflection over its fields, so it nests as
            // an object instead of a string.
            val profileJson = Gson().toJsonTree(profile)
            loginRequest.add("trueCallerProfile", profileJson)
        }

        // The guestToken key is added only when dataManager.preferredLanguage is non-null, and its
        // value comes from that property.
        val guestToken = dataManager.preferredLanguage
        if (guestToken != null) {
            loginRequest.addProperty("guestToken", guestToken)
        }

        return loginRequest
    }

    fun getLoginStatus(): LiveData<Resource<SignupDestination?>> {
        return loginState
    }

    /**
     * These one-line wrappers pass the parsed reply straight to base, so the storage and role
     * handling live in BaseDelegate.
     */
    fun saveLoginDetails(response: UserLoginDetails?) {
        base.saveLoginDetails(response)
    }

    fun setUserDetails(response: UserLoginDetails?) {
        base.setUserDetails(response)
    }

    fun onTutorLogin(response: TutorLoginDetails?) {
        base.onTutorLogin(response)
    }

    fun onStudentLogin(response: StudentLoginDetails?) {
        base.onStudentLogin(response)
    }

    fun onParentLogin(response: ParentLoginDetails?) {
        base.onParentLogin(response)
    }

    /**
     * This and the other contract overrides only forward to base with the same arguments and
     * return its result unchanged.
     */
    override fun handleError(exception: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(exception, bundle, tag)
    }

    override fun updateUserInfo(
        userId: Int?, name: String?,
        email: String?, countryCode: String?, mobile: String?
    ) {
        base.updateUserInfo(userId, name, email, countryCode, mobile)
    }

    override fun isSignedIn(): Boolean {
        return base.isSignedIn()
    }

    override fun isMobileVerified(): Boolean {
        return base.isMobileVerified()
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        base.showDialog(bundle, tag)
    }


}
