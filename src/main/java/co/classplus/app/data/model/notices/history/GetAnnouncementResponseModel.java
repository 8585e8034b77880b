/*
 * Gson model of a course's notice list: the response's "data" object becomes
 * AnnouncementDataModel, whose "announcements" array becomes NoticeHistoryItem objects, so callers
 * go through getAnnouncementDataModel().getAnnouncements().
 */
package co.classplus.app.data.model.notices.history;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A course's notices: GET of the course announcements. */
public class GetAnnouncementResponseModel extends BaseResponseModel {

    /**
     * Null when the response lacks a "data" object, so check it before reading the announcements.
     */
    @Expose
    @SerializedName("data")
    private AnnouncementDataModel announcementDataModel;

    public AnnouncementDataModel getAnnouncementDataModel() {
        return announcementDataModel;
    }

    /** The page of a course's notices. */
    public static class AnnouncementDataModel {
        @Expose
        @SerializedName("announcements")
        private java.util.ArrayList<NoticeHistoryItem> announcements;

        public java.util.ArrayList<NoticeHistoryItem> getAnnouncements() {
            return announcements;
        }
    }
}
