/*
 * Reads the server's answer after a video is added, data.shareabilityData, matched by field name
 * because neither field has a SerializedName.
 */
package co.classplus.app.data.model.resources;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.ui.common.appSharing.data.AppSharingData;

/** A server model of the API; Gson fills it. */
public class AddBatchVideoResponseModel extends BaseResponseModel {

    /**
     * Reachable only through component1(); there is no getData().
     */
    private AddedVideoData data;

    /** The added video's answer (the first member, as a destructuring declaration reads it). */
    public AddedVideoData component1() {
        return data;
    }

    /** What the server answers for an added video: the share-card data to show. */
    public static class AddedVideoData {
        /**
         * Null when the server sends no shareabilityData.
         */
        private AppSharingData shareabilityData;

        public AppSharingData getShareabilityData() {
            return shareabilityData;
        }
    }
}
