package app.dynamiccards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits for the initial delay, then ticks once when no interval is set,
 * otherwise keeps ticking every interval while the scope is active.
 */
class CoroutineTimerLoop(
    private val initialDelayMillis: Long,
    private val intervalMillis: Long,
    private val onTimerTick: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The initial delay always runs first, so a zero or negative interval still waits before its
     * single tick.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(initialDelayMillis)
        // Zero or negative interval means one tick only, never a repeating loop.
        if (intervalMillis <= 0) {
            onTimerTick()
        } else {
            // Ticks before each wait, so the first repeated tick fires right after the initial
            // delay; cancelling the scope ends the loop.
            while (scope.isActive) {
                onTimerTick()
                delay(intervalMillis)
            }
        }
    }
}
