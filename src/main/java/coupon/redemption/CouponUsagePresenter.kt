/*
 * Loads settled coupon redemptions page by page through a GraphQL request and hands each page to
 * the view. fetchRedemptions marks loading, resets the offset on initial loads, builds a request
 * from the token, offset, limit and coupon code, and subscribes on the io scheduler while
 * observing on ui. On success a full page advances offset by pageSize, and a short page sets
 * hasMore to false. hasMorePages and isLoading expose this state so the caller can decide when to
 * fetch again.
 */
package coupon.redemption

import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class CouponUsagePresenter<V : CouponUsageView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable

): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponUsageContract<V>{

    /**
     * GraphQL text sent as "query". It requests settled redeems filtered by couponCode with limit
     * and offset, plus the user, coupon and course fields each row needs. The trailing mapper
     * block returns redeems as null with a total of 0 when no redeems come back.
     */
    private val graphQuery = "query (\$token: String!,\$couponCode :String,\$limit:Int,\$offset:Int) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user{\n" +
            "      redeems(couponCode:\$couponCode,limit:\$limit,offset:\$offset, state: SETTLED){\n" +
            "        id\n" +
            "      \n" +
            "        discountAmount\n" +
            "        initialAmount\n" +
            "        discountedAmount\n" +
            "        redeemedAt\n" +
            "        user{\n" +
            "          id\n" +
            "          name\n" +
            "          mobile\n" +
            "          imageUrl\n" +
            "        }\n" +
            "        coupon{\n" +
            "          id\n" +
            "          name\n" +
            "          code\n" +
            "          redeemCount(state: SETTLED)\n" +
            "        }\n" +
            "        courses{\n" +
            "          id\n" +
            "          name\n" +
            "          price\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "mapper<safejs-\n" +
            "if(!data.withAuth.user.redeems){\n" +
            "return {data:{redeems:null,redeems_total:0}} }\n" +
            "return {data: {redeems: data.withAuth.user.redeems,redeems_total:data.redeems_total}} -js>\n" +
            "}"

    /**
     * True until a page shorter than pageSize arrives; resetPaging sets it back to true.
     */
    override fun hasMorePages(): Boolean {
        return this.hasMore
    }

    override fun isLoading(): Boolean {
       return this.loading
    }

    // The pageSize and offset params are used to paginate the data
    private var pageSize = 20
    private var offset = 0
    /**
     * Set true at the start of each fetch and cleared on the error, failure and normal success
     * paths.
     */
    private var loading: Boolean = false
    private var hasMore: Boolean = true

    fun setLoading(status: Boolean) {
        this.loading = status
    }

    fun setHasMore(status: Boolean) {
        this.hasMore = status
    }

    /**
     * With no attached view it returns before touching loading or paging, and no request is sent.
     */
    override fun fetchRedemptions(isInitialLoad: Boolean,couponCode:String?) {
        if(!isViewAttached) {
            return
        }
        mvpView?.showEmptyState()

        setLoading(true)

        if(isInitialLoad) {
            // The reset runs before buildRequest reads offset, so an initial load always asks for
            // offset 0.
            resetPaging()
        }

        compositeDisposable.add(dataManager.fetchCouponRedemption(buildRequest(couponCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { response ->
                    onResponseReceived(1)
                    // This return comes before setLoading(false), so loading stays true when the
                    // view has gone.
                    if(!isViewAttached)
                        return@subscribe
                    mvpView?.refreshData()
                    if(response!=null) {
                        val errors = response.errors
                        // Only the first error is shown. When a view is present, loading is
                        // cleared and the method returns before paging is updated.
                        if(errors != null){
                            mvpView?.let {
                                setLoading(false)
                                it.showError(errors[0].message)
                                return@subscribe
                            }
                        }
                    }
                    setLoading(false)

                    response?.data?.let { data ->
                        data.redeems?.let {
                            // Example with pageSize 20: from offset 0, 20 rows set hasMore true
                            // and offset to 20. The next request uses offset 20, and if it returns
                            // 7 rows hasMore becomes false while offset stays 20. A null redeems
                            // list leaves both unchanged.
                            if(it.size < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }

                        }
                    }
                    // The view gets the whole response even when redeems is null; isInitialLoad
                    // tells it whether to replace or append.
                    mvpView?.onCouponsLoaded(isInitialLoad,response)
                },
                {
                    // A failure clears loading, refreshes the view and shows the message.
                    setLoading(false)
                    if(!isViewAttached)
                        return@subscribe
                    mvpView?.refreshData()
                    mvpView?.showError(it.message)
                }))
    }

    /**
     * The body has "variables" and "query". offset is read as it is now, so paging must already be
     * updated. A null couponCode is added by Gson as a JSON null.
     */
    private fun buildRequest(couponCode: String?): JsonObject {
        val jsonObject = JsonObject()
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("offset", offset)
        variables.addProperty("limit", pageSize)
        variables.addProperty("couponCode", couponCode)
        jsonObject.add("variables", variables)
        jsonObject.addProperty("query", graphQuery)
        return jsonObject
    }

    /**
     * Also called by fetchRedemptions on initial loads, before the request is built.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    fun onResponseReceived(value: Int) {

    }

}
