package co.classplus.app.data.model.chatV2.events

/** A download changed state; [id] names the downloaded file (null when there is no record). */
class DownloadSocketEvent(val state: Int, val id: String?) : BaseSocketEvent
