package events

import live.events.LiveModEvent

/** The tutor turned the students' chat off from the live room's settings panel. */
class ChatDisabledEvent : LiveModEvent()
