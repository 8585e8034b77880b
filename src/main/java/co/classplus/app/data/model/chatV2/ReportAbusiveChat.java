package co.classplus.app.data.model.chatV2;

/** A server model of the API; Gson fills it. */
public class ReportAbusiveChat {
}
