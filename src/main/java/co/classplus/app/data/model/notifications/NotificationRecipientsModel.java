/*
 * Gson model of the recipient options answer: the response's "data" array maps straight to a list
 * of RecipientModel, which stays null if "data" is absent.
 */
package co.classplus.app.data.model.notifications;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Who a notification can go to: GET v2/notifications/receivers/data. */
public class NotificationRecipientsModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<RecipientModel> recipients;

    public ArrayList<RecipientModel> getRecipients() {
        return recipients;
    }
}
