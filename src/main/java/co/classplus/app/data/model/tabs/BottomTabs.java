package co.classplus.app.data.model.tabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One tab of the home screen: its title and the query that lists the cards it shows. */
public class BottomTabs {

    /**
     * All three are null when their key is absent; nothing here checks or trims them.
     */
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("query") private String query;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getQuery() { return query; }
}
