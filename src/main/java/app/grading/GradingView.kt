/*
 * Declares what a grading screen shows after grades are loaded or saved.
 */
package app.grading

import app.mvp.BaseView
import co.classplus.app.data.model.gradingSetting.GradingSetting

internal interface GradingView : BaseView {

    fun showGrades(gradingSetting: GradingSetting)

    fun onGradesUpdated()

}
