/*
 * Loads one user's payment data for a tab, sends fee reminders and requests EzCred leads. Each
 * request runs on the io scheduler and delivers results on the ui scheduler. Every request first
 * checks that the view is attached and calls showEmptyState, then calls refreshData when the
 * request ends, whether it succeeds or fails. On failure, fetchPaymentData and sendReminder pass
 * handleError a bundle of their arguments and a tag, and showDialog reads the same keys and tags
 * to repeat those two calls.
 */
package app.studentpayments.ui

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R
import javax.inject.Inject

class PaymentsPresenter<V : PaymentsView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    PaymentsPresenterContract<V> {

    companion object {
        private const val API_FETCH_PAYMENT_DATA: String = "API_FETCH_PAYMENT_DATA"
        private const val EXTRA_USER_ID: String = "EXTRA_USER_ID"
        private const val EXTRA_TAB_CATEGORY_ID: String = "EXTRA_TAB_CATEGORY_ID"
        private const val API_REMINDER: String = "API_REMINDER"
        private const val EXTRA_RECORD_ID: String = "EXTRA_RECORD_ID"
        private const val EXTRA_INSTALMENT_ID: String = "EXTRA_INSTALMENT_ID"
        private const val EXTRA_CARETAKER_ID: String = "CARETAKER_TUTOR_ID"
    }

    override fun fetchPaymentData(userId: Int?, tabCategoryId: Int?) {
        // The same check is repeated in each callback because the view can detach while the
        // request is running.
        if (!isViewAttached) {
            return
        }

        // This returns before showEmptyState, so a null id leaves the view unchanged. A null
        // bundle given to showDialog leads here.
        if (userId == null || tabCategoryId == null) {
            return
        }

        view.showEmptyState()

        compositeDisposable.add(dataManager.getPayments(dataManager.userName, userId, tabCategoryId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ paymentsResponseModel ->
                if (!isViewAttached) return@subscribe

                view.refreshData()

                // Only when every instalment list is empty
                if ((paymentsResponseModel.data?.responseData?.instalmentData?.dueInstalments?.size ?: 0) <= 0 && (paymentsResponseModel.data?.responseData?.instalmentData?.paidInstalments?.size ?: 0) <= 0 && (paymentsResponseModel.data?.responseData?.instalmentData?.upcomingInstalments?.size ?: 0) <= 0) {
                    // A null anywhere in the chain counts as size 0, so due 0, paid 0 and upcoming
                    // 1 still goes on to showPaymentData.
                    view.showNoInstalments()
                    return@subscribe
                }

                // Reaching this line means at least one list had items, so responseData was not
                // null at the check.
                view.showPaymentData(paymentsResponseModel.data?.responseData)
            },
                {
                    if (!isViewAttached) return@subscribe

                    view.refreshData()

                    // The ids are stored under the keys that showDialog reads for
                    // API_FETCH_PAYMENT_DATA, so that path repeats this fetch with the same
                    // arguments.
                    val bundle = Bundle()
                    bundle.putInt(EXTRA_USER_ID, userId)
                    bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                    // Errors that are not a RetrofitException are passed as null, leaving
                    // handleError with only the bundle and tag.
                    handleError(
                        if (it is RetrofitException) {
                            it
                        } else {
                            null
                        },
                        bundle,
                        API_FETCH_PAYMENT_DATA
                    )
                })
        )
    }

    override fun showDialog(data: Bundle?, apiTag: String?) {
        super.showDialog(data, apiTag)
        // The tag selects which request to repeat, and any other tag does nothing here beyond the
        // super call.
        when (apiTag) {
            API_FETCH_PAYMENT_DATA -> {
                // Bundle.getInt returns 0 for a missing key, so only a null bundle yields null ids
                // and stops fetchPaymentData.
                fetchPaymentData(
                    data?.getInt(EXTRA_USER_ID), data?.getInt(
                        EXTRA_TAB_CATEGORY_ID
                    )
                )
            }

            API_REMINDER -> {
                // A null bundle turns all three ids into -1, which sendReminder treats as absent.
                sendReminder(
                    data?.getInt(EXTRA_RECORD_ID) ?: -1,
                    data?.getInt(EXTRA_INSTALMENT_ID) ?: -1,
                    data?.getInt(EXTRA_CARETAKER_ID) ?: -1
                )
            }
        }
    }

    override fun sendReminder(recordId: Int, instalmentId: Int, caretakerId: Int) {
        if (!isViewAttached) {
            return
        }

        view.showEmptyState()

        // This runs after showEmptyState, and a -1 record or instalment id returns without sending
        // any request.
        if (recordId == -1 || instalmentId == -1) {
            return
        }
        // -1 means no caretaker and is sent to the API as null, while any other id is sent as
        // given.
        val caretaker = if (caretakerId == -1) {
            null
        } else {
            caretakerId
        }

        compositeDisposable.add(dataManager.getFeeReminder(
            dataManager.userName,
            recordId,
            instalmentId,
            caretaker
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached)
                    return@subscribe

                // The success message comes from a string resource, and no field of the response
                // is read.
                view.showError(ClassplusApplication.context.getString(R.string.reminder_sent_successfully))

                view.refreshData()
            },
                {
                    if (!isViewAttached)
                        return@subscribe

                    view.refreshData()

                    val bundle = Bundle()
                    bundle.putInt(EXTRA_RECORD_ID, recordId)
                    bundle.putInt(EXTRA_INSTALMENT_ID, instalmentId)
                    // caretakerId is stored unchanged, so a -1 comes back through showDialog as -1
                    // and maps to null again.
                    bundle.putInt(EXTRA_CARETAKER_ID, caretakerId)
                    handleError(
                        if (it is RetrofitException) {
                            it
                        } else {
                            null
                        },
                        bundle,
                        API_REMINDER
                    )
                })
        )
    }

    // The fee-record gate: only a premium tutor records fees; others are offered the upgrade.
    override fun isOffline(): Boolean = dataManager.isPremiumUser()

    /**
     * Returns the data manager's tutor tax amount unchanged.
     */
    override fun getSpeedFactor(): Float = dataManager.getTutorTaxAmount()

    // The app keeps no caretaker of its own, so reminders go out as the signed-in tutor.
    override fun getCount(): Int = -1

    override fun setSelectedTab(instalmentId: Int) {
        if (!isViewAttached) return
        // The request body is a JSON object with a single instalmentId field.
        val body = com.google.gson.JsonObject()
        body.addProperty("instalmentId", instalmentId)
        view.showEmptyState()
        compositeDisposable.add(dataManager.createEzCredLead(dataManager.userName, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                view.refreshData()
                // The response is passed to the view as it is.
                view.onLeadCreated(response)
            }, {
                if (!isViewAttached) return@subscribe
                view.refreshData()
                // No bundle or tag is passed, so none of showDialog's branches matches and this
                // request is not repeated from there.
                handleError(if (it is RetrofitException) it else null, null, null)
            }))
    }
}
