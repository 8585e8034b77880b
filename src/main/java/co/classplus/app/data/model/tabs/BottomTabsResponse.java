/*
 * Reads the home screen's setup: data holds the tab list, a fixed card and the isReviewer flag.
 */
package co.classplus.app.data.model.tabs;

import co.classplus.app.data.model.dynamiccards.Fixed.FixedModel;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class BottomTabsResponse extends BaseResponseModel {

    @Expose @SerializedName("data") private BottomTabs data;

    public BottomTabs getData() { return data; }
    /**
     * The only setter here, and it replaces the whole BottomTabs object.
     */
    public void setData(BottomTabs data) { this.data = data; }

    /** The home screen's bottom tabs, and whether this user reviews the app for its store. */
    public static class BottomTabs {
        /**
         * Integer, so an absent key gives null; check it before unboxing.
         */
        @Expose @SerializedName("isReviewer") private Integer isReviewer;

        public Integer isReviewer() { return isReviewer; }

        /**
         * Written with its full package name because this nested class is also called BottomTabs;
         * the list holds that other class, not this one.
         */
        @Expose @SerializedName("tabs") private ArrayList<co.classplus.app.data.model.tabs.BottomTabs> tabs;
        @Expose @SerializedName("fixedCard") private FixedModel fixedCard;

        public ArrayList<co.classplus.app.data.model.tabs.BottomTabs> getTabs() { return tabs; }
        public FixedModel getFixedCard() { return fixedCard; }
    }
}
