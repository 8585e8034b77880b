/*
 * Reports which of a given list of package names are installed, naming each by its display label.
 * isSecure builds a package-name-to-label map on the IO dispatcher and keeps the requested names
 * found in it, in input order with duplicates kept. It then swaps each for its label and hands the
 * list to the callback on the main dispatcher.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecureLayer(val context: Context) {

    fun getInstalledPackages(): Map<String, String> {
        val packages = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Sized to the number of installed applications, since each one adds exactly one entry.
        val map = HashMap<String, String>(packages.size)
        packages.forEach {
            map[it.packageName] = context.packageManager.getApplicationLabel(it).toString()
        }
        return map
    }

    suspend fun isSecure(packages: ArrayList<String>, callback: SecureCallback) {
        withContext(Dispatchers.IO) {
            val installedPackages = getInstalledPackages()
            val usefulPackages = packages.filter { installedPackages.containsKey(it) }
            // After the filter every name has a map entry, so the fallback to the raw package name
            // is not reached.
            val usefulPackageNames = usefulPackages.map { installedPackages[it] ?: it }
            withContext(Dispatchers.Main) {
                callback.onResult(usefulPackageNames)
            }
        }
    }

    fun interface SecureCallback {
        fun onResult(apps: List<String>)
    }
}
