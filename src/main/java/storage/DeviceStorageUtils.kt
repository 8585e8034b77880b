package storage

import android.os.Build

/** Which storage rules the device's Android version imposes on reading and writing files. */
object DeviceStorageUtils {
    /** Android 13 and later ask for media permissions instead of reading external storage. */
    fun isMediaPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Android 10 and later keep apps to scoped storage: no write permission is needed. */
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isAboveEqualsP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
