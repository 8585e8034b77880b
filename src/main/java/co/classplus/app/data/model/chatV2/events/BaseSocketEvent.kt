package co.classplus.app.data.model.chatV2.events

/** An event that arrives over the chat socket and is passed on through the event bus. */
interface BaseSocketEvent
