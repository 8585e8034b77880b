package co.classplus.app.data.model.livesession

/** The tutor's answer to a student's hand raise (a HandRaiseStatus name), sent to that student. */
class HandRaiseMessage(val message: String?, val userId: String?)
