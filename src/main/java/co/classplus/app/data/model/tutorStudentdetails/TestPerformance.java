package co.classplus.app.data.model.tutorStudentdetails;

/** One test in a student's performance graph: its name and the percentage scored. */
public class TestPerformance {
    private String name;
    /**
     * No Gson names here; the setters fill both fields, and an unset percentage stays 0.
     */
    private float percentage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
