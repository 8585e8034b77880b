package co.classplus.app.data.model.student.dashboard;

/** One test of a student's batch: its name, maximum marks and the percentage scored. */
public class StudentBatchTest {
    private String testName;
    private Float maxMarks;
    private float percentage;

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
}
