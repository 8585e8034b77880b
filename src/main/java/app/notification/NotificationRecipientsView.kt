/*
 * View contract that receives the loaded recipients; the model it is given may be null.
 */
package app.notification

import app.mvp.BaseView
import co.classplus.app.data.model.notifications.NotificationRecipientsModel

interface NotificationRecipientsView : BaseView {
    fun showRecipients(notificationRecipientsModel: NotificationRecipientsModel?)
}
