package live.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

/**
 * Sends each event to both an Rx subject and a coroutine channel.
 */
class EventBus {
    val events = Channel<LiveModEvent>(Channel.UNLIMITED)
    private val eventSubject = PublishSubject.create<LiveModEvent>()

    fun getEventFlow(): Observable<LiveModEvent> = eventSubject

    // Publishes to the Rx subject right away and to the channel from a coroutine
    fun send(liveEvent: LiveModEvent) {
        eventSubject.onNext(liveEvent)
        // Rx subscribers see the event first. The unlimited channel means this send never suspends
        // for capacity.
        MainScope().launch {
            events.send(liveEvent)
        }
    }
}
