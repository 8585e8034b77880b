/*
 * Models the response behind a coupon's students and courses pages: the errors, and a data wrapper
 * holding one CouponStudentsModel. That model carries the coupon's name, type, totals and minimum
 * cart value, with one page of users and courses. CouponStudentDetails and CouponSelectedCourses
 * both read this same response; the first reads only the users list and the second only the
 * courses list.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import coupon.ErrorModel;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CouponStudentBaseModel extends BaseResponseModel {
    @SerializedName("errors")
    private ArrayList<ErrorModel> errors;
    @SerializedName("data")
    private CouponStudentData data;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public CouponStudentData getData() {
        return data;
    }

    /** The coupon the students or courses page belongs to. */
    public static class CouponStudentData {
        @SerializedName("coupon")
        private CouponStudentsModel coupon;

        public CouponStudentsModel getCoupon() {
            return coupon;
        }
    }

    /** A coupon with one page of its students and courses. */
    public static class CouponStudentsModel {
        @SerializedName("name")
        private String name;
        /**
         * A plain string here, unlike the CouponTypeModel label object in CouponListingModel.
         */
        @SerializedName("couponType")
        private String couponType;
        /**
         * userCount and courseCount are totals sent by the server. They are separate from the
         * sizes of the users and courses lists, which hold only one page.
         */
        @SerializedName("userCount")
        private Integer userCount;
        @SerializedName("courseCount")
        private Integer courseCount;
        /**
         * Boxed Float, so it is null when the key is absent; unbox it only after a null check.
         */
        @SerializedName("minimumCartValueAllowed")
        private Float minimumCartValueAllowed;
        @SerializedName("users")
        private ArrayList<UsersModel> users;
        @SerializedName("courses")
        private ArrayList<CoursesModel> courses;

        public String getName() {
            return name;
        }

        public String getCouponType() {
            return couponType;
        }

        public Integer getUserCount() {
            return userCount;
        }

        public Integer getCourseCount() {
            return courseCount;
        }

        public Float getMinimumCartValueAllowed() {
            return minimumCartValueAllowed;
        }

        public ArrayList<UsersModel> getUsers() {
            return users;
        }

        public ArrayList<CoursesModel> getCourses() {
            return courses;
        }
    }
}
