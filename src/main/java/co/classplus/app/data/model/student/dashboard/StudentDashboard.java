package co.classplus.app.data.model.student.dashboard;

/** The student dashboard's data; Gson fills it. */
public class StudentDashboard {
}
