package co.classplus.app.data.model.student;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer to adding students: when some could not be added, what the app shows about them. */
public class AddStudentErrorModel extends BaseResponseModel {

    /**
     * When the response has no "data" key, the initial empty AddStudentError stays, so
     * getErrorModel() returns null rather than the outer getter failing.
     */
    @Expose
    @SerializedName("data")
    private AddStudentError addStudentError = new AddStudentError();

    public AddStudentError getAddStudentError() {
        return addStudentError;
    }

    public static class AddStudentError {
        @Expose
        @SerializedName("errorModel")
        private StudentErrorModel errorModel;

        /**
         * Null when the server sent no "errorModel".
         */
        public StudentErrorModel getErrorModel() {
            return errorModel;
        }
    }
}
