package app.startup

import app.mvp.BaseView as MvpView
import app.mvp.MvpView as MvpPresenter

/**
 * Startup-specific presenter contract; it adds no members yet.
 */
interface StartupMvpPresenter<V : MvpView> : MvpPresenter<V> {

}
