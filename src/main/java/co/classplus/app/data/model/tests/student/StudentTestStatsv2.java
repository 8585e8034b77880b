package co.classplus.app.data.model.tests.student;

/** A server model of the API; Gson fills it: a student's results in one test. */
public class StudentTestStatsv2 {
}
