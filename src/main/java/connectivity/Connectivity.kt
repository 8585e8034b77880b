/*
 * Turns Android's current network state into an immutable snapshot. from resolves the system
 * ConnectivityManager, fromManager asks it for the active NetworkInfo, and fromNetworkInfo copies
 * each field into a Connectivity. When there is no manager or no active network, the default value
 * is returned: disconnected, with type -1 and names set to NONE.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

data class Connectivity(
    val state: NetworkInfo.State = NetworkInfo.State.DISCONNECTED,
    val detailedState: NetworkInfo.DetailedState? = NetworkInfo.DetailedState.IDLE,
    val type: Int = -1,
    val subType: Int = -1,
    val available: Boolean = false,
    val failover: Boolean = false,
    val roaming: Boolean = false,
    val typeName: String? = "NONE",
    val subTypeName: String? = "NONE",
    val reason: String? = "",
    val extraInfo: String? = ""
) {

    companion object Factory {

        fun from(context: Context): Connectivity {
            // The parameter type is already non-null, so this check only fires when Java passes
            // null. It then throws IllegalArgumentException instead of failing later in
            // getSystemService.
            Preconditions.checkNotNull(context, "context == null")
            val cm = getConnectivityManager(context)
            return fromManager(context, cm)
        }

        fun getConnectivityManager(context: Context): ConnectivityManager {
            return context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        fun fromNetworkInfo(networkInfo: NetworkInfo): Connectivity {
            return Connectivity(
                state = networkInfo.state,
                detailedState = networkInfo.detailedState,
                type = networkInfo.type,
                subType = networkInfo.subtype,
                available = networkInfo.isAvailable,
                failover = networkInfo.isFailover,
                roaming = networkInfo.isRoaming,
                typeName = networkInfo.typeName,
                subTypeName = networkInfo.subtypeName,
                reason = networkInfo.reason,
                extraInfo = networkInfo.extraInfo
            )
        }

        fun fromManager(
            context: Context,
            manager: ConnectivityManager?
        ): Connectivity {
            Preconditions.checkNotNull(context, "context == null")

            if (manager == null) {
                return Connectivity()
            }

            // activeNetworkInfo is null when no network is active. The Elvis branch then returns
            // the disconnected default rather than null.
            return manager.activeNetworkInfo?.let { fromNetworkInfo(it) }
                ?: return Connectivity()
        }
    }

}
