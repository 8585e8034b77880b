package co.classplus.app.data.model.studentprofile.Assignment;

/** A server model of the API; Gson fills it. */
public class AssignmentModel {
}
