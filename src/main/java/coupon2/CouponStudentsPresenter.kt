/*
 * Drives a coupon screen's student list and coupon saving. It builds GraphQL request bodies as
 * JSON objects with "query" and "variables" members, sends them through the data manager on the io
 * scheduler and hands results to the view on the ui scheduler. Student lists are paged by offset:
 * pageSize, offset, hasMore and loading are shared between the variable builder and the response
 * handler, so a refresh must reset paging before the variables are built. For coupon saves, the
 * first server error goes to showError; otherwise the result goes to onCouponSaved or
 * onCouponApplied. Every subscription is added to the composite disposable.
 */
package coupon2

import android.util.Log
import co.classplus.app.data.model.coupon.CouponCreateModel
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class CouponStudentsPresenter<V: CouponStudentsView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
    ) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponCreateView<V> {

    /**
     * Student page query. The text after the GraphQL body is a mapper script: it turns a missing
     * withAuth into an empty list, and otherwise returns the students array under data.list
     * alongside data.studentsCount. Each student carries at most 10 batch names and 20 course
     * names.
     */
    var studentsQuery = """query (${'$'}token: String!, ${'$'}limit: Int!, ${'$'}offset: Int! ,${'$'}sortKey:String!,${'$'}search:String,${'$'}courses:[String], ${'$'}batches:[String], ${'$'}appDownloads:EnumAppDownloadsType) {
 withAuth(token: ${'$'}token) {
user {org {students(limit:${'$'}limit, offset:${'$'}offset , sortKey:${'$'}sortKey ,search:${'$'}search, batches:${'$'}batches, courses:${'$'}courses, appDownloads:${'$'}appDownloads) {
user {
name
 mobile
imageUrl
id
 }
batches(limit:10, offset: 0){
name
}
myCourses(limit:20, offset:0){
name
}}}}}}
mapper<safejs-  
if(!data.withAuth){ 
return {data: {list:[]}}}
return {data: {list: data.withAuth.user.org.students, studentsCount: data.studentsCount}}-js>
"""

    /**
     * Create mutation. Unlike the update text, code is required here and names the new coupon. The
     * mapper yields coupon null when fabricate is missing.
     */
    var couponCreateMutation = """mutation (${'$'}token: String!, ${'$'}name: String!, ${'$'}code: String!, ${'$'}startDateTime: String!, ${'$'}endDateTime: String!, ${'$'}amount: Float!, ${'$'}maxAmount: Float, ${'$'}couponType: EnumCouponType!, ${'$'}discountType: EnumCouponDiscountType!, ${'$'}creditMode: EnumCreditModeType, ${'$'}totalLimit: Int, ${'$'}userLimit: Int, ${'$'}minimumCartValueAllowed: Float, ${'$'}isApplicableToAllCourses: Boolean!, ${'$'}isApplicableToAllStudents: Boolean!, ${'$'}courseIds: [String], ${'$'}userIds: [String], ${'$'}appliedFiltersCourses: [FilterSelectionProjection], ${'$'}appliedFiltersUsers: [FilterSelectionProjection], ${'$'}isVisible: Boolean!, ${'$'}isActive: Boolean!) {
  mutationWithAuth(token: ${'$'}token) {
    fabricate {
      coupon(name: ${'$'}name, code: ${'$'}code, startDateTime: ${'$'}startDateTime, endDateTime: ${'$'}endDateTime, amount: ${'$'}amount, maxAmount: ${'$'}maxAmount, couponType: ${'$'}couponType, discountType: ${'$'}discountType, creditMode: ${'$'}creditMode, totalLimit: ${'$'}totalLimit, userLimit: ${'$'}userLimit, minimumCartValueAllowed: ${'$'}minimumCartValueAllowed, courseIds: ${'$'}courseIds, isApplicableToAllCourses: ${'$'}isApplicableToAllCourses, isApplicableToAllStudents: ${'$'}isApplicableToAllStudents, userIds: ${'$'}userIds, appliedFiltersUsers: ${'$'}appliedFiltersUsers, appliedFiltersCourses: ${'$'}appliedFiltersCourses, isVisible: ${'$'}isVisible, isActive: ${'$'}isActive) {
        name
        id
        code
        org {
          id
          name
        }
        createdBy {
          name
        }
      }
    }
  }
}
mapper<safejs-
if(!data.mutationWithAuth.fabricate){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}
-js>
"""

    /**
     * Update mutation. Here code is nullable and only selects the existing coupon, whose nested
     * update receives the other fields. The mapper yields coupon null when either update or coupon
     * is missing.
     */
    private var couponUpdateMutation = """mutation (${'$'}token: String!, ${'$'}code : String, ${'$'}name: String!, ${'$'}startDateTime: String!, ${'$'}endDateTime: String!, ${'$'}amount: Float!, ${'$'}maxAmount: Float, ${'$'}couponType: EnumCouponType!, ${'$'}discountType: EnumCouponDiscountType!, ${'$'}creditMode: EnumCreditModeType, ${'$'}totalLimit: Int, ${'$'}userLimit: Int, ${'$'}minimumCartValueAllowed: Float, ${'$'}isApplicableToAllCourses: Boolean!, ${'$'}isApplicableToAllStudents: Boolean!, ${'$'}courseIds: [String], ${'$'}userIds: [String], ${'$'}appliedFiltersCourses: [FilterSelectionProjection], ${'$'}appliedFiltersUsers: [FilterSelectionProjection], ${'$'}isVisible: Boolean!, ${'$'}isActive: Boolean!) {
  mutationWithAuth(token: ${'$'}token) {
      update {
      coupon(code: ${'$'}code){
      update(name: ${'$'}name, startDateTime: ${'$'}startDateTime, endDateTime: ${'$'}endDateTime, amount: ${'$'}amount, maxAmount: ${'$'}maxAmount, couponType: ${'$'}couponType, discountType: ${'$'}discountType, creditMode: ${'$'}creditMode, totalLimit: ${'$'}totalLimit, userLimit: ${'$'}userLimit, minimumCartValueAllowed: ${'$'}minimumCartValueAllowed, courseIds: ${'$'}courseIds, isApplicableToAllCourses: ${'$'}isApplicableToAllCourses, isApplicableToAllStudents: ${'$'}isApplicableToAllStudents, userIds: ${'$'}userIds, appliedFiltersUsers: ${'$'}appliedFiltersUsers, appliedFiltersCourses: ${'$'}appliedFiltersCourses, isVisible: ${'$'}isVisible, isActive: ${'$'}isActive) {
        name
        id
        code
        org {
          id
          name
        }
        createdBy {
          name
        }
      }
    }
  }
}}
mapper<safejs-
if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.update.coupon.update}}
-js>
"""

    /**
     * Narrower update that changes only appliedFiltersUsers of the coupon selected by code, with
     * the same null-coupon mapper.
     */
    private var couponUsersUpdateMutation = """mutation (${'$'}token: String!, ${'$'}code : String, ${'$'}appliedFiltersUsers: [FilterSelectionProjection]) {
  mutationWithAuth(token: ${'$'}token) {
      update {
      coupon(code: ${'$'}code){
      update(appliedFiltersUsers: ${'$'}appliedFiltersUsers) {
        name
        id
        code
        org {
          id
          name
        }
        createdBy {
          name
        }
      }
    }
  }
}}
mapper<safejs-
if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.update.coupon.update}}
-js>
"""
    /**
     * Used both as the request limit and as the full-page threshold: a reply shorter than this
     * ends paging.
     */
    var pageSize = 20

    /**
     * Offset sent with the next students request; it is advanced by pageSize after each full page
     * and set back to 0 by resetPaging.
     */
    var offset = 0
    /**
     * Whether another page may exist; exposed through isSelectionEnabled.
     */
    private var hasMore = true
    /**
     * True while a students request is under way; exposed through isValidInput.
     */
    private var loading = false

    /**
     * Sends the create or update mutation chosen by isUpdate. A reply with errors shows only the
     * first message, any other reply goes to onCouponSaved, and a transport failure shows its
     * message.
     */
    override fun showCouponCreated(couponModel: CouponCreateModel, isUpdate: Boolean) {
        getCompositeDisposable().add(dataManager.fetchCouponBase(buildCouponMutation(couponModel, isUpdate))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (it != null && it.errors != null) {
                        mvpView?.showError(it.errors?.get(0)?.message)
                } else {
                    mvpView?.onCouponSaved(it)
                }
            }, {
                mvpView?.showError(it.message)
            })
        )
    }

    override fun showStudentList(isRefresh: Boolean, query: String, hashMap: HashMap<String, String>) {
        if (!isViewAttached) return
        mvpView?.showEmptyState()
        // Set before the request so isValidInput reports true until one of the handlers below
        // clears it.
        setLoading(true)
        // Paging must be reset before buildStudentsQuery runs, because the variables read offset
        // at build time; a refresh therefore asks for offset 0.
        if(isRefresh) {
            resetPaging()
        }
        getCompositeDisposable().add(dataManager.getTestEvaluation(buildStudentsQuery(hashMap, studentsQuery, query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ CouponResponse ->
                if (!isViewAttached) return@subscribe
                // The view is refreshed before errors are checked, so error replies refresh it
                // too.
                mvpView?.refreshData()
                // errors stop the update only when a view was there to show them
                CouponResponse?.errors?.let { errors ->
                    mvpView?.let { view ->
                        setLoading(false)
                        view.showError(errors[0].message)
                        return@subscribe
                    }
                }
                setLoading(false)
                // A reply without a list leaves offset and hasMore unchanged and calls no load
                // callback.
                if(CouponResponse?.data?.list != null) {
                    // Example with pageSize 20: a reply of 20 students moves offset from 0 to 20
                    // and keeps hasMore true; a following reply of 7 sets hasMore false and leaves
                    // offset at 20.
                    if (CouponResponse.data?.list!!.size < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                    mvpView?.onStudentsLoaded(isRefresh, CouponResponse)
                }

            }, {
              // Failures clear loading, refresh the view and show the message.
              setLoading(false)
              if(!isViewAttached) return@subscribe
              mvpView?.refreshData()
              mvpView?.showError(it.message)
            })
        )
    }

    /**
     * Shows the view's empty state, then loads course filters with the getUserName value as token
     * and the "recommend" argument. The view is refreshed on both success and failure, and only
     * success reaches onFiltersLoaded.
     */
    override fun showEmptyState() {
        if (!isViewAttached) return
        mvpView?.showEmptyState()
        getCompositeDisposable().add(dataManager.getCourseFilters(dataManager.getUserName(), "recommend")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                mvpView?.onFiltersLoaded(it)
                mvpView?.refreshData()
            }, {
                if (!isViewAttached) return@subscribe
                mvpView?.refreshData()
            }))
    }
    /**
     * Returns hasMore, so it turns false once a short page arrives and true again after
     * resetPaging.
     */
    override fun isSelectionEnabled(): Boolean {
        return hasMore
    }

    /**
     * Returns the loading flag, which is true from the start of showStudentList until a handler
     * clears it.
     */
    override fun isValidInput(): Boolean {
        return loading
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    /**
     * Sends the user-filter update for the coupon identified by couponCode, with the given filter
     * array. Errors are handled as in showCouponCreated, and success goes to onCouponApplied.
     */
    override fun showError(studentsProjectionArray: JsonArray, couponCode: String?) {
        getCompositeDisposable().add(dataManager.fetchCouponBase(buildCouponUsersQuery(studentsProjectionArray, couponCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (it != null && it.errors != null) {
                    mvpView?.showError(it.errors?.get(0)?.message)
                } else {
                    mvpView?.onCouponApplied(it)
                }
            }, {
                mvpView?.showError(it.message)
            })
        )
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Null model fields are added as JSON null; the courseIds declared by the mutations are never
     * set here.
     */
    fun buildCouponVariables(model: CouponCreateModel?) : JsonObject {
        // The same variable set feeds both the create and the update mutation. On create, code is
        // the new coupon's code; on update, it selects the coupon.
        val variables = JsonObject().apply {
            addProperty("token", dataManager.getUserName())
            addProperty("discountType", model?.discountType)
            addProperty("creditMode", model?.creditMode)
            addProperty("amount", model?.amount)
            addProperty("maxAmount", model?.maxAmount)
            addProperty("startDateTime", model?.startDateTime)
            addProperty("endDateTime", model?.endDateTime)
            addProperty("minimumCartValueAllowed", model?.minimumCartValueAllowed)
            addProperty("name", model?.name)
            addProperty("code", model?.code)
            addProperty("couponType", model?.couponType)
            addProperty("isApplicableToAllCourses", model?.isApplicableToAllCourses)
            addProperty("isApplicableToAllStudents", model?.isApplicableToAllStudents)
            addProperty("totalLimit", model?.totalLimit)
            addProperty("userLimit", model?.userLimit)
            addProperty("isVisible", model?.isVisible)
            add("appliedFiltersCourses", model?.appliedFiltersCourses)
            add("appliedFiltersUsers", model?.appliedFiltersUsers)
            add("userIds", model?.userIds)
            addProperty("isActive", model?.isActive)
        }
        // the auth token is left out of the log
        Log.d("COUPON_STUDENT", "variables: ${variables.deepCopy().apply { remove("token") }}")
        // Only the deep copy loses the token, so the returned object still carries it.
        return variables
    }


    /**
     * Called on refresh before the query is built; offset returns to 0 and hasMore to true.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Treats the value as a bracketed list: the first and last characters are dropped and the rest
     * is split on commas without trimming. So "[5,9]" gives "5" and "9", while "[5, 9]" gives "5"
     * and " 9". Null or empty input gives an empty array.
     */
    fun parseIdList(selectedIds: String?) : JsonArray {
        val idsArray = JsonArray()
        if(!selectedIds.isNullOrEmpty())
        {
            val strArray = selectedIds.substring(1, selectedIds.length - 1)
            val split = strArray.split(",")
            split.forEachIndexed { index,  item ->
                idsArray.add(item)
            }
        }
        return idsArray
    }

    /**
     * Only the last array element decides. Its JSON text has the surrounding quotes removed, and
     * exactly 2 maps to NEW_APP_DOWNLOADS; a null or empty array, or any other value, gives
     * APP_DOWNLOADS. Example: parseIdList("[2]") yields the string 2, whose quoted JSON text is
     * stripped back to 2, so the result is NEW_APP_DOWNLOADS.
     */
    fun getAppDownloadsType(appDownloadsTypes: JsonArray?): String {
        var appDownloads = "APP_DOWNLOADS"
        appDownloadsTypes?.forEachIndexed { index, item ->
            appDownloads = item.toString().substring(1, item.toString().length - 1)
        }

        appDownloads = when (appDownloads) {
            "2" -> "NEW_APP_DOWNLOADS"
            else -> {
                "APP_DOWNLOADS"
            }
        }
        return appDownloads
    }

    /**
     * Picks the update or create text by isUpdate and pairs it with the shared coupon variables
     * under "query" and "variables".
     */
    fun buildCouponMutation(couponModel: CouponCreateModel?, isUpdate: Boolean): JsonObject {
        val couponQuery = JsonObject()
        if(isUpdate) {
            couponQuery.addProperty("query", couponUpdateMutation)
        } else {
            couponQuery.addProperty("query", couponCreateMutation)
        }
        val variables = buildCouponVariables(couponModel)
        couponQuery.add("variables", variables)
        return couponQuery
    }

    /**
     * Pairs query text with the variables from buildStudentsVariables, so the result depends on
     * the offset at the moment it is built.
     */
    fun buildStudentsQuery(filterValues: HashMap<String, String>?, studentsQuery: String?, studentName: String?) : JsonObject{
        val studentsQuery = JsonObject().apply {
            addProperty("query", studentsQuery)
            add("variables", buildStudentsVariables(filterValues, studentName))
        }
        return studentsQuery
    }

    /**
     * Builds the request for the narrower user-filter mutation; only token, code and
     * appliedFiltersUsers are sent.
     */
    fun buildCouponUsersQuery(appliedUsersFilters: JsonArray, couponCode: String?): JsonObject {
        val couponQuery = JsonObject()
        couponQuery.addProperty("query", couponUsersUpdateMutation)
        val variables = JsonObject().apply {
            addProperty("token", dataManager.getUserName())
            addProperty("code", couponCode)
            add("appliedFiltersUsers", appliedUsersFilters)
        }
        couponQuery.add("variables", variables)
        return couponQuery
    }

    /**
     * Reads the courseId, batchId and appDownloadId entries of the filter map, each a bracketed
     * comma list. A null map or a missing key gives an empty array, and appDownloads then falls
     * back to APP_DOWNLOADS. limit and offset come from the fields at call time, and sortKey is
     * fixed to created.
     */
    fun buildStudentsVariables(filterValues: HashMap<String, String>?, studentName: String?) : JsonObject{
        val studentsVariables = JsonObject().apply {
            addProperty("token", dataManager.getUserName())
            addProperty("limit", pageSize)
            addProperty("offset", offset)
            // studentId is added only when isStudentIdRequired() returns true, and it carries the
            // getUserType value as a string.
            if(isStudentIdRequired()) {
                addProperty("studentId",  "${dataManager.getUserType()}")
            }
            val courses = filterValues?.get("courseId")
            val coursesIdsArray = parseIdList(courses)
            val batches = filterValues?.get("batchId")
            val BatchesIdsArray = parseIdList(batches)
            val appDownloadIds = filterValues?.get("appDownloadId")
            val appDownloadIdsArray = parseIdList(appDownloadIds)
            val appDownloadType = getAppDownloadsType(appDownloadIdsArray)
            addProperty("appDownloads", appDownloadType)
            add("batches", BatchesIdsArray)
            addProperty("sortKey", "created")
            addProperty("search", studentName)
            add("courses", coursesIdsArray)
        }
        return studentsVariables
    }
}
