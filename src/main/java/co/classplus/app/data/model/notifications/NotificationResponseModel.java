/*
 * Gson model of a notification page answer: its "data" object maps to NotificationResponse, which
 * holds the notifications and the unread and scheduled counts.
 */
package co.classplus.app.data.model.notifications;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A page of the notification centre: GET v2/notifications. */
public class NotificationResponseModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private NotificationResponse notificationResponse;

    public NotificationResponse getNotificationResponse() {
        return notificationResponse;
    }
}
