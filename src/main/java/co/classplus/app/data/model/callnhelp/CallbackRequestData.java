package co.classplus.app.data.model.callnhelp;

import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: the texts and icon shown once a callback is requested. */
public class CallbackRequestData {

    /**
     * Each text is null when the server leaves it out.
     */
    @SerializedName("headingText")
    private String headingText;

    @SerializedName("subHeadingText")
    private String subHeadingText;

    @SerializedName("messageIcon")
    private String messageIcon;

    public String getHeadingText() {
        return headingText;
    }

    public String getSubHeadingText() {
        return subHeadingText;
    }

    public String getMessageIcon() {
        return messageIcon;
    }
}
