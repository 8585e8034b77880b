/*
 * Sends a course recommendation through the API on an io thread and reports back on the ui thread.
 * sendRecommendation builds the JSON body with buildRequestBody. On success the view is refreshed
 * and shown the response message. On failure, code 406 shows the server's message; other handled
 * errors store the original arguments in a Bundle tagged API_REC_COURSE for handleError.
 * showDialog takes that tag and Bundle and calls sendRecommendation again with the same values.
 */
package app.recommend

import android.os.Bundle
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUser
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RecommendCoursePresenterImpl<V : RecommendCourseView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecommendCoursePresenter<V> {

    private fun onInviteSuccess(baseResponseModel: BaseResponseModel) {
        // The response can arrive after the view has detached, so the view is only touched while
        // attached.
        if (!isViewAttached) {
            return
        }
        view.refreshData()
        view.showError(baseResponseModel.message)
        view.onRecommendSuccess()
    }


    private fun onInviteError(courseId: Int, title: String, text: String, sendSms: Boolean, recipients: ArrayList<RecommendUser>?, throwable: Throwable) {

        if (!isViewAttached) return

        view.refreshData()

        // Any throwable that is not a RetrofitException gives null here, so neither branch runs
        // and only refreshData happens.
        val error = (throwable as? RetrofitException)
        // 406: show the server's message instead of the generic error handling
        if (error?.code == 406) {
            error?.getErrorMessage()?.let { view.showErrorMessage(it) }
        }else if (error?.shouldHandleError() == true){
            // These keys must match the ones showDialog reads, or the retry would send defaults
            // instead.
            val params = Bundle()
            params.putInt("PARAM_COURSE_ID", courseId)
            params.putString("PARAM_TITLE", title)
            params.putString("PARAM_TEXT", text)
            params.putBoolean("PARAM_SEND_SMS", sendSms)
            params.putParcelableArrayList("PARAM_LIST", recipients)
            handleError(
                error, params, "API_REC_COURSE"
            )
        }

    }

    override fun sendRecommendation(
        courseId: Int, title: String, text: String, sendSms: Boolean, recipients: ArrayList<RecommendUser>?
    ) {
        compositeDisposable.add(
            dataManager.notifyRecommend(
                dataManager.userName, if (null != recipients) buildRequestBody(
                    courseId, title, text, sendSms, recipients
                ) else null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe(
                    { baseResponseModel -> onInviteSuccess(baseResponseModel) }) { throwable: Throwable -> onInviteError(courseId, title, text, sendSms, recipients, throwable) })
    }

    fun buildRequestBody(
        courseId: Int, title: String, text: String, sendSms: Boolean, recipients: ArrayList<RecommendUser>
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        jsonObject.addProperty("title", title)
        jsonObject.addProperty("message", text)
        // Sent as 1 or 0 rather than as a JSON boolean.
        jsonObject.addProperty("sendSMS", if (sendSms) 1 else 0)
        // A course id of -1 leaves out studentIds; showDialog also uses -1 as its default when the
        // Bundle has no course id.
        if (courseId != -1) {
            val gson = Gson()
            val arrayList = ArrayList<Int>()
            for (recipient in recipients) {
                // Recipients with a null id are skipped, so ids 12, null and 7 give studentIds
                // [12, 7].
                recipient.id?.let { arrayList.add(it.toInt()) }
            }
            // The TypeToken subclass supplies the generic list type that Gson needs to serialise
            // the ids.
            val type = IntegerListTypeToken().type
            jsonObject.add("studentIds", gson.toJsonTree(arrayList, type).asJsonArray)

        }
        return jsonObject
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        if (tag == "API_REC_COURSE" && null != bundle) {
            sendRecommendation(
                bundle.getInt("PARAM_COURSE_ID", -1),
                bundle.getString("PARAM_TITLE", ""),
                bundle.getString("PARAM_TEXT", ""),
                bundle.getBoolean("PARAM_SEND_SMS"),
                bundle.getParcelableArrayList("PARAM_LIST")
            )
        }
    }

    private class IntegerListTypeToken : TypeToken<ArrayList<Int?>?>()

    companion object
}
