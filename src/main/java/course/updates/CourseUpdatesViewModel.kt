/*
 * Runs course-update requests on the io scheduler and reports their outcome on the ui scheduler
 * through two LiveData streams as loading, success or error Resources. Paged loading keeps offset,
 * canLoadMore and loading across calls, so each successful full page moves the next request
 * forward. Each subscription is added to the injected CompositeDisposable, and bottom-sheet
 * behaviour comes from the delegated base.
 */
package course.updates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel.CourseUpdateBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import javax.inject.Inject

class CourseUpdatesViewModel @Inject constructor(
        val dataManager: DelegatingApiService,
        private val schedulerProvider: SchedulerProvider,
        private val disposables: CompositeDisposable,
        private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    private val pageSize = 20
    /**
     * Advances only after a full page, so after two pages of 20 it is 40.
     */
    private var offset = 0
    /**
     * Changes only when the response carries a non-null contentUpdates list.
     */
    var canLoadMore = false
    var loading = false
    private val courseUpdates = MutableLiveData<Resource<CourseUpdateBaseModel>>()
    private val actionResult = MutableLiveData<Resource<Boolean>>()

    val courseUpdatesLiveData: LiveData<Resource<CourseUpdateBaseModel>>
        get() = courseUpdates

    val actionResultLiveData: LiveData<Resource<Boolean>>
        get() = actionResult

    fun fetchOnlineCourse(courseId: Int) {

        // The call made here is acceptCourseUpdates, and its success is reported as true rather
        // than as response data.
        actionResult.value = Resource.loading()
        disposables.add(dataManager
                .acceptCourseUpdates(dataManager.userName, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { actionResult.value = Resource.success(true) },
                        {
                            actionResult.value = Resource.createError(null)
                            // Errors that are not RetrofitException reach handleError as null.
                            handleError(it as? RetrofitException, tag = API_GET_ONLINE_COURSES)
                        })
        )

    }

    fun loadCourseUpdates(courseId: Int) {
        // Sets loading first, so the observer sees it before any result on the ui scheduler.
        courseUpdates.value = Resource.loading()
        loading=true
        disposables.add(dataManager
                .getCourseUpdates(dataManager.userName, courseId, pageSize, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            // With a full page of 20, canLoadMore turns true and offset goes from
                            // 0 to 20; with 7 items it turns false and offset stays unchanged.
                            it.courseUpdateBaseModel?.contentUpdates?.let { contentUpdates ->
                                if (contentUpdates.size < pageSize) {
                                    canLoadMore = false
                                } else {
                                    canLoadMore = true
                                    offset += pageSize
                                }
                            }

                            loading = false

                            // A response without a model counts as an error even though the call
                            // itself succeeded.
                            if (it.courseUpdateBaseModel != null) {
                                courseUpdates.value = Resource.success(it.courseUpdateBaseModel)
                            } else {
                                courseUpdates.value = Resource.createError(null)
                                handleError(null, tag = API_GET_ONLINE_COURSES)
                            }

                        },
                        {
                            courseUpdates.value = Resource.createError(null)
                            handleError(it as? RetrofitException, tag = API_GET_ONLINE_COURSES)
                        })
        )

    }

    // No organisation setting in this tree turns the Testbook tests on (as in the content browser).
    fun requiresTbAccess() = false

    /**
     * Returns the API service itself.
     */
    fun getTbAccessInfo() = dataManager

    // Only a student's list shows the attempts left on a test (as in the content browser).
    fun isEditMode() = !isStudent()

    companion object {
        // Error tag passed to handleError by both requests.
        const val API_GET_ONLINE_COURSES = "API_GET_ONLINE_COURSES"
    }
}
