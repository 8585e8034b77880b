/*
 * Receives the fetched store tabs, possibly null, from the store presenter.
 */
package app.di.presenter

import app.mvp.BaseView
import co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel

interface DynamicStoreView : BaseView {
    fun showStoreTabs(storeTabsAfterAuth: ArrayList<DynamicStoreTabsModel>?)
}
