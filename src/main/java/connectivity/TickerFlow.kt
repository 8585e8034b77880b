/*
 * Emits Unit from a java.util.Timer thread every period milliseconds, starting after initialDelay.
 * Closing the flow cancels the timer through awaitClose.
 */
package connectivity

import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun tickerFlow(period: Long, initialDelay: Long): Flow<Unit> = callbackFlow {
    require(period > 0)
    // A zero delay is allowed. A negative delay or a period of zero or less makes require throw
    // IllegalArgumentException.
    require(initialDelay > -1)

    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            trySend(Unit)
        }
    }, initialDelay, period)
    awaitClose { timer.cancel() }
}
