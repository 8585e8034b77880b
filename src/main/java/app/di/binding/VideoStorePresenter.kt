/*
 * Presenter contract for the video store, adding a tab fetch to MvpView.
 */
package app.di.binding

import app.mvp.BaseView
import app.mvp.MvpView

interface VideoStorePresenter<V : BaseView> : MvpView<V> {
    fun fetchTabs()
}
