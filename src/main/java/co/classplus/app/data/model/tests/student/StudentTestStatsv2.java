package co.classplus.app.data.model.tests.student;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: a student's results in one test. */
public class StudentTestStatsv2 {
    @Expose @SerializedName("scoredMarks") private double scoredMarks;
    /**
     * A missing maxMarks reads as 0, so check it before dividing; 45 of 60 gives 75%.
     */
    @Expose @SerializedName("maxMarks") private double maxMarks;
    @Expose @SerializedName("rank") private int rank;

    public double getScoredMarks() { return scoredMarks; }
    public double getMaxMarks() { return maxMarks; }
    public int getRank() { return rank; }
}
