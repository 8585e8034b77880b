package app.session

/** The live session that was joined (JoinHmsSessionViewModel keeps it for the live room). */
class SessionInfo
