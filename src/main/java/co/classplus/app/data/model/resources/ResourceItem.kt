package co.classplus.app.data.model.resources

import co.classplus.app.data.model.base.NameId

/** A video or file in a resources listing; Gson fills it. */
class ResourceItem {
    var id: Int = 0
    var title: String? = null
    var url: String? = null
    var key: String? = null
    var host: Int? = null
    var type: Int = 0
    var thumbnailUrl: String? = null
    var watermarkUrl: String? = null
    /**
     * Declared val, yet Gson still sets it by reflection; Kotlin code cannot change it.
     */
    val duration: String? = null
    var isLive: Int = 0
    var isHidden: Int = 0
    var speedControl: Int = 0
    var createdByName: String? = null
    var tags: ArrayList<NameId>? = null
}
