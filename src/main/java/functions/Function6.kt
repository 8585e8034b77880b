/*
 * Function type over six contravariant parameters and a covariant result R, with no members beyond
 * Function.
 */
package functions

interface Function6 <in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>
