package storage

import android.os.Build

/** Which storage rules the running Android version has. */
object DeviceStorageUtils {

    /** Android 9 and later: the app's folders go under the public Downloads folder. */
    fun isAboveEqualsP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /** Android 10 and later: scoped storage, so no write permission is asked for. */
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Android 13 and later: media read permissions replace the storage permission. */
    fun isMediaPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
