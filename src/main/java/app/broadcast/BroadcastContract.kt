/*
 * Declares the broadcast presenter contract: a view-typed presenter that sends one message to a
 * chosen audience and reports a selected count.
 */
package app.broadcast

import app.mvp.BaseView
import app.mvp.LegacyMvpView
import co.classplus.app.data.model.chat.Message
import co.classplus.app.data.model.chatV2.ChatUser

interface BroadcastContract<V : BaseView> : LegacyMvpView<V> {

    fun sendBroadcast(courseIds: ArrayList<Int>, batchIds: ArrayList<Int>, userIds: ArrayList<Int>, appDownloadsIds: ArrayList<Int>, selectedList: ArrayList<ChatUser>, unselectedList: ArrayList<ChatUser>, isAllSelected: Boolean, message: Message, attachmentType: String)

    fun getSelectedCount(): Int
}
