package co.classplus.app.data.model.notices.edit;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.notices.history.NoticeHistoryItem;

/** The notice as the server keeps it after an edit. */
public class NoticeHistoryEditModel extends BaseResponseModel {

    /**
     * The edited notice under "data". It is null when the response has none, so check before use.
     */
    @Expose
    @SerializedName("data")
    private NoticeHistoryItem data;

    public NoticeHistoryItem getData() {
        return data;
    }
}
