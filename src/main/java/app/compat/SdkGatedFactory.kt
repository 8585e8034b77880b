package app.compat

import app.random.ThreadLocalRandomProvider
import platform.PlatformDefaults
import random.Factory

/**
 * [PlatformDefaults] that supplies a [ThreadLocalRandomProvider] on API 24 and above,
 * or when the SDK level cannot be determined; on older SDKs it falls back to the base
 * implementation.
 *
 * Reads [android.os.Build.VERSION.SDK_INT] reflectively; a missing or non-positive value
 * counts as an unknown SDK level.
 */
open class SdkGatedFactory : PlatformDefaults() {

    private fun isSdkAtLeast(level: Int): Boolean {
        // Null means SDK_INT could not be read, which happens off Android or when reflection
        // fails.
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= level // unknown SDK counts as new enough
    }

    override fun defaultFactory(): Factory =
        if (isSdkAtLeast(24)) {
            ThreadLocalRandomProvider()
        } else {
            super.defaultFactory()
        }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            val buildVersion = Class.forName("android.os.Build\$VERSION")
            buildVersion.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
