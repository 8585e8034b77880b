/*
 * Fetches DRM playback URLs for an offline video and publishes them through signedUrl as a
 * Resource that moves from loading to success or error. fetchDRMLicenseURL requests the signed URL
 * on the io scheduler and observes it on ui. It then registers the license with DrmLicenseHelper
 * on a background coroutine. Afterwards it writes the helper's asset id into the response and
 * posts it from the main dispatcher. The subscription is held in compositeDisposable, and
 * bottom-sheet view behaviour is delegated to base, which is attached to this instance at
 * construction.
 */
package app.player.subscriber

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import co.classplus.app.data.model.jwplayer.JWSignatureData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.offline.player.DrmLicenseHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.disposables.CompositeDisposable

class OfflineExoPlayerViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application
) : ViewModel(), BottomSheetView by base {
    init {
        base.attachView(this)
    }

    private val signedUrlLiveData = MutableLiveData<Resource<JWSignatureData>>()
    /**
     * This class only increments it, once after each successful license setup.
     */
    var retryCount = 1

    val signedUrl: LiveData<Resource<JWSignatureData>>
        get() = signedUrlLiveData

    /* This method fetch the signedUrl object with loading state management */
    fun fetchDRMLicenseURL(
        videoId: String?,
        assetId: String?
    ) {
        // A null or empty id returns before the loading state is posted, so observers see no
        // change.
        if (videoId.isNullOrEmpty() || assetId.isNullOrEmpty())
            return
        signedUrlLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getJwSignedUrl(
                dataManager.getUserName(),
                videoId,
                assetId,
                true
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // If drmUrls is null, or either the license or manifest URL is null, the
                        // stream ends without posting anything, which leaves observers in the
                        // loading state.
                        it.drmUrls?.apply {
                            if (licenseUrl == null || manifestUrl == null)
                                return@subscribe
                            // The license is set off the main thread, and getAssetId is read only
                            // after setLicense returns.
                            CoroutineScope(Dispatchers.IO).launch {
                                DrmLicenseHelper.setLicense(
                                    assetId,
                                    manifestUrl, licenseUrl, ""
                                )
                                withContext(Dispatchers.Main) {
                                    it.drmUrls?.assetId = DrmLicenseHelper.getAssetId()
                                    signedUrlLiveData.postValue(Resource.success(it))
                                    retryCount++
                                }
                            }
                        }
                    },
                    {
                        // A failure posts an error Resource with no payload, then is passed to
                        // handleError under the DRM_LICENSE_TOKEN_API tag.
                        signedUrlLiveData.postValue(Resource.createError(null))
                        handleError(it as RetrofitException, null, "DRM_LICENSE_TOKEN_API")
                    }
                )
        )
    }

    companion object
}
