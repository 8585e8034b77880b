package app.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The installed-app scan: of a block list, the apps installed here come back by their labels. */
@RunWith(RobolectricTestRunner::class)
class SecureLayerTest {

    @Test
    fun blockedAppsThatAreInstalledAreReportedByLabel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.screen.recorder"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.screen.recorder"
                nonLocalizedLabel = "Screen Recorder"
            }
        })
        var found: List<String>? = null

        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            SecureLayer(app).isSecure(arrayListOf("com.not.installed", "com.screen.recorder")) { found = it }
        }
        val deadline = System.currentTimeMillis() + 5000
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Screen Recorder"), found)
    }
}
