// Stand-in for the ReactiveNetwork library's internet-observing settings and strategy, which no
// registry serves here: probes a host over HTTP and emits whether it answered as expected.
package network.connectivity

import app.config.AppEnvironment
import app.reactivenetwork.ErrorConsumer
import app.util.Logger
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Checks whether a host answers: one HTTP GET per check, retried, every interval. */
open class ConnectivityProbe(private val intervalMs: Long = 2000) {

    open fun probe(
        maxRetries: Int, timeoutMs: Int, host: String, port: Int, readTimeoutMs: Int,
        expectedStatus: Int, errorHandler: ErrorConsumer
    ): Flow<Boolean> = flow {
        while (true) {
            emit(isReachable(maxRetries, timeoutMs, host, port, readTimeoutMs, expectedStatus, errorHandler))
            delay(intervalMs)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    /** True when a GET to host:port answers with expectedStatus within the timeouts. */
    fun isReachable(
        maxRetries: Int, timeoutMs: Int, host: String, port: Int, readTimeoutMs: Int,
        expectedStatus: Int, errorHandler: ErrorConsumer
    ): Boolean {
        val base = URL(host)
        val url = URL(base.protocol, base.host, if (port > 0) port else base.port, base.file)
        repeat(maxOf(1, maxRetries)) {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = timeoutMs
                connection.readTimeout = readTimeoutMs
                connection.useCaches = false
                try {
                    if (connection.responseCode == expectedStatus) return true
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                errorHandler.accept(e, "Could not reach $host")
            }
        }
        return false
    }
}

/** The probe's settings; [Defaults] probes the app's server (the app.server setting). */
class ConnectivityConfig(
    val httpClient: ConnectivityProbe,
    val maxRetries: Int,
    val timeoutMs: Int,
    val url: String,
    val port: Int,
    val readTimeoutMs: Int,
    val expectedStatus: Int,
    val errorHandler: ErrorConsumer
) {
    object Defaults {
        fun create(): ConnectivityConfig {
            val server = URL(AppEnvironment.serverUrl)
            return ConnectivityConfig(
                httpClient = ConnectivityProbe(),
                maxRetries = 3,
                timeoutMs = 2000,
                url = AppEnvironment.serverUrl,
                port = server.port,
                readTimeoutMs = 2000,
                expectedStatus = 200,
                errorHandler = object : ErrorConsumer {
                    override fun accept(throwable: Exception?, message: String) {
                        Logger.debug("Connectivity", message)
                    }
                }
            )
        }
    }
}
