/*
 * Drives a chat participants screen: it loads participant pages, removes a member, switches reply
 * permission, renames a group and creates a group. Each action sends a JSON body built here to the
 * data service on the io scheduler and handles the result on the ui scheduler. Every subscription
 * is added to the shared CompositeDisposable. On error, the original arguments are stored in a
 * Bundle under an action key and passed to handleError, and showDialog(Bundle?, String?) reads the
 * same keys back to reissue the matching call. Paging state lives in offset, pageSize and hasMore,
 * which onParticipantsLoaded advances and resetPagination rewinds.
 */
package app.chat.participants

import android.os.Bundle

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.rios.aeqhq.R

import com.google.gson.Gson

import app.data.DelegatingApiService
import schedulers.SchedulerProvider

import java.util.ArrayList

import javax.inject.Inject

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class ParticipantsPresenter<V : GroupInfoView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
                                                                   compositeDisposable: io.reactivex.disposables.CompositeDisposable)
                                                                   : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),GroupChatView<V> {

    /**
     * Serves both as the page limit sent with each participants request and as the threshold in
     * onParticipantsLoaded: a returned page shorter than this marks the end of the list.
     */
    var pageSize = 20
    /**
     * Index of the next page to fetch; it grows by pageSize after each full page and goes back to
     * 0 in resetPagination.
     */
    var offset = 0
    /**
     * True while more pages may exist; a short page clears it, and a full page or a reset sets it
     * again.
     */
    private var hasMore = true

    /**
     * Set through setRefreshingState; showDialog(Boolean, String, String) sets it to true before
     * each participants request.
     */
    var loading = false

    /**
     * Renames the group: the body carries the conversation id and the new name, and because
     * participantId is -1 no participantIdList is added. On success, onGroupNameUpdated passes the
     * same name to showMessage.
     */
    override fun showResult(conversationId: String, conversationName: String) {
        compositeDisposable.add(dataManager.updateConversations(dataManager.userName,
                buildParticipantsUpdateParams(conversationId, -1, conversationName, -1,-1))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onGroupNameUpdated(conversationName, it) }
                ) { onGroupNameUpdateError(conversationId, conversationName, it) })
    }

    private fun onGroupNameUpdated(conversationName: String, rspGapData: BaseResponseModel) =
            when {
                // A result that arrives after the view is detached is dropped, so no view call is
                // made.
                !isViewAttached() -> Unit
                else -> {
                    mvpView.showMessage(conversationName)
                    mvpView.refreshData()
                }
            }

    private fun onGroupNameUpdateError(conversationId: String, conversationName: String, throwable: Throwable) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    mvpView.refreshData()
                    // A throwable that is not a RetrofitException becomes null here and is still
                    // passed to handleError.
                    val responseException = throwable as? RetrofitException

                    // The id and name saved under these keys let showDialog(Bundle?, String?)
                    // repeat the rename under API_ACTION_UPDATE_GROUP_NAME.
                    handleError(responseException, Bundle().apply {
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putString("PARAM_GROUP_NAME", conversationName)
                    }, API_ACTION_UPDATE_GROUP_NAME)
                }
            }

    /**
     * Builds the body for the reply-permission call, with participantId as a single participantId
     * property rather than a list. The optional fields are exclusive and -1 means absent: a
     * non-empty name wins, then action, then canReply. For example, showCount with an empty name,
     * force-leave -1 and canReply 1 yields {_conversationId, participantId, canReply: 1}.
     */
    fun buildConversationUpdateParams(_conversationId: String = "", participantId: Int = -1, conversationName: String = "", isChatStatusUpdate: Int = -1, isUserForceLeave: Int = -1): JsonObject {
        val params = JsonObject()
        params.addProperty("_conversationId", _conversationId)

        if (participantId != -1)
            params.addProperty("participantId", participantId)
        if (conversationName.isNotEmpty())
            params.addProperty("conversationName", conversationName)
        else if (isUserForceLeave != -1)
            params.addProperty("action", isUserForceLeave)
        else if (isChatStatusUpdate != -1)
            params.addProperty("canReply", isChatStatusUpdate)
        return params
    }


    /**
     * Loads one page of participants matching query. With clearExisting true, paging restarts
     * before the request is built, so offset 0 is sent. With false, the request continues from the
     * offset left by the last full page.
     */
    override fun showDialog(clearExisting: Boolean, conversationId: String, query: String) {
        mvpView.showEmptyState()
        setRefreshingState(true)
        if (clearExisting)
            // Must run before the getChatParticipants call below, because offset is read when that
            // request is built.
            resetPagination()
        compositeDisposable.add(dataManager.getChatParticipants(dataManager.userName, conversationId,query,  pageSize, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onParticipantsLoaded(clearExisting, it) }
                ) { onParticipantsError(clearExisting, conversationId, query, it) })
    }

    private fun onParticipantsError(clearExisting: Boolean, conversationId: String, query: String, throwable: Throwable) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    mvpView.refreshData()
                    val responseException = throwable as? RetrofitException
                    // PARAM_TO_CLEAR, PARAM_CONVERSATION_ID and PARAM_QUERY are read back by the
                    // API_ACTION_GET_PARTICIPANTS_LIST branch of showDialog(Bundle?, String?).
                    handleError(responseException, Bundle().apply {
                        putBoolean("PARAM_TO_CLEAR", clearExisting)
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putString("PARAM_QUERY", query)
                    }, API_ACTION_GET_PARTICIPANTS_LIST)

                }

            }

    private fun onParticipantsLoaded(clearExisting: Boolean, rspGetChatParticipants: ParticipantsResponseModel) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    // With pageSize 20 and offset 0, a page of 20 keeps hasMore true and moves
                    // offset to 20, while a page of 7 clears hasMore and leaves offset at 0. A
                    // null response body or null list changes neither.
                    rspGetChatParticipants.participantsResponse?.participantList?.let {
                        if (it.size < pageSize)
                            setHasMore(false)
                        else {
                            setHasMore(true)
                            offset += pageSize
                        }
                    }

                    mvpView.refreshData()
                    // The view gets an ArrayList holding a copy of the returned list, or an empty
                    // one when the response has no list, and clearExisting is passed through
                    // unchanged.
                    mvpView.showParticipants(rspGetChatParticipants, clearExisting,
                            (rspGetChatParticipants.participantsResponse?.participantList?.toMutableList()
                                    ?: arrayListOf()) as ArrayList<ChatUser>)

                }

            }


    //Remove Member

    override fun showStatus(conversationId: String, participantId: Int) {
        // Removes one member. For example, participantId 42 with force-leave 0 and an empty name
        // gives {_conversationId, participantIdList: [42], action: 0}.
        compositeDisposable.add(dataManager.updateParticipants(dataManager.userName,
                buildParticipantsUpdateParams(conversationId, participantId, "", -1, 0))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onParticipantRemoved(it) }
                ) { onRemoveParticipantError(conversationId, participantId, it) })
    }

    private fun onParticipantRemoved(rspGapData: BaseResponseModel) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    // The removal notice is shown through showError, using a string resource read
                    // from the application context.
                    mvpView.showError(ClassplusApplication.context.getString(R.string.participant_removed))
                    mvpView.hideParticipantsProgress()
                    mvpView.refreshData()
                }
            }

    private fun onRemoveParticipantError(conversationId: String, participantId: Int, throwable: Throwable) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    mvpView.refreshData()
                    val responseException = throwable as? RetrofitException

                    // The saved keys match the API_ACTION_REMOVE_PARTICIPANT branch of
                    // showDialog(Bundle?, String?), which replays the removal.
                    handleError(responseException, Bundle().apply {
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putInt("PARAM_PARTICIPANT_ID", participantId)
                    }, API_ACTION_REMOVE_PARTICIPANT)
                }
            }

    /**
     * Builds bodies for the rename and remove calls. A participantId other than -1 is wrapped in a
     * one-element JSON array under participantIdList, using Gson and a TypeToken for
     * ArrayList<Int>. The other fields follow the same precedence as buildConversationUpdateParams
     * (name, then action, then canReply), and at most one of them is added.
     */
    fun buildParticipantsUpdateParams(conversationId: String, participantId: Int,
                                      conversationName: String = "", isChatStatusUpdate: Int = -1, isUserForceLeave: Int = -1): JsonObject {
        val params = JsonObject()
        params.addProperty("_conversationId", conversationId)
        if (participantId != -1) {
            params.add("participantIdList", Gson().toJsonTree(arrayListOf(participantId), object : TypeToken<ArrayList<Int>>() {}.type).asJsonArray)
        }

        if (conversationName.isNotEmpty())
            params.addProperty("conversationName", conversationName)
        else if (isUserForceLeave != -1)
            params.addProperty("action", isUserForceLeave)
        else if (isChatStatusUpdate != -1)
            params.addProperty("canReply", isChatStatusUpdate)

        return params
    }


    /**
     * Sets whether a participant may reply. canReply is passed in the isChatStatusUpdate position,
     * so it goes into the body as canReply unless it is -1.
     */
    override fun showCount(conversationId: String, participantId: Int, canReply: Int) {
        compositeDisposable.add(dataManager.updateChatPermissions(dataManager.userName,
                buildConversationUpdateParams(conversationId, participantId, "", canReply))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onReplyStatusSwitched(canReply, it) }
                ) { onReplyStatusError(conversationId, participantId, canReply, it) })
    }

    private fun onReplyStatusSwitched(canReply: Int, rspGapData: BaseResponseModel) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    // A canReply of 0 sets the navigation title to the replies-off string; any
                    // other value shows the replies-on string through showError.
                    if (canReply == 0)
                        mvpView.setNavigationTitle(R.string.replies_are_turned_off)
                    else
                        mvpView.showError(ClassplusApplication.context.getString(R.string.replies_are_turned_on))
                    mvpView.hideParticipantsProgress()
                    mvpView.refreshData()
                }
            }

    private fun onReplyStatusError(conversationId: String, participantId: Int, canReply: Int, throwable: Throwable) =
            when {
                !isViewAttached() -> Unit
                else -> {
                    mvpView.refreshData()
                    val responseException = throwable as? RetrofitException

                    // The reply value is saved so the API_ACTION_SWITCH_REPLY_STATUS replay sends
                    // the same setting. If it is missing there, it reads back as -1, which leaves
                    // canReply out of the body.
                    handleError(responseException, Bundle().apply {
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putInt("PARAM_PARTICIPANT_ID", participantId)
                        putInt("PARAM_REPLY_STATUS", canReply)
                    }, API_ACTION_SWITCH_REPLY_STATUS)

                }
            }


    /**
     * Creates a group conversation from the given type, name and member ids; onCreateGroupSuccess
     * passes the new conversation id to the view.
     */
    override fun showMembers(conversationType: Int,
                             groupName: String,
                             selectedIds: ArrayList<Int>) {
        mvpView.showEmptyState()

        compositeDisposable.add(dataManager.createConversation(dataManager.userName,
            buildCreateGroupParams(
                conversationType,
                groupName,
                selectedIds
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onCreateGroupSuccess(it) }
            ) { onCreateGroupError(conversationType, groupName, selectedIds, it) })
    }

    fun buildCreateGroupParams(type: Int, name: String, participants: ArrayList<Int>): JsonObject {
        val params = JsonObject()
        params.addProperty("conversationType", type)
        params.addProperty("conversationName", name)
        // A fixed conversationSource value is added only when isSignedIn() returns true; otherwise
        // the key is absent.
        if (isSignedIn()) {
            params.addProperty("conversationSource", 8)
        }
        // The member ids are serialized to a JSON array in list order, and an empty list gives [].
        params.add("participantList", Gson().toJsonTree(participants, object : TypeToken<ArrayList<Int>>() { }.type).asJsonArray)
        return params
    }

    private fun onCreateGroupSuccess(response: CreateConversationResponse) {
        mvpView.refreshData()
        mvpView.onConversationCreated(response.conversationDetail.conversationId)
    }

    private fun onCreateGroupError(conversationType: Int,
                                   groupName: String,
                                   selectedIds: ArrayList<Int>, throwable: Throwable) {
        // This handler returns early when the view is detached, instead of using a when block like
        // the others.
        if (!isViewAttached()) return
        mvpView.refreshData()
        val responseException = throwable as? RetrofitException
        handleError(responseException, Bundle().apply {
                putInt("PARAM_CONVERSATION_TYPE", conversationType)
                putString("PARAM_CONVERSATION_NAME", groupName)
                // The full id list is saved so the API_ACTION_CREATE_GROUP replay can rebuild the
                // same request.
                putIntegerArrayList("PARAM_CONVERSATION_LIST", selectedIds)
            },
            API_ACTION_CREATE_GROUP
        )
    }

    override fun isLoading(): Boolean {
        return hasMore
    }

    override fun isEmpty(): Boolean {
        return loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun setRefreshingState(refreshing: Boolean) {
        loading = refreshing
    }

    /**
     * Rewinds paging to the first page and assumes more data until the next response says
     * otherwise.
     */
    fun resetPagination() { offset = 0; setHasMore(true) }

    /**
     * Replays a failed request from the Bundle written by its error handler, choosing the branch
     * by apiAction. A null bundle or an unknown action does nothing. Missing string ids read back
     * as "N/A", and missing int ids as 0.
     */
    override fun showDialog(bundle: Bundle?, apiAction: String?) {
        when (apiAction) {
            API_ACTION_GET_PARTICIPANTS_LIST -> {
                bundle?.let {
                    // onParticipantsError saves PARAM_TO_CLEAR, so a replayed load clears as the
                    // failed one would have.
                    val clearExisting = it.getBoolean("PARAM_TO_CLEAR", false)
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val query = it.getString("PARAM_QUERY", "")
                    showDialog(clearExisting, conversationId, query)
                }
            }
            API_ACTION_REMOVE_PARTICIPANT -> {
                bundle?.let {
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val participationId = it.getInt("PARAM_PARTICIPANT_ID")
                    showStatus(conversationId, participationId)
                }
            }
            API_ACTION_SWITCH_REPLY_STATUS -> {
                bundle?.let {
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val participationId = it.getInt("PARAM_PARTICIPANT_ID")
                    val canReply = it.getInt("PARAM_REPLY_STATUS", -1)
                    showCount(conversationId, participationId, canReply)
                }
            }
            API_ACTION_UPDATE_GROUP_NAME ->{
                bundle?.let {
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val groupName = it.getString("PARAM_GROUP_NAME", "N/A")
                    showResult(conversationId, groupName)
                }
            }

            API_ACTION_CREATE_GROUP ->{
                bundle?.let {
                    val type = it.getInt("PARAM_CONVERSATION_TYPE")
                    val groupName = it.getString("PARAM_CONVERSATION_NAME","")
                    val selectedIds = it.getIntegerArrayList("PARAM_CONVERSATION_LIST") as ArrayList<Int>
                    showMembers(type, groupName, selectedIds)
            }
        }
         }
    }

    /**
     * These action keys tie each error handler's saved Bundle to its replay branch in
     * showDialog(Bundle?, String?), so both sides must use the same constant.
     */
    companion object {
        private const val API_ACTION_GET_PARTICIPANTS_LIST = "API_GET_PARTICIPANTS_LIST"
        private const val API_ACTION_REMOVE_PARTICIPANT = "API_REMOVE_PARTICIPANT"
        private const val API_ACTION_SWITCH_REPLY_STATUS = "API_SWITCH_REPLY_STATUS"
        private const val API_ACTION_UPDATE_GROUP_NAME = "API_UPDATE_GROUP_NAME"
        private const val API_ACTION_CREATE_GROUP = "API_CREATE_GROUP"
    }

}
