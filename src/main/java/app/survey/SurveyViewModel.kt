/*
 * Loads a survey and submits its answers over the network, exposing the state of each request
 * through a LiveData of Resource values. Each request posts loading first, runs on the io
 * scheduler, is observed on the ui scheduler, and then posts either success or an error wrapper.
 * Before submitting, the selected-option and typed-answer maps are merged into one JSON body
 * holding a "questions" array. Subscriptions are added to the injected CompositeDisposable, and
 * bottom-sheet view calls are delegated to the injected base, which is attached to this model when
 * it is constructed.
 */
package app.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.survey.SurveyResponseData
import co.classplus.app.data.model.survey.SurveyResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class SurveyViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
) : ViewModel() , BottomSheetView by base {

    private val surveyLiveData = MutableLiveData<Resource<SurveyResponseData>>()
    private val submitLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    private fun onSurveyLoaded(surveyResponseModel: SurveyResponseModel) {
        // If building the success value throws, the exception is only printed and observers keep
        // seeing the loading state.
        try {
            surveyLiveData.postValue(Resource.success(surveyResponseModel.data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSurveyError(throwable: Throwable) {
        // A throwable that is not a RetrofitException is wrapped as null, so the error carries no
        // Retrofit details.
        surveyLiveData.postValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException)))
    }

    fun fetchSurvey(receiverId: String?) {
        // Loading is posted before the request starts, so observers can show progress straight
        // away.
        surveyLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.fetchSurveyStart(dataManager.getUserName(), receiverId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ surveyResponseModel ->
                    onSurveyLoaded(surveyResponseModel)
                }) { throwable ->
                    onSurveyError(throwable)
                }
        )
    }

    fun getSurveyLiveData(): LiveData<Resource<SurveyResponseData>> {
        return surveyLiveData
    }

    /**
     * Each question appears once in the body. An id found in both maps is written only as an input
     * answer. For example, selected {q1:{a,b}, q2:{c}} with filled {q2:"hi"} gives [{_id:q1,
     * selectedOptions:[a,b]}, {_id:q2, answerText:"hi"}]. Entries follow HashMap iteration order,
     * so their order is not fixed.
     */
    private fun buildSurveyBody(
        selected: HashMap<String, HashSet<String>>,
        filled: HashMap<String, String>
    ): JsonObject {
        val rootJson = JsonObject()
        val questionsArray = JsonArray()

        // SINGLE / MULTI SELECT
        for ((key, value) in selected) {
            // Skips select entries for ids that also have typed text, which drops q2's option c in
            // the example above.
            if ( filled.containsKey(key)) continue
            val optionsArray = JsonArray()
            value.forEach { optionId ->
                optionsArray.add(optionId)
            }

            val questionJson = JsonObject().apply {
                addProperty("_id", key)
                add("selectedOptions", optionsArray)
            }
            questionsArray.add(questionJson)
        }


        // INPUT QUESTIONS
        for ((key, text) in filled) {
            val questionJson = JsonObject().apply {
                addProperty("_id", key)
                addProperty("answerText", text ?: "")
            }
            questionsArray.add(questionJson)
        }

        // ROOT
        rootJson.add("questions", questionsArray)
        return rootJson
    }

    val surveySubmitLiveData: LiveData<Resource<BaseResponseModel>>
        get() = submitLiveData

    private fun onSubmitSuccess(baseResponseModel: BaseResponseModel) {
        submitLiveData.postValue(Resource.success(baseResponseModel))
    }

    private fun onSubmitError(throwable: Throwable) {
        submitLiveData.postValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException)))
    }

    fun submitSurvey(selectedQuestions: HashMap<String,
            HashSet<String>>,
                     filledInputQuestions: HashMap<String, String>,
                     receiverId: String?
    ) {
        // The body is built after loading is posted and before subscribing, so a failure while
        // building it surfaces in the caller rather than as an error Resource.
        submitLiveData.postValue(Resource.loading())
        val surveyAnswerBody = buildSurveyBody(selectedQuestions, filledInputQuestions)
        compositeDisposable.add(
            dataManager.submitSurvey(dataManager.getUserName(), receiverId, surveyAnswerBody)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ surveyResponseModel ->
                        onSubmitSuccess(surveyResponseModel)
                    }) { throwable ->
                        onSubmitError(throwable)
                    }
        )
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so both LiveData fields
     * already exist when the base receives this model.
     */
    init {
        base.attachView(this)
    }
}
