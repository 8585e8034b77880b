package app.studentpayments.ui

import app.mvp.MvpView

/**
 * Presenter actions for the payments screen.
 */
interface PaymentsPresenterContract<V : PaymentsView> : MvpView<V> {
    fun fetchPaymentData(userId: Int?, tabCategoryId: Int?)
    fun sendReminder(recordId: Int, instalmentId: Int, caretakerId: Int)

    /** True when the tutor's plan lets them record fees themselves (a premium tutor). */
    fun isOffline(): Boolean

    /** The tutor's tax percent on fees. */
    fun getSpeedFactor(): Float

    /** The caretaker a reminder goes out for; -1 for none. */
    fun getCount(): Int

    /** Pays an instalment in full through the EMI partner: asks for its lead link. */
    fun setSelectedTab(instalmentId: Int)
}
