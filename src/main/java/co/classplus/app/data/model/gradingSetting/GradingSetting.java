package co.classplus.app.data.model.gradingSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: the organisation's grades, each over a range of marks in percent. */
public class GradingSetting {
    /**
     * Null when the response has no "grades" key; Gson sets no empty list here.
     */
    @Expose @SerializedName("grades") private ArrayList<Grade> grades;

    public ArrayList<Grade> getGrades() { return grades; }
    public void setGrades(ArrayList<Grade> grades) { this.grades = grades; }

    /** One grade: its name and the lowest and highest percentage it covers. */
    public static class Grade {
        @Expose @SerializedName("grade") private String grade;
        /**
         * Whole percentages; a bound missing from the response reads 0.
         */
        @Expose @SerializedName("min") private int min;
        @Expose @SerializedName("max") private int max;

        public String getGrade() { return grade; }
        public void setGrade(String grade) { this.grade = grade; }
        public int getMin() { return min; }
        public void setMin(int min) { this.min = min; }
        public int getMax() { return max; }
        public void setMax(int max) { this.max = max; }
    }
}
