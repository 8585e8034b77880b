/*
 * Function type taking no arguments and returning a covariant result R.
 */
package functions

interface Function0<out R> : Function<R> {
    fun invoke(): R
}
