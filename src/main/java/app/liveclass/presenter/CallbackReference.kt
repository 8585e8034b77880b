/*
 * Adapts a LiveStreamFragment into a plain function value, so each Resource passed to invoke goes
 * straight to the fragment's observeState.
 */
package app.liveclass.presenter

import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.mvp.Resource

// Bound reference to the fragment's callbackFunction
class CallbackReference(private val receiver: LiveStreamFragment) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {
    override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        receiver.observeState(resource)
    }
}
