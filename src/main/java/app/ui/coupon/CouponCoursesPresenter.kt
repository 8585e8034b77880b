/*
 * Loads a coupon's courses page by page from a GraphQL-style endpoint and reports them to a
 * CouponCoursesView. loadCoupons builds a body from the current offset and limit, runs it on the
 * io scheduler and handles the result on the ui scheduler. It updates loading, hasMore and offset
 * before calling showCoupons. Callers use hasMoreData and isLoading to decide whether to request
 * another page.
 */
package app.ui.coupon

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponCoursesPresenter<V : CouponCoursesView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponCoursesContract<V> {

    /**
     * offset moves forward by limit after each full page; resetPagination puts it back to 0.
     */
    private var offset = 0
    private var limit = 20  // Set a default limit
    private var hasMore = true
    private var loading = false
    /**
     * Query taking token, code, limit and offset variables, followed by a mapper block that
     * returns coupon as null when the user's coupon is missing.
     */
    private var couponQuery: String =
        "query (\$token: String!, \$code:String,\$limit : Int,\$offset : Int ){\n  withAuth(token: \$token) {\n    user {\n     coupon(code:\$code){\n      name\n      couponType\n      courseCount\n      minimumCartValueAllowed\n      courses(limit:\$limit,offset:\$offset, returnPaginationMetaData:true){\n        id\n        name\n        createdBy {\n          name\n        }\n        price\n        discount\n        imageUrl\n        \n        \n      }}}}}\n\nmapper<safejs-\nif(!data.withAuth.user.coupon){\nreturn {data:{coupon:null}} }\nreturn {data: {coupon: data.withAuth.user.coupon}} -js>"

    override fun hasMoreData(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }


    override fun loadCoupons(isPaginated: Boolean, couponCode: String?) {
        if (!isTabViewAttached) return
        mvpView?.showEmptyState()
        setLoading(true)
        // Must run before buildRequestBody, which reads offset, so a true flag always fetches from
        // the first page.
        if (isPaginated) resetPagination()

        compositeDisposable.add(dataManager.fetchCouponStudentsAlt(buildRequestBody(couponCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isTabViewAttached) return@subscribe
                mvpView?.refreshData()
                val errors = response?.errors
                // When the response carries an errors list, the first message is shown and the
                // callback returns before pagination is touched, so a retry asks for the same
                // offset.
                if (errors != null) {
                    val view = mvpView
                    if (view != null) {
                        // On the first API error the method returns, so pagination is not
                        // updated.
                        setLoading(false)
                        view.showError(errors[0].message)
                        return@subscribe
                    }
                }
                setLoading(false)

                // A full page means more courses may follow
                val courses = response?.data?.coupon?.courses
                if (courses != null) {
                    // With limit 20, a page of 20 moves offset from 0 to 20 and keeps hasMore
                    // true; a page of 7 sets hasMore to false and leaves offset unchanged.
                    if (courses.size < limit) {
                        setHasMore(false)
                    } else {
                        setHasMore(true)
                        offset += limit
                    }
                }

                mvpView?.showCoupons(isPaginated, response)

            }, {
                // Errors clear loading, refresh the view and show the message.
                setLoading(false)
                // loading is cleared before the attach check, so it is reset even when the view
                // has gone.
                if (!isTabViewAttached) return@subscribe
                mvpView?.refreshData()
                mvpView?.showError(it.message)
            }))
    }

    fun buildRequestBody(couponName: String?): JsonObject {
        val body = JsonObject()
        val variables = JsonObject().apply {
            addProperty("token", dataManager.getUserName())
            addProperty("offset", offset)
            addProperty("limit", limit)
            addProperty("code", couponName)
        }
        body.add("variables", variables)
        body.addProperty("query", couponQuery)
        return body
    }

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }
}
