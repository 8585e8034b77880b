package co.classplus.app.data.model.livesession.createSessionRM;

/** A server model of the API; Gson fills it: the live session just created or updated. */
public class CreateData {
}
