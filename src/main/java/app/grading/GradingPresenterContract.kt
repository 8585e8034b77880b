/*
 * Declares the grade fetch and update calls that a presenter for grading views offers.
 */
package app.grading

import app.mvp.BaseView
import app.mvp.MvpView
import com.google.gson.JsonObject

internal interface GradingPresenterContract<V : BaseView> : MvpView<V> {
    fun fetchGrades()

    fun updateGrades(jsonObject: JsonObject)

}
