package co.classplus.app.data.model.studentprofile.info;

/** A server model of the API; Gson fills it. */
public class InfoItemModel {
}
