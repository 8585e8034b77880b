/*
 * Screen contract for group info: it receives participant data with an isRemove flag and a list,
 * hides participant progress, shows errors and messages, and learns a created conversation id.
 */
package app.chat.participants

import app.mvp.BaseView
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel

interface GroupInfoView : BaseView {
    fun showParticipants(participantsResponse: ParticipantsResponseModel?, isRemove: Boolean, participants: ArrayList<ChatUser>)

    fun hideParticipantsProgress()
    fun showParticipantsError(message: String)
    fun onConversationCreated(conversationId: String?)
    override fun showMessage(message: String)
}
