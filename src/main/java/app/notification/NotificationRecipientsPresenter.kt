/*
 * Loads the people a notification can go to and hands them to the view. fetchRecipients first
 * shows the empty state. It then requests receivers for the current user name on the io scheduler
 * and delivers the outcome on the ui scheduler. Both outcomes do nothing once the view has
 * detached; otherwise they call refreshData before showing the rows or passing the error on.
 */
package app.notification

import app.data.DelegatingApiService
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import javax.inject.Inject

class NotificationRecipientsPresenter<V : NotificationRecipientsView>
@Inject
constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    NotificationRecipientsPresenterContract<V> {

    override fun fetchRecipients() {
        getView().showEmptyState()
        // The subscription joins the shared composite disposable, so clearing that container
        // cancels a request still in flight.
        getCompositeDisposable().add(getDataManager().getNotificationReceivers(getDataManager().getUserName(), null)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ model -> onRecipientsSuccess(model) },
                { e -> onRecipientsError(e) }
            )
        )
    }

    private fun onRecipientsSuccess(notificationRecipientsModel: NotificationRecipientsModel) {
        if (!isViewAttached()) {
            return
        }
        getView().refreshData()
        getView().showRecipients(notificationRecipientsModel)
    }

    private fun onRecipientsError(throwable: Throwable) {
        if (!isViewAttached()) {
            return
        }
        getView().refreshData()
        // A throwable that is not a RetrofitException reaches handleError as null, and the string
        // names the call that failed.
        handleError(
            throwable as? RetrofitException,
            null,
            "API_GET_NOTIFICATION_RECIPIENTS"
        )
    }
}
