/*
 * Loads coupons page by page, and turns a single coupon on or off or deletes it, by sending
 * GraphQL request bodies through the data manager and reporting the results to the attached view.
 * Every request subscribes on the io scheduler, delivers on the ui scheduler and is added to
 * compositeDisposable. Paging state lives in offset, hasMore and isLoading: the listing request
 * reads offset, and offset moves forward only after a full page arrives. The view can read hasMore
 * and isLoading through isHasMore and isLoading. Each body pairs a query string with a variables
 * object that carries dataManager.userName as the token.
 */
package app.coupon.listing

import co.classplus.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import app.data.DelegatingApiService
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponListPresenter<V : CouponListView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponListPresenterContract<V> {

    /**
     * Starts true. It is cleared when a page returns fewer than pageSize coupons and set again by
     * resetPaging.
     */
    private var hasMore = true
    /**
     * Start index of the next page to request. It grows by pageSize after each full page and goes
     * back to 0 on refresh.
     */
    private var offset = 0
    private var pageSize = 20
    private var isLoading = false

    fun onPageFetched(count: Int) {}

    /**
     * Does nothing if no view is attached. Otherwise it shows the empty state, marks loading,
     * resets paging when refresh is true, and then sends one listing request for the current
     * offset.
     */
    override fun loadCoupons(refresh: Boolean, couponName: String?) {

        if (!isViewAttached()) return

        mvpView?.showEmptyState()

        setLoading(true)

        // This must run before buildListingRequest reads offset below; otherwise a refresh would
        // request the next page instead of the first.
        if(refresh){
            resetPaging()
        }

        compositeDisposable.add(dataManager.fetchCouponListing(buildListingRequest(couponName))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { model ->

                    onPageFetched(1)
                    // If the view detached while the request was in flight, the result is dropped
                    // and offset and hasMore keep their values.
                    if (!isViewAttached()) return@subscribe

                    mvpView?.refreshData()
                    setLoading(false)
                    // Errors are only reported while a view is attached; otherwise the page is handled as usual
                    if (model?.errors != null && mvpView != null)
                        // On an error response offset and hasMore stay unchanged.
                        mvpView?.showError(model.errors?.get(0)?.message)
                    else{
                        // Example with pageSize 20: a page of 20 coupons keeps hasMore true and
                        // moves offset from 0 to 20, while a page of 7 clears hasMore and leaves
                        // offset unchanged. A null coupon list changes neither value.
                        model?.data?.coupons?.let { coupons ->
                            if (coupons.size < pageSize) setHasMore(false)
                            else {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                        // The view gets the whole model together with the refresh flag and the
                        // search term used for this request.
                        mvpView?.showCoupons(refresh, model, couponName)
                    }
                },
                {
                    // A failed request clears isLoading and refreshes the view; offset is
                    // not advanced.
                    setLoading(false)
                    // isLoading is cleared before the attach check, so a request that fails while
                    // no view is attached still leaves isLoading false.
                    if (!isViewAttached()) return@subscribe
                    mvpView?.refreshData()
                }
            )
        )
    }

    /**
     * Sends updateStatusQuery for one code. On success the view receives the response with
     * isDeleteCall false and the requested isActive value. An error response shows the first
     * error's message, and a failed request makes no call on the view.
     */
    override fun toggleCouponStatus(code: String?, isActive: Boolean) {
        compositeDisposable.add(dataManager.fetchGraphPayload(buildStatusRequest(code, isActive))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { response ->
                    if (response?.errors != null && mvpView != null)
                        mvpView?.showError(response.errors?.get(0)?.message)
                    else
                        mvpView?.onStatusUpdated(
                            response = response,
                            isDeleteCall = false,
                            hasActivateStatus = isActive
                        )
                },
                {
                }
            )
        )
    }

    /**
     * Handles results the same way as toggleCouponStatus, but sends deleteCouponQuery through
     * fetchGraphData and reports isDeleteCall true with hasActivateStatus false.
     */
    override fun deleteCoupon(code: String?) {
        compositeDisposable.add(dataManager.fetchGraphData(buildDeleteRequest(code))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
               { response ->
                    if (response?.errors != null && mvpView != null)
                        mvpView?.showError(response.errors?.get(0)?.message)
                    else
                        mvpView?.onStatusUpdated(
                            response = response,
                            isDeleteCall = true,
                            hasActivateStatus = false
                        )
                },
                {
                }
            )
        )
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * The keys must match the $token, $code and $isActive names declared in updateStatusQuery.
     * Gson stores a null isActive as JSON null.
     */
    fun buildStatusVariables(code: String?, isActive: Boolean?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", dataManager.userName)
        jsonObject.addProperty("code", code)
        jsonObject.addProperty("isActive", isActive)
        return jsonObject
    }

    /**
     * Only token and code are sent, matching the two variables that deleteCouponQuery declares.
     */
    fun buildDeleteVariables(code: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", dataManager.userName)
        jsonObject.addProperty("code", code)
        return jsonObject
    }

    /**
     * "query" holds the mutation text and "variables" holds the values it refers to.
     */
    fun buildStatusRequest(code: String?, isActive: Boolean?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("query", updateStatusQuery)
        jsonObject.add("variables", buildStatusVariables(code, isActive))
        return jsonObject
    }

    fun buildDeleteRequest(code: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("query", deleteCouponQuery)
        jsonObject.add("variables", buildDeleteVariables(code))
        return jsonObject
    }

    /**
     * Called only on refresh, so the next request starts from the first page and further pages are
     * allowed again.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * offset and limit come from the current paging state, so the page requested depends on when
     * this is built. Example: after two full pages offset is 40 and limit is 20, so coupons 40 to
     * 59 are requested. A null couponName is sent as JSON null for $search.
     */
    fun buildListingRequest(couponName: String?): JsonObject {
        val requestJson = JsonObject()
        val variableJson = JsonObject()
        variableJson.addProperty("token", dataManager.userName)
        variableJson.addProperty("offset", offset)
        variableJson.addProperty("limit", pageSize)
        variableJson.addProperty("search", couponName)
        requestJson.add("variables", variableJson)
        requestJson.addProperty("query", listingQuery)
        return requestJson
    }

    /**
     * The mutation text and the mapper section after it travel together as the single "query"
     * string.
     */
    private val updateStatusQuery =
        "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "       update(isActive:\$isActive){\n" +
                "        id\n" +
                "      }\n" +
                "        \n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "

    private val deleteCouponQuery =
        "mutation(\$token: String!,\$code: String! ){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "        deleteCoupon\n" +
                "        \n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n" +
                "-js> "

    /**
     * Asks for one page of the tutor's coupons with couponType ALL and empty course and user
     * filters, plus the user's language and region. The trailing mapper section is sent inside the
     * same string.
     */
    private val listingQuery =
        "query (\$token: String!, \$limit : Int,  \$offset : Int,\$search : String ) {\n" +
                "  withAuth(token: \$token) {\n" +
                "    user {\n" +
                "      language\n" +
                "      region\n" +
                "      tutor{\n" +
                "        id\n" +
                "        coupons(limit:\$limit, offset: \$offset, couponType:ALL, courseIds:[], userIds: [], search:\$search ){\n" +
                "       id\n" +
                "       name\n" +
                "       code\n" +
                "       startDateTime\n" +
                "       endDateTime\n" +
                "       amount\n" +
                "       maxAmount\n" +
                "       couponType\n" +
                "       discountType\n" +
                "       isActive\n" +
                "       isDeleted\n" +
                "       isExpired\n" +
                "       isLifetime\n" +
                "       isExhausted\n" +
                "       isEditable\n" +
                "       redeemCount(state: SETTLED)\n" +
                "         \n" +
                "        }\n" +
                "      }\n" +
                "      \n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "const totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\n" +
                "data = couponListing(data.withAuth.user.tutor.coupons, totalCount, data.withAuth.user.language, data.withAuth.user.region);\n" +
                "if(data!=null){\n" +
                "data.totalCount = totalCount;}\n" +
                "-js>"
}
