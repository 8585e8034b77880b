/*
 * Marker view interface that extends MvpView and adds no members.
 */
package app.presenter.subscriber

import app.mvp.MvpView

interface SubscriberMvpView<V> : MvpView<V> {


}
