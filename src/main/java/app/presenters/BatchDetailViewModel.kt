/*
 * Drives a batch detail screen. It sends network calls for tutor and student batch details,
 * deleting sessions, removing study material and archiving batches, and formats announcement,
 * attendance, schedule and name-list text. Each call posts loading to its own LiveData and later
 * posts success or error. Each call runs on the io scheduler, is observed on the ui scheduler and
 * is held in the shared CompositeDisposable. Error handlers pack the call's arguments into a
 * Bundle with a tag for handleError, and showDialog maps those same tags and bundle keys back to
 * the matching call. The keys written and read in the two places must stay in step.
 */
package app.presenters

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import app.mvp.Resource
import app.session.request.DeleteSessionsRequest
import app.util.DateTimeUtils
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Implements MvpViewContract by delegating to base and overrides only showDialog. The init block
 * passes this instance to base.attachView while the object is being built.
 */
class BatchDetailViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    private val application: Application
) : ViewModel(), MvpViewContract by base {

    init {
        base.attachView(this)
    }

    // Request tag constants
    private val getBatchDetailsTag = "Get_Batch_Details_API"
    /**
     * Each tag names one request that showDialog can reissue. The two batch-details tags are also
     * used as the bundle key that holds the batch code.
     */
    private val getStudentBatchDetailsTag = "Get_Student_Batch_Details_API"
    private val deleteStudyMaterialTag = "DELETE_STUDY_MATERIAL_API"
    /**
     * Used by both session-deletion paths, so a failure from deleteSession is reissued through
     * deleteAgoraSession, not through deleteSession.
     */
    private val deleteAgoraSessionTag = "DELETE_AGORA_SESSION"

    // Bundle keys
    private val sessionIdKey = "PARAM_SESSION_ID"
    /**
     * Holds the live-class type as an Int. showDialog reads it with -1 as the default when the key
     * is absent.
     */
    private val sessionIsAgoraKey = "PARAM_SESSION_IS_AGORA"

    /**
     * The inner type is nullable, so a success Resource may carry a null BatchList.
     */
    private val batchDetailsLiveData = MutableLiveData<Resource<BatchList?>?>()
    private val studentBatchDetailsLiveData = MutableLiveData<Resource<BatchList>?>()
    private val sessionLiveData = MutableLiveData<Resource<Boolean>>()
    private val studyMaterialDeleteLiveData = MutableLiveData<Resource<Boolean>>()
    /**
     * On success this carries the isArchive value that was requested, not a value read from the
     * response.
     */
    private val archiveBatchesLiveData = MutableLiveData<Resource<Int>?>()

    /**
     * Set only through setBatchList and read only by onStudyMaterialDeleted, which clears its
     * study-material URL after a removal succeeds.
     */
    private var batchList: BatchList? = null

    /**
     * Turns the ParamList into a retry bundle. The session id is added only when present. The
     * stack type is stored as an Int: the two known strings give 1 and 2, and any other value,
     * null included, gives 0.
     */
    private fun onSessionDeleteError(sessionIdWrapper: ParamList, throwable: Throwable) {
        val bundle = Bundle().apply {
            sessionIdWrapper.sessionId?.let { putInt(sessionIdKey, it) }
            putInt(
                sessionIsAgoraKey, when (sessionIdWrapper.stackType) {
                    "agora" -> 1
                    "hms" -> 2
                    else -> 0
                }
            )
        }

        // Error is posted for every throwable. Only a RetrofitException is also passed to
        // handleError with the retry bundle.
        sessionLiveData.postValue(Resource.createError(null))
        if (throwable is RetrofitException) {
            handleError(throwable, bundle, deleteAgoraSessionTag)
        }
    }

    private fun onSessionDeleted(wrapperModel: BaseResponseModel) {
        sessionLiveData.postValue(Resource.success(true))
    }

    /**
     * Stores the batch code under the same literal key that showDialog reads for the
     * study-material retry.
     */
    private fun onStudyMaterialDeleteError(batchCode: String?, throwable: Throwable) {
        val bundle = Bundle().apply {
            putString("param_batch_code", batchCode)
        }
        studyMaterialDeleteLiveData.postValue(Resource.createError(null))
        if (throwable is RetrofitException) {
            handleError(throwable, bundle, deleteStudyMaterialTag)
        }
    }

    private fun onStudyMaterialDeleted(wrapperModel: BaseResponseModel) {
        // Mirrors the empty URL sent by buildStudyMaterialParams. Nothing changes if setBatchList
        // was never called or was given null.
        batchList?.batchStudyMaterialUrl = ""
        studyMaterialDeleteLiveData.postValue(Resource.success(true))
    }

    /**
     * A null isAgora is stored as 0, so a retry through showDialog sends 0 rather than null.
     */
    private fun onAgoraSessionDeleteError(
        id: Int?,
        isAgora: Int?,
        throwable: Throwable
    ) {
        val bundle = Bundle().apply {
            id?.let { putInt(sessionIdKey, it) }
            putInt(sessionIsAgoraKey, isAgora ?: 0)
        }
        sessionLiveData.postValue(Resource.createError(null))
        if (throwable is RetrofitException) {
            handleError(throwable, bundle, deleteAgoraSessionTag)
        }
    }

    private fun onAgoraSessionDeleted(wrapperModel: BaseResponseModel) {
        sessionLiveData.postValue(Resource.success(true))
    }

    /**
     * The batch code is stored under the tag string itself, which is the key showDialog reads it
     * back from.
     */
    private fun onBatchDetailsError(batchId: String?, throwable: Throwable) {
        val bundle = Bundle()
        bundle.putString(getBatchDetailsTag, batchId)
        batchDetailsLiveData.postValue(Resource.createError(null))
        if (throwable is RetrofitException) {
            handleError(throwable, bundle, getBatchDetailsTag)
        }
    }

    private fun onBatchDetailsLoaded(batchDetailModelWrapper: BatchDetailResponseModel<BatchList>) {
        batchDetailsLiveData.postValue(Resource.success(batchDetailModelWrapper.data))
    }

    /**
     * Same pattern as onBatchDetailsError, with the student tag serving as both bundle key and
     * tag.
     */
    private fun onStudentBatchDetailsError(batchId: String?, throwable: Throwable) {
        val bundle = Bundle()
        bundle.putString(getStudentBatchDetailsTag, batchId)
        studentBatchDetailsLiveData.postValue(Resource.createError(null))
        if (throwable is RetrofitException) {
            handleError(throwable, bundle, getStudentBatchDetailsTag)
        }
    }

    private fun onStudentBatchDetailsLoaded(batchDetailModelWrapper: BatchDetailResponseModel<BatchList>) {
        studentBatchDetailsLiveData.postValue(Resource.success(batchDetailModelWrapper.data))
    }

    /**
     * Unlike the other handlers, this calls handleError for every failure. A non-Retrofit
     * throwable is passed as null, and no bundle or tag is given, so showDialog has no archive
     * branch to reissue it.
     */
    private fun onArchiveBatchesError(throwable: Throwable) {
        archiveBatchesLiveData.postValue(Resource.createError(null))
        handleError(throwable as? RetrofitException, null)
    }

    private fun onArchiveBatchesLoaded(isArchive: Int, commonResponse: ArchiveBatchesResponse) {
        archiveBatchesLiveData.postValue(Resource.success(isArchive))
    }

    fun getSessionLiveData(): LiveData<Resource<Boolean>> = sessionLiveData

    fun getStudyMaterialDeleteLiveData(): LiveData<Resource<Boolean>> = studyMaterialDeleteLiveData

    /**
     * Picks the endpoint by isAgora. When it equals the LiveClassType constant in the first
     * branch, the session is deleted by id alone. Any other value, null included, goes to
     * deleteLiveSession with isAgora sent in the JSON body.
     */
    fun deleteAgoraSession(id: Int?, isAgora: Int?) {
        sessionLiveData.postValue(Resource.loading())
        val observable = when (isAgora) {
            AppConstants.LiveClassType.AGORA.liveClassType -> {
                dataManager.deleteLiveSessionById(
                    dataManager.getUserName(),
                    id
                )
            }
            else -> {
                dataManager.deleteLiveSession(
                    dataManager.getUserName(), id,
                    buildAgoraParams(isAgora)
                )
            }
        }

        // Adding the subscription to the shared container lets it be disposed together with the
        // others. Both callbacks run on the ui scheduler.
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { wrapperModel ->
                        onAgoraSessionDeleted(
                            wrapperModel
                        )
                    },
                    { throwable ->
                        onAgoraSessionDeleteError(
                            id,
                            isAgora, throwable
                        )
                    }
                ))
    }

    /**
     * Ends a session with a DeleteSessionsRequest that carries only the session id and entity name
     * from the ParamList. The whole ParamList is kept for the error path, which turns it into a
     * retry bundle.
     */
    fun deleteSession(paramList: ParamList) {
        sessionLiveData.postValue(Resource.loading())
        val endSessionRequest = DeleteSessionsRequest()
        endSessionRequest.sessionId = paramList.sessionId
        endSessionRequest.entityName = paramList.entityName
        val observable = dataManager.endMmSessionDelete(
            dataManager.getUserName(),
            endSessionRequest
        )

        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { wrapperModel ->
                        onSessionDeleted(
                            wrapperModel
                        )
                    },
                    { throwable ->
                        onSessionDeleteError(
                            paramList,
                            throwable
                        )
                    }
                ))
    }


    /**
     * Removes study material by posting an empty batchStudyMaterialUrl for the batch, through
     * postStudyMaterial, not through a delete call.
     */
    fun deleteStudyMaterial(batchCode: String?) {
        studyMaterialDeleteLiveData.postValue(Resource.loading())
        val observable = dataManager.postStudyMaterial(
            dataManager.getUserName(), batchCode,
            buildStudyMaterialParams()
        )

        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { wrapperModel ->
                        onStudyMaterialDeleted(
                            wrapperModel
                        )
                    },
                    { throwable ->
                        onStudyMaterialDeleteError(
                            batchCode,
                            throwable
                        )
                    }
                ))
    }

    /**
     * Tutor-side overview fetch. batchCode is captured by the error callback so a retry can repeat
     * the same request.
     */
    fun fetchBatchDetails(batchCode: String?) {
        batchDetailsLiveData.postValue(Resource.loading())
        val disposable = dataManager.getBatchOverview(dataManager.getUserName(), batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { batchDetails: BatchDetailResponseModel<BatchList> ->
                    onBatchDetailsLoaded(
                        batchDetails
                    )
                },
                { throwable ->
                    onBatchDetailsError(
                        batchCode,
                        throwable
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    fun fetchStudentBatchDetails(batchCode: String?) {
        studentBatchDetailsLiveData.postValue(Resource.loading())

        // getUserType is called twice. A value of -1 is sent as null, and any other value is sent
        // unchanged.
        val disposable = dataManager.getBatchOverviewStudent(
            dataManager.getUserName(),
            batchCode,
            if (dataManager.getUserType() != -1) dataManager.getUserType() else null
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { batchDetails: BatchDetailResponseModel<BatchList> ->
                    onStudentBatchDetailsLoaded(
                        batchDetails
                    )
                },
                { throwable ->
                    onStudentBatchDetailsError(
                        batchCode,
                        throwable
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Both flags go into the body as numbers. For example, batchCode "B1", isArchive 1 and
     * isForcefully 0 give {"batchCode":"B1","isArchive":1,"isForcefully":0}.
     */
    private fun buildArchiveParams(
        batchCode: String?,
        isArchive: Int,
        isForcefully: Int
    ): JsonObject {
        val postParams = JsonObject()
        postParams.addProperty("batchCode", batchCode)
        postParams.addProperty("isArchive", isArchive)
        postParams.addProperty("isForcefully", isForcefully)
        return postParams
    }

    fun getBatchDetailsLiveData(): LiveData<Resource<BatchList?>?> {
        return batchDetailsLiveData
    }

    private fun buildStudyMaterialParams(): JsonObject {
        val postParams = JsonObject()
        postParams.addProperty("batchStudyMaterialUrl", "")
        return postParams
    }

    /**
     * Gson writes a JSON null for a null Number, so the isAgora key is present even when the value
     * is null.
     */
    private fun buildAgoraParams(isAgora: Int?): JsonObject {
        val postParams = JsonObject()
        postParams.addProperty("isAgora", isAgora)
        return postParams
    }

    /**
     * Trims, then keeps the text before the first space. "  Ann Lee " gives "Ann", a name with no
     * space is returned whole, and a blank name gives an empty string.
     */
    private fun firstWord(name: String): String {
        return name.trim().split(" ")[0]
    }

    fun getStudentBatchDetailsLiveData(): LiveData<Resource<BatchList>?> {
        return studentBatchDetailsLiveData
    }

    fun getArchiveBatchesLiveData(): LiveData<Resource<Int>?> {
        return archiveBatchesLiveData
    }

    /**
     * The time is parsed as ISO-8601 UTC with milliseconds, for example 2020-01-05T10:30:00.000Z,
     * and written out in DateTimeUtils.dateFormat.
     */
    fun formatAnnouncement(announcement: NoticeHistoryItem): String {
        // Concatenates the two localized connector strings around the tutor name and the converted
        // time with no separators of its own, so any spacing must come from those strings.
        return application.getString(R.string.by) + announcement.tutorName +
            application.getString(R.string.on) +
            DateTimeUtils.dateFormat.let {
                DateTimeUtils.convertDateFormat(
                    announcement.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    it
                )
            }
    }

    /**
     * Joins the four parts with no separators. For 12 present and 3 absent it yields 12, the
     * present_comma text, 3, then the absent text.
     */
    fun formatAttendance(presentCount: Int, absentCount: Int): String {
        return String.format(
            "%s%s%s%s",
            presentCount,
            application.getString(R.string.present_comma),
            absentCount,
            application.getString(R.string.absent)
        )
    }

    /**
     * Starts from a fresh list from Day.getDaysList(false). It marks each day whose dayNumber
     * matches a timing's day and copies that timing's start and end. If two timings share a day,
     * the later one's times win, and days with no timing keep their defaults.
     */
    fun buildDaysList(timings: ArrayList<Timing>): ArrayList<Day>? {
        val daysObjList = Day.getDaysList(false)
        for (option in timings) {
            for (dayObj in daysObjList) {
                if (option.day == dayObj.dayNumber) {
                    dayObj.dayStartTime = option.start
                    dayObj.dayEndTime = option.end
                    dayObj.isSelected = true
                }
            }
        }
        return daysObjList
    }

    /**
     * For i of 1 to 3, the list size must equal i or null is returned. Three owners "Ann Lee", "Bo
     * Kim" and "Cy Wu" give "Ann, " then "Bo", and_space, "Cy". For any other i, a list longer
     * than three gives three first names, then and_space, i - 3 and others_space, so i = 5 shows
     * 2. Otherwise the result is null.
     */
    fun formatFacultyNames(facultyList: ArrayList<BatchOwner>, i: Int): String? {
        var ownerNames: String? = null
        when (i) {
            1 -> {
                if (facultyList.size == 1) {
                    ownerNames = facultyList[0].name
                }
            }
            2 -> {
                if (facultyList.size == 2) {
                    ownerNames = joinTwoNames(facultyList[0].name, facultyList[1].name)
                }
            }
            3 -> {
                if (facultyList.size == 3) {
                    ownerNames =
                        firstWord(facultyList[0].name) + ", " + joinTwoNames(
                            facultyList[1].name,
                            facultyList[2].name
                        )
                }
            }
            else -> if (facultyList.size > 3) {
                ownerNames =
                    firstWord(facultyList[0].name) + ", " + firstWord(
                        facultyList[1].name
                    ) + ", " + firstWord(facultyList[2].name) + application.getString(R.string.and_space) + (i - 3) + application.getString(R.string.others_space)
            }
        }
        return ownerNames
    }

    /**
     * Cuts both names to their first word and joins them with the and_space string. "Ann Lee" and
     * "Bo Kim" give "Ann", and_space, "Bo".
     */
    private fun joinTwoNames(firstName: String, secondName: String): String {
        return "${firstWord(firstName)}${application.getString(R.string.and_space)}${
            firstWord(
                secondName
            )
        }"
    }

    /**
     * Same counting and joining rules as formatFacultyNames, applied to student names.
     */
    fun formatStudentNames(students: ArrayList<StudentBaseModel>, i: Int): String? {
        var studentNames: String? = null
        when (i) {
            1 -> {
                if (students.size == 1) {
                    studentNames = students[0].name
                }
            }
            2 -> {
                if (students.size == 2) {
                    studentNames = joinTwoNames(students[0].name, students[1].name)
                }
            }
            3 -> {
                if (students.size == 3) {
                    studentNames =
                        firstWord(students[0].name) + ", " + joinTwoNames(
                            students[1].name,
                            students[2].name
                        )
                }
            }
            else -> if (students.size > 3) {
                studentNames =
                    firstWord(students[0].name) + ", " + firstWord(
                        students[1].name
                    ) + ", " + firstWord(students[2].name) + application.getString(R.string.and_space) + (i - 3) + application.getString(R.string.others_space)
            }
        }
        return studentNames
    }

    /**
     * Must be called before a study-material removal succeeds if the held BatchList is to have its
     * URL cleared.
     */
    fun setBatchList(batchList1: BatchList?) {
        batchList = batchList1
    }

    fun isSameLiveClassType(isAgora: Int): Boolean {
        return isAgora == dataManager.getCacheSize()
    }

    /**
     * Maps a tag from a failed request back to the call that made it, reading the arguments from
     * the bundle written by the matching error handler. The session branch needs a non-null
     * bundle. The other branches pass a null argument when the bundle is missing, and unknown tags
     * do nothing.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        if (tag == deleteAgoraSessionTag) {
            if (bundle != null) {
                deleteAgoraSession(
                    bundle.getInt(sessionIdKey),
                    bundle.getInt(sessionIsAgoraKey, -1)
                )
            }
        } else if (tag == getBatchDetailsTag) {
            fetchBatchDetails(bundle?.getString(getBatchDetailsTag))
        } else if (tag == getStudentBatchDetailsTag) {
            fetchStudentBatchDetails(
                bundle?.getString(getStudentBatchDetailsTag)
            )
        } else if (tag == deleteStudyMaterialTag) {
            deleteStudyMaterial(bundle?.getString("param_batch_code"))
        }
    }

    /**
     * The isArchive value sent in the body is also captured for the success callback, so observers
     * receive the value they asked for.
     */
    fun fetchArchiveBatches(batchCode: String?, isArchive: Int, isForcefully: Int) {
        archiveBatchesLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.archiveBatches(
                dataManager.getUserName(),
                buildArchiveParams(batchCode, isArchive, isForcefully)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { batchDetails ->
                        onArchiveBatchesLoaded(
                            isArchive,
                            batchDetails
                        )
                    },
                    { throwable ->
                        onArchiveBatchesError(
                            throwable
                        )
                    }
                )
        )
    }

    fun isOfflineMode(): Boolean = dataManager.isOfflineMode()

    /** Only tutors add faculty to a batch. */
    fun isAddFacultyHidden(): Boolean = !isTutor()

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }


}
