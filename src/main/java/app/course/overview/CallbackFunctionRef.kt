package app.course.overview

import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.mvp.Resource
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the fragment's callbackFunction, usable as a one-argument function.
 */
class CallbackFunctionRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, CourseOverviewFragment::class.java, "callbackFunction", "callbackFunction(Lco/classplus/app/ui/base/Resource;)V", 0),
    Function1<Resource<Pair<Boolean, ContentBaseModel>>, Unit> {

    /**
     * The receiver must be a CourseOverviewFragment or this cast throws.
     */
    override fun invoke(p1: Resource<Pair<Boolean, ContentBaseModel>>) {
        (receiver as CourseOverviewFragment).callbackFunction(p1)
    }
}
