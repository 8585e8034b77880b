/*
 * Offers two kinds of observation. observeDefault and observeStrategy run a ConnectivityProbe with
 * retry, timeout, host, port and expected-status settings and return its Flow<Boolean>.
 * observeNetwork and observeNetworkWith pick a platform strategy and return a Flow<Connectivity>
 * of network snapshots. Both paths validate their strategy before using it.
 */
package connectivity

import android.content.Context
import app.reactivenetwork.ErrorConsumer
import kotlinx.coroutines.flow.Flow
import network.connectivity.ConnectivityConfig
import network.connectivity.ConnectivityProbe
import app.provider.ContextSource
import ru.beryukhov.reactivenetwork.network.observing.strategy.MarshmallowNetworkObservingStrategy
import ru.beryukhov.reactivenetwork.network.observing.strategy.PreLollipopNetworkObservingStrategy
import ru.beryukhov.reactivenetwork.network.observing.strategy.LollipopNetworkObservingStrategy

class ReactiveNetwork {
    fun checkStrategy(strategy: ConnectivityProbe) {
        Preconditions.checkNotNull(strategy, "strategy == null")
    }

    fun observeDefault(): Flow<Boolean> {
        val d = ConnectivityConfig.Defaults.create()
        // Every probe setting comes from a single ConnectivityConfig.Defaults.create() result, and
        // its url field is passed as the host argument.
        return observeStrategy(d.httpClient, d.maxRetries, d.timeoutMs, d.url, d.port, d.readTimeoutMs, d.expectedStatus, d.errorHandler)
    }

    fun observeStrategy(
        strategy: ConnectivityProbe,
        maxRetries: Int,
        timeoutMs: Int,
        host: String,
        port: Int,
        readTimeoutMs: Int,
        expectedStatus: Int,
        errorHandler: ErrorConsumer
    ): Flow<Boolean> {
        checkStrategy(strategy)
        return strategy.probe(
            maxRetries,
            timeoutMs,
            host,
            port,
            readTimeoutMs,
            expectedStatus,
            errorHandler
        )
    }

    fun observeNetwork(
        context: Context
    ): Flow<Connectivity> {
        // The Marshmallow test must come first. A device at API 23 or later also passes the
        // Lollipop test, so reversing the order would never select the Marshmallow strategy.
        val st =
            if (Preconditions.isMarshmallowOrLater) MarshmallowNetworkObservingStrategy()
            else if (Preconditions.isLollipopOrLater) LollipopNetworkObservingStrategy()
            else PreLollipopNetworkObservingStrategy()
        return observeNetworkWith(context, st)
    }

    fun observeNetworkWith(
        context: Context, strategy: ContextSource
    ): Flow<Connectivity> {
        Preconditions.checkNotNull(context, "context == null")
        Preconditions.checkNotNull(strategy, "strategy == null")
        return strategy.observe(context)
    }

    companion object
}
