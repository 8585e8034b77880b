/*
 * Builds coupon create, update and course-filter mutation requests, and loads pages of courses and
 * sort-and-filter options for a coupon screen, passing each result to a CouponView. Every request
 * goes through dataManager, runs on the io scheduler, is delivered on the ui scheduler and is kept
 * in compositeDisposable. Course paging keeps offset, pageSize and hasMore between calls, so each
 * full page moves offset forward for the next request. The loading flag is set when a course
 * request starts and cleared when it returns, and the course and filter callbacks return early if
 * the view has detached.
 */
package coupon4

import android.text.TextUtils

import app.data.DelegatingApiService

import co.classplus.app.data.model.coupon.CouponCreateModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.rios.aeqhq.R

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import schedulers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import javax.inject.Inject

/**
 * The constructor passes its three dependencies to BasePresenter, and every request method here
 * uses them through its dataManager, schedulerProvider and compositeDisposable members.
 */
class CouponPresenter<V : CouponView> @Inject constructor(dataManager: DelegatingApiService,
                                                          schedulerProvider: SchedulerProvider,
                                                          compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponCourseContract<V> {

    /**
     * Set true when a course page request starts and false once it succeeds or fails;
     * isSelectionEnabled reports this value.
     */
    private var loading: Boolean = false
    /**
     * Number of courses asked for per page, and also the count a reply must reach for another page
     * to be expected.
     */
    private var pageSize = 20
    /**
     * Start index of the next course page; it grows by pageSize after each full page and goes back
     * to 0 in resetPaging.
     */
    private var offset = 0
    /**
     * True while another course page is expected; hasSelectedCourses returns this value.
     */
    private var hasMore = true

    /**
     * GraphQL create mutation whose trailing mapper block turns the response into data.coupon, or
     * a null coupon when fabricate is missing. buildCouponVariables fills every variable declared
     * here except courseIds and userIds.
     */
    private val createCouponQuery = "mutation (\$token: String!, \$name: String!, \$code: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n  mutationWithAuth(token: \$token) {\n    fabricate {\n      coupon(name: \$name, code: \$code, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n        name\n        id\n        code\n        org {\n          id\n          name\n        }\n        createdBy {\n          name\n        }\n      }\n    }\n  }\n}\n" + "mapper<safejs-\n" + "if(!data.mutationWithAuth.fabricate){\n" + "  return {data:{coupon:null}}\n" + "}\n" + "return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}\n" + "-js>\n"
    /**
     * Only the code variable is nullable here, because it selects the coupon to update rather than
     * setting a field.
     */
    private val updateCouponQuery = "mutation (\$token: String!, \$code : String, \$name: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n  mutationWithAuth(token: \$token) {\n      update {\n      coupon(code: \$code){\n      update(name: \$name, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n        name\n        id\n        code\n        org {\n          id\n          name\n        }\n        createdBy {\n          name\n        }\n      }\n    }\n  }\n}}\n" + "mapper<safejs-\n" + "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" + "  return {data:{coupon:null}}\n" + "}\n" + "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" + "-js>\n"
    /**
     * Update mutation that changes only appliedFiltersCourses on the coupon picked by code; its
     * mapper returns the inner update result, or a null coupon when update or coupon is missing.
     */
    private val updateCouponFiltersQuery = "mutation (\$token: String!, \$code : String, \$appliedFiltersCourses: [FilterSelectionProjection]) {\n  mutationWithAuth(token: \$token) {\n      update {\n      coupon(code: \$code){\n      update(appliedFiltersCourses: \$appliedFiltersCourses) {\n        name\n        id\n        code\n        org {\n          id\n          name\n        }\n        createdBy {\n          name\n        }\n      }\n    }\n  }\n}}\n" + "mapper<safejs-\n" + "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" + "  return {data:{coupon:null}}\n" + "}\n" + "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" + "-js>\n"

    /**
     * Sends the course-filter update for couponCode, built by buildUpdateFiltersRequest; a reply
     * goes to onUpdateCouponResult and a failure to handleUpdateCouponError.
     */
    override fun showError(coursesProjectionArray: JsonArray, couponCode: String) {
        compositeDisposable.add(dataManager.fetchCouponBase(buildUpdateFiltersRequest(coursesProjectionArray, couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onUpdateCouponResult(response) }, { throwable -> handleUpdateCouponError(throwable) }))
    }

    /**
     * Loads one page of courses at the current offset after merging the caller's filters and sorts
     * into new maps; showEmptyState is called when the request starts and refreshData when it
     * ends, on success or failure.
     */
    override fun showCourseSelection(isLoadMore: Boolean, text: String?, filters: HashMap<String, String>, sorts: HashMap<String, String>, extras: HashMap<String, String>) {
        if (!isViewAttached()) return
        view?.showEmptyState()
        loading = true

        // When isLoadMore is true, paging restarts at offset 0 with hasMore true before the
        // request is built.
        if (isLoadMore) {
            resetPaging()
        }
        // Default sort when none was chosen
        sorts?.let {
            if (!it.containsKey("sortId")) {
                // This writes into the caller's sorts map, so the caller sees the added sortId
                // afterwards.
                it["sortId"] = "[18]"
            }
        }
        val finalSorts: HashMap<String, String> = HashMap()

        val finalFilters: HashMap<String, String> = HashMap()
        filters?.let {
            finalFilters.putAll(it)
        }
        // These two entries overwrite any caller filter with the same key, unless a sort with that
        // key removes them below.
        finalFilters.put("tabCategoryId", "1")
        finalFilters.put("filterId", "")

        sorts?.let {
            for (entry in it.entries) {
                // A key found in both maps is sent only as a sort. Example: filters {level=2} and
                // sorts {sortId=[18]} give finalFilters {level=2, tabCategoryId=1, filterId=} and
                // finalSorts {sortId=[18]}; a sort named filterId would remove filterId from the
                // filters.
                if (filters != null && finalFilters.containsKey(entry.key)) {
                    finalFilters.remove(entry.key)
                }
                finalSorts.put(entry.key, entry.value)
            }
        }

        // An empty search text, or the literal string "null" in any letter case, is sent as no
        // search text.
        compositeDisposable.add(dataManager.getCoursesMap(
                dataManager.userName,
                offset,
                pageSize,
                if (TextUtils.isEmpty(text) || text.equals("null", true)) null else text,
                finalFilters,
                finalSorts)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    if (!isViewAttached()) return@subscribe
                    view?.refreshData()
                    loading = false
                    val courses = response.courseList.courses
                    if (courses != null) {
                        // With pageSize 20, a page of 20 courses keeps hasMore true and moves
                        // offset from 0 to 20, while a page of 7 sets hasMore false and leaves
                        // offset as it was. A null course list changes neither.
                        if (courses.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }
                    }
                    // The view gets the whole response together with isLoadMore, even when the
                    // course list is null.
                    view?.showCourses(isLoadMore, response)
                },
                        { throwable ->
                            loading = false
                            // On failure, loading is cleared before the attach check, so it resets
                            // even when the view has detached; an attached view then gets only
                            // refreshData.
                            if (!isViewAttached()) return@subscribe
                            view?.refreshData()
                        }))
    }

    /**
     * Sends a create or update coupon mutation built from couponModel, with isUpdate choosing the
     * query. Both kinds report through onCreateCouponResult or onCreateCouponError, not through
     * the update handlers.
     */
    override fun onCouponCreated(couponModel: CouponCreateModel, isUpdate: Boolean) {
        compositeDisposable.add(dataManager.fetchCouponBase(buildCouponMutation(couponModel, isUpdate))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onCreateCouponResult(model) },
                        { throwable -> onCreateCouponError(throwable) }))
    }

    /**
     * Reports whether another course page is expected, as last set by showCourseSelection or
     * resetPaging.
     */
    override fun hasSelectedCourses(): Boolean {
        return hasMore
    }

    override fun onCourseCountChanged(selectedCourseCount: Int) {
        if (!isViewAttached()) return
        view?.showEmptyState()
        // Requests sort and filter options for the "storeSortAndFilter" tab, passing
        // selectedCourseCount as the third argument. On success the view gets showSortAndFilters
        // and then refreshData; on failure it gets only refreshData.
        compositeDisposable.add(dataManager.getCourseFiltersByTab(dataManager.userName, "storeSortAndFilter", selectedCourseCount)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { genericFiltersModel ->
                            if (!isViewAttached()) return@subscribe
                            view?.showSortAndFilters(genericFiltersModel)
                            view?.refreshData()
                        }
                ) { throwable ->
                    if (!isViewAttached()) return@subscribe
                    view?.refreshData()
                    if (throwable is RetrofitException) {
                        val retrofitException = throwable
                    }
                })
    }

    /**
     * True from the start of a course page request until its reply, unless setLoading changes it.
     */
    override fun isSelectionEnabled(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * After this, the next showCourseSelection call asks for the first page again.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Wraps a GraphQL request as a JSON body made of a query string and a variables object.
     */
    fun buildCouponMutation(couponModel: CouponCreateModel?, isUpdate: Boolean): JsonObject {
        val variables = JsonObject()
        variables.addProperty("query", if (isUpdate) updateCouponQuery else createCouponQuery)
        variables.add("variables", buildCouponVariables(couponModel))
        return variables
    }

    /**
     * Request body for updateCouponFiltersQuery; the token variable takes the dataManager userName
     * value, and code picks the coupon whose appliedFiltersCourses is replaced.
     */
    fun buildUpdateFiltersRequest(appliedFilterCourses: JsonArray, couponCode: String): JsonObject {
        val variables = JsonObject()
        variables.addProperty("query", updateCouponFiltersQuery)
        val queryVariables = JsonObject()
        queryVariables.addProperty("token", dataManager.userName)
        queryVariables.addProperty("code", couponCode)
        queryVariables.add("appliedFiltersCourses", appliedFilterCourses)
        variables.add("variables", queryVariables)
        return variables
    }

    /**
     * Gson stores a null value as JSON null, so a null couponModel leaves every field null except
     * token. appliedFiltersUsers is always JSON null, and courseIds and userIds are never added.
     */
    fun buildCouponVariables(couponModel: CouponCreateModel?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.userName)
        variables.addProperty("discountType", couponModel?.getDiscountType())
        variables.addProperty("creditMode", couponModel?.getCreditMode())
        variables.addProperty("amount", couponModel?.getAmount())
        variables.addProperty("maxAmount", couponModel?.getMaxAmount())
        variables.addProperty("startDateTime", couponModel?.getStartDateTime())
        variables.addProperty("endDateTime", couponModel?.getEndDateTime())
        variables.addProperty("minimumCartValueAllowed", couponModel?.getMinimumCartValueAllowed())
        variables.addProperty("name", couponModel?.getName())
        variables.addProperty("code", couponModel?.getCode())
        variables.addProperty("couponType", couponModel?.getCouponType())
        variables.addProperty("isApplicableToAllCourses", couponModel?.isApplicableToAllCourses())
        variables.addProperty("isApplicableToAllStudents", couponModel?.isApplicableToAllStudents())
        variables.addProperty("totalLimit", couponModel?.getTotalLimit())
        variables.addProperty("userLimit", couponModel?.getUserLimit())
        variables.addProperty("isVisible", couponModel?.isVisible)
        variables.add("appliedFiltersCourses", couponModel?.getAppliedFiltersCourses())
        variables.add("appliedFiltersUsers", null)
        variables.addProperty("isActive", couponModel?.isActive())
        return variables
    }

    /**
     * A non-null model with errors shows the first error's message. In every other case, including
     * a null model, the view gets onCouponCreated with that model.
     */
    fun onCreateCouponResult(couponBaseModel: CouponBaseModel?) {
        if (couponBaseModel != null && couponBaseModel.errors != null) {
            view?.showError(couponBaseModel.errors!![0].message)
        } else {
            view?.onCouponCreated(couponBaseModel)
        }
    }

    /**
     * Every failure, whatever the throwable, hands the something_went_wrong string resource to the
     * view through setSelectedTab.
     */
    fun onCreateCouponError(throwable: Throwable) {
        view?.setSelectedTab(R.string.something_went_wrong)
    }

    /**
     * Handles replies to the filter update sent from showError, with the same split as
     * onCreateCouponResult except that success goes to onCouponUpdated.
     */
    fun onUpdateCouponResult(couponBaseModel: CouponBaseModel?) {
        if (couponBaseModel != null && couponBaseModel.errors != null) {
            view?.showError(couponBaseModel.errors!![0].message)
        } else {
            view?.onCouponUpdated(couponBaseModel)
        }
    }

    /**
     * Failures of the filter update pass the same something_went_wrong resource as create and
     * update failures.
     */
    fun handleUpdateCouponError(throwable: Throwable) {
        view?.setSelectedTab(R.string.something_went_wrong)
    }


}
