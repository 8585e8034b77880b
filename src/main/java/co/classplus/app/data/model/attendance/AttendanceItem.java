/*
 * Gson fills one student's attendance mark from studentId, name and isPresent. clone gives a
 * field-by-field copy, so a screen can change the copy's mark and leave the original as it was.
 */
package co.classplus.app.data.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student's attendance mark in a class. */
public class AttendanceItem implements Cloneable {

    @Expose @SerializedName("studentId") private int studentId;
    @Expose @SerializedName("name") private String name;
    /**
     * The server sends this as an int, and it is kept as an int, not a boolean.
     */
    @Expose @SerializedName("isPresent") private int isPresent;

    public int getStudentId() { return studentId; }
    public void setStudentId(int studentId) { this.studentId = studentId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIsPresent() { return isPresent; }
    public void setIsPresent(int isPresent) { this.isPresent = isPresent; }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the three fields; the copy shares the same name String reference as
        // the original.
        return super.clone();
    }
}
