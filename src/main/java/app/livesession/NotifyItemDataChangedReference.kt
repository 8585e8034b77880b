/*
 * Wraps an adapter as a two-argument function so it can be passed where a (position,
 * isHandRaiseActive) callback is expected; each call goes to promoteParticipant.
 */
package app.livesession

/**
 * Function reference to [RoomParticipantsAdapter.notifyItemDataChanged] bound to [receiver].
 */
class NotifyItemDataChangedReference(private val receiver: Any)
    : Function2<Int, Boolean, Unit> {
    fun notifyItemDataChanged2(position: Int, isHandRaiseActive: Boolean) {
        (receiver as RoomParticipantsAdapter).promoteParticipant(position, isHandRaiseActive)
    }

    override fun invoke(p1: Int, p2: Boolean) {
        notifyItemDataChanged2(p1, p2)
    }
}
