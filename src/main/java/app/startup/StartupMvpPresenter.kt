/*
 * Declares the presenter contract for the startup screen, adding no members.
 */
package app.startup

import app.mvp.BaseView
import app.mvp.MvpView

interface StartupMvpPresenter<V : BaseView> : MvpView<V> {

}
