package co.classplus.app.ui.livesession.ui.session

/** A student's hand raise in a live session, as the room's metadata and messages carry it by name. */
enum class HandRaiseStatus {
    HR_NONE,
    HR_REQ,
    HR_ACC,
    HR_REQ_REJ,
    HR_REQ_WITHDRAW,
    HR_REQ_ACC_WITHDRAW,
    HANDRAISE_DISABLED
}
