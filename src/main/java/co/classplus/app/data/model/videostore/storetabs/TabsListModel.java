package co.classplus.app.data.model.videostore.storetabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TabsListModel extends BaseResponseModel {

    @Expose @SerializedName("data") private TabsData tabsData;

    public TabsData getTabsData() { return tabsData; }

    /** The store's tabs, in order. */
    public static class TabsData {
        /**
         * Null when "tabs" is absent; Gson keeps the entries in JSON order.
         */
        @Expose @SerializedName("tabs") private ArrayList<TabModel> tabs;

        public ArrayList<TabModel> getTabs() { return tabs; }
    }
}
