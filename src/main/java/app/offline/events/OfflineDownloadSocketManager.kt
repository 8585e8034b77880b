/*
 * Connects offline-download state to the app's socket event bus. It reads local download records
 * through the injected DelegatingApiService and publishes progress, record and update-button
 * events on the application's SocketEventRxBus. The bus is read from the application context once,
 * at construction, so the context passed in must be a ClassplusApplication or the cast throws.
 * Each send is silently skipped while the bus is null.
 */
package app.offline.events

import android.content.Context
import app.data.DelegatingApiService
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.events.DownloadSocketEvent
import co.classplus.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.classplus.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.classplus.app.data.model.chatV2.events.SocketEventRxBus
import com.google.gson.JsonObject
import content.DownloadEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineDownloadSocketManager @Inject constructor(
    applicationContext: Context, private var manager: DelegatingApiService,
) {

    private var socketEventBus: SocketEventRxBus? = null

    init {
        socketEventBus = (applicationContext as ClassplusApplication).socketEventBus
    }

    fun getDownloadItem(uri: String): DownloadEntity? {
        return manager.getLocalRecord(uri)
    }

    fun sendProgressEvent(
        state: Int,
        url: String,
        progress: Float? = null,
        id: String? = null,
    ) {
        // Builds {"progress": {"state", "url", optional "progress", optional "id"}}; for example,
        // state 2, url u and progress 0.5f with no id give a "progress" of 0.5 and no "id" key.
        val parent = JsonObject()
        val progressJson = JsonObject()
        progressJson.addProperty("state", state)
        progressJson.addProperty("url", url)
        if (progress != null) {
            progressJson.addProperty("progress", progress.toDouble())
        }
        if (id != null) {
            progressJson.addProperty("id", id)
        }
        parent.add("progress", progressJson)
        val socketEvent = OfflineDownloadProgressSocketEvent(parent)
        socketEventBus?.send(socketEvent)
    }

    fun sendProgress(state: Int, url: String, progress: Float?) {
        // This shorter form never sends an id.
        sendProgressEvent(state, url, progress)
    }

    fun recordDownloadProgress(id: String, state: Int, timeStamp: String, androidId: Long): Int? {
        // The count is returned whatever it is, and the event below is sent in every case.
        val count = manager.countByKey(id, state, timeStamp, androidId)
        val item = getDownloadItem(id)
        // The file path is null when no local record exists for id.
        val socketEvent = DownloadSocketEvent(
            state, item?.filePath
        )
        socketEventBus?.send(socketEvent)
        return count
    }

    fun sendUpdateEvent(updateBtnVisibility: Boolean) {
        val socketEvent = DownloadUpdateSocketEvent(updateBtnVisibility)
        socketEventBus?.send(socketEvent)
    }

}
