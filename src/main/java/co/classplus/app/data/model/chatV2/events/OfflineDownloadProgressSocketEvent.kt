package co.classplus.app.data.model.chatV2.events

import com.google.gson.JsonObject

/** A download's progress: [response] holds it under "progress" (state, url, progress, id). */
class OfflineDownloadProgressSocketEvent(val response: JsonObject) : BaseSocketEvent
