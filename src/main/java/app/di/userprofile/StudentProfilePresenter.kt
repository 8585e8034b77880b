/*
 * Runs the student profile requests for its view: delete, tab fetch, profile image change and
 * active status toggle. Each call returns at once if no view is attached, runs the request on the
 * io scheduler, delivers the result on the ui scheduler and keeps the subscription in
 * compositeDisposable. Callbacks check the view again before touching it. Failed delete, tab and
 * status requests go to handleError with a tag and a Bundle of their arguments, and showDialog
 * uses the delete and tab tags to run the same call again.
 */
package app.di.userprofile

import android.os.Bundle
import android.text.TextUtils
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

class StudentProfilePresenter<V : StudentProfileMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentProfileMvpPresenter<V> {

    companion object {
        private const val API_DELETE_STUDENT = "API_DELETE_STUDENT"
        private const val API_FETCH_TABS = "API_FETCH_TABS"
        private const val API_MAKE_ACTIVE_INACTIVE = "API_MAKE_ACTIVE_INACTIVE"
    }

    override fun deleteStudent(id: Int) {
        if (!isViewAttached) {
            return
        }

        // This runs even when id is -1, in which case no request follows.
        mvpView.showEmptyState()

        if(id != -1) {
            compositeDisposable.add(
                    dataManager.deleteUsers(dataManager.userName, id.toString())
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe({ model ->
                                if (!isViewAttached) {
                                    return@subscribe
                                }

                                // refreshData runs on both success and failure, before the view
                                // hears the outcome.
                                mvpView.refreshData()

                                mvpView.onStudentDeleted()
                            }) { throwable ->
                                if (!isViewAttached) {
                                    return@subscribe
                                }

                                mvpView.refreshData()


                                val args = Bundle()
                                // The id is saved so showDialog can reissue the delete with the
                                // same argument.
                                args.putInt("PARAM_USER_ID", id)

                                handleError(throwable as? RetrofitException, args, API_DELETE_STUDENT)
                            })
        }
    }

    override fun fetchTabs(userId: Int) {
        if (!isViewAttached) return


        // Unlike the other calls, this one shows no empty state first and calls refreshData on
        // neither path.
        compositeDisposable.add(dataManager.getUserTabs(dataManager.userName, userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe


                    mvpView.showTabs(response.data)

                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe

                    throwable.printStackTrace()

                    val args = Bundle()
                    args.putInt("PARAM_USER_ID",userId)

                    handleError(throwable as? RetrofitException, args,API_FETCH_TABS)
                }
        )


    }

    /**
     * Builds the request body {"imageUrl": url} that updateProfileImage sends.
     */
    fun buildImageRequest(url:String): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("imageUrl", url)
        return jsonObject
    }

    override fun updateProfileImage(url: String, userId: Int) {
        if (!isViewAttached) return

        mvpView.showEmptyState()

        compositeDisposable.add(dataManager.patchProfileUser(dataManager.userName, buildImageRequest(url), userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe

                    mvpView.refreshData()

                    // An empty url counts as removal: the stored image is cleared for the current
                    // user and the view gets onImageRemoved.
                    if(TextUtils.isEmpty(url)) {
                        updateImageIfCurrentUser("",userId)
                        mvpView.onImageRemoved()
                    }
                    else {
                        updateImageIfCurrentUser(url,userId)
                        mvpView.onImageUpdated(url)
                    }
                }
                ) { throwable ->
                    if (!isViewAttached) return@subscribe

                    // Failures are only logged and the view refreshed; unlike the other requests,
                    // no tagged handleError call is made.
                    throwable.printStackTrace()

                    mvpView.refreshData()

                }
        )


    }

    override fun toggleActiveStatus(studentId: Int,isActive:Int) {
        if(!isViewAttached){
            return
        }

        mvpView.showEmptyState()

        // A -1 in either argument skips the request, after the empty state has already been shown.
        if(studentId != -1 && isActive != -1) {
            // Flips the flag: isActive 1 sends 0 and isActive 0 sends 1, and that new value is
            // what onActiveStatusChanged receives.
            val status = 1 - isActive

            compositeDisposable.add(dataManager.makeStudentInactive(dataManager.userName,studentId,status)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        if(!isViewAttached){
                            return@subscribe
                        }

                        mvpView.refreshData()

                        mvpView.onActiveStatusChanged(status)

                    }){
                        if(!isViewAttached){
                            return@subscribe
                        }

                        mvpView.refreshData()

                        val args = Bundle()
                        args.putInt("PARAM_STUDENT_ID", studentId)
                        args.putInt("PARAM_IS_ACTIVE",isActive)

                        // showDialog has no branch for API_MAKE_ACTIVE_INACTIVE, so it never
                        // re-runs this request.
                        handleError(it as? RetrofitException, args, API_MAKE_ACTIVE_INACTIVE)
                    })
        }
    }

    override fun isLoggedIn(): Boolean {
        // The user counts as logged in only when the stored platform type equals the
        // MODE_LOGGED_IN type.
        return dataManager.platformType == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }

    /**
     * Stores the url through setPrefStringFive only when userId is the current user's id, so
     * changing another student's image leaves the stored value alone.
     */
    fun updateImageIfCurrentUser(url: String, userId: Int) {
        user.let { currentUser ->
            if(userId == currentUser.id){
                dataManager.setPrefStringFive(url)
            }
        }
    }

    /**
     * After the base dialog handling, re-runs the call whose tag and Bundle were given to
     * handleError; any other tag or a null bundle does nothing more.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        super.showDialog(bundle, tag)

        if(tag == API_DELETE_STUDENT){
            bundle?.let {
                deleteStudent(it.getInt("PARAM_USER_ID"))
            }

        }

        else if(tag == API_FETCH_TABS){
            bundle?.let {
                fetchTabs(it.getInt("PARAM_USER_ID"))
            }
        }
    }
}
