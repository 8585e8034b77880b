/*
 * Callbacks the presenter makes to the recipient screen: a loaded user page with a reset flag and
 * counts, group creation success, and loaded filter data.
 */
package app.chat.recipients

import app.mvp.BaseView
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.filters.FiltersData

interface ChatUsersView : BaseView {
    fun onUsersLoaded(
        reset: Boolean,
        users: ArrayList<ChatUser>,
        totalCount: Int,
        recipientAllowed: Int,
        allowSelectAll: Boolean
    )

    fun onGroupCreated()

    fun onFiltersLoaded(append: Boolean, response: FiltersData)
}
