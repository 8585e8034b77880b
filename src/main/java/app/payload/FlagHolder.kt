/*
 * Wraps one optional Boolean flag that defaults to false but may be null.
 */
package app.payload

class FlagHolder(val flag: Boolean? = false)
