package app.params

/** The parameters a live session was opened with (JoinHmsSessionViewModel keeps them for the live room). */
class ParamsModel
