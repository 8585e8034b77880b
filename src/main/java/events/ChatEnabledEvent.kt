package events

import live.events.LiveModEvent

/** The tutor turned the students' chat on from the live room's settings panel. */
class ChatEnabledEvent : LiveModEvent()
