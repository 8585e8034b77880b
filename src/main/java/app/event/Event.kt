package app.event

/** A one-off result for a screen: whether the call succeeded, and what it returned. */
class Event<T>(val isSuccess: Boolean, val data: T?)
