package dynamicstore

import app.mvp.BaseView
import app.mvp.MvpView

/** The dynamic store screen's presenter: fetches the store tabs for a GraphQL query. */
interface DynamicStoreMvpPresenter<V : BaseView> : MvpView<V> {
    /**
     * It returns Unit, so fetched tabs never come back through this call.
     */
    fun fetchStoreTabs(query: String)
}
