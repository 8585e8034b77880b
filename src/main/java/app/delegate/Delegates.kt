/*
 * Creates a delegate whose reads fail until a value is set.
 */
package app.delegate

object Delegates {
    fun <T : Any> notNull() : ReadWriteProperty<Any?, T> = NotNullVar<T>()

}
