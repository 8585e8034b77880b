package co.classplus.app.data.model.s3Upload;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The signed upload URL for a profile image and the key it is kept under. */
public class UploadResponseModelProfile extends BaseResponseModel {

    /**
     * A single object under "data", not a list as in UploadResponseModel, though the entry type is
     * the same.
     */
    @Expose
    @SerializedName("data")
    private UploadResponseModel.UploadResponse data;

    public UploadResponseModel.UploadResponse getData() {
        return data;
    }

    public void setData(UploadResponseModel.UploadResponse data) {
        this.data = data;
    }
}
