/*
 * Declares the recipient-list presenter's operations: fetching chat users page by page with
 * optional search and id-set filters, fetching filter lists, reporting paging and loading state,
 * and submitting chosen participants for a conversation.
 */
package app.chat.recipients

import app.mvp.MvpView
import co.classplus.app.data.model.chatV2.ChatUser

interface ChatUsersContract<V : ChatUsersView> : MvpView<V> {
    fun fetchUsers(
        type: String?,
        append: Boolean,
        searchText: String? = null,
        batchId: HashSet<Int> = HashSet(),
        courseId: HashSet<Int> = HashSet(),
        appDownloadsId: HashSet<Int> = HashSet(),
        userType: HashSet<Int> = HashSet(),
        allowSelectAll: Boolean = false
    )

    fun fetchFilters(
        append: Boolean,
        type: String?,
        searchText: String?
    )

    fun hasMoreUsers(): Boolean
    fun isLoading(): Boolean

    fun createGroup(
        conversationId: String?,
        selectedUsers: HashMap<Int, ChatUser>?,
        action: Int
    )
}
