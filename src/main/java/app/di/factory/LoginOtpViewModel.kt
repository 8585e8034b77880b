/*
 * Runs an OTP sign-in: it requests an OTP for a mobile number or email, verifies the entered code,
 * then opens a role flow, registers a known but not signed-up user, or returns data for a
 * registration screen. Each network call is an Rx chain subscribed on the io scheduler, observed
 * on the ui scheduler and added to the injected CompositeDisposable, so handlers write LiveData on
 * the main thread. OTP request state goes to otpLiveData and login outcomes to loginLiveData, each
 * a Resource that moves from loading to success or error. otpHash is shared state that setOtpHash
 * must set before an OTP request for it to be sent.
 */
package app.di.factory

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.mvp.UserVerificationViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.loginV2.RegistrationData
import co.classplus.app.utils.AppConstants
import co.rios.app.R
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import app.network.ApiResource
import javax.inject.Inject

class LoginOtpViewModel @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application,
    private val dataManager: DelegatingApiService,
    private val guestLoginViewModel: UserVerificationViewModel
) : ViewModel(), BottomSheetView {

    /**
     * Shared by requestOtp and requestEventOtp, so an observer of getOtpLiveData sees whichever
     * request last wrote a value.
     */
    private val otpLiveData = MutableLiveData<Resource<GenerateOtpResponse>>()
    /**
     * Returned by loginWithOtp outside the guest path; every call reuses this one instance, so a
     * new attempt resets it to loading and replaces any earlier outcome.
     */
    private val loginLiveData = MutableLiveData<Resource<LoginResult>>()
    /**
     * Null until setOtpHash is called, and while null buildOtpParams leaves the otpHash key out.
     */
    private var otpHash: String? = null

    init {
        // Registers this instance with base so the BottomSheetView callbacks and flow navigation
        // go through the same delegate.
        base.attachView(this)
    }

    /* Public API */

    fun requestOtp(
        enteredMobileNumberOrEmail: String,
        orgId: Int,
        viaType: Int,
        isResend: Boolean,
        eventType: String?,
        otpCount: Int?,
        countryExtension: String
    ) {
        // Loading is set synchronously before the request starts, so this must run on the main
        // thread, as LiveData.setValue requires. The request passes forLogin = true, so retryVoice
        // is added, uses generateOtpRetry rather than generateOtp, and forwards otpCount as given.
        otpLiveData.setValue(Resource.loading())

        compositeDisposable.add(
            dataManager.generateOtpRetry(
                buildOtpParams(
                    enteredMobileNumberOrEmail,
                    countryExtension,
                    orgId,
                    viaType,
                    true,
                    isResend,
                    otpHash,
                    eventType,
                    otpCount
                )
            )

                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> onGenerateOtpSuccess(response) },
                    { throwable -> onGenerateOtpError(throwable) }
                )
        )

    }

    fun loginWithOtp(
        enteredMobileNumberOrEmail: String,
        otp: String,
        loginType: Int,
        srnId: Long,
        orgId: Int,
        fingerPrint: String,
        isTrail: Boolean
    ): LiveData<Resource<LoginResult>> {

        val permissionGranted = isPermissionGranted()
        // When the permission check passes, verification is handed to guestLoginViewModel, which
        // receives getCachedOrgSettings as a function reference and returns its own LiveData;
        // loginLiveData is not touched on that path.
        if (permissionGranted) {
            // Use guest login flow and return same LiveData type
            return guestLoginViewModel.verifyUser(
                enteredMobileNumberOrEmail,
                otp,
                loginType,
                srnId,
                orgId,
                fingerPrint,
                isTrail,
                ::getCachedOrgSettings
            )
        }

        // Loading is only set on the non-guest path, just before the request is sent.
        loginLiveData.setValue(Resource.loading())

        // Built at most once, and only when a handler first reads it, so org settings come from
        // the cache at response time rather than now. Missing settings fall back to NO, or INVALID
        // for saveUserInfoType and isSecondaryVisible, and isStartedByGuest is always NO here.
        val registrationData = lazy {
            val orgSettingsData = getCachedOrgSettings()?.data
            RegistrationData(
                enteredMobileNumberOrEmail = enteredMobileNumberOrEmail,
                otp = otp, sessionId = srnId,
                isEmailRequired = orgSettingsData?.isEmailRequired ?: AppConstants.YesNoFlag.NO.value,
                isParentLogin = orgSettingsData?.isParentLoginAvailable ?: AppConstants.YesNoFlag.NO.value,
                logInType = loginType,
                isRetryViaCall = orgSettingsData?.isRetryViaCallEnabled
                    ?: AppConstants.YesNoFlag.NO.value,
                isMobileVerificationRequired = orgSettingsData?.isMobileVerificationRequired
                    ?: AppConstants.YesNoFlag.NO.value,
                isStartedByGuest = AppConstants.YesNoFlag.NO.value,
                countryCode = orgSettingsData?.countryCode,
                saveUserInfoType = orgSettingsData?.saveUserInfoType ?: AppConstants.YesNoFlag.INVALID.value,
                isSecondaryVisible = orgSettingsData?.isSecondaryVisible ?: AppConstants.YesNoFlag.INVALID.value
            )
        }

        // Success goes to handleUserLoginResponse and failure to handleRegistrationError; both
        // receive the same lazy registrationData, so at most one instance is built per call.
        compositeDisposable.add(
            dataManager.verifyUserRequest(
                buildVerifyOtpParams(
                    enteredMobileNumberOrEmail = enteredMobileNumberOrEmail,
                    otp = otp,
                    loginType = loginType,
                    srnId = srnId,
                    orgId = orgId,
                    refId = fingerPrint,
                    isTrail = isTrail
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { userLoginDetails ->
                        handleUserLoginResponse(
                            otp,
                            srnId,
                            fingerPrint,
                            registrationData,
                            userLoginDetails
                        )
                    },
                    { throwable -> handleRegistrationError(registrationData, throwable) }
                )
        )

        // Returned before the request completes; callers observe loading, then a token,
        // registration or snackbar result, or an error.
        return loginLiveData
    }

    /**
     * Passing null clears the hash, so later OTP requests omit it.
     */
    fun setOtpHash(otpHash: String?) {
        this.otpHash = otpHash
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    fun getBase(): BaseDelegate {
        return base
    }

    fun getOtpLiveData(): LiveData<Resource<GenerateOtpResponse>> {
        return otpLiveData
    }

    fun requestEventOtp(
        enteredMobileNumberOrEmail: String,
        orgId: Int,
        viaType: Int,
        isResend: Boolean,
        eventType: String,
        countryExtension: String
    ) {
        // Same flow as requestOtp but through generateOtp with forLogin = false, so retryVoice is
        // never sent, and otpCount is always null. Results land in the shared otpLiveData via
        // onOtpSent and onOtpSendError.
        otpLiveData.setValue(Resource.loading())

        compositeDisposable.add(
            dataManager.generateOtp(
                buildOtpParams(
                    enteredMobileNumberOrEmail,
                    countryExtension,
                    orgId,
                    viaType,
                    false,
                    isResend,
                    otpHash,
                    eventType,
                    null
                )
            )

                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> onOtpSent(response) },
                    { throwError -> onOtpSendError(throwError) }
                )
        )

    }

    /**
     * orgId and orgCode default to the selection held in base, read at the moment of the call.
     */
    fun fetchOrgSettings(
        countryCode: String,
        timeZone: String,
        orgId: Int = base.getSelectedOrgId(),
        orgCode: String = base.getSelectedOrgCode()
    ): LiveData<Resource<OrgSettingsResponse>> {

        // A fresh LiveData is returned on each call, starting in loading.
        val result = MutableLiveData<Resource<OrgSettingsResponse>>()
        result.setValue(Resource.loading(null))

        val source =
            dataManager.getOrgSettingsLive(countryCode, timeZone, orgId, orgCode)

        // observeForever needs no lifecycle owner; the observer removes itself on the first value,
        // so only that first emission is handled and the source is not left observed.
        source.observeForever(object : Observer<ApiResource<OrgSettingsResponse>> {
            override fun onChanged(resource: ApiResource<OrgSettingsResponse>?) {
                source.removeObserver(this)

                // A null resource and a non-success one both become an exception Resource, the
                // null case carrying a null exception. On success, two response fields are written
                // to dataManager only when present, before result is set.
                if (resource?.isSuccess() == true) {
                    resource.data?.data?.dateTimeStamp?.let { dataManager.setPrefStringEight(it) }
                    resource.data?.data?.timeFormat?.let { dataManager.setCountryCode2(it) }
                    result.setValue(Resource.success(resource.data))
                } else {
                    result.setValue(Resource.createException(resource?.exception))
                }
            }
        })

        return result
    }

    fun saveUserDetails(userLoginDetails: UserLoginDetails) {
        base.saveUserDetails(userLoginDetails)
    }

    fun saveLoginDetails(userLoginDetails: UserLoginDetails) {
        base.saveLoginDetails(userLoginDetails)
    }

    fun isLoggedIn(): Boolean {
        // True only when the stored platform type equals MODE_LOGGED_IN; any other value yields
        // false.
        return dataManager.getPlatformType() == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }

    fun openTutorFlow(tutorLoginDetails: TutorLoginDetails) {
        base.openTutorFlow(tutorLoginDetails)
    }

    fun openStudentFlow(studentLoginDetails: StudentLoginDetails) {
        base.openStudentFlow(studentLoginDetails)
    }

    fun openParentFlow(parentLoginDetails: ParentLoginDetails) {
        base.openParentFlow(parentLoginDetails)
    }

    /* OTP & registration param builders */

    fun buildOtpParams(
        enteredMobileNumberOrEmail: String,
        countryExt: String,
        orgId: Int,
        viaType: Int,
        forLogin: Boolean,
        isResend: Boolean,
        otpHash: String?,
        eventType: String?,
        otpCount: Int?
    ): JsonObject {
        // A viaType other than 1 or 0 adds neither a contact field nor a via flag, so only the
        // common fields are sent. Example: viaType 0 with forLogin true yields countryExt, mobile,
        // viaSms 1, retryVoice, orgId, eventType and otpCount, plus otpHash if set.
        val params = JsonObject()

        // 1 = via email, 0 = via SMS
        when (viaType) {
            1 -> {
                params.addProperty("email", enteredMobileNumberOrEmail)
                params.addProperty("viaEmail", 1)
            }

            0 -> {
                params.addProperty("countryExt", countryExt)
                params.addProperty("mobile", enteredMobileNumberOrEmail)
                params.addProperty("viaSms", 1)
            }
        }

        if (forLogin) {
            params.addProperty("retryVoice", isResend)
        }

        params.addProperty("orgId", orgId)
        // Gson stores a null eventType or otpCount as JSON null instead of dropping the key,
        // unlike otpHash below.
        params.addProperty("eventType", eventType)
        params.addProperty("otpCount", otpCount)

        if (otpHash != null) {
            params.addProperty("otpHash", otpHash)
        }

        return params
    }

    fun buildVerifyOtpParams(
        enteredMobileNumberOrEmail: String,
        otp: String,
        loginType: Int,
        srnId: Long,
        orgId: Int,
        refId: String,
        isTrail: Boolean
    ): JsonObject {
        // isTrail is sent as 1 or 0 rather than as a boolean.
        val params = JsonObject()
        params.addProperty("otp", otp)
        params.addProperty("sessionId", srnId)
        params.addProperty("orgId", orgId)
        params.addProperty("fingerprintId", refId)
        params.addProperty("viaLiveTrialLink", if (isTrail) 1 else 0)

        // 0 = mobile login, otherwise email login
        if (loginType == 0) {
            // The extension comes from the cached org settings when the body is built, not from
            // the extension used for the OTP request; with no cached settings an empty string is
            // sent.
            params.addProperty(
                "countryExt",
                dataManager.getOrgSettings()?.data?.countryISO ?: ""
            )
            params.addProperty("mobile", enteredMobileNumberOrEmail)
        } else {
            params.addProperty("email", enteredMobileNumberOrEmail)
        }

        return params
    }

    fun buildRegistrationParams(
        userType: Int,
        userName: String,
        countryExt: String,
        phoneNumber: String,
        email: String,
        otp: String,
        srnId: Long,
        refId: String
    ): JsonObject {
        // Builds a nested body where contact holds countryExt, mobile and email, while orgId comes
        // from base's current selection rather than a parameter.
        val registerParams = JsonObject()
        registerParams.addProperty("type", userType)
        registerParams.addProperty("name", userName)

        val contactParams = JsonObject()
        contactParams.addProperty("countryExt", countryExt)
        contactParams.addProperty("mobile", phoneNumber)
        contactParams.addProperty("email", email)

        registerParams.add("contact", contactParams)
        registerParams.addProperty("otp", otp)

        registerParams.addProperty("sessionId", srnId)

        registerParams.addProperty("orgId", base.getSelectedOrgId())
        registerParams.addProperty("fingerprintId", refId)

        val guestToken = dataManager.getPreferredLanguage()
        // guestToken is added only when the stored value is non-null.
        if (guestToken != null) {
            registerParams.addProperty("guestToken", guestToken)
        }

        return registerParams
    }

    /* Response handlers */

    private fun onGenerateOtpSuccess(response: GenerateOtp) {
        // Only the data payload of the response is published.
        otpLiveData.setValue(Resource.success(response.data))
    }

    private fun onGenerateOtpError(throwable: Throwable) {
        // A throwable that is not a RetrofitException becomes null after the safe cast, so the
        // wrapper and handleError both receive null.
        val retrofitError = throwable as? RetrofitException
        otpLiveData.setValue(Resource.createError(RetrofitErrorWrapper(retrofitError)))
        handleError(retrofitError, null, null)
    }

    private fun handleUserLoginResponse(
        otp: String,
        srnId: Long,
        fingerPrint: String,
        registrationData: Lazy<RegistrationData>,
        response: JsonObject
    ) {
        // User details and the country list are copied into registrationData whenever present,
        // which builds the lazy value even on paths that end in a token result.
        val userDetails = UserLoginDetails.parseUser(response)
        if (userDetails != null) {
            registrationData.getData().user = userDetails
        }

        UserLoginDetails.parseCountryList(response)?.let { countryList ->
            registrationData.getData().countryResponse = countryList
        }

        // Routing: exists YES and signed up leads to login; exists YES but not signed up registers
        // directly when email is optional or already known, else asks for registration; a null
        // user or any other exists value goes to registration.
        if (userDetails != null && userDetails.exists == AppConstants.YesNoFlag.YES.value) {

            if (userDetails.signedUp.isYesInteger()) {
                // User exists and has signed up -> login route through user details
                val userLoginDetails = UserLoginDetails.parseUserDetailsV2(response)
                saveUserDetails(userLoginDetails)
                saveLoginDetails(userLoginDetails)

                // A user type matching none of the three branches opens no flow, yet the token
                // result below is still posted. Each cast relies on parseUserDetailsV2 returning
                // the subclass that matches the type.
                when (userLoginDetails.user.type) {
                    AppConstants.UserType.TUTOR.value -> {
                        openTutorFlow(userLoginDetails as TutorLoginDetails)
                    }

                    AppConstants.UserType.STUDENT.value -> {
                        openStudentFlow(userLoginDetails as StudentLoginDetails)
                    }

                    AppConstants.UserType.PARENT.value -> {
                        openParentFlow(userLoginDetails as ParentLoginDetails)
                    }
                }

                loginLiveData.setValue(
                    Resource.success(
                        LoginResult.TokenResult(userLoginDetails.token)
                    )
                )

            } else {
                // Direct registration happens when isEmailRequired passes isNoInteger or the user
                // already has a non-empty email; otherwise the registration screen must collect
                // the email.
                val isEmailRequired = getCachedOrgSettings()?.data?.isEmailRequired
                if (isEmailRequired.isNoInteger()
                    || userDetails.email.isNonEmptyString()
                ) {

                    // The outcome arrives later through onUserDetailsLoaded or onVerifyOtpError,
                    // both of which write loginLiveData, so it stays loading until then.
                    registerUser(
                        userType = userDetails.type,
                        userName = userDetails.name,
                        countryExt = getCachedOrgSettings()?.data?.countryISO ?: "",
                        phoneNumber = userDetails.mobile,
                        email = userDetails.email,
                        otp = otp,
                        srnId = srnId,
                        refId = fingerPrint
                    )
                } else {
                    // Email is required but missing -> move to registration
                    loginLiveData.setValue(
                        Resource.success(
                            LoginResult.RegistrationResult(
                                registrationData.getData()
                            )
                        )
                    )
                }
            }
        } else {
            // User does not exist -> move to registration
            loginLiveData.setValue(
                Resource.success(
                    LoginResult.RegistrationResult(registrationData.getData())
                )
            )
        }
    }

    private fun handleRegistrationError(
        registrationData: Lazy<RegistrationData>,
        throwable: Throwable
    ) {
        // A throwable that is not a RetrofitException has no status code and falls to the last
        // branch.
        val error = throwable as? RetrofitException
        when {
            // A 404 from verification is treated as an unknown user and sent to registration as a
            // success value, not an error.
            error?.statusCode == 404 -> {
                // Move to registration flow
                loginLiveData.setValue(
                    Resource.success(
                        LoginResult.RegistrationResult(registrationData.getData())
                    )
                )
            }

            // The 409 message is passed on as a success value so the screen can show it without
            // entering the error state.
            error?.statusCode == 409 -> {
                // Conflict -> show the server's message
                loginLiveData.setValue(
                    Resource.success(
                        LoginResult.SnackbarResult(error.errorMessage)
                    )
                )
            }

            else -> {
                // The error Resource carries no details; reporting is left to handleError.
                loginLiveData.setValue(Resource.createError(null))
                handleError(error, null, null)
            }
        }
    }

    private fun onUserDetailsLoaded(userLoginDetails: JsonObject) {
        val userDetails =
            UserLoginDetails.parseUserDetailsV2(userLoginDetails)

        // When parsing yields null, a message is shown and loginLiveData is not updated, so
        // observers still see the loading state set by loginWithOtp.
        if (userDetails == null) {
            base.showErrorMessage(ClassplusApplication.context.getString(R.string.error_logging_in))
            return
        }

        saveUserDetails(userDetails)
        saveLoginDetails(userDetails)

        // As in handleUserLoginResponse, an unmatched type opens no flow but the token result is
        // still posted.
        when (userDetails.user.type) {
            AppConstants.UserType.TUTOR.value -> openTutorFlow(userDetails as TutorLoginDetails)

            AppConstants.UserType.STUDENT.value -> openStudentFlow(userDetails as StudentLoginDetails)

            AppConstants.UserType.PARENT.value -> openParentFlow(userDetails as ParentLoginDetails)
        }

        loginLiveData.setValue(
            Resource.success(
                LoginResult.TokenResult(userDetails.token)
            )
        )
    }

    private fun onVerifyOtpError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        // The error Resource is posted first in both branches below.
        loginLiveData.setValue(Resource.createError(null))

        // Only a 400 flagged as an OTP error shows the invalid-OTP snackbar; every other failure,
        // including a non-Retrofit throwable, goes to handleError.
        if (error?.statusCode == 400 && error.isOtpError) {
            base.showSnackbar(
                BaseDelegate.ViewEvent.Message.SnackbarMessage(
                    message = ClassplusApplication.context
                        .getString(R.string.invalid_otp_try_again)
                )
            )
        } else {
            handleError(error, null, null)
        }
    }

    private fun onOtpSent(response: GenerateOtp) {
        // Same handling as onGenerateOtpSuccess, used by requestEventOtp.
        otpLiveData.setValue(Resource.success(response.data))
    }

    private fun onOtpSendError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        otpLiveData.setValue(Resource.createError(RetrofitErrorWrapper(error)))
        handleError(error, null, null)
    }

    fun getCachedOrgSettings(): OrgSettingsResponse? {
        // Reads settings held by dataManager without a request; it may return null, and callers
        // here fall back to defaults when it does.
        return dataManager.getOrgSettings()
    }

    private fun Lazy<RegistrationData>.getData(): RegistrationData {
        // Reading value builds the RegistrationData on first access; later calls return the same
        // instance, so fields set by handleUserLoginResponse remain on it.
        return value
    }

    fun registerUser(
        userType: Int,
        userName: String,
        countryExt: String,
        phoneNumber: String,
        email: String,
        otp: String,
        srnId: Long,
        refId: String
    ) {
        // Does not set loginLiveData to loading itself, so when started directly the outcome only
        // appears once the request finishes, via onUserDetailsLoaded or onVerifyOtpError.
        compositeDisposable.add(
            dataManager.registerUser(
                buildRegistrationParams(
                    userType,
                    userName,
                    countryExt,
                    phoneNumber,
                    email,
                    otp,
                    srnId,
                    refId
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { userDetails -> onUserDetailsLoaded(userDetails) },
                    { throwable -> onVerifyOtpError(throwable) }
                )
        )
    }

    /* BottomSheetView delegation */

    override fun handleError(
        throwable: RetrofitException?,
        savedInstanceState: Bundle?,
        screenName: String?
    ) {
        // Every error path in this class reports through here, passing null for the bundle and
        // screen name.
        base.handleError(throwable, savedInstanceState, screenName)
    }

    override fun isPermissionGranted(): Boolean {
        // Also decides in loginWithOtp whether verification is handed to guestLoginViewModel.
        return base.isPermissionGranted()
    }

    override fun updateUserInfo(
        phoneNumber: Int?,
        userName: String?,
        email: String?,
        userType: String?,
        countryCode: String?
    ) {
        // Forwards the values unchanged; any nulls are left for base to handle.
        return base.updateUserInfo(
            phoneNumber,
            userName,
            email,
            userType,
            countryCode
        )
    }

    override fun isMobileVerified(): Boolean {
        return base.isMobileVerified()
    }

    override fun showDialog(savedInstanceState: Bundle?, dialogTag: String?) {
        base.showDialog(savedInstanceState, dialogTag)
    }

    override fun isSignedIn(): Boolean {
        return base.isSignedIn()
    }

    override fun isStudent(): Boolean = base.isStudent()

    override fun isParent(): Boolean = base.isParent()
}
