/*
 * Sends profile edits and parent-contact additions for the current user and reports the outcome to
 * ProfileMvpView. Each call builds a JsonObject request, subscribes on the IO scheduler, observes
 * on the UI scheduler and keeps the subscription in compositeDisposable. A failed parent-contact
 * call saves its arguments in a Bundle tagged AddParentContactsApi. showDialog reads that Bundle
 * back under the same tag and repeats the call with the same values.
 */
package app.ui.profile

import android.os.Bundle
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import schedulers.SchedulerProvider
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProfilePresenter <V: ProfileMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ProfileMvpPresenter<V> {

    /**
     * Bundle keys and API tags are shared between the error handlers and showDialog. The tag
     * strings are what showDialog matches on, so renaming one changes retry behaviour.
     */
    companion object {
        const val PARAM_NAME = "param_name"
        const val PARAM_MOBILE = "param_mobile"
        const val PARAM_EMAIL = "param_email"
        const val PARAM_STUDENT_ID = "param_student_id"
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_USER_TYPE = "param_user_type"
        const val AddParentContactsApi = "Add_Parent_Contacts_API"
        const val EditProfileApi = "Edit_Profile_API"
    }

    override fun addParentContacts(parentName: String, parentMobile: String, parentEmail: String, studentId: Int) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.addTutorStudentParents(
                dataManager.userName, buildAddContactRequest(parentName, parentMobile, parentEmail), studentId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe ({
                    // Callbacks return early once the view detaches, so a late response doesn't
                    // touch a screen that is gone. On success, the response message is passed to
                    // showError, and then showUpdateSuccess is called.
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.showError(it?.message)
                    mvpView.showUpdateSuccess()
                }, {
                    if (!isViewAttached) return@subscribe

                    // These keys are the ones showDialog reads for AddParentContactsApi. They hold
                    // the raw arguments, not the cleaned request, so a retry runs
                    // buildAddContactRequest again.
                    val bundle = Bundle().apply {
                        putString(PARAM_NAME, parentName)
                        putString(PARAM_MOBILE, parentMobile)
                        putString(PARAM_EMAIL, parentEmail)
                        putInt(PARAM_STUDENT_ID, studentId)
                    }

                    handleError(it as? RetrofitException, bundle, AddParentContactsApi)
                    mvpView.refreshData()
                })
        )
    }

    override fun editProfile(name: String, mobile: String, email: String, userId: Int, type: Int) {
        mvpView.showEmptyState()
        compositeDisposable.add(
            dataManager.updateTutorProfile(
                dataManager.userName,
                buildEditProfileRequest(name, mobile, email, userId, type)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.showError(it?.message)
                    mvpView.showUpdateSuccess()
                }, {
                    // Here refreshData runs before handleError, the reverse of the order in
                    // addParentContacts. The EditProfileApi tag has no branch in showDialog.
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    val bundle = Bundle().apply {
                        putString(PARAM_NAME, name)
                        putInt(PARAM_USER_ID, userId)
                        putInt(PARAM_USER_TYPE, type)
                    }
                    handleError(it as? RetrofitException, null, EditProfileApi)
                })
        )
    }

    /**
     * Mobile is sent only when non-empty, prefixed with the selected organization's trimmed
     * countryISO: countryISO "+91" and mobile "9876543210" give "+919876543210". Name, userId,
     * type and email are always added, and email is added even when empty.
     */
    fun buildEditProfileRequest(name: String, mobile: String, email: String, userId: Int, type: Int) : JsonObject {
        return JsonObject().apply {
            addProperty("name", name)
            if (mobile.isNonEmptyString()) addProperty("mobile", "${selectedOrganization?.countryISO?.trim()}$mobile")
            addProperty("userId", userId)
            addProperty("type", type)
            addProperty("email", email)
        }
    }


    /**
     * super.showDialog runs first for every tag, and only AddParentContactsApi leads to a retry
     * here.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        super.showDialog(bundle, tag)
        when (tag) {
            // Repeats the parent contacts call with the values saved when it failed
            AddParentContactsApi -> {
                val name = bundle?.getString(PARAM_NAME)
                val mobile = bundle?.getString(PARAM_MOBILE)
                val studentId = bundle?.getInt(PARAM_STUDENT_ID)
                val email = bundle?.getString(PARAM_EMAIL)
                // A retry needs all four values. studentId is null only when the bundle itself is
                // null, because getInt returns 0 for a missing key.
                when{
                    (name != null && mobile != null && studentId != null && email != null)  -> addParentContacts(name, mobile, email, studentId)
                }
            }

        }
    }

    /**
     * The name keeps only letters, digits and spaces before trimming, and the mobile keeps only
     * digits. So "Ann-Marie O'Neil " becomes "AnnMarie ONeil", and "+91 98-765" becomes "9198765".
     * Email is left out when empty or when it is the literal text "null". countryCode is read from
     * mvpView each time the request is built.
     */
    fun buildAddContactRequest(parentName: String, parentMobile: String, parentEmail: String) : JsonObject {
        return JsonObject().apply {
            addProperty("name", parentName.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim { it <= ' ' })
            addProperty("mobile", parentMobile.replace("[^0-9]".toRegex(), "").trim())
            if (parentEmail.isNonEmptyString() && parentEmail != "null") addProperty("email",parentEmail)
            addProperty("countryCode", mvpView.getCountryCode())
        }
    }


}
