package events

/** Sent on the app's event bus when the batch lists should reload from their first page. */
class RefreshEvent
