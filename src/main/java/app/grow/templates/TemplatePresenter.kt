/*
 * Fetches notification recipients and video template edit forms from DelegatingApiService and
 * hands the results to a TemplateView. Each load calls showEmptyState on the view, runs its
 * request on the io scheduler, observes on the ui scheduler and adds the subscription to the
 * shared CompositeDisposable, so disposing it drops pending results. Success and error handlers
 * call refreshData to end the load. Success handlers then push data to the view, and error
 * handlers pass only RetrofitException failures to the inherited handleError with an API tag.
 */
package app.grow.templates

import android.os.Bundle
import app.data.DelegatingApiService
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

class TemplatePresenter<V : TemplateView> @Inject constructor(

    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TemplateMvpPresenter<V> {

    /**
     * The type string goes into the request and, unchanged, to showRecipients, so the view learns
     * which list the result belongs to.
     */
    override fun loadRecipients(type: String) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager
                .getNotificationReceivers(
                    dataManager.getAccessToken(),
                    type
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { handleRecipientsSuccess(type, it) },
                    { handleRecipientsError(it) }
                )
        )
    }

    /**
     * Null categoryText or subCategory values are passed straight through to getVideoTemplate.
     */
    override fun loadEditTemplateForm(templateId: String, categoryText: String?, subCategory: String?) {
        mvpView.showEmptyState()

        compositeDisposable.add(
            dataManager
                .getVideoTemplate(dataManager.getAccessToken(), templateId, categoryText, subCategory)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { handleTemplateFormSuccess(it) },
                    { handleTemplateFormError(it) }
                )
        )
    }



    /**
     * refreshData runs only with a view attached, but handleError is called in either case, with
     * an empty bundle and with null for a non-Retrofit throwable.
     */
    private fun handleTemplateFormError(it: Throwable?) {
        if (isViewAttached) mvpView.refreshData()
        var e: RetrofitException? = null
        var bundle = Bundle()
        try {
            if (it is RetrofitException) e = it
        } catch (e: Exception) {
        }
        handleError(e, bundle, "API_GET_EDIT_TEMPLATE_FORM")
    }

    private fun handleTemplateFormSuccess(it: GrowVideoTemplateFormModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        // The response must be non-null, and only its videoTemplateFormModel part reaches the
        // view.
        mvpView.showTemplateForm(it!!.videoTemplateFormModel)
    }


    private fun handleRecipientsError(it: Throwable?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        handleError(
            if (it is RetrofitException) it else null,
            null,
            "API_GET_RECIPIENTS_DETAILS"
        )
    }

    private fun handleRecipientsSuccess(type: String, it: NotificationRecipientsModel?) {
        if (!isViewAttached) return

        mvpView.refreshData()
        mvpView.showRecipients(it!!, type)
    }
}
