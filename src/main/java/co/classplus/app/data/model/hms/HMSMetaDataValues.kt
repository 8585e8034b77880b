package co.classplus.app.data.model.hms

/**
 * The live room's shared settings as its panels read them: the connection ids of the blocked
 * participants.
 */
class HMSMetaDataValues(
    val blocked: List<String>? = null
)
