/*
 * Runs a device-integrity check through either Play Integrity or SafetyNet attestation, sends the
 * outcome to the backend, and publishes the server's verdict through a LiveData.
 * checkForDeviceIntegrity picks the API. A Play Services task callback then hands the token or the
 * ApiException to a handler, and each handler builds a SafetynetData and calls verifySafetyNet on
 * a GlobalScope IO coroutine. The application-wide safetyNetCheckAllowed flag acts as a lock: it
 * is cleared before a request starts and set back when a handler finishes, fails, or a coroutine
 * throws into exceptionHandler. A success payload the server rejected is kept as JSON in
 * dataManager.refreshToken, and fetchAttestationData resends it before asking for the current
 * device status.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.extensions.isYesInteger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.safetynet.DeviceAttestationData
import co.classplus.app.data.model.safetynet.SafetynetData
import co.classplus.app.data.model.safetynet.SafetynetError
import co.classplus.app.utils.AppConstants.SafetyNetErrorCode
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SafetyNetUtil {
    private val TAG = "SafetyNet"
    /**
     * Any exception escaping a launched coroutine, such as a failed network call, sets the lock
     * back to true so later checkForDeviceIntegrity calls are not blocked for good.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        ClassplusApplication.safetyNetCheckAllowed = true
    }
    /**
     * Holds the latest server verdict; coroutines write it with postValue because they run on IO
     * threads, where setValue is not allowed.
     */
    private val attestationData = MutableLiveData<DeviceAttestationData?>()
    /**
     * Returns the mutable instance itself, so any caller can write to it as well as observe it.
     */
    fun getAttestationData(): MutableLiveData<DeviceAttestationData?> {
        return attestationData
    }
    /**
     * A projectId that is not a decimal number makes toLong throw; since this runs inside the
     * coroutine launched by checkForDeviceIntegrity, exceptionHandler catches it and reopens the
     * lock.
     */
    private fun requestPlayIntegrity(dataManager: DelegatingApiService, nonce: String, projectId: String) {
        IntegrityManagerFactory.create(ClassplusApplication.context)
            .requestIntegrityToken(
                IntegrityTokenRequest.builder().setCloudProjectNumber(projectId.toLong())
                    .setNonce(nonce).build()
            ).addOnSuccessListener { response: IntegrityTokenResponse ->
                handlePlayIntegritySuccess(dataManager, response)
            }.addOnFailureListener { e: Exception -> handlePlayIntegrityFailure(dataManager, e) }
    }

    /**
     * The nonce string is sent as its UTF-8 bytes, and key is passed as the API key; results go to
     * the SafetyNet success and failure handlers.
     */
    private fun requestSafetyNetAttestation(
        dataManager: DelegatingApiService,
        nonce: String,
        key: String
    ) {
        SafetyNet.getClient(ClassplusApplication.context)
            .attest(nonce.toByteArray(Charsets.UTF_8), key)
            .addOnSuccessListener { response: SafetyNetApi.AttestationResponse ->
                handleSafetyNetSuccess(dataManager, response)
            }.addOnFailureListener { e: Exception ->
                handleSafetyNetFailure(dataManager, e)
            }
    }

    /**
     * Sends the token with the package hash, or an empty string if there is none; the lock reopens
     * only after the server call returns, so no new check can start while verification is in
     * flight.
     */
    private fun handlePlayIntegritySuccess(
        dataManager: DelegatingApiService,
        response: IntegrityTokenResponse
    ) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val data =
                SafetynetData(response.token(), ClassplusApplication.getPackageHashcode() ?: "")
            val safetyNetResponse =
                dataManager.verifySafetyNet(dataManager.userName, data)
            // A successful response with a null body posts nothing and leaves the previous verdict
            // in place.
            if (safetyNetResponse.isSuccessful) {
                safetyNetResponse.body()?.let { safetyNetFeedbackResponse ->
                    attestationData.postValue(
                        safetyNetFeedbackResponse.data
                    )
                }
            } else {
                // On an HTTP error the whole payload is saved as JSON so
                // checkForPendingAttestationSync can resend it later.
                dataManager.refreshToken = Gson().toJson(data)
            }
            ClassplusApplication.safetyNetCheckAllowed = true
        }
    }

    /**
     * The lock reopens at once because a failed token request leaves nothing in flight; only an
     * ApiException carries a status code to report, and any other exception is just logged.
     */
    private fun handlePlayIntegrityFailure(dataManager: DelegatingApiService, e: Exception) {
        ClassplusApplication.safetyNetCheckAllowed = true
        if (e is ApiException) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                // Status code 7 is a network error
                val errorData = if (e.statusCode == 7) {
                    SafetynetError(
                        SafetyNetErrorCode.ERROR_CODE_7.value,
                        SafetyNetErrorCode.ERROR_CODE_7.message
                    )
                } else {
                    // Any other status is reported under OTHER_ERROR_CODES with the number as
                    // text, so status 12 becomes the message "12".
                    SafetynetError(
                        SafetyNetErrorCode.OTHER_ERROR_CODES.value, e.statusCode.toString()
                    )
                }
                // The token is null and the error object takes its place; unlike the success path,
                // the package hash is passed as returned and may be null.
                val data =
                    SafetynetData(null, ClassplusApplication.getPackageHashcode(), errorData)
                val safetyNetResponse =
                    dataManager.verifySafetyNet(dataManager.userName, data)
                // Unlike the success handlers, an error report the server rejects is not saved for
                // a later resend.
                if (safetyNetResponse.isSuccessful) {
                    safetyNetResponse.body()?.let { safetyNetFeedbackResponse ->
                        attestationData.postValue(
                            safetyNetFeedbackResponse.data
                        )
                    }
                }
            }
        } else {
            Logger.debug(TAG, "SafetyNet API Error: " + e.message)
        }
    }

    /**
     * Same flow as handlePlayIntegritySuccess, but the token sent is the SafetyNet JWS result.
     */
    private fun handleSafetyNetSuccess(
        dataManager: DelegatingApiService,
        response: SafetyNetApi.AttestationResponse
    ) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val data =
                SafetynetData(response.jwsResult, ClassplusApplication.getPackageHashcode() ?: "")
            val safetyNetResponse =
                dataManager.verifySafetyNet(dataManager.userName, data)
            if (safetyNetResponse.isSuccessful) {
                safetyNetResponse.body()?.let { safetyNetFeedbackResponse ->
                    attestationData.postValue(
                        safetyNetFeedbackResponse.data
                    )
                }
            } else {
                dataManager.refreshToken = Gson().toJson(data)
            }
            ClassplusApplication.safetyNetCheckAllowed = true
        }
    }

    /**
     * Same flow as handlePlayIntegrityFailure, applied to SafetyNet failures, with the same
     * status-code mapping.
     */
    private fun handleSafetyNetFailure(dataManager: DelegatingApiService, e: Exception) {
        ClassplusApplication.safetyNetCheckAllowed = true
        if (e is ApiException) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                var errorData: SafetynetError?
                val `object` =
                    e
                // Status code 7 is a network error
                if (`object`.statusCode == 7) {
                    errorData = SafetynetError(
                        SafetyNetErrorCode.ERROR_CODE_7.value,
                        SafetyNetErrorCode.ERROR_CODE_7.message
                    )
                } else {
                    errorData = SafetynetError(
                        SafetyNetErrorCode.OTHER_ERROR_CODES.value,
                        `object`.statusCode.toString()
                    )
                }
                val data =
                    SafetynetData(null, ClassplusApplication.getPackageHashcode(), errorData)
                val safetyNetResponse =
                    dataManager.verifySafetyNet(dataManager.userName, data)
                if (safetyNetResponse.isSuccessful) {
                    safetyNetResponse.body()?.let { safetyNetFeedbackResponse ->
                        attestationData.postValue(
                            safetyNetFeedbackResponse.data
                        )
                    }
                }
            }
        } else {
            Logger.debug(TAG, "SafetyNet API Error: " + e.message)
        }
    }

    /**
     * Returns at once while a check is in progress; the Play Services availability check runs off
     * the main thread.
     */
    fun checkForDeviceIntegrity(
        dataManager: DelegatingApiService,
        key: String, nonce: String,
        isPlayServicesPlayIntegration: Int, projectId: String
    ) {
        if (!ClassplusApplication.safetyNetCheckAllowed) return
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(ClassplusApplication.context) != ConnectionResult.SUCCESS
            ) {
                // If Play Services reports anything but SUCCESS, only a PLAY_SERVICES_MISSING
                // report is sent, and the lock stays open so a later call can try again.
                val errorData = SafetynetError(
                    SafetyNetErrorCode.PLAY_SERVICES_MISSING.value,
                    SafetyNetErrorCode.PLAY_SERVICES_MISSING.message
                )
                val data = SafetynetData(
                    null, ClassplusApplication.getPackageHashcode(),
                    errorData
                )
                val safetyNetResponse =
                    dataManager.verifySafetyNet(dataManager.userName, data)
                if (safetyNetResponse.isSuccessful) {
                    safetyNetResponse.body()?.let { safetyNetFeedbackResponse ->
                        attestationData.postValue(
                            safetyNetFeedbackResponse.data
                        )
                    }
                }
            } else {
                // The lock is cleared before the asynchronous request, so a second call made
                // before a handler runs returns early.
                ClassplusApplication.safetyNetCheckAllowed = false
                // isYesInteger selects the API: Play Integrity uses nonce and projectId, and
                // SafetyNet uses nonce and key.
                if (isYesInteger(isPlayServicesPlayIntegration)) {
                    requestPlayIntegrity(
                        dataManager,
                        nonce, projectId
                    )
                } else {
                    requestSafetyNetAttestation(
                        dataManager,
                        nonce, key
                    )
                }
            }
        }
    }

    /**
     * refreshToken is cleared only after a successful resend, so a failed resend stays queued for
     * the next fetchAttestationData call.
     */
    private fun checkForPendingAttestationSync(dataManager: DelegatingApiService) {
        val pendingData = dataManager.refreshToken
        if (pendingData != null) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                val data: SafetynetData =
                    Gson().fromJson(pendingData, object : TypeToken<SafetynetData>() {}.type)
                val safetyNetResponse =
                    dataManager.verifySafetyNet(dataManager.userName, data)
                if (safetyNetResponse.isSuccessful) {
                    // Unlike the other paths, a null body is posted here too, which sets the
                    // LiveData value to null.
                    attestationData.postValue(
                        safetyNetResponse.body()?.data
                    )
                    dataManager.refreshToken = null
                } else {
                    safetyNetResponse.errorBody()
                }
            }
        }
    }

    /**
     * Resends any pending payload, then asks the server for this package's current status; the
     * status request is skipped when the package hash is null. The two requests run in separate
     * coroutines, so their results may be posted in either order.
     */
    fun fetchAttestationData(dataManager: DelegatingApiService) {
        checkForPendingAttestationSync(dataManager)
        ClassplusApplication.getPackageHashcode()?.let { packageHashcode ->
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                val safetyNetResponse =
                    dataManager.getDeviceStatus(dataManager.userName, packageHashcode)
                if (safetyNetResponse.isSuccessful) {
                    safetyNetResponse.body()?.let { safetyNetFeedbackResponse ->
                        attestationData.postValue(
                            safetyNetFeedbackResponse.data
                        )
                    }
                }
            }
        }
    }
}
