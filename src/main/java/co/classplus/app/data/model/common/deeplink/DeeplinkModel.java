/*
 * Holds a deep link as Gson reads it from JSON: a target screen string, numbered string
 * parameters, tracking and source strings, and two JsonObject payloads left unparsed. Every field
 * has a getter and a setter, so code can build or edit a link before using it. It is Parcelable,
 * and both writing and re-creation go through JsonParcelCreator.
 */
package co.classplus.app.data.model.common.deeplink;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Where a tap leads: the screen and its parameters, as the server sends them. */
public class DeeplinkModel implements android.os.Parcelable {

    /**
     * The screen value is kept as sent, with no check here against a known set, and is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("screen")
    private String screen;

    @Expose
    @SerializedName("paramOne")
    private String paramOne;

    @Expose
    @SerializedName("paramTwo")
    private String paramTwo;

    @Expose
    @SerializedName("paramThree")
    private String paramThree;

    @Expose
    @SerializedName("paramFour")
    private String paramFour;

    @Expose
    @SerializedName("paramFive")
    private String paramFive;

    @Expose
    @SerializedName("paramTracking")
    private String paramTracking;

    /**
     * paramList stays a raw JsonObject, so its inner keys are read only when code converts it, for
     * example into ParamList; a missing key gives null, not an empty object.
     */
    @Expose
    @SerializedName("paramList")
    private JsonObject paramList;

    @Expose
    @SerializedName("variables")
    private JsonObject variables;

    @Expose
    @SerializedName("paramSource")
    private String paramSource;

    @Expose
    @SerializedName("clickSource")
    private String clickSource;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getParamOne() {
        return paramOne;
    }

    public void setParamOne(String paramOne) {
        this.paramOne = paramOne;
    }

    public String getParamTwo() {
        return paramTwo;
    }

    public void setParamTwo(String paramTwo) {
        this.paramTwo = paramTwo;
    }

    public String getParamThree() {
        return paramThree;
    }

    public void setParamThree(String paramThree) {
        this.paramThree = paramThree;
    }

    public String getParamFour() {
        return paramFour;
    }

    public void setParamFour(String paramFour) {
        this.paramFour = paramFour;
    }

    public String getParamFive() {
        return paramFive;
    }

    public void setParamFive(String paramFive) {
        this.paramFive = paramFive;
    }

    public String getParamTracking() {
        return paramTracking;
    }

    public void setParamTracking(String paramTracking) {
        this.paramTracking = paramTracking;
    }

    public JsonObject getParamList() {
        return paramList;
    }

    public void setParamList(JsonObject paramList) {
        this.paramList = paramList;
    }

    public JsonObject getVariables() {
        return variables;
    }

    public void setVariables(JsonObject variables) {
        this.variables = variables;
    }

    public String getParamSource() {
        return paramSource;
    }

    public void setParamSource(String paramSource) {
        this.paramSource = paramSource;
    }

    /**
     * paramSeven sits among the accessors but is an ordinary exposed field; Gson fills it the same
     * way, since field order does not affect the mapping.
     */
    @Expose
    @SerializedName("paramSeven")
    private String paramSeven;

    public String getParamSeven() {
        return paramSeven;
    }

    public void setParamSeven(String paramSeven) {
        this.paramSeven = paramSeven;
    }

    public String getClickSource() {
        return clickSource;
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    /** Travels in an intent as its JSON, the form the server sends. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writing goes through JsonParcelCreator, and CREATOR below reads with the same class, so
        // the two must change together or a parcelled link cannot be read back.
        co.classplus.app.data.model.JsonParcelCreator.write(dest, this);
    }

    /**
     * The creator is given DeeplinkModel.class, which tells it which type to rebuild from the
     * parcel.
     */
    public static final Creator<DeeplinkModel> CREATOR = new co.classplus.app.data.model.JsonParcelCreator<>(DeeplinkModel.class);
}
