package co.classplus.app.ui.base

/** The state a Resource carries. */
enum class ResourceStatus {
    /**
     * Three states only, so a when over them needs no else branch.
     */
    SUCCESS, ERROR, LOADING
}
