/*
 * Decodes a bundle-recommendation answer. "data" fills BundleData, and "errors" fills a list of
 * ErrorModel beside it. Courses arrive as lists of lists of Key, with a Heading and an Emblem for
 * display; this Emblem is the class's own nested type.
 */
package co.classplus.app.data.model.bundlerecommendation;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import coupon.ErrorModel;
import java.util.ArrayList;

/** A server model of the API; Gson fills it: the courses recommended with a course, or errors. */
public class BaseBundleModel extends BaseResponseModel {

    @SerializedName("errors") private ArrayList<ErrorModel> errors;
    @SerializedName("data") private BundleData data;

    public ArrayList<ErrorModel> getErrors() { return errors; }
    public BundleData getData() { return data; }

    /** The bundle's groups of courses (keys), the other groups (value), and their headings. */
    public static class BundleData {
        /**
         * Each inner list is one group of courses. An empty outer list means no groups; null means
         * the key was missing.
         */
        @SerializedName("keys") private ArrayList<ArrayList<Key>> keys;
        @SerializedName("value") private ArrayList<ArrayList<Key>> value;
        @SerializedName("heading") private Heading heading;
        @SerializedName("divisionEmblem") private Emblem divisionEmblem;

        public ArrayList<ArrayList<Key>> getKeys() { return keys; }
        public ArrayList<ArrayList<Key>> getValue() { return value; }
        public Heading getHeading() { return heading; }
        public Emblem getDivisionEmblem() { return divisionEmblem; }
    }

    public static class Heading {
        @SerializedName("text") private String text;
        @SerializedName("emblem") private Emblem emblem;

        public String getText() { return text; }
        public Emblem getEmblem() { return emblem; }
    }

    /**
     * Distinct from BatchDetailsModel.Emblem; only its text is decoded.
     */
    public static class Emblem {
        @SerializedName("text") private String text;

        public String getText() { return text; }
    }
}
