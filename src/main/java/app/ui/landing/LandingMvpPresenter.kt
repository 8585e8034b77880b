/*
 * Presenter contract for the landing screen, with a single load action.
 */
package app.ui.landing

import app.mvp.MvpView

interface LandingMvpPresenter <V : LandingMvpView> : MvpView<V> {

    fun loadLandingData()
}
