package app.talberix.ui

import app.mvp.MvpView

/**
 * Presenter actions for the payments screen.
 */
interface PaymentsPresenterContract<V : PaymentsView> : MvpView<V> {
    fun fetchPaymentData(userId: Int?, tabCategoryId: Int?)
    fun sendReminder(recordId: Int, instalmentId: Int, caretakerId: Int)
}
