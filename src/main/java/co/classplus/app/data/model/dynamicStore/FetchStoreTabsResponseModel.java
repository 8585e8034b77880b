package co.classplus.app.data.model.dynamicStore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FetchStoreTabsResponseModel extends BaseResponseModel {

    /**
     * Null when the response has no data key; check it before calling getWithAuth.
     */
    @Expose @SerializedName("data") private StoreTabsData data;

    public StoreTabsData getData() { return data; }

    public static class StoreTabsData {
        @Expose @SerializedName("withAuth") private WithAuth withAuth;

        public WithAuth getWithAuth() { return withAuth; }

        /** Where a deeplink's GRAPH query sends the user next. */
        @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;

        public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
    }

    /** The store tabs the signed-in user sees, in order. */
    public static class WithAuth {
        /**
         * Gson keeps the order of the JSON array, which is the tab order; null when the key is
         * absent.
         */
        @Expose @SerializedName("storeTabs") private ArrayList<DynamicStoreTabsModel> storeTabs;

        /**
         * Returns the parsed list itself.
         */
        public ArrayList<DynamicStoreTabsModel> getStoreTabs() { return storeTabs; }
    }
}
