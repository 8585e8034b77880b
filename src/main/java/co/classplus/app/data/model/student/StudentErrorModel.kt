/*
 * Carries the add-student error sheet as a Parcelable, nesting ContactErrorModel entries and two
 * optional Cta buttons. The Parcel constructor must read exactly what writeToParcel writes, in the
 * same order: three strings, the TYPE name, cta1, cta2, then the typed list.
 */
package co.classplus.app.data.model.student

import android.os.Parcel
import android.os.Parcelable

/** The error sheet shown when students cannot be added: texts, image, buttons and the failed contacts. */
class StudentErrorModel(
    var heading: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var type: TYPE? = null,
    var cta1: Cta? = null,
    var cta2: Cta? = null,
    var errorList: ArrayList<ContactErrorModel>? = null
) : Parcelable {
    /** A button of the sheet: its text and colours. */
    class Cta(
        var text: String? = null,
        var color: String? = null,
        var bgColor: String? = null,
        var borderColor: String? = null
    )

    /**
     * TYPE is stored by its name and restored with valueOf. A null string gives a null type, while
     * a name not in TYPE would throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString()?.let { TYPE.valueOf(it) },
        readCta(parcel), readCta(parcel),
        parcel.createTypedArrayList(ContactErrorModel.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(type?.name)
        writeCta(parcel, cta1)
        writeCta(parcel, cta2)
        parcel.writeTypedList(errorList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StudentErrorModel> {
        override fun createFromParcel(parcel: Parcel) = StudentErrorModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StudentErrorModel>(size)

        /**
         * Cta is not Parcelable, so each button is written as a presence int, followed by its four
         * strings only when it is present. For example, a null cta2 writes just 0, and readCta
         * then reads no strings for it.
         */
        private fun readCta(parcel: Parcel): Cta? =
            if (parcel.readInt() == 0) null
            else Cta(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        private fun writeCta(parcel: Parcel, cta: Cta?) {
            parcel.writeInt(if (cta == null) 0 else 1)
            cta?.let {
                parcel.writeString(it.text)
                parcel.writeString(it.color)
                parcel.writeString(it.bgColor)
                parcel.writeString(it.borderColor)
            }
        }
    }
}
