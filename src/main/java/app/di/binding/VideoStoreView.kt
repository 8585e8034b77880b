/*
 * Callbacks the store presenter uses: a tab list, or a connection error message.
 */
package app.di.binding

import app.mvp.BaseView
import co.classplus.app.data.model.videostore.storetabs.TabModel

interface VideoStoreView : BaseView {
    fun showTabs(tabList: ArrayList<TabModel>?)
    fun showConnectionError(errorMessage: String)
}
