/*
 * Routes PaymentsView's no-instalments callback to showEmptyState11, so implementers handle that
 * state through that method alone.
 */
package app.studentpayments.ui

/**
 * The student fee payments tab: the payments view as the tab implements it, with its own loader
 * and its name for the no-instalments state.
 */
interface StudentPaymentsView : PaymentsView {
    fun fetchPayments()
    fun showEmptyState11()

    override fun showNoInstalments() = showEmptyState11()
}
