/*
 * Callback reporting acceptance or rejection, each with a message string.
 */
package app.callbacks

interface StringActionListener {
    fun onAccept(msg: String)
    fun onReject(msg: String)
}
