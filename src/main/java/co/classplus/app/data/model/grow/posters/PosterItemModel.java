/*
 * One poster template as PostersModel's data list carries it. id, type and templateImage only have
 * getters, so they stay as received. The heading, three titles and four tips have setters, so an
 * edit changes this object in place. It is Serializable, so the whole object, edited texts
 * included, can be written through Java serialization.
 */
package co.classplus.app.data.model.grow.posters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One poster template of the marketing collateral: its image and the texts the edit sheet changes; Gson fills it. */
public class PosterItemModel implements Serializable {

    /**
     * The class reads type as a plain int and does not interpret it anywhere.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("type") private int type;
    @Expose @SerializedName("templateImage") private String templateImage;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("title1") private String title1;
    @Expose @SerializedName("title2") private String title2;
    @Expose @SerializedName("title3") private String title3;
    /**
     * The tip fields keep the server's snake_case keys, and so do their accessors, such as
     * getTip_1 and setTip_1.
     */
    @Expose @SerializedName("tip_1") private String tip_1;
    @Expose @SerializedName("tip_2") private String tip_2;
    @Expose @SerializedName("tip_3") private String tip_3;
    @Expose @SerializedName("tip_4") private String tip_4;

    public int getId() { return id; }
    public int getType() { return type; }
    public String getTemplateImage() { return templateImage; }
    public String getHeading() { return heading; }
    /**
     * A setter changes this instance, so every list or screen holding the same object sees the new
     * text.
     */
    public void setHeading(String heading) { this.heading = heading; }
    public String getTitle1() { return title1; }
    public void setTitle1(String title1) { this.title1 = title1; }
    public String getTitle2() { return title2; }
    public void setTitle2(String title2) { this.title2 = title2; }
    public String getTitle3() { return title3; }
    public void setTitle3(String title3) { this.title3 = title3; }
    public String getTip_1() { return tip_1; }
    public void setTip_1(String tip_1) { this.tip_1 = tip_1; }
    public String getTip_2() { return tip_2; }
    public void setTip_2(String tip_2) { this.tip_2 = tip_2; }
    public String getTip_3() { return tip_3; }
    public void setTip_3(String tip_3) { this.tip_3 = tip_3; }
    public String getTip_4() { return tip_4; }
    public void setTip_4(String tip_4) { this.tip_4 = tip_4; }
}
