package app.mvp

/**
 * What older presenters and view models offer besides the view contract: the access token, a
 * file's name from its URL, a stored preference and the batch they show.
 */
interface BasePresenterContract {
    /**
     * Each default returns null, so an implementer that does not override reports no token,
     * preference or batch.
     */
    val token: String?
        get() = null

    /** The last path segment, e.g. "a/b/c.pdf" gives "c.pdf". */
    fun resolveUrl(path: String): String = path.substring(path.lastIndexOf('/') + 1)

    fun getPreference(key: String): String? = null

    fun getBatchCode(): String? = null
}
