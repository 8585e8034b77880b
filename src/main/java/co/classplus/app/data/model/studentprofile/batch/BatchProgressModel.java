/*
 * The same class serves as the response wrapper, whose responseData holds the list, and as each
 * batch in that list. A batch's own responseData stays null when its JSON item has no such key.
 * Each batch carries identity, course and category text, int flags, a creation date and a nested
 * Attendance with two counts.
 */
package co.classplus.app.data.model.studentprofile.batch;

/** A server model of the API; Gson fills it. */
public class BatchProgressModel {

    @com.google.gson.annotations.SerializedName("responseData")
    private java.util.ArrayList<BatchProgressModel> responseData;

    public java.util.ArrayList<BatchProgressModel> getResponseData() {
        return responseData;
    }

    @com.google.gson.annotations.SerializedName("batchId")
    private int batchId;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    public int getBatchId() {
        return batchId;
    }

    public String getName() {
        return name;
    }

    @com.google.gson.annotations.SerializedName("batchCode")
    private String batchCode;

    @com.google.gson.annotations.SerializedName("courseName")
    private String courseName;

    @com.google.gson.annotations.SerializedName("categoryName")
    private String categoryName;

    /**
     * hasPermission and isActive are primitive ints, so a missing key reads as 0, the same as an
     * explicit 0.
     */
    @com.google.gson.annotations.SerializedName("hasPermission")
    private int hasPermission;

    @com.google.gson.annotations.SerializedName("isActive")
    private int isActive;

    @com.google.gson.annotations.SerializedName("createdDate")
    private String createdDate;

    /**
     * Maps the JSON key "attendance". getAttendace() returns null when that key is missing, so
     * check it before reading the counts.
     */
    @com.google.gson.annotations.SerializedName("attendance")
    private Attendance attendace;

    public String getBatchCode() {
        return batchCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getHasPermission() {
        return hasPermission;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Attendance getAttendace() {
        return attendace;
    }

    /** The student's attendance in the batch: classes attended of the classes held. */
    public static class Attendance {
        @com.google.gson.annotations.SerializedName("classesAttended")
        private int classesAttended;

        /**
         * Both counts default to 0. Attending 8 of 10 classes gives 80%, but a totalClasses of 0
         * must be checked before dividing.
         */
        @com.google.gson.annotations.SerializedName("totalClasses")
        private int totalClasses;

        public int getClassesAttended() {
            return classesAttended;
        }

        public int getTotalClasses() {
            return totalClasses;
        }
    }
}
