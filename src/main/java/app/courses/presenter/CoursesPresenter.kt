/*
 * Loads one page of the user's courses tab and routes the result to the view. loadCourses returns
 * at once if no view is attached, otherwise shows the empty state, fetches on the io scheduler and
 * handles the result on the ui scheduler. Both outcomes refresh the view first. A non-empty course
 * list goes to onCoursesLoaded, while an empty list or any error ends in showEmptyState8.
 */
package app.courses.presenter

import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class CoursesPresenter <V: CourseListView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable

): BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
){

    fun loadCourses(limit: Int?, offset: Int?) {

        if(!isViewAttached) return

        mvpView.showEmptyState()

        // A null limit or offset is sent as -1; the subscription is held in the shared composite
        // disposable.
        compositeDisposable.add(dataManager.getCoursesTab(
            dataManager.userName,
            limit ?: -1,
            offset ?: -1
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model: CoursesTabResponse ->

                if(!isViewAttached) return@subscribe
                mvpView.refreshData()

                // A null data, responseData or courses counts as zero courses, so the empty state
                // is shown.
                val courseCount = model.data?.responseData?.courses?.size ?: 0
                // Example: a response with three courses passes its responseData to
                // onCoursesLoaded, while zero courses goes to showEmptyState8.
                if (courseCount > 0) {
                    mvpView.onCoursesLoaded(model.data?.responseData)
                } else {
                    mvpView.showEmptyState8()
                }
            }, { throwable: Throwable ->

                if(!isViewAttached) return@subscribe
                mvpView.refreshData()
                // Errors show no message; the view only gets the empty state.
                mvpView.showEmptyState8()
            })
        )
    }

    companion object
}
