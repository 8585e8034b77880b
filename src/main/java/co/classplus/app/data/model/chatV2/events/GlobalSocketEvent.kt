package co.classplus.app.data.model.chatV2.events

/** A "global" event of the chat socket, sent both ways: its type and the context it is about. */
class GlobalSocketEvent(var type: String? = null, var context: String? = null) : BaseSocketEvent
