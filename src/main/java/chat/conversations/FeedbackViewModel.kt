/*
 * Loads a customer feedback question and submits the collected answers, exposing each request's
 * loading, success or error state through its own LiveData. Both requests run on the io scheduler,
 * deliver on the ui scheduler and are held in the injected CompositeDisposable. Answers are built
 * one question at a time with buildAnswerPayload, which appends to answerIds. submitFeedback then
 * sends them all, wrapped by buildRootPayload, so answers must be added before the submit. The
 * BottomSheetView methods only forward to the BaseDelegate.
 */
package chat.conversations

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel
import co.classplus.app.data.model.feedback.Option
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import javax.inject.Inject
import schedulers.SchedulerProvider

class FeedbackViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application
) : ViewModel(), BottomSheetView {

    var rootQuestionId: Int? = null
    var searchText: String? = null
    /**
     * Gains one object for each buildAnswerPayload call and is never cleared here, so every later
     * root payload carries all earlier answers.
     */
    private val answerIds: JsonArray = JsonArray()
    private val feedbackLiveData = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()
    private val submitLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    var deeplink: DeeplinkModel? = null
    var isFeedbackPending: Boolean = false

    fun getFeedbackLiveData(): LiveData<Resource<CustomerFeedbackResponseModel>> =
        feedbackLiveData

    fun getSubmitLiveData(): LiveData<Resource<BaseResponseModel>> = submitLiveData

    /**
     * The default label is the empty string; an explicit null is passed to the service as it is.
     */
    fun fetchFeedback(labelName: String? = "") {
        feedbackLiveData.postValue(Resource.loading())

        compositeDisposable.add(
            dataManager.getCustomerFeedbackQuestion(
                dataManager.getUserName(),
                labelName
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onFeedbackLoaded, this::onFeedbackError)
        )
    }

    /**
     * Sends whatever answerIds holds at call time, under the rootQuestionId the caller has set.
     */
    fun submitFeedback() {
        submitLiveData.postValue(Resource.loading())

        compositeDisposable.add(
            dataManager.submitCustomerFeedbackAnswer(
                dataManager.getUserName(),
                buildRootPayload()
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onSubmitSuccess, this::onSubmitError)
        )
    }

    private fun onSubmitError(t: Throwable) {
        submitLiveData.postValue(
            Resource.createError(RetrofitErrorWrapper(t as? RetrofitException))
        )
    }

    private fun onSubmitSuccess(baseResponseModel: BaseResponseModel?) {
        submitLiveData.postValue(Resource.success(baseResponseModel))
    }

    /**
     * A throwable that is not a RetrofitException is wrapped as null.
     */
    private fun onFeedbackError(t: Throwable) {
        feedbackLiveData.postValue(
            Resource.createError(RetrofitErrorWrapper(t as? RetrofitException))
        )
    }

    /**
     * A response with no model, or with a model whose options are null, posts an error with no
     * throwable instead of a success.
     */
    private fun onFeedbackLoaded(customerFeedbackResponseModel: CustomerFeedbackResponseModel) {
        if (customerFeedbackResponseModel.customerFeedbackModel?.options == null) {
            feedbackLiveData.postValue(Resource.createError(null))
        } else {
            feedbackLiveData.postValue(Resource.success(customerFeedbackResponseModel))
        }
    }

    override fun handleError(
        throwable: RetrofitException?,
        retryBundle: Bundle?,
        dialogTag: String?
    ) {
        base.handleError(throwable, retryBundle, dialogTag)
    }

    override fun showDialog(bundle: Bundle?, dialogTag: String?) {
        base.showDialog(bundle, dialogTag)
    }

    override fun getUser(): UserBaseModel? {
        return base.getUser()
    }

    /**
     * Example: questionId 7 with options whose ids are 3 and 9 gives
     * {"questionId":7,"optionIds":[3,9]}, with the ids in the set's iteration order. The object is
     * appended to answerIds and also returned.
     */
    fun buildAnswerPayload(questionId: Int, answerSet: HashSet<Option>): JsonObject {
        val answerIdArray = JsonArray()
        answerSet.forEach {
            answerIdArray.add(it.id)
        }

        val answerObject = JsonObject()
        answerObject.addProperty(PARAM_QUESTION_ID, questionId)
        answerObject.add(PARAM_OPTION_IDS, answerIdArray)
        answerIds?.add(answerObject)

        return answerObject
    }

    /**
     * Gson writes a null rootQuestionId as JSON null, and answers holds the answerIds array as
     * built so far.
     */
    fun buildRootPayload(): JsonObject {
        val rootObject = JsonObject()
        rootObject.addProperty(PARAM_ROOT_FEEDBACK_QUESTION_ID, rootQuestionId)
        rootObject.add(PARAM_ANSWERS, answerIds)

        return rootObject
    }

    companion object {
        private const val PARAM_QUESTION_ID = "questionId"
        private const val PARAM_OPTION_IDS = "optionIds"
        private const val PARAM_ROOT_FEEDBACK_QUESTION_ID = "rootFeedBackQuestionId"
        private const val PARAM_ANSWERS = "answers"
    }
}
