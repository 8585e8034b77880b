/*
 * Holds the server's reply after faculty are added to a course. Gson reads the "data" object into
 * the nested model, and its "invalidContacts" array is kept as a list of untyped objects.
 */
package co.classplus.app.data.model.videostore.overview.faculty;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** The answer to adding a course's faculty: the contacts that could not be added. */
public class FacultyAddedResponseModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private FacultyAddedDataModel facultyAddedDataModel;

    public FacultyAddedDataModel getFacultyAddedDataModel() {
        return facultyAddedDataModel;
    }

    public static class FacultyAddedDataModel {
        @Expose
        @SerializedName("invalidContacts")
        private ArrayList<Object> invalidContactsList;

        /**
         * Null when the reply has no "invalidContacts". The elements are whatever Gson builds for
         * untyped JSON, such as maps, strings or numbers.
         */
        public ArrayList<Object> getInvalidContactsList() {
            return invalidContactsList;
        }
    }
}
