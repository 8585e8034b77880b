/*
 * Holds a no-op method that Java can call as a static.
 */
package app.util2

object EmptyHelper {
    @JvmStatic
    fun doNothing() {

    }
}
