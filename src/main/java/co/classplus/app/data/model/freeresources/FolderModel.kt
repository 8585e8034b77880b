package co.classplus.app.data.model.freeresources

import co.classplus.app.data.model.base.NameId

/** A folder in a resources listing; Gson fills it. */
class FolderModel {
    /**
     * Gson uses the no-argument constructor, so id is 0 and name is empty when the JSON lacks
     * them.
     */
    var id: Int = 0
    var name: String = ""
    var createdByName: String? = null
    var tags: ArrayList<NameId>? = null
}
