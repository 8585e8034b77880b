/*
 * Declares the presenter call that starts loading recipients, typed over any BaseView.
 */
package app.notification

import app.mvp.BaseView
import app.mvp.MvpView

interface NotificationRecipientsPresenterContract<V : BaseView?> :
    MvpView<V> {
    abstract fun fetchRecipients()
}
