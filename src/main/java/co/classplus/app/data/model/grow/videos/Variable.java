package co.classplus.app.data.model.grow.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A text field of a video template form: its title, prefilled text with its HTML tags, and whether it may be edited; Gson fills it. */
public class Variable implements Serializable {

    @Expose @SerializedName("variableName") private String variableName;
    @Expose @SerializedName("fieldTitle") private String fieldTitle;
    @Expose @SerializedName("preFilledText") private String preFilledText;
    @Expose @SerializedName("htmlStartTag") private String htmlStartTag;
    @Expose @SerializedName("htmlEndTag") private String htmlEndTag;
    /**
     * Boxed, so it is null when the server omits it. Test it with Boolean.TRUE.equals instead of
     * unboxing.
     */
    @Expose @SerializedName("editable") private Boolean editable;

    public String getVariableName() { return variableName; }
    public String getFieldTitle() { return fieldTitle; }
    public String getPreFilledText() { return preFilledText; }
    /**
     * Only the text can change; the name, title and HTML tags stay as the server sent them.
     */
    public void setPreFilledText(String preFilledText) { this.preFilledText = preFilledText; }
    public String getHtmlStartTag() { return htmlStartTag; }
    public String getHtmlEndTag() { return htmlEndTag; }
    public Boolean getEditable() { return editable; }
}
