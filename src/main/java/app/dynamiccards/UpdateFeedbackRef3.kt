/*
 * Turns a CardsAdapter into an (Int, FeedbackModel) -> Unit function whose invoke hands both
 * arguments, via updateFeedback, to updateFeedbackModel.
 */
package app.dynamiccards

import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel

class UpdateFeedbackRef3(private val receiver: CardsAdapter) : Function2<Int, FeedbackModel, Unit> {
    fun updateFeedback(param0: Int, param1: FeedbackModel) {
        receiver.updateFeedbackModel(param0, param1)
    }

    override fun invoke(param0: Int, param1: FeedbackModel) {
        updateFeedback(param0, param1)
    }
}
