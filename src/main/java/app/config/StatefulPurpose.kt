/*
 * Immutable value pairing a boolean state with an optional purpose string.
 */
package app.config

data class StatefulPurpose(
    val state: Boolean,
    val purpose: String?,
)
