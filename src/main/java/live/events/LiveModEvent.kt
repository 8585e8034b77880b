package live.events

/** An event of a live session that [EventBus] carries from the live-class socket to its screens. */
abstract class LiveModEvent
