/*
 * Gson model of a student's login answer: the inherited user, token and organisation fields plus
 * the student's id and linked parent records, filled from the "data" object that
 * UserLoginDetails.parseUserDetailsV2 hands to Gson when the user type is student.
 */
package co.classplus.app.data.model.login_signup_otp;

import co.classplus.app.data.model.base.ParentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The login details of a student (user type Student); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class StudentLoginDetails extends UserLoginDetails {

    @Expose @SerializedName("studentId") private int studentId;
    /**
     * Stays null when the answer has no "parents" key, because Gson leaves unmatched fields unset.
     */
    @Expose @SerializedName("parents") private ArrayList<ParentBaseModel> parents;

    public int getStudentId() { return studentId; }
    public void setStudentId(int studentId) { this.studentId = studentId; }
    public ArrayList<ParentBaseModel> getParents() { return parents; }
    public void setParents(ArrayList<ParentBaseModel> parents) { this.parents = parents; }
}
