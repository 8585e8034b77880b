package co.classplus.app.data.model.tests.subjectiveTest;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: a submitted subjective test and where its preview is. */
public class SubmitTestResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        /**
         * Null when the key is absent, and data itself may be null too, so check both before use.
         */
        @Expose @SerializedName("previewDeeplink") private DeeplinkModel previewDeeplink;

        public DeeplinkModel getPreviewDeeplink() { return previewDeeplink; }
    }
}
