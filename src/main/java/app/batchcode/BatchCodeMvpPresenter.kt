/*
 * Declares the presenter contract for submitting a batch code from a view.
 */
package app.batchcode

import app.mvp.BaseView
import app.mvp.MvpView

interface BatchCodeMvpPresenter<V : BaseView> : MvpView<V> {
    fun submitBatchCode(batchCode: String)
}
