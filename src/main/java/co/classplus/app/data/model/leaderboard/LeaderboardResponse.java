package co.classplus.app.data.model.leaderboard;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.NameId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: a page of a test's leaderboard, its batches and its share text. */
public class LeaderboardResponse extends BaseResponseModel {
    /**
     * Read from the JSON key "data". It is null when the answer has no data object, so check it
     * before reading the leaderboard.
     */
    @Expose @SerializedName("data") private Stats stats;

    public Stats getStats() { return stats; }

    public static class Stats {
        /**
         * Each of these lists is null, not empty, when its key is missing from the answer.
         */
        @Expose @SerializedName("leaderboard") private ArrayList<Leaderboard> leaderboardList;
        @Expose @SerializedName("batches") private ArrayList<NameId> batches;
        @Expose @SerializedName("sharingDialogData") private SharingDialogData sharingDialogData;

        public ArrayList<Leaderboard> getLeaderboardList() { return leaderboardList; }
        public ArrayList<NameId> getBatches() { return batches; }
        public SharingDialogData getSharingDialogData() { return sharingDialogData; }
    }

    /** What the share sheet sends with the leaderboard's picture. */
    public static class SharingDialogData {
        @Expose @SerializedName("shareMessage") private String shareMessage;

        public String getShareMessage() { return shareMessage; }
    }
}
