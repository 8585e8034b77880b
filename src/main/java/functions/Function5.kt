/*
 * Function type over five contravariant parameters and a covariant result R, with no members
 * beyond Function.
 */
package functions

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
