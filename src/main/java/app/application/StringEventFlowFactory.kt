package app.application

import io.reactivex.subjects.PublishSubject

/**
 * Each call returns a new PublishSubject of String from PublishSubject.d().
 */
object StringEventFlowFactory : () -> PublishSubject<String> {

    override fun invoke(): PublishSubject<String> {
        return PublishSubject.create()
    }
}
