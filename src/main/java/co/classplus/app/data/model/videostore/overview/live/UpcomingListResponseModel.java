/*
 * Maps the reply listing upcoming live sessions. Gson reads "data" into UpcomingDataModel, and its
 * "upcomingList" array becomes UpcomingLiveModel items.
 */
package co.classplus.app.data.model.videostore.overview.live;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class UpcomingListResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private UpcomingDataModel upcomingDataModel;

    public UpcomingDataModel getUpcomingDataModel() { return upcomingDataModel; }

    public static class UpcomingDataModel {
        @Expose @SerializedName("upcomingList") private ArrayList<UpcomingLiveModel> upcomingLiveModelList;

        /**
         * Null rather than empty when the server omits "upcomingList", so callers check it before
         * iterating.
         */
        public ArrayList<UpcomingLiveModel> getUpcomingLiveModelList() { return upcomingLiveModelList; }
    }
}
