/*
 * Loads the grade settings and saves edited grades through dataManager, reporting to a
 * GradingView. Both calls show the view's empty state first and call refreshData when a response
 * or an error arrives. The result is dropped if the view has detached. Errors other than a 406 go
 * to handleError with a Bundle of the call's input, and showDialog uses that Bundle to run the
 * named call again.
 */
package app.grading

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.gradingSetting.GradeResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.StringUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

internal class GradingPresenter<V : GradingView>
@Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    GradingPresenterContract<V> {

    override fun fetchGrades() {
        view.showEmptyState()
        getCompositeDisposable().add(
            dataManager.getGradeStats(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer<GradeResponse>(fun(baseData: GradeResponse) {
                    if (!isViewAttached) {
                        return
                    }
                    view.refreshData()
                    // refreshData has already run, so a response without grades only skips
                    // showGrades.
                    view.showGrades(baseData.grades ?: return)
                }), Consumer<Throwable>(fun(throwable: Throwable) {
                    if (!isViewAttached) {
                        return
                    }
                    view.refreshData()
                    // Any non-Retrofit error becomes null here; its status is then not 406, so it
                    // still reaches handleError.
                    val e = throwable as? RetrofitException
                    if (e?.statusCode == 406) {
                        return
                    } else {
                        // The bundle stays empty because fetchGrades takes no arguments to replay.
                        val bundle = Bundle()
                        handleError(e, bundle, Constants.API_GET_GRADES)
                    }
                }))
        )
    }

    override fun updateGrades(jsonObject: JsonObject) {
        view.showEmptyState()
        getCompositeDisposable().add(
            dataManager.updateGradesStats(dataManager.userName, jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer<BaseResponseModel>(fun(baseData: BaseResponseModel) {
                    if (!isViewAttached) {
                        return
                    }
                    view.refreshData()
                    view.onGradesUpdated()
                }), Consumer<Throwable>(fun(throwable: Throwable) {
                    if (!isViewAttached) {
                        return
                    }
                    view.refreshData()
                    val e = throwable as? RetrofitException
                    if (e?.statusCode == 406) {
                        return
                    } else {
                        val bundle = Bundle()
                        // The request body is stored as its JSON text, which showDialog parses
                        // back into an object to resend.
                        bundle.putString(PARAM_JSON_OBJ, jsonObject.toString())
                        handleError(e, bundle, Constants.API_UPDATE_GRADES)
                    }
                }))
        )
    }

    // Re-runs the API call named by apiName with the parameters saved in data
    override fun showDialog(data: Bundle?, apiName: String?) {
        if (apiName == Constants.API_UPDATE_GRADES) {
            val jsonObj = JsonParser().parse(data?.getString(PARAM_JSON_OBJ, ""))
            // updateGrades runs again only when the stored text is non-empty. The cast below
            // expects an object, which matches the text saved by updateGrades.
            val result: Boolean = StringUtils.isTextNotEmpty(data?.getString(PARAM_JSON_OBJ, ""))
            if (result)
                updateGrades(jsonObj as JsonObject)
        }else if(apiName == Constants.API_GET_GRADES){
            // A failed fetch is replayed without any saved data.
            fetchGrades()
        }
    }

    /**
     * These are the Bundle key and the API names that handleError receives and showDialog matches
     * on.
     */
    companion object Constants {
        const val PARAM_JSON_OBJ = "PARAM_JSON_OBJ"
        const val API_GET_GRADES = "API_GET_GRADES"
        const val API_UPDATE_GRADES = "API_UPDATE_GRADES"
    }
}
