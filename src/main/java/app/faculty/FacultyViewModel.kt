/*
 * Lets a screen add contacts to a course's faculty, switch users active or inactive, and page
 * through the existing faculty with an optional search. Each action sets its LiveData to loading
 * and sends a request through dataManager on the io scheduler. The result is posted back on the ui
 * scheduler, and each subscription is kept in the delegate's compositeDisposable. Paging state
 * (offset, hasMore, isLoading, searchText) lives here and is read when each fetch request is
 * built. A failed list fetch stores its arguments in a Bundle so that showDialog can run it again.
 */
package app.faculty

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import co.classplus.app.data.model.contact.ContactModel
import co.classplus.app.data.model.videostore.overview.faculty.AllFacultiesModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class FacultyViewModel @Inject constructor(base: BaseDelegate,
				           private val dataManager: DelegatingApiService)
				   : ViewModel(), BottomSheetView {

    private val addFacultyLiveData = MutableLiveData<Resource<FacultyAddedResponseModel>>()
    private val baseDelegate = base
    private val updateFacultyLiveData = MutableLiveData<Resource<String>>()
    /**
     * The Boolean in each Pair is the clear flag the fetch ran with, so an observer can tell a
     * fresh first page (true) from a page to append (false).
     */
    private val allFacultiesLiveData = MutableLiveData<Resource<Pair<Boolean, AllFacultiesModel>>>()

    private val pageSize = 20
    private var offset = 0
    /**
     * Both flags are public so a caller can check them before asking for another page; isLoading
     * stays true from the start of a fetch until its response or error arrives.
     */
    var hasMore: Boolean = true
    var isLoading = false
    /**
     * Passed as-is into each list request; changing it does not reset offset, only clear = true or
     * resetPagination does.
     */
    var searchText: String? = null

    init {
        baseDelegate.attachView(this)
    }

    fun addFaculties(courseId: Int, contacts: ArrayList<ContactModel>) {
        addFacultyLiveData.value = Resource.loading()

        baseDelegate.compositeDisposable.add(dataManager.createCourseCoowner(dataManager.currentUserId, courseId,
                buildContactsJson(contacts)).subscribeOn(baseDelegate.schedulerProvider.io())
                .observeOn(baseDelegate.schedulerProvider.ui())
                .subscribe({ response ->
                    run {
                        addFacultyLiveData.value = Resource.success(response)
                    }
                }, { throwable ->
                    run {
                        // A throwable that is not a RetrofitException becomes null here; its null
                        // statusCode never equals the constant, so such errors are still posted,
                        // wrapped around a null exception.
                        val e = throwable as? RetrofitException
                        if (e?.statusCode != API_ERROR_FACULTY_ALREADY_REGISTERED) {
                            addFacultyLiveData.value = Resource.createError(RetrofitErrorWrapper(e))
                            handleError(e, null, null)
                        }
                    }
                }))
    }

    fun fetchAllFaculties(clear: Boolean, courseId: Int) {
        allFacultiesLiveData.value = Resource.loading()
        isLoading = true
        // This must run before the request is built, because offset is read into the call below;
        // with clear set, the request always asks for offset 0.
        if (clear) {
            resetPagination()
        }
        baseDelegate.compositeDisposable.add(dataManager.getCourseCoowners(dataManager.currentUserId, courseId, pageSize, offset, searchText)
                .subscribeOn(baseDelegate.schedulerProvider.io())
                .observeOn(baseDelegate.schedulerProvider.ui())
                .subscribe({ response ->
                    run {
                        response.allFacultiesModel?.let { allFacultiesModel ->
                            allFacultiesModel.facultiesModel?.facultiesInfoList?.let {
                                // With pageSize 20, a page of 20 moves offset from 0 to 20 and
                                // keeps hasMore true; a following page of 7 sets hasMore false and
                                // leaves offset at 20. A null list changes neither.
                                if (it.size < pageSize) {
                                    hasMore = false
                                } else {
                                    hasMore = true
                                    offset += pageSize
                                }
                            }
                            // Posted only when allFacultiesModel is non-null; otherwise isLoading
                            // is cleared but the LiveData stays at loading.
                            allFacultiesLiveData.value = Resource.success(Pair(clear, allFacultiesModel))
                        }
                        isLoading = false

                    }
                }, { throwable ->
                    run {
                        isLoading = false
                        val e = throwable as? RetrofitException
                        if (e?.statusCode != API_ERROR_FACULTY_ALREADY_REGISTERED) {
                            allFacultiesLiveData.value = Resource.createError(RetrofitErrorWrapper(e))
                            // Stores clear and courseId under the keys showDialog reads, so a
                            // retry repeats the same request.
                            val bundle = Bundle().apply {
                                putBoolean(PARAM_TO_CLEAR, clear)
                                putInt(PARAM_COURSE_ID, courseId)
                            }
                            handleError(e, bundle, API_GET_ALL_FACULTIES)
                        }
                    }
                }))
    }

    fun getAllFacultiesLiveData(): LiveData<Resource<Pair<Boolean, AllFacultiesModel>>> = allFacultiesLiveData

    fun buildContactsJson(facultiesList: ArrayList<ContactModel>): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        for (contactModel in facultiesList) {
            val contactJsonObject = JsonObject()
            val name = contactModel.name
            // Name is always sent: characters other than ASCII letters, digits and spaces are
            // removed and the result is trimmed, so " A. B-C " becomes "A BC"; a null or empty
            // name gives an empty string.
            contactJsonObject.addProperty(NAME, if (name.isNullOrEmpty()) EMPTY else name.replace("[^a-zA-Z0-9 ]".toRegex(), EMPTY).trim())
            val mobile = contactModel.mobile
            // Only digits are kept, so "+1 (555) 010-20" becomes "155501020"; the mobile key is
            // left out when nothing remains.
            val mobileNumber = if (mobile.isNullOrEmpty()) EMPTY else mobile.replace("[^0-9]".toRegex(), EMPTY).trim()
            if (mobileNumber.isNonEmptyString()) {
                contactJsonObject.addProperty(MOBILE, mobileNumber)
            }
            if (contactModel.email.isNonEmptyString()) {
                contactJsonObject.addProperty(EMAIL, contactModel.email)
            }
            jsonArray.add(contactJsonObject)
        }
        // The result has the shape {tutorContacts: [{name, mobile?, email?}, ...]}; an empty list
        // gives an empty array.
        jsonObject.add(TUTOR_CONTACTS, jsonArray)
        return jsonObject
    }

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    fun getAddFacultyLiveData(): LiveData<Resource<FacultyAddedResponseModel>> = addFacultyLiveData

    // Re-runs a failed call with the arguments saved for it
    override fun showDialog(args: Bundle?, methodName: String?) {
        // Only the faculty-list fetch is replayed; any other method name or a null Bundle is
        // ignored.
        if (methodName == API_GET_ALL_FACULTIES && args != null) {
            fetchAllFaculties(
                    args.getBoolean(PARAM_TO_CLEAR),
                    args.getInt(PARAM_COURSE_ID))
        }
    }

    fun getUpdateFacultyLiveData(): LiveData<Resource<String>> = updateFacultyLiveData

    /**
     * Builds {userIds: [{id, active}, ...]} with one entry per model, in list order, and also
     * writes the body to the debug log under TAG.
     */
    fun buildUpdateJson(updateFacultyList: ArrayList<UpdateFacultyModel>): JsonObject {
        val jsonObject: JsonObject? = JsonObject()
        val jsonArray: JsonArray? = JsonArray()
        for (updateFacultyModel in updateFacultyList) {
            val userJsonObject: JsonObject? = JsonObject()
            userJsonObject?.addProperty(ID, updateFacultyModel.id)
            userJsonObject?.addProperty(ACTIVE, updateFacultyModel.active)
            jsonArray?.add(userJsonObject)
        }
        jsonObject?.add(USERIDS, jsonArray)
        Log.d(TAG, "getUpdateUseJson: $jsonObject")
        return jsonObject!!
    }

    fun updateFaculties(courseId: Int, updateFacultyList: ArrayList<UpdateFacultyModel>) {
        updateFacultyLiveData.value = Resource.loading()
        baseDelegate.compositeDisposable.add(dataManager.updateCourseCoowner(dataManager.currentUserId, courseId,
                buildUpdateJson(updateFacultyList)).subscribeOn(baseDelegate.schedulerProvider.io())
                .observeOn(baseDelegate.schedulerProvider.ui())
                .subscribe({ response ->
                    run {
                        updateFacultyLiveData.value = Resource.success(response.message)
                    }
                }, { throwable ->
                    run {
                        val e = throwable as? RetrofitException
                        // Unlike in the other two calls, every error here is posted, with no check
                        // against API_ERROR_FACULTY_ALREADY_REGISTERED.
                        updateFacultyLiveData.value = Resource.createError(RetrofitErrorWrapper(e))
                        handleError(e, null, null)
                    }
                }))
    }

    /**
     * Passes args and methodName through unchanged; fetchAllFaculties supplies
     * API_GET_ALL_FACULTIES and a Bundle, while the other callers pass null for both.
     */
    override fun handleError(e: RetrofitException?, args: Bundle?, methodName: String?) {
        baseDelegate.handleError(e, args, methodName)
    }

    companion object {
        private const val TAG = "StoreFacultyTAG"
        private const val API_GET_ALL_FACULTIES = "API_GET_ALL_FACULTIES"
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val API_ERROR_FACULTY_ALREADY_REGISTERED = 406
        private const val EMPTY = ""
        private const val NAME = "name"
        private const val MOBILE = "mobile"
        private const val EMAIL = "email"
        private const val TUTOR_CONTACTS = "tutorContacts"
        private const val ID = "id"
        private const val ACTIVE = "active"
        private const val USERIDS = "userIds"
    }
}
