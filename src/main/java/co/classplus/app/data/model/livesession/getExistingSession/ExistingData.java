package co.classplus.app.data.model.livesession.getExistingSession;

/** A server model of the API; Gson fills it: the live session already running for a course. */
public class ExistingData {
}
