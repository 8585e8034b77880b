package co.classplus.app.data.model.homework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: one page of a homework's students and their submissions. */
public class AssignmentStudentDetailsModel {
    /**
     * Null when the page has no "students" key; nothing here defaults it to an empty list.
     */
    @Expose @SerializedName("students") private ArrayList<AssignmentStudentInfoModel> students;

    public ArrayList<AssignmentStudentInfoModel> getStudents() { return students; }
    public void setStudents(ArrayList<AssignmentStudentInfoModel> students) { this.students = students; }
}
