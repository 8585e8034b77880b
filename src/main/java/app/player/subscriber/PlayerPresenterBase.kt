/*
 * Declares the operations a player presenter must supply on top of BasePresenter for any BaseView.
 * These are signed URL fetching, remote and local subscriber progress updates, the device IP
 * lookup, and the safety-net check. OnlineExoPlayerPresenterImpl implements them.
 */
package app.player.subscriber

import app.data.DelegatingApiService
import app.mvp.BaseView
import schedulers.SchedulerProvider
import co.classplus.app.data.model.jwplayer.SubscriberData
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

abstract class PlayerPresenterBase<V : BaseView> constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {
    abstract fun updateSubscriber(videoData: SubscriberData)
    abstract fun updateLocalSubscriber(videoId: String, subscriberId: Long, totalPlayCount: Int, userTime: Long, complete: Int)
    abstract fun fetchSignedUrl(videoId: String?, hashId: String?)
    abstract fun checkDeviceIpAddress(props:HashMap<String, Any>)
    abstract fun checkSafetyNet()
}
