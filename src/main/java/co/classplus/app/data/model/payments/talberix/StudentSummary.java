package co.classplus.app.data.model.payments.talberix;

/** A student's fee summary; Gson fills it. */
public class StudentSummary {
}
