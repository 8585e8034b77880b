/*
 * Maps the courses-tab reply: Gson fills data, then data.responseData, then its courses list, so a
 * caller reaches the courses through getData().getResponseData().getCourses(). Any of these levels
 * is null when the reply leaves it out.
 */
package co.classplus.app.data.model.studentprofile.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CoursesTabResponse extends BaseResponseModel {

    @Expose @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        @Expose @SerializedName("responseData") private ResponseData responseData;

        public ResponseData getResponseData() { return responseData; }

        /** The courses the student bought. */
        public static class ResponseData {
            @Expose @SerializedName("courses") private ArrayList<CourseModel> courses;

            public ArrayList<CourseModel> getCourses() { return courses; }
        }
    }
}
