package co.classplus.app.data.model.chatV2.events

/** The offline downloads changed: [isDeleted] is set when one was removed and lists reload. */
class DownloadUpdateSocketEvent(val isDeleted: Boolean) : BaseSocketEvent
