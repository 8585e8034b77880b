package co.classplus.app.data.model.resources

/** The outcome of a rename: the new name, the server's message and the list row it belongs to. */
data class ResourceRenameModel(val value: String?, val message: String?, val itemPosition: Int)
