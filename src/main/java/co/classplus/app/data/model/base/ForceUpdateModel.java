package co.classplus.app.data.model.base;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class ForceUpdateModel extends BaseResponseModel {

    /**
     * This is null when the answer has no data object.
     */
    @Expose @SerializedName("data") private ForceUpdate forceUpdate;

    public ForceUpdate getForceUpdate() { return forceUpdate; }
    public void setForceUpdate(ForceUpdate forceUpdate) { this.forceUpdate = forceUpdate; }

    /** Whether this app version must (or may) update before it can be used, and what to say. */
    public static class ForceUpdate {
        /**
         * These are int flags. A missing key reads as 0, the same as a server 0.
         */
        @Expose @SerializedName("isForceUpdate") private int isForceUpdate;
        @Expose @SerializedName("isUpdateAvailable") private int isUpdateAvailable;
        @Expose @SerializedName("message") private String message;

        public int getIsForceUpdate() { return isForceUpdate; }
        public int getIsUpdateAvailable() { return isUpdateAvailable; }
        public String getMessage() { return message; }
    }
}
