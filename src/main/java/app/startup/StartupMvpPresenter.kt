package app.startup

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Startup-specific presenter contract; it adds no members yet.
 */
interface StartupMvpPresenter<V : MvpView> : MvpPresenter<V> {

}
