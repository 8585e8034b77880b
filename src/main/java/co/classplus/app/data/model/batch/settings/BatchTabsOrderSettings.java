package co.classplus.app.data.model.batch.settings;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** The order and on/off state of a batch's tabs; Gson fills it. */
public class BatchTabsOrderSettings extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private BatchTabsBaseModel data;

    public BatchTabsBaseModel getData() {
        return data;
    }

    public static class BatchTabsBaseModel {

        /**
         * The empty list stays when "tabs" is missing, because Gson builds the object through its
         * no-arg constructor. An explicit null in the JSON still replaces it with null.
         */
        @Expose
        @SerializedName("tabs")
        private ArrayList<BatchTabsModel> tabs = new ArrayList<>();

        public ArrayList<BatchTabsModel> getTabs() {
            return tabs;
        }

        /** One tab: its id (Integer.MAX_VALUE for a tab that can't be switched off), label and state. */
        public static class BatchTabsModel {
            @Expose @SerializedName("id") private Integer id;
            @Expose @SerializedName("label") private String label;
            @Expose @SerializedName("isActive") private Integer isActive;

            public Integer getId() { return id; }
            public String getLabel() { return label; }
            public Integer getIsActive() { return isActive; }
            /**
             * Boxed, so this is null when the server leaves "isActive" out.
             */
            public void setIsActive(Integer isActive) { this.isActive = isActive; }
        }
    }
}
