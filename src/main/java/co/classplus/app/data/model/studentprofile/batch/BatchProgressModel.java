package co.classplus.app.data.model.studentprofile.batch;

/** A server model of the API; Gson fills it. */
public class BatchProgressModel {
}
