// Stand-in for the ReactiveNetwork (coroutines) library's network-observing strategies, which no
// registry serves here: each emits the device's connectivity now and again on every change.
package ru.beryukhov.reactivenetwork.network.observing.strategy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import app.provider.ContextSource
import connectivity.Connectivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Follows the networks through a callback that register puts in place; each change emits the connectivity again. */
private fun observeNetworks(
    context: Context,
    register: (ConnectivityManager, ConnectivityManager.NetworkCallback) -> Unit
): Flow<Connectivity> = callbackFlow {
    val manager = Connectivity.getConnectivityManager(context)
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(Connectivity.from(context))
        }

        override fun onLost(network: Network) {
            trySend(Connectivity.from(context))
        }
    }
    trySend(Connectivity.from(context))
    register(manager, callback)
    awaitClose { manager.unregisterNetworkCallback(callback) }
}.distinctUntilChanged()

/** Android 6 and later: follows the default network through a network callback. */
class MarshmallowNetworkObservingStrategy : ContextSource {
    // Unlike ReactiveNetwork's strategy, this one does not also listen for the device entering or
    // leaving idle (Doze) mode.
    override fun observe(context: Context): Flow<Connectivity> =
        observeNetworks(context) { manager, callback -> manager.registerDefaultNetworkCallback(callback) }
}

/** Android 5: the same, through a callback on any network. */
class LollipopNetworkObservingStrategy : ContextSource {
    override fun observe(context: Context): Flow<Connectivity> = observeNetworks(context) { manager, callback ->
        manager.registerNetworkCallback(android.net.NetworkRequest.Builder().build(), callback)
    }
}

/** Before Android 5: listens for the connectivity broadcast. */
class PreLollipopNetworkObservingStrategy : ContextSource {
    @Suppress("DEPRECATION")
    override fun observe(context: Context): Flow<Connectivity> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                trySend(Connectivity.from(context))
            }
        }
        trySend(Connectivity.from(context))
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()
}
