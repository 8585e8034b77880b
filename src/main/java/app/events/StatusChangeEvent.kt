package app.events

/** An app event on the rx bus: a course's like status changed (null: unknown). */
class StatusChangeEvent(val value: Boolean?)
