/*
 * Ordinals follow declaration order, so inserting or reordering constants changes the ints already
 * exchanged.
 */
package app.livesession.model

/**
 * Kinds of rows in the live room's chat and states of a participant's hand raise; the ordinals
 * travel as plain ints (view types, request statuses).
 */
enum class MessageType {
    INCOMING_MESSAGE,
    OUTGOING_MESSAGE,
    JOINED,
    LEFT,
    ACCEPTED,
    REJECTED
}
