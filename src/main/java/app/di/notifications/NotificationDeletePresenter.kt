/*
 * Deletes a notification through DelegatingApiService for the current user name and reports the
 * result to a NotificationView. The call runs on the IO scheduler and its result is handled on the
 * UI scheduler, with the subscription held in the shared CompositeDisposable. The view gets
 * showEmptyState before the request and refreshData after it ends either way. Failures other than
 * status 406 go to handleError with the notification id and an API tag, and showDialog uses that
 * tag to send the same delete again.
 */
package app.di.notifications

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationDeletePresenter<V : NotificationView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationPresenter<V> {

    override fun deleteNotification(
        notificationId: String?
    ) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager
            .deleteNotification(dataManager.getUserName(), notificationId)
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())
            .subscribe({ resp: BaseResponseModel ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.refreshData()
                mvpView.onNotificationDeleted()
            }) { throwable: Throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.refreshData()
                // Errors that are not RetrofitException become null here and reach handleError
                // without a status; a 406 is reported as the notification not being found.
                val e = throwable as? RetrofitException
                if (e != null && e.statusCode == 406) {
                    mvpView.showNotificationNotFound()
                } else {
                    val bundle = Bundle()
                    bundle.putString(PARAM_NOTIFICATION_ID, notificationId)
                    handleError(e, bundle, API_DELETE_NOTIFICATION)
                }
            }
        )
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        when (tag) {
            // Only this tag is handled; a null bundle throws here, and other tags do nothing.
            API_DELETE_NOTIFICATION -> deleteNotification(bundle!!.getString(PARAM_NOTIFICATION_ID))
        }
    }

    companion object {
        const val API_DELETE_NOTIFICATION = "API_DELETE_NOTIFICATION"
        const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
    }


}
