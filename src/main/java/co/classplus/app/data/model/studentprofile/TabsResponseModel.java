package co.classplus.app.data.model.studentprofile;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TabsResponseModel extends BaseResponseModel {

    /**
     * Null when "data" is absent. metaData and tabs may each be null too.
     */
    @com.google.gson.annotations.SerializedName("data")
    private TabsResponse data;

    public TabsResponse getData() {
        return data;
    }

    /** Whose profile it is and the tabs the profile screen shows for them. */
    public static class TabsResponse {
        /**
         * Whose profile this is; its ids are boxed and may be null.
         */
        @com.google.gson.annotations.SerializedName("metaData")
        private MetaData metaData;
        @com.google.gson.annotations.SerializedName("tabs")
        private java.util.ArrayList<Tab> tabs;

        public MetaData getMetaData() {
            return metaData;
        }

        public java.util.ArrayList<Tab> getTabs() {
            return tabs;
        }
    }
}
