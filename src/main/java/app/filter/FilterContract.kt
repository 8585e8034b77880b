/*
 * Presenter side of paged filter loading, exposing paging and loading state.
 */
package app.filter

import app.mvp.MvpView

interface FilterContract<V : FilterDataView> : MvpView<V> {
    fun loadFilters(clear: Boolean, query: String?, typeId: Int?)
    fun hasMore(): Boolean
    fun isLoading(): Boolean
}
