package app.courseplan

import app.mvp.BaseView
import app.mvp.MvpView
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import com.google.gson.JsonObject

/**
 * Presenter contract of the validity-plan editor: the editable plan list (at most four plans, one
 * promoted), saving the course, deleting an instalment, categories and GST options.
 */
interface ValidityView<V : BaseView> : MvpView<V> {
    fun getPlans(): ArrayList<MultipleValidityModel>

    fun setPlans(list: ArrayList<MultipleValidityModel>)

    /**
     * Course and instalment ids are nullable here and in showDurationPicker, while setPlanPromoted
     * requires a course id.
     */
    fun setValidityRange(courseId: Int?, installmentId: Int?)

    fun deletePlan(currentCoursePlan: MultipleValidityModel)

    fun showDurationPicker(updateModel: JsonObject, courseId: Int?, installmentId: Int?)

    fun fetchCategories(type: Int)

    fun addPlan(multipleValidityModel: MultipleValidityModel)

    fun editPlan(multipleValidityModel: MultipleValidityModel)

    fun setPlanPromoted(courseId: Int, isPromoted: Boolean)

    fun updateHandlingFactor(handlingFactor: Float)

    fun showProgress()

    fun getUpdatedPlans(): ArrayList<MultipleValidityModel>

    fun showEmptyState()
}
