package app.presenter.notification

import app.mvp.MvpView

/** The presenter of a notification screen: the common presenter calls, typed by its view. */
interface NotificationPresenter<V> : MvpView<V>
