package co.classplus.app.data.model.liveClasses

/** One page of global folders; Gson fills it. */
class GlobalFolderDataModel {
    var folderDetailsResult: ArrayList<FolderDetailsResult>? = null
    /**
     * Boxed, so null means no count was sent, which is not the same as zero.
     */
    var folderCount: Int? = null
}
