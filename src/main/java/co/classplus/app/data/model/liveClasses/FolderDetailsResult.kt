package co.classplus.app.data.model.liveClasses

/** One folder of the global folder tree; Gson fills it. */
class FolderDetailsResult {
    var folderId: Int = 0
    var folderName: String? = null
    /**
     * The initialiser leaves this at 0 when the key is missing.
     */
    var hasSubFolders: Int = 0
}
