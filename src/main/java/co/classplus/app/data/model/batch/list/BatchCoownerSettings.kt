/*
 * Carries a batch co-owner's permission flags as plain ints and moves them between screens inside
 * a Parcel. The Parcel constructor and writeToParcel read and write the seven fields in one fixed
 * order. CREATOR, a named companion object, is how Android rebuilds the object from that parcel.
 */
package co.classplus.app.data.model.batch.list

import android.os.Parcel
import android.os.Parcelable

/** What a batch's co-owner may do (YES/NO flags); Gson fills it. Parcelable: screens get it in their arguments. */
class BatchCoownerSettings() : Parcelable {
    /**
     * Each flag starts at 0 until Gson or the Parcel constructor overwrites it.
     */
    var studyMaterialPermission: Int = 0
    var resourceManagementPermission: Int = 0
    var studentManagementPermission: Int = 0
    var attendancePermission: Int = 0
    var announcementPermission: Int = 0
    var homeworkManagementPermission: Int = 0
    var batchEditPermission: Int = 0

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so adding,
     * removing or moving a flag must change both methods alike, or each later value lands in the
     * wrong field.
     */
    constructor(parcel: Parcel) : this() {
        studyMaterialPermission = parcel.readInt()
        resourceManagementPermission = parcel.readInt()
        studentManagementPermission = parcel.readInt()
        attendancePermission = parcel.readInt()
        announcementPermission = parcel.readInt()
        homeworkManagementPermission = parcel.readInt()
        batchEditPermission = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(studyMaterialPermission)
        dest.writeInt(resourceManagementPermission)
        dest.writeInt(studentManagementPermission)
        dest.writeInt(attendancePermission)
        dest.writeInt(announcementPermission)
        dest.writeInt(homeworkManagementPermission)
        dest.writeInt(batchEditPermission)
    }

    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /** The permissions a batch's settings screen switches, one a flag above. */
    enum class PERMISSIONS {
        STUDY_MATERIAL, RESOURCE_MANAGEMENT, STUDENT_MANAGEMENT, ATTENDANCE, ANNOUNCEMENT
    }

    /**
     * Naming the companion CREATOR makes it a static field of that name, which is where Android's
     * Parcelable lookup finds it. newArray returns an array of nulls for Parcel to fill.
     */
    companion object CREATOR : Parcelable.Creator<BatchCoownerSettings> {
        override fun createFromParcel(parcel: Parcel) = BatchCoownerSettings(parcel)
        override fun newArray(size: Int): Array<BatchCoownerSettings?> = arrayOfNulls(size)
    }
}
