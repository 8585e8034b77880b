package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a network to reach the server through before a call is made. */
object ChatDisabledEvent {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service, no active network, or no capabilities for it all count
        // as unavailable.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only the claimed internet capability is checked, not that the network was validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
