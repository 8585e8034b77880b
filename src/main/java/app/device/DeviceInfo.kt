package app.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView

/**
 * Versions of the platform, the system WebView and Chrome that go with every analytics event,
 * and the one-line form of an event's properties for the log. A version that cannot be read is
 * an empty string.
 */
object DeviceInfo {

    fun androidVersion(): String = Build.VERSION.RELEASE ?: ""

    fun webViewVersion(ctx: Context): String = try {
        // getCurrentWebViewPackage exists from API 26; older releases read the WebView package's
        // version by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebView.getCurrentWebViewPackage()?.versionName ?: ""
        } else {
            packageVersion(ctx, "com.google.android.webview")
        }
    } catch (e: Exception) {
        ""
    }

    fun chromeVersion(ctx: Context): String = packageVersion(ctx, "com.android.chrome")

    /** The properties sorted by key, as `{key=value, ...}`. */
    fun describe(properties: Map<String, Any?>): String =
        properties.toSortedMap().entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }

    /**
     * An app that is not installed gives an empty string; other exceptions reach the caller.
     */
    private fun packageVersion(ctx: Context, packageName: String): String = try {
        ctx.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
