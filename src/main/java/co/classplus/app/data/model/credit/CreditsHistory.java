package co.classplus.app.data.model.credit;

/** A server model of the API; Gson fills it. */
public class CreditsHistory {
}
