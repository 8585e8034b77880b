/*
 * Drives the login screen's server calls: org settings, force-update checks, guest user details,
 * and a lookup of the user behind a Truecaller profile. The lookup ends in a token, a registration
 * step, a snackbar message or a sign-up. Each request subscribes on the io scheduler, is observed
 * on the ui scheduler, is held in the injected CompositeDisposable, and posts its outcome to a
 * LiveData the screen observes. Lookup and sign-up share loginFlowLiveData, so a lookup that signs
 * the user up reports the sign-up's token there as well. Saving details, errors and messages all
 * go through BaseDelegate, which is attached to this ViewModel at construction.
 */
package app.di.factory

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util.PhoneNumberValidator
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.data.DelegatingApiService

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.loginV2.RegistrationData
import co.classplus.app.utils.AppConstants

import co.rios.aeqhq.R

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.truecaller.android.sdk.TrueProfile

import app.event.Event

import javax.inject.Inject

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import app.truecaller.TruecallerCallback

/**
 * Login ViewModel that delegates the BottomSheetView members to the injected BaseDelegate and
 * reports each flow through its own LiveData: org settings, force update, guest user details, and
 * the combined lookup/sign-up flow.
 */
class TruecallerLoginViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val phoneUtil: PhoneNumberValidator,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    /**
     * The delegate is attached before any delegated member is called, so the calls it forwards
     * reach this ViewModel.
     */
    init {
        base.attachView(this)
    }

    /**
     * Carries fetchUserDetails: loading, then the parsed details or an error with a generic
     * message.
     */
    private val userLoginLiveData = MutableLiveData<Resource<UserLoginDetails>>()
    private val orgSettingsLiveData = MutableLiveData<Resource<OrgSettingsResponse>>()
    /**
     * Carries force-update results: an Event of true with the server's model on success, or false
     * with null on any failure.
     */
    private var forceUpdateLiveData = MutableLiveData<Event<ForceUpdateModel.ForceUpdate>>()
    /**
     * Carries checkUserExists and signUpUser: loading, then a success holding TokenResult,
     * RegistrationResult or SnackbarResult, or an error with null.
     */
    private val loginFlowLiveData = MutableLiveData<Resource<LoginResult>>()

    companion object {
        // These keys and the tag label the bundle that handleForceUpdateError passes to
        // handleApiError.
        private const val PARAM_ORG_CODE = "PARAM_ORG_CODE"
        private const val PARAM_VERSION_NAME = "PARAM_VERSION_NAME"
        private const val API_FORCE_UPDATE = "API_FORCE_UPDATE"
    }

    fun getForceUpdateLiveData(): LiveData<Event<ForceUpdateModel.ForceUpdate>> {
        return forceUpdateLiveData
    }

    fun getOrgSettingsLiveData(): LiveData<Resource<OrgSettingsResponse>> {
        return orgSettingsLiveData
    }

    fun getUserLoginLiveData(): LiveData<Resource<UserLoginDetails>> {
        return userLoginLiveData
    }

    fun getBase(): BaseDelegate {
        return base
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    /**
     * Logged in means the stored platform type equals the logged-in mode's type.
     */
    fun isLoggedIn(): Boolean {
        // Compares the stored platform type with the logged-in mode's type; any other stored mode
        // counts as logged out.
        return dataManager.getPlatformType() == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }

    fun unsubscribeFromTopics(orgCode: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("unregistered_user")
        // Topic names follow "<orgCode>_unregistered_user"; for example, org code "abc" gives
        // "abc_unregistered_user".
        FirebaseMessaging.getInstance().unsubscribeFromTopic("${orgCode}_unregistered_user")
    }

    /**
     * The defaults for orgId and orgCode are read from the delegate at each call, so they follow
     * whatever org it holds at that time.
     */
    fun fetchOrgSettings(
        countryCode: String,
        timeZone: String,
        orgId: Int = base.getOrgId(),
        orgCode: String = base.getOrgCode()
    ) {
        // The loading state is set before subscribing, so observers see it before the result.
        orgSettingsLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getOrgSettings(countryCode, timeZone, orgId, orgCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::handleOrgSettingsResponse, ::handleOrgSettingsError))
    }

    fun checkUserExists(
        userType: Int,
        orgId: Int,
        fingerPrint: String,
        profile: TrueProfile?,
        callback: TruecallerCallback?
    ): LiveData<Resource<LoginResult>> {
        // Each call sets loading on the shared loginFlowLiveData; a later call's results land on
        // the same object.
        loginFlowLiveData.postValue(Resource.loading())
        // The number is null when there is no profile or the parse fails.
        val phoneNumber = profile?.let {
            // parseNumber gives a pair, and only its second element is kept. runCatching turns any
            // parse exception into a null number.
            runCatching { phoneUtil.parseNumber(it.phoneNumber, it.countryCode).second }.getOrNull()
        }

        // Lazy, so org settings are read only when a branch needs registration data, at first
        // access rather than at call time. The success and error handlers share it, so it is built
        // at most once per call. With no settings, the flags fall back to NO, and saveUserInfoType
        // and isSecondaryVisible fall back to INVALID.
        val registrationData: Lazy<RegistrationData> = lazy {
            // Built from stored org settings at first access, so settings saved after
            // checkUserExists starts but before the response arrives are still used.
            RegistrationData(
                enteredMobileNumberOrEmail = phoneNumber,
                isEmailRequired = getOrgSettings()?.data?.isEmailRequired
                    ?: AppConstants.YesNoFlag.NO.value,
                isParentLogin = getOrgSettings()?.data?.isParentLoginAvailable
                    ?: AppConstants.YesNoFlag.NO.value,
                logInType = userType,
                isRetryViaCall = getOrgSettings()?.data?.isRetryViaCallEnabled
                    ?: AppConstants.YesNoFlag.NO.value,
                isMobileVerificationRequired = getOrgSettings()?.data?.isMobileVerificationRequired
                    ?: AppConstants.YesNoFlag.NO.value,
                countryCode = getOrgSettings()?.data?.countryCode,
                saveUserInfoType = getOrgSettings()?.data?.saveUserInfoType
                    ?: AppConstants.YesNoFlag.INVALID.value,
                isSecondaryVisible = getOrgSettings()?.data?.isSecondaryVisible
                    ?: AppConstants.YesNoFlag.INVALID.value,
                trueCallerProfile = profile,
                isStartedByGuest = AppConstants.YesNoFlag.NO.value,
                whatsappId = callback?.getAuthCode()
            )
        }

        // The Truecaller callback's auth code is sent as "whatsappId"; with no callback it is
        // null.
        compositeDisposable.add(
            dataManager.verifyUserRequest(
                buildWhatsappLoginJson(
                    profile,
                    callback?.getAuthCode(),
                    orgId,
                    fingerPrint
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { jsonObject: JsonObject ->
                        handleUserLookupResponse(profile, callback, fingerPrint, registrationData, jsonObject)
                    },
                    { handleUserLookupError(registrationData, it) }
                )
        )
        // The same LiveData instance is returned on every call.
        return loginFlowLiveData
    }

    /**
     * Guest details go only to userLoginLiveData, never to loginFlowLiveData.
     */
    fun fetchUserDetails(orgId: Int) {
        // The request body carries only orgId.
        userLoginLiveData.postValue(Resource.loading())
        val jsonObject = JsonObject()
        // For example, orgId 12 sends {"orgId":12}.
        jsonObject.addProperty("orgId", orgId)
        compositeDisposable.add(
            dataManager.postGuestLogin(jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    ::handleUserDetailsResponse,
                    ::handleUserDetailsError
                )
        )
    }

    /**
     * No loading state is set for this check, unlike the other requests.
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?) {
        compositeDisposable.add(
            dataManager.getForceUpdate(orgCode, versionName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::handleForceUpdateResponse) {
                    // The original arguments are passed on so the error handler can record which
                    // inputs failed.
                    handleForceUpdateError(orgCode, versionName, it)
                }
        )
    }

    /**
     * No loading state is posted here. When the lookup calls this, loginFlowLiveData already shows
     * loading from checkUserExists.
     */
    fun signUpUser(
        type: Int,
        name: String?,
        countryExt: String?,
        mobile: String?,
        email: String?,
        profile: TrueProfile?,
        whatsappId: String?,
        fingerprintId: String?,
    ) {
        // The outcome reaches loginFlowLiveData through handleLoginResponse or handleLoginError.
        compositeDisposable.add(
            dataManager.registerUser(
                buildSignUpJson(
                    type,
                    name,
                    countryExt,
                    mobile,
                    email,
                    profile,
                    whatsappId,
                    fingerprintId
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::handleLoginResponse, ::handleLoginError)
        )
    }

    fun buildSignUpJson(
        type: Int,
        name: String?,
        countryExt: String?,
        mobile: String?,
        email: String?,
        profile: TrueProfile?,
        whatsappId: String?,
        fingerprintId: String?
    ): JsonObject {
        return JsonObject().apply {
            addProperty("type", type)
            // Gson stores a null String as JSON null, so name and the three contact keys are
            // always present, even when empty.
            addProperty("name", name)
            add("contact", JsonObject().apply {
                addProperty("countryExt", countryExt)
                addProperty("mobile", mobile)
                addProperty("email", email)
            })

            // Gson turns a null profile into a JSON null, so the key is always present.
            add("trueCallerProfile", Gson().toJsonTree(profile))
            // orgId comes from the delegate here, unlike buildWhatsappLoginJson, which takes it as
            // a parameter.
            addProperty("orgId", base.getOrgId())
            // whatsappId and fingerprintId are also written as JSON null when absent, unlike the
            // key added last, which is skipped.
            addProperty("whatsappId", whatsappId)
            addProperty("fingerprintId", fingerprintId)
            // The logged-out guest's token is sent under the "guestToken" key and is left out when null.
            dataManager.getPreferredLanguage()?.let {
                addProperty("guestToken", it)
            }
        }
    }

    fun buildWhatsappLoginJson(
        profile: TrueProfile?,
        authToken: String?,
        orgId: Int,
        fingerPrint: String?
    ): JsonObject {
        // Holds only the profile, auth code, org and fingerprint; the sign-up body adds type, name
        // and contact on top of these.
        return JsonObject().apply {
            add("trueCallerProfile", Gson().toJsonTree(profile))
            addProperty("whatsappId", authToken)
            addProperty("orgId", orgId)
            addProperty("fingerprintId", fingerPrint)
        }
    }

    private fun handleLoginResponse(jsonObject: JsonObject) {
        // Parsing can return null, for example when the response cannot be read as login details.
        val userLoginDetails: UserLoginDetails? = UserLoginDetails.parseUserDetailsV2(jsonObject)
        // On a parse failure only an error message is shown; loginFlowLiveData is not changed
        // here.
        if (userLoginDetails == null) {
            base.showErrorMessage(
                ClassplusApplication.context.getString(
                    R.string.error_logging_in
                )
            )
            return
        }

        // Both generic saves run before the type-specific save and before the token result is set.
        saveUserLoginDetails(userLoginDetails)
        saveLoginDetails(userLoginDetails)
        // The user type decides the subtype cast, so the parser must return the matching subclass
        // for TUTOR, STUDENT and PARENT. Other types get only the generic saves.
        when (userLoginDetails.user.type) {
            AppConstants.UserType.TUTOR.value -> {
                saveTutorLoginDetails(userLoginDetails as TutorLoginDetails)
            }
            AppConstants.UserType.STUDENT.value -> {
                saveStudentLoginDetails(userLoginDetails as StudentLoginDetails)
            }
            AppConstants.UserType.PARENT.value -> {
                saveParentLoginDetails(userLoginDetails as ParentLoginDetails)
            }
        }
        // The token result is posted only after every save above, so an observer reacting to it
        // finds the details already stored.
        loginFlowLiveData.postValue(Resource.success(LoginResult.TokenResult(userLoginDetails.getToken())))
    }

    private fun handleLoginError(throwable: Throwable) {
        (throwable as? RetrofitException)?.let {
            // The error state is posted before the snackbar or shared handler runs, so the screen
            // leaves loading whichever way the error is shown.
            loginFlowLiveData.postValue(Resource.createError(null))
            // Only a 400 client error is treated as a wrong OTP. Every other HTTP error goes to
            // the shared handler, and the error state is set in both cases.
            if (it.statusCode == 400 && it.isClientError) {
                base.showSnackbar(
                    BaseDelegate.ViewEvent.Message.SnackbarMessage(
                        ClassplusApplication.context.getString(
                            R.string.invalid_otp_try_again
                        )
                    )
                )
            } else
                (throwable as? RetrofitException)?.let { it1 -> handleError(it1, null, null) }

        } ?: run {
            // Non-HTTP failures reach the handler with no exception, bundle or tag.
            loginFlowLiveData.postValue(Resource.createError(null))
            handleError(null, null, null)
        }
    }

    private fun handleUserDetailsResponse(json: JsonObject) {
        // Parsed with the same parser as login and lookup responses.
        val userLoginDetails: UserLoginDetails? = UserLoginDetails.parseUserDetailsV2(json)
        // A parse failure is reported as a generic error, and nothing is saved.
        if (userLoginDetails == null) {
            userLoginLiveData.postValue(
                Resource.createError(
                    Error(
                        ClassplusApplication.getInstance().getString(
                            R.string.error_occured
                        )
                    )
                )
            )
            return
        }
        saveUserLoginDetails(userLoginDetails)
        saveLoginDetails(userLoginDetails)

        // Only guest users get the extra guest save.
        if (userLoginDetails.user.type == AppConstants.UserType.GUEST.value) {
            // The guest type must come back from the parser as GuestLoginDetails, or this cast
            // throws.
            saveGuestLoginDetails(userLoginDetails as GuestLoginDetails)
        }
        // Success carries the whole parsed details, not just the token.
        userLoginLiveData.postValue(Resource.success(userLoginDetails))
    }

    private fun handleUserDetailsError(throwable: Throwable) {
        // The throwable is not inspected: every failure gives the same generic message.
        userLoginLiveData.postValue(
            Resource.createError(
                Error(
                    ClassplusApplication.getInstance().getString(
                        R.string.error_occured
                    )
                )
            )
        )
    }

    private fun handleOrgSettingsResponse(response: OrgSettingsResponse) {
        // Settings are stored before observers are told, so getOrgSettings already returns the new
        // response when they react.
        dataManager.saveOrgSettings(response)
        // postValue means observers run later on the main thread, after the save above has
        // finished.
        orgSettingsLiveData.postValue(Resource.success(response))
    }

    private fun handleOrgSettingsError(throwable: Throwable) {
        orgSettingsLiveData.postValue(
            Resource.createError(
                Error(
                    ClassplusApplication.getInstance().getString(
                        R.string.error_occured
                    )
                )
            )
        )
    }

    private fun handleForceUpdateError(
        orgCode: String?,
        versionName: String?,
        throwable: Throwable
    ) {
        // The bundle keeps the original arguments together with the API_FORCE_UPDATE tag, so the
        // error handler knows which call failed and with what inputs.
        val bundle = Bundle()
        bundle.putString(PARAM_ORG_CODE, orgCode)
        bundle.putString(PARAM_VERSION_NAME, versionName)
        (throwable as? RetrofitException)?.let {
            // A false event with no model marks a failed check; it is set for HTTP and non-HTTP
            // failures alike.
            forceUpdateLiveData.postValue(Event(false, null))
            // Both branches pass the same bundle and tag. Only the exception differs, and it is
            // null for non-HTTP failures.
            handleApiError(it, bundle, API_FORCE_UPDATE)
        } ?: run {
            forceUpdateLiveData.postValue(Event(false, null))
            handleApiError(
                null,
                bundle,
                API_FORCE_UPDATE
            )
        }
    }

    private fun handleForceUpdateResponse(model: ForceUpdateModel) {
        // Any exception here is only printed, and observers then get no force-update event.
        try {
            // The true flag marks a completed check; what it means to update is left to the
            // model's contents.
            forceUpdateLiveData.postValue(Event(true, model.forceUpdate))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleUserLookupError(
        registrationData: Lazy<RegistrationData>,
        throwable: Throwable
    ) {
        (throwable as? RetrofitException)?.let {
            // An unknown user (404) is reported as a successful registration result, not as an
            // error. A conflict (409) is also a success, carrying the server's message for a
            // snackbar.
            if (it.statusCode == 404) {
                // Reading registrationData here builds it on first use, from the org settings
                // stored at that moment.
                loginFlowLiveData.postValue(
                    Resource.success(
                        LoginResult.RegistrationResult(
                            registrationData.getRegistrationData()
                        )
                    )
                )
            } else if (it.statusCode == 409) {
                // Any other status, including other client errors, falls to the error branch
                // below.
                loginFlowLiveData.postValue(Resource.success(LoginResult.SnackbarResult(it.errorMessage)))
            } else {
                // Any other HTTP failure sets the error state first, then goes to the shared error
                // handler.
                loginFlowLiveData.postValue(Resource.createError(null))
                (throwable as? RetrofitException)?.let { it1 ->
                    handleError(
                        it1,
                        null,
                        null
                    )
                }
            }
        } ?: run {
            // Non-HTTP failures still set the error state, so the caller never stays at loading.
            loginFlowLiveData.postValue(Resource.createError(null))
            handleError(
                null,
                null,
                null
            )
        }
    }

    private fun handleUserLookupResponse(
        profile: TrueProfile?,
        callback: TruecallerCallback?,
        fingerPrint: String,
        registrationData: Lazy<RegistrationData>,
        jsonObject: JsonObject
    ) {
        // Null when the response holds no readable user. The lookup then goes straight to
        // registration.
        val user = UserLoginDetails.parseUser(jsonObject)
        user?.let {
            // The user is attached to the registration data in every case, so the registration
            // step can use the server's record.
            registrationData.getRegistrationData().setUser(user)
            // The entered number is replaced by the user's stored number only when an auth code is
            // present; otherwise the number parsed from the profile is kept.
            if (callback?.getAuthCode() != null)
                // removePrefix strips "91" only when the number starts with it: "911234" becomes
                // "1234", while "441234" is kept as it is.
                registrationData.getRegistrationData()
                    .setEnteredMobileNumberOrEmail(it.fullMobileNo.removePrefix("91"))
        }

        // Parsed from the same response as the user.
        val countryList = UserLoginDetails.parseCountryList(jsonObject)

        // A missing country list leaves the registration data's country response untouched.
        countryList?.let{
            registrationData.getRegistrationData().setCountryResponse(it)
        }


        // Outcome of a lookup: an existing, signed-up user gets a token result. An existing user
        // with no email, when the org's email flag is not "no", goes to registration. Any other
        // existing user is signed up at once. A missing or unparsed user also goes to
        // registration.
        if (user != null && user.exists == AppConstants.YesNoFlag.YES.value) {
            // Only a signed-up user is logged in here; the others need registration or a sign-up.
            if (user.signedUp.isYesInteger()) {
                val userDetails = UserLoginDetails.parseUserDetailsV2(jsonObject)
                // Same save order as handleLoginResponse: the generic saves first, then the one
                // for the user's type.
                saveUserLoginDetails(userDetails)
                saveLoginDetails(userDetails)
                if (userDetails.user.type == AppConstants.UserType.TUTOR.value) {
                    saveTutorLoginDetails(userDetails as TutorLoginDetails)
                } else if (userDetails.user.type == AppConstants.UserType.STUDENT.value) {
                    saveStudentLoginDetails(userDetails as StudentLoginDetails)
                } else if (userDetails.user.type == AppConstants.UserType.PARENT.value) {
                    saveParentLoginDetails(userDetails as ParentLoginDetails)
                }
                // The token comes from the token property here, while handleLoginResponse calls
                // getToken().
                loginFlowLiveData.postValue(
                    Resource.success(
                        LoginResult.TokenResult(userDetails.token)
                    )
                )
            } else if (!(this.getOrgSettings()?.data?.isEmailRequired).isNoInteger() && !user.email.isNonEmptyString()) {
                // The org asks for an email the user has not given yet: collect it in registration
                loginFlowLiveData.postValue(
                    Resource.success(
                        LoginResult.RegistrationResult(
                            registrationData.getRegistrationData()
                        )
                    )
                )
            } else {
                // The mobile is whatever the registration data holds, which may be null when no
                // profile number could be parsed. The country extension is the org's ISO code, or
                // "" when settings are absent.
                signUpUser(
                    type = user.type,
                    name = user.name,
                    email = user.email,
                    mobile = registrationData.getRegistrationData()
                        .getEnteredMobileNumberOrEmail(),
                    countryExt = this.getOrgSettings()?.data?.countryISO.orEmpty(),
                    profile = profile,
                    whatsappId = callback?.getAuthCode(),
                    fingerprintId = fingerPrint,
                )
            }
        } else {
            // Reached when the user is null or the exists flag is not YES.
            loginFlowLiveData.postValue(
                Resource.success(
                    LoginResult.RegistrationResult(
                        registrationData.getRegistrationData()
                    )
                )
            )
        }
    }

    /**
     * Reading the value is what builds the registration data on first use.
     */
    private fun Lazy<RegistrationData>.getRegistrationData(): RegistrationData {
        // Lazy's value is synchronized by default, so the handlers' repeated calls all get the one
        // instance.
        return this.value
    }

    fun getOrgSettings(): OrgSettingsResponse? {
        // Returns whatever the data service last stored. handleOrgSettingsResponse writes that
        // value, and it may be null before any fetch succeeds.
        return dataManager.getOrgSettings()
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        // Explicitly forwards the BottomSheetView member to the delegate, the same object the
        // class delegates to.
        base.handleError(e, bundle, apiTag)
    }

    fun handleApiError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        // Used for the force-update failure. The lookup and login paths use handleError instead.
        base.handleApiError(e, bundle, apiTag)
    }

    fun saveLoginDetails(userLoginDetails: UserLoginDetails?) {
        // This and the save wrappers below only forward to BaseDelegate, so all storing of login
        // details happens there.
        base.saveLoginDetails(userLoginDetails)
    }

    override fun updateUserInfo(
        totalFollowing: Int?,
        followingGroupName: String?,
        followingChannelName: String?,
        userSegment: String?,
        picUrl: String?
    ) {
        // Forwards each value unchanged, nulls included.
        base.updateUserInfo(
            totalFollowing,
            followingGroupName,
            followingChannelName,
            userSegment,
            picUrl
        )
    }

    fun saveGuestLoginDetails(guestLoginDetails: GuestLoginDetails?) {
        // Called only after the user type is checked to be GUEST and the details are cast.
        base.saveGuestLoginDetails(guestLoginDetails)
    }

    fun saveUserLoginDetails(userLoginDetails: UserLoginDetails?) {
        base.saveUserLoginDetails(userLoginDetails)
    }

    fun saveParentLoginDetails(parentLoginDetails: ParentLoginDetails?) {
        base.saveParentLoginDetails(parentLoginDetails)
    }

    fun saveStudentLoginDetails(studentLoginDetails: StudentLoginDetails?) {
        base.saveStudentLoginDetails(studentLoginDetails)
    }

    fun saveTutorLoginDetails(tutorLoginDetails: TutorLoginDetails?) {
        base.saveTutorLoginDetails(tutorLoginDetails)
    }
}
