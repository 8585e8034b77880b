/*
 * Drives OTP flows for profile edits: it requests or resends a code by SMS or email, then verifies
 * a mobile or email code, optionally with bank details. Each public call first posts a loading
 * Resource and builds a Gson JsonObject body. It then runs the DelegatingApiService call on the io
 * scheduler and handles the result on the ui scheduler. Request and resend both report into
 * generateOtpResult, and both verifications report into otpVerifyResult; screens read these
 * through the LiveData getters. otpHash is only sent if setOtpHash was called before the request.
 * Subscriptions are kept in the injected compositeDisposable.
 */
package app.editprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtp
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.mvp.MvpViewContract
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import javax.inject.Inject

class OtpVerificationViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseDelegate
) : ViewModel(), MvpViewContract by base {

    /**
     * Shared by requestOtp and resendOtp, so one observer sees the outcome of either; success
     * carries only the response's data, which may be null.
     */
    private val generateOtpResult = MutableLiveData<Resource<GenerateOtpResponse?>>()
    /**
     * Shared by mobile and email verification; the email path posts its
     * VerifyOtpEmailResponseModel here as the success value.
     */
    private var otpVerifyResult = MutableLiveData<Resource<BaseResponseModel>>()

    /**
     * Read at each request or resend, not when it is set; while null, the body gets no otpHash
     * property.
     */
    private var otpHash: String? = null

    fun getOtpVerifyResult(): LiveData<Resource<BaseResponseModel>> = otpVerifyResult

    fun getGenerateOtpResult(): LiveData<Resource<GenerateOtpResponse?>> =
        generateOtpResult

    fun setOtpHash(otpHash: String?) {
        this.otpHash = otpHash
    }

    /**
     * value is a mobile number when isViaSms is true and an email otherwise; buildOtpRequestBody
     * shows how the arguments become the body.
     */
    fun requestOtp(
        value: String?,
        orgId: Int?,
        eventType: String?,
        countryExt: String?,
        isViaSms: Boolean,
        requestFor: String?
    ) {
        // Loading is posted before the call starts, so the observer can show progress even if the
        // request fails at once.
        generateOtpResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.generateOtpIdentification(
                buildOtpRequestBody(
                    value,
                    orgId,
                    otpHash,
                    eventType,
                    countryExt,
                    isViaSms,
                    requestFor
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { this.onRequestOtpSuccess(it) },
                    { this.onRequestOtpError(it) }
                )
        )
    }

    /**
     * The user name from dataManager is sent alongside the body, and the result lands in
     * otpVerifyResult.
     */
    fun verifyMobileOtp(sessionId: Long, otp: String, mobile: String?, countryExt: String?) {
        otpVerifyResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.verifyIdentity(
                dataManager.getUserName(),
                buildVerifyMobileBody(sessionId, otp, mobile, countryExt)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { this.onVerifyMobileSuccess(it) },
                    { this.onVerifyMobileError(it) }
                )
        )
    }

    private fun onVerifyMobileSuccess(response: BaseResponseModel) =
        otpVerifyResult.postValue(Resource.success(response))

    /**
     * Unlike the OTP request errors, the wrapper itself is the error payload; a throwable that is
     * not a RetrofitException gives a wrapper around null.
     */
    private fun onVerifyMobileError(e: Throwable) =
        otpVerifyResult.postValue(Resource.createError(RetrofitErrorWrapper(e as? RetrofitException)))

    /**
     * bankDetails is optional; when given, the body gains a nested bankDetails object, otherwise
     * only session, otp, email and fingerprint are sent.
     */
    fun verifyEmailOtp(
        sessionId: Long,
        otp: String,
        email: String?,
        fingerprintId: String?,
        bankDetails: HashMap<String, String>? = null
    ) {
        otpVerifyResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.verifyEmailUpdate(
                dataManager.getUserName(),
                buildVerifyEmailBody(sessionId, otp, email, fingerprintId, bankDetails)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { this.onVerifyEmailOtpSuccess(it) },
                    { this.onVerifyEmailOtpError(it) }
                )
        )
    }

    /**
     * Writes three response fields through the dataManager setters before posting success, so an
     * observer reacting to success finds them already stored. Each ?. chain passes null when data
     * or user is missing.
     */
    private fun onVerifyEmailOtpSuccess(response: VerifyOtpEmailResponseModel) {
        dataManager.setPrefTokenValue(response.data?.user?.email)
        dataManager.setRegion(response.data?.token)
        dataManager.setPrefStringSeven(response.data?.tokenExpiryTime)
        otpVerifyResult.postValue(Resource.success(response))
    }

    private fun onVerifyEmailOtpError(e: Throwable) =
        otpVerifyResult.postValue(Resource.createError(RetrofitErrorWrapper(e as? RetrofitException)))

    /**
     * Same body as requestOtp, including the current otpHash, but sent through
     * getOtpIdentification; results share generateOtpResult.
     */
    fun resendOtp(
        value: String?,
        orgId: Int?,
        eventType: String?,
        countryExt: String?,
        isViaSms: Boolean,
        requestFor: String?
    ) {
        generateOtpResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getOtpIdentification(
                buildOtpRequestBody(
                    value,
                    orgId,
                    otpHash,
                    eventType,
                    countryExt,
                    isViaSms,
                    requestFor
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { this.onResendOtpSuccess(it) },
                    { this.onResendOtpError(it) }
                )
        )
    }

    private fun onRequestOtpSuccess(response: GenerateOtp) =
        generateOtpResult.postValue(Resource.success(response.data))

    /**
     * Only the RetrofitException's errorMessage survives, inside a plain Error; for any other
     * throwable the cast gives null and the Error has a null message.
     */
    private fun onRequestOtpError(e: Throwable) =
        generateOtpResult.postValue(
            Resource.createError(
                Error(RetrofitErrorWrapper(e as? RetrofitException).retrofitException?.errorMessage)
            )
        )

    private fun onResendOtpSuccess(it: GenerateOtp) =
        generateOtpResult.postValue(Resource.success(it.data))

    /**
     * Mirrors onRequestOtpError, so request and resend failures look the same to the observer.
     */
    private fun onResendOtpError(e: Throwable) =
        generateOtpResult.postValue(
            Resource.createError(
                Error(RetrofitErrorWrapper(e as? RetrofitException).retrofitException?.errorMessage)
            )
        )

    private fun buildOtpRequestBody(
        value: String?,
        orgId: Int?,
        otpHash: String?,
        eventType: String?,
        countryExt: String?,
        isViaSms: Boolean,
        requestFor: String?
    ): JsonObject {
        return JsonObject().apply {
            when (isViaSms) {
                true -> {
                    addProperty("countryExt", countryExt)
                    addProperty("mobile", value)
                    addProperty("viaSms", 1)
                }
                else -> {
                    addProperty("email", value)
                    addProperty("viaEmail", 1)
                }
            }
            // requestFor is left out when isNonEmptyString fails, whereas orgId and eventType are
            // always written; Gson stores a null argument as JSON null.
            if (requestFor.isNonEmptyString()) addProperty("requestFor", requestFor)
            addProperty("orgId", orgId)
            addProperty("eventType", eventType)
            // Here otpHash is the parameter, and the property is left out entirely when it is
            // null.
            otpHash?.let { addProperty("otpHash", otpHash) }
        }
    }

    private fun buildVerifyMobileBody(
        sessionId: Long, otp: String?, mobile: String?, countryExt: String?
    ): JsonObject {
        return JsonObject().apply {
            addProperty("sessionId", sessionId)
            addProperty("otp", otp)
            addProperty("mobile", mobile)
            addProperty("countryExt", countryExt)
        }
    }

    private fun buildVerifyEmailBody(
        sessionId: Long,
        otp: String?,
        email: String?,
        fingerprintId: String?,
        bankDetails: HashMap<String, String>?
    ): JsonObject {
        return JsonObject().apply {
            addProperty("sessionId", sessionId)
            addProperty("otp", otp)
            addProperty("email", email)
            addProperty("fingerprintId", fingerprintId)
            // Each field is looked up by a ProfileFieldKey value; a missing key makes get return
            // null, which is written as JSON null rather than skipped.
            bankDetails?.let {
                val bankUpdateObj = JsonObject()
                bankUpdateObj.addProperty(
                    "ifscCode",
                    it.get(AppConstants.ProfileFieldKey.IFSC_CODE.value)
                )
                bankUpdateObj.addProperty(
                    "beneficiaryName", bankDetails.get(
                        AppConstants.ProfileFieldKey.BENEFICIARY_NAME.value
                    )
                )
                bankUpdateObj.addProperty(
                    "accountNumber",
                    bankDetails.get(AppConstants.ProfileFieldKey.ACCOUNT_NUMBER.value)
                )
                bankUpdateObj.addProperty(
                    "reason",
                    bankDetails.get(AppConstants.ProfileFieldKey.REASON_OF_CHANGE.value)
                )
                bankUpdateObj.addProperty(
                    "relationshipWithBeneficiary",
                    bankDetails.get(
                        AppConstants.ProfileFieldKey.RELATIONSHIP_WITH_BENEFICIARY.value
                    )
                )
                add("bankDetails", bankUpdateObj)
            }
        }
    }
}
