/*
 * Gson reads "data" into StudentList and its "students" array into a list of StudentBaseModel. The
 * students list starts empty, so getStudents() is non-null when "students" is absent, though an
 * explicit JSON null replaces it. studentsList itself has no default and can be null.
 */
package co.classplus.app.data.model.studentlist;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.StudentBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class StudentListModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private StudentList studentsList;

    public StudentList getStudentsList() {
        return studentsList;
    }

    public static class StudentList {

        @Expose
        @SerializedName("students")
        private ArrayList<StudentBaseModel> students = new ArrayList<>();

        public ArrayList<StudentBaseModel> getStudents() {
            return students;
        }
    }
}
