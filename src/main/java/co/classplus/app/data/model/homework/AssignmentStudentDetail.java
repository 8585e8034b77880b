package co.classplus.app.data.model.homework;

/** A server model of the API; Gson fills it: a student's homework submission. */
public class AssignmentStudentDetail {
}
