package co.classplus.app.data.model.grow.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A video template of the catalogue that a form is opened for; Gson fills it. */
public class VideoTemplate {

    /**
     * The only field read from a catalogue entry; Gson ignores the entry's other keys.
     */
    @Expose @SerializedName("templateId") private String templateId;

    public String getTemplateId() { return templateId; }
}
