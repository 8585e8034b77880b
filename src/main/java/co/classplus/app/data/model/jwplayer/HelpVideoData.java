/*
 * Carries a help video's display text and link between the server's JSON and the screens. Each
 * field is read from the JSON key of the same name, and the setters let callers fill or change a
 * field by hand.
 */
package co.classplus.app.data.model.jwplayer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A help video the organisation offers for a screen: its type, title, button text and link. */
public class HelpVideoData {

    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("buttonText") private String buttonText;
    /**
     * Stays null when the JSON has no videoUrl key.
     */
    @Expose @SerializedName("videoUrl") private String videoUrl;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
}
