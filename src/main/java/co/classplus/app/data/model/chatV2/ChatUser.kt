package co.classplus.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable

/** A user who can be picked as a chat recipient or is a participant of a group chat. */
class ChatUser() : Parcelable {
    var userId: Int = 0
    var name: String? = null
    var imageUrl: String? = null
    var subName: String? = null
    var label: String? = null
    /** 1 tutor, 2 student, 3 parent. */
    var userType: Int = 0
    /**
     * Not written to the parcel, so it is null on every copy made by the Parcel constructor.
     */
    var permissions: Permissions? = null

    /** A participant's rights in a group: admin, and whether they may reply (1 yes, 0 no, -1 unset). */
    class Permissions {
        var isAdmin: Int = 0
        var canReply: Int = 0
    }

    /** Kept across a retry of a broadcast: the user's id, names, picture and type. */
    constructor(parcel: Parcel) : this() {
        // Same order as writeToParcel: userId, name, imageUrl, subName, label, userType.
        userId = parcel.readInt()
        name = parcel.readString()
        imageUrl = parcel.readString()
        subName = parcel.readString()
        label = parcel.readString()
        userType = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(subName)
        dest.writeString(label)
        dest.writeInt(userType)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android finds the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ChatUser> {
        override fun createFromParcel(parcel: Parcel) = ChatUser(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ChatUser>(size)
    }
}
