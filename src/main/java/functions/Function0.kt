package functions

import kotlin.Function as BaseFunction

/**
 * Zero-argument function type; out R lets subtype results substitute safely.
 */
interface Function0<out R> : BaseFunction<R> {
    fun invoke(): R
}
