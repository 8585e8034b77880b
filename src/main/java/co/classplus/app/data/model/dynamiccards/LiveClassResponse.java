/*
 * Holds one live class as Gson parses it. It has no setters, so every value stays as parsed and
 * absent keys stay null. emblem is an EmblemModel, while emblem1 to emblem4 use the Label type
 * from the videostore course package, so the two kinds of emblem have different shapes.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One live class of the live-classes card: heading, image, emblem and where a tap leads. */
public class LiveClassResponse {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * This emblem is unrelated to emblem1 to emblem4; it has its own key and its own type.
     */
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    /**
     * The deeplink is null when the server gives the class no link.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;
    /**
     * The four numbered labels are separate keys and are each null when absent. A missing label
     * does not move the others into its place.
     */
    @Expose @SerializedName("emblem1") private co.classplus.app.data.model.videostore.course.Label emblem1;
    @Expose @SerializedName("emblem2") private co.classplus.app.data.model.videostore.course.Label emblem2;
    @Expose @SerializedName("emblem3") private co.classplus.app.data.model.videostore.course.Label emblem3;
    @Expose @SerializedName("emblem4") private co.classplus.app.data.model.videostore.course.Label emblem4;

    public String getHeading() { return heading; }
    public String getImageUrl() { return imageUrl; }
    public EmblemModel getEmblem() { return emblem; }
    public DeeplinkModel getDeeplink() { return deeplink; }

    /** The pager's labels: the top label (1) and the three emblems below it (2 to 4). */
    public co.classplus.app.data.model.videostore.course.Label getEmblem1() { return emblem1; }
    public co.classplus.app.data.model.videostore.course.Label getEmblem2() { return emblem2; }
    public co.classplus.app.data.model.videostore.course.Label getEmblem3() { return emblem3; }
    public co.classplus.app.data.model.videostore.course.Label getEmblem4() { return emblem4; }
}
