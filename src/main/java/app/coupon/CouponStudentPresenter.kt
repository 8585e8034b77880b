/*
 * Loads a coupon's users page by page for a CouponStudentListView and keeps the paging state
 * between calls. fetchStudents builds a request from the current offset and limit, runs it on the
 * io scheduler and handles the result on the ui scheduler. A successful page moves offset forward
 * and sets hasMore, which callers read back through hasMore() and isLoading(). The subscription is
 * held in the CompositeDisposable passed to BasePresenter.
 */
package app.coupon

import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.google.gson.JsonObject

class CouponStudentPresenter<V : CouponStudentListView> @Inject internal constructor(
        dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponStudentView<V> {

    /**
     * Index of the next user to request. It advances by limit after each full page.
     */
    private var offset = 0
    private var isLoading: Boolean = false
    /**
     * True until a page returns fewer than limit users.
     */
    private var hasmore = true
    /**
     * Page size, sent as the query's limit and compared with the returned count to decide whether
     * more pages exist.
     */
    private var limit = 20

    // GraphQL query for a coupon's users, paged by limit and offset
    val studentsQuery = """query (${"$"}token: String!, ${"$"}code:String,${"$"}limit : Int,${"$"}offset : Int ){
  withAuth(token: ${"$"}token) {
    user {
     coupon(code:${"$"}code){
      name
      couponType
      userCount
      users(limit:${"$"}limit,offset:${"$"}offset){
        id
        name
        mobile
        imageUrl
      }}}}}

mapper<safejs-
if(!data.withAuth.user.coupon){
return {data:{coupon:null}} }
return {data: {coupon: data.withAuth.user.coupon}} -js>"""

    /**
     * Does nothing if no view is attached, so the loading flag is left unchanged in that case.
     * fetchStudents sets isLoading but never checks it itself.
     */
    override fun fetchStudents(isRefresh: Boolean, couponCode: String?) {

        if (!isViewAttached) {
            return
        }
        view?.showEmptyState()


        setLoading(true)
        if (isRefresh) {
            // Must run before buildRequest below, because buildRequest reads offset when the call
            // is made. A refresh therefore always asks for offset 0.
            resetPaging()
        }

        compositeDisposable.add(dataManager.fetchCouponStudents(buildRequest(couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer { couponStudentBaseModel ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view?.refreshData()

                    // When errors are present and a view exists, loading is cleared but paging
                    // does not advance.
                    if (couponStudentBaseModel?.errors != null) {
                        // Errors only stop the update when there is a view to show them
                        view?.let {
                            setLoading(false)
                            it.showError(couponStudentBaseModel.errors!![0].message)
                            return@Consumer
                        }
                    }

                    setLoading(false)
                    // With limit 20, a page of 20 users at offset 0 moves offset to 20 and keeps
                    // hasMore true. A page of 7 sets hasMore false and leaves offset alone. A null
                    // users list changes neither value.
                    val users = couponStudentBaseModel?.data?.coupon?.users
                    if (users != null) {
                        if (users.size < limit) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += limit
                        }
                    }
                    // isRefresh is passed through so the view can tell a fresh first page from one
                    // to append.
                    view?.showStudents(isRefresh, couponStudentBaseModel)

                }, Consumer {
                    // On failure, loading is cleared and paging is unchanged; the view is refreshed
                    // and shows the message.
                    setLoading(false)
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view?.refreshData()
                    view?.showError(it.message)
                })
        )

    }

    /**
     * Packs the GraphQL variables and the query text into one JSON body. The token is the data
     * manager's userName, and offset and limit are read at call time. A null couponCode is still
     * added as the code property.
     */
    fun buildRequest(couponCode: String?): JsonObject {
        val request = JsonObject()
        val variables = JsonObject()
        variables.addProperty("token", dataManager.userName)
        variables.addProperty("offset", offset)
        variables.addProperty("limit", limit)
        variables.addProperty("code", couponCode)
        request.add("variables", variables)
        request.addProperty("query", studentsQuery)
        return request
    }


    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun hasMore():Boolean{
        return hasmore
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setHasMore(more: Boolean) {
        hasmore = more
    }
}
