/*
 * An Error whose cause is an optional Exception, also exposed as exception.
 */
package app.mvp

class WrappedExceptionError(val exception: Exception? = null) : Error(exception)
