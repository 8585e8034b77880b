/*
 * Declares the two template-screen requests a presenter serves: recipient lists by type, and
 * edit-template forms.
 */
package app.grow.templates

import app.mvp.BaseView
import app.mvp.MvpView

interface TemplateMvpPresenter<V : BaseView> : MvpView<V> {

    fun loadRecipients(type: String)
    fun loadEditTemplateForm(templateId: String, categoryText: String?, subCategory: String?)
}
