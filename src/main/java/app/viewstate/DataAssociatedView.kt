/*
 * Pairs a value of any type with a flag saying whether to show it.
 */
package app.viewstate

data class DataAssociatedView<T>(val toShow: Boolean, val data: T) {
}
