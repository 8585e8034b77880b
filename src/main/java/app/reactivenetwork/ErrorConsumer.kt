/*
 * Callback contract that receives an optional exception together with a text message.
 */
package app.reactivenetwork

interface ErrorConsumer {

    fun accept(throwable: Exception?, message: String)
}
