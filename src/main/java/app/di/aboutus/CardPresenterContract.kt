/*
 * Declares the single title getter a card presenter must supply.
 */
package app.di.aboutus

import app.mvp.BaseView
import app.mvp.MvpView

interface CardPresenterContract<V> : MvpView<V> {

    fun getTitle(): String
}
