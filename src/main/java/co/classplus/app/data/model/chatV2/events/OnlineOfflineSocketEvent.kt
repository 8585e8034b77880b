package co.classplus.app.data.model.chatV2.events

/** An "online" event of the chat socket: a user came online or went offline. */
class OnlineOfflineSocketEvent : BaseSocketEvent {
    var userId: Int? = null
    /**
     * A nullable Boolean, so Kotlin needs == true to test it.
     */
    var isOnline: Boolean? = null
}
