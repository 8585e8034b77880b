/*
 * Lets the presenter show either the no-instalments state or the fetched payment data.
 */
package app.studentpayments.ui

import app.mvp.BaseView
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel

interface PaymentsView : BaseView {
    fun showNoInstalments()
    fun showPaymentData(responseData: PaymentsResponseModel.Data.ResponseData?)
}
