/*
 * View contract for batch code screens; the presenter passes null on success.
 */
package app.batchcode

import app.mvp.BaseView

interface BatchCodeMvpView : BaseView {
    fun showErrorMessage(msg: String?)
}
