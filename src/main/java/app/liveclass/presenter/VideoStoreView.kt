/*
 * Declares the operations a live-class or video-store view has to provide. They cover stream
 * start, live status, loading, offline and permission checks, quality selection, content options,
 * credit messages and playback errors.
 */
package app.liveclass.presenter

import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.mvp.BaseView
import app.mvp.MvpView

/**
 * The type parameter V is bounded by a nullable BaseView, so V itself may be a nullable type.
 */
interface VideoStoreView<V : BaseView?> : MvpView<V> {

    fun startAgoraStream(id: Int, isAgora: Int?)

    fun updateLiveStatus(isLive: Boolean, hostId: Int?, studentId: Int?)

    fun showLoading()

    fun isOfflineMode(): Boolean

    fun isLiveEnabled(): Boolean

    fun setDownloadEnabled(enabled: Boolean)

    fun setQuality(quality: String)

    fun indexOfQuality(quality: String): Int

    fun showContentOptions(first: ContentBaseModel, position: Int)

    fun getCreditsExhaustedMessage(): CreditsExhaustedMessage?

    fun isPermissionGranted(): Boolean

    fun showPlaybackError(isOffline: Boolean, message: String?, code: Int, type: Int)
}
