/*
 * Contract the timings fragment calls: a permission check, loading and holding timings, deletion
 * and retrying a call.
 */
package app.batch.timings

import co.classplus.app.data.model.batch.overview.Timing
import app.mvp.MvpView
import android.os.Bundle

interface BatchTimingsPresenter<V : BatchTimingsView> : MvpView<V> {
    fun hasPermission(ownerId: Int): Boolean
    fun loadTimings(dayNumber: Int, batchId: Int)
    fun getTimings(): ArrayList<Timing>
    fun deleteTiming(timingId: Int)
    fun retryApi(bundle: Bundle?, apiTag: String?)
}
