/*
 * Sends a request to join a live session and publishes the result through LiveData for an
 * observer. joinSession picks one of two endpoints from dataManager.appVersionCode: a V3 call that
 * takes a typed JoinSessionRequest, or an older call that takes a JSON body from
 * buildJoinRequestBody. Both calls run on the io scheduler, deliver on the ui scheduler and post
 * failures to errorResponse. userId and sessionKey are read at call time, so set them before
 * calling joinSession.
 */
package app.common

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AppEnvironment
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.params.ParamsModel
import schedulers.SchedulerProvider
import app.session.SessionInfo
import app.session.request.DeviceDetails
import app.session.request.JoinSessionRequest
import co.classplus.app.data.model.livesession.ErrorResponses
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.hms.joinHMSSession.Data
import co.classplus.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.classplus.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.inject.Inject

class JoinHmsSessionViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulers: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    /**
     * Only the older endpoint posts here, so each call updates either this or sessionResponseV3,
     * never both.
     */
    private val _sessionResponse = MutableLiveData<JoinHMSSessionResponseModel>()
    val sessionResponse: LiveData<JoinHMSSessionResponseModel> get() = _sessionResponse
    private val _sessionResponseV3 = MutableLiveData<JoinHmsSessionResponseV3>()
    val sessionResponseV3: LiveData<JoinHmsSessionResponseV3> get() = _sessionResponseV3
    /**
     * Both branches post an ErrorResponses with code 0.
     */
    val errorResponse = MutableLiveData<ErrorResponses>()
    var paramsModel: ParamsModel? = null

    /**
     * Only buildJoinRequestBody reads this, so it matters only on the older path; if left unset,
     * the empty default is sent.
     */
    var sessionKey: String = ""
    var isMicOn: Boolean = true
    var isCameraOn: Boolean = true
    var isSpeakerOn: Boolean = true
    var isLive = true
    var attempts = 0
    /**
     * Stays -1 until assigned; it is sent as sessionId on the V3 path and as the string "-1" in
     * the older body.
     */
    var userId = -1
    var roomName: String? = null
    var joined = false
    var sessionInfo: SessionInfo? = null
    lateinit var whoCalledMe: String
    var lastStatus: Int? = -1

    fun ignoreFlag(flag: Boolean?) {}

    fun joinSession(paramList: ParamList?) {
        // A version code of exactly 1 selects the V3 endpoint; any other value uses the JSON-body
        // endpoint.
        if (dataManager.appVersionCode == 1) {
            // entityName calls toString on a nullable value, so a null paramList or name is sent
            // as the text "null", while rejoin stays null.
            compositeDisposable.add(
                dataManager.joinHmsSessionV3(
                    dataManager.userName, JoinSessionRequest(
                        sessionId = userId,
                        entityName = paramList?.entityName.toString(),
                        rejoin = paramList?.rejoin
                    ).apply {
                        // The device name joins brand and model with an underscore, and the
                        // version is the SDK level as text, for example "33".
                        deviceDetails = DeviceDetails().apply {
                            deviceName = Build.BRAND + "_" + Build.MODEL
                            deviceType = "Mobile - Android"
                            deviceVersion = Build.VERSION.SDK_INT.toString()
                        }
                    }
                )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({
                        _sessionResponseV3.postValue(it)
                    }, {
                        // Errors that are not a RetrofitException cast to null, so their message
                        // becomes the text "null".
                        val error = it as? RetrofitException
                        errorResponse.postValue(
                            ErrorResponses(
                                error?.getErrorMessage().toString(),
                                0
                            )
                        )
                    })
            )
        } else {
            compositeDisposable.add(
                dataManager.joinHmsSession(
                    dataManager.userName,
                    buildJoinRequestBody()
                )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({
                        _sessionResponse.postValue(it)
                    }, {
                        val error = it as? RetrofitException
                        errorResponse.postValue(
                            ErrorResponses(
                                error?.getErrorMessage().toString(),
                                0
                            )
                        )
                    })
            )
        }
    }

    /**
     * Serialises a Data object with Gson and parses the JSON back into a JsonObject. The third
     * field is true only when tutorCount equals the tutor user-type value.
     */
    fun buildJoinRequestBody(): JsonObject {
        val body = Data(
            userId.toString(), sessionKey,
            dataManager.tutorCount == AppConstants.UserType.TUTOR.value,
            dataManager.unreadCount.toString(), dataManager.baseUrl.toString(),
            "", "android", AppEnvironment.orgId.toInt()
        )
        return JsonParser.parseString(Gson().toJson(body)).asJsonObject
    }
}
