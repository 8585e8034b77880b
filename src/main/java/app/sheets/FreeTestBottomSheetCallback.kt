/*
 * Receives the start, end and attempt values chosen in these bottom sheets.
 */
package app.sheets

interface FreeTestBottomSheetCallback {
	fun onStartSelected(text: String, millis: Long)
	fun onEndSelected(text: String, millis: Long)
	fun onAttemptsSelected(text: String)
}
