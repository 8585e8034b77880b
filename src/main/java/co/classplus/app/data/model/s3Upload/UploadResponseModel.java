/*
 * Gson reads the JSON "data" array into a list of UploadResponse entries. Each entry holds two
 * strings, matched by the exact JSON names uploadSignedUrl and key. Setters also let code build or
 * replace entries.
 */
package co.classplus.app.data.model.s3Upload;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** The signed upload URLs the server hands out, one per requested file, with the key each file is kept under. */
public class UploadResponseModel extends BaseResponseModel {

    /**
     * Stays null if the response has no "data" field, so callers of getData() must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<UploadResponse> data;

    public ArrayList<UploadResponse> getData() {
        return data;
    }

    public void setData(ArrayList<UploadResponse> data) {
        this.data = data;
    }

    public static class UploadResponse {

        @Expose
        @SerializedName("uploadSignedUrl")
        private String uploadSignedUrl;

        @Expose
        @SerializedName("key")
        private String key;

        public String getUploadSignedUrl() {
            return uploadSignedUrl;
        }

        public void setUploadSignedUrl(String uploadSignedUrl) {
            this.uploadSignedUrl = uploadSignedUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
