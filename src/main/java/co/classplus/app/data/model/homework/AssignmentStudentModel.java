/*
 * Wraps one page of a homework's students in the shared response envelope, with Gson reading the
 * body's "data" object into the nested details model that holds the student list.
 */
package co.classplus.app.data.model.homework;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class AssignmentStudentModel extends BaseResponseModel {
    /**
     * Stays null when the response has no "data" key.
     */
    @Expose @SerializedName("data") private AssignmentStudentDetailsModel data;

    public AssignmentStudentDetailsModel getData() { return data; }
    public void setData(AssignmentStudentDetailsModel data) { this.data = data; }
}
