/*
 * Turns an optional Exception into an Error that carries it as cause.
 */
package app.mvp

class ErrorWrapper(exception: Exception? = null) : Error(exception)
