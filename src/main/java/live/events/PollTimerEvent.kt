/*
 * Sealed poll timer states: a tick with milliseconds remaining, or stopped.
 */
package live.events

sealed class PollTimerEvent {
    data class OnPollTimerTick(val millisUntilFinished: Long) : PollTimerEvent()
    object Stopped  : PollTimerEvent()
}
