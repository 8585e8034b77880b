/*
 * The "data" object of a notification page as Gson reads it: the list of NotificationData plus the
 * unread and scheduled counts.
 */
package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One page of notifications with the unread and scheduled counts. */
public class NotificationResponse {

    @Expose
    @SerializedName("notifications")
    private ArrayList<NotificationData> notificationResponseList;

    /**
     * Boxed counts stay null when the server omits them, so unboxing one without a check throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("unreadCount")
    private Integer unreadCount;

    @Expose
    @SerializedName("scheduledCount")
    private Integer scheduledCount;

    public ArrayList<NotificationData> getNotificationResponseList() {
        return notificationResponseList;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public Integer getScheduledCount() {
        return scheduledCount;
    }
}
