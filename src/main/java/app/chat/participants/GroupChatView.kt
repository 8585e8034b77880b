/*
 * Declares what a group chat screen must offer its presenter: loading and empty checks, refresh
 * state, and display of members, counts, per-user status, results and dialogs.
 */
package app.chat.participants

import app.mvp.BaseView
import app.mvp.MvpView

interface GroupChatView<V : BaseView> : MvpView<V> {
    fun isLoading(): Boolean
    fun isEmpty(): Boolean
    fun setRefreshingState(isRefreshing: Boolean)
    fun showMembers(mode: Int, title: String, userList: ArrayList<Int>)
    fun showResult(title: String, message: String)
    fun showCount(title: String, totalCount: Int, adminCount: Int)
    fun showStatus(status: String, userId: Int)
    fun showDialog(showMuteButton: Boolean, title: String, message: String)
}
