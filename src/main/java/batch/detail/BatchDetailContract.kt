/*
 * Presenter calls to load a batch's tabs, overview and resource status, and test the resource
 * flag.
 */
package batch.detail

import app.mvp.MvpView

interface BatchDetailContract<V : BatchDetailView> : MvpView<V> {
    fun loadTabSettings(batchCode: String)
    fun loadBatchDetail(batchCode: String)
    fun isResourcesEnabled(): Boolean
    fun loadResourceStatus(youtubeVideoId: String, batchCode: String)
}
