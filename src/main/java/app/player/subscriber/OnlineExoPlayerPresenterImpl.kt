/*
 * Presenter for online playback. It fetches signed or DRM stream URLs, looks up the device IP,
 * triggers a device-integrity check, and records watch progress through SubscriberUpdateUtility.
 * Network calls run on the io scheduler and report to mvpView on ui, with subscriptions held in
 * compositeDisposable. Subscriber updates run in mvpCoroutineScope on the IO dispatcher. The
 * presenter passes itself as the update callback, so errorListener can pack the last
 * SubscriberData into a Bundle for notifyUpdate, and showDialog later unpacks that Bundle to call
 * updateSubscriber again.
 */
package app.player.subscriber

import android.os.Bundle
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.extensions.isTrue
import app.offline.subscriber.SubscriberUpdateUtility
import app.offline.subscriber.SubscriberUpdateUtility.UpdateCallback.ErrorListener
import app.offline.subscriber.SubscriberUpdateUtility.UpdateCallback.SuccessListener
import schedulers.SchedulerProvider
import app.util.Logger
import app.util.SafetyNetUtil
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.jwplayer.SubscriberData
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

class OnlineExoPlayerPresenterImpl<V : OnlinePlayerView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val subscriberUpdateUtility: SubscriberUpdateUtility
) : PlayerPresenterBase<V>(dataManager, schedulerProvider, compositeDisposable), SubscriberUpdateUtility.UpdateCallback {
    private val logTag = "OnlineExoPlayerPresenter"
    private var subscriberData: SubscriberData? = null
    /**
     * Because this is a getter, each read builds a new SubscriberUpdateCallback, whose onSuccess
     * does nothing.
     */
    override val successListener: SuccessListener
        get() = SubscriberUpdateCallback()

    /**
     * A new listener is also built on each read. onError does nothing, while onApiTag bundles the
     * current subscriberData under PARAM_SUBSCRIBER_DATA, the key that showDialog reads back.
     */
    override val errorListener: ErrorListener
        get() = object : ErrorListener {
            override fun onApiTag(apiTag: String) {
                super.onApiTag(apiTag)
                val bundle = Bundle()
                bundle.putSerializable("PARAM_SUBSCRIBER_DATA", subscriberData)
                notifyUpdate(bundle, apiTag)
            }

            override fun onError(e: RetrofitException?) {}
        }

    override fun checkSafetyNet() {
        // Returns early when the application holds no safety-net response. A missing apiKey, nonce
        // or projectId is passed as an empty string. The check runs only when isTrue holds for the
        // org setting safetyNetRetryEnabled, which is read through safe calls.
        val clientData = ClassplusApplication.getInstance().safetyNetResponse ?: return
        dataManager.getOrgSettings()?.data.apply {
            if (this?.safetyNetRetryEnabled.isTrue())
                SafetyNetUtil.checkForDeviceIntegrity(
                    dataManager, clientData.apiKey ?: "", clientData.nonce ?: "",
                    clientData.isPlayIntegrityOn(), clientData.projectId ?: ""
                )
        }

    }

    override fun checkDeviceIpAddress(props:HashMap<String, Any>) {
        // On failure the view still gets showIpAddress with a null response, so props reach the
        // view either way.
        compositeDisposable.add(
            dataManager.queryRoot("json")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { mvpView.showIpAddress(it, props)
                        Logger.info("IpAddress", "checkForDeviceIpAddress: $it") },
                    {
                        mvpView.showIpAddress(null, props)
                        Logger.error("ipAddressError", "stacktrace: ${it.stackTrace}") }
                )
        )
    }

    override fun fetchSignedUrl(videoId: String?, hashId: String?) {
        compositeDisposable.add(
            dataManager.getJwSignedUrl(dataManager.getUserName(), videoId, hashId, false)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        Logger.info(logTag, "getSignedUrl: response fetched successfully")
                        val drmUrls = it?.drmUrls
                        // When DRM URLs are present, the view is told only if both the license and
                        // manifest URLs are non-empty; otherwise nothing is shown. When they are
                        // absent, the plain url is shown, even if it is null.
                        if (drmUrls != null) {
                            if (drmUrls.licenseUrl.isNonEmptyString()
                                && drmUrls.manifestUrl.isNonEmptyString()
                            ) {
                                mvpView.showDrmUrls(drmUrls)
                            }
                        } else {
                            mvpView.showSignedUrl(it?.url)
                        }
                    }, {
                        Logger.error("Online Exoplayer Impl", it.message.toString())
                        it.printStackTrace()
                        // A failure that is not a RetrofitException reaches handleError as null.
                        handleError(it as? RetrofitException, null, null)
                    }
                )
        )
    }

    override fun updateLocalSubscriber(
        videoId: String,
        subscriberId: Long,
        totalPlayCount: Int,
        userTime: Long,
        complete: Int
    ) {
        mvpCoroutineScope.launch(Dispatchers.IO) {
            subscriberUpdateUtility.updateLocalSubscriber(
                videoId,
                subscriberId,
                totalPlayCount,
                userTime,
                complete
            )
        }
    }

    override fun updateSubscriber(videoData: SubscriberData) {
        mvpCoroutineScope.launch(Dispatchers.IO) {
            // The data is stored before the update so that errorListener can bundle it for a later
            // retry through showDialog.
            subscriberData = videoData
            subscriberUpdateUtility.updateSubscriber(
                videoData,
                this@OnlineExoPlayerPresenterImpl
            )
        }
    }

    /**
     * Only API_UPDATE_SUBSCRIBER is handled. A missing bundle, or a value that is not a
     * SubscriberData, does nothing.
     */
    override fun showDialog(bundle: Bundle?, apiName: String?) {
        when (apiName) {
            "API_UPDATE_SUBSCRIBER" -> {
                (bundle?.getSerializable("PARAM_SUBSCRIBER_DATA") as? SubscriberData)?.let { subscriberData ->
                    updateSubscriber(
                        subscriberData
                    )
                }
            }
        }
    }

    class SubscriberUpdateCallback : SuccessListener {
        override fun onSuccess(response: SubscriberUpdateResponse?) {

        }
    }
}
