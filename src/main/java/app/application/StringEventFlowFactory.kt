package app.application

import io.reactivex.subjects.PublishSubject as a_2

/**
 * Each call returns a new a_2 of String from a_2.d().
 */
object StringEventFlowFactory : () -> a_2<String> {

    override fun invoke(): a_2<String> {
        return a_2.create()
    }
}
