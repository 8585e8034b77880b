/*
 * Function object that forwards each Resource holding a flag-and-model pair to the fragment's
 * handleContentResult, so it can be passed wherever a lambda is expected.
 */
package app.content.fragment

import app.mvp.Resource
import co.classplus.app.data.model.videostore.content.ContentBaseModel

class ResourceCallbackFunction(
    private val fragment: ContentFragment
) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {

    fun onResourceChanged(updatedResource: Resource<Pair<Boolean, ContentBaseModel>>) {
        fragment.handleContentResult(updatedResource)
    }

    override fun invoke(p0: Resource<Pair<Boolean, ContentBaseModel>>) {
        onResourceChanged(p0)
    }
}
