package co.classplus.app.data.model.notices.history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A notice of a batch or course: its text, attachments and sender. In the history list an item
 * may stand only for a date header (isOnlyHeader), carrying just the time.
 */
class NoticeHistoryItem(
    @Expose @SerializedName("createdAt") var time: String? = null,
    var isOnlyHeader: Boolean = false
) : Parcelable {

    /**
     * Every constructor parameter has a default, so a no-argument constructor exists and a missing
     * status keeps 1.
     */
    @Expose @SerializedName("id") var id: Int = 0
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("tutorName") var tutorName: String = ""
    @Expose @SerializedName("attachments") var attachments: ArrayList<Attachment> = arrayListOf()
    /** 0 awaiting the tutor's decision, 1 accepted, 2 rejected; -1 in lists that show no status. */
    @Expose @SerializedName("status") var status: Int = 1

    /**
     * Reads time and isOnlyHeader first, through the primary constructor, then the rest, all in
     * writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt() == 1) {
        id = parcel.readInt()
        description = parcel.readString()
        // tutorName is non-null, so a null string from the parcel becomes empty.
        tutorName = parcel.readString().orEmpty()
        // Fills in place the list the property initializer has already created, since initializers
        // run before this body.
        parcel.readTypedList(attachments, Attachment.CREATOR)
        status = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(time)
        dest.writeInt(if (isOnlyHeader) 1 else 0)
        dest.writeInt(id)
        dest.writeString(description)
        dest.writeString(tutorName)
        dest.writeTypedList(attachments)
        dest.writeInt(status)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NoticeHistoryItem> {
        override fun createFromParcel(parcel: Parcel) = NoticeHistoryItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NoticeHistoryItem>(size)
    }
}
