/*
 * Wraps one student's results in a test under the reply's data key; the setter lets code put in a
 * StudentTestStatsv2 it built itself in place of what Gson read.
 */
package co.classplus.app.data.model.tests.student;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class StudentTestStatsModelv2 extends BaseResponseModel {
    @Expose @SerializedName("data") private StudentTestStatsv2 studentTestStats;

    public StudentTestStatsv2 getStudentTestStats() { return studentTestStats; }
    public void setStudentTestStats(StudentTestStatsv2 studentTestStats) { this.studentTestStats = studentTestStats; }
}
