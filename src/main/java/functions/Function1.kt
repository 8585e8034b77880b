/*
 * Function type taking one contravariant argument and returning a covariant result R.
 */
package functions

interface Function1<in P1, out R> : Function<R> {
    fun invoke(p1: P1): R
}
