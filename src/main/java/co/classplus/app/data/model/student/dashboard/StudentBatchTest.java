/*
 * The fields carry no @SerializedName, so any JSON mapped onto this class must use these exact
 * field names. Only the test name, maximum marks, percentage and scored marks have setters; every
 * other field is read-only here.
 */
package co.classplus.app.data.model.student.dashboard;

/** One test of a student's batch: its name, maximum marks and the percentage scored. */
public class StudentBatchTest {
    private String testName;
    /**
     * maxMarks and scoredMarks are boxed Float and stay null when unset, while percentage is a
     * primitive float that reads as 0.0. Dividing scoredMarks by maxMarks therefore needs both to
     * be non-null and maxMarks to be non-zero.
     */
    private Float maxMarks;
    private float percentage;
    /** The rest of a test row of the profile's performance tab. */
    private String tutorName;
    /**
     * testType is a primitive int that defaults to 0, while onlineTestType is an Integer and may
     * be null.
     */
    private int testType;
    private Integer onlineTestType;
    private String batchName;
    private String courseName;
    private String startTime;
    private String endTime;
    private Float scoredMarks;

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public Float getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(Float maxMarks) {
        this.maxMarks = maxMarks;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getTutorName() {
        return tutorName;
    }

    public int getTestType() {
        return testType;
    }

    public Integer getOnlineTestType() {
        return onlineTestType;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Float getScoredMarks() {
        return scoredMarks;
    }

    public void setScoredMarks(Float scoredMarks) {
        this.scoredMarks = scoredMarks;
    }
}
