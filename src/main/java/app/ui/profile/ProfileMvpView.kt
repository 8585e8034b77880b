/*
 * View contract that supplies the country code and reports a successful update.
 */
package app.ui.profile

import app.mvp.BaseView

interface ProfileMvpView : BaseView {
    fun getCountryCode(): String
    fun showUpdateSuccess()
}
