/*
 * Both fields have no setters, so the accessors return null unless a parser fills them.
 */
package co.classplus.app.ui.common.appSharing.data

/** What the share sheet reports to analytics: the prepared event fields and the feature's name. */
class ShareEventData {
    private var eventData: HashMap<String, Any>? = null
    private var featureName: String? = null

    fun a(): HashMap<String, Any>? = eventData
    fun b(): String? = featureName
}
