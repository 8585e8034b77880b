package co.classplus.app.data.model.safetynet;

/** A server model of the API; Gson fills it. */
public class SafetynetData {
}
