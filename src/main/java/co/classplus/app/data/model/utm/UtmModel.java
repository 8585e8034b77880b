/*
 * Holds the five utm_ campaign parameters and an anid value of the link that brought a user in,
 * under the same JSON names Gson reads and writes. Every field is a plain string with a getter and
 * a setter and no checks, so any of them may be null. Implementing Serializable lets the whole
 * object go into an Intent extra or a Bundle as one value.
 */
package co.classplus.app.data.model.utm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Where an install or an app open came from: the campaign parameters of the link. */
public class UtmModel implements java.io.Serializable {

    /**
     * Field names keep the underscore form of the JSON keys, which also shapes the getter and
     * setter names.
     */
    @Expose
    @SerializedName("utm_source")
    private String utm_source;

    @Expose
    @SerializedName("utm_medium")
    private String utm_medium;

    @Expose
    @SerializedName("utm_campaign")
    private String utm_campaign;

    @Expose
    @SerializedName("utm_term")
    private String utm_term;

    @Expose
    @SerializedName("utm_content")
    private String utm_content;

    @Expose
    @SerializedName("anid")
    private String anid;

    public String getUtm_source() {
        return utm_source;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public String getUtm_term() {
        return utm_term;
    }

    public void setUtm_term(String utm_term) {
        this.utm_term = utm_term;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }

    public String getAnid() {
        return anid;
    }

    public void setAnid(String anid) {
        this.anid = anid;
    }
}
