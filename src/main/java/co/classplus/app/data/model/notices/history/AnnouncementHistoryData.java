package co.classplus.app.data.model.notices.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of a batch's notices, with the number of students the batch has. */
public class AnnouncementHistoryData {

    /**
     * Null rather than empty when the key is absent.
     */
    @Expose
    @SerializedName("announcementData")
    private ArrayList<NoticeHistoryItem> announcementData;

    /**
     * Boxed, so it is null when the server omits the count. Check before unboxing.
     */
    @Expose
    @SerializedName("totalStudentsInBatch")
    private Integer totalStudentsInBatch;

    public ArrayList<NoticeHistoryItem> getAnnouncementData() {
        return announcementData;
    }

    public Integer getTotalStudentsInBatch() {
        return totalStudentsInBatch;
    }
}
