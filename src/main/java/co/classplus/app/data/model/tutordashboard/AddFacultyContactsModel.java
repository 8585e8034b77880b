/*
 * Maps the reply to adding faculty or co-owners: under data, Gson fills the entries refused as
 * duplicates, the entries refused as invalid contacts, and the co-owners just added as NameId
 * pairs. Every list has a setter as well as a getter, so code can replace a list after parsing. A
 * list absent from the reply stays null rather than empty.
 */
package co.classplus.app.data.model.tutordashboard;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** The answer to adding faculty or co-owners: the entries that were refused, and the co-owners added. */
public class AddFacultyContactsModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private AddFacultyError addFacultyError;

    public AddFacultyError getAddFacultyError() {
        return addFacultyError;
    }

    public void setAddFacultyError(AddFacultyError addFacultyError) {
        this.addFacultyError = addFacultyError;
    }

    public static class AddFacultyError {

        /**
         * Typed as Object, so Gson keeps each entry in whatever shape the JSON has, such as a
         * string, number or map, and callers must check the type before using it.
         */
        @Expose
        @SerializedName("duplicateFaculty")
        private ArrayList<Object> duplicateFaculty;

        @Expose
        @SerializedName("invalidContacts")
        private ArrayList<Object> invalidContacts;

        @Expose
        @SerializedName("coownersDataAddedNow")
        private ArrayList<NameId> coownersDataAddedNow;

        public ArrayList<Object> getDuplicateFaculty() {
            return duplicateFaculty;
        }

        public void setDuplicateFaculty(ArrayList<Object> duplicateFaculty) {
            this.duplicateFaculty = duplicateFaculty;
        }

        public ArrayList<Object> getInvalidContacts() {
            return invalidContacts;
        }

        public void setInvalidContacts(ArrayList<Object> invalidContacts) {
            this.invalidContacts = invalidContacts;
        }

        public ArrayList<NameId> getCoownersDataAddedNow() {
            return coownersDataAddedNow;
        }

        public void setCoownersDataAddedNow(ArrayList<NameId> coownersDataAddedNow) {
            this.coownersDataAddedNow = coownersDataAddedNow;
        }
    }
}
