/*
 * Holds the upcoming live classes card as Gson reads it: two headings over a list of
 * UpcomingLiveModel entries taken from the liveClasses key. It has no setters, and any key the
 * server omits leaves its field null.
 */
package co.classplus.app.data.model.dynamiccards.liveClasses;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The upcoming live classes card: heading, sub-heading and the classes. */
public class LiveClassesModelNew {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("liveClasses") private ArrayList<co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel> liveClasses;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public ArrayList<co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel> getLiveClasses() { return liveClasses; }
}
