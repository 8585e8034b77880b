/*
 * Describes one scheduled class as Gson decodes it, with attendance fields alongside the schedule.
 * Implementing Serializable lets a Timing be put in a Bundle or Intent as a serializable extra.
 * The three-argument constructor builds a bare timing from a day and two times. Date, the one-time
 * flag and the class name are the only fields with setters, so they are the only ones code can
 * change after construction.
 */
package co.classplus.app.data.model.batch.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One class of a batch: its weekday or date, its start and end, subject and faculty; Gson fills it. */
public class Timing implements Serializable {

    /**
     * The int fields default to 0 when their key is absent, so 0 can't be told apart from a sent
     * zero; the String fields stay null.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("classId") private int classId;
    @Expose @SerializedName("day") private int day;
    @Expose @SerializedName("start") private String start;
    @Expose @SerializedName("end") private String end;
    @Expose @SerializedName("subjectName") private String subjectName;
    @Expose @SerializedName("facultyName") private String facultyName;
    @Expose @SerializedName("facultyImageUrl") private String facultyImageUrl;
    @Expose @SerializedName("isOneTimeClass") private int isOneTimeClass;
    /**
     * The field is named date, but the annotation maps it to the JSON key "classDate". Renaming
     * the field is harmless; changing the annotation breaks decoding.
     */
    @Expose @SerializedName("classDate") private String date;
    @Expose @SerializedName("className") private String className;
    @Expose @SerializedName("canTakeAttendance") private int canTakeAttendance;
    @Expose @SerializedName("marked") private int marked;
    @Expose @SerializedName("presentStudents") private int presentStudents;
    @Expose @SerializedName("totalStudents") private int totalStudents;

    /**
     * Leaves every field at its default, 0 or null.
     */
    public Timing() {
    }

    /**
     * Sets only day, start and end. The ids and attendance counts stay 0, and the names and date
     * stay null.
     */
    public Timing(int day, String start, String end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public int getId() { return id; }
    public int getClassId() { return classId; }
    public int getDay() { return day; }
    public String getStart() { return start; }
    public String getEnd() { return end; }
    public String getSubjectName() { return subjectName; }
    public String getFacultyName() { return facultyName; }
    public String getFacultyImageUrl() { return facultyImageUrl; }
    public int getIsOneTimeClass() { return isOneTimeClass; }
    public void setIsOneTimeClass(int isOneTimeClass) { this.isOneTimeClass = isOneTimeClass; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public int getCanTakeAttendance() { return canTakeAttendance; }
    public int getMarked() { return marked; }
    public int getPresentStudents() { return presentStudents; }
    public int getTotalStudents() { return totalStudents; }
}
