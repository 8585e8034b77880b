/*
 * Callbacks the course list presenter uses to deliver categories, a course page with its toClear
 * flag, and filter data to the screen.
 */
package app.di.courselisting

import app.genericfilters.GenericFiltersModel
import app.mvp.BaseView
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.videostore.course.CourseListModel

interface CourseListView : BaseView {

    fun showCategories(categories: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?)

    fun showCourses(toClear: Boolean, courseList: CourseListModel?)

    fun showFilters(data: GenericFiltersModel)
}
