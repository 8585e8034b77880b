package co.classplus.app.data.model.chatV2.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus: socket events and the app's own events (batch changes, refreshes) go
 * in through [send] and reach every current subscriber of [toObservable].
 */
class SocketEventRxBus {
    /**
     * toSerialized lets send run from several threads at once without breaking Rx's rule of serial
     * onNext calls.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    /** A null event (a payload that parsed to nothing) is not passed on: Rx carries no nulls. */
    fun send(event: Any?) {
        if (event != null) bus.onNext(event)
    }

    fun toObservable(): Observable<Any> = bus
}
