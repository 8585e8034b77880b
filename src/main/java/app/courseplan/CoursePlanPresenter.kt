/*
 * Holds the editable list of course validity plans and runs the course, instalment, promotion,
 * category and GST requests. The list carries a trailing placeholder row, marked by viewType 1,
 * while it has room; getPlans hides that row and getUpdatedPlans returns the live list with it.
 * Each list change in setPlans, addPlan, editPlan and deletePlan ends in showEmptyState, which
 * recomputes deleteDisabled on every row. Each request shows loading, subscribes on io, delivers
 * on ui and is kept in the shared compositeDisposable; a failure passed to handleError with a
 * bundle and a known id can be repeated through showDialog.
 */
package app.courseplan

import android.os.Bundle
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.StringUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.data.DelegatingApiService
import app.extensions.isYesInteger
import schedulers.SchedulerProvider
import javax.inject.Inject

class CoursePlanPresenter<V : CoursePlanView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ValidityView<V> {
    /**
     * Backing list for the rows; JvmField exposes it as a plain Java field, and setPlans swaps in
     * the caller's list by reference rather than copying into it.
     */
    @JvmField
    var plans: ArrayList<MultipleValidityModel> = arrayListOf()

    companion object {

    }

    init {
         // Seeds two plans before any server data, then the placeholder, giving three rows until
         // setPlans replaces them.
         plans.add(MultipleValidityModel("3 months •\u00A0\u20B91", 1F, 0F, 3, 2, 0, 1F, 0, 0))
         plans.add(MultipleValidityModel("6 months •\u00A0\u20B91", 1F, 0F, 6, 2, 1, 1F, 1, 0))
         addPlaceholder()
    }

    /**
     * Builds a new list without viewType 1 rows, so [3 months, 6 months, placeholder] yields the
     * two plans; the backing list is left as it is.
     */
    override fun getPlans(): ArrayList<MultipleValidityModel> {
        val expect = ArrayList<MultipleValidityModel>()
        for (plan in plans) {
            if (plan.viewType != 1) {
                expect.add(plan)
            }
        }
        return expect
    }

    /**
     * Adopts the caller's list as the backing list, so the placeholder added below also lands in
     * the caller's list.
     */
    override fun setPlans(list: ArrayList<MultipleValidityModel>) {
        this.plans.clear()
        this.plans = list
        addPlaceholder()
        // The placeholder is kept only while there are fewer than four plans: three incoming plans
        // give four rows and keep it, four give five rows and drop it.
        if (this.plans.size > 4 && this.plans.last().viewType == 1) {
            this.plans.removeLast()
        }
        showEmptyState()
    }

    /**
     * Sends courseId and installmentId through deleteInstalment and refreshes the view on either
     * outcome; success shows the server message, failure goes to handleError with no bundle or id.
     */
    override fun setValidityRange(courseId: Int?,installmentId: Int?) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.deleteInstalment(dataManager.userName,
                buildUpdateRequest(courseId,installmentId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { apiResponse ->
                            mvpView.refreshData()
                            mvpView.showMessage(apiResponse.message)
                        }
                ) { throwable ->
                    mvpView.refreshData()
                    handleError(throwable as? RetrofitException, null, null)
                })
    }

    /**
     * Expects a row with the same id already in plans and overwrites that slot with the given
     * model; if the model is promoted, every row is demoted first.
     */
    override fun deletePlan(currentCoursePlan: MultipleValidityModel) {
        if (currentCoursePlan.isPromoted.isYesInteger()) {
            for (plan1 in plans) {
                plan1.isPromoted = 0
            }
        }
        plans.set(plans.indexOfFirst { it.id == currentCoursePlan.id }, currentCoursePlan)
        showEmptyState()
    }
    /**
     * Gson's addProperty stores a null Integer as JSON null, so null ids still appear as keys in
     * the body.
     */
    fun buildUpdateRequest(courseId: Int?, installmentId: Int?): JsonObject {
        val requestObj = JsonObject()
        requestObj.addProperty("courseId", courseId)
        requestObj.addProperty("activeInstallmentId", installmentId)
        return requestObj
    }
    /**
     * Posts updateModel through editCourse. On success with both ids present it chains
     * setValidityRange, whose message is shown instead of this one.
     */
    override fun showDurationPicker(updateModel: JsonObject, courseId: Int?, installmentId: Int?) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.editCourse(dataManager.userName, updateModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { apiResponse ->
                            if (!isViewAttached) {
                                // Here and in the other callbacks, a result that arrives after the
                                // view has detached is ignored without touching mvpView.
                                return@subscribe
                            }
                            mvpView.refreshData()
                            if((courseId!=null&&installmentId!=null)) {
                                setValidityRange(courseId,installmentId)
                            }else{
                                mvpView.showMessage(apiResponse.message)
                            }

                        }
                ) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.refreshData()
                    val e = throwable as? RetrofitException
                    // A 401 only refreshes the view; no error message or retry bundle follows.
                    if (e != null && e.statusCode == 401) {
                        return@subscribe
                    }
                    mvpView.showErrorMessage(e?.errorMessage)
                    if (e != null && e.shouldHandleError()) {
                        val bundle = Bundle()
                        // The model is saved as JSON text, which showDialog parses back and
                        // resends with null ids.
                        bundle.putString("PARAM_UPDATE_MODEL", updateModel.toString())
                        handleError(e, bundle, "API_UPDATE_COURSE")
                    }
                })
    }

    /**
     * Wraps an id in brackets, so 7 becomes "[7]", and turns -1 into an empty string.
     */
    fun formatIdParam(id: Int): String {
        return if (id != -1) "[$id]" else ""
    }
    override fun fetchCategories(type: Int) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getCategoriesList(dataManager.userName, 0, formatIdParam(type))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { categoriesResponse ->
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            mvpView.refreshData()
                            val categoryResponse = categoriesResponse.data
                            // A type of -1 has already been sent as the empty parameter, and its
                            // result goes to the top-category slot.
                            if (type == -1) {
                                mvpView.showTopCategories(categoryResponse?.categories)
                            } else {
                                mvpView.showCategories(categoryResponse?.categories)
                            }
                        }
                ) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.refreshData()
                    val e = throwable as? RetrofitException
                    // A 406 shows the server text; any other failure goes to handleError with an
                    // empty bundle and no id.
                    if (e != null && e.statusCode == 406) {
                        mvpView.showErrorMessage(e.errorMessage)
                    } else {
                        val bundle = Bundle()
                        handleError(e, bundle, null)
                    }
                })
    }

    /**
     * Removes the row by equals, then restores the placeholder if fewer than four rows remain
     * without one: removing one of four plans leaves three plus a new placeholder.
     */
    override fun addPlan(multipleValidityModel: MultipleValidityModel) {
        plans.remove(multipleValidityModel)
        if (plans.size < 4) {
            if (!plans.any { it.viewType == 1 }) {
                addPlaceholder()
            }
        }
        showEmptyState()
    }

    /**
     * Inserts a plan, first demoting every promoted row when the new plan is promoted.
     */
    override fun editPlan(multipleValidityModel: MultipleValidityModel) {
        if (multipleValidityModel.isPromoted.isYesInteger()) {
            for (plan1 in plans) {
                if (plan1.isPromoted.isYesInteger()) {
                    plan1.isPromoted = 0
                }
            }
        }
        if (plans.last().viewType == 1) {
            val index = plans.lastIndex
            // The id is the placeholder's index before insertion, so it equals the new row's
            // index: [A, B, placeholder] becomes [A, B, new with id 2, placeholder].
            multipleValidityModel.id = plans.lastIndex
            plans.add(index, multipleValidityModel)
        } else {
            plans.add(multipleValidityModel)
        }
        // With [A, B, C, placeholder] the insert gives five rows, so the placeholder is dropped
        // and four plans remain.
        if (plans.size > 4 && plans.last().viewType == 1) {
            plans.removeLast()
        }
        showEmptyState()
    }

    fun addPlaceholder() {
        // Appends the row that getPlans filters out and that addPlan, editPlan and setPlans detect
        // by viewType 1.
        plans.add(MultipleValidityModel("", 0F, 0F, 0, 0, 0, 0F, -1, 1))
    }

    /**
     * Sends the promotion flag for courseId. On success it starts a second request for top-level
     * categories and then shows the returned overview.
     */
    override fun setPlanPromoted(courseId: Int, isPromoted: Boolean) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.setPromoted(dataManager.userName, courseId, isPromoted)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { overviewModel ->
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            mvpView.refreshData()
                            fetchCategories(-1)
                            mvpView.showOverview(overviewModel.overviewModel)
                        }
                ) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.refreshData()
                    val e = throwable as? RetrofitException
                    if (e != null && e.statusCode == 406) {
                        mvpView.showErrorMessage(e.errorMessage)
                    } else if (e != null && e.shouldHandleError()) {
                        val bundle = Bundle()
                        // Course id and flag are saved so showDialog can repeat this call under
                        // API_GET_OVERVIEW.
                        bundle.putInt("PARAM_COURSE_ID", courseId)
                        bundle.putBoolean("PARAM_IS_PROMOTED", isPromoted)
                        handleError(e, bundle, "API_GET_OVERVIEW")
                    }
                })
    }

    override fun updateHandlingFactor(handlingFactor: Float) {
        // Every row, placeholder included, gets the same factor.
        for (plan in plans) {
            plan.handlingFactor = handlingFactor
        }
    }

    /**
     * Method to get get gst configuration
     */
    override fun showProgress() {
        // Fetches the GST config and calls showGstOptions only when both data and gstOptionValue
        // are non-null; otherwise success only refreshes the view.
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getGstConfig(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {  apiResponse ->
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            mvpView.refreshData()
                            val apiValue = apiResponse.data
                            if (apiValue != null) {
                                val gstOptionValue = apiValue.gstOptionValue
                                if (gstOptionValue != null) {
                                    mvpView.showGstOptions(gstOptionValue)
                                }
                            }
                        }
                ) {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.refreshData()
                    val e = it as? RetrofitException
                    if (e != null && e.statusCode == 406) {
                        mvpView.showErrorMessage(e.errorMessage)
                    } else {
                        val bundle = Bundle()
                        handleError(e, bundle, null)
                    }
                })

    }

    override fun showDialog(bundle: Bundle?, id: String?) {
        // Repeats a failed request from the bundle saved in its error handler; a missing course id
        // comes back as -1 and a missing flag as false.
        if (id == "API_GET_OVERVIEW") {
            if (bundle != null) {
                setPlanPromoted(bundle.getInt("PARAM_COURSE_ID", -1), bundle.getBoolean("PARAM_IS_PROMOTED", false))
            }
        } else if (id == "API_UPDATE_COURSE") {
            val finalObject = JsonParser().parse(bundle?.getString("PARAM_UPDATE_MODEL", ""))
            // Only a non-empty saved model is resent, and the parsed value must be a JSON object
            // for the cast.
            if (StringUtils.isTextNotEmpty(bundle?.getString("PARAM_UPDATE_MODEL", ""))) {
                showDurationPicker(finalObject as JsonObject,null,null)
            }
        }
    }


    override fun getUpdatedPlans(): ArrayList<MultipleValidityModel> {
        // Returns the live list, placeholder included, so changes by the caller reach the
        // presenter's rows.
        return plans
    }

    /**
     * The size counts the placeholder. Below four rows, every row whose id is not -1 is locked; at
     * four or more every row is unlocked. A promoted row is always locked, so [A, B, placeholder]
     * locks A and B.
     */
    override fun showEmptyState() {
        for (plan in plans) {
            if (plans.size < 4) {
                if (plan.id != -1) {
                    plan.deleteDisabled = true
                }
            } else {
                plan.deleteDisabled = false
            }
            if (plan.isPromoted.isYesInteger()) {
                plan.deleteDisabled = true
            }
        }
    }
}
