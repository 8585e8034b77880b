/*
 * Single no-argument completion callback, so implementers receive no result data.
 */
package app.dynamiccards

interface OnFinishedListener {
    fun onFinished()
}
