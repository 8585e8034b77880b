package co.classplus.app.data.model.liveClasses;

/** A server model of the API; Gson fills it: the details of one live session. */
public class LiveSessionResponse {
}
