/*
 * Sends contacts picked on the device to the backend as students, faculty, caretakers or a parent,
 * and reports progress through LiveData. Each add method posts loading to studentsResource. It
 * then builds a Gson JsonObject body from the contacts and the shared countryCode, plus courseId
 * for batch calls. It subscribes on the io scheduler, observes on the ui scheduler, and keeps the
 * subscription in the injected CompositeDisposable. Success shows a toast or a dialog counting
 * rejected records and posts success with no data, while failure posts an exception or error and
 * passes the contacts to handleError in a Bundle under a retry tag. The init block registers this
 * object as the retry callback, and showDialog maps each tag back to the add method that produced
 * it.
 */
package addcontacts

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.contact.ContactModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.student.ContactErrorModel
import co.classplus.app.data.model.student.StudentErrorModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate

import com.google.gson.Gson

import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.mvp.BottomSheetView
import app.mvp.Resource

import schedulers.SchedulerProvider

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import javax.inject.Inject

class AddContactsViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val baseView: BaseDelegate) : ViewModel(), BottomSheetView {

    /**
     * Registers this object with baseView so retry requests come back through showDialog.
     */
    init {
        baseView.setRetryCallback(this)
    }

    /**
     * State shared by every add method: loading, then success(null) or an exception or error.
     * Observers learn only that the call finished, not what was added.
     */
    private val studentsResource = MutableLiveData<Resource<ArrayList<StudentBaseModel>>>()
    /**
     * Filled only by addStudentsFromContacts, when the server reports a student error model.
     */
    private val studentErrorResource = MutableLiveData<Resource<StudentErrorModel>>()
    /**
     * Replaced only by addFacultyFromContacts when the response carries a faculty error; a null
     * coownersDataAddedNow becomes an empty list.
     */
    var coowners: ArrayList<NameId> = ArrayList()
        private set
    /**
     * Set by the caller before any add call. Each builder copies it into every contact it sends,
     * and Gson's addProperty stores a null value as JSON null.
     */
    var countryCode:String?=null
    /**
     * Sent as the course for the batch student, student-from-parent and batch co-owner calls;
     * addFacultyCourseContacts takes its own Int course id instead.
     */
    var courseId:String?=null

    val studentsList: LiveData<Resource<ArrayList<StudentBaseModel>>>
        get() = studentsResource

    val studentErrorList: LiveData<Resource<StudentErrorModel>>
        get() = studentErrorResource

    /**
     * Posts caretaker contacts in the tutorContacts shape through getCreditInfo, and handles the
     * response the same way as addCaretakersFromContacts, with the same caretaker strings.
     */
    fun addTutorContacts(contacts: ArrayList<ContactModel>) {
        studentsResource.postValue(Resource.loading())
        compositeDisposable.add(dataManager.getCreditInfo(dataManager.userName, buildTutorContactsBody(contacts,countryCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (model.addFacultyError==null) {
                    baseView.showToast(resId = co.rios.aeqhq.R.string.caretaker_added_successfully)
                }else {
                    // Duplicates and invalid contacts are collected together only to count them;
                    // for example, 2 duplicates and 1 invalid number show the dialog with "3".
                    val badRecords = ArrayList<Any>()
                    val list1 = model.addFacultyError.duplicateFaculty
                    if (list1 != null && list1.size > 0) {
                        badRecords.addAll(list1)
                    }
                    val list2 = model.addFacultyError.invalidContacts
                    if (list2 != null && list2.size > 0) {
                        badRecords.addAll(list2)
                    }
                    // An error object whose lists are both null or empty shows neither the toast
                    // nor a dialog.
                    if (badRecords.size > 0) {
                        baseView.showDialog(badRecords.size.toString(),co.rios.aeqhq.R.string.caretaker_could_not_added)
                    }
                }
                // Posted after either branch, so a partial failure still ends the loading state as
                // success.
                studentsResource.postValue(Resource.success(null))
            }, { throwable ->
                studentsResource.postValue(Resource.createException(Exception("Error Occurred")))
                 // The safe cast gives null for failures that are not RetrofitException. The
                 // original contacts go into the bundle so a retry under this tag can resend them.
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    putParcelableArrayList("param_contact", contacts)
                }, ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API)

            })
        )
    }

    /**
     * addFromContact is sent as a top-level flag in the body. The bundle on failure does not store
     * it, so a retried call sends the default 0.
     */
    fun addStudentsFromContacts(contacts: ArrayList<ContactModel>, addFromContact: Int = 0) {
        studentsResource.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addBatchStudents(dataManager.userName, this.courseId, buildStudentContactsRequest(contacts,countryCode,addFromContact))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
               // When an error model is present, it goes to studentErrorList and studentsResource
               // stays at loading, so observers must watch both LiveData to see the call end.
               if (it.addStudentError.errorModel==null){
                   baseView.showToast(resId = co.rios.aeqhq.R.string.students_added_successfully)
                   studentsResource.postValue(Resource.success(null))
               }else{
                   studentErrorResource.postValue(Resource.success(it.addStudentError?.errorModel))
               }
            }, { throwable ->
                studentsResource.postValue(Resource.createException(Exception("Error Occurred")))
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    putParcelableArrayList("param_contact", contacts)
                }, ADD_STUDENTS_CONTACTS_API)

            })
        )
    }

    /**
     * Sends ContactErrorModel rows through addStudentFromParent with the current courseId; any
     * success shows the toast without reading the response.
     */
    fun addStudentContacts(contacts: ArrayList<ContactErrorModel>) {
        studentsResource.postValue(Resource.loading())
        // The failure path uses its own retry tag, so a retry comes back here and reads
        // "param_contact" as ContactErrorModel.
        compositeDisposable.add(dataManager.addStudentFromParent(dataManager.userName,this.courseId, buildStudentContactsBody(contacts))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                baseView.showToast(resId = co.rios.aeqhq.R.string.students_added_successfully)
                studentsResource.postValue(Resource.success(null))

            }, { throwable ->
                studentsResource.postValue(Resource.createException(Exception("Error Occurred")))
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    putParcelableArrayList("param_contact", contacts)
                }, ADD_STUDENT_ERROR_CONTACTS_API)

            })
        )
    }

    fun buildStudentContactsBody(contacts: ArrayList<ContactErrorModel>): JsonObject {
        val jsonObject = JsonObject()
        // Gson turns the list into JSON text and addProperty stores that text as a string, so
        // studentContacts is a quoted JSON string rather than an array.
        val data = Gson().toJson(contacts)
        jsonObject.addProperty("studentContacts",data)
        return jsonObject
    }

    /**
     * Builds one object per contact with name, digits-only mobile, countryCode and an optional
     * email, plus a top-level addFromContact flag. Names here keep every character.
     */
    fun buildStudentContactsRequest(contacts: ArrayList<ContactModel>,countryCode:String?,addFromContact: Int): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        contacts.forEach {
            val jsonFaculty = JsonObject()
            jsonFaculty.addProperty("name", it.name)
            // Removes every non-digit, so "+91 (987) 654-3210" becomes "919876543210". A leading
            // zero is kept here, unlike in buildTutorContactsBody.
            jsonFaculty.addProperty("mobile", it.mobile.replace(Regex("[^0-9]"), "").trim { it <= ' ' })
            jsonFaculty.addProperty("countryCode", countryCode)
            jsonArray.add(jsonFaculty)

            // The object is already in the array, but JsonArray holds a reference to it, so an
            // email added afterwards still appears in the request.
            if (it.email.isNonEmptyString()) {
                jsonFaculty.addProperty("email", it.email)
            }
        }
        jsonObject.add("studentContacts", jsonArray)
        jsonObject.addProperty("addFromContact",addFromContact)
        return jsonObject
    }

    /**
     * For each faculty, mobile, email and countryCode are nested under a contact object, unlike
     * the flat shape of buildTutorContactsRequest. Both caretaker calls send this body.
     */
    fun buildTutorContactsBody(faculties: ArrayList<ContactModel>,countryCode:String?): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        faculties.forEach {
            val jsonFaculty = JsonObject()
            // Drops every character that is not an ASCII letter, digit or space, so "O'Neil, Jr."
            // becomes "ONeil Jr". A name written only in another script ends up empty.
            jsonFaculty.addProperty("name", it.name.replace(Regex("[^a-zA-Z0-9 ]"), "").trim { it <= ' ' })
            val jsonContact = JsonObject()
            jsonContact.addProperty("countryCode",countryCode)
            val number=it.mobile.replace(Regex("[^0-9]"), "").trim { it <= ' ' }
            // Strips just one leading zero: "09876543210" becomes "9876543210", while "0091..."
            // keeps its second zero.
            jsonContact.addProperty("mobile", if (number.startsWith("0")) number.substring(1) else number)

            if (it.email.isNonEmptyString()) {
                jsonContact.addProperty("email", it.email)
            }
            jsonContact.addProperty("countryCode",countryCode)
            jsonFaculty.add("contact", jsonContact)
            jsonArray.add(jsonFaculty)
        }
        jsonObject.add("tutorContacts", jsonArray)
        return jsonObject
    }

    /**
     * Every step is null-safe, so a null contact yields a body with null name and mobile,
     * countryCode set, and no email.
     */
    fun buildParentContactBody(contact: ContactModel?,countryCode:String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", contact?.name?.replace(Regex("[^a-zA-Z0-9 ]"), "")?.trim { it <= ' ' })
        jsonObject.addProperty("mobile", contact?.mobile?.replace(Regex("[^0-9]"), "")?.trim { it <= ' ' })
        if (contact?.email.isNonEmptyString()) {
            jsonObject.addProperty("email", contact?.email)
        }
        jsonObject.addProperty("countryCode",countryCode)
        return jsonObject
    }

    /**
     * Builds flat per-faculty objects with cleaned name, digits-only mobile, optional email and
     * countryCode. addFromContacts goes to the top level and carries whatsAppSelection when called
     * from addFacultyFromContacts.
     */
    fun buildTutorContactsRequest(faculties: ArrayList<ContactModel>,countryCode:String?,addFromContacts: Int): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        faculties.forEach {
            val jsonFaculty = JsonObject()
            jsonFaculty.addProperty("name", it.name.replace(Regex("[^a-zA-Z0-9 ]"), "").trim { it <= ' ' })
            jsonFaculty.addProperty("mobile", it.mobile.replace(Regex("[^0-9]"), "").trim { it <= ' ' })
            if (it.email.isNonEmptyString()) {
                jsonFaculty.addProperty("email", it.email)
            }
            jsonFaculty.addProperty("countryCode",countryCode)
            jsonArray.add(jsonFaculty)
        }
        jsonObject.add("tutorContacts", jsonArray)
        jsonObject.addProperty("addFromContacts", addFromContacts)
        return jsonObject
    }

    /**
     * Adds faculty to the batch in courseId. On a faculty error, it keeps the co-owners the server
     * did add in coowners before counting rejected records. A retry runs with whatsAppSelection at
     * its default 0.
     */
    fun addFacultyFromContacts(contacts: ArrayList<ContactModel>, whatsAppSelection: Int = 0) {
        studentsResource.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addBatchCoowners(dataManager.userName, this.courseId, buildTutorContactsRequest(contacts,countryCode,whatsAppSelection))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (it.addFacultyError==null) {
                    baseView.showToast(resId = co.rios.aeqhq.R.string.faculty_added_successfuly)
                }else {
                    coowners = it.addFacultyError.coownersDataAddedNow?:ArrayList()
                    val badRecords = ArrayList<Any>()
                    val list1 = it.addFacultyError.duplicateFaculty
                    if (list1 != null && list1.size > 0) {
                        badRecords.addAll(list1)
                    }
                    val list2 = it.addFacultyError.invalidContacts
                    if (list2 != null && list2.size > 0) {
                        badRecords.addAll(list2)
                    }
                    if (badRecords.size > 0) {
                        baseView.showDialog(badRecords.size.toString(),co.rios.aeqhq.R.string.x_faculty_couldnt_added)
                    }
                }
                studentsResource.postValue(Resource.success(null))
            }, { throwable ->
                studentsResource.postValue(Resource.createException(Exception("Error Occurred")))
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    putParcelableArrayList("param_contact", contacts)
                }, ADD_FACULTY_BATCH_CONTACTS_API)

            })
        )
    }

    /**
     * Uses the same body and result handling as addTutorContacts but sends through
     * addFacultyCaretakers. Its failure path posts Resource.createError rather than
     * createException.
     */
    fun addCaretakersFromContacts(contacts: ArrayList<ContactModel>) {
        studentsResource.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addFacultyCaretakers(dataManager.userName, buildTutorContactsBody(contacts,countryCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (it.addFacultyError==null) {
                    baseView.showToast(resId = co.rios.aeqhq.R.string.caretaker_added_successfully)
                }else {
                    val badRecords = ArrayList<Any>()
                    val list1 = it.addFacultyError.duplicateFaculty
                    if (list1 != null && list1.size > 0) {
                        badRecords.addAll(list1)
                    }
                    val list2 = it.addFacultyError.invalidContacts
                    if (list2 != null && list2.size > 0) {
                        badRecords.addAll(list2)
                    }
                    if (badRecords.size > 0) {
                        baseView.showDialog(badRecords.size.toString(),co.rios.aeqhq.R.string.caretaker_could_not_added)
                    }
                }
                studentsResource.postValue(Resource.success(null))
            }, { throwable ->
                studentsResource.postValue(Resource.createError(Error("Error Occurred")))
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    putParcelableArrayList("param_contact", contacts)
                }, ADD_CARETAKER_FROM_CONTACTS_API)

            })
        )
    }

    /**
     * Uses the courseId argument, not the courseId field, and stores it in the bundle so a retry
     * reaches the same course.
     */
    fun addFacultyCourseContacts(contacts: ArrayList<ContactModel>,courseId: Int,addFromContacts: Int = 0) {
        studentsResource.postValue(Resource.loading())
        compositeDisposable.add(dataManager.createCourseCoowner(dataManager.userName, courseId, buildTutorContactsRequest(contacts,countryCode,addFromContacts))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Here a non-null facultyAddedDataModel leads to counting only its invalid
                // contacts, so a model with no invalid contacts shows neither toast nor dialog.
                if (it.facultyAddedDataModel== null){
                    baseView.showToast(resId = co.rios.aeqhq.R.string.faculty_added_successfuly)
                }else{
                    val list = ArrayList<Any>()
                    val invalidContactsList = it.facultyAddedDataModel?.invalidContactsList
                    if (invalidContactsList?.isNotEmpty() == true) {
                        list.addAll(invalidContactsList)
                    }
                    if (list.size > 0) {
                        baseView.showDialog(list.size.toString(),co.rios.aeqhq.R.string.x_faculty_couldnt_added)
                    }
                }
                studentsResource.postValue(Resource.success(null))
            }, { throwable ->
                studentsResource.postValue(Resource.createException(Exception("Error Occurred")))
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    putParcelableArrayList("param_contact", contacts)
                    putInt("param_course_id",courseId)
                }, ADD_FACULTY_COURSE_CONTACTS_API)

            })
        )
    }

    /**
     * Adds one parent for studentId. The contact may be null and the call still goes out with the
     * body buildParentContactBody makes from it.
     */
    fun addParentContact(contact: ContactModel?, studentId: Int) {
        studentsResource.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addTutorStudentParents(dataManager.userName, buildParentContactBody(contact,countryCode), studentId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                baseView.showToast(resId = co.rios.aeqhq.R.string.parent_added_successfully)
                studentsResource.postValue(Resource.success(null))
            }, { throwable ->
                studentsResource.postValue(Resource.createException(Exception("Error Occurred")))
                 handleError(throwable as? RetrofitException, Bundle().apply {
                    // A single Parcelable rather than a list, so showDialog reads it back with
                    // getParcelable.
                    putParcelable("param_contact", contact)
                    putInt("param_student_id",studentId)
                }, Add_Parent_Contacts_API)

            })
        )
    }

    /**
     * Dispatches a retry by tag: each branch reads back what the matching failure path stored and
     * calls the same add method again. An unknown tag, a null bundle or a missing list does
     * nothing.
     */
    override fun showDialog(data: Bundle?, retryTag: String?) {
        when (retryTag) {
            ADD_FACULTY_BATCH_CONTACTS_API -> {
                val list = data?.getParcelableArrayList<ContactModel>("param_contact")
                if (list != null) {
                    addFacultyFromContacts(list)
                }
            }
            // Returns when the bundle is null. The local named studentId holds the bundle itself,
            // and a missing student id key reads as 0 from getInt.
            Add_Parent_Contacts_API -> {val studentId = data?:return
                addParentContact(data.getParcelable("param_contact"),studentId.getInt("param_student_id"))
            }
            ADD_FACULTY_COURSE_CONTACTS_API -> {val list = data?.getParcelableArrayList<ContactModel>("param_contact")
                // Null only when data is null. A bundle without the key gives 0, which is then
                // passed on as the course id.
                val courseId=data?.getInt("param_course_id")
            if (list != null&&courseId!=null) {
                // Named arguments skip addFromContacts, so the retried request sends 0 for it.
                addFacultyCourseContacts(contacts=list,courseId=courseId)
            }
            }
            ADD_STUDENTS_CONTACTS_API -> {
                val list = data?.getParcelableArrayList<ContactModel>("param_contact")
                if (list != null) {
                    addStudentsFromContacts(list)
                }
            }
            ADD_STUDENT_ERROR_CONTACTS_API -> {
                val list = data?.getParcelableArrayList<ContactErrorModel>("param_contact")
                if (list != null) {
                    addStudentContacts(list)
                }
            }
            ADD_CARETAKER_FROM_CONTACTS_API -> {
                val list = data?.getParcelableArrayList<ContactModel>("param_contact")
                if (list != null) {
                    addCaretakersFromContacts(list)
                }
            }
            ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API -> {
                val list = data?.getParcelableArrayList<ContactModel>("param_contact")
                if (list != null) {
                    addTutorContacts(list)
                }
            }
            else -> return
        }
    }

    /**
     * Forwards to baseView together with the retry tag and the bundle built by the failing add
     * method.
     */
    override fun handleError(error: RetrofitException?, data: Bundle?, retryTag: String?) {
        baseView.handleError(error, data, retryTag)
    }

    /**
     * Passed straight through to baseView, as getUser is below.
     */
    override fun getSelectedOrganization(): OrganizationDetails? {
        return baseView.getSelectedOrganization()
    }

    override fun getUser(): UserBaseModel? {
        return baseView.getUser()
    }

    /**
     * showDialog matches on these values, so each must stay distinct. ADD_STUDENTS_CONTACTS_API
     * has a mixed-case value, which does not affect matching because the same constant is used on
     * both sides.
     */
    companion object {
        private const val ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API = "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API"
        private const val ADD_CARETAKER_FROM_CONTACTS_API = "ADD_CARETAKER_FROM_CONTACTS_API"
        private const val ADD_FACULTY_BATCH_CONTACTS_API = "ADD_FACULTY_BATCH_CONTACTS_API"
        private const val ADD_FACULTY_COURSE_CONTACTS_API = "ADD_FACULTY_COURSE_CONTACTS_API"
        private const val ADD_STUDENTS_CONTACTS_API = "Add_Students_Contacts_API"
        private const val Add_Parent_Contacts_API = "Add_Parent_Contacts_API"
        private const val ADD_STUDENT_ERROR_CONTACTS_API = "ADD_STUDENT_ERROR_CONTACTS_API"
    }
}
