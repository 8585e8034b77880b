/*
 * Loads chat recipients and filter lists from the API page by page, and sends a selected
 * participant list to update a conversation. fetchUsers and fetchFilters each mark loading,
 * optionally reset paging, and subscribe on the io scheduler, with results handled on the ui
 * scheduler by the matching loaded or error handler. Those handlers share offset, hasMore and
 * loading: they move the offset, decide whether another page exists and clear loading, which
 * hasMoreUsers and isLoading expose. createGroup builds a JSON request from the selected user ids
 * and passes failures to handleError along with the request inputs.
 */
package app.chat.recipients

import android.os.Bundle
import android.text.TextUtils
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class ChatUsersPresenter<V : ChatUsersView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ChatUsersContract<V> {

    private var includeFaculty = false
    /**
     * Offset of the next page; resetPagination sets it to 0 and each full page advances it.
     */
    private var offset = 0
    /**
     * A response with fewer items than this ends paging.
     */
    private var pageSize = 20
    private var hasMore: Boolean = true
    /**
     * Set by each fetch and cleared by its handler, unless the view has detached by then.
     */
    private var loading = false

    companion object {
        /**
         * Tags handleError uses to tell which request failed; filter errors also use
         * API_GET_USERS.
         */
        private const val API_GET_USERS = "API_GET_USERS"
        private const val API_CREATE_GROUP = "API_CREATE_GROUP"
        /**
         * Bundle keys under which onGroupCreateError stores the create-group inputs.
         */
        const val PARAM_ACTION = "PARAM_ACTION"
        const val PARAM_CONVERSATION_LIST = "PARAM_CONVERSATION_LIST"
        const val PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID"
    }

    override fun fetchUsers(
        type: String?,
        append: Boolean,
        searchText: String?,
        batchId: HashSet<Int>,
        courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>,
        userType: HashSet<Int>,
        allowSelectAll: Boolean
    ) {
        view.showEmptyState()
        setLoading(true)
        // With append true, paging restarts at offset 0 with hasMore true before the request is
        // built.
        if (append) {
            resetPagination()
        }
        // Adds to the caller's set in place, so the default empty set becomes one holding 3.
        if (includeFaculty) {
            userType.add(3)
        }

        // A non-empty set is sent as its toString without spaces, e.g. a set of 4 and 9 gives
        // "[4,9]" (order follows the HashSet); an empty set is sent as null.
        val batchIdStr = if (batchId.size == 0) null else batchId.toString().replace(" ", "")
        val courseIdStr = if (courseId.size == 0) null else courseId.toString().replace(" ", "")
        val userTypeStr = if (userType.size == 0) null else userType.toString().replace(" ", "")
        val appDownloadsIdStr =
            if (appDownloadsId.size == 0) null else appDownloadsId.toString().replace(" ", "")

        // Null or empty search text is sent as null.
        compositeDisposable.add(
            dataManager.getChatUsers(
                dataManager.getUserName(),
                type, if (TextUtils.isEmpty(searchText)) {
                    null
                } else {
                    searchText
                },
                batchIdStr,
                courseIdStr,
                appDownloadsIdStr,
                userTypeStr, pageSize, offset, if (type == null) {
                    // The final argument is 0 for a null type and 1 otherwise.
                    0
                } else 1
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onUsersLoaded(type, append, allowSelectAll, it) }, { onUsersError(it) })
        )
    }

    /**
     * api to get filter lists for the given type
     */
    override fun fetchFilters(append: Boolean, type: String?, searchText: String?) {
        view.showEmptyState()
        setLoading(true)
        if (append) {
            resetPagination()
        }
        // Paging values are sent only for a non-empty type; otherwise both are null.
        val localPageSize = if (TextUtils.isEmpty(type)) null else pageSize
        val localOffset = if (TextUtils.isEmpty(type)) null else offset
        compositeDisposable.add(
            dataManager.getFilteredChats(
                dataManager.getUserName(),
                type, searchText, localPageSize, localOffset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onFiltersLoaded(type, append, it) }, { onFiltersError(it) })
        )
    }

    /**
     * Ignored once the view detaches; otherwise ends loading and passes the error, or null if it
     * is not a RetrofitException, to handleError.
     */
    private fun onFiltersError(it: Throwable) {
        if (!isViewAttached) {
            return
        }

        view.refreshData()
        setLoading(false)
        handleError(it as? RetrofitException, null, API_GET_USERS)
    }

    /**
     * Only types "1" and "2" can end paging, when their list is shorter than pageSize: with
     * pageSize 20, 12 batches set hasMore false and keep the offset, while 20 batches move it from
     * 0 to 20. Any other type, null included, keeps hasMore true and advances the offset.
     */
    private fun onFiltersLoaded(type: String?, append: Boolean, response: FiltersData) {
        if (!isViewAttached) {
            return
        }

        // type "1" pages batches, type "2" pages courses
        if (type.equals("1") && response.data.batchData.batchesList.size < pageSize) {
            setHasMore(false)
        } else if (type.equals("2") && response.data.courseData.coursesList.size < pageSize) {
            setHasMore(false)
        } else {
            setHasMore(true)
            offset += pageSize
        }

        view.onFiltersLoaded(append, response)
        view.refreshData()
        setLoading(false)
    }

    override fun hasMoreUsers(): Boolean = hasMore

    override fun isLoading(): Boolean = loading

    private fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Called only when a fetch has append set.
     */
    private fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    private fun onUsersError(it: Throwable) {
        if (!isViewAttached) {
            return
        }

        view.refreshData()
        setLoading(false)
        handleError(it as? RetrofitException, null, API_GET_USERS)
    }

    private fun onUsersLoaded(
        type: String?,
        append: Boolean,
        allowSelectAll: Boolean,
        response: ChatUsersResponseModel
    ) {
        if (!isViewAttached) {
            return
        }

        // decide if there are more data to load
        if (response.data.users.size < pageSize) {
            setHasMore(false)
        } else {
            setHasMore(true)
            // A typed request takes its next offset from the response; an untyped one adds
            // pageSize, e.g. 0 to 20.
            if (type != null) {
                offset = response.data.offset
            } else {
                offset += pageSize
            }
        }

        // reset is the inverse of append, so the view replaces its list only when append is false.
        view.onUsersLoaded(
            !append,
            response.data.users,
            response.data.totalCount,
            response.data.recipientAllowed,
            allowSelectAll
        )
        view.refreshData()
        setLoading(false)
    }

    /**
     * The ids sent are the map's keys; a null or empty map shows an error and makes no request.
     */
    override fun createGroup(conversationId: String?, selectedUsers: HashMap<Int, ChatUser>?, action: Int) {
        val selectedList = ArrayList<Int>()
        selectedUsers?.forEach { (k, _) ->
            selectedList.add(k)
        }
        if (selectedList.isEmpty()) {
            view.showError(ClassplusApplication.appContext.getString(R.string.select_atleast_one_participant))
        } else {
            view.showEmptyState()
            compositeDisposable.add(
                dataManager.updateParticipants(
                    dataManager.getUserName(),
                    buildCreateGroupRequest(conversationId, selectedList, action)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onGroupCreated(it) }, { onGroupCreateError(conversationId, action, selectedList, it) })
            )
        }
    }

    /**
     * Produces {"_conversationId": id, "action": n, "participantIdList": [ids]}; IntegerListToken
     * gives Gson the list's element type.
     */
    private fun buildCreateGroupRequest(
        conversationId: String?,
        selectedList: ArrayList<Int>,
        action: Int
    ): JsonObject {
        return JsonObject().apply {
            addProperty("_conversationId", conversationId)
            addProperty("action", action)
            add(
                "participantIdList", Gson()
                    .toJsonTree(selectedList, IntegerListToken().type)
                    .asJsonArray
            )
        }
    }

    private fun onGroupCreated(it: BaseResponseModel?) {
        view.refreshData()
        view.onGroupCreated()
    }

    /**
     * The request inputs travel to handleError in the bundle under the PARAM_ keys, tagged as a
     * create-group failure.
     */
    private fun onGroupCreateError(conversationId: String?, action: Int, selectedList: ArrayList<Int>, ex: Throwable?) {
        if (!isViewAttached) {
            return
        }

        view.refreshData()
        val bundle = Bundle().apply {
            putString(PARAM_CONVERSATION_ID, conversationId)
            putInt(PARAM_ACTION, action)
            putIntegerArrayList(PARAM_CONVERSATION_LIST, selectedList)
        }
        handleError(ex as? RetrofitException, bundle, API_CREATE_GROUP)
    }
}
