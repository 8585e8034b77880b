package app.callbacks.misc

/** Hears about one attachment's download, told apart by the attachment's id and url. */
interface AttachmentDownloadListener {
    fun onProgress(id: Int, url: String?, total: Long, downloaded: Long, progress: Int)
    fun onDownloadComplete(id: Int, url: String?, path: String)
    fun onDownloadError(id: Int, url: String?, message: String?)
    fun onDownloadFailed(id: Int, url: String?, message: String?)
}
