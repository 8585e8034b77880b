/*
 * Callbacks from plan rows: edit or delete a plan, or add one.
 */
package app.courseplan

import co.classplus.app.data.model.videostore.course.MultipleValidityModel

interface CoursePlanListener {
    fun onPlanEdit(plan: MultipleValidityModel)

    fun onPlanDelete(plan: MultipleValidityModel)

    fun onAddPlan()

}
