/*
 * Gson model of a batch notice answer: "data" maps to AnnouncementHistoryData, which holds the
 * notice list and the batch's student total.
 */
package co.classplus.app.data.model.notices.history;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A batch's notices: GET and POST batches/{batchCode}/announcements. */
public class NoticeHistoryModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private AnnouncementHistoryData data;

    public AnnouncementHistoryData getData() {
        return data;
    }
}
