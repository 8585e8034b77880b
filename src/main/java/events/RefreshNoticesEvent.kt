package events

/** Sent on the app's event bus when the notice lists should reload (the notice history screen listens). */
class RefreshNoticesEvent
