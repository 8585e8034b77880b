/*
 * Declares the screen callbacks TemplatePresenter drives: showing a typed recipient list or a
 * template form.
 */
package app.grow.templates

import app.mvp.BaseView
import co.classplus.app.data.model.grow.videos.TemplateForm
import co.classplus.app.data.model.notifications.NotificationRecipientsModel

interface TemplateView : BaseView {
    fun showRecipients(recipients: NotificationRecipientsModel, type: String)
    fun showTemplateForm(form: TemplateForm)

}
