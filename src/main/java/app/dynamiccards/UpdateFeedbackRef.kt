/*
 * Adapts a CardsAdapter to an (Int, FeedbackModel) -> Unit function; invoke delegates through
 * updateFeedback to the adapter's updateFeedbackModel, passing both arguments unchanged.
 */
package app.dynamiccards

import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel

class UpdateFeedbackRef(private val receiver: CardsAdapter) : Function2<Int, FeedbackModel, Unit> {
    fun updateFeedback(param0: Int, param1: FeedbackModel) {
        receiver.updateFeedbackModel(param0, param1)
    }

    override fun invoke(param0: Int, param1: FeedbackModel) {
        updateFeedback(param0, param1)
    }
}
