/*
 * Verifies an OTP for a mobile number or e-mail against the server and turns the reply into a
 * Resource<LoginResult> posted on one LiveData. verifyUser posts loading, then on the IO
 * dispatcher sends the body from buildVerifyParams, parses the user and picks a path from its
 * exists and signedUp flags. Every success path first calls silentLogOutGuest, which deletes the
 * current device session and swaps stored device and session values; if that fails, the path
 * becomes a connection error. All failures go through onFailure, which maps them to results on the
 * main thread. The remaining methods forward to BaseDelegate.
 */
package app.mvp

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DelegatingApiService
import app.di.factory.LoginResult
import app.extensions.isNoInteger
import app.extensions.isYesInteger
import app.extensions.responseToRetrofitException
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.loginV2.RegistrationData
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UserVerificationViewModel @Inject constructor(
    val base: BaseDelegate,
    private val application: Application,
    internal val dataManager: DelegatingApiService
) : ViewModel(), MvpViewContract {
    /**
     * Hands this view model to the delegate as its view, once, at construction.
     */
    init {
        base.attachView(this)
    }

    /**
     * Used when no user can be parsed from the reply; the next message, differing only by its
     * period, is used when the full login details can't be parsed.
     */
    private val loginErrorMessage = "Error while logging in, please try again"
    private val loginErrorMessageWithPeriod = "Error while logging in, please try again."
    /**
     * Used whenever silentLogOutGuest returns false on a success path; genericErrorMessage
     * replaces any thrown exception, and the original is only logged.
     */
    private val connectionErrorMessage = "Error connecting, please try again"
    private val genericErrorMessage = "Some error occurred, please try again"

    /**
     * Every verifyUser call returns this same instance, so observers of an earlier call also see
     * later results; it is written only on the main thread, as LiveData.setValue requires.
     */
    internal val resultLiveData = MutableLiveData<Resource<LoginResult>>()

    fun verifyUser(
        enteredMobileNumberOrEmail: String,
        otp: String,
        loginType: Int,
        sessionId: Long,
        orgId: Int,
        fingerPrint:String,
        viaLiveTrialLink:Boolean,
        dataProvider:() ->  OrgSettingsResponse?
    ): LiveData<Resource<LoginResult>> {
        // setValue runs here on the caller's thread, so verifyUser must be called from the main
        // thread.
        resultLiveData.value = Resource.loading(null)
        // lazy defers building RegistrationData until a branch first reads registrationData.value,
        // then reuses that one instance, so the user and country list set below reach the same
        // object later passed to onFailure or the coroutines.
        val registrationData = lazy(RegistrationDataBuilder(enteredMobileNumberOrEmail, otp, sessionId, dataProvider, loginType))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks until the reply arrives, which is why the launch above uses
                // Dispatchers.IO.
                val response =
                    dataManager.verifyUser(buildVerifyParams(enteredMobileNumberOrEmail,otp,loginType,sessionId,orgId, fingerprintId = fingerPrint, viaLiveTrialLink = viaLiveTrialLink)).execute()
                val body = response.body()
                // A 2xx reply with a null body is also treated as a failure and goes through
                // responseToRetrofitException below.
                if (response.isSuccessful && body != null) {
                    val user = UserLoginDetails.parseUser(body)
                    // The country list is stored only when a user was parsed; with no user, the
                    // when below reports loginErrorMessage.
                    if(user != null){
                        registrationData.value.setUser(user)
                        val countryList = UserLoginDetails.parseCountryList(body)
                        if(countryList != null){
                            registrationData.value.setCountryResponse(countryList)
                        }
                    }

                    when {
                        user == null -> onFailure(Exception(loginErrorMessage),registrationData.value)
                        // exists and signedUp are integer flags tested with isYesInteger and
                        // isNoInteger; if exists is yes but signedUp matches neither check, no
                        // branch runs and the loading value stays posted.
                        isYesInteger(user.exists) -> {
                            when {
                                isYesInteger(user.signedUp) -> {
                                    // The casts below assume the parsed details are the subclass
                                    // matching user.type; a mismatch would throw
                                    // ClassCastException, which the outer catch reports as the
                                    // generic error.
                                    when(val userDetails = UserLoginDetails.parseUserDetailsV2(body)){
                                        null -> onFailure(Exception(loginErrorMessageWithPeriod),registrationData.value)
                                        else -> {
                                            // The guest session is dropped before any details are
                                            // saved, so a failed logout leaves stored login state
                                            // untouched.
                                            if(silentLogOutGuest()){
                                                // Login details are saved before user details, and
                                                // both before the per-type handler; a type matching
                                                // none of the three still saves and reaches the
                                                // result coroutine.
                                                saveLoginDetails(userDetails)
                                                saveUserDetails(userDetails)

                                                when (userDetails.user.type) {
                                                    AppConstants.UserType.TUTOR.value -> {
                                                        handleTutorLogin(userDetails as TutorLoginDetails)
                                                    }
                                                    AppConstants.UserType.STUDENT.value -> {
                                                        handleStudentLogin(userDetails as StudentLoginDetails)
                                                    }
                                                    AppConstants.UserType.PARENT.value -> {
                                                        handleParentLogin(userDetails as ParentLoginDetails)
                                                    }
                                                }

                                                // Switches to the main thread to run
                                                // VerifyUserResultCoroutine with this view model;
                                                // the not-signed-up and unknown-user paths below do
                                                // the same with their own blocks and the lazy
                                                // registration data.
                                                withContext(Dispatchers.Main, VerifyUserResultCoroutine(this@UserVerificationViewModel))

                                            } else {
                                                onFailure(Exception(connectionErrorMessage),registrationData.value)
                                            }
                                        }
                                    }
                                }
                                // The user exists but signedUp is no, so the registration data is
                                // handed on instead of login details.
                                isNoInteger(user.signedUp) -> {
                                    if(silentLogOutGuest()){
                                        withContext(Dispatchers.Main, VerifyUserSuccessCoroutine(this@UserVerificationViewModel, registrationData))
                                    } else {
                                        onFailure(Exception(connectionErrorMessage),registrationData.value)
                                    }
                                }
                            }
                        }
                        else -> {
                            // Reached for any exists value other than yes; it still needs the
                            // silent logout to succeed before continuing.
                            if(silentLogOutGuest()){
                                withContext(Dispatchers.Main, VerifyUserRetryCoroutine(this@UserVerificationViewModel, registrationData))
                            } else{
                                onFailure(Exception(connectionErrorMessage),registrationData.value)
                            }                        }

                    }


                } else {
                    // Converts the unsuccessful reply into a RetrofitException whose statusCode
                    // drives the branches in onFailure.
                    val e = responseToRetrofitException(response)

                    onFailure(e,registrationData.value)
                }
            } catch (e: Exception) {
                // This also catches exceptions from the branches above, such as a failed parse or
                // cast, so all of them reach the UI as genericErrorMessage.
                ErrorLogger.logException(e)
                onFailure(java.lang.Exception(genericErrorMessage),registrationData.value)
            }
        }
        return resultLiveData
    }

    private fun buildVerifyParams(
        enteredMobileNumberOrEmail: String,
        otp: String,
        loginType: Int,
        voiceOtpSessionId: Long,
        orgId: Int,
        fingerprintId:String,
        viaLiveTrialLink:Boolean
    ): JsonObject {


        // viaLiveTrialLink is sent as 1 or 0 rather than as a JSON boolean.
        val params = JsonObject()
        params.addProperty("otp", otp)
        params.addProperty("sessionId", voiceOtpSessionId)
        params.addProperty("orgId", orgId)
        params.addProperty("fingerprintId", fingerprintId)
        params.addProperty("viaLiveTrialLink", if(viaLiveTrialLink) 1 else 0)

        // Login type 0 is by mobile number, anything else by e-mail
        if (loginType == 0) {
            // Example: loginType 0 with "9876543210" sends countryExt and mobile; loginType 1 or 2
            // sends only email.
            params.addProperty("countryExt", "91")
            params.addProperty("mobile", enteredMobileNumberOrEmail)
        } else {
            params.addProperty("email", enteredMobileNumberOrEmail)
        }
        return params
    }

    /**
     * Returns true only when deleteDevices answers 2xx; a non-2xx reply or any thrown exception,
     * which is logged, returns false and skips every store update below.
     */
    private suspend fun silentLogOutGuest(): Boolean {
        var isSilentLoggedOut = false
        withContext(Dispatchers.IO) {
            try {
                // This value is both the device passed to deleteDevices and, on success, stored
                // back with setDeviceToken.
                val deviceId = dataManager.getUserName()
                val response = dataManager.deleteDevices(deviceId, base.buildLogoutParams(dataManager.getLanguage(), false)).execute()
                if (response.isSuccessful) {
                    // The socket is disconnected only when the application is a
                    // ClassplusApplication; otherwise the ?. calls skip it.
                    val classplusApplication = (application as? ClassplusApplication)
                    classplusApplication?.getSocketManager()?.disconnect()
                    showProgress(false, false)
                    dataManager.setDeviceId(dataManager.getUserName3())
                    dataManager.setSessionToken3(dataManager.getPrefStringSix())
                    dataManager.setDeviceToken(deviceId)
                    isSilentLoggedOut = true
                } else {
                    isSilentLoggedOut = false
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                isSilentLoggedOut = false
            }
        }
        return isSilentLoggedOut
    }

    /**
     * Runs on the main thread because it writes resultLiveData. Example: a user parse failure
     * passes a plain Exception, which lands in the last branch as WrappedExceptionError with no
     * LoginResult.
     */
    private suspend fun onFailure(exception: Exception,registrationData: RegistrationData){
        withContext(Dispatchers.Main) {
            resultLiveData.value = when(exception){
                is RetrofitException -> {
                    when(exception.statusCode){
                        // A 409 becomes a snackbar result carrying the server's error message,
                        // without calling base.handleError.
                        409 -> Resource.createError(ErrorWrapper(exception),LoginResult.SnackbarResult(exception.errorMessage))
                        404 -> {
                            // Decides on the IO dispatcher whether registration should follow
                            val isNumberNew = AtomicReference<Boolean?>(false)
                            withContext(Dispatchers.IO, OnFailureCheckCoroutine(isNumberNew, this@UserVerificationViewModel))
                            if(isNumberNew.get() == true)
                                Resource.createError(ErrorWrapper(exception),LoginResult.RegistrationResult(registrationData))
                            else{
                                base.handleError(exception)
                                Resource.createError(RetrofitErrorWrapper(exception),null)
                            }
                        }
                        else -> {
                            // Other status codes, such as 500, are shown through base.handleError
                            // and emitted as RetrofitErrorWrapper with no LoginResult.
                            base.handleError(exception)
                            Resource.createError(RetrofitErrorWrapper(exception),null)
                        }
                    }
                }
                else -> Resource.createError(WrappedExceptionError(exception),null)
            }
        }
    }

    /**
     * Whether a number the server does not know (404) should go on to registration: it should while
     * this device still holds the guest session it would register from.
     */
    internal fun checkOnFailure(): Boolean? = base.isPermissionGranted()

    /**
     * Contract methods forward to BaseDelegate with the same arguments.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) = base.showDialog(bundle, tag)
    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) = base.handleError(e, bundle, tag)
    /**
     * Also called from silentLogOutGuest on the IO dispatcher, to hide progress after a successful
     * logout.
     */
    fun showProgress(show: Boolean, cancelable: Boolean) = base.showProgress(show,cancelable)
    fun getDeviceId(): String = dataManager.getTimeZone()
    fun saveUserDetails(userLoginDetails: UserLoginDetails) = base.saveUserDetails(userLoginDetails)
    fun saveLoginDetails(userLoginDetails: UserLoginDetails) = base.saveLoginDetails(userLoginDetails)
    /**
     * Per-type handlers forward to BaseDelegate; verifyUser calls at most one of them, chosen by
     * user.type.
     */
    fun handleParentLogin(parentLoginDetails: ParentLoginDetails) =base.handleParentLogin(parentLoginDetails)
    fun handleStudentLogin(studentLoginDetails: StudentLoginDetails) = base.handleStudentLogin(studentLoginDetails)
    fun handleTutorLogin(tutorLoginDetails: TutorLoginDetails) = base.handleTutorLogin(tutorLoginDetails)




}
