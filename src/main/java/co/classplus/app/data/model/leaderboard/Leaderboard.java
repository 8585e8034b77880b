package co.classplus.app.data.model.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: one student's row of a test's leaderboard. */
public class Leaderboard {
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /** -1 for a student not ranked (no attempt). */
    @Expose @SerializedName("rank") private int rank = -1;
    /**
     * Boxed, so a student with no score has null here, while rank alone uses -1. Check for null
     * before unboxing.
     */
    @Expose @SerializedName("scoredMarks") private Double scoredMarks;
    @Expose @SerializedName("accuracy") private Double accuracy;
    /**
     * Kept as the String the server sends; no unit is parsed here.
     */
    @Expose @SerializedName("duration") private String duration;

    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
    public int getRank() { return rank; }
    public Double getScoredMarks() { return scoredMarks; }
    public Double getAccuracy() { return accuracy; }
    public String getDuration() { return duration; }
}
