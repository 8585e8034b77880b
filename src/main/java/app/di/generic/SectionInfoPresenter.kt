/*
 * Drives the profile-info screen for InfoView implementations: it removes a parent from a student,
 * loads a profile tab, and writes name, bio and a visibility flag through the injected
 * DelegatingApiService. Network calls run on the io scheduler, deliver on the ui scheduler and are
 * added to compositeDisposable, and their callbacks return early once the view is detached. Failed
 * calls pack their arguments into a Bundle with a type tag and go to handleError. showDialog later
 * reads that tag and bundle back and repeats the same call.
 */
package app.di.generic

import android.os.Bundle
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import app.data.DelegatingApiService
import javax.inject.Inject

class SectionInfoPresenter<V : InfoView>@Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
                                                            compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InfoPresenter<V> {

    //------------------------------------------------------------------------//
    //--------------------------- PROFILE INFO API ----------------------------//
    //------------------------------------------------------------------------//

    override fun deleteParent(studentId: Int, parentId: Int) {
        // showEmptyState is called before the request starts, whatever its outcome.
        getDeletedAPIUserCallback().showEmptyState()
        compositeDisposable.add(
                dataManager.removeParentFromStudent(dataManager.getUserName(), studentId, parentId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            if (!isViewAttached)
                                return@subscribe
                            getDeletedAPIUserCallback().refreshData()
                            // On success the response message, possibly null, goes to showError
                            // after the refresh.
                            getDeletedAPIUserCallback().showError(it?.message)
                            getDeletedAPIUserCallback().onDeleteComplete()
                        }, {

                            if (!isViewAttached)
                                return@subscribe
                            getDeletedAPIUserCallback().refreshData()
                            // The student and parent ids are saved so that showDialog can reissue
                            // the same delete under type API_DELETE_PARENT.
                            val bundle = Bundle()
                            bundle.putInt(PARAM_STUDENT_ID, studentId)
                            bundle.putInt(PARAM_PARENT_ID, parentId)

                            handleError(it as? RetrofitException, bundle, API_DELETE_PARENT)
                        })

        )

    }

    override fun updateName(name: String) {
        dataManager.setCurrentUserName(name)
    }

    override fun setVisibility(visbility: Boolean) {
        dataManager.setNotificationsEnabled(visbility)
    }

    override fun updateBio(bio: String) {
        // Only the emptiness check uses the trimmed text, while the stored bio keeps its spaces: "
        // hi " is saved as is and "   " is ignored.
        val lastBio = bio.trim()
        if (lastBio.isNotEmpty())
            dataManager.setCurrentUserBio(bio)
    }

    override fun fetchTabs(tabId: Int, layout: Int) {
        if (!isViewAttached) {
            return
        }
        // Progress is set before subscribing, and both outcomes call hideTabsProgress(false)
        // afterwards.
        deletedAPIUserCallback.showProgress(false)
        compositeDisposable.add(dataManager.getProfileData(dataManager.getUserName(), tabId, layout)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getDeletedAPIUserCallback().showInfo(it)
                    getDeletedAPIUserCallback().hideTabsProgress(false)
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getDeletedAPIUserCallback().hideTabsProgress(false)
                    // Errors with HTTP code 406, and errors that are not a RetrofitException, only
                    // clear the progress and get no handleError call.
                    if (it is RetrofitException && it.code != 406) {
                        val bundle = Bundle()
                        // tabId is stored under PARAM_USER_ID and layout under Param_Tab_ID, and
                        // showDialog reads them back under the same keys, so the retry gets the
                        // same arguments.
                        bundle.putInt(PARAM_USER_ID, tabId)
                        bundle.putInt(Param_Tab_ID, layout)
                        handleError(it, bundle, API_FETCH_TABS)
                    }
                }))
    }

    override fun isEditable() = dataManager.getIsTutorVerified()

    /**
     * Returns null when getUser() returns null.
     */
    override fun getAccessToken(): String? = getUser()?.mobile


    //------------------------------------------------------------------------//
    //---------------------------- HELPER METHODS ----------------------------//
    //------------------------------------------------------------------------//

    override fun showDialog(bundle: Bundle?, type: String?) {
        // The base handling runs first, and a retry is then made only for the two types this
        // presenter tags.
        super.showDialog(bundle, type)
        if (type == API_DELETE_PARENT) {
            val studentId = bundle?.getInt(PARAM_STUDENT_ID)
            val parentId = bundle?.getInt(PARAM_PARENT_ID)
            // With a null bundle both ids are null and no retry happens, while a missing key reads
            // as 0.
            if (studentId != null && parentId != null)
                deleteParent(studentId = studentId, parentId = parentId)
        } else if (type == API_FETCH_TABS) {
            bundle?.apply {
                fetchTabs(tabId = bundle.getInt(PARAM_USER_ID), layout = bundle.getInt(Param_Tab_ID))
            }
        }

    }

    companion object {
        private const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        private const val PARAM_PARENT_ID = "PARAM_PARENT_ID"
        private const val PARAM_USER_ID = "PARAM_USER_ID"
        private const val Param_Tab_ID = "Param_Tab_ID"
        private const val API_DELETE_PARENT = "Delete_Parent_API"
        private const val API_FETCH_TABS = "API_FETCH_TABS"
        private const val FETCH_TABS_API = "Fetch_Tabs_API"
    }

}
