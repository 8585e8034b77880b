/*
 * Holds one survey question the server sends, together with its options. The options list starts
 * empty, so getOptions() is not null when the key is missing; isRequired is a primitive and reads
 * false when absent.
 */
package co.classplus.app.data.model.survey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: one survey question (input, single or multi select). */
public class SurveyQuestionModel {

    /**
     * The JSON key is _id; the Java name is id.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("type")
    private String type;
    @SerializedName("isRequired")
    private boolean isRequired;
    @SerializedName("placeholder")
    private String placeholder;
    /**
     * Read as sent; nothing in this class writes it.
     */
    @SerializedName("answerText")
    private String answerText;
    @SerializedName("options")
    private ArrayList<SurveyQuestionOptions> options = new ArrayList<>();

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public String getType() { return type; }
    public boolean isRequired() { return isRequired; }
    public String getPlaceholder() { return placeholder; }
    public String getAnswerText() { return answerText; }
    public ArrayList<SurveyQuestionOptions> getOptions() { return options; }
}
