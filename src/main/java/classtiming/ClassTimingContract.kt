/*
 * Declares the class form's presenter: getters and setters for the faculty and subject lists, the
 * chosen faculty and subject and the start and end time, plus the calls that load lists, save a
 * class and repeat a failed call. addClasses and updateClass read the chosen faculty, subject and
 * times from this state, so those should be set before either is called.
 */
package classtiming

import android.os.Bundle
import app.mvp.MvpView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.days.DayV2

/**
 * The class form's presenter: the batch's faculties and subjects, the chosen ones, the time range,
 * and adding (recurring or one-time) or updating a class.
 */
interface ClassTimingContract<V : ClassTimingView> : MvpView<V> {
    fun getFaculties(): ArrayList<NameId>
    fun setFaculties(faculties: ArrayList<NameId>)
    fun getSelectedFaculty(): NameId?
    fun setSelectedFaculty(selectedFaculty: NameId?)
    fun loadFaculties(batchId: String?, batchOwnerId: Int, batchOwnerName: String)
    /**
     * apiTag is one of the presenter's *_API constants, and bundle is the one that call's error
     * handler built, so the retry runs with the arguments of the call that failed.
     */
    fun retryApi(bundle: Bundle?, apiTag: String?)
    fun getSubjects(): ArrayList<NameId>
    fun setSubjects(subjects: ArrayList<NameId>)
    fun getSelectedSubject(): NameId?
    fun setSelectedSubject(selectedSubject: NameId?)
    fun getStartTime(): String
    fun setStartTime(startTime: String)
    fun getEndTime(): String
    fun setEndTime(endTime: String)
    fun updateClass(classId: Int, batchId: Int, name: String?, date: String?, isOneTimeClass: Int)
    fun addClasses(timings: ArrayList<DayV2>, batchId: Int, timing: Timing?)
    fun loadSubjects(batchId: Int)
    fun isTimeChangedAndValid(): Boolean
}
