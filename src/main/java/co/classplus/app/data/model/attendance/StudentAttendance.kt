/*
 * Holds the topic name of one attendance record and makes it Parcelable, so the record can move
 * between Android components in a Bundle or Intent.
 */
package co.classplus.app.data.model.attendance

import android.os.Parcel
import android.os.Parcelable

/** One class's attendance record of a student, with the topic taught. */
class StudentAttendance(var topicName: String? = null) : Parcelable {
    /**
     * Reads back the one string that writeToParcel writes; a null topic comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicName)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<StudentAttendance> {
        override fun createFromParcel(parcel: Parcel) = StudentAttendance(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StudentAttendance>(size)
    }
}
