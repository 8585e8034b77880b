package app.course.overview

import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.mvp.Resource

/**
 * Bound reference to the fragment's content-state handler, usable as a one-argument function.
 */
class CallbackFunctionRef(private val receiver: Any) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {

    /**
     * The receiver must be a CourseOverviewFragment or this cast throws.
     */
    override fun invoke(p1: Resource<Pair<Boolean, ContentBaseModel>>) {
        (receiver as CourseOverviewFragment).handleContentState(p1)
    }
}
