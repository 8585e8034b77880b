package co.classplus.app.data.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class WebEngageUserDataResponseModel extends BaseResponseModel {

    /**
     * Null when the key is absent.
     */
    @Expose @SerializedName("data") private ArrayList<UserAttribute> data;

    public ArrayList<UserAttribute> getData() { return data; }

    /** One analytics user attribute: its key, its value as text, and the type to set it as. */
    public static class UserAttribute {
        @Expose @SerializedName("key") private String key;
        /**
         * The value is kept as text whatever its datatype says; converting it is left to the
         * reader.
         */
        @Expose @SerializedName("value") private String value;
        @Expose @SerializedName("datatype") private String datatype;

        public String getKey() { return key; }
        public String getValue() { return value; }
        public String getDatatype() { return datatype; }
    }
}
