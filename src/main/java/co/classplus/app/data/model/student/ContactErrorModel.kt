/*
 * Holds one failed contact as a Parcelable. It writes name, mobile, email and text in that order,
 * and the Parcel constructor reads them back in the same order.
 */
package co.classplus.app.data.model.student

import android.os.Parcel
import android.os.Parcelable

/** A contact that could not be added, with the reason shown beside it. */
class ContactErrorModel(
    var name: String = "",
    var mobile: String = "",
    var email: String? = null,
    var text: String? = null
) : Parcelable {
    /**
     * name and mobile are non-null in Kotlin, so a null read from the Parcel falls back to an
     * empty string. email and text stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContactErrorModel> {
        override fun createFromParcel(parcel: Parcel) = ContactErrorModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ContactErrorModel>(size)
    }
}
