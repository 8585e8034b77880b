package co.classplus.app.data.model.utm;

/** A server model of the API; Gson fills it. */
public class UtmModel {
}
