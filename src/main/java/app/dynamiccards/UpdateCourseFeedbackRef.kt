/*
 * Adapts a CardsAdapter to an (Int, CourseFeedbackModel?) -> Unit function: invoking it forwards
 * both arguments, a null model included, to updateCourseFeedbackModel.
 */
package app.dynamiccards

import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel

class UpdateCourseFeedbackRef(private val receiver: CardsAdapter) :
    Function2<Int, CourseFeedbackModel?, Unit> {
    fun updateCourseFeedback(param0: Int, param1: CourseFeedbackModel?) {
        receiver.updateCourseFeedbackModel(param0, param1)
    }

    override fun invoke(param0: Int, param1: CourseFeedbackModel?) {
        updateCourseFeedback(param0, param1)
    }
}
